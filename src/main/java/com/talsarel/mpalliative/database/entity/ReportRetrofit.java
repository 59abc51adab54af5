/*
 * A flat holder that is filled field by field through setters and then handed to Gson, which
 * serializes its fields by name. Each answer has its own field: question 0 is text, the 2a grid
 * takes nine scores, and each of the three 2b symptom lines has both a text and a score. Only two
 * getters exist: one for the question 0 answer and one that formats selectedDate.
 */
package com.talsarel.mpalliative.database.entity;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The body of a report as it is posted to the server (Gson writes the fields as JSON). The dates
 * travel as text: the selected date only through selectedDateFormatted.
 */
public class ReportRetrofit {

    private String id;
    private String username;
    /**
     * A primitive, so Gson always writes it, as false when never set. The Integer and String
     * fields, by contrast, are left out of the JSON while null.
     */
    private boolean sent;
    /**
     * The saved and send dates arrive here already as text; this class does no formatting of them.
     */
    private String savedDate;
    private String sendDate;
    /**
     * Question 0 is the only answer held as a String; questions 1 and 3 to 8 each hold a single
     * Integer score.
     */
    private String question0Score;
    private Integer question1Score;
    /**
     * One score per row of the 2a spinner grid, 2a1 to 2a9; a row left null is omitted from the
     * JSON.
     */
    private Integer question2a1Score;
    private Integer question2a2Score;
    private Integer question2a3Score;
    private Integer question2a4Score;
    private Integer question2a5Score;
    private Integer question2a6Score;
    private Integer question2a7Score;
    private Integer question2a8Score;
    private Integer question2a9Score;
    /**
     * Question 2b holds up to three free-text symptom names, each paired with the score in the
     * matching 2bN score field below.
     */
    private String question2b1Text;
    private String question2b2Text;
    private String question2b3Text;
    private Integer question2b1Score;
    private Integer question2b2Score;
    private Integer question2b3Score;
    private Integer question3Score;
    private Integer question4Score;
    private Integer question5Score;
    private Integer question6Score;
    private Integer question7Score;
    private Integer question8Score;
    /**
     * Being transient, this field is skipped by Gson in both directions and serves only
     * getSelectedDateFormatted.
     */
    private transient Date selectedDate;
    /**
     * Gson reads this field, not the getter, so the request carries whatever
     * setSelectedDateFormatted last stored.
     */
    private String selectedDateFormatted;
    private Integer selectedWeek;
    private Integer patientId;

    public void setId(String id) {
        this.id = id;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setSavedDate(String savedDate) {
        this.savedDate = savedDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public void setQuestion0Score(String question0Score) {
        this.question0Score = question0Score;
    }

    public void setQuestion1Score(Integer question1Score) {
        this.question1Score = question1Score;
    }

    public void setQuestion2a1Score(Integer question2a1Score) {
        this.question2a1Score = question2a1Score;
    }

    public void setQuestion2a2Score(Integer question2a2Score) {
        this.question2a2Score = question2a2Score;
    }

    public void setQuestion2a3Score(Integer question2a3Score) {
        this.question2a3Score = question2a3Score;
    }

    public void setQuestion2a4Score(Integer question2a4Score) {
        this.question2a4Score = question2a4Score;
    }

    public void setQuestion2a5Score(Integer question2a5Score) {
        this.question2a5Score = question2a5Score;
    }

    public void setQuestion2a6Score(Integer question2a6Score) {
        this.question2a6Score = question2a6Score;
    }

    public void setQuestion2a7Score(Integer question2a7Score) {
        this.question2a7Score = question2a7Score;
    }

    public void setQuestion2a8Score(Integer question2a8Score) {
        this.question2a8Score = question2a8Score;
    }

    public void setQuestion2a9Score(Integer question2a9Score) {
        this.question2a9Score = question2a9Score;
    }

    public void setQuestion2b1Text(String question2b1Text) {
        this.question2b1Text = question2b1Text;
    }

    public void setQuestion2b2Text(String question2b2Text) {
        this.question2b2Text = question2b2Text;
    }

    public void setQuestion2b3Text(String question2b3Text) {
        this.question2b3Text = question2b3Text;
    }

    public void setQuestion2b1Score(Integer question2b1Score) {
        this.question2b1Score = question2b1Score;
    }

    public void setQuestion2b2Score(Integer question2b2Score) {
        this.question2b2Score = question2b2Score;
    }

    public void setQuestion2b3Score(Integer question2b3Score) {
        this.question2b3Score = question2b3Score;
    }

    public void setQuestion3Score(Integer question3Score) {
        this.question3Score = question3Score;
    }

    public void setQuestion4Score(Integer question4Score) {
        this.question4Score = question4Score;
    }

    public void setQuestion5Score(Integer question5Score) {
        this.question5Score = question5Score;
    }

    public void setQuestion6Score(Integer question6Score) {
        this.question6Score = question6Score;
    }

    public void setQuestion7Score(Integer question7Score) {
        this.question7Score = question7Score;
    }

    public void setQuestion8Score(Integer question8Score) {
        this.question8Score = question8Score;
    }

    /**
     * Setting this does not touch selectedDateFormatted; the two are set separately.
     */
    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public void setSelectedDateFormatted(String selectedDateFormatted) {
        this.selectedDateFormatted = selectedDateFormatted;
    }

    public void setSelectedWeek(Integer selectedWeek) {
        this.selectedWeek = selectedWeek;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public String getQuestion0Score() {
        return question0Score;
    }

    /**
     * The selected date as yyyy/MM/dd, or null when no date was picked.
     */
    public String getSelectedDateFormatted() {
        // When no date was picked the result is null, not an empty string.
        if (selectedDate == null) {
            return null;
        }
        // A new formatter is built on each call, using the default locale and time zone. Month and
        // day are zero-padded, so a four-digit year always gives ten characters.
        return new SimpleDateFormat("yyyy/MM/dd").format(selectedDate);
    }
}
