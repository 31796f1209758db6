package com.library.zomato.ordering.paymentkitdroid;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * Base of the card form's input fields.
 */
public class ZInterceptEditText extends EditText {

    public ZInterceptEditText(Context context) {
        super(context);
    }

    public ZInterceptEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
