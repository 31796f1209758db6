/*
 * Hands each RechargeBrowsePlanInterfaceData emitted by the plan browsing stream to
 * onBrowsePlanSelected on the bound DTH fragment; any other emitted type fails the cast with
 * ClassCastException.
 */
package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;

final class RechargeDthPlanHandler implements rx.functions.Action1 {

    private final RechargeDthFragment fragment;

    private RechargeDthPlanHandler(RechargeDthFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeDthFragment fragment) {
        return new RechargeDthPlanHandler(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.onBrowsePlanSelected((RechargeBrowsePlanInterfaceData) value);
    }
}
