/*
 * Shows an alert dialog built from resource ids given through setters, which must all be called
 * before showing because onCreateDialog reads them at that moment. A click on any of its buttons
 * goes to the one listener. A copy recreated by the system is discarded in onCreate rather than
 * rebuilt.
 */
package com.talsarel.mpalliative.activities.dialog;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;

/**
 * Alert dialog with positive, negative and neutral delete buttons, each forwarding its click to
 * the listener. setHideDeleteButton(true) leaves the delete button out.
 */
public class BasicDialogFragment extends DialogFragment {
    // Links with data info
    private int title, message, possitiveButton, negativeButton, deleteButton;

    private AlertDialog dialog;
    private boolean hideDeleteButton;
    /**
     * A nested type, separate from the same-named interface inside SavedReportDialogFragment, so
     * implementers must refer to it through this outer class.
     */
    public interface CloseQuestionsDialogListener {
        void onPositiveClick();
        void onNegativeClick();
        void onDeleteClick();
    }

    private CloseQuestionsDialogListener listener;

    /**
     * Read only in onCreateDialog, so it has to be set before the dialog is shown.
     */
    public void setHideDeleteButton(boolean hideDeleteButton) {
        this.hideDeleteButton = hideDeleteButton;
    }

    public void setTitle(int title) {
        this.title = title;
    }

    public void setMessage(int message) {
        this.message = message;
    }

    public void setListener(CloseQuestionsDialogListener listener) {
        this.listener = listener;
    }

    public void setPossitiveButton(int possitiveButton) {
        this.possitiveButton = possitiveButton;
    }

    public void setNegativeButton(int negativeButton) {
        this.negativeButton = negativeButton;
    }

    public void setDeleteButton(int deleteButton) {
        this.deleteButton = deleteButton;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Recreated by the system without what the setters gave: drop it; the user opens it anew.
        if (savedInstanceState != null) {
            // Turning off dialog mode first keeps the framework from building a dialog out of the
            // zero ids while the fragment is being removed.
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
                        // The listener is called without a null check, so setListener must come
                        // before any click; the builder's buttons dismiss the dialog after this
                        // returns.
                        listener.onPositiveClick();
                    }
                })
                .setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        listener.onNegativeClick();
                    }
                });
        // When hidden there is no neutral button at all, so onDeleteClick is never called.
        if (!hideDeleteButton)
            builder.setNeutralButton(deleteButton, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    listener.onDeleteClick();
                }
            });

        dialog = builder.create();
        return dialog;
    }
}
