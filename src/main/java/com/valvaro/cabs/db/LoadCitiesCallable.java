/*
 * Defers OutstationCityStore.loadCities behind a Callable for loadCitiesAsync, capturing limit and
 * tag at creation.
 */
package com.valvaro.cabs.db;

import java.util.concurrent.Callable;

final class LoadCitiesCallable implements Callable {

    private final OutstationCityStore cache;
    private final int limit;
    private final String tag;

    private LoadCitiesCallable(final OutstationCityStore cache, int limit, final String tag) {
        this.cache = cache;
        this.limit = limit;
        this.tag = tag;
    }

    public static Callable create(final OutstationCityStore cache, int limit, final String tag) {
        return new LoadCitiesCallable(cache, limit, tag);
    }

    @Override
    public Object call() throws Exception {
        // A negative limit loads every row, and an unrecognised tag drops the tag filter.
        return this.cache.loadCities(limit, this.tag);
    }
}
