package com.valvaro.cabs;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

// An image span that keeps the font metrics of the text and caches its drawable.
public class CabsImageSpan extends ImageSpan {

    /**
     * A weak reference, so the drawable can be collected and then rebuilt by getDrawable.
     */
    private WeakReference<Drawable> cachedDrawable;

    public CabsImageSpan(final Drawable b, final int verticalAlignment) {
        super(b, verticalAlignment);
    }

    @Override
    public int getSize(final Paint paint,
                       final CharSequence text,
                       final int start,
                       final int end,
                       final Paint.FontMetricsInt fm) {
        // Only the drawable width is reported. The height follows the font, so the span does not
        // grow the line.
        final Drawable drawable = getCachedDrawable();
        final Rect bounds = drawable.getBounds();
        if (fm != null) {
            final Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
            // Force the height to be the same as the font height.
            fm.ascent = metrics.ascent;
            fm.descent = metrics.descent;
            fm.top = metrics.top;
            fm.bottom = metrics.bottom;
        }
        return bounds.right;
    }

    @Override
    public void draw(@NonNull final Canvas canvas,
                     final CharSequence text,
                     final int start,
                     final int end,
                     final float x,
                     final int top,
                     final int y,
                     final int bottom,
                     @NonNull final Paint paint) {
        // Get the cached drawable
        final Drawable b = getCachedDrawable();
        canvas.save();
        // First aligns the drawable's bottom with the line bottom.
        int transY = bottom - b.getBounds().bottom;
        // Center the drawable against the font metrics.
        final int drawableHeight = b.getIntrinsicHeight();
        final int fontAscent = paint.getFontMetricsInt().ascent;
        final int fontDescent = paint.getFontMetricsInt().descent;
        // Shifts by half of the drawable height minus the text height. Example: height 40, ascent
        // -30, descent 8 gives (40-8-30)/2 = 1.
        transY += (drawableHeight - fontDescent + fontAscent) / 2;
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }

    // Return the cached drawable or get the Drawable for the first time.
    private Drawable getCachedDrawable() {
        WeakReference<Drawable> wr = cachedDrawable;
        Drawable d = null;
        if (wr != null) {
            d = wr.get();
        }
        // Rebuilt when the reference was never set or has been cleared.
        if (d == null) {
            d = getDrawable();
            cachedDrawable = new WeakReference<>(d);
        }
        return d;
    }
}
