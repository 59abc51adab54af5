/*
 * Holds one questionnaire entry and copies it through a Parcel, so it can be put into an Intent or
 * a Bundle. The constructor that reads the Parcel must take the fields in the same order
 * writeToParcel writes them: id, question, html, then the options list.
 */
package com.talsarel.mpalliative.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * One question of the questionnaire. The id is the question's title text, html the asset page
 * of its advice, and options its answers.
 */
public class Question implements Parcelable {

    private String id;
    private String question;
    private String html;
    private List<AnswerOptions> options;

    public Question() {
    }

    protected Question(Parcel in) {
        this.id = in.readString();
        this.question = in.readString();
        this.html = in.readString();
        // Each option is rebuilt with AnswerOptions.CREATOR. A list written by writeTypedList must
        // be read this way, and a list written as null comes back as null.
        this.options = in.createTypedArrayList(AnswerOptions.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.question);
        dest.writeString(this.html);
        dest.writeTypedList(this.options);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel source) {
            return new Question(source);
        }

        @Override
        public Question[] newArray(int size) {
            return new Question[size];
        }
    };

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getHtml() {
        return html;
    }

    public void setHtml(String html) {
        this.html = html;
    }

    public List<AnswerOptions> getOptions() {
        return options;
    }

    public void setOptions(List<AnswerOptions> options) {
        this.options = options;
    }
}
