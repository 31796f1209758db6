/*
 * Handles the validation result from fetchOrder. After hiding the loading indicator, it picks
 * exactly one outcome from the RechargeStatus flags.
 */
package com.valvaro.recharge.activity.orders.recharge.review;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;

final class TransactionResultAction implements rx.functions.Action1 {

    private final OrderReviewPresenter presenter;

    private TransactionResultAction(OrderReviewPresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(OrderReviewPresenter presenter) {
        return new TransactionResultAction(presenter);
    }

    @Override
    public void call(Object o) {
        RechargeStatus result = (RechargeStatus) o;
        presenter.getView().hideLoading();
        // operatorDown takes priority over status: if both are true the view navigates to the
        // status screen and no event is sent. If both are false, the server's message is shown as
        // a toast.
        if (result.operatorDown) {
            presenter.getView().navigateToStatus();
        } else if (result.status) {
            presenter.trackPaymentLandingOpened();
        } else {
            ZalretoApplication.getInstance().showToast(result.message);
        }
    }
}
