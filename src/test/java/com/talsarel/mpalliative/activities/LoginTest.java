/*
 * Drives the sign-in screen against a local MockWebServer. Each test resets the database
 * singletons and starts the server, whose URL the app reads from a system property. It then builds
 * LoginActivity, and the property is cleared again afterwards. signIn types both fields, taps the
 * button and runs the main looper once. The request runs off the main thread, so tests that expect
 * a reply wait for its visible outcome, a started activity or a dialog, before checking what was
 * sent and stored.
 */
package com.talsarel.mpalliative.activities;

import static com.talsarel.mpalliative.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.talsarel.mpalliative.AppTestSupport;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.dialog.ErrorDialogFragment;
import com.talsarel.mpalliative.activities.dialog.MessageDialogFragment;
import com.talsarel.mpalliative.activities.login.LoginActivity;
import com.talsarel.mpalliative.helper.PreferencesManager;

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
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private final Context app = RuntimeEnvironment.getApplication();
    private final PreferencesManager preferences = new PreferencesManager();
    private MockWebServer server;
    private LoginActivity login;

    @Before
    public void setUp() throws Exception {
        // This runs before the activity is built, so the activity opens the database of this
        // test's application, not one left from an earlier test.
        AppTestSupport.forgetDatabase();
        // The server starts before the activity, so the API URL property already points at it when
        // the screen comes up.
        server = AppTestSupport.startServer();
        login = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AppTestSupport.stopServer(server);
    }

    private void signIn(String user, String password) throws InterruptedException {
        ((TextView) login.findViewById(R.id.username)).setText(user);
        ((TextView) login.findViewById(R.id.password)).setText(password);
        login.findViewById(R.id.sign_in_button).performClick();
        // This runs the main looper for 20 ms and returns at once: the click's main-thread work
        // happens, but no network reply is awaited.
        waitFor(() -> true);
    }

    @Test
    public void goodLoginStoresTokenAndOpensMain() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"access_token\":\"t0k3n\"}"));

        signIn("anna", "secret");
        // peek leaves the start queued, so getNextStartedActivity below still returns it.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);

        RecordedRequest request = server.takeRequest();
        assertEquals("/api/auth/login", request.getPath());
        // The credentials go as a form-encoded body to auth/login under the configured base path.
        assertEquals("username=anna&password=secret", request.getBody().readUtf8());
        assertEquals("t0k3n", preferences.getUserPreference(app, "userToken"));
        assertEquals("anna", preferences.getUserPreference(app, "userName"));
        assertEquals("logged", preferences.getUserPreference(app, "userStatus"));
        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedLoginShowsErrorWithReasonAndStoresNothing() throws Exception {
        // Only the status line is set, and the dialog's message is expected to be its reason
        // phrase, "Unauthorized".
        server.enqueue(new MockResponse().setStatus("HTTP/1.1 401 Unauthorized"));

        signIn("anna", "wrong");
        waitFor(() -> login.getFragmentManager().findFragmentByTag("ERROR_DIALOG") != null);

        assertTrue(login.getFragmentManager().findFragmentByTag("ERROR_DIALOG") instanceof ErrorDialogFragment);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Unauthorized", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals("", preferences.getUserPreference(app, "userToken"));
        assertEquals("", preferences.getUserPreference(app, "userStatus"));
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void emptyFieldsShowAnErrorAndSendNothing() throws Exception {
        // Two attempts are made on one screen, a missing user name and then a missing password;
        // each marks its own field with an error.
        signIn("", "secret");
        assertNotNull(((TextView) login.findViewById(R.id.username)).getError());

        signIn("anna", "");
        assertNotNull(((TextView) login.findViewById(R.id.password)).getError());
        // Zero requests after both attempts shows the field checks stop each sign-in before any
        // network call.
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void noNetworkShowsMessageAndSendsNothing() throws Exception {
        AppTestSupport.disconnectNetwork();

        signIn("anna", "secret");

        // This is checked with no waiting, so the no-network case is decided within the click and
        // shown under the same ERROR_DIALOG tag as a refused login.
        assertTrue(login.getFragmentManager().findFragmentByTag("ERROR_DIALOG") instanceof MessageDialogFragment);
        assertEquals(0, server.getRequestCount());
    }

    @Test
    public void logoutClearsTheUserAndReturnsToTheEmptyForm() throws Exception {
        preferences.saveUserName(app, "anna");
        preferences.saveUserToken(app, "t0k3n");
        preferences.saveUserStatus(app, "logged");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Opening the profile page puts the logout button in the hierarchy, and waitFor holds
        // until it is there.
        main.navigationView.setSelectedItemId(R.id.action_profile);
        waitFor(() -> main.findViewById(R.id.btn_logout) != null);
        assertEquals("anna", ((TextView) main.findViewById(R.id.username)).getText().toString());
        main.findViewById(R.id.btn_logout).performClick();

        assertEquals("logout", preferences.getUserPreference(app, "userStatus"));
        assertEquals("", preferences.getUserPreference(app, "userName"));
        assertEquals("", preferences.getUserPreference(app, "userToken"));
        assertTrue(main.isFinishing());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A fresh LoginActivity, now that the status is "logout", shows no user name and starts
        // nothing.
        LoginActivity form = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("", ((TextView) form.findViewById(R.id.username)).getText().toString());
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
