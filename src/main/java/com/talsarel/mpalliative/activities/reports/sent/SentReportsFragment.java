/*
 * Lists the sent reports and opens a report's detail screen when its row is tapped. onCreateView
 * builds the data-bound layout and attaches a SentReportsAdapter that uses this fragment's click
 * callback. Once the activity exists, the fragment gets its list ViewModel and observes the
 * reports, showing a loading state while the value is null. A tap starts SentReportDetailActivity
 * with the report as an extra.
 */
package com.talsarel.mpalliative.activities.reports.sent;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.databinding.FragmentSentReportsBinding;
import com.talsarel.mpalliative.helper.ApplicationConstants;

public class SentReportsFragment extends Fragment {

    public static final String TAG = "SentReportsFragment";

    private FragmentSentReportsBinding mBinding;

    private SentReportsAdapter reportAdapter;

    @BindView(R.id.sent_reports_list)
    RecyclerView reportsList;

    public static SentReportsFragment newInstance() {
        return new SentReportsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_sent_reports, container, false);

        // The adapter is created with no list, so the list starts empty until the first non-null
        // value arrives.
        reportAdapter = new SentReportsAdapter(reportClickCallback);
        mBinding.sentReportsList.setAdapter(reportAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModel is scoped to this fragment, so the same instance and its data last across
        // configuration changes.
        SentReportsListViewModel viewModel =
                ViewModelProviders.of(this).get(SentReportsListViewModel.class);
        subscribeUi(viewModel);
    }

    private void subscribeUi(SentReportsListViewModel viewModel){
        // Update the list when the data changes
        viewModel.getReports().observe(this, reports -> {
            // A null value is the state before any data has loaded, so it shows loading and leaves
            // the adapter's current rows alone.
            if (reports != null) {
                mBinding.setIsLoading(false);
                reportAdapter.setReportList(reports);
            } else {
                mBinding.setIsLoading(true);
            }
            mBinding.executePendingBindings();
        });
    }

    private final ReportClickCallback reportClickCallback = new ReportClickCallback() {
        @Override
        public void onClick(Report report) {
            Intent intent = new Intent(getActivity(), SentReportDetailActivity.class);
            // Uses the same key that SentReportDetailActivity reads, so the report arrives there
            // as a parcelable.
            intent.putExtra(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
            getActivity().startActivity(intent);
        }

        @Override
        public void onEditClick(Report report) {

        }

        @Override
        public void onDeleteClick(Report report) {

        }
    };
}
