/*
 * Supplies ReportFragment's pager with its two pages, saved reports at position 0 and sent reports
 * at position 1. Page titles come from string resources.
 */
package com.talsarel.mpalliative.activities.reports;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.reports.saved.SavedReportsFragment;
import com.talsarel.mpalliative.activities.reports.sent.SentReportsFragment;

public class ReportsPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Used only to resolve page titles.
     */
    private Context context;
    /**
     * The number of pages
     */
    private static final int NUM_PAGES = 2;

    public ReportsPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return SavedReportsFragment.newInstance();
            case 1:
                return SentReportsFragment.newInstance();
            default:
                // Unreachable while getCount returns NUM_PAGES (2), since the pager asks only for
                // positions 0 and 1.
                return null;
        }
    }
    @Override
    public CharSequence getPageTitle(int position) {
        // Any position other than 0 gets the sent title.
        if (position == 0)
            return context.getString(R.string.saved_reports);
        else return context.getString(R.string.sent_reports);
    }

    @Override
    public int getCount() {
        return NUM_PAGES;
    }

    /**
     * The superclass restore is skipped, so pages are not rebuilt from saved fragment state and
     * getItem creates fresh ones.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        //do nothing: saved state is ignored
    }
}
