package com.zalreto.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;

import com.zalreto.R;

/**
 * Tells the user that the picked location is not served, with the server's message.
 */
public class LocationNotServiceableDialog extends DialogFragment {

    private static final String KEY_MESSAGE = "message";

    public static void show(FragmentManager fragmentManager, String tag, String message) {
        LocationNotServiceableDialog dialog = new LocationNotServiceableDialog();
        Bundle args = new Bundle();
        args.putString(KEY_MESSAGE, message);
        dialog.setArguments(args);
        fragmentManager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String message = getArguments() != null ? getArguments().getString(KEY_MESSAGE) : null;
        return new AlertDialog.Builder(getActivity())
                .setMessage(message)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
