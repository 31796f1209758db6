package com.zalreto.location;

import android.location.Location;

/**
 * Adapts a fragment callback to i.d.o, passing each emitted Location to
 * AutoLocationFragment.onLocationAction and returning its result.
 */
final class AutoLocationLocationAction implements i.d.o {
    private final AutoLocationFragment fragment;

    private AutoLocationLocationAction(AutoLocationFragment fragment) {
        this.fragment = fragment;
    }

    public static i.d.o create(AutoLocationFragment fragment) {
        return new AutoLocationLocationAction(fragment);
    }

    @Override
    public Object call(Object obj) {
        // Any item that is not a Location throws ClassCastException.
        return AutoLocationFragment.onLocationAction(this.fragment, (Location) obj);
    }
}
