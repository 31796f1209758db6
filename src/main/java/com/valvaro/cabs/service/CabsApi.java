/*
 * Declares the Retrofit HTTP endpoints for cab tracking, booking, coupons, payments, scanners,
 * cancellation, places search and ads; Retrofit builds the implementation from these annotations,
 * and CabsNetworkModule obtains it through Retrofit.create. Every method except fetchUrl returns
 * an RxJava Observable of the declared response type. Paths that start with a slash are resolved
 * from the host root of the base URL, while the few without one are resolved relative to the base
 * URL's own path.
 */
package com.valvaro.cabs.service;

import com.zalreto.activity.transactions.recharge.Data.CouponInfo;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.location.data.AutocompleteEnvelope;
import com.zalreto.location.data.NearbyEnvelope;
import com.zalreto.location.data.NearbySearchResponse;
import com.zalreto.location.data.PlaceDetailEnvelope;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.network.services.directions.DirectionsResponse;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.CabBase;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.CabScanner;
import com.valvaro.cabs.data.CabsTabsData;
import com.valvaro.cabs.data.CancelCabResponse;
import com.valvaro.cabs.data.CarInfo;
import com.valvaro.cabs.data.CheckoutData;
import com.valvaro.cabs.data.CouponQuery;
import com.valvaro.cabs.data.DropRequest;
import com.valvaro.cabs.data.ErrorOption;
import com.valvaro.cabs.data.FareEstimate;
import com.valvaro.cabs.data.FareRates;
import com.valvaro.cabs.data.OrderRequest;
import com.valvaro.cabs.data.OrderStatus;
import com.valvaro.cabs.data.PaymentMethodOptions;
import com.valvaro.cabs.data.PaymentMethodRequest;
import com.valvaro.cabs.data.TabsOffer;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.data.UberSignupResponse;
import com.valvaro.cabs.data.UpcomingRide;

