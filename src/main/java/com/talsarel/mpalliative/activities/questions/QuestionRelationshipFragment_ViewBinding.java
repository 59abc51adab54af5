/*
 * Binds the views of the relationship question layout to a QuestionRelationshipFragment and clears
 * them again. After the base binding runs, the constructor looks up by id the title and text
 * views, the four radio buttons, the free-text field and the radio group that holds the buttons.
 * unbind nulls those same eight fields before calling the base unbind.
 */
package com.talsarel.mpalliative.activities.questions;

import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;

public class QuestionRelationshipFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private QuestionRelationshipFragment target;

  @UiThread
  public QuestionRelationshipFragment_ViewBinding(QuestionRelationshipFragment target,
      View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws when the id is absent or the view has a different type, so the layout
    // must provide all eight views.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'questionTitle'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'questionText'", TextView.class);
    target.answer0 = Utils.findRequiredViewAsType(source, R.id.tv_answer_0, "field 'answer0'", RadioButton.class);
    target.answer1 = Utils.findRequiredViewAsType(source, R.id.tv_answer_1, "field 'answer1'", RadioButton.class);
    target.answer2 = Utils.findRequiredViewAsType(source, R.id.tv_answer_2, "field 'answer2'", RadioButton.class);
    target.answer3 = Utils.findRequiredViewAsType(source, R.id.tv_answer_3, "field 'answer3'", RadioButton.class);
    target.freeText = Utils.findRequiredViewAsType(source, R.id.free_text, "field 'freeText'", TextInputEditText.class);
    target.options = Utils.findRequiredViewAsType(source, R.id.options, "field 'options'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    QuestionRelationshipFragment target = this.target;
    // Since target is nulled just below, calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTitle = null;
    target.questionText = null;
    target.answer0 = null;
    target.answer1 = null;
    target.answer2 = null;
    target.answer3 = null;
    target.freeText = null;
    target.options = null;

    // The base unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
