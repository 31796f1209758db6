/*
 * Wraps the read of every saved location in a Callable so it can run later, as observeAll does;
 * one shared, stateless instance serves every caller.
 */
package com.zalreto.database;

import com.zalreto.data.Place;

import java.util.List;
import java.util.concurrent.Callable;

final class AllSavedLocationsCallable implements Callable<List<Place>> {

    private static final AllSavedLocationsCallable INSTANCE = new AllSavedLocationsCallable();

    private AllSavedLocationsCallable() {
    }

    public static Callable<List<Place>> get() {
        return INSTANCE;
    }

    @Override
    public List<Place> call() throws Exception {
        return SavedLocationsStore.getAll();
    }
}
