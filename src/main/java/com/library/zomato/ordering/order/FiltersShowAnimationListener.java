package com.library.zomato.ordering.order;

import android.view.animation.Animation;

/**
 * When the filters page has slid in, it counts as shown and the next toggle may run.
 */
class FiltersShowAnimationListener implements Animation.AnimationListener {
    final SearchFilterFragment fragment;

    FiltersShowAnimationListener(SearchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.filtersAnimating = false;
        fragment.filtersPageState = fragment.STATE_SHOWN;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
