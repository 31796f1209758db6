/*
 * Success handler for refreshOrder: hides the loading indicator and passes the returned order bean
 * to the view's order history display. The button and refreshing state that refreshOrder set are
 * not touched here.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.data.payment.OrderDataBean;

final class OrderRefreshAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private OrderRefreshAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new OrderRefreshAction(presenter);
    }

    @Override
    public void call(Object o) {
        OrderDataBean orderData = (OrderDataBean) o;
        presenter.getView().hideLoading();
        presenter.getView().showOrderHistory(orderData);
    }
}
