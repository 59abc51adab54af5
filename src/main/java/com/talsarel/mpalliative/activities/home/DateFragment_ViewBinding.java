/*
 * Wires DateFragment's calendar, spinner and proceed button to the inflated layout, and later
 * undoes that wiring. The constructor looks up each view by id and fails if the layout lacks one.
 * It routes proceed clicks to onClickStartReport through a listener that drops rapid repeat
 * clicks. unbind clears the fragment's view fields and the listener, and may run only once.
 */
package com.talsarel.mpalliative.activities.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CalendarView;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class DateFragment_ViewBinding implements Unbinder {
  @UiThread
  public DateFragment_ViewBinding(final DateFragment target, View source) {
    super();
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", CalendarView.class);
    target.week = Utils.findRequiredViewAsType(source, R.id.week_spinner, "field 'week'", Spinner.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_proceed, "method 'onClickStartReport'");
    viewproceed = view;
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
    DateFragment target = this.target;
    // A second unbind finds target already null and throws, so the clearing never runs twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.week = null;

    viewproceed.setOnClickListener(null);
    viewproceed = null;
  }

  private DateFragment target;

  /**
   * Kept so unbind can detach the click listener from the same button.
   */
  private View viewproceed;
}
