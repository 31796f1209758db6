package com.valvaro.bus.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.valvaro.bus.models.BusDialogInfoModel;

import org.parceler.Parcels;

/**
 * A title and a message with OK and/or Cancel, as the model asks. OK closes the host screen
 * (the booking is left); Cancel only closes the dialog.
 */
public class BusInfoDialog extends DialogFragment {

    private static final String INFO_KEY = "bus_dialog_info";

    public static BusInfoDialog newInstance(BusDialogInfoModel info) {
        if (info == null) {
            return null;
        }
        BusInfoDialog dialog = new BusInfoDialog();
        Bundle args = new Bundle();
        args.putParcelable(INFO_KEY, Parcels.wrap(info));
        dialog.setArguments(args);
        return dialog;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        BusDialogInfoModel info = Parcels.unwrap(getArguments().getParcelable(INFO_KEY));
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle(info.title)
                .setMessage(info.subTitle);
        if (info.okCTA) {
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> {
                if (getActivity() != null) {
                    getActivity().finish();
                }
            });
        }
        if (info.cancelCTA) {
            builder.setNegativeButton(android.R.string.cancel, null);
        }
        return builder.create();
    }
}
