/*
 * Each page fragment receives its Question, the activity's Report and the edit flag, and reports
 * answers back through the setQuestionScore family of methods, which pass them to ReportHelper to
 * write into that one report. The Next button pages forward or, on the last page, opens the save
 * dialog, and Back opens the save, stay or delete dialog. Saving and deleting run as async tasks
 * whose finish callbacks return to this activity, and those callbacks decide where the user goes
 * next.
 */
package com.talsarel.mpalliative.activities.questions;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.talsarel.mpalliative.MPalliative;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.activities.dialog.BasicDialogFragment;
import com.talsarel.mpalliative.activities.dialog.SavedReportDialogFragment;
import com.talsarel.mpalliative.async.DoDeleteReportAsyncTask;
import com.talsarel.mpalliative.async.DoSaveReportAsyncTask;
import com.talsarel.mpalliative.database.entity.AnswerOptions;
import com.talsarel.mpalliative.database.entity.Question;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.helper.ReportHelper;

import java.util.List;

/**
 * Goes through the questions one page at a time and writes every answer into the report of the
 * "extraReport" extra. With "extraEditReport" the pages show the stored answers. Finishing saves
 * the report locally and shows the saved reports.
 */
public class QuestionsActivity extends AppCompatActivity implements DoSaveReportAsyncTask.OnSavedReportFinishedListener, DoDeleteReportAsyncTask.OnDeleteReportFinishedListener {

    private List<Question> questions;
    private Report report;
    private boolean editMode;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_questions);
        // The helpers read resources through this static context.
        new ReportHelper(this);
        // The question list comes from the application object. Its size sets both the page count
        // and the last-page test, so with an empty list the first Next press opens the save dialog
        // at once.
        questions = ((MPalliative) getApplication()).getQuestions();
        // This report is the one the setters below write into and the one later saved or deleted.
        report = getIntent().getParcelableExtra(ApplicationConstants.BundleKeys.EXTRA_REPORT);
        editMode = getIntent().getBooleanExtra(ApplicationConstants.BundleKeys.EXTRA_EDIT_REPORT, false);

        pager = (ViewPager) findViewById(R.id.questions_pager);
        // Every page stays alive, so going back shows the answers already given.
        pager.setOffscreenPageLimit(questions.size());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return newQuestionFragment(position);
            }

            @Override
            public int getCount() {
                return questions.size();
            }
        });

        final Button next = (Button) findViewById(R.id.btn_next);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The button label follows the selected page: with 9 questions, page 8 shows
                // Finish and pages 0 to 7 show Next.
                next.setText(position == questions.size() - 1 ? R.string.finish : R.string.next);
            }
        });
        next.setOnClickListener(view -> {
            // With 9 questions, current item 8 is not below 8, so the click opens the save dialog
            // instead of paging.
            if (pager.getCurrentItem() < questions.size() - 1) {
                pager.setCurrentItem(pager.getCurrentItem() + 1);
            } else {
                showSaveDialog();
            }
        });
        findViewById(R.id.btn_previous).setOnClickListener(
                view -> pager.setCurrentItem(pager.getCurrentItem() - 1));
    }

    /**
     * Question 0 is the relationship, 2 the 2a grid, 3 the 2b symptoms; the others are scales.
     */
    private Fragment newQuestionFragment(int position) {
        Question question = questions.get(position);
        // The page type depends on position, not on the question's content, so reordering the
        // question list changes which widget each question gets.
        switch (position) {
            case 0:
                return QuestionRelationshipFragment.newInstance(question, report, editMode);
            case 2:
                return QuestionSpinnerFragment.newInstance(question, report, editMode);
            case 3:
                return QuestionEditableSpinnerFragment.newInstance(question, report, editMode);
            default:
                return QuestionSeekbarFragment.newInstance(question, report, editMode);
        }
    }

    public void setQuestionScore(Question question, Integer score) {
        // Both overloads hand the answer to ReportHelper along with the activity's report, one for
        // a numeric score and one for a text answer.
        ReportHelper.setQuestionScore(question, score, report);
    }

    public void setQuestionScore(Question question, String score) {
        ReportHelper.setQuestionScore(question, score, report);
    }

    /**
     * Records one row of the 2a grid, identified by its answer option, into the activity's report.
     */
    public void setSpinnerQuestionScore(Question question, AnswerOptions option, int score) {
        ReportHelper.setSpinnerQuestion(question, option, score, report);
    }

    /**
     * Records one line of the editable symptom list, identified by its name, with its text and
     * score.
     */
    public void setEditableQuestionScore(String editableSpinner, String text, int score) {
        ReportHelper.setEditableQuestionScore(editableSpinner, text, score, report);
    }

    private void showSaveDialog() {
        final SavedReportDialogFragment dialog = new SavedReportDialogFragment();
        dialog.setTitle(R.string.save_report);
        dialog.setMessage(R.string.save_report_message);
        dialog.setPossitiveButton(R.string.yes);
        dialog.setNegativeButton(R.string.no);
        // Yes starts the save and closes the dialog; the activity stays open until the save task
        // calls onSavedReportFinished.
        dialog.setListener(new SavedReportDialogFragment.CloseQuestionsDialogListener() {
            @Override
            public void onPositiveClick() {
                saveReport();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "SAVE_REPORT_DIALOG");
    }

    /**
     * Leaving before the end asks whether to save the report, stay, or delete it.
     */
    @Override
    public void onBackPressed() {
        final BasicDialogFragment dialog = new BasicDialogFragment();
        dialog.setTitle(R.string.close_report);
        dialog.setMessage(R.string.close_report_message);
        dialog.setPossitiveButton(R.string.save);
        dialog.setNegativeButton(R.string.stay);
        dialog.setDeleteButton(R.string.delete);
        // Only delete leaves without saving; stay closes the dialog and keeps the pages as they
        // were.
        dialog.setListener(new BasicDialogFragment.CloseQuestionsDialogListener() {
            @Override
            public void onPositiveClick() {
                saveReport();
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick() {
                dialog.dismiss();
            }

            @Override
            public void onDeleteClick() {
                // The delete runs in the background against the application's repository; this
                // activity finishes only once onDeleteReportFinished is called back.
                new DoDeleteReportAsyncTask(QuestionsActivity.this,
                        ((MPalliative) getApplication()).getRepository()).execute(report);
                dialog.dismiss();
            }
        });
        dialog.show(getFragmentManager(), "CLOSE_REPORT_DIALOG");
    }

    /**
     * The report stays unsent; an edited report keeps its id and so replaces the stored one.
     */
    private void saveReport() {
        new DoSaveReportAsyncTask(this, ((MPalliative) getApplication()).getRepository()).execute(report);
    }

    @Override
    public void onSavedReportFinished() {
        Intent intent = new Intent(this, MainActivity.class);
        // Asks MainActivity to open its reports section. CLEAR_TOP closes any activities above an
        // existing MainActivity, so Back from there does not return to the questions.
        intent.putExtra(ApplicationConstants.BundleKeys.EXTRA_GO_TO_REPORTS, true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onDeleteReportFinished() {
        // After a delete, the user returns to whatever screen started the questions, with no
        // forced navigation.
        finish();
    }
}
