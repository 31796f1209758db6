package com.zalreto.payments;

import android.app.Activity;
import android.content.Intent;

import com.zalreto.data.payment.OrderDataBean;

/**
 * A screen that pays for an order; its lifecycle observer follows the order's payment status.
 */
public interface PaymentPage
{
    Activity getActivity();

    OrderDataBean getOrderData();

    void setOrderData(OrderDataBean orderData);

    /**
     * The screen to open once the payment is done, or null to open getNextActivityClass.
     */
    Intent getNextIntent();

    Class getNextActivityClass();

    Class getRetryActivityClass();

    void onPaymentResult(Intent data);
}
