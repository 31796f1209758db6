/*
 * Processes a net-banking payment: the shared parameters get the payment hash and bank code, and
 * post data is generated with the "NB" tag. When that succeeds, the result is stored in the config
 * and the browser opens with the init data's retry flags. A failed post-data step dispatches a
 * PaymentFailure carrying its message, and any exception gives a plain PaymentFailure.
 */
package com.valvaro.payu.payment;

import android.content.Context;

import com.zalreto.data.payment.OrderDataBean;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import java.util.HashMap;

public class NetBankingPaymentProcessor extends BasePaymentProcessor {

    public NetBankingPaymentProcessor(Context context, PaymentProcessor pp) {
        super(context, pp);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> params) {
        super.process(params);
        // The cast expects net-banking data and is outside the try, so another type throws to the
        // caller rather than dispatching a failure.
        return processNetBanking((NetBankingInitData)paymentInitData, orderData);
    }

    private PaymentInitData processNetBanking(NetBankingInitData netBankingInitData,
                                              OrderDataBean orderDataBean) {
        try {
            PaymentParams paymentParams = buildPaymentParams(netBankingInitData.orderAmount,
                                                             orderDataBean);
            paymentParams.j(getPayuHashes().a());
            paymentParams.V(netBankingInitData.bankcode);

            com.payu.india.d.b_2 postDataClient = new com.payu.india.d.b_2(paymentParams, "NB");
            PostData postData = postDataClient.c();

            // When c() returns 0, b() becomes the post data the browser submits; any other value
            // makes b() the failure description.
            if (postData.c() == 0) {
                getPayuConfig().a(postData.b());
                super.launchPaymentBrowser(netBankingInitData, netBankingInitData.smsRetryFlags);
            } else {
                PaymentFailure failure = new PaymentFailure(netBankingInitData.orderId);
                failure.description = postData.b();
                dispatchResult(failure);
            }
        }
        catch (Exception e) {
            dispatchResult(new PaymentFailure(netBankingInitData.orderId));
        }
        // Returned whatever happened; the outcome reaches the caller through dispatchResult.
        return netBankingInitData;
    }
}
