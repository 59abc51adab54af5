/*
 * Shows an HTML page in a WebView, with an optional button that starts the questionnaire for a
 * report. Everything comes from the fragment arguments. newInstance supplies the page and a
 * hide-button flag, while DateFragment replaces the arguments with the page and a Report.
 * onCreateView binds the views, loads the page, keeps the report and hides the button when asked.
 * The button then passes the report to QuestionsActivity.
 */
package com.talsarel.mpalliative.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.questions.QuestionsActivity;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.AnalyticsUtils;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.HtmlUtils;

import org.jetbrains.annotations.Nullable;

public class WebviewFragment extends Fragment {

    @BindView(R.id.webview) WebView webView;
    @BindView(R.id.start_report) protected Button startReport;
    private String html;
    private Report report;

    /**
     * A null html is accepted; loadHtml then leaves the WebView empty.
     */
    public static WebviewFragment newInstance(@Nullable String html, boolean hideReportBtn) {
        Bundle args = new Bundle();
        args.putString(ApplicationConstants.BundleKeys.EXTRA_HTML, html);
        args.putBoolean(ApplicationConstants.BundleKeys.EXTRA_HIDE_BUTTON, hideReportBtn);

        WebviewFragment fragment = new WebviewFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_webview, container, false);
        ButterKnife.bind(this, rootView);
        // loadHtml must run after binding because it writes into webView.
        loadHtml();
        if (getArguments() != null) {
            Report r = getArguments().getParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT);
            // Without a report argument the field keeps its earlier value, which is null on a new
            // instance.
            if (r != null) {
                report = r;
            }

            // A missing flag reads as false, so the button stays visible unless the flag was set
            // to true.
            boolean hideStartReportBtn = getArguments().getBoolean(ApplicationConstants.BundleKeys.EXTRA_HIDE_BUTTON);
            if (hideStartReportBtn) {
                startReport.setVisibility(View.GONE);
            }
        }
        return rootView;
    }

    @OnClick(R.id.start_report)
    protected void onClickStartReport() {
        // The tap is logged before QuestionsActivity is launched with the report as an extra.
        AnalyticsUtils.logEvent(getActivity(), ApplicationConstants.Analytics.START_REPORT);
        Intent intent = new Intent(getActivity(), QuestionsActivity.class);
        intent.putExtra(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
        startActivity(intent);
    }


    /**
     * Reads the page name from the arguments and hands it, with the application context and the
     * bound WebView, to HtmlUtils; with no arguments or no page it does nothing.
     */
    private void loadHtml() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            String html = bundle.getString(ApplicationConstants.BundleKeys.EXTRA_HTML);
            if (html != null) {
                HtmlUtils.setHtml(getActivity().getApplicationContext(), html, webView);
            }
        }
    }
}
