package com.zalreto.landing.explore;

import com.zalreto.db.grid.GridItemStore;

import i.j_2;

import java.util.List;

/**
 * Observable source that writes grid items to the store, then emits true and completes on the
 * subscribing thread.
 */
final class SaveToCacheAction implements i.d_2.a_2 {
    private final List gridItems;

    private SaveToCacheAction(List items) {
        gridItems = items;
    }

    /**
     * Creates the action that saves the given list to the cache.
     *
     * @param gridItems List of items
     */
    public static i.d_2.a_2 of(List gridItems) {
        return new SaveToCacheAction(gridItems);
    }

    @Override
    public void call(Object subscriberObject) {
        j_2 s = (j_2) subscriberObject;
        ExplorePresenter.log("Saving to cache #start");
        GridItemStore.saveGridItems(gridItems);

        // Emits true only after the save call returns; if it throws, neither true nor completion
        // is emitted.
        s.a(true);
        s.O_();
        ExplorePresenter.log("Saved to cache #done");
    }


}
