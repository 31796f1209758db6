/*
 * Reports whether a runtime permission is granted, returning false without checking when the
 * context or the permission name is null.
 */
package com.zalreto.utilities;

import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionChecker {


    public static boolean hasPermission(final Context context, final String permission) {
        return context != null &&
                permission != null &&
                android.support.v4.content.ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

}
