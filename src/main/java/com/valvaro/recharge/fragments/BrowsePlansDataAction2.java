/*
 * Success handler bound to one browse plans fragment at creation. It stores the emitted
 * RechargeBrowsePlansData in the fragment's plansData field before calling showPlanTypes and then
 * hideProgress on that fragment.
 */
package com.valvaro.recharge.fragments;

import com.valvaro.recharge.entities.RechargeBrowsePlansData;

final class BrowsePlansDataAction2 implements rx.functions.Action1 {

    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansDataAction2(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansDataAction2(fragment);
    }

    @Override
    public void call(Object value) {
        fragment.plansData = (RechargeBrowsePlansData) value;
        fragment.showPlanTypes();
        fragment.hideProgress();
    }
}
