/*
 * Handles a failed configuration load by hiding the loading indicator and logging the error text
 * under the presenter's tag. No optional feature is shown and the user gets no message.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.utilities.Logger;

final class FeatureFlagsErrorAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private FeatureFlagsErrorAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new FeatureFlagsErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        presenter.getView().hideLoading();
        Logger.log(OrderReviewPresenter.TAG, error.toString());
    }
}
