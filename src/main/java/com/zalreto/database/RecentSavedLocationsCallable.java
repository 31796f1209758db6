/*
 * Defers a read of the newest saved locations, capped at the count fixed at creation, until call
 * runs; observeRecent wraps it in an Observable.
 */
package com.zalreto.database;

import com.zalreto.data.Place;

import java.util.List;
import java.util.concurrent.Callable;

final class RecentSavedLocationsCallable implements Callable<List<Place>> {

    private final int count;

    private RecentSavedLocationsCallable(int count) {
        this.count = count;
    }

    public static Callable<List<Place>> create(int count) {
        return new RecentSavedLocationsCallable(count);
    }

    @Override
    public List<Place> call() throws Exception {
        return SavedLocationsStore.getRecent(count);
    }
}
