package com.library.zomato.ordering.paymentkitdroid;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The card number field; its maximum length counts the spaces that group the digits.
 */
public class ZCardNumEditText extends ZInterceptEditText {

    public ZCardNumEditText(Context context) {
        this(context, null);
    }

    public ZCardNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setMaxCardLength(19);
    }

    public void setMaxCardLength(int length) {
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }
}
