/*
 * Shared base for question pages. Subclasses call getQuestion and getReport to pull the question,
 * the optional report and the edit flag from the fragment arguments, then implement fillQuestion
 * to populate their own views. configureQuestionAdviceButton opens the question's HTML in
 * WebviewActivity, and updateReport forwards a score to the host activity, which must be a
 * QuestionsActivity.
 */
package com.talsarel.mpalliative.activities.questions;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import butterknife.BindView;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;

public abstract class BaseQuestionFragment extends Fragment {

  @BindView(R.id.question_info) ImageView questionInfo;
  public boolean editMode;
  public Question question;
  public Report report;

  public abstract void fillQuestion();

  protected void configureQuestionAdviceButton() {
    // question is read when the click happens, so getQuestion must have run before the first tap.
    questionInfo.setOnClickListener(view -> startActivity(
        WebviewActivity.from(getActivity(), question.getHtml())));
  }

  public void getReport() {
    Bundle args = getArguments();

    if (args != null) {
      // report is replaced only when the arguments carry one; editMode defaults to false when the
      // key is absent.
      if (args.getParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT) != null) {
        report = args.getParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT);
      }
      editMode = args.getBoolean(ApplicationConstants.BundleKeys.EXTRA_EDIT_REPORT, false);
    }
  }

  public void getQuestion() {
    Bundle args = getArguments();

    if (args != null) {
      question = args.getParcelable(ApplicationConstants.BundleKeys.EXTRA_QUESTION);
    }
  }

  public void updateReport(Integer score) {
    // The cast throws ClassCastException if this fragment is hosted by any other activity.
    QuestionsActivity questionsActivity = (QuestionsActivity) getActivity();
    questionsActivity.setQuestionScore(question, score);
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // The question goes into the saved state, but getQuestion reads only the arguments, never this
    // bundle.
    outState.putParcelable(ApplicationConstants.BundleKeys.EXTRA_QUESTION, question);
  }
}
