/*
 * Success callback for PaymentMethodProcessor's validation request. A response is valid only when
 * it is a non-null OrderDataBean with an externalOrderId. A valid response is stored as
 * "order_data_bean" and a PaymentSuccess is published; otherwise a PaymentFailure for the same
 * order id is published.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;

import rx.functions.Action1;

final class ValidateSuccessAction implements Action1 {

    private final PaymentMethodProcessor processor;
    private final PaymentInitData paymentInitData;

    private ValidateSuccessAction(PaymentMethodProcessor processor, PaymentInitData paymentInitData) {
        this.processor = processor;
        this.paymentInitData = paymentInitData;
    }

    public static Action1 create(PaymentMethodProcessor processor, PaymentInitData paymentInitData) {
        return new ValidateSuccessAction(processor, paymentInitData);
    }

    @Override
    public void call(Object o) {
        // The cast throws if the response is not an OrderDataBean.
        final OrderDataBean orderDataBean = (OrderDataBean) o;
        if (orderDataBean != null && orderDataBean.externalOrderId != null) {
            // Stored before publishing, so later steps and the listener that read
            // "order_data_bean" see it.
            processor.sharedData.put("order_data_bean", orderDataBean);
            processor.publishStatus(new PaymentSuccess(paymentInitData.orderId));
        } else {
            processor.publishStatus(new PaymentFailure(paymentInitData.orderId));
        }
    }
}
