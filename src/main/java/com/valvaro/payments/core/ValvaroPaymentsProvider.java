/*
 * Plugs the Valvaro payment stack into the shared provider base. It hands out a
 * PaymentInterfaceImpl and a PaymentLifecycleObserver, both bound to this provider, and picks a
 * payment method implementation by gateway id. It owns the PaymentCallback that the interface and
 * the status callback report through. Status changes that reach that callback are passed to
 * storeAndNotifyObservers.
 */
package com.valvaro.payments.core;

import android.content.Context;

import com.zalreto.ZalretoApplication;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.valvaro.core.PaymentsProviderBase;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.payments.factory.DortarixPaymentMethodFactory;
import com.valvaro.payments.PaymentInterfaceImpl;
import com.valvaro.payments.PaymentLifecycleObserver;
import com.valvaro.payments.callback.PaymentCallback;
import com.valvaro.payu.factory.PayuProcessorFactory;

import java.util.HashMap;

public class ValvaroPaymentsProvider extends PaymentsProviderBase {


    /**
     * One instance per provider; onPaymentEvent does nothing, and onPaymentError shows a fixed
     * toast and ignores the message.
     */
    private PaymentCallback paymentCallback = new PaymentCallback() {
        @Override
        public void onPaymentError(String orderId, String errorMessage) {
            ZalretoApplication.getInstance().showToast("Something went wrong.");
        }

        @Override
        public void onPaymentEvent(String orderId) {

        }

        @Override
        public void onPaymentStatusChanged(String orderId, int paymentStatus) {
            storeAndNotifyObservers(orderId, paymentStatus);
        }
    };

    @Override
    public PaymentInterface providePaymentInterface() {
        // A new interface is made on every call, but each one shares this provider and its
        // callback.
        return new PaymentInterfaceImpl(this);
    }

    @Override
    public PaymentPageLifeCycleObserver paymentPageLifeCycleObserver() {
        return new PaymentLifecycleObserver(this);
    }

    @Override
    public BasePaymentMethod getPaymentMethod(Context context, HashMap<String, Object> payload,
                                              PaymentProcessor paymentProcessor) {
        BasePaymentMethod paymentMethod = null;
        // The payload must hold a PaymentInitData under "payment_init_data"; a missing entry or a
        // null gid makes the switch throw NullPointerException.
        PaymentInitData paymentInitData = (PaymentInitData) payload.get("payment_init_data");

        // Any gid other than the two cases leaves paymentMethod null, and null is returned as is.
        switch (paymentInitData.gid) {
            case "100":
                paymentMethod = new PayuProcessorFactory().getPaymentMethod(context, paymentInitData, paymentProcessor);
                break;
            case "9cb654940ebc":
                paymentMethod = new DortarixPaymentMethodFactory().createMethod(context, paymentInitData,
                        paymentProcessor);
                break;
        }
        return paymentMethod;

    }

    /**
     * @return Payment callback Object
     */
    public PaymentCallback getPaymentCallback() {
        return paymentCallback;
    }
}
