/*
 * Declares the Retrofit endpoints for wallet work: listing wallets, updating wallet details,
 * generating and validating an OTP, deleting a wallet, reading a balance, reading offers, and
 * fetching an order's transaction details. Each method returns an RxJava 1 Observable, and the
 * request runs when that Observable is subscribed to. Callers such as the presenters choose the
 * threads and the error handling.
 */
package com.valvaro.core_payments.wallets.api;

import com.zalreto.data.payment.OrderSummary;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.WalletLinkResponse;
import com.valvaro.core_payments.wallets.WalletOtpRequest;
import com.valvaro.core_payments.wallets.WalletPaymentRequest;
import com.valvaro.core_payments.wallets.WalletStatusResponse;
import com.valvaro.core_payments.wallets.model.WalletOffer;
import com.valvaro.core_payments.wallets.model.Wallets;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

public interface WalletApi
{

	@GET("/payments/v5/wallet_center/wallets")
	Observable<List<Wallets>> fetchWallets();

	/**
	 * This path has no leading slash, so Retrofit resolves it against the base URL's path instead
	 * of the host root.
	 */
	@POST("payments/v1/apay/update/wallet_details")
	Observable<Void> updateWalletDetails(@Body HashMap<String, Object> hashMap);

	@POST("/payments/v4/payment/otp/generate")
	Observable<WalletLinkResponse> generateOtp(
				@Body WalletPaymentRequest body);

	@POST("/payments/v4/payment/otp/validate")
	Observable<WalletLinkResponse> validateOtp(
				@Body WalletOtpRequest body);

	/**
	 * The wallet id goes into the path as an int and mcgId goes into the query string, so the
	 * caller must convert any string id first.
	 */
	@GET("/payments/v4/payment/delete/{walletId}")
	Observable<WalletStatusResponse> deleteWallet(
				@Path("walletId") int walletId, @Query("mcgId") String mcgId);

	@GET("/checkout/v5/orderpayment/transaction/details/{orderIdentifier}")
	Observable<OrderSummary> fetchTransactionDetails(@Path("orderIdentifier") String orderIdentifier);

	/**
	 * Each map entry becomes one query parameter, and its value is sent as its string form.
	 */
	@GET("/payments/v4/payment/balance")
	Observable<WalletInfo> fetchBalance(@QueryMap HashMap<String, Object> params);

	@GET("/payments/v4/wallet_center/offers")
	Observable<WalletOffer[]> fetchOffers();
}
