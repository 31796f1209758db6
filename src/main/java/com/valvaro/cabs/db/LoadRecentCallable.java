/*
 * Defers RecentOutstationStore.loadRecent behind a Callable, which loadRecentAsync wraps in an
 * Observable, so the query runs only when call is invoked.
 */
package com.valvaro.cabs.db;

import java.util.concurrent.Callable;

final class LoadRecentCallable implements Callable {

    private final RecentOutstationStore store;

    private LoadRecentCallable(final RecentOutstationStore store) {
        this.store = store;
    }

    public static Callable create(final RecentOutstationStore store) {
        return new LoadRecentCallable(store);
    }

    @Override
    public Object call() throws Exception {
        return this.store.loadRecent();
    }
}
