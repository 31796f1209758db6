/*
 * Supplies the chosen payment method and submits an order on behalf of a review view.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.contract;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;

public interface PaymentMethodProvider {

    PaymentMethod getSelectedPaymentMethod();

    void submitOrder(OrderDataBean orderDataBean, OrderReviewView orderReviewView);

}
