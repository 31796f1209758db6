/*
 * Turns each throttled click on the view-benefits button into a call to
 * NonSubscribedFragment.onViewBenefits for the fragment captured by create, casting the emitted
 * item to Void.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import rx.functions.Action1;

final class ViewBenefitsAction implements Action1 {

    private final NonSubscribedFragment fragment;

    private ViewBenefitsAction(NonSubscribedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NonSubscribedFragment fragment) {
        return new ViewBenefitsAction(fragment);
    }

    @Override
    public void call(Object o) {
        NonSubscribedFragment.onViewBenefits(this.fragment, (Void) o);
    }
}
