/*
 * Fills a question page's title, text and nine spinner fields from its root view, on top of what
 * the base binding sets, and empties them again on unbind. The target kept here marks the binding
 * as live. Both the constructor and unbind call into the base class, so the base part shares the
 * same lifecycle.
 */
package com.talsarel.mpalliative.activities.questions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

/**
 * Binds the views of QuestionSpinnerFragment after the base binding. The layout must hold the
 * title, the text and all nine spinners, or construction throws.
 */
public class QuestionSpinnerFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private QuestionSpinnerFragment target;

  @UiThread
  public QuestionSpinnerFragment_ViewBinding(QuestionSpinnerFragment target, View source) {
    // Base fields are bound before this class's own.
    super(target, source);

    // This reference is kept apart from the base class's own, so this class's unbind can detect a
    // second call before it touches any field.
    this.target = target;

    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'questionTitle'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'questionText'", TextView.class);
    // The spinners map in order, spinner_0 to spinner0 through spinner_8 to spinner8. Each lookup
    // throws, with the quoted field name in its message, if the id is missing or is not a Spinner.
    target.spinner0 = Utils.findRequiredViewAsType(source, R.id.spinner_0, "field 'spinner0'", Spinner.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.spinner_1, "field 'spinner1'", Spinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.spinner_2, "field 'spinner2'", Spinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.spinner_3, "field 'spinner3'", Spinner.class);
    target.spinner4 = Utils.findRequiredViewAsType(source, R.id.spinner_4, "field 'spinner4'", Spinner.class);
    target.spinner5 = Utils.findRequiredViewAsType(source, R.id.spinner_5, "field 'spinner5'", Spinner.class);
    target.spinner6 = Utils.findRequiredViewAsType(source, R.id.spinner_6, "field 'spinner6'", Spinner.class);
    target.spinner7 = Utils.findRequiredViewAsType(source, R.id.spinner_7, "field 'spinner7'", Spinner.class);
    target.spinner8 = Utils.findRequiredViewAsType(source, R.id.spinner_8, "field 'spinner8'", Spinner.class);
  }

  @Override
  public void unbind() {
    QuestionSpinnerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind throws here before reaching the base unbind.
    this.target = null;

    target.questionTitle = null;
    target.questionText = null;
    target.spinner0 = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;
    target.spinner4 = null;
    target.spinner5 = null;
    target.spinner6 = null;
    target.spinner7 = null;
    target.spinner8 = null;

    // Base fields are released last, the reverse of the binding order.
    super.unbind();
  }
}
