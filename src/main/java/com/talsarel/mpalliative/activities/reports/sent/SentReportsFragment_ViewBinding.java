/*
 * Connects SentReportsFragment's reportsList field to its RecyclerView in a given root view, and
 * clears the field on unbind.
 */
package com.talsarel.mpalliative.activities.reports.sent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class SentReportsFragment_ViewBinding implements Unbinder {
  private SentReportsFragment target;

  @UiThread
  public SentReportsFragment_ViewBinding(SentReportsFragment target, View source) {
    this.target = target;

    target.reportsList = Utils.findRequiredViewAsType(source, R.id.sent_reports_list, "field 'reportsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentReportsFragment target = this.target;
    // Clearing the target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reportsList = null;
  }
}
