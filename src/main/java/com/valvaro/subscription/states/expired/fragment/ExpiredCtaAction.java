/*
 * Adapts an RxJava Action1 so each emitted item calls SubscriptionExpiredFragment.onRenewPlanClick
 * with the fragment given at creation. The item is cast to Void, so the source must emit Void or
 * null.
 */
package com.valvaro.subscription.states.expired.fragment;

final class ExpiredCtaAction implements rx.functions.Action1 {
    private final SubscriptionExpiredFragment fragment;

    private ExpiredCtaAction(SubscriptionExpiredFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(SubscriptionExpiredFragment fragment) {
        return new ExpiredCtaAction(fragment);
    }

    @Override
    public void call(Object aVoid) {
        SubscriptionExpiredFragment.onRenewPlanClick(fragment, (Void) aVoid);
    }
}
