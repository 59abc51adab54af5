/*
 * Holds one questionnaire report, both as a Room row in the reports table and as a Parcelable that
 * can be passed between Android components. Each field maps to one column, and a null Integer or
 * Date means that answer or date has not been set. writeToParcel and the Parcel constructor must
 * go through the fields in exactly the same order, and CREATOR calls that constructor to rebuild a
 * report. The sent flag decides which of ReportDao's sent or saved queries returns the row, and
 * the helpers at the end turn the dates and scores into strings for display.
 */
package com.talsarel.mpalliative.database.entity;

import android.arch.persistence.room.ColumnInfo;
import android.arch.persistence.room.Entity;
import android.arch.persistence.room.PrimaryKey;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Date;

/***
 * POJO representing the report table in the database. It is used to create the instances of report to be
 * inserted/deleted/update in the database
 */

@Entity(tableName = "reports")
public class Report implements Parcelable {
    /**
     * The string key that identifies a row; because ReportDao's insert methods use REPLACE,
     * inserting a report with an existing id overwrites the stored row instead of adding a second
     * one.
     */
    @PrimaryKey
    @NonNull
    private String id;


    @ColumnInfo(name = "id_patient")
    private Integer patientId;

    @ColumnInfo(name = "username")
    private String username;

    /**
     * Stored as 1 or 0, which is what ReportDao's "sent = 1" and "sent = 0" queries compare
     * against to split sent reports from saved ones.
     */
    @ColumnInfo(name = "sent")
    private boolean sent;  //if the report has been sent or not

    /**
     * Room can store Date columns only through a type converter such as DateConverter, which turns
     * them into epoch-millisecond longs and keeps null as null.
     */
    @ColumnInfo(name = "selected_date")
    private Date selectedDate; //selected date

    @ColumnInfo(name = "selected_week")
    private Integer selectedWeek; //selected week

    @ColumnInfo(name = "saved_date")
    private Date savedDate; //date the object is saved in the database

    @ColumnInfo(name = "sent_date")
    private Date sendDate; //date the object is sent

    /**
     * Unlike the other scores this answer is kept as free text, and it is the only score not
     * checked by getReportStatus.
     */
    @ColumnInfo(name = "q0_score")
    private String question0Score;

    @ColumnInfo(name = "q1_score")
    private Integer question1Score;

    @ColumnInfo(name = "q2a1_score")
    private Integer question2a1Score;

    @ColumnInfo(name = "q2a2_score")
    private Integer question2a2Score;

    @ColumnInfo(name = "q2a3_score")
    private Integer question2a3Score;

    @ColumnInfo(name = "q2a4_score")
    private Integer question2a4Score;

    @ColumnInfo(name = "q2a5_score")
    private Integer question2a5Score;

    @ColumnInfo(name = "q2a6_score")
    private Integer question2a6Score;

    @ColumnInfo(name = "q2a7_score")
    private Integer question2a7Score;

    @ColumnInfo(name = "q2a8_score")
    private Integer question2a8Score;

    @ColumnInfo(name = "q2a9_score")
    private Integer question2a9Score;

    /**
     * Free-text answers that go with the q2b scores below; they are nullable and not checked by
     * getReportStatus.
     */
    @ColumnInfo(name = "q2b1_text")
    private String question2b1Text;

    @ColumnInfo(name = "q2b2_text")
    private String question2b2Text;

    @ColumnInfo(name = "q2b3_text")
    private String question2b3Text;

    @ColumnInfo(name = "q2b1_score")
    private Integer question2b1Score;

    @ColumnInfo(name = "q2b2_score")
    private Integer question2b2Score;

    @ColumnInfo(name = "q2b3_score")
    private Integer question2b3Score;

    @ColumnInfo(name = "q3_score")
    private Integer question3Score;

    @ColumnInfo(name = "q4_score")
    private Integer question4Score;

    @ColumnInfo(name = "q5_score")
    private Integer question5Score;

    @ColumnInfo(name = "q6_score")
    private Integer question6Score;

    @ColumnInfo(name = "q7_score")
    private Integer question7Score;

    @ColumnInfo(name = "q8_score")
    private Integer question8Score;

