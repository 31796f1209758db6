package com.zalreto;

import android.content.Context;
import android.support.v4.graphics.ColorUtils;

import com.zalreto.utilities.AppUtils;

/**
 * Small colour, theme and package helpers the screens call under this name.
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** The resolved value of a theme attribute, a colour for colour attributes. */
    public static int getThemeAttributeValue(int attr, Context context) {
        return ThemeUtils.getThemeAttributeValue(attr, context);
    }

    /** The colour with its alpha replaced, 0 (clear) to 255 (opaque). */
    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static boolean isPackageInstalled(String packageName, Context context) {
        return AppUtils.isPackageInstalled(packageName, context);
    }
}
