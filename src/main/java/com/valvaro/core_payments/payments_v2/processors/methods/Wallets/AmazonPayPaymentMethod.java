/*
 * Starts an Amazon Pay silent-pay payment for an order and reports its outcome through the payment
 * chain. process asks the server to sign the transaction id and order amount, then subscribes to
 * the shared payment-status event. A signed payload is stored on the init data and used to open
 * the silent-pay flow, with PendingIntents aimed at AmazonPayCompletionActivity. That activity
 * posts the final status to the event bus, and this class rewraps it with the order id and
 * dispatches it. process returns the init data at once, before any of this finishes.
 */
package com.valvaro.core_payments.payments_v2.processors.methods.Wallets;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.core.PaymentEvents;
import com.valvaro.core_payments.amazonpay.AmazonPayInitData;
import com.valvaro.core_payments.amazonpay.AmazonPayPayloadResponse;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.PaymentInitFactory;
import com.valvaro.core_payments.payments_v2.data.status.PaymentCanceled;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentStatus;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;
import com.valvaro.core_payments.payments_v2.processors.chain.PaymentProcessor;
import com.valvaro.core_payments.payments_v2.processors.methods.base.BasePaymentMethod;

import java.io.IOException;
import java.util.HashMap;

public class AmazonPayPaymentMethod extends BasePaymentMethod {

    /**
     * Both fields are set by process and read by every later callback, so process must run before
     * any of them.
     */
    private OrderDataBean orderData;

    private AmazonPayInitData initData;

    public AmazonPayPaymentMethod(Context context, PaymentProcessor processor) {
        super(context, processor);
    }

    @Override
    public PaymentInitData process(HashMap<String, Object> inputData) {
        // The map must hold an AmazonPayInitData under payment_init_data, or the cast throws
        // ClassCastException.
        this.initData = (AmazonPayInitData) inputData.get("payment_init_data");
        this.orderData = (OrderDataBean) inputData.get("order_data_bean");

        requestPayload();
        awaitPaymentResult();

        return this.initData;
    }

    private void requestPayload() {
        HashMap<String, Object> payload = new HashMap<>(2);
        payload.put("sellerOrderId", orderData.order.transactionId);
        payload.put("orderTotalAmount", initData.orderAmount);
        subscriptions.add(paymentRepository.signAmazonPayRequest(payload).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io()).subscribe(new rx.Subscriber<AmazonPayPayloadResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                PaymentFailure failure = new PaymentFailure(initData.orderId);
                // An IOException is reported as no connection; any other signing error gets the
                // generic retry text.
                if (throwable instanceof IOException) {
                    failure.description = "No internet connection";
                } else {
                    failure.description = "Error occurred. Please try again.";
                }

                dispatchResult(failure);
            }

            @Override
            public void onNext(AmazonPayPayloadResponse amazonPayResponse) {
                // Payload, key and iv must all be present. If any one is missing, the payment ends
                // with the generic failure instead of launching.
                if (amazonPayResponse != null && amazonPayResponse.payload != null && amazonPayResponse.key != null && amazonPayResponse.iv != null) {
                    initData.setPayload(amazonPayResponse.payload);
                    initData.setKey(amazonPayResponse.key);
                    initData.setIv(amazonPayResponse.iv);
                    launchSilentPay();
                } else {
                    PaymentFailure failure = new PaymentFailure(initData.orderId);
                    failure.description = "Error occurred. Please try again.";

                    dispatchResult(failure);
                }
            }
        }));
    }

    private void awaitPaymentResult() {
        EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions.add(eventBus.subscribe(PaymentEvents.PAYMENT_STATUS_EVENT, new rx.Subscriber<PaymentStatus>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
                PaymentFailure failure = new PaymentFailure(initData.orderId);
                if (throwable instanceof IOException) {
                    failure.description = "No internet connection";
                } else {
                    failure.description = "Error occurred. Please try again.";
                }

                dispatchResult(failure);
            }

            @Override
            public void onNext(PaymentStatus paymentStatus) {
                // Posts on EventKeys.stringEventB before mapping the status, as
                // WalletPaymentMethodBase does when its URL fetch answers.
                ZalretoApplication.getInstance().component().eventBus().post(EventKeys.stringEventB,"");
                // Any status that is neither a failure nor a cancellation, PaymentSuccess
                // included, becomes a success. Its description is copied, while the order id
                // always comes from initData.
                if (paymentStatus instanceof PaymentFailure) {
                    PaymentFailure failure = new PaymentFailure(initData.orderId);
                    failure.description = paymentStatus.description;

                    dispatchResult(failure);
                } else if (paymentStatus instanceof PaymentCanceled) {
                    PaymentCanceled canceled = new PaymentCanceled(initData.orderId);
                    canceled.description = paymentStatus.description;

                    dispatchResult(canceled);
                } else {
                    PaymentSuccess success = new PaymentSuccess(initData.orderId);
                    success.description = paymentStatus.description;

                    dispatchResult(success);
                }
            }
        }));
    }

    private void launchSilentPay() {
        try {
            amazonpay.silentpay.e_2 params = new amazonpay.silentpay.e_2(initData.getPayload(), initData.getKey(), initData.getIv(), false);
            // Distinct request codes 0 and 1 keep the two PendingIntents apart. Their intents are
            // otherwise equal, so with a single code and FLAG_UPDATE_CURRENT Android would return
            // the same PendingIntent for both.
            PendingIntent onSuccess = buildPendingIntent(0);
            PendingIntent onFailure = buildPendingIntent(1);

            android.support.customtabs.CustomTabsIntent theme = PaymentInitFactory.createPaymentTheme(context);
            amazonpay.silentpay.d_2.a(context, theme, onSuccess, onFailure, params);
        } catch (Exception e) {
            Logger.logException(e);
            PaymentFailure failure = new PaymentFailure(initData.orderId);
            failure.description = "Error occurred. Please try again.";

            dispatchResult(failure);
        }
    }

    private PendingIntent buildPendingIntent(int id) {
        Intent intent = new Intent(context, AmazonPayCompletionActivity.class);
        // The extra name matches the one AmazonPayCompletionActivity reads in onCreate.
        intent.putExtra("valvaro_transaction_id", orderData.order.transactionId);
        return PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
