/*
 * Runs the Ola Money OTP dialog on top of WalletOtpDialog, whose fields this class reads and sets.
 * requestOtp stamps the order id onto the params and sends them through paymentService. Any
 * non-null response switches to the OTP view and registers an SMS receiver. postPaymentResult
 * later pushes the redirect URL onto paymentEvents.
 */
package com.zalreto.activity.payments.wallet;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.payments.model.PaymentEvent;
import com.zalreto.activity.payments.model.PaymentResponse;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.api.request.WalletOtpParams;
import com.zalreto.utilities.Logger;
import com.zalreto.view.LoadingDialog;

import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;

public class OlaMoneyWalletOtpDialog extends WalletOtpDialog {

    /**
     * The arguments are stored under wallet_img, wallet_id, order_id and trnx_id for the parent
     * dialog to read.
     */
    public static OlaMoneyWalletOtpDialog newInstance(String walletImg, int walletId, long orderId, String trnxId) {
        Bundle args = new Bundle();

        args.putString("wallet_img", walletImg);

        args.putInt("wallet_id", walletId);

        args.putLong("order_id", orderId);

        args.putString("trnx_id", trnxId);

        OlaMoneyWalletOtpDialog fragment = new OlaMoneyWalletOtpDialog();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setHeaderText() {
        headerLabel.setText(getString(R.string.olamoney_wallet_head_text));
    }

    @Override
    public void requestOtp(WalletOtpParams params) {
        // The request is sent only when paymentService is non-null; otherwise the loading dialog
        // is created but never shown.
        final LoadingDialog loadingDialog = LoadingDialog.create(getView());
        if (paymentService != null) {
            loadingDialog.show();
            trackPaymentEvent("OLA_MONEY");
            // The params object passed in is changed in place, so the caller's instance now
            // carries this dialog's orderId.
            params.orderId = orderId;
            subscriptions.add(paymentService.generateOtp(params).d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<PaymentResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On failure, the error is logged, a generic toast is shown and the dialog
                    // closes.
                    loadingDialog.hide();
                    Logger.logError(TAG, (Object) e);
                    ZalretoApplication.getInstance().showToast(getResources().getString(R.string.deals_something_went_wrong));
                    dismissDialog();
                }

                @Override
                public void onNext(PaymentResponse paymentResponse) {
                    loadingDialog.hide();
                    if (paymentResponse != null) {
                        // A non-null response always leads to the OTP view; a null one only hides
                        // the loader.
                        showOtpView();
                        statusText.setText(getResources().getString(R.string.wallet_auto_detect_otp) + " " + phoneNumberInput.getText().toString());

                        // Only a status equal to the success_check string sets otpSent and makes
                        // the dialog cancelable; any other status toasts and dismisses.
                        if (getString(R.string.success_check).equals(paymentResponse.status)) {
                            setDialogCancelable(true);
                            otpSent = true;
                        } else {
                            ZalretoApplication.getInstance().showToast(getResources().getString(R.string.deals_something_went_wrong));
                            dismissDialog();
                        }

                        // This runs in both branches above, including after dismissDialog.
                        registerSmsReceiver();
                    }
                }
            }));
        }
    }

    @Override
    public void trackPayNow() {
        // Nothing is tracked when transactionId is null or empty.
        if (!TextUtils.isEmpty(transactionId)) {
            Analytics.track(
                    new Analytics.AnalyticsEventBuilder(getActivity())
                            .setCategory("payment").setScreen("payment_landing").setAction(R.string.payment_wallet_paynow)
                            .setTransactionId(transactionId).setWalletName("OLA_MONEY"));
        }
    }

    @Override
    public void postPaymentResult(PaymentResponse paymentResponse) {
        PaymentEvent event = new PaymentEvent();
        event.url = paymentResponse.redirectUrl;
        event.walletName = "OLA_MONEY";
        paymentEvents.onNext(event);
    }

    @Override
    protected void registerSmsReceiver() {
        // Each call replaces smsReceiver with a new receiver and registers it for SMS_RECEIVED
        // broadcasts on the host activity.
        smsReceiver = new SmsReceiver("OLA_MONEY", otpSubject, transactionId);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, filter);
    }
}
