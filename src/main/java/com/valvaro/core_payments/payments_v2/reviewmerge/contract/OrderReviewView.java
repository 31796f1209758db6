/*
 * Screen side of order review: it receives an order to display and a payment status, and it
 * returns the order data it holds.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.contract;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;

public interface OrderReviewView {

    void showOrder(OrderDataBean orderDataBean);
    void showPaymentStatus(PaymentStatus paymentStatus);
    OrderDataBean getOrderData();

}
