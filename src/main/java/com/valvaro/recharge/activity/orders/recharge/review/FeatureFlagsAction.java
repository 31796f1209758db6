/*
 * Handles a successful configuration load for the order review screen. It hides the loading
 * indicator, then scans the returned key-value pairs and shows each optional feature whose flag
 * equals the exact string "true".
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.data.KeyValuePair;

final class FeatureFlagsAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private FeatureFlagsAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new FeatureFlagsAction(presenter);
    }

    @Override
    public void call(Object o) {
        // Flags never hide a feature. A missing key, or a value such as "TRUE" or "false", leaves
        // the view unchanged.
        KeyValuePair[] flags = (KeyValuePair[]) o;
        presenter.getView().hideLoading();
        for (KeyValuePair flag : flags) {
            if (flag.key.equals("rechargeGarmefenCash") && flag.value.equals("true")) {
                presenter.getView().showGarmeFen();
            }
            if (flag.key.equals("rechargeManualCoupon") && flag.value.equals("true")) {
                presenter.getView().showManualCoupon();
            }
        }
    }
}
