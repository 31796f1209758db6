/*
 * View contract for the order review LCE screen. The presenter pulls the order stream from
 * getOrderObservable and returns results through renderOrder or setModel on the UI thread.
 */
package com.zalreto.activity.base.orderreview;

import android.support.annotation.UiThread;

import com.zalreto.activity.base.model.CategoryOrderData;

import in.garmefen.mvp.lce.LceView;

public interface OrderReviewView<P extends CategoryOrderData> extends LceView<P> {

    OrderReviewCallback getOrderReviewCallback();

    @UiThread
    void renderOrder(CategoryOrderData model);

    PaymentSelector getPaymentSelector();

    rx.Observable<P> getOrderObservable();

    @UiThread
    void setModel(P model);
}
