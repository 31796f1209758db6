/*
 * Wallet top-up, coupon check, eKYC and gift voucher endpoints as Retrofit declarations. Each
 * returns an Observable whose request is sent on subscription, and a non-success status reaches
 * subscribers as an error.
 */
package com.zalreto.network.api;

import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.tapzocash.data.AddMoneyCheckoutRequest;
import com.zalreto.tapzocash.data.AddMoneyPreference;
import com.zalreto.tapzocash.data.AddMoneyValidateRequest;
import com.zalreto.tapzocash.data.AddMoneyValidateResponse;
import com.zalreto.tapzocash.data.AddValvaroCashCheckoutRequest;
import com.zalreto.tapzocash.data.AddValvaroCashInitiateCheckoutResponse;
import com.zalreto.tapzocash.data.ApplyGiftVoucherResponse;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyAadharRequest;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyAadharResponse;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyOtpRequest;
import com.zalreto.tapzocash.data.ValvaroCashUpgradeVerifyOtpResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

public interface WalletApi {
    @GET("/checkout/loyalty/wallet/v1/topup/landing")
    Observable<AddMoneyPreference> loadTopupLanding();

    @POST("/checkout/loyalty/wallet/v1/topup/validate")
    Observable<AddMoneyValidateResponse> validateTopup(@Body AddMoneyValidateRequest request);

    @POST("/checkout/loyalty/wallet/v1/initiate")
    Observable<AddValvaroCashInitiateCheckoutResponse> initiateWallet(@Body AddMoneyCheckoutRequest request);

    /**
     * Posts the wallet checkout request to the coupon applicability path and returns a coupon
     * verification result, not a wallet response.
     */
    @POST("/checkout/v4/promotions/coupon/applicable")
    Observable<CouponVerifyResponse> addValvaroCashCheckout(@Body AddValvaroCashCheckoutRequest request);

    /**
     * The first eKYC step asks for an OTP. Its response feeds the request built for
     * requestAadhar.
     */
    @POST("/notification/ekyc/getotp")
    Observable<ValvaroCashUpgradeVerifyAadharResponse> requestEkycOtp(@Body ValvaroCashUpgradeVerifyAadharRequest request);

    /**
     * Uses the VerifyOtp request and response types, while requestEkycOtp uses the VerifyAadhar
     * ones, so the compiler keeps the two steps' payloads apart.
     */
    @POST("/notification/ekyc/getaadhaar")
    Observable<ValvaroCashUpgradeVerifyOtpResponse> requestAadhar(@Body ValvaroCashUpgradeVerifyOtpRequest request);

    /**
     * The voucher code is URL-encoded into the path segment; a null code makes Retrofit fail the
     * request with IllegalArgumentException.
     */
    @GET("/checkout/loyalty/wallet/v1/giftVoucher/{voucher}")
    Observable<ApplyGiftVoucherResponse> loadGiftVoucher(@Path("voucher") String voucher);
}
