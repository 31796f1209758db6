package com.library.zomato.ordering.payments;

import android.view.View;
import android.view.animation.Animation;

/**
 * While the card form slides out it counts as closing; at the end it is hidden and the screen is
 * left (the previous screen of the back stack, or the activity when there is none).
 */
class HideCardLayoutAnimationListener implements Animation.AnimationListener {

    final CardProcessFragment fragment;
    final boolean isBackButtonPressed;

    HideCardLayoutAnimationListener(CardProcessFragment fragment, boolean isBackButtonPressed) {
        this.fragment = fragment;
        this.isBackButtonPressed = isBackButtonPressed;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.formClosing = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.cardSubroot.setVisibility(View.GONE);
        fragment.formVisible = false;
        fragment.formClosing = false;
        if (fragment.isAdded() && !fragment.getFragmentManager().popBackStackImmediate()) {
            fragment.activity.finish();
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
