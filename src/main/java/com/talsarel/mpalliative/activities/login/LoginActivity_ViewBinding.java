/*
 * Connects LoginActivity's annotated fields and its click handler to views found in a layout tree,
 * and clears them again. The constructor looks up each required view by id and assigns it into the
 * activity's package-visible fields, then routes sign-in button clicks to attemptLogin. unbind
 * nulls those fields, detaches the listener, and may run only once.
 */
package com.talsarel.mpalliative.activities.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View view2131296469;

  @UiThread public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type raises an error whose text includes the given field
    // description.
    target.usernameView = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameView'", TextInputEditText.class);
    target.mPasswordView = Utils.findRequiredViewAsType(source, R.id.password, "field 'mPasswordView'", TextInputEditText.class);
    target.mProgressView = Utils.findRequiredView(source, R.id.login_progress, "field 'mProgressView'");
    target.mLoginFormView = Utils.findRequiredView(source, R.id.login_form, "field 'mLoginFormView'");
    view = Utils.findRequiredView(source, R.id.sign_in_button, "method 'attemptLogin'");
    // Kept so that unbind can remove the click listener.
    view2131296469 = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so repeated taps do
    // not start several logins at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.attemptLogin(p0);
      }
    });
  }

  @Override @CallSuper public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.usernameView = null;
    target.mPasswordView = null;
    target.mProgressView = null;
    target.mLoginFormView = null;

    view2131296469.setOnClickListener(null);
    view2131296469 = null;
  }
}
