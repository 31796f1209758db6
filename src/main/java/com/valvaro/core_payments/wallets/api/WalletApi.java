package com.valvaro.core_payments.wallets.api;

import com.zalreto.data.payment.OrderSummary;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.WalletLinkResponse;
import com.valvaro.core_payments.wallets.WalletOtpRequest;
import com.valvaro.core_payments.wallets.WalletPaymentRequest;
import com.valvaro.core_payments.wallets.WalletStatusResponse;
import com.valvaro.core_payments.wallets.model.WalletOffer;
import com.valvaro.core_payments.wallets.model.Wallets;

import h.c.a_2;
import h.c.f_2;
import h.c.n;
import h.c.r;
import h.c.s;
import h.c.t;

import i.d_2;

import java.util.HashMap;
import java.util.List;

/**
 * Endpoint declarations; each call returns an observable that runs only when subscribed.
 */
public interface WalletApi
{

	@f_2(a = "/payments/v5/wallet_center/wallets")
	d_2<List<Wallets>> fetchWallets();

	@n(a = "payments/v1/apay/update/wallet_details")
	d_2<Void> updateWalletDetails(@a_2 HashMap<String, Object> hashMap);

	/**
	 * Generate and validate share the link response type, so one handler can read both steps.
	 */
	@n(a = "/payments/v4/payment/otp/generate")
	d_2<WalletLinkResponse> generateOtp(
				@a_2 WalletPaymentRequest body);

	@n(a = "/payments/v4/payment/otp/validate")
	d_2<WalletLinkResponse> validateOtp(
				@a_2 WalletOtpRequest body);

	/**
	 * Deletion is a GET with the wallet id in the path and mcgId as a query parameter.
	 */
	@f_2(a = "/payments/v4/payment/delete/{walletId}")
	d_2<WalletStatusResponse> deleteWallet(
				@r(a = "walletId") int walletId, @s(a = "mcgId") String mcgId);

	@f_2(a = "/checkout/v5/orderpayment/transaction/details/{orderIdentifier}")
	d_2<OrderSummary> fetchTransactionDetails(@r(a = "orderIdentifier") String orderIdentifier);

	/**
	 * Every map entry becomes a query parameter, so the key names must match what the server
	 * expects.
	 */
	@f_2(a = "/payments/v4/payment/balance")
	d_2<WalletInfo> fetchBalance(@t HashMap<String, Object> params);

	@f_2(a = "/payments/v4/wallet_center/offers")
	d_2<WalletOffer[]> fetchOffers();
}
