/*
 * Rx action bound to one RechargeBrowsePlanTypeFragment. It casts each emitted value to Plan and
 * forwards it, together with the fragment, to the static
 * RechargeBrowsePlanTypeFragment.onPlanSelected.
 */
package com.valvaro.recharge.fragments;

import com.valvaro.recharge.entities.Plan;

final class PlanTypeSelectAction implements rx.functions.Action1 {
    private final RechargeBrowsePlanTypeFragment fragment;

    private PlanTypeSelectAction(RechargeBrowsePlanTypeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 of(RechargeBrowsePlanTypeFragment fragment) {
        return new PlanTypeSelectAction(fragment);
    }

    @Override
    public void call(Object object) {
        RechargeBrowsePlanTypeFragment.onPlanSelected(this.fragment, (Plan) object);
    }
}
