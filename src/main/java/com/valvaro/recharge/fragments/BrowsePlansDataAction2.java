package com.valvaro.recharge.fragments;

import com.valvaro.recharge.entities.RechargeBrowsePlansData;

/**
 * Passes loaded plans data to the fragment's static onPlansLoaded; the emitted value must be a
 * RechargeBrowsePlansData or the cast throws.
 */
final class BrowsePlansDataAction2 implements i.d.c_2 {

    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansDataAction2(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansDataAction2(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeBrowsePlansBaseFragment.onPlansLoaded(fragment, (RechargeBrowsePlansData) value);
    }
}
