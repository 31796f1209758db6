/*
 * Rx callback that forwards each Boolean to CabsActivity.onFragmentBoolean, together with the
 * activity and the CabsFragment captured at creation. Both references stay reachable for as long
 * as the subscription holds this action.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.CabsFragment;

final class CabsFragmentBooleanAction implements rx.functions.Action1 {
    private final CabsActivity activity;
    private final CabsFragment fragment;

    private CabsFragmentBooleanAction(CabsActivity cabsActivity, CabsFragment cabsFragment) {
        this.activity = cabsActivity;
        this.fragment = cabsFragment;
    }

    public static rx.functions.Action1 create(CabsActivity cabsActivity, CabsFragment cabsFragment) {
        return new CabsFragmentBooleanAction(cabsActivity, cabsFragment);
    }

    @Override
    public void call(Object value) {
        CabsActivity.onFragmentBoolean(this.activity, this.fragment, (Boolean) value);
    }
}
