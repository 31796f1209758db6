/*
 * Advances the highlight after each animation set: on start it schedules a post of the current
 * index, and on end it moves the index pair one step around the list.
 */
package com.valvaro.subscription.states.common;

import android.animation.Animator;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

class HighlightAnimatorListener implements Animator.AnimatorListener {

    final PlanHighlightAnimator highlighter;

    HighlightAnimatorListener(PlanHighlightAnimator animator) {
        highlighter = animator;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // The 150 ms delay is shorter than the 300 ms duration the tick subscriber sets, so the
        // post normally reads currentIndex before onAnimationEnd advances it.
        Observable.just(1)
                .delay(150L, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(HighlightListenerSubscriber.create(this), ErrorReporter.getInstance());
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // With itemCount 3 and currentIndex 2, previousIndex becomes 2 and currentIndex becomes
        // (2+1) % 3 = 0.
        highlighter.previousIndex = highlighter.currentIndex;
        highlighter.currentIndex = ++highlighter.currentIndex % highlighter.itemCount;
    }

    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }
}
