/*
 * Handles a failed fetchOrderStatus call by hiding the loading indicator and logging the error's
 * localized message under the presenter's tag. No toast or error state reaches the view.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.utilities.Logger;

final class OrderLoadErrorAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private OrderLoadErrorAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new OrderLoadErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        presenter.getView().hideLoading();
        Logger.log(OrderReviewPresenter.TAG, error.getLocalizedMessage());
    }
}
