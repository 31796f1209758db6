/*
 * Defers a prefix search of saved locations by address until call runs, holding the search text
 * fixed at creation; observeSearch wraps it in an Observable.
 */
package com.zalreto.database;

import com.zalreto.data.Place;

import java.util.List;
import java.util.concurrent.Callable;

final class SavedLocationsSearchCallable implements Callable<List<Place>> {

    private final String address;

    private SavedLocationsSearchCallable(String address) {
        this.address = address;
    }

    public static Callable<List<Place>> create(String address) {
        return new SavedLocationsSearchCallable(address);
    }

    @Override
    public List<Place> call() throws Exception {
        return SavedLocationsStore.searchByAddress(address);
    }
}
