/*
 * Chain step that records the chosen payment mode on the server for the order. execute sends a
 * landing event and then sends the mode from the shared init data. On each response a doOnNext
 * hook sends a transaction-initiated event before the subscriber turns the response into a success
 * or failure status. A successful response can also overwrite orderAmount on the shared init data
 * with the server's pricing amount, so later steps see the updated amount.
 */
package com.valvaro.core_payments.payments_v2.processors.chain;

import android.content.Context;
import android.text.TextUtils;

import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.analytics.ClickEvents;
import com.valvaro.core_payments.R;
import com.valvaro.core_payments.amazonpay.AmazonPayInitData;
import com.valvaro.core_payments.failure.PaymentFailureActivity;
import com.valvaro.core_payments.init.PaymentInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.CardInitData;
import com.valvaro.core_payments.payments_v2.data.method.card.SavedCardInitData;
import com.valvaro.core_payments.payments_v2.data.method.netbanking.NetBankingInitData;
import com.valvaro.core_payments.payments_v2.data.method.wallet.WalletInitData;
import com.valvaro.core_payments.payments_v2.data.status.PaymentFailure;
import com.valvaro.core_payments.payments_v2.data.status.PaymentSuccess;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;

public class UpdatePaymentModeProcessor extends PaymentProcessor {

    /**
     * Set in execute and read later by the Rx callbacks on the main thread.
     */
    private PaymentInitData paymentInitData;

    public UpdatePaymentModeProcessor(Context context) {
        super(context);
    }

    @Override
    public void execute() {
        paymentInitData = (PaymentInitData) sharedData.get("payment_init_data");

        // tracking
        trackLanding(paymentInitData);

        // update the selected payment mode
        updatePaymentMode(paymentInitData);
    }

