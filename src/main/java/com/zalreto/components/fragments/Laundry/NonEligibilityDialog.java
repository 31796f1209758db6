package com.zalreto.components.fragments.Laundry;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.zalreto.R;

/**
 * Tells the user why they are not eligible (for a referral or cash offer), with one button that
 * closes it.
 */
public class NonEligibilityDialog extends DialogFragment {

    private static final String KEY_ERROR_TEXT = "error_text";

    public static NonEligibilityDialog newInstance(String errorText) {
        NonEligibilityDialog dialog = new NonEligibilityDialog();
        Bundle args = new Bundle();
        args.putString(KEY_ERROR_TEXT, errorText);
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String errorText = getArguments() != null ? getArguments().getString(KEY_ERROR_TEXT) : null;
        return new AlertDialog.Builder(getActivity())
                .setMessage(errorText)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
