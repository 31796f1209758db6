/*
 * Declares the recharge backend's HTTP endpoints as a Retrofit interface that returns RxJava 1
 * Observables. Each method maps to one GET, POST or PUT path: @Path arguments are substituted into
 * the URL, @Body objects are serialized as the request body, and @QueryMap entries become query
 * parameters. With Retrofit's RxJava adapter the request runs only when the Observable is
 * subscribed. Because every path starts with "/", it resolves against the base URL's host and
 * drops any path part of the base URL.
 */
package com.valvaro.recharge.api;

import com.zalreto.coupons.data.CouponListData;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.PaymentResponse;
import com.zalreto.utilities.volley.recharge.BillPaymentReminderResponse;
import com.zalreto.utilities.volley.recharge.BrowsePlansResponse;
import com.zalreto.utilities.volley.recharge.DthSeriesResponse;
import com.zalreto.utilities.volley.recharge.MobileSeriesResponseWrapper;
import com.zalreto.utilities.volley.recharge.RechargeResponse;
import com.valvaro.recharge.activity.transactions.recharge.Data.ComplaintData;
import com.valvaro.recharge.activity.transactions.recharge.Data.OrderOfferData;
import com.valvaro.recharge.activity.transactions.recharge.Data.PostpaidBillData;
import com.valvaro.recharge.activity.transactions.recharge.Data.ProductTypeData;
import com.valvaro.recharge.activity.transactions.recharge.Data.PromotionData;
import com.valvaro.recharge.activity.transactions.recharge.Data.QuickRechargeResponseData;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeLookupRequest;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeTagUpdate;
import com.valvaro.recharge.activity.transactions.recharge.Data.RechargeUrlRequest;
import com.valvaro.recharge.activity.transactions.recharge.OperatorItem;
import com.valvaro.recharge.activity.transactions.recharge.RechargeOperatorInfo;
import com.valvaro.recharge.entities.RechargeBrowsePlansData;
import com.valvaro.recharge.entities.RechargeConfig;