    private void updatePaymentMode(PaymentInitData paymentInitData) {
        // Only paymentType is set on the holder sent with the update call.
        final PaymentFailureActivity.PaymentTypeHolder paymentTypeHolder = new PaymentFailureActivity.PaymentTypeHolder();
        paymentTypeHolder.paymentType = paymentInitData.getPaymentMode();

        subscriptions.add(paymentComponent.updatePaymentMode(paymentTypeHolder, paymentInitData.orderId)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(UpdatePaymentModeAction.create(this, paymentInitData))
                .subscribe(new Subscriber<OrderDataBean.Order2>() {

                    // Nothing happens on completion; the status is published from onNext or
                    // onError.
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        final PaymentFailure paymentFailure = new PaymentFailure(UpdatePaymentModeProcessor.this.paymentInitData.orderId);
                        // An IOException is reported as no internet connection, and any other
                        // error gets a generic retry message; publishStatus then routes the
                        // failure through proceed.
                        if (e instanceof IOException) {
                            paymentFailure.description = "No internet connection";
                        } else {
                            paymentFailure.description = "Error occurred. Please try again.";
                        }

                        publishStatus(paymentFailure);
                    }

                    @Override
                    public void onNext(OrderDataBean.Order2 orderDataBean) {
                        // A null body counts as failure; a body without pricing still succeeds but
                        // leaves orderAmount unchanged.
                        if (orderDataBean != null) {
                            if (orderDataBean.pricing != null) {
                                // This field refers to the same object stored in sharedData, so
                                // the new amount is visible to later steps.
                                paymentInitData.orderAmount = orderDataBean.pricing.amount;
                            }
                            // The success uses the order id from the response, while both failure
                            // paths use the one from the init data.
                            PaymentSuccess paymentSuccess = new PaymentSuccess(orderDataBean.orderId);
                            paymentSuccess.description = "Update selected payment mode successful";
                            publishStatus(paymentSuccess);
                        } else {
                            final PaymentFailure paymentFailure = new PaymentFailure(UpdatePaymentModeProcessor.this.paymentInitData.orderId);
                            paymentFailure.description = "Error occurred. Please try again.";
                            publishStatus(paymentFailure);
                        }
                    }
                }));
    }

    /**
     * Sends a transaction-initiated event whose fields depend on the payment mode: the card number
     * and a card source for CC_DC, the bank code for NET_BANKING, and a balance plus a connection
     * source for the wallet modes. Each case casts the init data to its mode's subclass, so the
     * mode string must match the object's class or a ClassCastException follows. Modes not listed
     * send no event.
     */
    final void trackInitiation(PaymentInitData paymentInitData) {
        switch (paymentInitData.getPaymentMode()) {
            case "CC_DC":
                final CardInitData cardInitData = (CardInitData) paymentInitData;
                // Starts as saved_card or new_card from isSaved(). A SavedCardInitData with a
                // non-empty merchantHash while oneTapEnabled is on overrides it to cvv_saved_card.
                String source = cardInitData.isSaved() ? "saved_card" : "new_card";
                if (cardInitData instanceof SavedCardInitData &&
                        !TextUtils.isEmpty(((SavedCardInitData) cardInitData).merchantHash) &&
                        paymentInitData.smsRetryFlags.oneTapEnabled) {
                    source = "cvv_saved_card";
                }
                trackEvent(cardInitData.transactionId, "CC_DC", cardInitData.cardNumber, source);
                break;

            case "NET_BANKING":
                final NetBankingInitData netBankingInitData = (NetBankingInitData) paymentInitData;
                // An empty source means trackEvent sets no desc3.
                trackEvent(netBankingInitData.transactionId, "NET_BANKING", netBankingInitData.bankcode, "");
                break;

            case "OLA_MONEY":
            case "FREECHARGE":
            case "PAYTM_WALLET":
            case "MOBIKWIK":
                final WalletInitData walletInitData = (WalletInitData) paymentInitData;
                // The balance is sent as text; isSaved picks previously_connected over
                // recent_connected.
                trackEvent(walletInitData.transactionId, walletInitData.getPaymentMode(), String.valueOf(walletInitData.walletBalance), walletInitData.isSaved ? "previously_connected" : "recent_connected");
                break;

            case "AMAZON_PAY":
                final AmazonPayInitData amazonPayInitData = (AmazonPayInitData) paymentInitData;
                trackEvent(amazonPayInitData.transactionId, amazonPayInitData.getPaymentMode(), String.valueOf(amazonPayInitData.balance), "previously_connected");
                break;
        }
    }

    /**
     * Shared event builder for trackInitiation. It puts the transaction id in content, the mode in
     * desc1, and the balance or card or bank detail in desc2; the source goes in desc3 only when
     * it is non-empty.
     */
    private void trackEvent(String transactionId, String paymentMode, String balanceAmount, String source) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(context)
                .setEventCategory("payment")
                .setEventDescFromResource(R.string.tz_transaction_initiated)
                .setContent(transactionId)
                .setDesc1(paymentMode)
                .setDesc2(balanceAmount);

        if (!TextUtils.isEmpty(source)) {
            eventBuilder.setDesc3(source);
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Sends a payment-initiated event on the payment_landing screen with the mode, transaction id
     * and order id. For the four wallet mode strings it also adds the wallet balance as desc3.
     */
    private void trackLanding(PaymentInitData paymentInitData) {
        ClickEvents.EventBuilder eventBuilder;
        if ("MOBIKWIK".equals(paymentInitData.getPaymentMode())
                || "FREECHARGE".equals(paymentInitData.getPaymentMode())
                || "OLA_MONEY".equals(paymentInitData.getPaymentMode())
                || "PAYTM_WALLET".equals(paymentInitData.getPaymentMode())) {
            if ("AMAZON_PAY".equals(paymentInitData.getPaymentMode())) {
                final AmazonPayInitData amazonPayInitData = (AmazonPayInitData) paymentInitData;
                eventBuilder = new ClickEvents.EventBuilder(context)
                        .setEventCategory("payment")
                        .setScreen("payment_landing")
                        .setEventDescFromResource(R.string.tz_payment_initiated)
                        .setDesc2(paymentInitData.getPaymentMode())
                        .setContent(paymentInitData.transactionId)
                        .setDesc3(String.valueOf(amazonPayInitData.getBalance()))
                        .setDesc1(amazonPayInitData.orderId + "");
            } else {
                // The cast assumes the init data for these modes is a WalletInitData.
                final WalletInitData walletInitData = (WalletInitData) paymentInitData;
                eventBuilder = new ClickEvents.EventBuilder(context)
                        .setEventCategory("payment")
                        .setScreen("payment_landing")
                        .setEventDescFromResource(R.string.tz_payment_initiated)
                        .setDesc2(paymentInitData.getPaymentMode())
                        .setContent(paymentInitData.transactionId)
                        .setDesc3(String.valueOf(walletInitData.walletBalance))
                        .setDesc1(walletInitData.orderId + "");
            }
        } else {
            // Every other mode, including cards and net banking, gets no desc3.
            eventBuilder = new ClickEvents.EventBuilder(context)
                    .setEventCategory("payment")
                    .setScreen("payment_landing")
                    .setEventDescFromResource(R.string.tz_payment_initiated)
                    .setDesc2(paymentInitData.getPaymentMode())
                    .setContent(paymentInitData.transactionId)
                    .setDesc1(paymentInitData.orderId + "");
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
