/*
 * Runs on each tick of the highlight timer on the main thread. It builds one 300 ms animation set
 * that scales up and fades in the child at currentIndex and, once a previous index exists, scales
 * down and fades out the child at previousIndex. It then stores the set on the highlighter so stop
 * can end it.
 */
package com.valvaro.subscription.states.common;

import android.animation.AnimatorSet;
import android.support.v7.widget.RecyclerView;

import rx.functions.Action1;

final class HighlightTickSubscriber implements Action1<Object> {

    private final PlanHighlightAnimator highlighter;

    private final RecyclerView recyclerView;

    private HighlightTickSubscriber(PlanHighlightAnimator highlighter, RecyclerView recyclerView) {
        this.highlighter = highlighter;
        this.recyclerView = recyclerView;
    }

    public static Action1<Object> create(PlanHighlightAnimator planHighlightAnimator, RecyclerView recyclerView) {
        return new HighlightTickSubscriber(planHighlightAnimator, recyclerView);
    }

    @Override
    public void call(Object aLong) {
        AnimatorSet scaleUp = highlighter.createScaleUpSet(recyclerView.getChildAt(highlighter.currentIndex));
        AnimatorSet scaleDown = null;
        // previousIndex is -1 until the first animation ends, so the first tick plays only the
        // scale-up.
        if (highlighter.previousIndex >= 0) {
            scaleDown = highlighter.createScaleDownSet(recyclerView.getChildAt(highlighter.previousIndex));
        }
        highlighter.animatorSet = new AnimatorSet();
        if (scaleDown != null) {
            highlighter.animatorSet.playTogether(scaleDown, scaleUp);
        } else {
            highlighter.animatorSet.play(scaleUp);
        }
        highlighter.animatorSet.addListener(new HighlightAnimatorListener(highlighter));
        highlighter.animatorSet.setDuration(300);
        highlighter.animatorSet.start();
    }
}
