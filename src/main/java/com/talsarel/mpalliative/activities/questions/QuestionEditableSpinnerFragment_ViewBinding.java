/*
 * Binds the views of the editable-spinner question layout to the fields of a
 * QuestionEditableSpinnerFragment, and clears them again. The constructor lets the base binding
 * run first. It then looks up the title, text, constraint layout and three EditSpinner views by id
 * in the given root view. unbind undoes this in reverse order: it nulls these fields before
 * calling the base unbind.
 */
package com.talsarel.mpalliative.activities.questions;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.reginald.editspinner.EditSpinner;
import com.talsarel.mpalliative.R;

public class QuestionEditableSpinnerFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private QuestionEditableSpinnerFragment target;

  @UiThread
  public QuestionEditableSpinnerFragment_ViewBinding(QuestionEditableSpinnerFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing from the view tree or the view has another type, so
    // the layout must contain all six views.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'questionTitle'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'questionText'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.spinner_layout, "field 'layout'", ConstraintLayout.class);
    target.spinner1 = Utils.findRequiredViewAsType(source, R.id.edit_spinner1, "field 'spinner1'", EditSpinner.class);
    target.spinner2 = Utils.findRequiredViewAsType(source, R.id.edit_spinner2, "field 'spinner2'", EditSpinner.class);
    target.spinner3 = Utils.findRequiredViewAsType(source, R.id.edit_spinner3, "field 'spinner3'", EditSpinner.class);
  }

  @Override
  public void unbind() {
    QuestionEditableSpinnerFragment target = this.target;
    // Clearing target makes a second unbind call fail here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
    target.questionText = null;
    target.layout = null;
    target.spinner1 = null;
    target.spinner2 = null;
    target.spinner3 = null;

    super.unbind();
  }
}
