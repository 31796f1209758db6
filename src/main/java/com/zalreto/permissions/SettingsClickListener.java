/*
 * Dialog button listener that opens this app's settings screen. PermissionUtils sets it as the
 * dialog's positive button, and AlertDialog dismisses the dialog after the click.
 */
package com.zalreto.permissions;

import android.content.Context;
import android.content.DialogInterface;

final class SettingsClickListener implements DialogInterface.OnClickListener {

    private final Context context;

    private SettingsClickListener(Context context) {
        this.context = context;
    }

    public static DialogInterface.OnClickListener create(Context context) {
        return new SettingsClickListener(context);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PermissionUtils.openAppSettings(context);
    }
}
