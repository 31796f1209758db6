/*
 * Cancel listener that passes the cancelled DialogInterface, together with the UberSurgeDialog it
 * was created for, to the static UberSurgeDialog.onDialogCancelled. Instances come only from
 * create.
 */
package com.valvaro.cabs;

import android.content.DialogInterface;

final class UberSurgeCancelListener implements DialogInterface.OnCancelListener {
    private final UberSurgeDialog dialog;

    private UberSurgeCancelListener(UberSurgeDialog dialog) {
        this.dialog = dialog;
    }

    public static DialogInterface.OnCancelListener create(UberSurgeDialog dialog) {
        return new UberSurgeCancelListener(dialog);
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        UberSurgeDialog.onDialogCancelled(dialog, dialogInterface);
    }
}
