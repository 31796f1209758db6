/*
 * Reports whether the device is an LG model running API level 17 (Jelly Bean MR1).
 */
package com.library.zomato.ordering.ui;

import android.os.Build;

public class DeviceUtils {
    public static boolean isLgDevice17() {
        boolean returnValue = false;
        try {
            String manufacturer = android.os.Build.MANUFACTURER;
            // The prefix match ignores case, and any exception, such as a null manufacturer,
            // yields false.
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.JELLY_BEAN_MR1 && manufacturer.toLowerCase().startsWith("lg")) {
                returnValue = true;
            } else {
                returnValue = false;
            }
        } catch (Exception e) {
            returnValue = false;
        }
        return returnValue;
    }
}
