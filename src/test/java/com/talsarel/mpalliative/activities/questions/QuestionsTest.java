/*
 * Robolectric tests that drive QuestionsActivity through its ten question pages (0 to 9) and check
 * the report it stores. start puts a Report and an edit flag in the intent and waits for the pages
 * to exist. page and view then reach widgets on a page, and the tests answer by setting those
 * widgets directly. finishAndSave walks to the last page and confirms the save dialog, and the
 * test then compares what storedReports returns. Every helper reads controller or questions, so
 * start must run first. The last test covers the leave dialog, including losing it when the
 * activity is recreated.
 */
package com.talsarel.mpalliative.activities.questions;

import static com.talsarel.mpalliative.AppTestSupport.storedReports;
import static com.talsarel.mpalliative.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DialogFragment;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListPopupWindow;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import com.reginald.editspinner.EditSpinner;
import com.talsarel.mpalliative.AppTestSupport;
import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.activities.MainActivity;
import com.talsarel.mpalliative.database.entity.Report;
import com.warkiz.widget.IndicatorSeekBar;

import java.lang.reflect.Field;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {

    /**
     * Kept so a test can recreate the activity; after that, questions must be read again from it.
     */
    private ActivityController<QuestionsActivity> controller;
    private QuestionsActivity questions;

    @Before
    public void setUp() throws Exception {
        // Runs before each test so rows stored by one test never reach the next; the counts
        // asserted below assume no saved reports at the start.
        AppTestSupport.forgetDatabase();
    }

    /**
     * Runs the activity through setup (create, start, resume), then waits until page 9 has a
     * fragment. The pages may not exist yet when setup returns, and view would throw on a missing
     * page.
     */
    private void start(Report report, boolean edit) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionsActivity.class);
        intent.putExtra("extraReport", report);
        intent.putExtra("extraEditReport", edit);
        controller = Robolectric.buildActivity(QuestionsActivity.class, intent).setup();
        questions = controller.get();
        waitFor(() -> page(9) != null);
    }

    /** The view of the question page at that position. */
    private View page(int position) {
        // Looks the page up by the tag the support library's FragmentPagerAdapter gives its page
        // fragments; null until a fragment with that tag exists.
        android.support.v4.app.Fragment fragment = questions.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.questions_pager + ":" + position);
        return fragment == null ? null : fragment.getView();
    }

    /**
     * The type parameter lets callers assign without a cast; it throws NullPointerException when
     * the page has no fragment yet.
     */
    private <T extends View> T view(int page, int id) {
        return page(page).findViewById(id);
    }

    /** Goes to the last question, finishes and answers yes: the report is saved. */
    private void finishAndSave() throws Exception {
        // Nine taps move from page 0 to page 9, where the same button must read Finish; one more
        // tap asks to save.
        for (int i = 0; i < 9; i++) {
            questions.findViewById(R.id.btn_next).performClick();
        }
        waitFor(() -> true);
        assertEquals("Finish", ((TextView) questions.findViewById(R.id.btn_next)).getText().toString());
        questions.findViewById(R.id.btn_next).performClick();
        // The dialog fragment may be committed after the click returns, so the test waits for it
        // before reading its buttons.
        waitFor(() -> questions.getFragmentManager().findFragmentByTag("SAVE_REPORT_DIALOG") != null);
        DialogFragment dialog = (DialogFragment) questions.getFragmentManager().findFragmentByTag("SAVE_REPORT_DIALOG");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Peeking leaves the intent in place for getNextStartedActivity. The expected intent opens
        // MainActivity with extraGoToReports set.
        waitFor(() -> shadowOf(questions).peekNextStartedActivity() != null);
        Intent next = shadowOf(questions).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("extraGoToReports", false));
    }

    /**
     * Only the id, today's selected date and week 2 are set, and every score is left null, so any
     * score found later came from the screen.
     */
    private static Report newReport(String id) {
        Report report = new Report();
        report.setId(id);
        report.setSelectedDate(new Date());
        report.setSelectedWeek(2);
        return report;
    }

    @Test
    public void answersAreSavedAsOneUnsentReport() throws Exception {
        start(newReport("new"), false);

        ((RadioButton) view(0, R.id.tv_answer_3)).setChecked(true);
        ((TextView) view(0, R.id.free_text)).setText("neighbour");
        ((IndicatorSeekBar) view(1, R.id.question_score)).setProgress(4);
        ((Spinner) view(2, R.id.spinner_1)).setSelection(3);
        // Typed text goes into the symptom field and the tap opens its drop-down. The popup is a
        // private field of EditSpinner, reached by reflection because nothing else here exposes
        // it.
        EditSpinner symptom = view(3, R.id.edit_spinner1);
        symptom.setText("Fever");
        symptom.performClick();
        Field popup = EditSpinner.class.getDeclaredField("popup");
        popup.setAccessible(true);
        // The popup may show after the click returns; waiting keeps performItemClick from acting
        // on a list that isn't shown.
        waitFor(() -> ((ListPopupWindow) fieldOf(popup, symptom)).isShowing());
        ((ListPopupWindow) fieldOf(popup, symptom)).performItemClick(3);
        // Picking item 3 shows "<score> - <text>" in the field, but the report keeps the text and
        // the score apart (asserted below).
        assertEquals("3 - Fever", symptom.getText().toString());
        finishAndSave();

        // storedReports(false) gives the unsent reports. Exactly one row with the intent's id
        // means the save made no second row.
        List<Report> saved = storedReports(false);
        assertEquals(1, saved.size());
        Report report = saved.get(0);
        assertEquals("new", report.getId());
        assertFalse(report.isSent());
        // tv_answer_3 counts as 4 (the edit test checks tv_answer_1 for a stored "2"), and the
        // free text follows a dash.
        assertEquals("4-neighbour", report.getQuestion0Score());
        assertEquals(Integer.valueOf(4), report.getQuestion1Score());
        // spinner_1 at position 3 stores 2 into question2a2. A spinner numbered n feeds
        // question2a(n+1) with its position minus one, as the edit test confirms: question2a3 4
        // shows at spinner_2 position 5, and question2a9 0 at spinner_8 position 1.
        assertEquals(Integer.valueOf(2), report.getQuestion2a2Score());
        assertNull(report.getQuestion2a1Score());
        assertEquals("Fever", report.getQuestion2b1Text());
        assertEquals(Integer.valueOf(3), report.getQuestion2b1Score());
        assertEquals(Integer.valueOf(2), report.getSelectedWeek());
    }

    /**
     * Turns the checked IllegalAccessException into an AssertionError, so the lambdas above need
     * no try block and a failed access fails the test.
     */
    private static Object fieldOf(Field field, Object owner) {
        try {
            return field.get(owner);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void editModeShowsTheStoredAnswersAndSavingUpdatesTheRow() throws Exception {
        Report stored = newReport("old");
        // Each stored value below should reappear on screen: "2" checks tv_answer_1, and score 6
        // on question 3 ticks the too-difficult box on page 4.
        stored.setQuestion0Score("2");
        stored.setQuestion1Score(3);
        stored.setQuestion2a3Score(4);
        // Zero is stored as a real answer. It must show as spinner position 1 and come back as 0,
        // not null.
        stored.setQuestion2a9Score(0);
        stored.setQuestion2b1Text("Fever");
        stored.setQuestion2b1Score(2);
        stored.setQuestion3Score(6);
        // Stored first so that saving in edit mode has a row to update.
        AppTestSupport.storeReports(stored);

        start(stored, true);

        assertTrue(((RadioButton) view(0, R.id.tv_answer_1)).isChecked());
        assertEquals(3, ((IndicatorSeekBar) view(1, R.id.question_score)).getProgress());
        assertEquals(5, ((Spinner) view(2, R.id.spinner_2)).getSelectedItemPosition());
        assertEquals(1, ((Spinner) view(2, R.id.spinner_8)).getSelectedItemPosition());
        assertEquals("2 - Fever", ((TextView) view(3, R.id.edit_spinner1)).getText().toString());
        assertTrue(((CheckBox) view(4, R.id.chk_too_difficult)).isChecked());

        ((TextView) view(0, R.id.free_text)).setText("typo");
        ((IndicatorSeekBar) view(1, R.id.question_score)).setProgress(5);
        // The free text typed on page 0 does not reach question0Score while tv_answer_1 is the
        // chosen answer; the assertions expect it to stay "2".
        finishAndSave();

        List<Report> saved = storedReports(false);
        assertEquals(1, saved.size());
        // Still one row, with id "old": the save replaced the stored row rather than adding one.
        assertEquals("old", saved.get(0).getId());
        assertEquals("2", saved.get(0).getQuestion0Score());
        assertEquals(Integer.valueOf(5), saved.get(0).getQuestion1Score());
        assertEquals(Integer.valueOf(4), saved.get(0).getQuestion2a3Score());
        assertEquals(Integer.valueOf(0), saved.get(0).getQuestion2a9Score());
        assertEquals(Integer.valueOf(6), saved.get(0).getQuestion3Score());
    }

    @Test
    public void tooDifficultStoresSixAndUntickingClearsTheScore() throws Exception {
        start(newReport("hard"), false);

        ((CheckBox) view(4, R.id.chk_too_difficult)).setChecked(true);
        ((IndicatorSeekBar) view(5, R.id.question_score)).setProgress(2);
        ((CheckBox) view(5, R.id.chk_too_difficult)).setChecked(true);
        ((CheckBox) view(5, R.id.chk_too_difficult)).setChecked(false);
        finishAndSave();

        Report report = storedReports(false).get(0);
        assertEquals(Integer.valueOf(6), report.getQuestion3Score());
        assertNull(report.getQuestion4Score());
    }

    /**
     * The back press opens CLOSE_REPORT_DIALOG. Waiting for the fragment to go after the click
     * lets the next step start with no dialog showing.
     */
    private void answerLeaveDialog(int button) throws InterruptedException {
        questions.onBackPressed();
        waitFor(() -> questions.getFragmentManager().findFragmentByTag("CLOSE_REPORT_DIALOG") != null);
        DialogFragment dialog = (DialogFragment) questions.getFragmentManager().findFragmentByTag("CLOSE_REPORT_DIALOG");
        ((AlertDialog) dialog.getDialog()).getButton(button).performClick();
        waitFor(() -> questions.getFragmentManager().findFragmentByTag("CLOSE_REPORT_DIALOG") == null);
    }

    @Test
    public void leavingAsksFirstAndDeleteRemovesTheReport() throws Exception {
        Report stored = newReport("gone");
        AppTestSupport.storeReports(stored);
        start(stored, true);

        answerLeaveDialog(DialogInterface.BUTTON_NEGATIVE);
        // The negative button only closes the dialog; the activity keeps running.
        assertFalse(questions.isFinishing());

        // Turning the screen while the dialog shows drops it; the user asks again.
        questions.onBackPressed();
        waitFor(() -> questions.getFragmentManager().findFragmentByTag("CLOSE_REPORT_DIALOG") != null);
        // Recreation builds a new activity instance, so the old questions reference is stale and
        // is read again.
        controller.recreate();
        questions = controller.get();
        waitFor(() -> true);
        assertNull(questions.getFragmentManager().findFragmentByTag("CLOSE_REPORT_DIALOG"));

        // The neutral button ends editing and deletes the stored row; finishing may come later,
        // hence the wait.
        answerLeaveDialog(DialogInterface.BUTTON_NEUTRAL);
        waitFor(() -> questions.isFinishing());
        assertEquals(0, storedReports(false).size());
    }
}
