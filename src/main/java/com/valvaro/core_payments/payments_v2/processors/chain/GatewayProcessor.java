/*
 * Chooses the payment method object for the gateway step of the processor chain and starts it with
 * the shared data. With an empty gid it uses CodPaymentMethod. Otherwise the application's
 * payments provider gets the first chance, and PaymentMethodFactory is the fallback when the
 * provider returns null. If no method results, the chain receives a failure for the order.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import android.content.Context;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.valvaro.core.PaymentsProviderBase;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.processors.methods.PaymentMethodFactory;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;
import com.valvaro.core_payments.payments_v2.processors.methods.cod.CodPaymentMethod;

public final class GatewayProcessor extends PaymentProcessor {

    public GatewayProcessor(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        Logger.log((Object) "GatewayProcessor ");

        // Assumes an earlier step stored "payment_init_data" in the shared map.
        PaymentInitData paymentInitData = (PaymentInitData) sharedData.get("payment_init_data");
        BasePaymentMethod paymentMethod;

        if (TextUtils.isEmpty(paymentInitData.gid)) {
            // Passing this lets the method report back through publishStatus, which continues or
            // ends the chain.
            paymentMethod = new CodPaymentMethod(context, this);
        } else {
            final PaymentsProviderBase paymentsProvider = (PaymentsProviderBase) ZalretoApplication.getInstance().getPaymentsProvider();
            paymentMethod = paymentsProvider.getPaymentMethod(context, sharedData, this);
            if (paymentMethod == null) {
                paymentMethod = PaymentMethodFactory.createMethod(context, paymentInitData, this);
            }
        }

        if (paymentMethod == null) {
            publishStatus(new PaymentFailure(paymentInitData.orderId));
        } else {
            paymentMethod.process(sharedData);
        }
    }
}
