package com.library.zomato.ordering.payments;

import android.view.View;
import android.view.animation.Animation;

/**
 * Shows the card form and starts its slide-in.
 */
class ShowCardLayoutRunnable implements Runnable {

    final CardProcessFragment fragment;
    final Animation animation;

    ShowCardLayoutRunnable(CardProcessFragment fragment, Animation animation) {
        this.fragment = fragment;
        this.animation = animation;
    }

    @Override
    public void run() {
        if (fragment.cardSubroot != null && fragment.isAdded()) {
            fragment.cardSubroot.setVisibility(View.VISIBLE);
            fragment.cardSubroot.startAnimation(animation);
        }
    }
}
