/*
 * Base class for a chain of payment steps linked by setNext. Each step reads and writes the static
 * sharedData map under keys such as "payment_init_data", "payment_status" and "order_data_bean",
 * so every processor instance sees the same state. A step ends its work with publishStatus, which
 * stores the status and calls proceed. proceed then either runs the next step or reports to the
 * listener.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import android.content.Context;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.PaymentManager;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;

import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

public abstract class PaymentProcessor {

    /**
     * Static, so entries stay across chain runs until they are overwritten.
     */
    public static HashMap<String, Object> sharedData = new HashMap<>();

    protected PaymentManager.ResultListener listener;

    // chain for processors
    protected PaymentProcessor nextProcessor;

    protected Context context;

    protected PaymentApi paymentComponent;

    protected CompositeSubscription subscriptions;

    public PaymentProcessor(Context context) {
        this.context = context;
        this.subscriptions = new CompositeSubscription();

        paymentComponent = PaymentModule.getInstance().component().paymentApi();
    }

    /**
     * Returns the argument so calls can be chained: a.setNext(b).setNext(c) builds a, then b, then
     * c.
     */
    public final PaymentProcessor setNext(PaymentProcessor nextProcessor) {
        this.nextProcessor = nextProcessor;
        return this.nextProcessor;
    }

    public final void proceed() {
        PaymentStatus status = (PaymentStatus) sharedData.get("payment_status");
        // state 0 is success: hand over to the next processor in the chain
        if (nextProcessor != null && status.getPaymentState() == 0) {
            nextProcessor.execute();
        } else {
            // On failure or at the end of the chain the status gets the init and order data before
            // the listener sees it. The listener must have been set on this processor.
            status.paymentInitData = (PaymentInitData) sharedData.get("payment_init_data");
            status.orderDataBean = (OrderDataBean) sharedData.get("order_data_bean");
            listener.onResult(status);
        }
    }

    public final void setListener(PaymentManager.ResultListener listener) {
        this.listener = listener;
    }

    public abstract void execute();

    public final void publishStatus(PaymentStatus status) {
        sharedData.put("payment_status", status);
        proceed();
    }
}
