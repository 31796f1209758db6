/*
 * Focus listener that turns gaining focus into a click on the same view, so focusing a field also
 * runs its click handling.
 */
package com.library.zomato.ordering.order;

import android.view.View;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

class ClickOnFocusListener implements View.OnFocusChangeListener {

    final PaymentDetailsFragment fragment;

    ClickOnFocusListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Losing focus is ignored.
        if (hasFocus) {
            // Any throwable from the click handling is printed and swallowed, so it never escapes
            // the focus callback.
            try {
                view.performClick();
            } catch (Throwable th) {
                ThrowableExtension.printStackTrace(th);
            }
        }
    }
}
