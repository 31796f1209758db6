/*
 * Snackbar action listener that keeps the context it was created with and opens that app's
 * settings screen on click through PermissionUtils.openAppSettings.
 */
package com.zalreto.permissions;

import android.content.Context;
import android.view.View;

final class SnackbarSettingsListener implements View.OnClickListener {

    private final Context context;

    private SnackbarSettingsListener(Context context) {
        this.context = context;
    }

    public static View.OnClickListener create(Context context) {
        return new SnackbarSettingsListener(context);
    }

    @Override
    public void onClick(View v) {
        PermissionUtils.openAppSettings(context);
    }
}
