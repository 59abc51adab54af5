/*
 * Holds one answer choice for a drop-down question, and can hold a nested list of further choices,
 * so options can form a tree. It can be passed between Android components as a Parcelable:
 * writeToParcel writes the id, the text and then the child list, and the Parcel constructor reads
 * them back in that same order.
 */
package com.talsarel.mpalliative.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * POJO of value for the answers to the dropDowns used in the questions i.e :['1-8','9-19'].
 */
public class AnswerOptions implements Parcelable {

    public AnswerOptions() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.optionId);
        dest.writeString(this.option);
        dest.writeTypedList(this.optionsList);
    }

    /**
     * Must read in the same order writeToParcel writes; reading in a different order would assign
     * the wrong values to the wrong fields.
     */
    protected AnswerOptions(Parcel in) {
        this.optionId = in.readInt();
        this.option = in.readString();
        // Rebuilds the child list by calling CREATOR again for each element, so every level of the
        // tree is restored.
        this.optionsList = in.createTypedArrayList(AnswerOptions.CREATOR);
    }

    public static final Creator<AnswerOptions> CREATOR = new Creator<AnswerOptions>() {
        @Override
        public AnswerOptions createFromParcel(Parcel source) {
            return new AnswerOptions(source);
        }

        @Override
        public AnswerOptions[] newArray(int size) {
            return new AnswerOptions[size];
        }
    };

    private int optionId;
    private String option;
    private List<AnswerOptions> optionsList;

    public int getOptionId() {
        return optionId;
    }

    public void setOptionId(int optionId) {
        this.optionId = optionId;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public List<AnswerOptions> getOptionsList() {
        return optionsList;
    }

    public void setOptionsList(List<AnswerOptions> optionsList) {
        this.optionsList = optionsList;
    }

}
