/*
 * Connects SavedReportsFragment's progress, list and send_all fields to their views in the given
 * root and routes send_all clicks to sendAllComplete. unbind undoes both.
 */
package com.talsarel.mpalliative.activities.reports.saved;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class SavedReportsFragment_ViewBinding implements Unbinder {
  private SavedReportsFragment target;

  /**
   * Kept so that unbind can remove the click listener from the send_all view.
   */
  private View view2131296461;

  @UiThread
  public SavedReportsFragment_ViewBinding(final SavedReportsFragment target, View source) {
    this.target = target;

    View view;
    target.mProgressView = Utils.findRequiredView(source, R.id.send_progress, "field 'mProgressView'");
    target.mList = Utils.findRequiredView(source, R.id.saved_reports_list, "field 'mList'");
    view = Utils.findRequiredView(source, R.id.send_all, "field 'sendAll' and method 'sendAllComplete'");
    target.sendAll = view;
    view2131296461 = view;
    // The debouncing listener drops repeated clicks that come in quick succession and passes a
    // single one to sendAllComplete.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.sendAllComplete();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SavedReportsFragment target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressView = null;
    target.mList = null;
    target.sendAll = null;

    view2131296461.setOnClickListener(null);
    view2131296461 = null;
  }
}
