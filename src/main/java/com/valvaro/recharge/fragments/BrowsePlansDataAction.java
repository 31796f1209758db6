package com.valvaro.recharge.fragments;

import com.valvaro.recharge.entities.RechargeBrowsePlansData;

/**
 * Adapter that sends loaded plan data to onPlansLoaded. Emitted items must be
 * RechargeBrowsePlansData, or the cast fails.
 */
final class BrowsePlansDataAction implements i.d.c_2 {
    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansDataAction(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 of(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansDataAction(fragment);
    }

    @Override
    public void call(Object object) {
        RechargeBrowsePlansBaseFragment.onPlansLoaded(fragment, (RechargeBrowsePlansData) object);
    }
}
