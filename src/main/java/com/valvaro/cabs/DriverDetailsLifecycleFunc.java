package com.valvaro.cabs;

import com.trello.rxlifecycle.b_2;

/**
 * Binds the fragment so the static handler knows which fragment the lifecycle event concerns.
 */
final class DriverDetailsLifecycleFunc implements i.d.o {

    private final DriverDetailsFragment fragment;

    private DriverDetailsLifecycleFunc(DriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.o create(DriverDetailsFragment fragment) {
        return new DriverDetailsLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        // The input must be a b_2 or the cast throws.
        return CabsActivity.onDriverDetailsLifecycleEvent(fragment, (b_2) o);
    }
}
