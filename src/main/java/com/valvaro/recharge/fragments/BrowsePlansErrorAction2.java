package com.valvaro.recharge.fragments;

/**
 * Forwards a failure from the plans load to the fragment's logError; the emitted value must be a
 * Throwable.
 */
final class BrowsePlansErrorAction2 implements i.d.c_2 {

    private final RechargeBrowsePlansBaseFragment fragment;

    private BrowsePlansErrorAction2(RechargeBrowsePlansBaseFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.c_2 create(RechargeBrowsePlansBaseFragment fragment) {
        return new BrowsePlansErrorAction2(fragment);
    }

    @Override
    public void call(Object value) {
        RechargeBrowsePlansBaseFragment.logError(fragment, (Throwable) value);
    }
}
