package com.library.zomato.ordering.paymentkitdroid;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * The CVV field: digits only, 3 or 4 of them depending on the card network.
 */
public class ZCvvEditText extends ZInterceptEditText {

    private int maxLength = 3;

    public ZCvvEditText(Context context) {
        this(context, null);
    }

    public ZCvvEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCVVMaxLength(3);
    }

    public void setCVVMaxLength(int length) {
        maxLength = length;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public boolean isComplete() {
        return getText().toString().trim().length() == maxLength;
    }
}
