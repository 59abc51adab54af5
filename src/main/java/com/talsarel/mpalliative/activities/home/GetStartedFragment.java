/*
 * Serves as the home screen and offers four actions, each routed through the hosting MainActivity
 * or a new activity. Filling a report logs an analytics event, then switches the content to the
 * welcome screen, which begins the welcome, date and web view chain. The edit and review buttons
 * open the saved or sent reports, and the terms link opens the privacy page in WebviewActivity.
 * Every handler except the terms one casts getActivity() to MainActivity, so the fragment must be
 * hosted there.
 */
package com.talsarel.mpalliative.activities.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.activities.questions.WebviewActivity;
import com.talsarel.mpalliative.helper.AnalyticsUtils;
import com.talsarel.mpalliative.helper.ApplicationConstants;

public class GetStartedFragment extends Fragment {

    public static GetStartedFragment newInstance() {
        return new GetStartedFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_get_started, container, false);
        // Only click handlers are bound here; the layout has no view fields to fill.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.btn_fill)
    protected void fillNewReport() {
        AnalyticsUtils.logEvent(getActivity(), ApplicationConstants.Analytics.FILL_REPORT);
        ((MainActivity) getActivity()).replaceContentFragment(ApplicationConstants.AppFragments.FRAGMENT_WELCOME);
    }

    @OnClick(R.id.btn_edit)
    protected void editReports() {
        ((MainActivity) getActivity()).goToSavedReports();
    }

    @OnClick(R.id.btn_review)
    protected void review() { ((MainActivity) getActivity()).goToSentReports();}

    @OnClick(R.id.terms_and_conditions)
    protected void clickTerms(View view) {
        Intent intent = WebviewActivity.from(getActivity(), ApplicationConstants.HtmlFiles.PRIVACY);
        startActivity(intent);
    }
}
