package com.zalreto.payments;

import android.app.Activity;
import android.view.View;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;

import rx.subscriptions.CompositeSubscription;

/**
 * Starts payments for an order and reports their status, as handed out by the payments provider.
 */
public interface PaymentInterface
{
    void initiatePayment(Activity activity, OrderDataBean bean, String mode, String categoryType, View view,
                         CompositeSubscription subscriptions);

    void initiatePaymentWithMethod(Activity activity, OrderDataBean orderDataBean, PaymentConfig paymentConfig,
                                   PaymentMethod paymentMethod, String txnId, View paymentProgressLayout,
                                   CompositeSubscription subscriptions);

    void updatePaymentStatus(String orderId, int type, Object data);
}
