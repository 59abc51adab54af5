/*
 * Finds ProfileFragment's userName text view in a given root and routes clicks on the logout
 * button to doLogout through a debouncing listener. unbind nulls the field, removes the listener,
 * and throws if called twice. Only the constructor that takes a source view exists, so the caller
 * supplies the fragment's root.
 */
package com.talsarel.mpalliative.activities.profile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class ProfileFragment_ViewBinding implements Unbinder {
  private ProfileFragment target;

  private View view2131296301;

  @UiThread public ProfileFragment_ViewBinding(final ProfileFragment target, View source) {
    this.target = target;

    View view;
    target.userName = Utils.findRequiredViewAsType(source, R.id.username, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'doLogout'");
    // Kept so unbind can detach the click listener.
    view2131296301 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doLogout();
      }
    });
  }

  @Override @CallSuper public void unbind() {
    ProfileFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userName = null;

    view2131296301.setOnClickListener(null);
    view2131296301 = null;
  }
}
