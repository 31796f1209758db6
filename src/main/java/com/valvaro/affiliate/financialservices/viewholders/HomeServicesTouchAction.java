package com.valvaro.affiliate.financialservices.viewholders;

import android.view.MotionEvent;

import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;

import rx.functions.Action1;

/**
 * Adapts a touch-event emission to ProductViewHolder.onTitleTouched, binding the item model at
 * creation so each row reports touches with its own data.
 */
final class HomeServicesTouchAction implements Action1 {

    private final ProductViewHolder owner;
    private final HomeServicesItemListModel model;

    private HomeServicesTouchAction(ProductViewHolder owner, HomeServicesItemListModel model) {
        this.owner = owner;
        this.model = model;
    }

    public static Action1 create(ProductViewHolder owner, HomeServicesItemListModel model) {
        return new HomeServicesTouchAction(owner, model);
    }

    @Override
    public void call(Object o) {
        // The emitted value must be a MotionEvent; any other type fails the cast with
        // ClassCastException.
        ProductViewHolder.onTitleTouched(owner, model, (MotionEvent) o);
    }
}
