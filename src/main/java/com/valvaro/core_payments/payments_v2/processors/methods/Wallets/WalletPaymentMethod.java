/*
 * Settles a wallet payment from the order's payment info. It reads the init data and the order
 * bean from the params map, reports success or failure to the result listener through
 * dispatchResult, and hands the init data back unchanged.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.Wallets;

import android.content.Context;

import com.zalreto.data.payment.OrderDataBean;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.DefaultPaymentMethod;

import java.util.HashMap;

public class WalletPaymentMethod extends DefaultPaymentMethod {

    public WalletPaymentMethod(final Context context, final PaymentProcessor resultListener) {
        super(context, resultListener);
    }

    @Override
    public PaymentInitData process(final HashMap<String, Object> params) {
        final PaymentInitData paymentInitData = (PaymentInitData) params.get("payment_init_data");
        final OrderDataBean orderData = (OrderDataBean) params
                        .get("order_data_bean");

        // There are three outcomes. If paymentInfo is present and amountDue is exactly 0.0,
        // success is dispatched. If paymentInfo is null, failure is dispatched. If paymentInfo is
        // present with any other amount, say 12.5, nothing is dispatched.
        if (orderData.order.paymentInfo != null) {
            if (orderData.order.paymentInfo.amountDue == 0.0) {
                dispatchResult(new PaymentSuccess(orderData.order.orderId));
            }
        } else {
            dispatchResult(new PaymentFailure(orderData.order.orderId));
        }
        return paymentInitData;
    }

}
