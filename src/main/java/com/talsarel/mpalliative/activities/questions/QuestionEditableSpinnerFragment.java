/*
 * Shows one question with three editable drop-down fields, each holding an answer as "<score> -
 * <text>". newInstance packs the question, an optional report and the edit flag into the
 * arguments; onCreateView binds the views, reads the arguments back, fills the title, text and
 * adapters, and in edit mode prefills the fields from the report. Each field reports to the host
 * QuestionsActivity under its own key, from "question2b1Text" to "question2b3Text". Typed text is
 * parsed in afterTextChanged, while a drop-down pick sends the list position as the score. The
 * addtionalSymptomText fields carry each field's text from the moment its list opens until the
 * pick.
 */
package com.talsarel.mpalliative.activities.questions;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.reginald.editspinner.EditSpinner;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.ReportHelper;

import org.jetbrains.annotations.Nullable;

public class QuestionEditableSpinnerFragment extends BaseQuestionFragment {
  @BindView(R.id.tv_question_title) TextView questionTitle;
  @BindView(R.id.spinner_layout) ConstraintLayout layout;
  @BindView(R.id.tv_question_text) TextView questionText;
  @BindView(R.id.edit_spinner1) EditSpinner spinner1;
  @BindView(R.id.edit_spinner2) EditSpinner spinner2;
  @BindView(R.id.edit_spinner3) EditSpinner spinner3;
  /**
   * Set by spinner1's on-show listener and read, then trimmed, by its item-click listener; it
   * stays null until that list has been opened once.
   */
  public String addtionalSymptomText1;
  public String addtionalSymptomText2;
  public String addtionalSymptomText3;

  public static QuestionEditableSpinnerFragment newInstance(Question question,
      @Nullable Report report, boolean edition) {
    Bundle bundle = new Bundle();
    bundle.putParcelable(ApplicationConstants.BundleKeys.EXTRA_QUESTION, question);
    // A null report is left out, so getReport leaves report unchanged and the prefill helpers
    // receive whatever it held.
    if (report != null) {
      bundle.putParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
    }
    bundle.putBoolean(ApplicationConstants.BundleKeys.EXTRA_EDIT_REPORT, edition);
    QuestionEditableSpinnerFragment fragmentSpinner = new QuestionEditableSpinnerFragment();
    fragmentSpinner.setArguments(bundle);
    return fragmentSpinner;
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putParcelable(ApplicationConstants.BundleKeys.EXTRA_QUESTION, question);
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
    ViewGroup rootView =
        (ViewGroup) inflater.inflate(R.layout.fragment_question_editable_spinner, container, false);
    ButterKnife.bind(this, rootView);
    // Order matters: fillQuestion reads question, and the editMode check needs getReport to have
    // run.
    getQuestion();
    getReport();
    fillQuestion();
    if (editMode) {
      // Runs after fillQuestion so the watchers are attached; each setText below also passes
      // through them and is reported to the activity.
      fillQuestionWithReportData();
    }
    configureQuestionAdviceButton();
    return rootView;
  }

  private void fillQuestionWithReportData() {
    // Indexes 0, 1 and 2 map to spinner1, spinner2 and spinner3. A null score leaves that field
    // empty; for example, score 3 with text "Nausea" gives "3 - Nausea", and a null text gives "3
    // - ".
    Integer score = ReportHelper.getQuestionEditableSpinnerScore(0, report);

    if (score != null) {
      String text = ReportHelper.getQuestionEditableSpinnerText(0, report);
      text = text != null ? text : "";
      String textToSet = score + " - " + text;
      spinner1.setText(textToSet);
    }

    score = ReportHelper.getQuestionEditableSpinnerScore(1, report);

    if (score != null) {
      String text = ReportHelper.getQuestionEditableSpinnerText(1, report);
      text = text != null ? text : "";
      String textToSet = score + " - " + text;
      spinner2.setText(textToSet);
    }

    score = ReportHelper.getQuestionEditableSpinnerScore(2, report);

    if (score != null) {
      String text = ReportHelper.getQuestionEditableSpinnerText(2, report);
      text = text != null ? text : "";
      String textToSet = score + " - " + text;
      spinner3.setText(textToSet);
    }
  }

  @Override public void fillQuestion() {
    questionTitle.setText(question.getId());
    questionText.setText(question.getQuestion());
    initializeSpinners();
  }

