package com.talsarel.mpalliative;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Starts the app in its host, Robolectric, as Android does: the Application, then the manifest's
 * launcher activity (and any screen it hands on to), and prints what the screen shows, on a
 * tall screen so that lists show whole. The
 * property "steps" plays a user's taps and typing, by view id: "username=anna" types into the
 * view username, "sign_in_button" taps it, and a name that is no id taps the view showing that
 * text; a step taps the open dialog's view first. Not a test;
 * run it by name, see the README.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class StartApp {

    private Activity activity;

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        follow(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show("start");
        for (String step : System.getProperty("steps", "").trim().split("\\s+")) {
            if (step.isEmpty()) {
                continue;
            }
            String[] idText = step.split("=", 2);
            View view = find(idText[0]);
            if (idText.length == 2) {
                ((TextView) view).setText(idText[1]);
            } else {
                view.performClick();
            }
            settle();
            follow(shadowOf(activity).getNextStartedActivity());
            show(step);
        }
    }

    private void show(String step) {
        System.out.println("After " + step + ": " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("  Dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
        }
    }

    private void follow(Intent intent) throws Exception {
        while (intent != null) {
            Class<? extends Activity> screen =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(screen, intent).setup().get();
            settle();
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    /** Lets the database, the network and the main looper work for two seconds. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    private View find(String name) {
        Context app = RuntimeEnvironment.getApplication();
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        View view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        view = view != null ? view : activity.findViewById(id);
        return view != null ? view : withText(activity.getWindow().getDecorView(), name);
    }

    /** The first shown view with that text, for views that have no id. */
    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextInputLayout) {
            System.out.println(indent + "TextInputLayout: [" + ((TextInputLayout) view).getHint() + "]");
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String shown = text.getText().length() > 0 ? text.getText().toString()
                    : text.getHint() != null ? "[" + text.getHint() + "]" : "";
            if (view instanceof CompoundButton && ((CompoundButton) view).isChecked()) {
                shown += " (checked)";
            }
            if (!shown.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
