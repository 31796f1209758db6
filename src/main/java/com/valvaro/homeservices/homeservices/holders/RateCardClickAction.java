/*
 * Rate card link click handler: it publishes the model's item id as an Integer on the holder's
 * itemClickSubject and does not navigate itself, so the subject's subscribers decide what happens.
 */
package com.valvaro.homeservices.homeservices.holders;

import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;

final class RateCardClickAction implements rx.functions.Action1 {

    private final ProductHolder holder;

    private final HomeServicesItemListModel model;

    private RateCardClickAction(ProductHolder holder, HomeServicesItemListModel model) {
        this.holder = holder;
        this.model = model;
    }

    public static rx.functions.Action1 create(ProductHolder holder, HomeServicesItemListModel model) {
        return new RateCardClickAction(holder, model);
    }

    @Override
    public void call(Object o) {
        holder.itemClickSubject.onNext(Integer.valueOf(model.itemId));
    }

}
