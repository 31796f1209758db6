package com.valvaro.homeservices.homeservicesv2.holders;

import java.util.List;

/**
 * Passes each emitted list to the owner's adapter updateItems.
 */
final class CollectionGridDataAction implements i.d.c_2 {

    private final CollectionGridViewHolder owner;

    private CollectionGridDataAction(CollectionGridViewHolder owner) {
        this.owner = owner;
    }

    static i.d.c_2 create(CollectionGridViewHolder owner) {
        return new CollectionGridDataAction(owner);
    }

    @Override
    public void call(Object o) {
        owner.adapter.updateItems((List) o);
    }
}
