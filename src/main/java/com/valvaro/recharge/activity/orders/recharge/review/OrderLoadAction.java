/*
 * Success handler for fetchOrderStatus: hides the loading indicator and shows the emitted order
 * bean as the summary, but only when that bean is non-null.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.data.payment.OrderDataBean;

final class OrderLoadAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private OrderLoadAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new OrderLoadAction(presenter);
    }

    @Override
    public void call(Object o) {
        OrderDataBean orderData = (OrderDataBean) o;
        presenter.getView().hideLoading();
        // A null emission still clears loading but keeps whatever summary is already on screen.
        if (orderData != null) {
            presenter.getView().showOrderSummary(orderData);
        }

    }
}
