package com.zalreto;

import android.content.Context;
import android.util.TypedValue;

/**
 * Reads values of the current theme.
 */
public final class ThemeUtils
{
    private ThemeUtils()
    {
    }

    /**
     * Returns the resolved data of the theme attribute (a colour for colour attributes).
     */
    public static int getThemeAttributeValue(int attr, Context context)
    {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.data;
    }

    public static int getAttrColor(int attr, Context context)
    {
        return getThemeAttributeValue(attr, context);
    }
}
