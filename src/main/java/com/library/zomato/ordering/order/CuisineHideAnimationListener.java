package com.library.zomato.ordering.order;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the cuisine page has slid out it is hidden, and the next toggle may run.
 */
class CuisineHideAnimationListener implements Animation.AnimationListener {
    final SearchFilterFragment fragment;

    CuisineHideAnimationListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.cuisinePage.setVisibility(View.GONE);
        fragment.cuisineAnimating = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
