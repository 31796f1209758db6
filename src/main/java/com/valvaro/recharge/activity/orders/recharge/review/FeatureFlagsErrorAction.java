package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.utilities.Logger;

/**
 * If the flags fail to load, both optional features stay hidden and the error is only logged.
 */
final class FeatureFlagsErrorAction implements i.d.c_2 {

    private final OrderReviewPresenter presenter;

    private FeatureFlagsErrorAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static i.d.c_2 create(OrderReviewPresenter presenter) {
        return new FeatureFlagsErrorAction(presenter);
    }

    @Override
    public void call(Object o) {
        Throwable error = (Throwable) o;
        presenter.h().hideLoading();
        Logger.log(OrderReviewPresenter.TAG, error.toString());
    }
}
