/*
 * Defers OutstationCityStore.saveCity behind a Callable so saveCityAsync can emit its boolean
 * result.
 */
package com.valvaro.cabs.db;

import com.valvaro.cabs.data.OutstationCity;

import java.util.concurrent.Callable;

final class SaveCityCallable implements Callable {

    private final OutstationCityStore cache;
    private final OutstationCity city;

    private SaveCityCallable(final OutstationCityStore cache, final OutstationCity city) {
        this.cache = cache;
        this.city = city;
    }

    public static Callable create(final OutstationCityStore cache, final OutstationCity city) {
        return new SaveCityCallable(cache, city);
    }

    @Override
    public Object call() throws Exception {
        // False for a null city without touching the database; otherwise true when the replacing
        // insert returns a row id.
        return this.cache.saveCity(this.city);
    }
}
