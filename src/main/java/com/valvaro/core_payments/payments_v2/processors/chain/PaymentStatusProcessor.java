/*
 * Final chain step that sends an analytics click for the stored payment status and republishes it.
 * execute attaches the shared init and order data to the status, and publishStatus then passes it
 * to the next processor or the listener.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import android.content.Context;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;

public class PaymentStatusProcessor extends PaymentProcessor {

    private PaymentInitData paymentInitData;
    private OrderDataBean orderDataBean;

    public PaymentStatusProcessor(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        // final status
        final PaymentStatus status = (PaymentStatus) sharedData.get("payment_status");
        paymentInitData = (PaymentInitData) sharedData.get("payment_init_data");
        orderDataBean = (OrderDataBean) sharedData.get("order_data_bean");

        // trackStatus reads the paymentInitData field, so it must run after that field is set
        // above.
        trackStatus(status);

        status.paymentInitData = paymentInitData;
        status.orderDataBean = orderDataBean;
        publishStatus(status);
    }

    private void trackStatus(PaymentStatus status) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context);

        eventBuilder
                .setEventCategory("payment")
                .setDesc1(paymentInitData.orderId + "")
                .setDesc2(paymentInitData.gid + "")
                .setContent(paymentInitData.transactionId + "");

        // state 0 is success, 1 is failure
        if (status.getPaymentState() == 0) {
            eventBuilder.setEventDescFromResource(R.string.tz_payment_success_click);
        } else if (status.getPaymentState() == 1) {
            eventBuilder.setEventDescFromResource(R.string.tz_payment_failed);
        }

        // States other than 0 and 1 still send the event, only without a description resource.
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
