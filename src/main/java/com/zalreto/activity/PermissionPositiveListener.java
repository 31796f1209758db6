/*
 * Forwards a dialog button press to IntermediatePermissionActivity.positiveClicked with the same
 * dialog and button index. The listener keeps only the activity passed to create and adds no logic
 * of its own.
 */
package com.zalreto.activity;

import android.content.DialogInterface;

final class PermissionPositiveListener implements DialogInterface.OnClickListener {
    private final IntermediatePermissionActivity activity;

    private PermissionPositiveListener(IntermediatePermissionActivity activity) {
        this.activity = activity;
    }

    public static DialogInterface.OnClickListener create(IntermediatePermissionActivity callback) {
        return new PermissionPositiveListener(callback);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.positiveClicked(dialog, which);
    }

}
