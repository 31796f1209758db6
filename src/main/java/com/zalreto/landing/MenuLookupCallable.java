/*
 * Wraps a TileMenuStore lookup by tile name in a Callable, so the lookup can be put off until the
 * callable is invoked.
 */
package com.zalreto.landing;

import java.util.concurrent.Callable;

final class MenuLookupCallable implements Callable {
    private final TileMenuStore store;
    private final String tileName;

    private MenuLookupCallable(TileMenuStore store, String tileName) {

        this.store = store;
        this.tileName = tileName;
    }

    public static Callable create(TileMenuStore store, String tileName) {
        return new MenuLookupCallable(store, tileName);
    }

    @Override
    public Object call() throws Exception {
        // Returns null when no menu has that tile name.
        return this.store.findMenu(tileName);
    }
}
