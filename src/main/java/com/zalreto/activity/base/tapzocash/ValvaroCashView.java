package com.zalreto.activity.base.tapzocash;

import android.support.annotation.an;

import com.zalreto.data.payment.OrderDataBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * View callbacks the presenter drives as cash is applied, removed or loaded.
 */
public interface ValvaroCashView extends MvpView {
    @an
    void showOrder(OrderDataBean bean);

    @an
    void trackCashUsage(boolean isCashUsed, long orderId);

    @an
    void refreshOrder(OrderDataBean bean);

    @an
    void showCashLayout();

    @an
    void showLoader();

    @an
    void hideLoader();

    @an
    void resetCashState();

    @an
    void setCashEnabled(boolean isEnabled);

    @an
    void setCashChecked(boolean isChecked);
}
