/*
 * Turns a ResultCallback outcome into an animation of one view: success fades it in at its resting
 * position, and failure fades it out while sliding it down by its own height.
 */
package com.valvaro.outstationv2.view;

import android.view.View;

import com.valvaro.outstationv2.d.ResultCallback;

public class BottomViewAnimator implements ResultCallback {

    private View target;

    public BottomViewAnimator(View target) {
        this.target = target;
    }

    @Override
    public void onSuccess() {
        animateVisibility(true);
    }

    @Override
    public void onFailure() {
        animateVisibility(false);
    }

    private void animateVisibility(boolean show) {
        target.animate()
                .alpha(show ? 1.0F : 0.0F)
                .translationY(show ? 0.0F : target.getHeight());
    }
}
