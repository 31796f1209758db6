package com.library.zomato.ordering.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

/**
 * The ordering screens' text view; code picks one of the named text styles (TextStyle), which sets
 * the size, and may give it its own colour.
 */
public class ZTextView extends android.widget.TextView {

    private TextStyle textViewType = TextStyle.BODY;

    public ZTextView(Context context) {
        super(context);
    }

    public ZTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public TextStyle getTextViewType() {
        return textViewType;
    }

    public void setTextViewType(TextStyle type) {
        textViewType = type == null ? TextStyle.BODY : type;
        float sp;
        switch (textViewType) {
            case HERO:
                sp = 24;
                break;
            case TITLE:
            case PRIMARY:
                sp = 16;
                break;
            case SECTION_HEADER:
            case SECTION_HEADER_WITHOUT_STROKE:
            case BUTTON_TEXT:
                sp = 15;
                break;
            case SUBTEXT:
            case SUBTEXT_LOWERCASE:
            case CAPTION:
                sp = 12;
                break;
            case TINY:
            case WEEK_BADGE:
                sp = 11;
                break;
            case TINIER:
            case MICRO:
                sp = 10;
                break;
            default:
                sp = 14;
        }
        setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
    }

    public void setCustomColor(int color) {
        setTextColor(color);
    }
}
