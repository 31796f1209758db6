/*
 * The contract the presenter drives: order display, analytics, loader and cash-row visibility, and
 * the checkbox's enabled and checked state. Each method is marked UiThread, so implementations
 * expect calls on the main thread.
 */
package com.zalreto.activity.base.tapzocash;

import android.support.annotation.UiThread;

import com.zalreto.data.payment.OrderDataBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

public interface ValvaroCashView extends MvpView {
    @UiThread
    void showOrder(OrderDataBean bean);

    @UiThread
    void trackCashUsage(boolean isCashUsed, long orderId);

    @UiThread
    void refreshOrder(OrderDataBean bean);

    @UiThread
    void showCashLayout();

    @UiThread
    void showLoader();

    @UiThread
    void hideLoader();

    @UiThread
    void resetCashState();

    @UiThread
    void setCashEnabled(boolean isEnabled);

    @UiThread
    void setCashChecked(boolean isChecked);
}
