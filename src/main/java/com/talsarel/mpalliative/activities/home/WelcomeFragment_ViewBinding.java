/*
 * Routes taps on the welcome layout's proceed button to WelcomeFragment.startReport and removes
 * that routing on unbind. The button is required by id, and its listener ignores rapid repeat
 * clicks. A second unbind throws because the target was already cleared.
 */
package com.talsarel.mpalliative.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class WelcomeFragment_ViewBinding implements Unbinder {
  @UiThread
  public WelcomeFragment_ViewBinding(final WelcomeFragment target, View source) {
    super();
    View view;
    view = Utils.findRequiredView(source, R.id.btn_proceed, "method 'startReport'");
    // Kept so unbind can remove the listener from the same view.
    viewproceed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startReport();
      }
    });
    this.target = target;
  }

  @CallSuper
  @Override
  public void unbind() {
    WelcomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    viewproceed.setOnClickListener(null);
    viewproceed = null;
  }

  private WelcomeFragment target;

  private View viewproceed;
}