    /**
     * No-argument constructor that Room uses to build a report before filling its fields from a
     * query row.
     */
    public Report() {

    }



    /**
     * Rebuilds a report from a Parcel written by writeToParcel, reading every value in the same
     * order: id, username, sent, the score fields, the q2b texts, selectedWeek, patientId, the
     * three dates and question0Score last. Changing the order on one side only would shift every
     * later value into the wrong field.
     */
    protected Report(Parcel in) {
        this.id = in.readString();
        this.username = in.readString();
        // The flag was written as one byte, so any non-zero byte means true.
        this.sent = in.readByte() != 0;
        // Each nullable Integer comes as a presence byte followed, only when that byte is 1, by
        // the int. For example, a null question1Score is the single byte 0, while a score of 3 is
        // the byte 1 and then the int 3.
        if (in.readByte() == 0) {
            this.question1Score = null;
        } else {
            this.question1Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a1Score = null;
        } else {
            this.question2a1Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a2Score = null;
        } else {
            this.question2a2Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a3Score = null;
        } else {
            this.question2a3Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a4Score = null;
        } else {
            this.question2a4Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a5Score = null;
        } else {
            this.question2a5Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a6Score = null;
        } else {
            this.question2a6Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a7Score = null;
        } else {
            this.question2a7Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a8Score = null;
        } else {
            this.question2a8Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2a9Score = null;
        } else {
            this.question2a9Score = in.readInt();
        }
        // The three q2b texts sit between the q2a and q2b scores because that is where
        // writeToParcel puts them; readString gives back null when a null was written.
        this.question2b1Text = in.readString();
        this.question2b2Text = in.readString();
        this.question2b3Text = in.readString();
        if (in.readByte() == 0) {
            this.question2b1Score = null;
        } else {
            this.question2b1Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2b2Score = null;
        } else {
            this.question2b2Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question2b3Score = null;
        } else {
            this.question2b3Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question3Score = null;
        } else {
            this.question3Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question4Score = null;
        } else {
            this.question4Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question5Score = null;
        } else {
            this.question5Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question6Score = null;
        } else {
            this.question6Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question7Score = null;
        } else {
            this.question7Score = in.readInt();
        }
        if (in.readByte() == 0) {
            this.question8Score = null;
        } else {
            this.question8Score = in.readInt();
        }
        // selectedWeek and patientId use the same presence-byte scheme as the scores.
        if (in.readByte() == 0) {
            this.selectedWeek = null;
        } else {
            this.selectedWeek = in.readInt();
        }
        if (in.readByte() == 0) {
            this.patientId = null;
        } else {
            this.patientId = in.readInt();
        }
        // The dates travel as serialized objects, so they must be cast back to Date; a null date
        // comes back as null.
        this.sendDate = (Date) in.readSerializable();
        this.savedDate = (Date) in.readSerializable();
        this.selectedDate = (Date) in.readSerializable();
        // Read last because it is written last.
        this.question0Score = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes the fields in the order the Parcel constructor reads them; any field added here
        // must be read at the same position there.
        dest.writeString(this.id);
        dest.writeString(this.username);
        // A Parcel has no boolean write here, so the flag is stored as the byte 1 or 0.
        dest.writeByte(this.sent ? (byte) 1 : (byte) 0);
        // Writes the byte 0 for null, or the byte 1 followed by the value, so the reader can tell
        // an unset score from a real one.
        if (this.question1Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question1Score);
        }
        if (this.question2a1Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a1Score);
        }
        if (this.question2a2Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a2Score);
        }
        if (this.question2a3Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a3Score);
        }
        if (this.question2a4Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a4Score);
        }
        if (this.question2a5Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a5Score);
        }
        if (this.question2a6Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a6Score);
        }
        if (this.question2a7Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a7Score);
        }
        if (this.question2a8Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a8Score);
        }
        if (this.question2a9Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2a9Score);
        }
        // The texts need no presence byte because writeString also accepts null.
        dest.writeString(this.question2b1Text);
        dest.writeString(this.question2b2Text);
        dest.writeString(this.question2b3Text);
        if (this.question2b1Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2b1Score);
        }
        if (this.question2b2Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2b2Score);
        }
        if (this.question2b3Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question2b3Score);
        }
        if (this.question3Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question3Score);
        }
        if (this.question4Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question4Score);
        }
        if (this.question5Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question5Score);
        }
        if (this.question6Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question6Score);
        }
        if (this.question7Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question7Score);
        }
        if (this.question8Score == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.question8Score);
        }
        // selectedWeek and patientId follow the scores, using the same null marker.
        if (this.selectedWeek == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.selectedWeek);
        }
        if (this.patientId == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeInt(this.patientId);
        }
        // The three dates are written in the order sendDate, savedDate, selectedDate, which the
        // constructor must keep when it casts them back.
        dest.writeSerializable(this.sendDate);
        dest.writeSerializable(this.savedDate);
        dest.writeSerializable(this.selectedDate);
        // question0Score goes last, matching the final read in the constructor.
        dest.writeString(this.question0Score);
    }

    /**
     * Factory Android calls to rebuild a report, or to make an array of reports, from a Parcel.
     */
    public static final Parcelable.Creator<Report> CREATOR = new Parcelable.Creator<Report>() {
        @Override
        public Report createFromParcel(Parcel source) {
            return new Report(source);
        }

        @Override
        public Report[] newArray(int size) {
            return new Report[size];
        }
    };

    public String getId() {
        return id;
    }

    /**
     * The id is the non-null primary key, so it needs a value before the report is inserted.
     */
    public void setId(String id) {
        this.id = id;
    }

    public boolean isSent() {
        return sent;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public Date getSavedDate() {
        return savedDate;
    }

    public void setSavedDate(Date savedDate) {
        this.savedDate = savedDate;
    }

    public Date getSendDate() {
        return sendDate;
    }

    public void setSendDate(Date sendDate) {
        this.sendDate = sendDate;
    }

    public String getQuestion0Score() {
        return question0Score;
    }

    public void setQuestion0Score(String question0Score) {
        this.question0Score = question0Score;
    }

    public Integer getQuestion1Score() {
        return question1Score;
    }

    public void setQuestion1Score(Integer question1Score) {
        this.question1Score = question1Score;
    }

    public Integer getQuestion2a1Score() {
        return question2a1Score;
    }

    public void setQuestion2a1Score(Integer question2a1Score) {
        this.question2a1Score = question2a1Score;
    }

    public Integer getQuestion2a2Score() {
        return question2a2Score;
    }

    public void setQuestion2a2Score(Integer question2a2Score) {
        this.question2a2Score = question2a2Score;
    }

    public Integer getQuestion2a3Score() {
        return question2a3Score;
    }

    public void setQuestion2a3Score(Integer question2a3Score) {
        this.question2a3Score = question2a3Score;
    }

    public Integer getQuestion2a4Score() {
        return question2a4Score;
    }

    public void setQuestion2a4Score(Integer question2a4Score) {
        this.question2a4Score = question2a4Score;
    }

    public Integer getQuestion2a5Score() {
        return question2a5Score;
    }

    public void setQuestion2a5Score(Integer question2a5Score) {
        this.question2a5Score = question2a5Score;
    }

    public Integer getQuestion2a6Score() {
        return question2a6Score;
    }

    public void setQuestion2a6Score(Integer question2a6Score) {
        this.question2a6Score = question2a6Score;
    }

    public Integer getQuestion2a7Score() {
        return question2a7Score;
    }

    public void setQuestion2a7Score(Integer question2a7Score) {
        this.question2a7Score = question2a7Score;
    }

    public Integer getQuestion2a8Score() {
        return question2a8Score;
    }

    public void setQuestion2a8Score(Integer question2a8Score) {
        this.question2a8Score = question2a8Score;
    }

    public Integer getQuestion2a9Score() {
        return question2a9Score;
    }

    public void setQuestion2a9Score(Integer question2a9Score) {
        this.question2a9Score = question2a9Score;
    }

    public String getQuestion2b1Text() {
        return question2b1Text;
    }

    public void setQuestion2b1Text(String question2b1Text) {
        this.question2b1Text = question2b1Text;
    }

    public String getQuestion2b2Text() {
        return question2b2Text;
    }

    public void setQuestion2b2Text(String question2b2Text) {
        this.question2b2Text = question2b2Text;
    }

    public String getQuestion2b3Text() {
        return question2b3Text;
    }

    public void setQuestion2b3Text(String question2b3Text) {
        this.question2b3Text = question2b3Text;
    }

    public Integer getQuestion2b1Score() {
        return question2b1Score;
    }

    public void setQuestion2b1Score(Integer question2b1Score) {
        this.question2b1Score = question2b1Score;
    }

    public Integer getQuestion2b2Score() {
        return question2b2Score;
    }

    public void setQuestion2b2Score(Integer question2b2Score) {
        this.question2b2Score = question2b2Score;
    }

    public Integer getQuestion2b3Score() {
        return question2b3Score;
    }

    public void setQuestion2b3Score(Integer question2b3Score) {
        this.question2b3Score = question2b3Score;
    }

    public Integer getQuestion3Score() {
        return question3Score;
    }

    public void setQuestion3Score(Integer question3Score) {
        this.question3Score = question3Score;
    }

    public Integer getQuestion4Score() {
        return question4Score;
    }

    public void setQuestion4Score(Integer question4Score) {
        this.question4Score = question4Score;
    }

    public Integer getQuestion5Score() {
        return question5Score;
    }

    public void setQuestion5Score(Integer question5Score) {
        this.question5Score = question5Score;
    }

    public Integer getQuestion6Score() {
        return question6Score;
    }

    public void setQuestion6Score(Integer question6Score) {
        this.question6Score = question6Score;
    }

    public Integer getQuestion7Score() {
        return question7Score;
    }

    public void setQuestion7Score(Integer question7Score) {
        this.question7Score = question7Score;
    }

    public Integer getQuestion8Score() {
        return question8Score;
    }

    public void setQuestion8Score(Integer question8Score) {
        this.question8Score = question8Score;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    public Integer getSelectedWeek() {
        return selectedWeek;
    }

    public void setSelectedWeek(Integer selectedWeek) {
        this.selectedWeek = selectedWeek;
    }

    //gets a formatted saved date for display.
    public String getSavedDateFormatted() {
        // Formats the date as the short weekday name, a two-digit day and month, a four-digit year
        // and a 24-hour time, using the device's default locale and time zone; a null date gives
        // an empty string.
        if (savedDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("E dd/MM/yyyy HH:mm:ss");
            String date = sdf.format(savedDate);
            return date;
        } else return "";
    }

    //gets a formatted send date for display.
    public String getSentDateFormatted() {
        // Same pattern as the saved date but prefixed with "SENT on "; it returns an empty string
        // while sendDate is null.
        if (sendDate != null) {
            SimpleDateFormat sdf = new SimpleDateFormat("E dd/MM/yyyy HH:mm:ss");
            String date = sdf.format(sendDate);
            return "SENT on " + date;
        } else return "";
    }

    //checks to see the status of the report if incomplete/complete
    public String getReportStatus() {
        // The report counts as complete only when all sixteen scores are set: question1,
        // question2a1 to question2a9 and question3 to question8. question0Score, the q2b scores
        // and the q2b texts do not count. For example, if every listed score is set but
        // question8Score is null, the result is "INCOMPLETE".
        if (question1Score != null && question2a1Score != null && question2a2Score != null &&
                question2a3Score != null && question2a4Score != null && question2a5Score != null &&
                question2a6Score != null && question2a7Score != null && question2a8Score != null &&
                question2a9Score != null && question3Score != null && question4Score != null &&
                question5Score != null && question6Score != null && question7Score != null &&
                question8Score != null) {

            return "COMPLETE"; //all questions are filled

        } else {
            return "INCOMPLETE"; //all questions are not filled
        }
    }

    //logging what goes into the object when converting
    @Override
    public String toString() {
        // Logs the id and question0Score under the tag "Report" at debug level, then returns the
        // default Object string made of the class name and hash code, not the logged text.
        Log.d("Report", "Report is: id: " + this.getId()
                +"score 0: "+ this.getQuestion0Score());
        return super.toString();
    }
}
