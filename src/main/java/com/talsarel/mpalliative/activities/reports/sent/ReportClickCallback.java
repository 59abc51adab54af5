/*
 * Defines the three row actions, open, edit and delete, that a report list reports back for the
 * tapped report.
 */
package com.talsarel.mpalliative.activities.reports.sent;

import com.talsarel.mpalliative.database.entity.Report;

public interface ReportClickCallback {
    void onClick (Report report);
    void onEditClick (Report report);
    void onDeleteClick (Report report);
}
