package com.talsarel.mpalliative.activities.dialog;

import android.app.Dialog;
import android.os.Bundle;

/**
 * The one-button dialog of ErrorDialogFragment, with its message given as a string resource.
 */
public class MessageDialogFragment extends ErrorDialogFragment {
    private int message;

    public interface MessageDialogListener extends ErrorDialogListener {
    }

    public void setMessage(int message) {
        this.message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setMessage(getString(message));
        return super.onCreateDialog(savedInstanceState);
    }
}
