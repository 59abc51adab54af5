/*
 * Binds WebviewFragment's web view and start button to its layout and routes button taps to
 * onClickStartReport. The start button is looked up once and serves both as the startReport field
 * and as the click source. unbind nulls both fields and removes the listener, and it throws if
 * called again.
 */
package com.talsarel.mpalliative.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class WebviewFragment_ViewBinding implements Unbinder {
  @UiThread
  public WebviewFragment_ViewBinding(final WebviewFragment target, View source) {
    super();
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    View view;
    // One lookup covers both the field and the handler; castView then requires the view to be a
    // Button.
    view = Utils.findRequiredView(source, R.id.start_report, "field 'startReport' and method 'onClickStartReport'");
    target.startReport = Utils.castView(view, R.id.start_report, "field 'startReport'", Button.class);
    viewstartReport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickStartReport();
      }
    });
    this.target = target;
  }

  @CallSuper
  @Override
  public void unbind() {
    WebviewFragment target = this.target;
    // A repeated unbind sees the already cleared target and stops here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.startReport = null;

    viewstartReport.setOnClickListener(null);
    viewstartReport = null;
  }

  private WebviewFragment target;

  /**
   * Kept so unbind can remove the listener from the same button.
   */
  private View viewstartReport;
}
