/*
 * Shows the reports saved on the device in a list fed by SavedReportsListViewModel, and lets the
 * user edit, delete or send them all. Row callbacks open QuestionsActivity in edit mode or confirm
 * a delete before running DoDeleteReportAsyncTask. Send-all fills in user name, save date and
 * patient id on each listed report, converts it, and enqueues one authenticated request per
 * report. pendingReports counts the open requests so the progress view hides after the last
 * answer, and each answer marks the report sent or not, stamps its send date and passes it to
 * MainActivity.saveReport.
 */
package com.talsarel.mpalliative.activities.reports.saved;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsarel.mpalliative.MPalliative;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.activities.dialog.ErrorDialogFragment;
import com.talsarel.mpalliative.activities.dialog.MessageDialogFragment;
import com.talsarel.mpalliative.activities.dialog.TwoButtonsDialogFragment;
import com.talsarel.mpalliative.activities.questions.QuestionsActivity;
import com.talsarel.mpalliative.activities.reports.sent.ReportClickCallback;
import com.talsarel.mpalliative.api.RestApi;
import com.talsarel.mpalliative.api.RestServiceBuilder;
import com.talsarel.mpalliative.async.DoDeleteReportAsyncTask;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.database.entity.ReportRetrofit;
import com.talsarel.mpalliative.databinding.FragmentSavedReportsBinding;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.ConnectivityUtils;
import com.talsarel.mpalliative.helper.PreferencesManager;
import com.talsarel.mpalliative.helper.ReportHelper;

import java.util.Date;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the delete task's listener so it is told when a delete ends.
 */
public class SavedReportsFragment extends Fragment implements DoDeleteReportAsyncTask.OnDeleteReportFinishedListener {
    public static final String TAG = "SavedReportsFragment";
    private FragmentSavedReportsBinding mBinding;
    private SavedReportsAdapter reportAdapter;
    /**
     * Bound by ButterKnife and used only to swap the list and the send button for the progress
     * indicator.
     */
    @BindView(R.id.send_progress) View mProgressView;
    @BindView(R.id.saved_reports_list) View mList;
    @BindView(R.id.send_all) View sendAll;
    /**
     * Counts sends that were enqueued but not yet answered. sendAllComplete adds one for each
     * request that started without throwing, each callback subtracts one, and reaching zero hides
     * the progress view. It is touched only on the main thread, where Retrofit delivers its
     * callbacks.
     */
    private int pendingReports;

    /**
     * Row actions shared by every row of the list; a plain row tap does nothing.
     */
    private final ReportClickCallback reportClickCallback = new ReportClickCallback() {
        @Override
        public void onClick(Report report) {
        }

        @Override
        public void onEditClick(Report report) {
            Intent intent = new Intent(getActivity(), QuestionsActivity.class);
            intent.putExtra(ApplicationConstants.BundleKeys.EXTRA_EDIT_REPORT, true);
            intent.putExtra(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
            getActivity().startActivity(intent);
        }

        @Override
        public void onDeleteClick(Report report) {
            showDeleteReportDialog(report);
        }
    };

    public static SavedReportsFragment newInstance() {
        return new SavedReportsFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated through data binding and then bound by ButterKnife on the same root, so
        // mBinding and the @BindView fields refer to the same views.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_reports,
                container, false);
        ButterKnife.bind(this, mBinding.getRoot());

        // The adapter exists before onActivityCreated subscribes, so the first emission always has
        // an adapter to fill.
        reportAdapter = new SavedReportsAdapter(reportClickCallback);
        mBinding.savedReportsList.setAdapter(reportAdapter);

        return mBinding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Scoped to this fragment, so a configuration change reuses the same view model and its
        // reports instead of querying again.
        final SavedReportsListViewModel viewModel =
                ViewModelProviders.of(this).get(SavedReportsListViewModel.class);

        subscribeUi(viewModel);
    }

