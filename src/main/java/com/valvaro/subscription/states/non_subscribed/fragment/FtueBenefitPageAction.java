/*
 * Forwards each item of an RxJava stream, cast to Void, to FtueFragment.handleCloseClick along
 * with the fragment captured by create; a non-null item of another type would fail the cast.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import rx.functions.Action1;

final class FtueBenefitPageAction implements Action1 {

    private final FtueFragment fragment;

    private FtueBenefitPageAction(FtueFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(FtueFragment fragment) {
        return new FtueBenefitPageAction(fragment);
    }

    @Override
    public void call(Object o) {
        FtueFragment.handleCloseClick(this.fragment, (Void) o);
    }
}
