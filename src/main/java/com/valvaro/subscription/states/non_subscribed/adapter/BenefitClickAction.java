package com.valvaro.subscription.states.non_subscribed.adapter;

/**
 * Click callback of a benefit icon; selects the benefit of the held row.
 */
final class BenefitClickAction implements rx.functions.Action1 {

    private final BenefitsAdapter.BenefitViewHolder holder;

    private BenefitClickAction(BenefitsAdapter.BenefitViewHolder holder) {
        this.holder = holder;
    }

    public static rx.functions.Action1 create(BenefitsAdapter.BenefitViewHolder holder) {
        return new BenefitClickAction(holder);
    }

    @Override
    public void call(Object ignored) {
        holder.select();
    }
}
