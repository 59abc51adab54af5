/*
 * Collects the date and week for a new report and hands it on to the web view screen. When the
 * proceed button is tapped, onClickStartReport builds a Report from the calendar and the spinner.
 * It puts that report, together with the general recommendations page, into the arguments of the
 * fragment MainActivity keeps for the web view, then asks MainActivity to show that fragment. The
 * click handler reads the bound views, so onCreateView must have bound them first.
 */
package com.talsarel.mpalliative.activities.home;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;

import java.util.Date;
import java.util.UUID;

public class DateFragment extends Fragment {

    @BindView(R.id.calendar)
    protected CalendarView calendarView;
    @BindView(R.id.week_spinner)
    protected Spinner week;
    /**
     * Rebuilt on every proceed tap, so each tap yields a report with a fresh random id.
     */
    private Report report;

    public static DateFragment newInstance() {
        return new DateFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_date, container, false);
        ButterKnife.bind(this, rootView);
        // On KitKat and older the calendar view gets a fixed height of 500.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            ViewGroup.LayoutParams params = calendarView.getLayoutParams();
            params.height = 500;
        }
        return rootView;
    }

    @OnClick(R.id.btn_proceed)
    protected void onClickStartReport() {
        report = new Report();
        report.setId(UUID.randomUUID().toString());
        report.setSelectedDate(new Date(calendarView.getDate()));
        // Spinner positions start at 0, so the first entry becomes week 1 and the third becomes
        // week 3.
        report.setSelectedWeek(week.getSelectedItemPosition() + 1);

        Fragment webviewFragment = ((MainActivity) getActivity()).getWebviewFragment();

        // This bundle replaces any earlier arguments and carries no hide-button flag, so
        // WebviewFragment reads that flag as false and shows its start button.
        Bundle bundle = new Bundle();
        bundle.putString(ApplicationConstants.BundleKeys.EXTRA_HTML, ApplicationConstants.HtmlFiles.GENERAL_RECOMMENDATIONS);
        bundle.putParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
        // The arguments must be set before the fragment is shown, because WebviewFragment reads
        // the page and the report from them in onCreateView.
        webviewFragment.setArguments(bundle);
        ((MainActivity) getActivity()).setWebviewFragment(webviewFragment);

        ((MainActivity) getActivity()).replaceContentFragment(ApplicationConstants.AppFragments.FRAGMENT_WEBVIEW);
    }
}
