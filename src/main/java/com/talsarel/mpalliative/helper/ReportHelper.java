/*
 * Maps answers from the questionnaire screens onto the numbered score and text fields of a Report,
 * reads those fields back for display, and copies a Report into a ReportRetrofit for sending.
 * Questions are matched by comparing their id, or a spinner option's text, with string resources,
 * so every method that takes a Question or AnswerOptions depends on the static context. A
 * ReportHelper must therefore be constructed before those methods are called, or the resource
 * lookup fails on a null context. The three editable 2b slots are addressed by name when written
 * and by position when read.
 */
package com.talsarel.mpalliative.helper;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.AnswerOptions;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.database.entity.ReportRetrofit;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ReportHelper {

    /**
     * Log tag used for the question 0 value printed by convertReport.
     */
    private static final String TAG = "ReportHelper";
    /**
     * Shared by all static methods; each new ReportHelper replaces it, so the last constructed
     * instance decides which resources are used.
     */
    private static Context context;

    /**
     * Only stores the context for the static helpers; construct once before any resource-based
     * lookup.
     */
    public ReportHelper(Context context) {
        ReportHelper.context = context;
    }


    /**
     * Stores the text and score of one editable 2b row, chosen by its name. Only "question2b1Text"
     * and "question2b2Text" are matched exactly; any other name, including a typo, writes slot 3.
     */
    public static void setEditableQuestionScore(String editableSpinner, String editableSpinnerText, int progressBarScoreValue, Report report) {
        if (editableSpinner.equals("question2b1Text")) {
            report.setQuestion2b1Text(editableSpinnerText);
            report.setQuestion2b1Score(progressBarScoreValue);
        } else if (editableSpinner.equals("question2b2Text")) {
            report.setQuestion2b2Text(editableSpinnerText);
            report.setQuestion2b2Score(progressBarScoreValue);
        } else {
            report.setQuestion2b3Text(editableSpinnerText);
            report.setQuestion2b3Score(progressBarScoreValue);
        }
    }

    /**
     * Writes value only when the question is the 2a spinner question; the selected option's text
     * is compared with each of the nine 2a option strings to pick the score field. An option
     * matching none of them, or any other question, leaves the report unchanged.
     */
    public static void setSpinnerQuestion(Question question, AnswerOptions answer, int value, Report report) {

        Resources res = context.getResources();

        // Each option check below is independent with no early exit, so an option equal to several
        // resource strings would set each matching field.
        if (question.getId().equals(res.getString(R.string.question2a_title))) {

            if (answer.getOption().equals(res.getString(R.string.question2a1))) {
                report.setQuestion2a1Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a2))) {
                report.setQuestion2a2Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a3))) {
                report.setQuestion2a3Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a4))) {
                report.setQuestion2a4Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a5))) {
                report.setQuestion2a5Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a6))) {
                report.setQuestion2a6Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a7))) {
                report.setQuestion2a7Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a8))) {
                report.setQuestion2a8Score(value);
            }
            if (answer.getOption().equals(res.getString(R.string.question2a9))) {
                report.setQuestion2a9Score(value);
            }
        }
    }

    /**
     * Only question 0 stores a String answer; any other question id leaves the report unchanged.
     */
    public static void setQuestionScore(Question question, String answer, Report report) {
        if (question.getId().equals(context.getResources().getString(R.string.question0_title))) {
            report.setQuestion0Score(answer);
        }
    }


    /**
     * Matches the question id against the title strings of questions 1 and 3 to 8 and also against
     * the nine 2a option strings, so a 2a item shown as its own question is stored in the same
     * field that setSpinnerQuestion uses. An unmatched id changes nothing.
     */
    public static void setQuestionScore(Question question, Integer value, Report report) {
        if (question.getId().equals(context.getResources().getString(R.string.question1_title))) {
            report.setQuestion1Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a1))) {
            report.setQuestion2a1Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a2))) {
            report.setQuestion2a2Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a3))) {
            report.setQuestion2a3Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a4))) {
            report.setQuestion2a4Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a5))) {
            report.setQuestion2a5Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a6))) {
            report.setQuestion2a6Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a7))) {
            report.setQuestion2a7Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a8))) {
            report.setQuestion2a8Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a9))) {
            report.setQuestion2a9Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question3_title))) {
            report.setQuestion3Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question4_title))) {
            report.setQuestion4Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question5_title))) {
            report.setQuestion5Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question6_title))) {
            report.setQuestion6Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question7_title))) {
            report.setQuestion7Score(value);
        }
        if (question.getId().equals(context.getResources().getString(R.string.question8_title))) {
            report.setQuestion8Score(value);
        }
    }

    /**
     * Read-side counterpart of setSpinnerQuestion: resolves the same question and option strings
     * to a 2a score getter. Returns 0, not null, when the question is not the 2a spinner question
     * or the option matches nothing.
     */
    public static Integer getQuestionSpinnerScore(Question question, AnswerOptions selectedItem, Report report) {

        Resources res = context.getResources();

        if (question.getId().equals(res.getString(R.string.question2a_title))) {

            if (selectedItem.getOption().equals(res.getString(R.string.question2a1))) {
                return report.getQuestion2a1Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a2))) {
                return report.getQuestion2a2Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a3))) {
                return report.getQuestion2a3Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a4))) {
                return report.getQuestion2a4Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a5))) {
                return report.getQuestion2a5Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a6))) {
                return report.getQuestion2a6Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a7))) {
                return report.getQuestion2a7Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a8))) {
                return report.getQuestion2a8Score();
            }
            if (selectedItem.getOption().equals(res.getString(R.string.question2a9))) {
                return report.getQuestion2a9Score();
            }
        }

        return 0;

    }

    /**
     * Reads the 2b text by list position: 0, 1 and 2 map to slots 1 to 3; any other position, such
     * as 3 or -1, yields an empty string.
     */
    public static String getQuestionEditableSpinnerText(int position, Report report) {
        switch (position) {
            case 0:
                return report.getQuestion2b1Text();
            case 1:
                return report.getQuestion2b2Text();
            case 2:
                return report.getQuestion2b3Text();
        }
        return "";
    }

    /**
     * Same position mapping as the text lookup above; positions outside 0 to 2 yield 0.
     */
    public static Integer getQuestionEditableSpinnerScore(int position, Report report) {
        switch (position) {
            case 0:
                return report.getQuestion2b1Score();
            case 1:
                return report.getQuestion2b2Score();
            case 2:
                return report.getQuestion2b3Score();
        }
        return 0;
    }

    /**
     * The question argument is not consulted; the result is always the question 0 string score.
     */
    public static String getQuestionStringScore(Question question, Report report) {
        return report.getQuestion0Score();
    }

    /**
     * Read-side counterpart of the Integer setQuestionScore, using the same id matching. Unlike
     * the spinner lookups, an unmatched id returns null, so callers must handle null before
     * unboxing.
     */
    public static Integer getQuestionScore(Question question, Report report) {
        if (question.getId().equals(context.getResources().getString(R.string.question1_title))) {
            return report.getQuestion1Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a1))) {
            return report.getQuestion2a1Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a2))) {
            return report.getQuestion2a2Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a3))) {
            return report.getQuestion2a3Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a4))) {
            return report.getQuestion2a4Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a5))) {
            return report.getQuestion2a5Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a6))) {
            return report.getQuestion2a6Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a7))) {
            return report.getQuestion2a7Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a8))) {
            return report.getQuestion2a8Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question2a9))) {
            return report.getQuestion2a9Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question3_title))) {
            return report.getQuestion3Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question4_title))) {
            return report.getQuestion4Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question5_title))) {
            return report.getQuestion5Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question6_title))) {
            return report.getQuestion6Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question7_title))) {
            return report.getQuestion7Score();
        }
        if (question.getId().equals(context.getResources().getString(R.string.question8_title))) {
            return report.getQuestion8Score();
        }
        return null;
    }

    /**
     * Builds the outgoing copy of a report: all numeric and text fields are copied unchanged, the
     * copy is marked sent, and both its saved and send dates are set to the same current
     * timestamp.
     */
    public static ReportRetrofit convertReport(Report report) {
        ReportRetrofit rr = new ReportRetrofit();
        rr.setId(report.getId());

        // Question 0 is copied only when present and, after trimming, not equal to "4-"; otherwise
        // the copy keeps whatever default ReportRetrofit gives that field.
        if (report.getQuestion0Score() != null && !report.getQuestion0Score().trim().equals("4-"))
            rr.setQuestion0Score(report.getQuestion0Score());

        rr.setQuestion1Score(report.getQuestion1Score());
        rr.setQuestion2a1Score(report.getQuestion2a1Score());
        rr.setQuestion2a2Score(report.getQuestion2a2Score());
        rr.setQuestion2a3Score(report.getQuestion2a3Score());
        rr.setQuestion2a4Score(report.getQuestion2a4Score());
        rr.setQuestion2a5Score(report.getQuestion2a5Score());
        rr.setQuestion2a6Score(report.getQuestion2a6Score());
        rr.setQuestion2a7Score(report.getQuestion2a7Score());
        rr.setQuestion2a8Score(report.getQuestion2a8Score());
        rr.setQuestion2a9Score(report.getQuestion2a9Score());
        rr.setQuestion2b1Text(report.getQuestion2b1Text());
        rr.setQuestion2b1Score(report.getQuestion2b1Score());
        rr.setQuestion2b2Text(report.getQuestion2b2Text());
        rr.setQuestion2b2Score(report.getQuestion2b2Score());
        rr.setQuestion2b3Text(report.getQuestion2b3Text());
        rr.setQuestion2b3Score(report.getQuestion2b3Score());
        rr.setQuestion3Score(report.getQuestion3Score());
        rr.setQuestion4Score(report.getQuestion4Score());
        rr.setQuestion5Score(report.getQuestion5Score());
        rr.setQuestion6Score(report.getQuestion6Score());
        rr.setQuestion7Score(report.getQuestion7Score());
        rr.setQuestion8Score(report.getQuestion8Score());
        rr.setSent(true);
        // One formatted timestamp, in the JVM default time zone, is reused for both dates so they
        // are identical.
        String savedDate = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date());
        rr.setSavedDate(savedDate);
        rr.setSendDate(savedDate);
        rr.setSelectedDate(report.getSelectedDate());
        rr.setSelectedDateFormatted(rr.getSelectedDateFormatted());
        rr.setSelectedWeek(report.getSelectedWeek());
        rr.setUsername(report.getUsername());
        rr.setPatientId(report.getPatientId());

        // Logs the question 0 value after filtering, so it shows what will actually be sent.
        Log.d(TAG, "Report question 0 value is : " + rr.getQuestion0Score());

        return rr;
    }


}