    /**
     * Observes with this fragment as lifecycle owner, so updates arrive only while it is started
     * and stop when it is destroyed.
     */
    private void subscribeUi(SavedReportsListViewModel viewModel) {
        // Update the list when the data changes
        viewModel.getReports().observe(this, reports -> {
            // A null list means the view model has no database result yet, so the loading state
            // stays on.
            if (reports != null) {
                mBinding.setIsLoading(false);
                reportAdapter.setReportList(reports);
            } else {
                mBinding.setIsLoading(true);
            }
            // Applies isLoading at once rather than on the next frame.
            mBinding.executePendingBindings();
        });
    }

    /**
     * Shown with the activity's framework fragment manager under the tag DELETE_REPORT_DIALOG. OK
     * deletes the report through the app repository on a background task, and Cancel only closes
     * the dialog.
     */
    private void showDeleteReportDialog(final Report report) {
        TwoButtonsDialogFragment dialog = new TwoButtonsDialogFragment();
        dialog.setTitle(R.string.delete_report);
        dialog.setMessage(R.string.delete_report_message);
        dialog.setPossitiveButton(android.R.string.ok);
        dialog.setNegativeButton(android.R.string.cancel);
        dialog.setListener(new TwoButtonsDialogFragment.TwoButtonsDialogListener() {
            @Override
            public void onPositiveClick() {
                // The repository comes from the application object, which must be MPalliative.
                new DoDeleteReportAsyncTask(SavedReportsFragment.this,
                        ((MPalliative) getActivity().getApplication()).getRepository())
                        .execute(report);
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getActivity().getFragmentManager(), "DELETE_REPORT_DIALOG");
    }

    /**
     * Takes no action after a delete; the list here changes only when the observed reports emit
     * again.
     */
    @Override
    public void onDeleteReportFinished() {

    }

    @OnClick(R.id.send_all)
    protected void sendAllComplete() {
        // Without a network, no request is started and only the no-network dialog is shown.
        if (ConnectivityUtils.isNetworkAvailable(getActivity().getApplicationContext())) {
            showProgress(true);
            // Sends are only enqueued, so the loop ends before any response; the last response
            // hides the progress again.
            for (int i = 0; i < mBinding.savedReportsList.getAdapter().getItemCount(); i++) {
                // The Report objects held by the adapter are filled in directly, so their user
                // name, save date and patient id change in place before conversion.
                Report r = ((SavedReportsAdapter) mBinding.savedReportsList.getAdapter()).getReport(i);
                r.setUsername(new PreferencesManager().getUserPreference(getActivity(), PreferencesManager.USER_NAME));
                r.setSavedDate(new Date());
                // TODO: Do not hardcode the patientId.
                r.setPatientId(4);
                ReportRetrofit reportRetrofit = ReportHelper.convertReport(r);
                try {
                    // pendingReports is raised only after sendReport returns, so a send that
                    // throws is logged and not counted. Example: with three reports where the
                    // second throws, pendingReports ends at 2 and the progress hides after those
                    // two answers.
                    sendReport(reportRetrofit,r);
                    pendingReports++;
                } catch (Exception e) {
                    Log.e(TAG, "Error while sending report", e);
                }
            }
            // With nothing sent, no response will hide the progress.
            if (pendingReports == 0)
                showProgress(false);
        } else {
            showErrorDialog();
        }
    }

    /**
     * Tells the user that no network is available; OK just closes the dialog.
     */
    private void showErrorDialog() {
        final MessageDialogFragment message = new MessageDialogFragment();
        message.setTitle(R.string.error);
        message.setMessage(R.string.no_network);
        message.setPossitiveButton(android.R.string.ok);
        message.setListener(new MessageDialogFragment.MessageDialogListener() {
            @Override
            public void onPositiveClick() {
                message.dismiss();
            }
        });
        message.show(getActivity().getFragmentManager(), "ERROR_DIALOG");
    }

    private void sendReport(final ReportRetrofit report, final Report savedReport) {
        // The stored token is sent as a Bearer credential on a service built for this one request.
        String token = new PreferencesManager().getUserPreference(getActivity(), PreferencesManager.USER_TOKEN);
        // Kept for the callbacks, which may come after this fragment has left the screen.
        final MainActivity activity = (MainActivity) getActivity();

        RestApi restApi = RestServiceBuilder.createAuthenticatedService("Bearer " + token, RestApi.class);
        Call<ResponseBody> call = restApi.sendReportAuth(report);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // isAdded guards showProgress, whose getResources call throws once the fragment is
                // detached. The counter still drops either way, so the answers still to come are
                // counted correctly.
                if (--pendingReports == 0 && isAdded())
                    showProgress(false);
                // Any status other than 200, including other 2xx codes, is treated as a failed
                // send.
                if (response.code() != 200) {
                    String error = response.message() != null ? response.message() : "";
                    final ErrorDialogFragment dialog = new ErrorDialogFragment();
                    dialog.setTitle(R.string.error);
                    dialog.setMessage(error);
                    dialog.setPossitiveButton(android.R.string.ok);
                    dialog.setListener(new ErrorDialogFragment.ErrorDialogListener() {
                        @Override
                        public void onPositiveClick() {
                            dialog.dismiss();
                        }
                    });
                    // The dialog is shown only while the fragment is attached, but the report is
                    // stored as unsent either way.
                    if (isAdded())
                        dialog.show(getActivity().getFragmentManager(), "ERROR_DIALOG");
                    savedReport.setSent(false);
                    savedReport.setSendDate(new Date());
                } else {
                    Log.d(TAG, "Ok");
                    // Both the outgoing copy and the stored report are marked sent.
                    report.setSent(true);
                    savedReport.setSent(true);
                    savedReport.setSendDate(new Date());
                }
                // Every answer, success or not, saves the report with its new sent flag and send
                // date.
                activity.saveReport(savedReport);
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Called when no HTTP answer arrives, such as on a network error. The report is
                // then stored as unsent with the attempt's date, as with a non-200 answer.
                if (--pendingReports == 0 && isAdded())
                    showProgress(false);
                Log.d(TAG, "Ko");
                report.setSent(false);
                String error = t.getMessage() != null ? t.getMessage() : "";
                final ErrorDialogFragment dialog = new ErrorDialogFragment();
                dialog.setTitle(R.string.error);
                dialog.setMessage(error);
                dialog.setPossitiveButton(android.R.string.ok);
                dialog.setListener(new ErrorDialogFragment.ErrorDialogListener() {
                    @Override
                    public void onPositiveClick() {
                        dialog.dismiss();
                    }
                });
                if (isAdded())
                    dialog.show(getActivity().getFragmentManager(), "ERROR_DIALOG");
                savedReport.setSent(false);
                savedReport.setSendDate(new Date());
                activity.saveReport(savedReport);
            }
        });
    }

    private void showProgress(final boolean show) {
        // API 13 and later fade between the list and the progress view; earlier versions only
        // switch visibility.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
            int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

            mList.setVisibility(show ? View.GONE : View.VISIBLE);
            // Hiding send_all as well keeps it from being pressed while sends are pending.
            sendAll.setVisibility(show ? View.GONE : View.VISIBLE);
            mList.animate().setDuration(shortAnimTime).alpha(
                    show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mList.setVisibility(show ? View.GONE : View.VISIBLE);
                }
            });

            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            // The progress view fades the opposite way to the list, reaching alpha 1 while
            // sending.
            mProgressView.animate().setDuration(shortAnimTime).alpha(
                    show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
                }
            });
        } else {
            mProgressView.setVisibility(show ? View.VISIBLE : View.GONE);
            mList.setVisibility(show ? View.GONE : View.VISIBLE);
            sendAll.setVisibility(show ? View.GONE : View.VISIBLE);
        }
    }
}
