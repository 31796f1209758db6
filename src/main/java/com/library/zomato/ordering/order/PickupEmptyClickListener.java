package com.library.zomato.ordering.order;

import android.view.View;

/**
 * Click listener for the pickup details fragment whose handler takes no action, so it absorbs taps
 * with no effect.
 */
class PickupEmptyClickListener implements View.OnClickListener {
    final PickupDetailsFragment fragment;

    PickupEmptyClickListener(PickupDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
