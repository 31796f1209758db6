/*
 * Turns each throttled click on the view-plans button into a call to
 * NonSubscribedFragment.onLandingAbove for the fragment captured by create, casting the emitted
 * item to Void.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import rx.functions.Action1;

final class LandingAboveAction implements Action1 {

    private final NonSubscribedFragment fragment;

    private LandingAboveAction(NonSubscribedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NonSubscribedFragment fragment) {
        return new LandingAboveAction(fragment);
    }

    @Override
    public void call(Object o) {
        NonSubscribedFragment.onLandingAbove(this.fragment, (Void) o);
    }
}
