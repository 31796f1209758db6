/*
 * Editor action listener that applies the promo code when the keyboard's search or done action
 * fires, or when a hardware Enter key goes down.
 */
package com.library.zomato.ordering.order;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class PaymentEditorActionListener implements TextView.OnEditorActionListener {

    final PaymentDetailsFragment fragment;

    PaymentEditorActionListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
        // event may be null, hence the check; only ACTION_DOWN of Enter counts, so the key's up
        // event does not apply the promo again.
        if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode()
                == KeyEvent.KEYCODE_ENTER)) {
            fragment.applyPromo(textView);
            // Returning true consumes the action, while any other action returns false and keeps
            // the default handling.
            return true;
        }
        return false;
    }
}
