package com.valvaro.cabs.db;

import java.util.concurrent.Callable;

/**
 * Wraps loadCities so it can run through CallableObservables.
 */
final class LoadCitiesCallable implements Callable {

    private final OutstationCityStore cache;
    /**
     * Despite its name, this value is passed to loadCities as the row limit.
     */
    private final int cityId;
    private final String tag;

    private LoadCitiesCallable(final OutstationCityStore cache, int cityId, final String tag) {
        this.cache = cache;
        this.cityId = cityId;
        this.tag = tag;
    }

    public static Callable create(final OutstationCityStore cache, int cityId, final String tag) {
        return new LoadCitiesCallable(cache, cityId, tag);
    }

    @Override
    public Object call() throws Exception {
        return this.cache.loadCities(cityId, this.tag);
    }
}
