package com.library.zomato.ordering.utils;

import android.view.View;

import com.library.zomato.ordering.views.ItemClickListener;

/**
 * Small view animations of the ordering lists, kept by the screen whose rows it animates.
 */
public class AnimationHelper {

    public AnimationHelper(ItemClickListener owner) {
    }

    /** A short pulse that draws the eye to the view, e.g. the cart total after a change. */
    public void highlight(final View view) {
        if (view == null) {
            return;
        }
        view.animate().cancel();
        view.animate().scaleX(1.15f).scaleY(1.15f).setDuration(150)
                .withEndAction(() -> view.animate().scaleX(1f).scaleY(1f).setDuration(150).start())
                .start();
    }
}
