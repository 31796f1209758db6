/*
 * Captures a location with its category and sub-category, so that saving it into a LocationStore
 * can run later through call. LocationStore.saveLocationAsync passes it in this form to
 * CallableObservables. The private constructor makes create the only way to build one. call
 * returns saveLocation's boolean, which is false when the city-name check rejects the location.
 */
package com.zalreto.location.component.database;

import com.zalreto.calendar.model.CalendarRequest;

import java.util.concurrent.Callable;

final class LocationSaver implements Callable {

    private final LocationStore store;
    private final CalendarRequest.Location location;
    private final int category;
    private final int subCategory;

    private LocationSaver(LocationStore store, CalendarRequest.Location location, int category, int subCategory) {
        this.store = store;
        this.location = location;
        this.category = category;
        this.subCategory = subCategory;
    }

    public static Callable create(LocationStore store, CalendarRequest.Location location, int category, int subCategory) {
        return new LocationSaver(store, location, category, subCategory);
    }

    @Override
    public Object call() throws Exception {
        return store.saveLocation(location, category, subCategory);
    }
}
