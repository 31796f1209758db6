/*
 * Checkout, coupon, points, order and transaction endpoints as Retrofit declarations, each
 * returned as an Observable that sends its request when subscribed and errors with HttpException
 * on a non-success status. Several pairs share a path and differ only in parameters or version
 * segment, such as loadOrder and loadOrderDetails, or applyOrderCoupons and applyOrderCouponsV6.
 * Query maps expand into one query parameter per entry.
 */
package com.zalreto.network.api;

import com.zalreto.activity.transactions.recharge.Data.AuditResponseData;
import com.zalreto.activity.transactions.recharge.Data.CouponInfo;
import com.zalreto.activity.transactions.recharge.Data.OrderAmountInfo;
import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;
import com.zalreto.activity.transactions.recharge.Data.RefundStatusResponse;
import com.zalreto.activity.user.transaction.data.UserOrdersLiteData;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.coupons.data.CouponsConditionsData;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.data.DeliveryAddress;
import com.zalreto.data.FeedbackConfig;
import com.zalreto.data.KeyValuePair;
import com.zalreto.data.QuickPayResponse;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.OrderSummary;
import com.zalreto.data.payment.TransactionFilters;
import com.zalreto.data.payment.UserTransactionDetail;
import com.zalreto.network.food.ZomatoConfig;
import com.zalreto.utilities.volley.transaction.UserCompletedOrderDetailsResponse;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit 2 interface for the Checkout API (/checkout/*).
 */
public interface CheckoutApi {

    // region Configuration

    @GET("/checkout/v4/configurations")
    Observable<KeyValuePair[]> loadConfigurations();

    // endregion

    // region User Preference / Quick Pay

    @GET("/checkout/userpreference/v4/quickpay/card/{orderType}")
    Observable<QuickPayResponse> loadQuickpayCard(@Path("orderType") int orderType);

    /**
     * Removal is issued as a GET; the Void type discards the response body, so callers only see
     * completion or an error.
     */
    @GET("/checkout/userpreference/v4/remove/quickpay/card/{orderType}")
    Observable<Void> removeQuickpayCard(@Path("orderType") int orderType);

    // endregion

    // region Audit / Loyalty

    @GET("/checkout/loyalty/v5/audit/history/{tabId}/{offsetId}")
    Observable<AuditResponseData> loadAuditHistory(@Path("tabId") int tabId, @Path("offsetId") int offsetId);

    // endregion

    // region Orders

    @GET("/checkout/v4/orders/{orderId}")
    Observable<OrderDataBean.Order2> loadOrder(@Path("orderId") long orderId);

    /**
     * Sends the coupon info as the converted request body for the order named in the path, and
     * returns the updated order bean.
     */
    @POST("/checkout/v4/apply/coupons/{orderId}")
    Observable<OrderDataBean> applyOrderCoupons(@Path("orderId") long orderId, @Body CouponInfo couponInfo);

    /**
     * Same path as loadOrder, so an empty map yields the same request as loadOrder. A null key or
     * value in the map makes Retrofit fail the request with an IllegalArgumentException.
     */
    @GET("/checkout/v4/orders/{orderId}")
    Observable<OrderDataBean.Order2> loadOrderDetails(@Path("orderId") long orderId, @QueryMap HashMap<String, Object> qMap);

    /**
     * A nested paymentcard resource under the order path, returning the whole order bean rather
     * than Order2.
     */
    @GET("/checkout/v4/orders/{orderId}/paymentcard")
    Observable<OrderDataBean> loadOrderPaymentCard(@Path("orderId") long orderId);

    /**
     * Keyed by a string identifier rather than the numeric order ids above; Retrofit URL-encodes
     * the value into the path segment.
     */
    @GET("/checkout/v5/orderpayment/transaction/details/{orderIdentifier}")
    Observable<OrderSummary> getOrderByTransactionId(@Path("orderIdentifier") String orderIdentifier);

    // endregion

    // region Deals / Promotions

    @GET("/checkout/v4/promotions/order/review/deal/{orderId}")
    Observable<OrderAmountInfo> getOrderAmountInfo(@Path("orderId") long orderId);

    @GET("/checkout/v4/promotions/coupon/detail/{couponId}")
    Observable<CouponsConditionsData> loadCouponDetail(@Path("couponId") String couponId);

    @GET("/checkout/v4/promotions/food/coupons")
    Observable<List<CouponListData>> loadFoodCoupons();

    /**
     * The category string picks the path segment and the listing request goes in the body, so one
     * call needs both.
     */
    @POST("/checkout/v5/promotions/{category}/coupons")
    Observable<CouponsListingData> loadCategoryCoupons(@Path("category") String category, @Body CouponsListingRequest request);

    // endregion

    // region Customer Transactions

    @POST("/checkout/v4/customer/transactions/user")
    Observable<UserCompletedOrderDetailsResponse> loadUserTransactions(@Body TransactionFilters filters, @QueryMap HashMap<String, Object> qMap);

    // endregion

    // region Laundry Pickup Feedback

    @GET("/checkout/feedback/v4/order/{orderId}/laundryPickup")
    Observable<FeedbackConfig> loadLaundryPickupFeedback(@Path("orderId") String orderId);

    /**
     * The map is sent as query parameters, not as a request body, even though the call is a POST.
     */
    @POST("/checkout/feedback/v4/order/{orderId}/laundryPickup")
    Observable<String> submitLaundryPickup(@Path("orderId") String orderId, @QueryMap HashMap<String, String> body);

    // endregion

    @POST("/checkout/oms/v4/orders/status/{orderId}/{status}/update")
    Observable<String> updateOrderStatus(@Path("orderId") String orderId, @Path("status") String status);

    // region Coupons / Zomato

    @POST("/checkout/v6/apply/coupons/{orderId}")
    Observable<OrderDataBean> applyOrderCouponsV6(@Path("orderId") long orderId, @Body CouponInfo couponInfo);

    /**
     * Removal is issued as a GET with a query map, while applying coupons uses a POST with a body.
     */
    @GET("/checkout/v4/remove/coupons/{orderId}")
    Observable<OrderDataBean> removeOrderCoupons(@Path("orderId") long orderId, @QueryMap HashMap<String, Object> qMap);

    /**
     * The external order id is a string path value, URL-encoded by Retrofit.
     */
    @GET("/checkout/v5/zomato/order/initiate/{externalOrderId}")
    Observable<OrderDataBean> initiateZomatoOrder(@Path("externalOrderId") String externalOrderId);

    // endregion

    // region Transactions and V6 Orders

    @GET("/checkout/v5/customer/transactions")
    Observable<UserCompletedOrderDetailsResponse> loadCustomerTransactionList(@QueryMap HashMap<String, Object> qMap);

    /**
     * Accepts any Map, while the neighbouring listing calls require a HashMap argument.
     */
    @GET("/checkout/v6/order/transactions")
    Observable<UserOrdersLiteData> loadOrderTransactions(@QueryMap Map<String, Object> qMap);

    @GET("/checkout/v5/customer/transactions/seller/listing")
    Observable<UserCompletedOrderDetailsResponse> loadSellerListing(@QueryMap HashMap<String, Object> qMap);

    /**
     * A POST with no body; the order id in the path alone selects the order.
     */
    @POST("/checkout/v6/order/{orderId}")
    Observable<OrderDataBean> loadOrderV6(@Path("orderId") long orderId);

    /**
     * The v6 counterpart of removeOrderCoupons, with the same GET and query map shape.
     */
    @GET("/checkout/v6/remove/coupons/{orderId}")
    Observable<OrderDataBean> removeOrderCouponsV6(@Path("orderId") long orderId, @QueryMap HashMap<String, Object> qMap);

    /**
     * Applying and removing points at v6 are bodiless POSTs that return the recalculated order
     * bean.
     */
    @POST("/checkout/v6/apply/points/{orderId}")
    Observable<OrderDataBean> applyPointsV6(@Path("orderId") long orderId);

    @POST("/checkout/v6/remove/points/{orderId}")
    Observable<OrderDataBean> removePointsV6(@Path("orderId") long orderId);

    // endregion

    // region Miscellaneous

    @GET("/mobileapp/v4/banner/FOOD")
    Observable<ZomatoConfig[]> loadFoodBanners();

    /**
     * The .json suffix follows the id in the path, so an id of 42 requests
     * /mobileapp/v4/user/address/42.json.
     */
    @GET("/mobileapp/v4/user/address/{addressId}.json")
    Observable<DeliveryAddress> loadAddress(@Path("addressId") long addressId);

    /**
     * Remove cab coupon.
     */
    @GET("/checkout/v5/remove/couponsCab/{couponCode}")
    Observable<Void> removeCabCoupon(@Path("couponCode") String couponCode);

    /**
     * Validate order status.
     */
    @GET("/checkout/v4/order/validate/{orderId}")
    Observable<RechargeStatus> validateOrder(@Path("orderId") String orderId);

    /**
     * Validate order by ID.
     */
    @GET("/checkout/v4/order/validate/{orderId}")
    Observable<RechargeStatus> validateOrderById(@Path("orderId") long orderId);

    /**
     * Request bank refund.
     */
    @POST("/checkout/v4/refund/bank/{transactionId}")
    Observable<RefundStatusResponse> requestBankRefund(@Path("transactionId") String transactionId);

    @POST("/checkout/v4/remove/points/{orderId}")
    Observable<OrderDataBean> removePoints(@Path("orderId") long orderId);

    @POST("/checkout/v4/apply/points/{orderId}")
    Observable<OrderDataBean> applyPoints(@Path("orderId") long orderId);

    /**
     * The filters go in the body while the map adds query parameters, so the two inputs travel
     * separately.
     */
    @POST("/checkout/v6/order/transactions/filtered")
    Observable<UserTransactionDetail> loadFilteredTransactions(@Body TransactionFilters filters, @QueryMap HashMap<String, Object> qMap);

    /**
     * Same path as loadUserTransactions, but this RequestBody is sent as-is without the converter,
     * so the caller must set its content and media type.
     */
    @POST("/checkout/v4/customer/transactions/user")
    Observable<UserCompletedOrderDetailsResponse> loadCustomerTransactions(@Body RequestBody filters, @QueryMap HashMap<String, Object> qMap);

    // endregion
}
