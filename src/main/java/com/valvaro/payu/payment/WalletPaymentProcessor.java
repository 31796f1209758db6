/*
 * Processes a wallet payment: the shared parameters get the payment hash and bank code, then post
 * data is generated and the browser is launched or a failure dispatched. Unlike net banking, the
 * tag given to the post-data builder comes from the init data's pgIdentifier rather than a fixed
 * string, so each wallet picks its own tag.
 */
package com.valvaro.payu.payment;

import android.content.Context;

import com.zalreto.data.payment.OrderDataBean;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.PayuWalletInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import java.util.HashMap;

public class WalletPaymentProcessor extends BasePaymentProcessor {

    public WalletPaymentProcessor(Context context, PaymentProcessor pp) {
        super(context, pp);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> params) {
        super.process(params);
        // The cast expects wallet data and sits outside the try, so another type throws to the
        // caller instead of producing a PaymentFailure.
        return processWallet((PayuWalletInitData) paymentInitData, orderData);
    }

    private PaymentInitData processWallet(PayuWalletInitData walletInitData,
                                          OrderDataBean orderDataBean) {

        try {
            PaymentParams paymentParams = buildPaymentParams(walletInitData.orderAmount,
                                                             orderDataBean);
            paymentParams.j(getPayuHashes().a());
            paymentParams.V(walletInitData.bankcode);

            // A null or unexpected pgIdentifier is not checked here; whatever the builder does
            // with it surfaces through the status check or the catch below.
            com.payu.india.d.b_2 postDataClient = new com.payu.india.d.b_2(paymentParams, walletInitData.pgIdentifier);
            PostData postData = postDataClient.c();

            // Status 0 stores the post data and opens the browser; any other status, or an
            // exception, reports a failure to the caller.
            if (postData.c() == 0) {
                getPayuConfig().a(postData.b());
                super.launchPaymentBrowser(walletInitData, walletInitData.smsRetryFlags);
            } else {
                PaymentFailure failure = new PaymentFailure(walletInitData.orderId);
                failure.description = postData.b();
                dispatchResult(failure);
            }
        }
        catch (Exception e) {
            // Any exception, including from parameter building, becomes a failure without a
            // description.
            dispatchResult(new PaymentFailure(walletInitData.orderId));
        }
        // Returned on every path; the result itself arrives only through dispatchResult.
        return walletInitData;
    }
}
