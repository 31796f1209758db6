/*
 * Handles touches on a product title that has a long description. Only ACTION_DOWN events act. A
 * touch inside the right-hand strip covered by the trailing drawable publishes the title and long
 * description on the holder's descriptionClickSubject. Any other touch opens the item through
 * holder.openItem.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.view.MotionEvent;

import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;

final class ProductTitleClickAction implements rx.functions.Action1 {

    private final ProductHolder holder;

    private final HomeServicesItemListModel model;

    private ProductTitleClickAction(ProductHolder holder, HomeServicesItemListModel model) {
        this.holder = holder;
        this.model = model;
    }

    public static rx.functions.Action1 create(ProductHolder holder, HomeServicesItemListModel model) {
        return new ProductTitleClickAction(holder, model);
    }

    @Override
    public void call(Object o) {
        // The observable must emit MotionEvents, or this cast throws ClassCastException.
        MotionEvent event = (MotionEvent) o;
        final ProductLongDescriptionData descData = new ProductLongDescriptionData();
        descData.productTitle = model.title;
        descData.productLongDescription = model.productLongDescription;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // A touch on the trailing info icon shows the long description, elsewhere opens the item
            if (event.getX() >= (holder.titleView.getWidth() - holder.titleView.getCompoundDrawables()[2].getBounds().width())) {
                holder.descriptionClickSubject.onNext(descData);
            } else {
                holder.openItem(model);
            }
        }
    }

}
