/*
 * Error handler for cancelOrder. It shows a toast with the message AppUtils derives from the
 * error, hides loading, logs the error and switches the view to its error state. It differs from
 * OrderRefreshErrorAction only in when the log is written.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;

final class OrderUpdateErrorAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private OrderUpdateErrorAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new OrderUpdateErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        ZalretoApplication.getInstance().showToast(AppUtils.errorMessage(error));
        presenter.getView().hideLoading();
        Logger.log(OrderReviewPresenter.TAG, error.toString());
        presenter.getView().showError();
    }
}
