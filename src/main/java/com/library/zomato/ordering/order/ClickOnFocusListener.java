package com.library.zomato.ordering.order;

import android.view.View;

import com.google.a.a.a.a.a.a_2;

/**
 * Turns gaining focus into a click, so the view's click handling also runs when focus arrives by
 * keyboard or programmatically.
 */
class ClickOnFocusListener implements View.OnFocusChangeListener {

    final PaymentDetailsFragment fragment;

    ClickOnFocusListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            try {
                view.performClick();
            } catch (Throwable th) {
                a_2.b(th);
            }
        }
    }
}
