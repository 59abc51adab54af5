/*
 * Finds the question_info ImageView in a given root and stores it in
 * BaseQuestionFragment.questionInfo; unbind nulls it and rejects a second call with
 * IllegalStateException.
 */
package com.talsarel.mpalliative.activities.questions;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class BaseQuestionFragment_ViewBinding implements Unbinder {
  private BaseQuestionFragment target;

  @UiThread public BaseQuestionFragment_ViewBinding(BaseQuestionFragment target, View source) {
    this.target = target;

    // Required lookup: a missing id or a view that is not an ImageView fails with an error that
    // names the field.
    target.questionInfo = Utils.findRequiredViewAsType(source, R.id.question_info, "field 'questionInfo'", ImageView.class);
  }

  @Override @CallSuper public void unbind() {
    BaseQuestionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionInfo = null;
  }
}
