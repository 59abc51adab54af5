/*
 * Backs the saved-reports RecyclerView: each row is a data-bound saved_report_item that shows one
 * Report and is wired to a shared click callback. setReportList shows the first list with a plain
 * insert notice and diffs each later list against the current one, so only the rows that differ
 * are redrawn.
 */
package com.talsarel.mpalliative.activities.reports.saved;

import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.reports.sent.ReportClickCallback;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.databinding.SavedReportItemBinding;

import java.util.List;

public class SavedReportsAdapter extends RecyclerView.Adapter<SavedReportsAdapter.ReportViewHolder> {

    /**
     * May be null; it is passed as-is to every row binding.
     */
    @Nullable
    private final ReportClickCallback reportClickCallback;
    /**
     * Null until the first setReportList call; getItemCount treats that as an empty list.
     */
    List<? extends Report> reportList;

    static class ReportViewHolder extends RecyclerView.ViewHolder {
        final SavedReportItemBinding binding;
        public ReportViewHolder(SavedReportItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public SavedReportsAdapter(@Nullable ReportClickCallback reportClickCallback) {
        this.reportClickCallback = reportClickCallback;
    }

    /**
     * Assumes setReportList has already run and that position lies within the current list.
     */
    public Report getReport(int position) { return reportList.get(position); }

    public void setReportList(final List<? extends Report> reportList) {
        // For the first list there are no old rows to compare, so all rows are announced as
        // inserted at once.
        if (this.reportList == null) {
            this.reportList = reportList;
            notifyItemRangeInserted(0, reportList.size());
        } else {
            // Rows match by id, and a row counts as unchanged only when it is the identical
            // object. Example: old [A id 1, B id 2] and new [B' id 2 reloaded, C id 3] give A
            // removed, B changed and rebound to B', and C inserted.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return SavedReportsAdapter.this.reportList.size();
                }

                @Override
                public int getNewListSize() {
                    return reportList.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    return SavedReportsAdapter.this.reportList.get(oldItemPosition).getId().equals(reportList.get(newItemPosition).getId());
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    Report newReport = reportList.get(newItemPosition);
                    Report old = SavedReportsAdapter.this.reportList.get(oldItemPosition);

                    // The row binds the whole report, which Edit reopens, so only the same object
                    // counts as unchanged; a reloaded report is rebound.
                    return newReport == old;
                }
            });
            // The new list must be in place before dispatching, so item counts and rebinding read
            // the new contents.
            this.reportList = reportList;
            result.dispatchUpdatesTo(this);
        }
    }

    @Override
    public SavedReportsAdapter.ReportViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SavedReportItemBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.saved_report_item,
                        parent, false);
        // The callback is the same for all rows, so it is set once per holder, while the report is
        // set on each bind.
        binding.setCallback(reportClickCallback);
        return new ReportViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SavedReportsAdapter.ReportViewHolder holder, int position) {
        holder.binding.setReport(reportList.get(position));
        // Applies the report now rather than on the next frame, so the row is measured with this
        // report's values instead of its previous ones.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return reportList == null ? 0 : reportList.size();
    }
}
