/*
 * Card-level click handler for ProductHolder: it defers to holder.openItem, which tracks the click
 * and opens the model's deeplink, so card clicks and title taps share one path.
 */
package com.valvaro.homeservices.homeservices.holders;

import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;

final class ProductCardClickAction implements rx.functions.Action1 {

    private final ProductHolder holder;

    private final HomeServicesItemListModel model;

    private ProductCardClickAction(ProductHolder holder, HomeServicesItemListModel model) {
        this.holder = holder;
        this.model = model;
    }

    public static rx.functions.Action1 create(ProductHolder holder, HomeServicesItemListModel model) {
        return new ProductCardClickAction(holder, model);
    }

    @Override
    public void call(final Object ignored) {
        holder.openItem(model);
    }

}
