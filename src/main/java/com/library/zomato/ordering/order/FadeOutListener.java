/*
 * Animator listener for the fade-out of an ImageLoadTask's placeholder view: when the fade ends it
 * detaches itself, clears the task's reference and the bitmap, and removes the view from its
 * parent.
 */
package com.library.zomato.ordering.order;

import android.animation.Animator;
import android.view.ViewGroup;
import android.widget.ImageView;

class FadeOutListener implements Animator.AnimatorListener {
    final ImageView view;
    final ImageLoadTask task;

    FadeOutListener(ImageLoadTask task, ImageView iv) {
        this.task = task;
        view = iv;
    }

    @Override
    public void onAnimationStart(final Animator animation) {

    }

    @Override
    public void onAnimationRepeat(final Animator animation) {
    }

    @Override
    public void onAnimationEnd(final Animator animation) {

        view.animate().setListener(null);
        task.imageView = null;
        // Drops the bitmap reference before the view leaves the layout.
        view.setImageBitmap(null);
        ((ViewGroup) view.getParent()).removeView(view
        );

    }

    @Override
    public void onAnimationCancel(final Animator animation) {
    }
}
