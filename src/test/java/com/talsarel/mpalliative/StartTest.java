/*
 * Checks the launch path. The manifest's launcher must be LoginActivity. It shows the sign-in form
 * filled with the saved user name, or, once the saved status is "logged", starts MainActivity and
 * finishes itself.
 */
package com.talsarel.mpalliative;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.activities.login.LoginActivity;
import com.talsarel.mpalliative.helper.PreferencesManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private final Context app = RuntimeEnvironment.getApplication();

    private ActivityController<LoginActivity> launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A failure here points at the manifest rather than at LoginActivity's behaviour.
        assertEquals(LoginActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup();
    }

    @Test
    public void launcherShowsLoginFormWithLastUserName() {
        assertTrue(app instanceof MPalliative);
        // The Application subclass already holds ten questions before any activity starts.
        assertEquals(10, ((MPalliative) app).getQuestions().size());
        new PreferencesManager().saveUserName(app, "anna");

        LoginActivity login = launch().get();

        assertEquals("anna", ((TextView) login.findViewById(R.id.username)).getText().toString());
        // No started activity means the form stays on screen.
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void loggedUserGoesStraightToMain() {
        // Only the status is saved, and this value alone is enough for LoginActivity to forward.
        new PreferencesManager().saveUserStatus(app, "logged");

        LoginActivity login = launch().get();

        assertEquals(MainActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }
}
