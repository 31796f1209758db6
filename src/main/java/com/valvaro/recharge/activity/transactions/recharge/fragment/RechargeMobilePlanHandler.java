package com.valvaro.recharge.activity.transactions.recharge.fragment;

import com.valvaro.recharge.entities.RechargeBrowsePlanInterfaceData;

/**
 * Hands each plan the user picks from the plan browser to the mobile fragment's onBrowsePlanSelected.
 */
final class RechargeMobilePlanHandler implements rx.functions.Action1 {

    private final RechargeMobileFragment fragment;

    private RechargeMobilePlanHandler(RechargeMobileFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeMobileFragment fragment) {
        return new RechargeMobilePlanHandler(fragment);
    }

    @Override
    public void call(Object value) {
        // The value must be a RechargeBrowsePlanInterfaceData, which is passed on without any
        // check.
        RechargeMobileFragment.onBrowsePlanSelected(fragment, (RechargeBrowsePlanInterfaceData) value);
    }
}
