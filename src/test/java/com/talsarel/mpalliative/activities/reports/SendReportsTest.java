/*
 * Robolectric tests of the send_all button on MainActivity's saved list against a MockWebServer.
 * setUp resets the database, starts the server and stores a user name and token. showSaved stores
 * reports and opens the list. Each test queues the responses it needs and taps the button. It then
 * checks the requests, the dialog shown, and how many reports storedReports finds unsent and sent.
 * Sent counts include the four reports the reset database holds, so 4 means none moved.
 */
package com.talsarel.mpalliative.activities.reports;

import static com.talsarel.mpalliative.AppTestSupport.storedReports;
import static com.talsarel.mpalliative.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.talsarel.mpalliative.AppTestSupport;
import com.talsarel.mpalliative.MPalliative;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.activities.dialog.ErrorDialogFragment;
import com.talsarel.mpalliative.activities.dialog.MessageDialogFragment;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.PreferencesManager;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SendReportsTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private MockWebServer server;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.forgetDatabase();
        server = AppTestSupport.startServer();
        // The stored name and token appear in every request: the name in the body and the token in
        // the Bearer header.
        new PreferencesManager().saveUserName(app, "anna");
        new PreferencesManager().saveUserToken(app, "t0k3n");
    }

    @After
    public void tearDown() throws Exception {
        // Stopped after each test, since setUp starts a new server for the next one.
        AppTestSupport.stopServer(server);
    }

    /**
     * Each report's question1Score is the length of its id (s1 gives 2, s22 gives 3), so a request
     * body can be matched to its report. The epoch selected date gives a fixed formatted date.
     */
    private void showSaved(String... ids) throws InterruptedException {
        Report[] reports = new Report[ids.length];
        for (int i = 0; i < ids.length; i++) {
            reports[i] = new Report();
            reports[i].setId(ids[i]);
            reports[i].setSelectedDate(new Date(0));
            reports[i].setQuestion1Score(ids[i].length());
        }
        AppTestSupport.storeReports(reports);
        main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("extraGoToReports", true)).setup().get();
        waitFor(() -> savedList().getAdapter().getItemCount() == ids.length);
    }

    private RecyclerView savedList() {
        return main.findViewById(R.id.saved_reports_list);
    }

    private void sendAll() throws InterruptedException {
        main.findViewById(R.id.send_all).performClick();
        waitFor(() -> true);
    }

    @Test
    public void acceptedReportsMoveToTheSentList() throws Exception {
        showSaved("s1", "s22");
        // One queued response per report, since each report goes out in its own request (two are
        // taken below).
        server.enqueue(new MockResponse().setBody("{}"));
        server.enqueue(new MockResponse().setBody("{}"));

        long tap = System.nanoTime();
        main.findViewById(R.id.send_all).performClick();
        // The click must return within a second, so the tap does not wait on the network.
        assertTrue("the tap held the screen", System.nanoTime() - tap < 1_000_000_000L);
        waitFor(() -> savedList().getAdapter().getItemCount() == 0);

        Set<String> bodies = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            // takeRequest blocks until a request arrives. Their order is not fixed, so the bodies
            // are compared as a set.
            RecordedRequest request = server.takeRequest();
            assertEquals("/api/auth/report/add", request.getPath());
            assertEquals("Bearer t0k3n", request.getHeader("Authorization"));
            String body = request.getBody().readUtf8();
            assertTrue(body, body.contains("\"username\":\"anna\"") && body.contains("\"patientId\":4")
                    && body.contains("\"selectedDateFormatted\":\"1970/01/01\""));
            // The greedy patterns keep only the id and the single digit after question1Score. For
            // example, a body with "id":"s22" and "question1Score":3 becomes "s22=3". The id must
            // come before question1Score in the body.
            bodies.add(body.replaceAll(".*\"id\":\"(\\w+)\".*\"question1Score\":(\\d).*", "$1=$2"));
        }
        assertEquals(new HashSet<>(java.util.Arrays.asList("s1=2", "s22=3")), bodies);
        assertEquals(0, storedReports(false).size());
        // Four sent reports from the reset database plus the two just accepted.
        assertEquals(6, storedReports(true).size());
    }

    @Test
    public void answersAfterLeavingTheListStillMoveTheReports() throws Exception {
        showSaved("s1");
        server.enqueue(new MockResponse().setBody("{}"));

        main.findViewById(R.id.send_all).performClick();
        // Leaves the list right after the tap, and runs pending fragment transactions so the
        // switch is done before any response arrives.
        main.findViewById(R.id.action_home).performClick();
        main.getSupportFragmentManager().executePendingTransactions();

        List<?>[] sent = {null};
        ((MPalliative) app).getRepository().getSentReports().observeForever(reports -> sent[0] = reports);
        // The repository's sent reports are watched directly because the list is gone; 5 is the
        // four already sent plus this one.
        waitFor(() -> sent[0] != null && sent[0].size() == 5);
    }

    @Test
    public void refusedReportStaysSavedAndShowsTheError() throws Exception {
        showSaved("s1");
        // The server refuses the request, so the report must not move.
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 401 Unauthorized"));

        sendAll();
        waitFor(() -> main.getFragmentManager().findFragmentByTag("ERROR_DIALOG") != null);

        assertTrue(main.getFragmentManager().findFragmentByTag("ERROR_DIALOG") instanceof ErrorDialogFragment);
        assertEquals(1, storedReports(false).size());
        // Still the four sent reports the test began with.
        assertEquals(4, storedReports(true).size());
    }

    @Test
    public void withoutNetworkNothingIsSent() throws Exception {
        showSaved("s1");
        // With no network the app shows a MessageDialogFragment under the same tag. This is
        // checked without waiting, and the server sees no request.
        AppTestSupport.disconnectNetwork();

        sendAll();

        assertTrue(main.getFragmentManager().findFragmentByTag("ERROR_DIALOG") instanceof MessageDialogFragment);
        assertEquals(0, server.getRequestCount());
        assertEquals(1, storedReports(false).size());
    }
}
