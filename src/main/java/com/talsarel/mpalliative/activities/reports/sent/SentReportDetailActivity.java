/*
 * Shows one sent report as its sent date plus eight score bars, one per question. The report
 * arrives as a parcelable extra under the same key the sent-reports list uses when a row is
 * tapped; onCreate reads it and then fills every bar through fillScore. Each bar gets one of three
 * states from setProgressScore: not answered, a numeric score, or TDTA. The action bar's Up button
 * returns to the parent activity in the same task.
 */
package com.talsarel.mpalliative.activities.reports.sent;

import android.os.Bundle;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.Report;
import com.talsarel.mpalliative.helper.ApplicationConstants;
import com.talsarel.mpalliative.view.ScoreProgress;

public class SentReportDetailActivity extends AppCompatActivity {

    @BindView(R.id.date_sent)
    TextView sentDate;

    @BindView(R.id.score_question1)
    ScoreProgress progress1;

    @BindView(R.id.score_question2)
    ScoreProgress progress2;

    @BindView(R.id.score_question3)
    ScoreProgress progress3;

    @BindView(R.id.score_question4)
    ScoreProgress progress4;

    @BindView(R.id.score_question5)
    ScoreProgress progress5;

    @BindView(R.id.score_question6)
    ScoreProgress progress6;

    @BindView(R.id.score_question7)
    ScoreProgress progress7;

    @BindView(R.id.score_question8)
    ScoreProgress progress8;

    private Report report;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sent_report_detail);
        // Binding must follow setContentView, because the bound views are looked up in the layout
        // that call installs.
        ButterKnife.bind(this);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Without extras the report stays null and the date and bars keep their layout defaults.
        if (getIntent().getExtras() != null) {
            report = getIntent().getExtras().getParcelable(ApplicationConstants.BundleKeys.EXTRA_REPORT);
            sentDate.setText(report.getSentDateFormatted());
            fillScore();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // Goes to the parent activity declared for this activity, rather than simply
                // finishing.
                NavUtils.navigateUpFromSameTask(this);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Each bar is paired with one report getter in a fixed order, so changing the layout's bar ids
     * means changing this mapping too.
     */
    private void fillScore(){
        setProgressScore(progress1, report.getQuestion1Score());
        setProgressScore(progress2, report.getQuestion2a1Score());
        setProgressScore(progress3, report.getQuestion3Score());
        setProgressScore(progress4, report.getQuestion4Score());
        setProgressScore(progress5, report.getQuestion5Score());
        setProgressScore(progress6, report.getQuestion6Score());
        setProgressScore(progress7, report.getQuestion7Score());
        setProgressScore(progress8, report.getQuestion8Score());
    }

    /**
     * A null score means the question was left unanswered. Anything below 6 is drawn as a score,
     * for example 3 gives setScoreQuestion(3), and that includes negative values. A score of 6 or
     * more shows the TDTA state.
     */
    private void setProgressScore(ScoreProgress progress, Integer score){
        if (score == null){
            progress.setNotAnsweredScore();
            return;
        }
        if( score != null && score < 6)
            progress.setScoreQuestion(score);
        else
            progress.setTDTAScore();
    }
}
