/*
 * Shows a question whose options each get their own spinner, using at most nine spinners, and
 * passes each selection to the hosting QuestionsActivity. Spinner i is given a
 * QuestionSpinnerAdapter over option i. Position 0 is a blank placeholder, so choosing position p
 * sends score p - 1 for that option and writes the score into the closed view. In edit mode the
 * stored scores are read back from the report and turned into positions with the reverse offset.
 */
package com.talsarel.mpalliative.activities.questions;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.AnswerOptions;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.ReportHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class QuestionSpinnerFragment extends BaseQuestionFragment {

    @BindView(R.id.tv_question_title)
    TextView questionTitle;
    @BindView(R.id.tv_question_text)
    TextView questionText;
    @BindView(R.id.spinner_0)
    Spinner spinner0;
    @BindView(R.id.spinner_1)
    Spinner spinner1;
    @BindView(R.id.spinner_2)
    Spinner spinner2;
    @BindView(R.id.spinner_3)
    Spinner spinner3;
    @BindView(R.id.spinner_4)
    Spinner spinner4;
    @BindView(R.id.spinner_5)
    Spinner spinner5;
    @BindView(R.id.spinner_6)
    Spinner spinner6;
    @BindView(R.id.spinner_7)
    Spinner spinner7;
    @BindView(R.id.spinner_8)
    Spinner spinner8;

    /**
     * Holds the nine bound spinners in option order, so index i serves option i.
     */
    List<Spinner> spinners = new ArrayList<>();

    /**
     * Puts the question, the report only when non-null, and the edit flag into the fragment's
     * arguments.
     */
    public static QuestionSpinnerFragment newInstance(Question question, @Nullable Report report, boolean editMode) {
        Bundle b = new Bundle();
        b.putParcelable(ApplicationConstants.BundleKeys.EXTRA_QUESTION, question);
        if(report != null)
        b.putParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
        b.putBoolean(ApplicationConstants.BundleKeys.EXTRA_EDIT_REPORT, editMode);

        QuestionSpinnerFragment f = new QuestionSpinnerFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_question_spinner, container, false);
        ButterKnife.bind(this, v);

        // The list must be filled before fillQuestion, which looks spinners up by option index. A
        // recreated view refills it with its own spinners.
        spinners.clear();
        spinners.add(spinner0);
        spinners.add(spinner1);
        spinners.add(spinner2);
        spinners.add(spinner3);
        spinners.add(spinner4);
        spinners.add(spinner5);
        spinners.add(spinner6);
        spinners.add(spinner7);
        spinners.add(spinner8);

        // fillQuestion needs the question loaded and the spinners list filled. The report is read
        // afterwards, before the edit-mode restore that uses it.
        getQuestion();
        fillQuestion();
        getReport();

        // Runs after fillQuestion so every spinner already has its adapter when setSelection is
        // called.
        if(editMode)
            fillQuestionWithReportData();

        configureQuestionAdviceButton();

        return v;
    }

    private void fillQuestionWithReportData() {
        // Edit mode reads options 0 to 8; setScore skips those the question does not have.
        setScore(spinner0, 0);
        setScore(spinner1, 1);
        setScore(spinner2, 2);
        setScore(spinner3, 3);
        setScore(spinner4, 4);
        setScore(spinner5, 5);
        setScore(spinner6, 6);
        setScore(spinner7, 7);
        setScore(spinner8, 8);
    }

    /**
     * Positions past the option count return early, so a question with four options leaves
     * spinners 4 to 8 untouched.
     */
    private void setScore(Spinner optionSpinner, int optionPosition) {
        if (optionPosition >= question.getOptions().size())
            return;
        Integer score = ReportHelper.getQuestionSpinnerScore(question, question.getOptions().get(optionPosition), report);
        // A missing score leaves the spinner on the blank placeholder. Example: a stored score of
        // 2 selects position 3.
        if(score != null) {
            // Entry 0 is the blank placeholder, so score s was picked at position s + 1.
            optionSpinner.setSelection(score + 1);
        }
    }

    public void fillQuestion() {
        questionTitle.setText(question.getId());
        questionText.setText(question.getQuestion());
        // Builds one spinner per option. More than nine options would make spinners.get throw,
        // since the list holds nine entries.
        for (int i = 0 ; i <= question.getOptions().size() - 1; i++) {
            buildSpinner(question.getOptions().get(i), i);
        }
    }

    private void buildSpinner(AnswerOptions option, int position) {
        QuestionSpinnerAdapter adapter = new QuestionSpinnerAdapter(option, getActivity());
        Spinner spinner = spinners.get(position);
        spinner.setAdapter(adapter);
        // Each spinner starts on the blank placeholder before its listener is attached.
        spinner.setSelection(0, false);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Selections that arrive without a row view are ignored.
                if (view != null) {
                    // Entry 0 is the blank placeholder, so the score is one below the position
                    int score = i - 1;
                    // Example: position 3 sends score 2. Position 0 sends -1, which is sent but
                    // not shown.
                    Log.d("SPINNER", "Sending score: " + score);
                    ((QuestionsActivity)getActivity()).setSpinnerQuestionScore(question, question.getOptions().get(position), score);
                    TextView sppinerTextView = (TextView) view.findViewById(R.id.question_score);
                    // The placeholder's score of -1 is not written into the label.
                    if(sppinerTextView!= null && score > -1)
                        sppinerTextView.setText("" + score);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }
}
