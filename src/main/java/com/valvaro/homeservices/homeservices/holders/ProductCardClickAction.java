package com.valvaro.homeservices.homeservices.holders;

import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;

/**
 * Whole-card click: it delegates to openItem, so tracking and navigation match a touch on the
 * title text.
 */
final class ProductCardClickAction implements i.d.c_2 {

    private final ProductHolder holder;

    private final HomeServicesItemListModel model;

    private ProductCardClickAction(ProductHolder holder, HomeServicesItemListModel model) {
        this.holder = holder;
        this.model = model;
    }

    public static i.d.c_2 create(ProductHolder holder, HomeServicesItemListModel model) {
        return new ProductCardClickAction(holder, model);
    }

    @Override
    public void call(final Object ignored) {
        holder.openItem(model);
    }

}
