/*
 * Success handler for cancelOrder: hides the loading indicator and shows the returned bean in the
 * order history view. The disabled buttons set by cancelOrder are left unchanged.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.data.payment.OrderDataBean;

final class OrderUpdateAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private OrderUpdateAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new OrderUpdateAction(presenter);
    }

    @Override
    public void call(Object o) {
        OrderDataBean orderData = (OrderDataBean) o;
        presenter.getView().hideLoading();
        presenter.getView().showOrderHistory(orderData);
    }
}
