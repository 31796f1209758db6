/*
 * Turns each throttled click on the become-subscriber view into a call to
 * NonSubscribedFragment.onLandingBelow for the fragment captured by create, casting the emitted
 * item to Void.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import rx.functions.Action1;

final class LandingBelowAction implements Action1 {

    private final NonSubscribedFragment fragment;

    private LandingBelowAction(NonSubscribedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NonSubscribedFragment fragment) {
        return new LandingBelowAction(fragment);
    }

    @Override
    public void call(Object o) {
        NonSubscribedFragment.onLandingBelow(this.fragment, (Void) o);
    }
}
