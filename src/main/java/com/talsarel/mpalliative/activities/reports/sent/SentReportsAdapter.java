/*
 * Feeds a RecyclerView one data-bound row per sent report. The first list is inserted in one step.
 * Each later list is compared with the current one so that only the rows that changed are
 * inserted, removed, moved or rebound. Every row shares the one click callback passed in, so taps
 * go back to the owner with the row's report.
 */
package com.talsarel.mpalliative.activities.reports.sent;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.databinding.SentReportItemBinding;

import java.util.List;

public class SentReportsAdapter extends RecyclerView.Adapter<SentReportsAdapter.ReportViewHolder> {

    /**
     * Stays null until the first setReportList, and getItemCount reports 0 until then.
     */
    List<? extends Report> reportList;

    @Nullable
    private final ReportClickCallback reportClickCallback;

    public SentReportsAdapter(@Nullable ReportClickCallback clickCallback) {
        this.reportClickCallback = clickCallback;
    }

    public void setReportList(final List<? extends Report> reportList) {
        if (this.reportList == null) {
            this.reportList = reportList;
            // With no earlier list there is nothing to compare, so every row is announced as new.
            notifyItemRangeInserted(0, reportList.size());
        } else {
            // The diff reads the old list through the field, so the field may only be replaced
            // after calculateDiff returns.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return SentReportsAdapter.this.reportList.size();
                }

                @Override
                public int getNewListSize() {
                    return reportList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    Report old = SentReportsAdapter.this.reportList.get(oldItemPosition);
                    String newId = reportList.get(newItemPosition).getId();
                    // Rows match by id, and two null ids count as the same row. For example, old
                    // [A, B] and new [B, C] give a removal of A, an insertion of C, and B kept in
                    // place.
                    return old.getId() == null ? newId == null : old.getId().equals(newId);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Report old = SentReportsAdapter.this.reportList.get(oldItemPosition);
                    Report newReport = reportList.get(newItemPosition);

                    // The row binds the whole report, which a tap opens, so only the same object
                    // counts as unchanged; a reloaded report is rebound.
                    return newReport == old;
                }
            });
            this.reportList = reportList;
            // Updates are sent only after the field holds the new list, because the rebinds they
            // trigger read it.
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SentReportItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.sent_report_item, parent, false);
        // The callback is the same for all rows, so it is set once per holder; the report changes
        // and is set on each bind.
        binding.setCallback(reportClickCallback);
        return new ReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ReportViewHolder holder, int position) {
        holder.binding.setReport(reportList.get(position));
        // Forces the binding to apply now, so the recycled row shows its new report before it is
        // laid out.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return reportList == null ? 0 : reportList.size();
    }

    static class ReportViewHolder extends RecyclerView.ViewHolder {

        final SentReportItemBinding binding;
        public ReportViewHolder(SentReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
