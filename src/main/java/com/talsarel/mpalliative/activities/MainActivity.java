/*
 * Hosts the app's bottom-navigation screens: onCreate binds views, builds a fixed list of
 * fragments once, then wires the navigation so each menu item swaps one cached fragment into
 * R.id.content. The reports item also puts the action bar into tab mode with saved and sent tabs,
 * and their shared listener loads a fresh reports fragment flagged for the chosen page. The other
 * items strip the tabs again. Launch extras and the public methods reach the same paths, and
 * report saves run on background tasks against the application's repository, with this activity
 * passed in as their listener.
 */
package com.talsarel.mpalliative.activities;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsarel.mpalliative.MPalliative;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.home.DateFragment;
import com.talsarel.mpalliative.activities.home.GetStartedFragment;
import com.talsarel.mpalliative.activities.home.WebviewFragment;
import com.talsarel.mpalliative.activities.home.WelcomeFragment;
import com.talsarel.mpalliative.activities.profile.ProfileFragment;
import com.talsarel.mpalliative.activities.reports.ReportFragment;
import com.talsarel.mpalliative.async.DoDeleteReportAsyncTask;
import com.talsarel.mpalliative.async.DoSaveReportAsyncTask;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends AppCompatActivity implements DoSaveReportAsyncTask.OnSavedReportFinishedListener, DoDeleteReportAsyncTask.OnDeleteReportFinishedListener {
    /**
     * Built once per onCreate; a list position is what an ApplicationConstants.AppFragments index
     * selects, so the order in initializeFragments must stay in step with those constants.
     */
    private List<Fragment> fragments;

    @BindView(R.id.navigation)
    BottomNavigationView navigationView;

    /**
     * Kept so the single tab listener can tell the two tabs apart by reference; both are replaced
     * each time configureTabs rebuilds the tabs.
     */
    private ActionBar.Tab savedReportsTab;
    private ActionBar.Tab sentReportsTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // Must run before configureBottomNavigation, since navigationView is only set by this bind
        // call.
        ButterKnife.bind(this);
        fragments = new ArrayList<>();
        initializeFragments();
        configureBottomNavigation();

        Report testReport = new Report();
        testReport.setId("1");
        DoSaveReportAsyncTask t = new DoSaveReportAsyncTask(this, ((MPalliative) getApplication()).getRepository());
        t.execute(testReport);
        DoDeleteReportAsyncTask d = new DoDeleteReportAsyncTask(this, ((MPalliative) getApplication()).getRepository());
        d.execute(testReport);

        // Extras are checked after the navigation listener is wired, so selecting an item here
        // runs it; if both flags are set, the sent-reports call runs last and its page is the one
        // shown.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().getBoolean(ApplicationConstants.BundleKeys.EXTRA_GO_TO_REPORTS)) {
                navigationView.setSelectedItemId(R.id.action_reports);
            }
            if (getIntent().getExtras().getBoolean(ApplicationConstants.BundleKeys.EXTRA_GO_TO_SENT_REPORTS)) {
                navigationView.setSelectedItemId(R.id.action_reports);
                goToSentReports();
            }
        }
    }

    private void initializeFragments(){
        // Insertion order fixes each fragment's index; WebviewFragment appears twice, once per
        // HTML file, with different boolean options.
        fragments.add(GetStartedFragment.newInstance());
        fragments.add(WelcomeFragment.newInstance());
        fragments.add(DateFragment.newInstance());
        fragments.add(WebviewFragment.newInstance(ApplicationConstants.HtmlFiles.GENERAL_RECOMMENDATIONS, false));
        fragments.add(ReportFragment.newInstance());
        fragments.add(WebviewFragment.newInstance(ApplicationConstants.HtmlFiles.ADVICE, true));
        fragments.add(ProfileFragment.newInstance());
    }

    @SuppressLint("RestrictedApi")
    private void configureBottomNavigation(){
        // Relies on the menu view being the navigation view's first child; the cast fails
        // otherwise.
        BottomNavigationMenuView menu = (BottomNavigationMenuView) navigationView.getChildAt(0);

        try {
            // Turns off shifting mode so every item keeps its label. configureFragments below runs
            // whether or not this reflection succeeds.
            Field shiftingMode = menu.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menu, false);
            shiftingMode.setAccessible(false);
            // Each item view is switched off too, and setChecked re-applies its current checked
            // state so its label layout is recomputed under the new mode.
            for (int i = 0; i < menu.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menu.getChildAt(i);
                item.setShiftingMode(false);

                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
            Log.e("ERROR NO SUCH FIELD", "Unable to get shift mode field");
        } catch (IllegalAccessException e) {
            Log.e("ERROR ILLEGAL ALG", "Unable to change value of shift mode");
        }
        configureFragments();
    }
    
    private void configureFragments(){
        // Each case first sets up the action bar (tabs only for reports) and then swaps in the
        // cached fragment; returning true marks the tapped item as selected, even for an id no
        // case matches.
        navigationView.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.action_home:
                    hiddeTabs();
                    replaceFragment(fragments.get(ApplicationConstants.AppFragments.FRAGMENT_GET_STARTED));
                    break;
                case R.id.action_reports:
                    configureTabs();
                    replaceFragment(fragments.get(ApplicationConstants.AppFragments.FRAGMENT_REPORTS));
                    break;
                case R.id.action_advice:
                    hiddeTabs();
                    replaceFragment(fragments.get(ApplicationConstants.AppFragments.FRAGMENT_ADVICE));
                    break;
                case R.id.action_profile:
                    hiddeTabs();
                    replaceFragment(fragments.get(ApplicationConstants.AppFragments.FRAGMENT_PROFILE));
                    break;
            }
            return true;
        });

        // Shows the get-started screen at start-up without selecting a menu item, so the listener
        // is not called here.
        replaceFragment(fragments.get(ApplicationConstants.AppFragments.FRAGMENT_GET_STARTED));
    }

    /**
     * Resets to standard mode before removing the tabs; with no action bar nothing changes.
     */
    private void hiddeTabs(){
        if (getSupportActionBar() != null) {
            getSupportActionBar().setNavigationMode(ActionBar.NAVIGATION_MODE_STANDARD);
            getSupportActionBar().removeAllTabs();
        }
    }

    private void configureTabs(){
        ActionBar actionBar = getSupportActionBar();

        // The tab-count check keeps repeated selections of the reports item from adding the tabs
        // twice; hiddeTabs empties them so the next selection builds them again.
        if (actionBar != null && actionBar.getTabCount() == 0) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            ActionBar.TabListener tabListener = new ActionBar.TabListener() {
                @Override
                public void onTabSelected(ActionBar.Tab tab, FragmentTransaction ft) {
                    // Tabs are matched by identity against the stored fields; reselecting a tab
                    // does nothing.
                    if (tab == savedReportsTab) {
                        goToSavedReports();
                    } else if (tab == sentReportsTab) {
                        goToSentReports();
                    }
                }

                @Override
                public void onTabReselected(ActionBar.Tab tab, FragmentTransaction ft) {}

                @Override
                public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction ft) {}
            };

            savedReportsTab = actionBar.newTab().setText(R.string.saved_reports).setTabListener(tabListener);
            actionBar.addTab(savedReportsTab);

            sentReportsTab = actionBar.newTab().setText(R.string.sent_reports).setTabListener(tabListener);
            actionBar.addTab(sentReportsTab);
        }
    }
    
    private void replaceFragment(Fragment fragment){
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Replaces whatever fragment is in R.id.content; commit() schedules the change rather than
        // applying it at once, so several calls in one pass apply in order and the last one ends
        // up shown.
        transaction.replace(R.id.content, fragment);
        transaction.commit();
    }

    /**
     * Lets other code show a list entry by index; an index outside 0 to 6 throws
     * IndexOutOfBoundsException.
     */
    public void replaceContentFragment(int index) {
        replaceFragment(fragments.get(index));
    }

    public void goToSavedReports() {
        // Selecting the reports item runs the navigation listener, which builds the tabs and shows
        // the cached reports fragment; the next call then replaces that with a fresh one set to
        // the saved page.
        navigationView.setSelectedItemId(R.id.action_reports);
        setReportFragmentPage(true);
    }

    public void goToSentReports() {
        navigationView.setSelectedItemId(R.id.action_reports);
        setReportFragmentPage(false);
    }

    /**
     * A new ReportFragment is made rather than reusing the cached one, so the GO_TO_SAVED flag
     * (true for saved, false for sent) travels in its own arguments.
     */
    private void setReportFragmentPage(boolean isSaved) {
        Fragment reportFragment = ReportFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putBoolean("GO_TO_SAVED", isSaved);
        reportFragment.setArguments(bundle);
        replaceFragment(reportFragment);
    }

    /**
     * Shows or hides the action bar's up arrow; a tap on it arrives in onOptionsItemSelected.
     */
    public void enableActionBarHome(boolean showBackButton) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(showBackButton);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        // The up arrow leads back to the get-started screen and hides itself; the event still goes
        // on to the superclass, whose result is returned.
        if (item.getItemId() == android.R.id.home) {
            replaceFragment(fragments.get(ApplicationConstants.AppFragments.FRAGMENT_GET_STARTED));
            enableActionBarHome(false);
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A new task is made per save because an AsyncTask instance can be executed only once; this
     * activity is handed over as its OnSavedReportFinishedListener.
     */
    public void saveReport(Report e) {
        DoSaveReportAsyncTask t = new DoSaveReportAsyncTask(this, ((MPalliative) getApplication()).getRepository());
        t.execute(e);
    }

    public Fragment getWebviewFragment(){
        return fragments.get(ApplicationConstants.AppFragments.FRAGMENT_WEBVIEW);
    }

    /**
     * Overwrites the slot that getWebviewFragment reads, so later lookups by that index return the
     * new fragment and the list no longer holds the old one.
     */
    public void setWebviewFragment(Fragment fragment){
        fragments.set(ApplicationConstants.AppFragments.FRAGMENT_WEBVIEW, fragment);
    }

    @Override
    public void onSavedReportFinished() {

    }

    @Override
    public void onDeleteReportFinished() {

    }
}
