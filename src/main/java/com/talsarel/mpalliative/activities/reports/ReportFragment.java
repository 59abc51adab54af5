/*
 * Hosts a two-page ViewPager of saved and sent reports. onCreateView inflates the layout, binds
 * the pager, and attaches a ReportsPagerAdapter built on the child fragment manager. It keeps the
 * action bar's navigation item in step with swipes and picks the first page from the GO_TO_SAVED
 * argument, and goToSaved lets the activity switch pages later.
 */
package com.talsarel.mpalliative.activities.reports;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;

public class ReportFragment extends Fragment{
    @BindView(R.id.reports_view_pager) ViewPager viewPager;
    private PagerAdapter pagerAdapter;

    /**
     * Holds the page choice: true means page 0 (saved) and false means page 1 (sent). It stays
     * true when the fragment has no arguments.
     */
    boolean goToSaved = true;

    public static ReportFragment newInstance() {
        return new ReportFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ViewGroup rootView = (ViewGroup) inflater.inflate(
                R.layout.fragment_reports, container, false);
        ButterKnife.bind(this, rootView);

        pagerAdapter = new ReportsPagerAdapter(getChildFragmentManager(), getContext());
        viewPager.setAdapter(pagerAdapter);

        // The cast assumes the host is MainActivity; any other activity throws ClassCastException
        // on the first page change.
        viewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // When swiping between pages, select the
                // corresponding tab.
                ((MainActivity) getActivity()).getSupportActionBar().setSelectedNavigationItem(position);
            }
        });

        if (getArguments() != null) {
            // Bundle.getBoolean yields false when the key is absent, so arguments without
            // GO_TO_SAVED open the sent page.
            goToSaved = getArguments().getBoolean("GO_TO_SAVED");
        }

        if (goToSaved) viewPager.setCurrentItem(0);
        else viewPager.setCurrentItem(1);

        return rootView;
    }

    /**
     * Only false moves the pager, to the sent page; true just records the choice. This needs
     * onCreateView to have bound viewPager first.
     */
    public void goToSaved(boolean goToSaved){
        this.goToSaved = goToSaved;
        if (!goToSaved) viewPager.setCurrentItem(1);
    }
}
