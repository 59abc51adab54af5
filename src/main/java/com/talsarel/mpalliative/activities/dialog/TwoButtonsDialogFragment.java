/*
 * Presents an alert dialog whose title, message and two button labels are resource ids passed in
 * through setters, and relays each button's click to a TwoButtonsDialogListener. A copy recreated
 * by the system is dismissed in onCreate because those ids are not kept across recreation.
 */
package com.talsarel.mpalliative.activities.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

public class TwoButtonsDialogFragment extends DialogFragment {
    // Links with data info
    private int title, message, possitiveButton, negativeButton;

    private AlertDialog dialog;
    /**
     * Both callbacks run on the main thread from the dialog's click handlers, after which the
     * dialog closes.
     */
    public interface TwoButtonsDialogListener {
        void onPositiveClick();
        void onNegativeClick();
    }

    private TwoButtonsDialogListener listener;

    public void setTitle(int title) {
        this.title = title;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    /**
     * Must be set before either button is pressed, because the handlers call it without checking.
     */
    public void setListener(TwoButtonsDialogListener listener) {
        this.listener = listener;
    }

    public void setPossitiveButton(int possitiveButton) {
        this.possitiveButton = possitiveButton;
    }

    public void setNegativeButton(int negativeButton) {
        this.negativeButton = negativeButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without what the setters gave: drop it; the user opens it anew.
        if (savedInstanceState != null) {
            // Disabling dialog mode before dismiss stops a dialog being created from the default
            // zero ids.
            setShowsDialog(false);
            dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Ids are resolved when the dialog is built; changing them later takes effect only when
        // the dialog is shown again.
        builder.setMessage(message).setTitle(title)
                .setPositiveButton(possitiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onPositiveClick();
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onNegativeClick();
                    }
                });

        dialog = builder.create();
        return dialog;
    }
}
