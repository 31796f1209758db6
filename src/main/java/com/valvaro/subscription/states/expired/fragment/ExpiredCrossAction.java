/*
 * Adapts an RxJava Action1 so each emitted item calls
 * SubscriptionExpiredFragment.onViewAllBenefitsClick with the fragment given at creation. The item
 * is cast to Void, so the source must emit Void or null.
 */
package com.valvaro.subscription.states.expired.fragment;

final class ExpiredCrossAction implements rx.functions.Action1 {
    private final SubscriptionExpiredFragment fragment;

    private ExpiredCrossAction(SubscriptionExpiredFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SubscriptionExpiredFragment fragment) {
        return new ExpiredCrossAction(fragment);
    }

    @Override
    public void call(Object aVoid) {
        SubscriptionExpiredFragment.onViewAllBenefitsClick(fragment, (Void) aVoid);
    }
}
