/*
 * Robolectric tests of the two report lists on MainActivity and of SentReportDetailActivity.
 * startOn opens MainActivity with one boolean extra naming the page to show. The lists are read
 * through their RecyclerViews, and rows are taken apart by child position with text. A click on a
 * row or its buttons is checked by the intent it starts or the dialog it shows. Each test starts
 * from the reset database, which the first test shows holds four sent reports and no saved ones.
 */
package com.talsarel.mpalliative.activities.reports;

import static com.talsarel.mpalliative.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.talsarel.mpalliative.AppTestSupport;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.activities.questions.QuestionsActivity;
import com.talsarel.mpalliative.activities.reports.sent.SentReportDetailActivity;
import com.talsarel.mpalliative.database.entity.Report;

import java.util.Date;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReportsTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // Resets stored reports before each test; the counts asserted below assume the state this
        // leaves, four sent reports and no saved ones.
        AppTestSupport.forgetDatabase();
    }

    private void startOn(String page) {
        // The extra's name is the page key (for example "extraGoToReports") and its value is true.
        // List contents load after setup, so tests wait for them.
        main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra(page, true)).setup().get();
    }

    private RecyclerView list(int id) {
        return main.findViewById(id);
    }

    private static String text(View row, int index) {
        // Assumes a row whose child 0 is a ViewGroup of TextViews; in the saved list, index 0
        // holds the saved date and index 1 the status.
        return ((TextView) ((ViewGroup) ((ViewGroup) row).getChildAt(0)).getChildAt(index)).getText().toString();
    }

    @Test
    public void freshInstallListsTheSeededReportsAsSent() throws Exception {
        startOn("extraGoToSentReports");
        // Both conditions are needed: the four sent reports have loaded, and the saved list is
        // visible even though it is empty.
        waitFor(() -> list(R.id.sent_reports_list).getAdapter().getItemCount() == 4
                && list(R.id.saved_reports_list).getVisibility() == View.VISIBLE);
        assertEquals(0, list(R.id.saved_reports_list).getAdapter().getItemCount());

        // The adapter can report items before rows are laid out, and clicking needs a real child
        // view.
        waitFor(() -> list(R.id.sent_reports_list).getChildCount() > 0);
        list(R.id.sent_reports_list).getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(SentReportDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The whole report travels as a Parcelable extra; the first sent report listed has
        // question1Score 1.
        assertEquals(Integer.valueOf(1), ((Report) detail.getParcelableExtra("extraReport")).getQuestion1Score());
    }

    @Test
    public void savedReportIsListedWithItsStatusEditOpensItAndDeleteRemovesIt() throws Exception {
        // Only a saved date and one score are set, which the list shows as INCOMPLETE.
        Report report = new Report();
        report.setId("r1");
        report.setSavedDate(new Date());
        report.setQuestion1Score(2);
        AppTestSupport.storeReports(report);
        startOn("extraGoToReports");

        waitFor(() -> list(R.id.saved_reports_list).getChildCount() == 1);
        // The report saved again, as an edit does, while the list shows: its row is rebound in place.
        int[] removed = {0};
        // Counts rows the adapter reports removed. The counter is an array because the anonymous
        // class can only capture locals that are effectively final.
        list(R.id.saved_reports_list).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                removed[0] += itemCount;
            }
        });
        // Storing the same id again with another saved date is an update. The wait ends once the
        // row shows the new date, and zero removals means the row was rebound rather than removed
        // and re-added.
        report.setSavedDate(new Date(0));
        AppTestSupport.storeReports(report);
        waitFor(() -> list(R.id.saved_reports_list).getChildCount() == 1
                && text(list(R.id.saved_reports_list).getChildAt(0), 0).equals(report.getSavedDateFormatted()));
        assertEquals(0, removed[0]);
        View row = list(R.id.saved_reports_list).getChildAt(0);
        assertEquals(report.getSavedDateFormatted(), text(row, 0));
        assertEquals("INCOMPLETE", text(row, 1));

        ((ViewGroup) row).getChildAt(1).performClick();
        // Child 1 of the row is the edit button; it opens QuestionsActivity in edit mode with that
        // report.
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(QuestionsActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("extraEditReport", false));
        assertEquals("r1", ((Report) edit.getParcelableExtra("extraReport")).getId());

        ((ViewGroup) row).getChildAt(2).performClick();
        // Child 2 is the delete button; it asks first in DELETE_REPORT_DIALOG, and the positive
        // button empties the list.
        waitFor(() -> main.getFragmentManager().findFragmentByTag("DELETE_REPORT_DIALOG") != null);
        DialogFragment dialog = (DialogFragment) main.getFragmentManager().findFragmentByTag("DELETE_REPORT_DIALOG");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        waitFor(() -> list(R.id.saved_reports_list).getAdapter().getItemCount() == 0);
    }

    @Test
    public void detailShowsScoresTdtaAndNotAnswered() throws Exception {
        Report report = new Report();
        report.setId("r2");
        report.setSent(true);
        report.setSendDate(new Date());
        report.setQuestion1Score(3);
        report.setQuestion2a1Score(6);
        // The detail screen takes its report from the extraReport extra; no database is involved.
        Intent intent = new Intent().putExtra("extraReport", report);

        SentReportDetailActivity detail =
                Robolectric.buildActivity(SentReportDetailActivity.class, intent).setup().get();

        assertEquals(report.getSentDateFormatted(),
                ((TextView) detail.findViewById(R.id.date_sent)).getText().toString());
        View first = detail.findViewById(R.id.score_question1);
        RoundCornerProgressBar bar = first.findViewById(R.id.item_score);
        // The bar runs from 0 to 5, so score 3 fills three fifths and the text repeats the number.
        assertEquals(3f, bar.getProgress(), 0f);
        assertEquals(5f, bar.getMax(), 0f);
        assertEquals("3", ((TextView) first.findViewById(R.id.item_score_text)).getText().toString());
        View second = detail.findViewById(R.id.score_question2);
        // Score 6 is shown as TDTA, and the bar is hidden.
        assertEquals("TDTA", ((TextView) second.findViewById(R.id.item_score_text)).getText().toString());
        assertEquals(View.GONE, second.findViewById(R.id.item_score).getVisibility());
        View third = detail.findViewById(R.id.score_question3);
        // No score is set for the third row, which shows Not answered.
        assertEquals("Not answered", ((TextView) third.findViewById(R.id.item_score_text)).getText().toString());

        // NavUtils finds the parent from the activity's manifest declaration; the expected parent
        // is MainActivity.
        assertEquals(MainActivity.class.getName(),
                NavUtils.getParentActivityIntent(detail).getComponent().getClassName());
    }
}
