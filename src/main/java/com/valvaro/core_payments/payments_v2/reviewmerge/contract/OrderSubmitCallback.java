/*
 * Reports the outcome of submitting an order with the order data; only onSuccess is marked for the
 * UI thread.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.contract;

import android.support.annotation.UiThread;

import com.zalreto.data.payment.OrderDataBean;

public interface OrderSubmitCallback {

    @UiThread
    void onSuccess(OrderDataBean orderDataBean);

    void onError(OrderDataBean orderDataBean);
}
