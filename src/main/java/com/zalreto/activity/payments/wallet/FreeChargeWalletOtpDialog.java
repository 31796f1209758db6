/*
 * Runs the FreeCharge OTP dialog on top of WalletOtpDialog, whose fields this class reads and
 * sets. newInstance stores the order details as fragment arguments. requestOtp sends the params
 * through paymentService. Depending on the response, it either pushes a redirect PaymentEvent onto
 * paymentEvents or shows the OTP view and registers an SMS receiver.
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

public class FreeChargeWalletOtpDialog extends WalletOtpDialog {

    /**
     * The arguments are stored under the keys wallet_img, wallet_id, order_id and trnx_id; the
     * fragment is returned without being shown.
     */
    public static FreeChargeWalletOtpDialog newInstance(String walletImg, int walletId, long orderId, String trnxId) {
        Bundle args = new Bundle();

        args.putString("wallet_img", walletImg);

        args.putInt("wallet_id", walletId);

        args.putLong("order_id", orderId);

        args.putString("trnx_id", trnxId);

        FreeChargeWalletOtpDialog fragment = new FreeChargeWalletOtpDialog();

        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected void setHeaderText() {
        headerLabel.setText(getString(R.string.freecharge_wallet_head_text));
    }

    @Override
    public void requestOtp(WalletOtpParams params) {
        // The loading dialog is created whether or not a service exists, but it is shown, and the
        // request sent, only when paymentService is non-null; otherwise the call does nothing.
        final LoadingDialog loadingDialog = LoadingDialog.create(getView());
        if (paymentService != null) {
            loadingDialog.show();
            trackPaymentEvent("FREECHARGE");
            subscriptions.add(paymentService.generateOtp(params).d(Schedulers.io()).a(AndroidSchedulers.mainThread()).b(new Subscriber<PaymentResponse>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Any request failure logs the error, shows a generic toast and closes the
                    // whole dialog.
                    loadingDialog.hide();
                    Logger.logError(TAG, (Object) e);
                    ZalretoApplication.getInstance().showToast(getResources().getString(R.string.deals_something_went_wrong));
                    dismissDialog();
                }

                @Override
                public void onNext(PaymentResponse paymentResponse) {
                    loadingDialog.hide();
                    if (paymentResponse != null) {
                        if (!paymentResponse.otpRequired) {
                            // No OTP step: hand the redirect URL over for the order
                            if (!TextUtils.isEmpty(paymentResponse.redirectUrl)) {
                                PaymentEvent event = new PaymentEvent();
                                // For example, a redirectUrl of /pay with orderId 42 gives
                                // /pay?orderId=42.
                                event.url = paymentResponse.redirectUrl + "?orderId=" + orderId;
                                event.walletName = "FREECHARGE";
                                paymentEvents.onNext(event);
                            }
                        } else {
                            // The OTP view and the status text, which ends with the typed phone
                            // number, are set before the status check, so they appear even when
                            // the check fails.
                            showOtpView();
                            statusText.setText(getResources().getString(R.string.wallet_auto_detect_otp) + " " + phoneNumberInput.getText().toString());

                            // Only a status equal to the success_check string marks the OTP as
                            // sent and makes the dialog cancelable.
                            if (getString(R.string.success_check).equals(paymentResponse.status)) {
                                setDialogCancelable(true);
                                otpSent = true;
                            } else {
                                ZalretoApplication.getInstance().showToast(getResources().getString(R.string.deals_something_went_wrong));
                                dismissDialog();
                            }

                            // This runs after either branch of the status check, including after
                            // dismissDialog.
                            registerSmsReceiver();
                        }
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
                            .setTransactionId(transactionId).setWalletName("FREECHARGE"));
        }
    }

    @Override
    public void postPaymentResult(PaymentResponse paymentResponse) {
        // The redirect URL is forwarded without the orderId query that requestOtp appends.
        PaymentEvent event = new PaymentEvent();
        event.url = paymentResponse.redirectUrl;
        event.walletName = "FREECHARGE";
        paymentEvents.onNext(event);
    }

    @Override
    protected void registerSmsReceiver() {
        // Each call reassigns smsReceiver to a new receiver, built from the wallet name,
        // otpSubject and transactionId, and registers it on the host activity for SMS_RECEIVED
        // broadcasts.
        smsReceiver = new SmsReceiver("FREECHARGE", otpSubject, transactionId);
        IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
        getActivity().registerReceiver(smsReceiver, filter);
    }
}
