/*
 * Rx action bound to one RechargeBrowsePlansBaseFragment. It casts each emitted value to Plan and
 * passes it to the fragment's onPlanSelected; a value that is not a Plan throws
 * ClassCastException.
 */
package com.valvaro.recharge.fragments;

import com.valvaro.recharge.entities.Plan;

final class BrowsePlansPlanAction implements rx.functions.Action1 {
    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansPlanAction(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansPlanAction(fragment);
    }

    @Override
    public void call(Object object) {
        fragment.onPlanSelected((Plan) object);
    }
}
