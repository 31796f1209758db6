package com.valvaro.cabs.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * The payment options row of the cab screen: one listener gets the click of any of its options.
 */
public class PaymentOptionsLayout extends LinearLayout {
    private View.OnClickListener optionClickListener;

    public PaymentOptionsLayout(Context context) {
        super(context);
    }

    public PaymentOptionsLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Replaces the listener of every option shown, and of those added later. */
    public void setOnOptionClickListener(View.OnClickListener listener) {
        optionClickListener = listener;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setOnClickListener(listener);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (optionClickListener != null) {
            child.setOnClickListener(optionClickListener);
        }
    }
}
