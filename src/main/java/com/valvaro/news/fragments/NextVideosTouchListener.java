/*
 * Touch listener that hands the view and MotionEvent, with the fragment stored at creation, to
 * NextVideosFragment.handleTouch.
 */
package com.valvaro.news.fragments;

import android.view.MotionEvent;
import android.view.View;

final class NextVideosTouchListener implements View.OnTouchListener {
    private final NextVideosFragment fragment;

    private NextVideosTouchListener(final NextVideosFragment nextVideosFragment) {
        this.fragment = nextVideosFragment;
    }

    public static View.OnTouchListener create(final NextVideosFragment nextVideosFragment) {
        return new NextVideosTouchListener(nextVideosFragment);
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent motionEvent) {
        // The handler's boolean is returned as is. Under Android's touch contract, true marks the
        // event consumed and false lets it pass on.
        return NextVideosFragment.handleTouch(this.fragment, view, motionEvent);
    }
}
