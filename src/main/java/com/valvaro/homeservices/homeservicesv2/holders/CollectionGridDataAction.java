/*
 * The adapter is read from the owner on each emission, so it reaches whatever adapter the holder
 * holds at that moment. The raw cast means each emitted object must be a List.
 */
package com.valvaro.homeservices.homeservicesv2.holders;

import java.util.List;

/**
 * Passes each emitted list to the owner's adapter appendCollections.
 */
final class CollectionGridDataAction implements rx.functions.Action1 {

    private final CollectionGridViewHolder owner;

    private CollectionGridDataAction(CollectionGridViewHolder owner) {
        this.owner = owner;
    }

    static rx.functions.Action1 create(CollectionGridViewHolder owner) {
        return new CollectionGridDataAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.adapter.appendCollections((List) o);
    }
}
