/*
 * Shows text in the icon font with anti-aliasing and, when the enable-feedback attribute is true,
 * attaches a touch listener built around the view. The attribute is read before applyTypeface so
 * the flag is known when the listener is decided; the one-argument constructor never reads it, so
 * no listener is attached.
 */
package com.library.zomato.ordering.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import com.library.zomato.ordering.R;

public class IconFont  extends TextView {
    private FontType typeface = FontType.IconFont;
    int defaultTextColor;
    boolean feedbackEnabled;

    public IconFont(Context context) {
        super(context);
        applyTypeface();
    }

    public IconFont(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        applyTypeface();
    }

    public IconFont(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        applyTypeface();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.IconFont);
        feedbackEnabled = arr.getBoolean(R.styleable.IconFont_iconfont_enable_feedback, false);
    }

    private void applyTypeface() {
        setTypeface(FontCache.getTypeface(getContext(), typeface));
        setPaintFlags(getPaintFlags() | Paint.ANTI_ALIAS_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Recorded after the typeface is applied and before the listener is attached, keeping the
        // colour the view had at construction.
        defaultTextColor = getCurrentTextColor();
        enableFeedback();
    }

    private FontType getTypeFace() {
        return typeface;
    }

    private void enableFeedback() {
        if (feedbackEnabled) {
            setOnTouchListener(new IconFontTouchListener(this));
        }
    }
}
