package com.talsarel.mpalliative.activities.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * Alert dialog with a title, a message resource and one button whose click is forwarded to the listener.
 */
public class MessageDialogFragment extends DialogFragment {
    // Links with data info
    private int title, possitiveButton;
    private int message;

    private AlertDialog dialog;
    public interface MessageDialogListener {
        void onPositiveClick();
    }

    private MessageDialogListener listener;

    public void setTitle(int title) {
        this.title = title;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    /**
     * Must be set before the button is pressed; the click handler calls it without a null check.
     */
    public void setListener(MessageDialogListener listener) {
        this.listener = listener;
    }

    public void setPossitiveButton(int possitiveButton) {
        this.possitiveButton = possitiveButton;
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
