/*
 * Global layout listener that hides the fragment's action button while the soft keyboard is
 * visible and shows it again once the keyboard is gone, re-checking on each layout pass.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.view.ViewTreeObserver;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.utils.OrderUtils;

class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PaymentDetailsFragment fragment;

    KeyboardVisibilityListener(PaymentDetailsFragment paymentDetailsFragment) {
        fragment = paymentDetailsFragment;
    }

    @Override
    public void onGlobalLayout() {
        // Visibility is judged on the window's root view, so the result reflects the whole window,
        // not only the fragment's own layout.
        if (OrderUtils.isKeyboardVisible(fragment.rootView.getRootView())) {
            fragment.rootView.findViewById(R.id.action_button).setVisibility(View.GONE);
        } else {
            fragment.rootView.findViewById(R.id.action_button).setVisibility(View.VISIBLE);
        }
    }
}
