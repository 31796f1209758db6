/*
 * Holds a limit and a category in a Callable for loadLocationsAsync. It keeps no store, because
 * the loading method it calls is static.
 */
package com.zalreto.location.component.database;

import java.util.concurrent.Callable;

final class LocationsLoader implements Callable {

    private final int limit;
    private final int category;

    private LocationsLoader(int limit, int category) {
        this.limit = limit;
        this.category = category;
    }

    public static Callable create(int limit, int category) {
        return new LocationsLoader(limit, category);
    }

    @Override
    public Object call() throws Exception {
        return LocationStore.loadLocations(limit, category);
    }
}
