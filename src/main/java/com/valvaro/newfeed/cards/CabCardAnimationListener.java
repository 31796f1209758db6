/*
 * Refreshes a card presenter each time an animation it is attached to ends; start and repeat
 * callbacks do nothing, so only the end of a run reaches the presenter.
 */
package com.valvaro.newfeed.cards;

import android.view.animation.Animation;

class CabCardAnimationListener implements Animation.AnimationListener {
    final CabCardPresenter presenter;

    CabCardAnimationListener( CabCardPresenter presenter ) {
        this.presenter = presenter;
    }

    public void onAnimationStart( final Animation animation ) {
    }

    public void onAnimationEnd( final Animation animation ) {
        presenter.refresh();
    }

    public void onAnimationRepeat( final Animation animation ) {
    }
}
