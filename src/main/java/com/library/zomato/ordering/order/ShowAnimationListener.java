/*
 * Tracks the cuisine page's show animation. The page is made visible as the animation starts, so
 * the animation plays on a shown view, and cuisineAnimating is cleared when it ends.
 */
package com.library.zomato.ordering.order;

import android.view.View;
import android.view.animation.Animation;

class ShowAnimationListener implements Animation.AnimationListener {
    final SearchFilterFragment fragment;

    ShowAnimationListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        fragment.cuisinePage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.cuisineAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
