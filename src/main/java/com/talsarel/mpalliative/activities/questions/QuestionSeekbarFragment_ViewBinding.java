/*
 * Binds the views of the seek-bar question layout to a QuestionSeekbarFragment and clears them
 * again. After the base binding, the constructor looks up by id the title and text views, the six
 * answer labels, the IndicatorSeekBar and the too-difficult checkbox. unbind nulls the same ten
 * fields, then calls the base unbind.
 */
package com.talsarel.mpalliative.activities.questions;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.talsarel.mpalliative.R;
import com.warkiz.widget.IndicatorSeekBar;

public class QuestionSeekbarFragment_ViewBinding extends BaseQuestionFragment_ViewBinding {
  private QuestionSeekbarFragment target;

  @UiThread
  public QuestionSeekbarFragment_ViewBinding(QuestionSeekbarFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout needs
    // all ten views.
    target.questionTitle = Utils.findRequiredViewAsType(source, R.id.tv_question_title, "field 'questionTitle'", TextView.class);
    target.questionText = Utils.findRequiredViewAsType(source, R.id.tv_question_text, "field 'questionText'", TextView.class);
    target.answer0 = Utils.findRequiredViewAsType(source, R.id.tv_answer_0, "field 'answer0'", TextView.class);
    target.answer1 = Utils.findRequiredViewAsType(source, R.id.tv_answer_1, "field 'answer1'", TextView.class);
    target.answer2 = Utils.findRequiredViewAsType(source, R.id.tv_answer_2, "field 'answer2'", TextView.class);
    target.answer3 = Utils.findRequiredViewAsType(source, R.id.tv_answer_3, "field 'answer3'", TextView.class);
    target.answer4 = Utils.findRequiredViewAsType(source, R.id.tv_answer_4, "field 'answer4'", TextView.class);
    target.answer5 = Utils.findRequiredViewAsType(source, R.id.tv_answer_5, "field 'answer5'", TextView.class);
    target.score = Utils.findRequiredViewAsType(source, R.id.question_score, "field 'score'", IndicatorSeekBar.class);
    target.tooDifficult = Utils.findRequiredViewAsType(source, R.id.chk_too_difficult, "field 'tooDifficult'", CheckBox.class);
  }

  @Override
  public void unbind() {
    QuestionSeekbarFragment target = this.target;
    // target is nulled right after this check, so a repeated unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.questionTitle = null;
    target.questionText = null;
    target.answer0 = null;
    target.answer1 = null;
    target.answer2 = null;
    target.answer3 = null;
    target.answer4 = null;
    target.answer5 = null;
    target.score = null;
    target.tooDifficult = null;

    super.unbind();
  }
}
