package com.zalreto.location;

import android.location.Location;

/**
 * Adapts a fragment callback to rx.functions.Func1, passing each emitted Location to
 * AutoLocationFragment.onLocationAction and returning its result.
 */
final class AutoLocationLocationAction implements rx.functions.Func1 {
    private final AutoLocationFragment fragment;

    private AutoLocationLocationAction(AutoLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func1 create(AutoLocationFragment fragment) {
        return new AutoLocationLocationAction(fragment);
    }

    @Override
    public Object call(Object obj) {
        // Any item that is not a Location throws ClassCastException.
        return AutoLocationFragment.onLocationAction(this.fragment, (Location) obj);
    }
}
