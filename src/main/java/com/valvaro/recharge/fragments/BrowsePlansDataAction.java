/*
 * Rx action run with the browse-plans result. It stores the value, cast to
 * RechargeBrowsePlansData, in the fragment's plansData field, then shows the plan types and hides
 * progress, in that order.
 */
package com.valvaro.recharge.fragments;

import com.valvaro.recharge.entities.RechargeBrowsePlansData;

final class BrowsePlansDataAction implements rx.functions.Action1 {
    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansDataAction(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansDataAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.plansData = (RechargeBrowsePlansData) object;
        fragment.showPlanTypes();
        fragment.hideProgress();
    }
}
