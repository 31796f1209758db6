/*
 * When subscribed, it saves a grid item list through GridItemStore, then emits true and completes.
 * The presenter wraps it with Observable.create, so the save runs again on each subscription and
 * on the subscribing thread.
 */
package com.zalreto.landing.explore;

import com.zalreto.db.grid.GridItemStore;

import rx.Subscriber;

import java.util.List;

final class SaveToCacheAction implements rx.Observable.OnSubscribe {
    private final List gridItems;

    private SaveToCacheAction(List items) {
        gridItems = items;
    }

    /**
     * Creates the action that saves the given list to the cache.
     *
     * @param gridItems List of items
     */
    public static rx.Observable.OnSubscribe of(List gridItems) {
        return new SaveToCacheAction(gridItems);
    }

    @Override
    public void call(Object subscriberObject) {
        Subscriber s = (Subscriber) subscriberObject;
        ExplorePresenter.log("Saving to cache #start");
        GridItemStore.saveGridItems(gridItems);

        s.onNext(true);
        s.onCompleted();
        ExplorePresenter.log("Saved to cache #done");
    }


}
