/*
 * Shows a question with six answer labels along an IndicatorSeekBar and a "too difficult"
 * checkbox, and passes the answer to updateReport. Touching or moving the bar reports the bar's
 * progress and unchecks the box. Checking the box reports 6 and hides the thumb, and unchecking it
 * reports null. The thumb stays transparent until a score is chosen, either by the user or by the
 * report restored in edit mode.
 */
package com.talsarel.mpalliative.activities.questions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.AnswerOptions;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.ReportHelper;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public class QuestionSeekbarFragment extends BaseQuestionFragment {

    @BindView(R.id.tv_question_title)
    TextView questionTitle;
    @BindView(R.id.tv_question_text)
    TextView questionText;
    @BindView(R.id.tv_answer_0)
    TextView answer0;
    @BindView(R.id.tv_answer_1)
    TextView answer1;
    @BindView(R.id.tv_answer_2)
    TextView answer2;
    @BindView(R.id.tv_answer_3)
    TextView answer3;
    @BindView(R.id.tv_answer_4)
    TextView answer4;
    @BindView(R.id.tv_answer_5)
    TextView answer5;

    @BindView(R.id.question_score)
    IndicatorSeekBar score;

    @BindView(R.id.chk_too_difficult)
    CheckBox tooDifficult;

    /**
     * Puts the question, the report only when non-null, and the edit flag into the fragment's
     * arguments.
     */
    public static QuestionSeekbarFragment newInstance(Question question, @Nullable Report report, @Nullable boolean editReport) {
        Bundle b = new Bundle();
        b.putParcelable(ApplicationConstants.BundleKeys.EXTRA_QUESTION, question);
        if(report != null)
        b.putParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT, report);
        b.putBoolean(ApplicationConstants.BundleKeys.EXTRA_EDIT_REPORT, editReport);

        QuestionSeekbarFragment f = new QuestionSeekbarFragment();
        f.setArguments(b);
        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup v = (ViewGroup) inflater.inflate(R.layout.fragment_question_seekbar, container, false);
        ButterKnife.bind(this, v);
        getQuestion();
        fillQuestion();
        getReport();

        // A tap on the bar counts as choosing its current value: the thumb becomes visible, the
        // box is cleared and the progress is reported.
        score.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                score.thumbColor(getResources().getColor(R.color.colorPrimary));
                tooDifficult.setChecked(false);
                updateReport(score.getProgress());
            }
        });

        score.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // The box is cleared before the progress is reported, so the null its listener
                // reports comes first and the progress is the last value passed to updateReport.
                tooDifficult.setChecked(false);
                updateReport(score.getProgress());
                score.thumbColor(getResources().getColor(R.color.colorPrimary));
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {

            }
        });

        // Example: checking the box reports 6 and hides the thumb; unchecking it afterwards
        // reports null.
        tooDifficult.setOnCheckedChangeListener((compoundButton, checked) -> {
            if(checked) {
                // Hide the thumb; score 6 marks the question as too difficult
                score.thumbColor(getResources().getColor(android.R.color.transparent));
                updateReport(6);
            }else
                updateReport(null);
        });

        // The listeners are already attached at this point, so restoring a too-difficult answer
        // through setChecked runs the checkbox listener and reports 6 again.
        if(editMode)
            fillQuestionWithReportData();
        else
            score.thumbColor(getResources().getColor(android.R.color.transparent));

        configureQuestionAdviceButton();
        return v;
    }

    /**
     * A stored score below 6 moves the bar to that value, so 3 sets progress 3. A score of 6 or
     * more checks the box instead. No stored score keeps the thumb hidden.
     */
    private void fillQuestionWithReportData() {
        new ReportHelper(getContext());
        Integer questionScore = ReportHelper.getQuestionScore(question, report);
        if(questionScore != null) {
            if (questionScore < 6)
                score.setProgress(questionScore);
            else
                tooDifficult.setChecked(true);
        }else{
            score.thumbColor(getResources().getColor(android.R.color.transparent));
        }
    }

    /**
     * Reads options 0 to 5 by index, so the question must have at least six options.
     */
    public void fillQuestion(){
        questionTitle.setText(question.getId());
        questionText.setText(question.getQuestion());
        List<AnswerOptions> options = question.getOptions();
        answer0.setText(options.get(0).getOption());
        answer1.setText(options.get(1).getOption());
        answer2.setText(options.get(2).getOption());
        answer3.setText(options.get(3).getOption());
        answer4.setText(options.get(4).getOption());
        answer5.setText(options.get(5).getOption());
    }
}
