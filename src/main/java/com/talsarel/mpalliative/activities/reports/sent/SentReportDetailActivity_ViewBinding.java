/*
 * Connects SentReportDetailActivity's view fields to the views in its layout and later disconnects
 * them. The constructor looks up the date view and the eight score bars by id, and unbind sets
 * those fields back to null. An instance binds exactly one target and can be unbound once.
 */
package com.talsarel.mpalliative.activities.reports.sent;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.view.ScoreProgress;

public class SentReportDetailActivity_ViewBinding implements Unbinder {
  private SentReportDetailActivity target;

  @UiThread
  public SentReportDetailActivity_ViewBinding(SentReportDetailActivity target) {
    // The activity's whole window, its decor view, is used as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SentReportDetailActivity_ViewBinding(SentReportDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view has a different type. A
    // layout change therefore fails as soon as the screen is bound, not later on first use.
    target.sentDate = Utils.findRequiredViewAsType(source, R.id.date_sent, "field 'sentDate'", TextView.class);
    target.progress1 = Utils.findRequiredViewAsType(source, R.id.score_question1, "field 'progress1'", ScoreProgress.class);
    target.progress2 = Utils.findRequiredViewAsType(source, R.id.score_question2, "field 'progress2'", ScoreProgress.class);
    target.progress3 = Utils.findRequiredViewAsType(source, R.id.score_question3, "field 'progress3'", ScoreProgress.class);
    target.progress4 = Utils.findRequiredViewAsType(source, R.id.score_question4, "field 'progress4'", ScoreProgress.class);
    target.progress5 = Utils.findRequiredViewAsType(source, R.id.score_question5, "field 'progress5'", ScoreProgress.class);
    target.progress6 = Utils.findRequiredViewAsType(source, R.id.score_question6, "field 'progress6'", ScoreProgress.class);
    target.progress7 = Utils.findRequiredViewAsType(source, R.id.score_question7, "field 'progress7'", ScoreProgress.class);
    target.progress8 = Utils.findRequiredViewAsType(source, R.id.score_question8, "field 'progress8'", ScoreProgress.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SentReportDetailActivity target = this.target;
    // The target is cleared before the fields, so a second unbind fails here instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the activity from holding on to its views after unbinding.
    target.sentDate = null;
    target.progress1 = null;
    target.progress2 = null;
    target.progress3 = null;
    target.progress4 = null;
    target.progress5 = null;
    target.progress6 = null;
    target.progress7 = null;
    target.progress8 = null;
  }
}
