/*
 * Cycles a highlight through the children of a RecyclerView. startHighlight starts a timer whose
 * ticks, handled by HighlightTickSubscriber, scale and fade one child up and the previous one
 * down. HighlightAnimatorListener then posts currentIndex on the event bus and advances the index
 * pair. Those helpers share the index fields, itemCount and the current animatorSet with this
 * class. stop ends the running set and cancels the timer, and crossFadeText is a separate fade for
 * a text view.
 */
package com.valvaro.subscription.states.common;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.view.TextView;
import com.valvaro.subscription.di.components.SubscriptionCenterComponent;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class PlanHighlightAnimator {
    public volatile int currentIndex = 0;
    /**
     * -1 means no child has been scaled up yet, so the first tick skips the scale-down.
     */
    public volatile int previousIndex = -1;

    AnimatorSet animatorSet;

    private Subscription tickSubscription;

    /**
     * Adapter item count captured in startHighlight; it is the modulus used when currentIndex
     * advances.
     */
    int itemCount = 0;

    EventKey<EventMessage> eventBusSubject;

    RxEventBus eventBus;

    public PlanHighlightAnimator() {
        eventBusSubject = ZalretoApplication.getInstance().injector.get(SubscriptionCenterComponent.class).getRxEventBus();
        eventBus = ZalretoApplication.getInstance().injector.get(SubscriptionCenterComponent.class).getEventBus();
    }

    public ObjectAnimator createScaleDown(View v) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.5f, 1f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.5f, 1f);
        return ObjectAnimator.ofPropertyValuesHolder(v, scaleX, scaleY);
    }

    public ObjectAnimator createScaleUp(View v) {
        PropertyValuesHolder scaleX = PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.5f);
        PropertyValuesHolder scaleY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.5f);
        return ObjectAnimator.ofPropertyValuesHolder(v, scaleX, scaleY);
    }

    /**
     * Scales from 1x to 1.5x together with alpha 0.3 to 1, so the highlighted child grows and
     * becomes opaque at the same time; duration is set by the enclosing set.
     */
    final AnimatorSet createScaleUpSet(View v) {
        ObjectAnimator scaleUp = createScaleUp(v);
        ObjectAnimator fadeIn = createFadeIn(v);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleUp, fadeIn);
        return set;
    }

    final AnimatorSet createScaleDownSet(View v) {
        ObjectAnimator scaleDown = createScaleDown(v);
        ObjectAnimator fadeOut = createFadeOut(v);
        AnimatorSet set = new AnimatorSet();
        set.playTogether(scaleDown, fadeOut);
        return set;
    }


    /**
     * Calls stop first, so an earlier timer is cancelled before a new one starts. The first tick
     * comes 100 ms after subscribing and then one every 2500 ms, leaving room for each 300 ms
     * animation.
     */
    public void startHighlight(RecyclerView recyclerView, int index) {
        stop();
        currentIndex = index;
        itemCount = recyclerView.getAdapter().getItemCount();
        tickSubscription =
                Observable.interval(100L, 2500L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(HighlightTickSubscriber.create(this, recyclerView), ErrorLogger.getInstance());
    }

    void postHighlightEvent(int position) {
        eventBus.post(eventBusSubject, new EventMessage(3, position));
    }

    private ObjectAnimator createFadeOut(View v) {
        return ObjectAnimator.ofFloat(v, View.ALPHA, 1f, 0.3f);
    }

    private ObjectAnimator createFadeIn(View v) {
        return ObjectAnimator.ofFloat(v, View.ALPHA, 0.3f, 1f);
    }

    public void stop() {
        // The animation is ended only while the timer is still subscribed. end jumps the set to
        // its final values and fires onAnimationEnd, which advances the index once more.
        if (tickSubscription != null && !tickSubscription.isUnsubscribed()) {
            if (animatorSet != null && animatorSet.isStarted()) {
                animatorSet.end();
            }
            tickSubscription.unsubscribe();
        }
    }

    public void crossFadeText(TextView textView) {
        AlphaAnimation animateIn = new AlphaAnimation(0, 1);
        animateIn.setDuration(200);
        AlphaAnimation animateOut = new AlphaAnimation(1, 0);
        animateOut.setDuration(200);

        // With the shared FastOutSlowIn interpolator, the fade-out runs from 0 to 200 ms and the
        // fade-in, offset by 100 ms, runs from 100 to 300 ms, so the two overlap for 100 ms.
        AnimationSet as = new AnimationSet(true);
        as.setInterpolator(new android.support.v4.view.animation.FastOutSlowInInterpolator());
        as.addAnimation(animateOut);
        animateIn.setStartOffset(100);
        as.addAnimation(animateIn);
        textView.startAnimation(as);
    }
}
