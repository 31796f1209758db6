/*
 * Instances come only from create, and each one pairs a ProductViewHolder with one item model in
 * final fields, so an action keeps reporting the model it was made with even after the holder is
 * rebound.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;

import rx.functions.Action1;

/**
 * Adapts a retry emission to ProductViewHolder.onItemClicked, carrying the model captured when the action
 * was created.
 */
final class HomeServicesRetryAction implements Action1 {

    private final ProductViewHolder owner;
    private final HomeServicesItemListModel model;

    private HomeServicesRetryAction(ProductViewHolder owner, HomeServicesItemListModel model) {
        this.owner = owner;
        this.model = model;
    }

    public static Action1 create(ProductViewHolder owner, HomeServicesItemListModel model) {
        return new HomeServicesRetryAction(owner, model);
    }

    @Override
    public void call(Object o) {
        // Null passes the cast to Void; a non-null emitted value throws ClassCastException.
        ProductViewHolder.onItemClicked(owner, model, (Void) o);
    }
}
