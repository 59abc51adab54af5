/*
 * Adapts one AnswerOptions entry to a Spinner. The entries are that entry's options list, and each
 * item's id is its position. The closed view shows the text of the AnswerOptions itself with an
 * empty score label. Drop-down rows show each entry's option text, except position 0, which stays
 * blank.
 */
package com.talsarel.mpalliative.activities.questions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.talsarel.mpalliative.R;
import com.talsarel.mpalliative.database.entity.AnswerOptions;

public class QuestionSpinnerAdapter extends BaseAdapter  implements SpinnerAdapter {

    Context context;

    AnswerOptions options;

    public QuestionSpinnerAdapter(AnswerOptions options, Context context) {
        this.options = options;
        this.context = context;
    }

    @Override
    public int getCount() {
        // The count includes entry 0, which appears as the blank placeholder row.
        return options.getOptionsList().size();
    }

    @Override
    public Object getItem(int i) {
        return options.getOptionsList().get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call and the passed-in view is not reused. The position
        // is not used here, so the closed spinner always shows the same text.
        LinearLayout itemView = (LinearLayout) View.inflate(context, R.layout.question_spinner_item, null);
        ((TextView)itemView.findViewById(R.id.text1)).setText(options.getOption());
        ((TextView)itemView.findViewById(R.id.question_score)).setText("");
        return itemView;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        TextView textView = (TextView) View.inflate(context, R.layout.question_spinner_dropdown_item, null);
        String text = "";
        // The first entry is left blank as a placeholder
        if(i > 0){
            text = options.getOptionsList().get(i).getOption();
            textView.setText(text);
        }
        return textView;
    }
}
