/*
 * Runs the FreeCharge step of the shared wallet OTP dialog flow. newInstance packs the launch
 * values into fragment arguments, and startPayment asks walletService for an OTP off the main
 * thread. An unlinked wallet is handed on through resultSubject as a WalletPair carrying its
 * action URL, while a linked one moves to the OTP step and starts listening for incoming SMS
 * through registerSmsReceiver. The analytics event, the published result and the SMS receiver are
 * all tagged FREECHARGE.
 */
package com.valvaro.core_payments.activity.wallet;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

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

public class FreeChargeWalletOtpDialog extends WalletOtpDialog {

	/**
	 * Stores all five values in the fragment argument Bundle under fixed keys rather than in
	 * fields, so Android hands them back if the fragment is recreated.
	 */
	public static FreeChargeWalletOtpDialog newInstance(String imageLink, int resId, long orderId, String bookingKey, String selectedWalletId) {

		Bundle args = new Bundle();
		args.putString("wallet_img", imageLink);
		args.putInt("wallet_id", resId);
		args.putLong("order_id", orderId);
		args.putString("trnx_id", bookingKey);
		args.putString("mcgid", selectedWalletId);

		FreeChargeWalletOtpDialog fragment = new FreeChargeWalletOtpDialog();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected void setHeaderText() {
		numberHeadLabel.setText(getString(PaymentStrings.tz_freecharge_wallet_head_text));
	}

	@Override
	public void startPayment(WalletPaymentRequest walletPaymentRequest) {
		// The loader is built and tinted with the theme's primary colour before the null check,
		// but it is only shown when a request is made; with no walletService the method does
		// nothing visible.
		ProgressLoader loader = ProgressLoader.create(getView());
		loader.jhampakView.setColor(AppUtils.getThemeAttributeValue(ThemeAttrs.colorPrimary, ZalretoApplication.getInstance().getThemeContext()));
		if (walletService != null) {
			loader.show();
			trackGetOtp("FREECHARGE");
			// The request runs on an IO thread and its callbacks on the main thread, so the
			// loader, toasts and dialog calls below run on the UI thread; the subscription is kept
			// in subscriptions with the dialog's other requests.
			subscriptions.add(walletService.generateOtp(walletPaymentRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<WalletLinkResponse>() {
						@Override
						public void onCompleted() {

						}

						@Override
						public void onError(Throwable e) {
							loader.dismiss();
							Logger.log(WalletOtpDialog.TAG, (Object) e);
							// An IOException gets the no-connection message and every other error
							// gets the generic one; both paths then close the dialog.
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
								if (!walletLinkResponse.registered) {
									// Wallet not linked yet: hand the action URL on for the web flow
									if (!TextUtils.isEmpty(walletLinkResponse.actionUrl)) {
										WalletPair walletPair = new WalletPair();
										// The order id goes on as a query parameter, e.g. an
										// actionUrl of "<url>" and orderId 42 give
										// "<url>?orderId=42"; with a null or empty actionUrl
										// nothing is published and the dialog stays open.
										walletPair.key = walletLinkResponse.actionUrl + "?orderId=" + orderId;
										walletPair.value = "FREECHARGE";
										resultSubject.onNext(walletPair);
									}
								} else {
									showOtpStep();
									// Putting the constant first means a null status counts as a
									// failure instead of throwing; the match is exact and
									// case-sensitive.
									if ("SUCCESS".equals(walletLinkResponse.status)) {
										setDialogCancelable(true);
										otpVerified = true;
									} else {
										ZalretoApplication.getInstance().showToast(getResources().getString(PaymentStrings.tz_deals_something_went_wrong));
										dismissDialog();
									}
									// Runs after either branch, so the SMS listener is registered
									// whatever the status was.
									registerSmsReceiver();
								}
							}
						}
					}));
		}
	}

	@Override
	public void trackPayNow() {
		ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(getActivity()).setEventCategory("payment").setScreen("payment_landing")
		  .setEventDescFromResource(PaymentStrings.tz_payment_wallet_paynow).setDesc1("" + orderId).setDesc2("FREECHARGE"));
	}

	@Override
	public void publishResult(WalletLinkResponse walletLinkResponse) {
		WalletPair walletPair = new WalletPair();
		walletPair.key = walletLinkResponse.actionUrl;
		walletPair.value = "FREECHARGE";
		resultSubject.onNext(walletPair);
	}

	@Override
	protected void registerSmsReceiver() {
		// Each call builds a new receiver and overwrites smsReceiver; getActivity() must be
		// non-null, so this only works while the dialog is attached.
		smsReceiver = new OtpSmsReceiver("FREECHARGE", mobileSubject, orderId, trnxId);
		IntentFilter filter = new IntentFilter("android.provider.Telephony.SMS_RECEIVED");
		getActivity().registerReceiver(smsReceiver, filter);
	}

}
