package com.zalreto.utilities;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

/**
 * HTML text for TextViews.
 */
public final class HtmlUtils {

    private HtmlUtils() {
    }

    @SuppressWarnings("deprecation")
    public static Spanned fromHtml(String html) {
        String text = html == null ? "" : html;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
        }
        return Html.fromHtml(text);
    }
}
