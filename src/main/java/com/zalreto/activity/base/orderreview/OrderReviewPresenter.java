/*
 * Load-content-error presenter for the order review screen. It takes its order stream from the
 * attached OrderReviewView, sends a loaded model back through renderOrder, and keeps the latest
 * OrderDataBean that the activity sets and reads for payment.
 */
package com.zalreto.activity.base.orderreview;

import com.zalreto.activity.base.model.CategoryOrderData;
import com.zalreto.data.payment.OrderDataBean;

import in.garmefen.mvp.lce.AbstractLcePresenter;

public class OrderReviewPresenter<P extends CategoryOrderData> extends AbstractLcePresenter {
    private OrderDataBean orderData;

    public OrderReviewPresenter() {
    }

    @Override
    public boolean isModelValid(Object o) {
        // P erases to CategoryOrderData, so the cast throws for any other type. The P-typed
        // argument then selects the typed overload below instead of recursing into this one.
        return isModelValid((P) o);
    }

    @Override
    public rx.Observable observeModel(Object o) {
        return observeModel((P) o);
    }

    /**
     * Needs an attached OrderReviewView, because the result of getView is cast before renderOrder
     * is called.
     */
    public void applyModel(CategoryOrderData model) {
        ((OrderReviewView) this.getView()).renderOrder(model);

    }

    @Override
    public rx.Observable<P> getObservable() {
        return ((OrderReviewView) this.getView()).getOrderObservable();
    }

    @Override
    public rx.Observable<P> getModelObservable() {
        return null;
    }

    public rx.Observable<Boolean> observeModel(P p) {
        return null;
    }

    public boolean isModelValid(P p) {
        return false;
    }

    public OrderDataBean getOrderData() {
        return orderData;
    }

    /**
     * Called by the activity from renderOrder and onOrderDataUpdated, and read back in
     * getOrderData.
     */
    public void setOrderData(OrderDataBean orderData) {
        this.orderData = orderData;
    }
}
