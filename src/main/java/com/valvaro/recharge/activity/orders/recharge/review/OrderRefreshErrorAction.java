/*
 * Error handler for refreshOrder. It shows a toast with the message AppUtils derives from the
 * error, logs the error, then hides loading and switches the view to its error state.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;

final class OrderRefreshErrorAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private OrderRefreshErrorAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new OrderRefreshErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        ZalretoApplication.getInstance().showToast(AppUtils.errorMessage(error));
        Logger.log(OrderReviewPresenter.TAG, error.toString());
        // The button and refreshing state set by refreshOrder are left as they were; showError is
        // the only state change made here.
        presenter.getView().hideLoading();
        presenter.getView().showError();
    }
}
