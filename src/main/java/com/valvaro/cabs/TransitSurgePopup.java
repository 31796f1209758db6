package com.valvaro.cabs;

import android.content.Context;
import android.support.v7.app.AlertDialog;

/**
 * Tells the user about the surge on a transit ride; OK closes it.
 */
public class TransitSurgePopup extends AlertDialog {

    public TransitSurgePopup(Context context, String transitSurge) {
        super(context);
        setMessage(transitSurge);
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok), (dialog, which) -> dismiss());
    }
}
