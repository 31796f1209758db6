/*
 * Forwards a dialog button press to IntermediatePermissionActivity.negativeClicked with the same
 * dialog and button index. The listener keeps only the activity passed to create and adds no logic
 * of its own.
 */
package com.zalreto.activity;

import android.content.DialogInterface;

final class PermissionNegativeListener implements DialogInterface.OnClickListener {
    private final IntermediatePermissionActivity activity;

    private PermissionNegativeListener(IntermediatePermissionActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(IntermediatePermissionActivity callback) {
        return new PermissionNegativeListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.negativeClicked(dialog, which);
    }

}
