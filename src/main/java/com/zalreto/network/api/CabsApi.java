/*
 * Cab booking endpoints as Retrofit declarations: every method except fetchByUrl returns an RxJava
 * Observable whose HTTP call runs when it is subscribed. Paths that start with a slash resolve
 * from the host root, dropping any path on the base URL.
 */
package com.zalreto.network.api;

import com.zalreto.activity.transactions.recharge.Data.CouponInfo;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.network.services.directions.DirectionsResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

import java.util.List;
import java.util.Map;

import modularity.cabs.CabAuthParams;
import modularity.cabs.CabsSyncData;
import modularity.cabs.ScannerResponse;
import modularity.cabs.RecentAddressesResponse;

public interface CabsApi {
    @GET
    DirectionsResponse fetchByUrl(@Url String url);

    /**
     * A non-success HTTP status makes the Observable emit an HttpException instead of the list.
     */
    @GET("/nodeapi/v2/cabs/promotions")
    Observable<List<CouponListData>> loadPromotions();

    /**
     * The order id fills the path segment, and the coupon info is serialized by the configured
     * converter as the request body.
     */
    @POST("/nodeapi/v7/cabs/ride/coupon/{orderId}")
    Observable<OrderDataBean> applyRideCoupon(@Path("orderId") long orderId, @Body CouponInfo couponInfo);

    /**
     * Cancel a ride.
     */
    @POST("/nodeapi/v3/cabs/cancel")
    Observable<Void> cancelRide(@Body Map<String, Object> data);

    /**
     * Load offline location sync data.
     */
    @GET("/nodeapi/v1/offline/location/sync")
    Observable<CabsSyncData> loadOfflineLocationSync();

    /**
     * Retry scanner for a booking.
     */
    @POST("nodeapi/v1/cabs/scanner/retry/{bookingId}")
    Observable<ScannerResponse> retryScanner(@Path("bookingId") String bookingId);

    /**
     * Abort a ride.
     */
    @POST("/nodeapi/v7/cabs/abort")
    Observable<Void> cancelBooking(@Body Map<String, Object> data);

    /**
     * Load ride addresses.
     */
    @GET("/nodeapi/v2/cabs/ride/address")
    Observable<RecentAddressesResponse> loadRideAddress();

    /**
     * Load ad for a given ad space ID.
     */
    @GET("/notification/adserver/ad/{adSpaceId}")
    Observable<AdRequestData> loadAdForSpace(@Path("adSpaceId") String adSpaceId);

    /**
     * Load cab auth params.
     */
    @GET("/nodeapi/v2/cabs/cabauthparams")
    Observable<CabAuthParams> getAuthParams(@QueryMap Map<String, String> options);
}
