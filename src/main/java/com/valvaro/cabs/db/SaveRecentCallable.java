/*
 * Defers RecentOutstationStore.saveRecent behind a Callable so saveRecentAsync can emit its
 * boolean; the route is captured at creation.
 */
package com.valvaro.cabs.db;

import com.valvaro.cabs.data.RecentOutstation;

import java.util.concurrent.Callable;

final class SaveRecentCallable implements Callable {

    private final RecentOutstationStore store;
    private final RecentOutstation outstation;

    private SaveRecentCallable(final RecentOutstationStore store, final RecentOutstation outstation) {
        this.store = store;
        this.outstation = outstation;
    }

    public static Callable create(final RecentOutstationStore store, final RecentOutstation outstation) {
        return new SaveRecentCallable(store, outstation);
    }

    @Override
    public Object call() throws Exception {
        // False when this id pair is already stored; a null outstation throws NullPointerException
        // out of call.
        return store.saveRecent(this.outstation);
    }
}
