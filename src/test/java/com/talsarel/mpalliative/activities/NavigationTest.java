/*
 * Drives MainActivity and checks what each user path leaves on screen: which fragment holds the
 * content container, how many action bar tabs exist, the reports pager page, and what started
 * intents carry. The start, shown and click helpers each end with one pass of the main looper, so
 * fragment changes are committed before anything is inspected. The database singletons are reset
 * before each test.
 */
package com.talsarel.mpalliative.activities;

import static com.talsarel.mpalliative.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.view.View;
import android.webkit.WebView;
import android.widget.Spinner;

import com.talsarel.mpalliative.AppTestSupport;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.home.DateFragment;
import com.talsarel.mpalliative.activities.home.GetStartedFragment;
import com.talsarel.mpalliative.activities.home.WebviewFragment;
import com.talsarel.mpalliative.activities.home.WelcomeFragment;
import com.talsarel.mpalliative.activities.profile.ProfileFragment;
import com.talsarel.mpalliative.activities.questions.QuestionsActivity;
import com.talsarel.mpalliative.activities.questions.WebviewActivity;
import com.talsarel.mpalliative.activities.reports.ReportFragment;
import com.talsarel.mpalliative.database.entity.Report;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class NavigationTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.forgetDatabase();
    }

    private MainActivity start(Intent intent) throws InterruptedException {
        main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // The activity also lands in the field that shown and click read, so a second start in one
        // test replaces it.
        waitFor(() -> true);
        return main;
    }

    private Fragment shown() throws InterruptedException {
        waitFor(() -> true);
        // Returns whatever fragment sits in R.id.content after the pending main-thread work has
        // run.
        return main.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    private void click(int id) throws InterruptedException {
        main.findViewById(id).performClick();
        waitFor(() -> true);
    }

    @Test
    public void bottomItemsShowTheirPagesAndReportsAddsTabsOnce() throws Exception {
        start(new Intent());
        ActionBar actionBar = main.getSupportActionBar();
        assertTrue(shown() instanceof GetStartedFragment);

        main.navigationView.setSelectedItemId(R.id.action_reports);
        // Reports is selected twice on purpose: the tab count checked next stays 2, so reselecting
        // Reports must not add tabs again.
        main.navigationView.setSelectedItemId(R.id.action_reports);
        assertTrue(shown() instanceof ReportFragment);
        assertEquals(2, actionBar.getTabCount());
        assertEquals("Sent reports", actionBar.getTabAt(1).getText());
        // Selecting the second tab only moves the pager to page 1; the same ReportFragment stays
        // in the container.
        actionBar.selectTab(actionBar.getTabAt(1));
        assertTrue(shown() instanceof ReportFragment);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.reports_view_pager)).getCurrentItem());

        main.navigationView.setSelectedItemId(R.id.action_advice);
        assertTrue(shown() instanceof WebviewFragment);
        // Reached from the bottom bar, the advice page hides the start-report button, and leaving
        // Reports removes both tabs.
        assertEquals(View.GONE, main.findViewById(R.id.start_report).getVisibility());
        assertEquals(0, actionBar.getTabCount());

        main.navigationView.setSelectedItemId(R.id.action_profile);
        assertTrue(shown() instanceof ProfileFragment);

        main.navigationView.setSelectedItemId(R.id.action_home);
        assertTrue(shown() instanceof GetStartedFragment);
        assertEquals(0, actionBar.getTabCount());
    }

    @Test
    public void extrasOpenTheSavedOrTheSentPage() throws Exception {
        // extraGoToReports opens the saved page, index 0, and extraGoToSentReports opens the sent
        // page, index 1, with the tabs added.
        start(new Intent().putExtra("extraGoToReports", true));
        assertEquals(0, ((ViewPager) main.findViewById(R.id.reports_view_pager)).getCurrentItem());

        start(new Intent().putExtra("extraGoToSentReports", true));
        assertEquals(1, ((ViewPager) main.findViewById(R.id.reports_view_pager)).getCurrentItem());
        assertEquals(2, main.getSupportActionBar().getTabCount());
    }

    @Test
    public void fillPathStartsQuestionsWithTheNewReport() throws Exception {
        start(new Intent());
        click(R.id.btn_fill);
        assertTrue(shown() instanceof WelcomeFragment);
        // The up item on the welcome page returns to the get-started page.
        main.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(shown() instanceof GetStartedFragment);

        click(R.id.btn_fill);
        click(R.id.btn_proceed);
        assertTrue(shown() instanceof DateFragment);
        ((Spinner) main.findViewById(R.id.week_spinner)).setSelection(2);
        click(R.id.btn_proceed);
        assertTrue(shown() instanceof WebviewFragment);
        WebView page = main.findViewById(R.id.webview);
        // The page is loaded as data with a base URL, so its text is read back from the WebView
        // shadow.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("General recommendations"));

        click(R.id.start_report);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), started.getComponent().getClassName());
        Report report = started.getParcelableExtra("extraReport");
        assertEquals(Integer.valueOf(3), report.getSelectedWeek());
        // The report already has an id and a chosen date when QuestionsActivity is started.
        assertTrue(report.getId() != null && report.getSelectedDate() != null);
    }

    @Test
    public void termsOpenThePrivacyPolicyPage() throws Exception {
        start(new Intent());
        click(R.id.terms_and_conditions);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The terms link names the HTML file in an extra; the same intent then builds
        // WebviewActivity, which loads that file.
        assertEquals("privacy_policy.html", started.getStringExtra("extraHtml"));

        WebviewActivity policy = Robolectric.buildActivity(WebviewActivity.class, started).setup().get();
        WebView page = policy.findViewById(R.id.webview);
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Terms and privacy policy"));
        // Up on this screen finishes the activity.
        policy.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(policy.isFinishing());
    }
}