import retrofit2.http.GET;
import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public interface RechargeApi {

    @GET("/checkout/v4/promotions/recharge")
    Observable<ProductTypeData[]> getRechargePromotions();

    /**
     * The int id fills the single path segment, so operatorId 12 requests
     * /masterdata/v4/telecom/operator/12.
     */
    @GET("/masterdata/v4/telecom/operator/{operatorId}")
    Observable<RechargeOperatorInfo> getOperator(@Path("operatorId") int operatorId);

    /**
     * Both ids fill the path in order, so operator 3 and circle 5 request
     * /masterdata/v4/telecom/browse/plans/3/5.
     */
    @GET("/masterdata/v4/telecom/browse/plans/{operatorId}/{circleId}")
    Observable<RechargeBrowsePlansData> getBrowsePlans(@Path("operatorId") int operatorId, @Path("circleId") int circleId);

    @GET("/checkout/v4/transactions/status/detail/{orderId}")
    Observable<PaymentResponse> getTransactionDetail(@Path("orderId") long orderId);

    @POST("/billpayments/v4/preference/user/bills/reminder")
    Observable<BillPaymentReminderResponse> saveBillReminder(@Body BillPaymentReminderResponse billPaymentReminderResponse);

    /**
     * A Void result means the response body is ignored, and subscribers only see completion or an
     * error.
     */
    @POST("/checkout/feedback/v4/customer/faq")
    Observable<Void> submitFaq(@Body ComplaintData complaintData);

    @POST("/checkout/v5/save/order/offers")
    Observable<Void> saveOrderOffers(@Body OrderOfferData orderOfferData);

    @GET("/masterdata/v4/telecom/operator/type/{rechargeType}")
    Observable<OperatorItem[]> getOperatorsByType(@Path("rechargeType") String rechargeType);

    @GET("/billpayments/v4/preference/user/bills/{number}/category/{categoryId}/reminder")
    Observable<BillPaymentReminderResponse> getBillReminder(@Path("number") String number, @Path("categoryId") int categoryId);

    /**
     * Returns the RechargeConfig type from the Data package, spelled out in full because the
     * imported entities.RechargeConfig, used by getRechargeConfigurations, has the same simple
     * name.
     */
    @GET("/masterdata/v4/telecom/operator/{operatorId}/circle/{circleId}/ussd")
    Observable<com.valvaro.recharge.activity.transactions.recharge.Data.RechargeConfig> getUssdCodes(@Path("operatorId") String operatorId,
                                          @Path("circleId") String circleId);

    /**
     * All three strings are URL-encoded into their segments by default, so a tag value containing
     * "/" stays inside one segment.
     */
    @PUT("/checkout/userpreference/v4/recharge/tag/{rechargeNumber}/{tagValue}/updatetype/{updateType}")
    Observable<String> updateRechargeTag(@Path("rechargeNumber") String rechargeNumber,
                                         @Path("tagValue") String tagValue,
                                         @Path("updateType") String updateType);

    /**
     * The whole list is serialized as one array body and sent in a single request.
     */
    @PUT("/checkout/userpreference/v4/recharge/tag/update")
    Observable<Void> updateRechargeTags(@Body ArrayList<RechargeTagUpdate> rechargeTagUpdate);

    /**
     * Each map entry becomes one query parameter, using its value's string form. Retrofit rejects
     * a null key or value when the request is built.
     */
    @GET("/merchant/v4/mobile-plans/search")
    Observable<BrowsePlansResponse[]> searchMobilePlans(@QueryMap HashMap<String,Object> params);

    /**
     * Sends a list of lookup requests in one POST and expects a list of URL requests back.
     */
    @POST("/checkout/v4/vserv/offers/url")
    Observable<List<RechargeUrlRequest>> getVservOfferUrls(@Body List<RechargeLookupRequest> rechargeLookupRequests);

    @GET("/masterdata/v4/dth/operator")
    Observable<DthSeriesResponse[]> getDthOperators();


    @GET("/masterdata/v4/dth/browse/plans/{operatorId}")
    Observable<RechargeBrowsePlansData> getDthBrowsePlans(@Path("operatorId") int operatorId);

    @GET("/masterdata/v4/user/{poiNumber}")
    Observable<MobileSeriesResponseWrapper> getMobileSeries(@Path("poiNumber") String poiNumber);

    /**
     * Takes the same free-form parameter map as initiateOrderV6 and differs from it only in the
     * versioned path.
     */
    @POST("/checkout/v5/initiate")
    Observable<OrderDataBean> initiateOrder(@Body HashMap<String,Object> params);

    @GET("/checkout/v4/promotions/recharge/coupons")
    Observable<List<CouponListData>> getCoupons();

    @GET("/checkout/v4/promotions/customer/promotion/{orderType}")
    Observable<PromotionData> getCustomerPromotions(@Path("orderType") String orderType);

    @POST("/checkout/v6/initiate")
    Observable<OrderDataBean> initiateOrderV6(@Body HashMap<String,Object> params);

    /**
     * Returns the imported entities.RechargeConfig, not the Data-package type used by
     * getUssdCodes.
     */
    @GET("/checkout/v4/configurations/recharge")
    Observable<RechargeConfig> getRechargeConfigurations();

    @GET("/merchant/v4/postpaid/bill/{number}")
    Observable<PostpaidBillData> getPostpaidBill(@Path("number") String number);

    /**
     * Shares its query-map shape and RechargeResponse type with getDthProduct; only the path
     * differs.
     */
    @GET("/merchant/v4/mobile-plans/product")
    Observable<RechargeResponse> getMobileProduct(@QueryMap HashMap<String, String> params);

    @GET("/merchant/v4/dth-plans/product")
    Observable<RechargeResponse> getDthProduct(@QueryMap HashMap<String, String> params);

    @GET("/checkout/userpreference/v4/recharge")
    Observable<QuickRechargeResponseData> getQuickRecharge(@QueryMap HashMap<String, String> params);

}
