/*
 * Forwards each item of an RxJava stream, cast to Void, to FtueFragment.handleContentClick with
 * the fragment captured by create; only null or Void items get past the cast.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import rx.functions.Action1;

final class FtueLandingBelowAction implements Action1 {

    private final FtueFragment fragment;

    private FtueLandingBelowAction(FtueFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FtueFragment fragment) {
        return new FtueLandingBelowAction(fragment);
    }

    @Override
    public void call(Object o) {
        FtueFragment.handleContentClick(this.fragment, (Void) o);
    }
}
