/*
 * Shows a question with four radio-button answers and a free-text field, and passes each answer to
 * the hosting QuestionsActivity as a string. The first three buttons send "1", "2" or "3". The
 * fourth button, or typing while no button or the fourth is checked, sends "4-" followed by the
 * typed text. In edit mode the stored answer string is read from the report through ReportHelper
 * and turned back into a checked button and, for the fourth answer, the text after the prefix.
 */
package com.talsarel.mpalliative.activities.questions;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.AnswerOptions;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.ReportHelper;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class QuestionRelationshipFragment extends BaseQuestionFragment {

    private static final String TAG = "QuestionRelationShip";

    @BindView(R.id.tv_question_title)
    TextView questionTitle;
    @BindView(R.id.tv_question_text)
    TextView questionText;
    @BindView(R.id.tv_answer_0)
    RadioButton answer0;
    @BindView(R.id.tv_answer_1)
    RadioButton answer1;
    @BindView(R.id.tv_answer_2)
    RadioButton answer2;
    @BindView(R.id.tv_answer_3)
    RadioButton answer3;
    @BindView(R.id.free_text)
    TextInputEditText freeText;
    @BindView(R.id.options)
    RadioGroup options;

    /**
     * Puts the question, the report only when it is non-null, and the edit flag into the
     * fragment's arguments under the shared bundle keys.
     */
    public static QuestionRelationshipFragment newInstance(Question question, @Nullable Report report, @Nullable boolean editReport) {
        Bundle b = new Bundle();
        b.putParcelable(ApplicationConstants.BundleKeys.EXTRA_QUESTION, question);
        if(report != null)
        b.putParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
        b.putBoolean(ApplicationConstants.BundleKeys.EXTRA_EDIT_REPORT, editReport);

        QuestionRelationshipFragment f = new QuestionRelationshipFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_relationship, container, false);
        ButterKnife.bind(this, v);

        // fillQuestion and fillQuestionWithReportData read the question and report fields, so
        // getQuestion and getReport run before them.
        getQuestion();
        fillQuestion();
        getReport();
        // The saved answer is restored before either listener is attached, so checking a button or
        // setting the text here does not send a score back to the activity.
        if (editMode ) {
            fillQuestionWithReportData();
        }
        // An edit to the free text records a "4-" answer unless one of the first three buttons is
        // checked.
        freeText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Free-text answers are stored as option "4" followed by the typed text
                if (options.getCheckedRadioButtonId() == -1 || answer3.isChecked())
                    ((QuestionsActivity) getActivity()).setQuestionScore(question, "4-" + freeText.getText().toString());
            }
        });
        // Example: checking answer1 sends "2", and checking answer3 while the field holds "abc"
        // sends "4-abc".
        options.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Any change of selection clears an error shown on the free-text field.
                freeText.setError(null);
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // An id of -1 means no button is checked, and nothing is sent then. The id is
                // looked up in the activity's view tree.
                if (selectedId != -1 && getActivity().findViewById(selectedId) instanceof RadioButton) {
                    int answerId = getActivity().findViewById(selectedId).getId();
                    String answer;
                    // The fourth button and any other checked view fall through to the free-text
                    // answer.
                    if (answerId == answer0.getId())
                        answer = "1";
                    else if (answerId == answer1.getId())
                        answer = "2";
                    else if (answerId == answer2.getId())
                        answer = "3";
                    else
                        answer = "4-" + freeText.getText().toString();
                    Log.d(TAG, "Answer is :" + answer);
                    ((QuestionsActivity) getActivity()).setQuestionScore(question, answer);
                }
            }
        });
        return v;
    }

    /**
     * The scores "1" to "3" check the matching button. Any other non-empty score checks the fourth
     * button and fills the field from character 2 onward, so "4-abc" restores "abc". A null or
     * empty score leaves everything unchecked.
     */
    private void fillQuestionWithReportData() {
        new ReportHelper(getContext());
        String score = ReportHelper.getQuestionStringScore(question, report);
        if(score != null && !TextUtils.isEmpty(score)) {
            if (score.equals("1"))
                answer0.setChecked(true);
            else if (score.equals("2"))
                answer1.setChecked(true);
            else if (score.equals("3"))
                answer2.setChecked(true);
            else {
                answer3.setChecked(true);
                // Strip the "4-" prefix to get the free text
                freeText.setText(score.substring(2, score.length()));
            }
        }
    }

    /**
     * Reads options 0 to 3 by index, so the question must have at least four options or get
     * throws.
     */
    public void fillQuestion(){
        questionTitle.setText(question.getId());
        questionText.setText(question.getQuestion());
        List<AnswerOptions> options = question.getOptions();
        answer0.setText(options.get(0).getOption());
        answer1.setText(options.get(1).getOption());
        answer2.setText(options.get(2).getOption());
        answer3.setText(options.get(3).getOption());
    }
}