  private void initializeSpinners() {
    // All three fields share one adapter over question2_generic_answers, and the position of a
    // picked entry is used as its score.
    ArrayAdapter<CharSequence> adapter = new ArrayAdapter<>(getActivity(),
        android.R.layout.simple_spinner_dropdown_item,
        getResources().getStringArray(R.array.question2_generic_answers));

    spinner1.setAdapter(adapter);

    spinner1.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        // Only text longer than four characters whose first character is a digit is reported. For
        // example, "2 - Pain" yields score 2 and the text from index 4, "Pain"; shorter or
        // non-numeric text is ignored.
        if (!TextUtils.isEmpty(editable.toString())
            && editable.toString().length() > 4
            && isNumeric(editable.toString().substring(0, 1))) {
          String questionText = editable.toString().substring(4, editable.toString().length());
          int score = Integer.valueOf(editable.toString().substring(0, 1));
          Log.d("SPINNER", "Score: " + score);
          QuestionsActivity questionsActivity = (QuestionsActivity) getActivity();
          questionsActivity.setEditableQuestionScore("question2b1Text", questionText, score);
        }
      }
    });

    spinner1.setOnItemClickListener((parent, view, position, id) -> {
      // The field becomes "position - text", which also fires the watcher above. The captured text
      // then loses a one-character score prefix before sending; for example, a capture of "1 -
      // Pain" with position 3 shows "3 - Pain" and sends "Pain" with score 3.
      setSpinnerText(addtionalSymptomText1, spinner1, position);

      if (addtionalSymptomText1.startsWith(" - ", 1)) {
        addtionalSymptomText1 =
            addtionalSymptomText1.substring(4, addtionalSymptomText1.length());
      }

      QuestionsActivity questionsActivity = (QuestionsActivity) getActivity();
      questionsActivity.setEditableQuestionScore("question2b1Text", addtionalSymptomText1, position);
      // The picked item replaces the text, so the soft keyboard opened for typing is closed.
      hideKeyboard(spinner1);
    });

    spinner1.setOnShowListener(() -> {
      // Captures the current text before a pick replaces it, so the item-click listener can keep
      // the user's description.
      addtionalSymptomText1 = spinner1.getText().toString();
    });

    spinner2.setAdapter(adapter);

    // Same parsing as spinner1's watcher, reported under "question2b2Text".
    spinner2.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString())
            && editable.toString().length() > 4
            && isNumeric(editable.toString().substring(0, 1))) {
          String questionText = editable.toString().substring(4, editable.toString().length());
          int score = Integer.valueOf(editable.toString().substring(0, 1));
          QuestionsActivity questionsActivity = (QuestionsActivity) getActivity();
          questionsActivity.setEditableQuestionScore("question2b2Text", questionText, score);
        }
      }
    });

    // Same flow as spinner1's pick handler, using addtionalSymptomText2 and "question2b2Text".
    spinner2.setOnItemClickListener((parent, view, position, id) -> {
      setSpinnerText(addtionalSymptomText2, spinner2, position);

      if (addtionalSymptomText2.startsWith(" - ", 1)) {
        addtionalSymptomText2 =
            addtionalSymptomText2.substring(4, addtionalSymptomText2.length());
      }

      QuestionsActivity questionsActivity = (QuestionsActivity) getActivity();
      questionsActivity.setEditableQuestionScore("question2b2Text", addtionalSymptomText2, position);
      hideKeyboard(spinner2);
    });

    spinner2.setOnShowListener(() -> {
      addtionalSymptomText2 = spinner2.getText().toString();
    });

    spinner3.setAdapter(adapter);

    // Same parsing as spinner1's watcher, reported under "question2b3Text".
    spinner3.addTextChangedListener(new TextWatcher() {
      @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

      }

      @Override public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(editable.toString())
            && editable.toString().length() > 4
            && isNumeric(editable.toString().substring(0, 1))) {
          String questionText = editable.toString().substring(4, editable.toString().length());
          int score = Integer.valueOf(editable.toString().substring(0, 1));
          QuestionsActivity questionsActivity = (QuestionsActivity) getActivity();
          questionsActivity.setEditableQuestionScore("question2b3Text", questionText, score);
        }
      }
    });

    // Same flow as spinner1's pick handler, using addtionalSymptomText3 and "question2b3Text".
    spinner3.setOnItemClickListener((parent, view, position, id) -> {
      setSpinnerText(addtionalSymptomText3, spinner3, position);

      if (addtionalSymptomText3.startsWith(" - ", 1)) {
        addtionalSymptomText3 =
            addtionalSymptomText3.substring(4, addtionalSymptomText3.length());
      }

      QuestionsActivity questionsActivity = (QuestionsActivity) getActivity();
      questionsActivity.setEditableQuestionScore("question2b3Text", addtionalSymptomText3, position);
      hideKeyboard(spinner3);
    });

    spinner3.setOnShowListener(() -> {
      addtionalSymptomText3 = spinner3.getText().toString();
    });
  }

  private void hideKeyboard(EditSpinner view) {
    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
  }

  private void setSpinnerText(String value, EditSpinner spinner, int position) {
    // startsWith(" - ", 1) matches a one-character prefix such as "4 - ". With position 2, "4 -
    // Cough" becomes "2 - Cough", and plain "Cough" also becomes "2 - Cough".
    if (value.startsWith(" - ", 1)) {
      spinner.setText(position + " - " + value.substring(4,
          value.length()));
    } else {
      spinner.setText(position + " - " + value);
    }
  }

  public static boolean isNumeric(String str) {
    // The pattern must match the whole string. Callers pass a single character here, so in
    // practice only a digit passes, and a lone "-" fails.
    return str.matches("-?\\d+(\\.\\d+)?");  //match a number with optional '-' and decimal.
  }
}
