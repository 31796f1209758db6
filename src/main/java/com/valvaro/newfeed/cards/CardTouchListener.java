/*
 * Hands every touch on a view to the presenter's handleTouch and returns its result, so the
 * presenter alone decides whether the touch is consumed; the private constructor means instances
 * come only from create.
 */
package com.valvaro.newfeed.cards;

import android.view.MotionEvent;
import android.view.View;

/**
 * Listens to touch events on cards and passes them to the presenter.
 */
final class CardTouchListener implements View.OnTouchListener {
    private final CabCardPresenter presenter;

    private CardTouchListener( final CabCardPresenter presenter ) {
        this.presenter = presenter;
    }

    public static View.OnTouchListener create( final CabCardPresenter presenter ) {
        return new CardTouchListener( presenter );
    }

    @Override public boolean onTouch( final View view, final MotionEvent motionEvent ) {
        return presenter.handleTouch( view, motionEvent );
    }
}
