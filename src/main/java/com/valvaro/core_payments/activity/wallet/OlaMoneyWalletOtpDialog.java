/*
 * Runs the Ola Money step of the shared wallet OTP dialog flow. newInstance packs the launch
 * values into fragment arguments, and startPayment stamps the order id on the request, asks
 * walletService for an OTP off the main thread, then shows the OTP step and registers an SMS
 * receiver. The OTP request, the pay-now event and the SMS receiver are tagged OLA_MONEY.
 */
package com.valvaro.core_payments.activity.wallet;

import android.content.IntentFilter;
import android.os.Bundle;

import com.zalreto.utilities.AppUtils;
import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.ProgressLoader;
import com.valvaro.core_payments.resources.PaymentStrings;
import com.valvaro.core_payments.resources.ThemeAttrs;
import com.valvaro.core_payments.wallets.OtpSmsReceiver;
import com.valvaro.core_payments.wallets.WalletLinkResponse;
import com.valvaro.core_payments.wallets.WalletOtpDialog;
import com.valvaro.core_payments.wallets.WalletPair;
import com.valvaro.core_payments.wallets.WalletPaymentRequest;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.io.IOException;

public class OlaMoneyWalletOtpDialog extends WalletOtpDialog {

	/**
	 * Keeps the values in the fragment argument Bundle so Android restores them if the fragment is
	 * recreated.
	 */
	public static OlaMoneyWalletOtpDialog newInstance(String imageLink, int resId, long orderId, String bookingKey, String selectedWalletId) {

		Bundle args = new Bundle();
		args.putString("wallet_img", imageLink);
		args.putInt("wallet_id", resId);
		args.putLong("order_id", orderId);
		args.putString("trnx_id", bookingKey);
		args.putString("mcgid", selectedWalletId);

		OlaMoneyWalletOtpDialog fragment = new OlaMoneyWalletOtpDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void setHeaderText() {
		numberHeadLabel.setText(getString(PaymentStrings.tz_olamoney_wallet_head_text));
	}

	@Override
	public void startPayment(WalletPaymentRequest walletPaymentRequest) {
		// The loader is tinted before the null check but only shown once a request is actually
		// sent.
		ProgressLoader loader = ProgressLoader.create(getView());
		loader.jhampakView.setColor(AppUtils.getThemeAttributeValue(ThemeAttrs.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
		if (walletService != null) {
			loader.show();
			trackGetOtp("OLA_MONEY");
			// Overwrites orderId on the caller's request object with this dialog's order id before
			// sending it.
			walletPaymentRequest.orderId = orderId;
			// The network call runs on an IO thread and the callbacks on the main thread; keeping
			// the subscription in subscriptions groups it with the dialog's other requests.
			subscriptions.add(walletService.generateOtp(walletPaymentRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<WalletLinkResponse>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							loader.dismiss();
							Logger.log(WalletOtpDialog.TAG, (Object) e);
							// An IOException gets the no-connection message and any other error
							// gets the generic one; either way the dialog closes.
							if (e instanceof IOException) {
								ZalretoApplication.getInstance().showToast(getResources().getString(PaymentStrings.tz_no_internet_connection));
							} else {
								ZalretoApplication.getInstance().showToast(getResources().getString(PaymentStrings.tz_deals_something_went_wrong));
							}
							dismissDialog();
						}

						@Override
						public void onNext(WalletLinkResponse walletLinkResponse) {
							loader.dismiss();
							if (walletLinkResponse != null) {
								showOtpStep();
								// With the constant first, a null status is treated as a failure
								// rather than throwing.
								if ("SUCCESS".equals(walletLinkResponse.status)) {
									setDialogCancelable(true);
									otpVerified = true;
								} else {
									ZalretoApplication.getInstance().showToast(getResources().getString(PaymentStrings.tz_deals_something_went_wrong));
									dismissDialog();
								}
								// Runs after both the success and the failure branch, once any
								// non-null response has arrived.
								registerSmsReceiver();
							}
						}
					}));
		}
	}

	@Override
	public void trackPayNow() {
		ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment").setScreen("payment_landing")
		  .setEventDescFromResource(PaymentStrings.tz_payment_wallet_paynow).setDesc1("" + orderId).setDesc2("OLA_MONEY"));
	}

	@Override
	public void publishResult(WalletLinkResponse walletLinkResponse) {
		WalletPair walletPair = new WalletPair();
		walletPair.key = walletLinkResponse.actionUrl;
		walletPair.value = "MOBIKWIK";
		resultSubject.onNext(walletPair);
	}

	@Override
	protected void registerSmsReceiver() {
		// Replaces any earlier smsReceiver reference and needs the dialog attached, since
		// getActivity() must be non-null.
		smsReceiver = new OtpSmsReceiver("OLA_MONEY", mobileSubject, orderId, trnxId);
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		getActivity().registerReceiver(smsReceiver, filter);
	}

}
