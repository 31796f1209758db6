/*
 * A text span that gives the text it covers a cached bold or regular typeface, a fixed size and,
 * when drawn, a fixed colour. Measuring and drawing set the same typeface and size, so layout
 * widths match what is painted.
 */
package com.library.zomato.ordering.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class FontSpan extends MetricAffectingSpan {

    public static String boldFontFilename = "BOLD_FONT_FILENAME";
    public static String regularFontFilename = "REGULAR_FONT_FILENAME";

    private int color;
    private float textSize;

    private Typeface typeface;

    public FontSpan(Context context, String fontFileName, int color, float textSize) {
        // Any name other than the bold marker, including the regular one, selects Regular;
        // fontFileName must not be null because equals is called on it.
        if (fontFileName.equals(boldFontFilename)) {
            this.typeface = FontCache.getTypeface(context, FontType.Bold);
        } else {
            this.typeface = FontCache.getTypeface(context, FontType.Regular);
        }

        this.color = color;
        this.textSize = textSize;
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(textSize);
        // Subpixel positioning is added to the paint's existing flags rather than replacing them.
        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
        textPaint.setColor(color);
        textPaint.setTextSize(textSize);

        textPaint.setFlags(textPaint.getFlags() | Paint.SUBPIXEL_TEXT_FLAG);
    }
}
