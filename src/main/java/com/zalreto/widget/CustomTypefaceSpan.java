package com.zalreto.widget;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;

/**
 * A span that changes the Typeface of some text.
 */
public class CustomTypefaceSpan extends TypefaceSpan {

    private final Typeface typeface;

    /**
     * Creates a new {@link CustomTypefaceSpan} to change the {@link Typeface}.
     *
     * @param family   The font family for this typeface. Examples include
     *                 "monospace", "serif", and "sans-serif".
     * @param typeface The typeface to use.
     */
    public CustomTypefaceSpan(String family, Typeface typeface) {
        super(family);
        this.typeface = typeface;
    }

    /**
     * Emulates styles the font itself lacks: bits set in the paint's current style but not in tf
     * are applied by hand.
     */
    private static void applyTypeface(Paint paint, Typeface tf) {
        Typeface originalTf = paint.getTypeface();
        int oldStyle = originalTf == null ? 0 : originalTf.getStyle();
        // Example: current style BOLD_ITALIC and tf ITALIC leave BOLD, so fake bold is turned on
        // while tf supplies italic.
        int newStyle = oldStyle & ~tf.getStyle();
        if ((newStyle & Typeface.BOLD) != 0) {
            paint.setFakeBoldText(true);
        }
        if ((newStyle & Typeface.ITALIC) != 0) {
            // A skew of -0.25 slants the glyphs to imitate italic.
            paint.setTextSkewX(-0.25f);
        }
        paint.setTypeface(tf);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        applyTypeface(ds, typeface);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Applied for measuring too, so layout widths match what gets drawn.
        applyTypeface(paint, typeface);
    }
}
