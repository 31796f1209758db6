/*
 * Processes a card payment: after process stores the inputs, it builds the shared parameters, adds
 * card details, generates post data with the "CC" tag, and either launches the browser or
 * dispatches a failure. Saved cards are sent by token and new cards by number. A saved card with a
 * merchant hash and one-tap enabled sends that hash and skips the CVV branch. Any exception in
 * this path becomes a plain PaymentFailure, and the init data is returned in every case.
 */
package com.valvaro.payu.payment;

import android.content.Context;
import android.text.TextUtils;

import com.zalreto.data.payment.OrderDataBean;
import com.payu.india.Model.PaymentParams;
import com.payu.india.Model.PostData;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.CardInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.SavedCardInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;

import java.util.HashMap;

public class CardPaymentProcessor extends BasePaymentProcessor {

    public CardPaymentProcessor(Context context, PaymentProcessor pp) {
        super(context, pp);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> params) {
        super.process(params);
        // The cast expects card data and sits outside the try, so a different type throws to the
        // caller instead of dispatching a failure.
        return processCardPayment((CardInitData) paymentInitData, orderData);
    }

    private PaymentInitData processCardPayment(CardInitData cardInitData,
                                               OrderDataBean orderDataBean) {

        try{
            PaymentParams paymentParams = buildPaymentParams(cardInitData.orderAmount, orderDataBean);
            paymentParams.j(getPayuHashes().a());
            if (cardInitData.isSaved())
                paymentParams.T(((SavedCardInitData)cardInitData).cardToken);
            else
                paymentParams.N(cardInitData.cardNumber);
            paymentParams.R("");
            paymentParams.P(cardInitData.expiryMonth);
            paymentParams.Q(cardInitData.expiryYear);

            // All three conditions must hold for the hash path; otherwise a(1), b() with 1 or 0
            // following the one-tap flag, and the CVV are set.
            if (cardInitData.isSaved() &&
                    !TextUtils.isEmpty(((SavedCardInitData)cardInitData).merchantHash) &&
                    cardInitData.smsRetryFlags.oneTapEnabled) {
                paymentParams.X(((SavedCardInitData)cardInitData).merchantHash);
            }
            else {
                paymentParams.a(1);

                if (cardInitData.smsRetryFlags.oneTapEnabled)
                    paymentParams.b(1);
                else
                    paymentParams.b(0);

                paymentParams.O(cardInitData.cvv);
            }

            // For card type "MAES" with an empty CVV, "123" is sent; this runs after both
            // branches, so it also applies on the hash path.
            if ("MAES".equals(cardInitData.cardType) &&
                    TextUtils.isEmpty(cardInitData.cvv))
                paymentParams.O("123");

            com.payu.india.d.b_2 postDataClient = new com.payu.india.d.b_2(paymentParams, "CC");
            PostData postData = postDataClient.c();

            // When c() returns 0, b() is stored in the config and the browser opens; any other
            // value makes b() the failure description.
            if (postData.c() == 0) {
                getPayuConfig().a(postData.b());
                super.launchPaymentBrowser(cardInitData, cardInitData.smsRetryFlags);
            }
            else {
                PaymentFailure failure = new PaymentFailure(cardInitData.orderId);
                failure.description = postData.b();
                dispatchResult(failure);
            }
        }
        catch (Exception e) {
            dispatchResult(new PaymentFailure(cardInitData.orderId));
        }
        // Returned whatever the outcome; the payment result itself arrives only through
        // dispatchResult.
        return cardInitData;
    }
}