import java.util.List;
import java.util.Map;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;
import modularity.cabs.CabsSyncData;
import modularity.cabs.RecentAddressesResponse;
import modularity.cabs.ScannerResponse;
import modularity.cabs.UberSignupRequestData;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface CabsApi {
    @GET("/nodeapi/v2/cabs/track")
    Observable<TrackingCabResponse> getTrackingCabs();

    @GET("/nodeapi/v2/cabs/track/{orderId}")
    Observable<TrackingCabResponse> getTrackingForOrder(@Path("orderId") long orderId);

    @POST("/nodeapi/v7/cabs/ride/coupon/{orderId}")
    Observable<OrderDataBean> applyRideCoupon(@Path("orderId") long orderId, @Body CouponInfo couponInfo);

    @PUT("/nodeapi/v2/cabs/book/{orderId}")
    Observable<Void> bookCabForOrder(@Path("orderId") long orderId, @Body DropRequest dropRequest);

    @POST("/nodeapi/v2/cabs/book")
    Observable<OrderStatus> bookCab(@Body BookCabRequest bookCabRequest);

    @POST("/nodeapi/v7/cabs/payment-modes")
    Observable<Void> updatePaymentModes(@Body PaymentMethodRequest paymentMethodRequest);

    @POST("/checkout/v4/promotions/coupon/auto/applicable")
    Observable<CouponVerifyResponse> verifyAutoCoupon(@Body CheckoutData checkoutData);

    @POST("/nodeapi/v2/cabs/coupon")
    Observable<CouponVerifyResponse> verifyCoupon(@Body CouponQuery couponQuery);

    /**
     * This overload shares its endpoint and HTTP method with the one above; Java picks between
     * them by the static type of the body argument, and only the serialized body differs.
     */
    @POST("/nodeapi/v2/cabs/coupon")
    Observable<CouponVerifyResponse> verifyCoupon(@Body com.valvaro.cabs.data.CouponVerifyRequest verifyRequest);

    @POST("/checkout/v4/promotions/coupon/applicable")
    Observable<CouponVerifyResponse> verifyApplicableCoupon(@Body OrderRequest orderRequest);

    @GET
    Observable<CabBase[]> getCyveRiaData(@Header("CYVERIA-USER-KEY") String userKey, @Url String url, @QueryMap Map<String, Object> params);

    @GET("/nodeapi/v2/cabs/error/{errorReason}")
    Observable<PaymentMethodOptions> getErrorPaymentOptions(@Path("errorReason") String errorReason, @QueryMap Map<String, String> params);

    /**
     * Each map entry becomes a query parameter holding its value's toString form; Retrofit rejects
     * a null key or value with an exception when the request is built.
     */
    @GET("/nodeapi/v2/cabs/rate_card")
    Observable<FareRates> getRateCard(@QueryMap Map<String, Object> params);

    @POST("/nodeapi/v2/cabs/signup")
    Observable<UberSignupResponse> signupUber(@Body UberSignupRequestData uberSignupRequestData);

    @POST("/mobileapp/v4/account/auth")
    Observable<ApiStatus> authenticateAccount(@Body AuthToken authToken);

    @GET("/nodeapi/v2/cabs/ride/address")
    Observable<RecentAddressesResponse> getRideAddress();

    /**
     * With no leading slash, this path is appended to the base URL's path instead of replacing it;
     * the same holds for the retry, banners, places and scanner time and delete paths below.
     */
    @POST("nodeapi/v1/cabs/scanner")
    Observable<ScannerResponse> createScanner(@Body BookCabRequest bookCabRequest);

    @GET
    Observable<NearbySearchResponse> getLocationDetails(@Url String url);

    @GET("/nodeapi/v3/cabs/error/{errorReason}")
    Observable<ErrorOption> getErrorOption(@Path("errorReason") String errorReason, @QueryMap Map<String, String> params);

    /**
     * The whole map is written as the request body by the Retrofit converter, so its keys and
     * value types decide what is sent; abortCab below works the same way.
     */
    @POST("/nodeapi/v4/cabs/cancel")
    Observable<Void> cancelCab(@Body Map<String, Object> body);

    @GET("/nodeapi/v1/offline/location/sync")
    Observable<CabsSyncData> syncOfflineLocation();

    @POST("/nodeapi/v7/cabs/details")
    Observable<CabOptionsResponse> getCabDetails(@Body BookCabRequest bookCabRequest);

    /**
     * retryScanner takes the booking id as a String, while getScannerTime and deleteScanner take
     * an int, so callers must convert between the two forms.
     */
    @POST("nodeapi/v1/cabs/scanner/retry/{bookingId}")
    Observable<ScannerResponse> retryScanner(@Path("bookingId") String bookingId);

    @POST("/nodeapi/v7/cabs/abort")
    Observable<Void> abortCab(@Body Map<String, Object> body);

    @GET("/nodeapi/v2/cabs/promotions")
    Observable<List<CouponListData>> getPromotions();

    @GET("/notification/adserver/ad/{adSpaceId}")
    Observable<AdRequestData> getAdForSpace(@Path("adSpaceId") String adSpaceId);

    @GET("/nodeapi/v2/cabs/estimates/fare")
    Observable<FareEstimate> getFareEstimates(@QueryMap Map<String, Object> params);

    @GET("/nodeapi/v1/cabs/scanner/upcoming/rides")
    Observable<UpcomingRide> getUpcomingRides();

    @GET("/nodeapi/v7/cabs/services")
    Observable<CabsTabsData> getCabServices(@QueryMap Map<String, Object> params);

    @GET("nodeapi/v7/cabs/banners")
    Observable<TabsOffer> getBanners(@QueryMap Map<String, Object> params);

    @GET("/nodeapi/v2/cabs/cabauthparams")
    Observable<CabAuthParams> getCabAuthParams(@QueryMap Map<String, String> params);

    @GET("/nodeapi/v4/cabs/cancel/reasons")
    Observable<CancelCabResponse> getCancelReasons(@QueryMap Map<String, String> params);

    @GET("/nodeapi/v2/cabs/payments")
    Observable<CabBookingOptionsData> getPaymentOptions(@QueryMap Map<String, String> params);

    @GET("notification/autocomplete/json")
    Observable<AutocompleteEnvelope> autocompletePlaces(@QueryMap Map<String, Object> params);

    @GET("notification/details/json")
    Observable<PlaceDetailEnvelope> getPlaceDetails(@QueryMap Map<String, Object> params);

    @GET("notification/nearbysearch/json")
    Observable<NearbyEnvelope> searchNearbyPlaces(@QueryMap Map<String, Object> params);

    @GET("nodeapi/v1/cabs/scanner/{bookingId}/time")
    Observable<CabScanner.Time> getScannerTime(@Path("bookingId") int bookingId);

    @DELETE("nodeapi/v1/cabs/scanner/{bookingId}")
    Observable<ScannerResponse> deleteScanner(@Path("bookingId") int bookingId);

    @GET("/nodeapi/v7/cabs/info")
    Observable<CarInfo> getCarInfo(@QueryMap Map<String, String> params);

    /**
     * Unlike the rest, this returns DirectionsResponse directly rather than an Observable, so
     * Retrofit picks the call adapter for this plain return type, and that adapter decides when
     * the request runs.
     */
    @GET
    DirectionsResponse fetchUrl(@Url String url);
}
