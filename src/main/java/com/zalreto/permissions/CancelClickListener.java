/*
 * Wraps an optional CancelCallback as a dialog button listener. PermissionUtils attaches it to the
 * negative button, so a click runs the callback, if one was given, and then cancels the dialog.
 */
package com.zalreto.permissions;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {

    private final CancelCallback callback;

    private CancelClickListener(CancelCallback callback) {
        this.callback = callback;
    }

    public static DialogInterface.OnClickListener create(CancelCallback callback) {
        return new CancelClickListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
            callback.onCancel();
        }
        dialog.cancel();
    }
}
