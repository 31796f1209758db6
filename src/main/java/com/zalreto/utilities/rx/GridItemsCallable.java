/*
 * Stateless singleton Callable that returns GridItemStore.getSectionedGridItems(), so each
 * subscription to an observable built from it reads the store afresh.
 */
package com.zalreto.utilities.rx;

import com.zalreto.db.grid.GridItemStore;
import com.zalreto.landing.explore.data.GridItem;

import java.util.List;
import java.util.concurrent.Callable;

final class GridItemsCallable implements Callable<List<GridItem>> {

    private static final GridItemsCallable INSTANCE = new GridItemsCallable();

    private GridItemsCallable() {}

    public static Callable<List<GridItem>> getInstance() {
        return INSTANCE;
    }


    @Override
    public List<GridItem> call() {
        return GridItemStore.getSectionedGridItems();
    }

}
