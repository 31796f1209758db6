package com.valvaro.core_payments.api;

import com.valvaro.core_payments.activity.model.ApiStatusResponse;
import com.valvaro.core_payments.activity.model.PaymentStatusResponse;
import com.valvaro.core_payments.activity.netbanking.NetBankingResponse;
import com.valvaro.core_payments.amazonpay.AmazonPayPayloadResponse;
import com.valvaro.core_payments.amazonpay.AmazonPayResponse;
import com.valvaro.core_payments.failure.PaymentFailureActivity;
import com.valvaro.core_payments.payments_v2.retryexit.data.OptionsWrapper;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.WalletStatusResponse;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.data.payment.OrderDataBean;

import java.util.HashMap;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * The payments backend: payment modes of an order, saved cards and wallets, net banking banks,
 * payment initiation and the Amazon Pay signing calls.
 */
public interface PaymentApi {

    @GET("/payments/v4/payment/modes/{orderId}")
    Observable<PaymentConfig> getPaymentModes(@Path("orderId") long orderId);

    @GET("/payments/v4/payment/delete/{walletId}")
    Observable<WalletStatusResponse> deleteWallet(@Path("walletId") int walletId, @Query("mcgId") String mcgId);

    @GET("/payments/v4/payment/card/delete")
    Observable<ApiStatusResponse> deleteCard(@Query("cardToken") String cardToken, @Query("gid") String gid,
                                             @Query("mid") String mid);

    @POST("payments/v1/apay/update/wallet_details")
    Observable<Void> updateWalletDetails(@Body HashMap<String, Object> walletDetails);

    @GET("/payments/v4/payment/balance")
    Observable<WalletInfo> getBalance(@QueryMap HashMap<String, Object> params);

    @GET("/payments/v4/payment/netbanking")
    Observable<NetBankingResponse> getNetBanks(@Query("mcgId") String mcgId);

    @POST("/payments/v1/apay/sign")
    Observable<AmazonPayPayloadResponse> signAmazonPayRequest(@Body HashMap<String, Object> payload);

    @POST("/payments/v1/apay/verify")
    Observable<AmazonPayResponse> verifyAmazonResponse(@Body HashMap<String, Object> signParams);

    @GET
    Observable<PaymentStatusResponse> fetchUrl(@Url String url);

    @PUT("/checkout/v4/order/{orderId}/payment_mode")
    Observable<OrderDataBean.Order2> updatePaymentMode(@Body PaymentFailureActivity.PaymentTypeHolder paymentType,
                                                       @Path("orderId") long orderId);

    @POST("/checkout/v4/order/{orderId}/payment/initiate")
    Observable<OrderDataBean> initiatePayment(@Body HashMap<String, String> pgInputs, @Path("orderId") long orderId);

    @GET("/payments/v4/payment/retry_exit/options")
    Observable<OptionsWrapper> getRetryExitOptions();
}
