/*
 * Error handler for order validation in fetchOrder: shows a toast with the message AppUtils
 * derives from the error, logs it under the presenter's tag and hides loading. Unlike the refresh
 * and cancel handlers it does not call showError, so the view keeps its current state.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;

final class PaymentErrorAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private PaymentErrorAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new PaymentErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        ZalretoApplication.getInstance().showToast(AppUtils.errorMessage(error));
        Logger.log(OrderReviewPresenter.TAG, error.toString());
        presenter.getView().hideLoading();
    }
}
