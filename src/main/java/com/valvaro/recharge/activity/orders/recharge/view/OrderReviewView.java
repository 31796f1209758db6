/*
 * Defines the operations that the order review presenter and its result actions call on the
 * screen. Every method except setEditable is annotated @UiThread, so callers must be on the main
 * thread.
 */
package com.valvaro.recharge.activity.orders.recharge.view;

import android.support.annotation.UiThread;

import com.zalreto.data.payment.OrderDataBean;
import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The client side view abstraction that can be manipulated from presenter
 */

public interface OrderReviewView extends MvpView {

    @UiThread
    void showGarmeFen();

    void setEditable(boolean editable);

    @UiThread
    void showPaymentState(boolean success, long orderId);

    @UiThread
    void showOrder(OrderDataBean orderData);

    @UiThread
    void showOrderHistory(OrderDataBean orderData);

    @UiThread
    void showPaymentOptions(OrderDataBean orderData);

    @UiThread
    void showOrderSummary(OrderDataBean orderData);

    @UiThread
    void showLoading();

    @UiThread
    void showManualCoupon();

    @UiThread
    void hideLoading();

    @UiThread
    void setButtonsEnabled(boolean enabled);

    @UiThread
    void setRefreshing(boolean refreshing);

    @UiThread
    void showError();

    @UiThread
    void navigateToStatus();
}
