/*
 * Shows an average rating as formatted text, centred on a bordered background whose text size,
 * padding and minimum width depend on a tiny or normal type. The type comes from an XML attribute
 * before applyStyle runs; the one-argument constructor keeps the normal type. setRating formats
 * positive values with a locale number format and shows a dash otherwise, and the String overload
 * of setBackgroundColor recolours the background drawable.
 */
package com.library.zomato.ordering.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public class ZRatingView extends ZTextView {

    private final int typeTiny = 0;
    private final int typeNormal = 1;

    private int type = typeNormal;
    private int screenWidth;
    private NumberFormat numberFormat;

    @SuppressWarnings("unused")
    public ZRatingView(Context context) {
        super(context);
        applyStyle(context);
    }
    @SuppressWarnings("unused")
    public ZRatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        applyStyle(context);
    }
    public ZRatingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        readAttributes(attrs);
        applyStyle(context);
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray arr = getContext().obtainStyledAttributes(attrs, R.styleable.ZRatingView);
        // Defaults to 1, the normal type; a number other than 0 or 1 matches neither case in
        // applyStyle, so no size, padding or minimum width is set.
        type = arr.getInt(R.styleable.ZRatingView_zratingview_type, 1);
    }

    private void applyStyle(Context context) {
        screenWidth = context.getResources().getDisplayMetrics().widthPixels;

        setBackgroundResource(R.drawable.ordersdk_rating_button_border);
        setTextColor(getResources().getColor(R.color.color_white));
        setGravity(Gravity.CENTER);
        numberFormat = getNumberFormat();

        switch (type) {
            case typeTiny: {
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textview_rating_tiny));
                final int minWidth = getResources().getDimensionPixelOffset(R.dimen.ratingview_min_width);
                final int padding = getResources().getDimensionPixelOffset(R.dimen.padding_tiny);
                setPadding(padding, 0, padding, 0);
                setMinimumWidth(minWidth);
                break;
            }
            case typeNormal: {
                final int padding = getResources().getDimensionPixelOffset(R.dimen.padding_small);
                setMinimumWidth(getResources().getDimensionPixelOffset(R.dimen.ratingview_min_width));
                setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textview_rating_normal));
                setPadding(padding, 0, padding, 0);
                break;
            }
        }
    }

    /**
     * For 4 the format gives "4.0" in a locale with a dot separator; zero and negative values show
     * "-".
     */
    public void setRating(double averageRating) {
        if(averageRating > 0) {
            setText(numberFormat.format(averageRating));
        } else {
            setText("-");
        }
    }

    /**
     * Takes hex digits without the leading hash, which is prepended before parsing.
     */
    @SuppressWarnings("unused")
    public void setBackgroundColor(String colorHex) {
        try {
            // mutate gives this view its own copy of the drawable state, so the colour change does
            // not reach other views sharing the background; a missing or non-gradient background
            // or an unparsable colour string throws, and the exception is only printed.
            GradientDrawable drawable = (GradientDrawable)getBackground().mutate();
            drawable.setColor(Color.parseColor("#" + colorHex));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    private NumberFormat getNumberFormat() {
        NumberFormat format = NumberFormat.getInstance();
        if(format instanceof DecimalFormat) {
            ((DecimalFormat)format).setDecimalSeparatorAlwaysShown(true);
            format.setMinimumFractionDigits(1);
        }
        return format;
    }
}
