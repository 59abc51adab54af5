package com.talsarel.mpalliative.activities.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * Alert dialog with a title, a message text and one button whose click is forwarded to the
 * listener.
 */
public class ErrorDialogFragment extends DialogFragment {
    // Links with data info
    private int title, possitiveButton;
    private String message;

    private AlertDialog dialog;
    public interface ErrorDialogListener {
        void onPositiveClick();
    }

    private ErrorDialogListener listener;

    public void setTitle(int title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Must be set before the button is pressed; the click handler calls it without a null check.
     */
    public void setListener(ErrorDialogListener listener) {
        this.listener = listener;
    }

    public void setPossitiveButton(int possitiveButton) {
        this.possitiveButton = possitiveButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without what the setters gave: drop it; the user opens it anew.
        if (savedInstanceState != null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage(message).setTitle(title)
                .setPositiveButton(possitiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onPositiveClick();
                    }
                });

        dialog = builder.create();
        return dialog;
    }
}
