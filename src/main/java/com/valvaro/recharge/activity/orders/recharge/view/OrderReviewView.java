package com.valvaro.recharge.activity.orders.recharge.view;

import android.support.annotation.an;

import com.zalreto.data.payment.OrderDataBean;
import com.hannesdorfmann.mosby.mvp.g_2;

/**
 * The client side view abstraction that can be manipulated from presenter
 */

public interface OrderReviewView extends g_2 {

    /**
     * Each call is driven by presenter callbacks that run after main-thread scheduling.
     */
    @an
    void showGarmeFen();

    void setEditable(boolean editable);

    @an
    void showPaymentState(boolean success, long orderId);

    @an
    void showOrder(OrderDataBean orderData);

    @an
    void showOrderHistory(OrderDataBean orderData);

    @an
    void showPaymentOptions(OrderDataBean orderData);

    @an
    void showOrderSummary(OrderDataBean orderData);

    @an
    void showLoading();

    @an
    void showManualCoupon();

    @an
    void hideLoading();

    @an
    void setButtonsEnabled(boolean enabled);

    @an
    void setRefreshing(boolean refreshing);

    @an
    void showError();

    @an
    void navigateToStatus();
}
