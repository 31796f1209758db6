/*
 * Starts a payment by storing the init data and order in PaymentProcessor's static sharedData map
 * and then running a freshly built chain of four processors, each given this manager's
 * ResultListener. Results reach the caller through that listener, and notifyListener forwards a
 * single PaymentStatus to it when one is set.
 */
package com.valvaro.core_payments.payments_v2;

import android.content.Context;
import android.support.annotation.NonNull;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentMethodProcessor;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

public class PaymentManager {
    protected Context context;
    protected ResultListener listener;

    public PaymentManager(@NonNull Context context, @NonNull ResultListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * With this constructor listener stays null, so notifyListener does nothing and every
     * processor in the chain is given a null listener.
     */
    public PaymentManager(@NonNull Context context) {
        this.context = context;
    }

    public interface ResultListener {
        void onResult(PaymentStatus paymentStatus);
    }

    /**
     * A new chain is built for each startPayment call; the links come from the setNext calls
     * below, not from the order in which the processors are constructed.
     */
    private PaymentProcessor buildProcessorChain(Context context) {
        PaymentProcessor updatePaymentModeProcessor = new com.valvaro.core_payments.payments_v2.processors.chain.UpdatePaymentModeProcessor(context);
        PaymentProcessor gatewayProcessor = new com.valvaro.core_payments.payments_v2.processors.chain.GatewayProcessor(context);
        PaymentProcessor paymentMethodProcessor = new PaymentMethodProcessor(context);
        PaymentProcessor paymentStatusProcessor = new com.valvaro.core_payments.payments_v2.processors.chain.PaymentStatusProcessor(context);

        updatePaymentModeProcessor.setListener(listener);
        gatewayProcessor.setListener(listener);
        paymentMethodProcessor.setListener(listener);
        paymentStatusProcessor.setListener(listener);

        // The chain starts at the payment-mode update step.
        updatePaymentModeProcessor.setNext(paymentMethodProcessor).setNext(gatewayProcessor).setNext(paymentStatusProcessor);
        return updatePaymentModeProcessor;
    }

    public void startPayment(PaymentInitData paymentInitData, OrderDataBean orderDataBean) {
        // The entries must be in place before execute so the processors can read them; sharedData
        // is static, so they are seen by every processor and by every PaymentManager.
        PaymentProcessor.sharedData.put("payment_init_data", paymentInitData);
        PaymentProcessor.sharedData.put("order_data_bean", orderDataBean);

        PaymentProcessor root = buildProcessorChain(context);

        root.execute();
    }

    public void notifyListener(PaymentStatus paymentStatus) {
        if (listener != null) {
            listener.onResult(paymentStatus);
        }
    }
}
