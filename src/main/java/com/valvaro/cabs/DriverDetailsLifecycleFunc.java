/*
 * Func1 that pairs a DriverDetailsFragment with each lifecycle event: the static
 * CabsActivity.onDriverDetailsLifecycleEvent receives both, and its return value becomes the
 * mapped result.
 */
package com.valvaro.cabs;

import com.trello.rxlifecycle.FragmentEvent;

final class DriverDetailsLifecycleFunc implements rx.functions.Func1 {

    private final DriverDetailsFragment fragment;

    private DriverDetailsLifecycleFunc(DriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Unlike the shared lifecycle functions, this one holds a fragment, so a separate instance is
     * built for each fragment.
     */
    public static rx.functions.Func1 create(DriverDetailsFragment fragment) {
        return new DriverDetailsLifecycleFunc(fragment);
    }

    @Override
    public Object call(Object o) {
        // The input must be a FragmentEvent or the cast throws.
        return CabsActivity.onDriverDetailsLifecycleEvent(fragment, (FragmentEvent) o);
    }
}
