/*
 * Connects the four clickable views of GetStartedFragment's layout to its handlers and disconnects
 * them on unbind. Each view is found by id, which fails if the layout lacks it, and is kept in its
 * own field. Each also gets a listener that ignores rapid repeat clicks. unbind removes all four
 * listeners and throws if called a second time.
 */
package com.talsarel.mpalliative.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class GetStartedFragment_ViewBinding implements Unbinder {
  @UiThread
  public GetStartedFragment_ViewBinding(final GetStartedFragment target, View source) {
    super();
    View view;
    view = Utils.findRequiredView(source, R.id.btn_fill, "method 'fillNewReport'");
    viewfill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.fillNewReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit, "method 'editReports'");
    viewedit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.editReports();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_review, "method 'review'");
    viewreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.review();
      }
    });
    // clickTerms is the only handler declared with a View parameter, so the clicked view p0 is
    // passed through to it.
    view = Utils.findRequiredView(source, R.id.terms_and_conditions, "method 'clickTerms'");
    viewclickTerms = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickTerms(p0);
      }
    });
    this.target = target;
  }

  @CallSuper
  @Override
  public void unbind() {
    GetStartedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released, so a repeated unbind fails at the check
    // above.
    this.target = null;

    viewfill.setOnClickListener(null);
    viewfill = null;
    viewedit.setOnClickListener(null);
    viewedit = null;
    viewreview.setOnClickListener(null);
    viewreview = null;
    viewclickTerms.setOnClickListener(null);
    viewclickTerms = null;
  }

  private GetStartedFragment target;

  /**
   * One field per bound view lets unbind reach each listener without looking the view up again.
   */
  private View viewfill;

  private View viewedit;

  private View viewreview;

  private View viewclickTerms;
}
