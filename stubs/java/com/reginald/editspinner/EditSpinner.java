/*
 * Stand-in for com.reginald.editspinner.EditSpinner, which no registry here serves: an editable
 * text with a drop-down list, on the framework's EditText and ListPopupWindow. A tap on the
 * focused field opens the list; the show listener runs before it opens. Only the members the app
 * calls.
 */
package com.reginald.editspinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;

public class EditSpinner extends EditText {

    public interface OnShowListener {
        void onShow();
    }

    private final ListPopupWindow popup;
    private OnShowListener onShowListener;
    private AdapterView.OnItemClickListener onItemClickListener;

    public EditSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        popup = new ListPopupWindow(context);
        popup.setAnchorView(this);
        popup.setModal(true);
        popup.setOnItemClickListener((parent, view, position, id) -> {
            popup.dismiss();
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(parent, view, position, id);
            }
        });
        setOnClickListener(view -> showDropDown());
    }

    public void setAdapter(ListAdapter adapter) {
        popup.setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setOnShowListener(OnShowListener listener) {
        onShowListener = listener;
    }

    private void showDropDown() {
        if (onShowListener != null) {
            onShowListener.onShow();
        }
        popup.show();
    }
}
