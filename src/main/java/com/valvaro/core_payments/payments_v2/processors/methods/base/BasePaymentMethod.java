/*
 * Base for payment methods. Each instance holds a context, a payment API taken from the shared
 * PaymentModule component, and the processor that receives its results. Subclasses implement
 * process and report their outcome through dispatchResult.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.base;

import android.content.Context;

import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.api.PaymentApi;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import java.util.HashMap;

public abstract class BasePaymentMethod {
    protected final Context context;
    protected PaymentApi paymentRepository;
    protected rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Receives every status a method dispatches. It must be non-null, since dispatchResult calls
     * it without a check.
     */
    protected PaymentProcessor resultListener;

    public BasePaymentMethod(Context context, PaymentProcessor resultListener) {
        this.context = context;
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        this.paymentRepository = PaymentModule.getInstance().component().paymentApi();
        this.resultListener = resultListener;
    }

    /**
     * Method should be filled with a logic on how to process payment using current method
     */
    public abstract PaymentInitData process(final HashMap<String, Object> params);

    /**
     * Subclasses call this from process to hand a status back to the processor chain.
     */
    public void dispatchResult(final PaymentStatus status) {
        this.resultListener.publishStatus(status);
    }

}
