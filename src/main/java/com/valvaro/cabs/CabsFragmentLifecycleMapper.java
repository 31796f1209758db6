/*
 * Rx mapping function over fragment lifecycle events. Each FragmentEvent is passed, with the
 * captured activity and CabsFragment, to CabsActivity.bindCabsLifecycle, and that method's return
 * value becomes the emitted item.
 */
package com.valvaro.cabs;

import com.valvaro.cabs.fragments.CabsFragment;

final class CabsFragmentLifecycleMapper implements rx.functions.Func1 {
    private final CabsActivity activity;
    private final CabsFragment fragment;

    private CabsFragmentLifecycleMapper(CabsActivity cabsActivity, CabsFragment cabsFragment) {
        this.activity = cabsActivity;
        this.fragment = cabsFragment;
    }

    public static rx.functions.Func1 create(CabsActivity cabsActivity, CabsFragment cabsFragment) {
        return new CabsFragmentLifecycleMapper(cabsActivity, cabsFragment);
    }

    @Override
    public Object call(Object value) {
        return CabsActivity.bindCabsLifecycle(this.activity, this.fragment, (com.trello.rxlifecycle.FragmentEvent) value);
    }
}
