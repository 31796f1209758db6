/*
 * Adapts an RxJava Action1 so that each benefit selection emitted on NonSubscribedFragment's
 * benefits subject is cast to BenefitsAdapter.BenefitSelection and passed, with the fragment
 * captured at creation, to NonSubscribedFragment.onBenefitPage.
 */
package com.valvaro.subscription.states.non_subscribed.fragment;

import rx.functions.Action1;

import com.valvaro.subscription.states.non_subscribed.adapter.BenefitsAdapter;

final class BenefitPageAction implements Action1 {

    private final NonSubscribedFragment fragment;

    private BenefitPageAction(NonSubscribedFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(NonSubscribedFragment fragment) {
        return new BenefitPageAction(fragment);
    }

    @Override
    public void call(Object o) {
        NonSubscribedFragment.onBenefitPage(this.fragment, (BenefitsAdapter.BenefitSelection) o);
    }
}
