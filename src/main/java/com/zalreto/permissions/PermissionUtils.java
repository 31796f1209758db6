/*
 * Permission helpers: a granted check, and ways to send the user to this app's system settings
 * screen through an alert dialog, a snackbar action or a direct call. The dialog and snackbar hand
 * their clicks to listener classes that call openAppSettings, and the dialog's negative button can
 * also run a CancelCallback.
 */
package com.zalreto.permissions;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;

public class PermissionUtils {

    /**
     * False for a null permission or context; true on devices below M, where permissions are
     * granted at install time.
     */
    public static boolean isGranted(Context context, String permission) {
        return permission != null && context != null &&
                (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED);
    }

    /**
     * Opens the system app details screen for this package, where the user can change its
     * permissions.
     */
    public static void openAppSettings(Context context) {
        Intent intent = new Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:" + context.getPackageName()));

        intent.addCategory(Intent.CATEGORY_DEFAULT);
        context.startActivity(intent);
    }

    /**
     * Cancelable dialog with no cancel callback.
     */
    public static void showDialog(Context context, @StringRes int title, @StringRes int message) {
        showDialogWithCallback(context, title, message, true, null);
    }

    public static void showDialogWithCallback(Context context, @StringRes int title, @StringRes int message, Boolean cancelable, @Nullable final CancelCallback callback) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The later setCancelable call overrides this one, so the cancelable argument decides, and
        // a null Boolean there throws on unboxing.
        builder.setCancelable(true);
        builder.setTitle(title);
        builder.setMessage(message);
        builder.setCancelable(cancelable);
        builder.setPositiveButton(AppResources.StringRes.tz_action_settings, SettingsClickListener.create(context));
        builder.setNegativeButton(AppResources.StringRes.tz_cancel, CancelClickListener.create(callback));

        AlertDialog dialog = builder.create();
        dialog.show();

        // Dialog buttons exist only after show(), so the accent color is set afterwards; before
        // show() getButton returns null.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, context));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE)
                .setTextColor(AppUtils.getThemeAttributeValue(AppResources.AttrRes.colorAccent, context));
    }

    public static void showSnackbar(Context context, View view, @StringRes int message) {
        Snackbar snackbar = Snackbar.make(view, message, Snackbar.LENGTH_LONG);
        // The action opens the app settings screen, and the snackbar stays up for the long
        // duration.
        snackbar.setAction(AppResources.StringRes.tz_action_settings, SnackbarSettingsListener.create(context));
        snackbar.setActionTextColor(ContextCompat.getColor(context, AppResources.ColorRes.white_20_transparent));
        snackbar.show();
    }
}
