/*
 * Callback for picking a payment option, carrying its list position, the order and the chosen
 * method.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.contract;

import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.data.payment.OrderDataBean;

public interface PaymentSelectionListener {

    void onPaymentSelected(int position, OrderDataBean orderData, PaymentMethod selectedMethod);

}
