/*
 * Startup configuration, home grid, banner, location lookup, coupon, payment, bill, referral and
 * country endpoints as Retrofit declarations, each returning an Observable that sends its request
 * when subscribed. Some calls take a full URL through @Url. The autocomplete, place detail and
 * nearby search calls instead use relative paths that keep the base URL's path as a prefix. Calls
 * under /checkout, /masterdata and /billpayments go to the same host as the rest.
 */
package com.zalreto.network.api;

import com.zalreto.activity.init.AppConfig;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.coupons.data.CouponListData;
import com.zalreto.data.CountryCodeData;
import com.zalreto.data.GeocodeResponse;
import com.zalreto.data.SDKGridItem;
import com.zalreto.data.payment.PaymentResponse;
import com.zalreto.init.SDKConfig;
import com.zalreto.landing.TileMenu;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.data.GridItem;
import com.zalreto.location.data.AutocompleteEnvelope;
import com.zalreto.location.data.NearbyEnvelope;
import com.zalreto.location.data.PlaceDetailEnvelope;
import com.zalreto.places.api.NearbyResponse;
import com.zalreto.ui.inappnotification.model.NotificationConfig;
import com.zalreto.ui.referral.myearnings.MyEarningsModel;
import com.zalreto.ui.referral.myearnings.ReferralStatusModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit 2 interface for the Mobile App API (/mobileapp/*, /notification/*, /payments/*, /nodeapi/* and related paths).
 */
public interface MobileAppApi {

    // region Device & Config

    @POST("/mobileapp/v4/device_status.json")
    Observable<String> postDeviceStatus(@Body HashMap<String, Object> deviceStatus);

    /**
     * The params map becomes query parameters; a null key or value in it makes Retrofit fail the
     * request with IllegalArgumentException.
     */
    @GET("/mobileapp/v4/pingconfigv2.json")
    Observable<AppConfig> getInitConfig(@QueryMap Map<String, Object> params);

    @GET("/notification/in_app")
    Observable<NotificationConfig> loadInAppNotifications();

    /**
     * The partner key is supplied per call in the SDK-PARTNER-KEY header rather than set once for
     * all requests.
     */
    @GET("/masterdata/v4/sdk/config_variables")
    Observable<SDKConfig> loadSdkConfig(@Header("SDK-PARTNER-KEY") String partnerKey);

    /**
     * The response is parsed into a plain Object with no typed fields.
     */
    @GET("/nodeapi/healthcheck")
    Observable<Object> healthCheck();

    /**
     * The version code is a string path segment, so "120" requests
     * /mobileapp/v4/120/update-info.json.
     */
    @GET("/mobileapp/v4/{versionCode}/update-info.json")
    Observable<Object> loadUpdateInfo(@Path("versionCode") String versionCode);

    // endregion

    // region Grid & Sections

    @GET("/mobileapp/v5/partner_sections")
    Observable<List<SDKGridItem>> loadPartnerSections(@QueryMap Map<String, Object> qMap);

    @GET("/mobileapp/v4/sections")
    Observable<List<SDKGridItem>> loadSections();

    /**
     * Same path as loadSections but parsed into GridItem elements instead of SDKGridItem, so one
     * response can feed either model.
     */
    @GET("/mobileapp/v4/sections")
    Observable<List<GridItem>> loadGridSections();

    // endregion

    // region Banners & Offers

    @GET("/mobileapp/v4/banner")
    Observable<ExploreOffer[]> loadBanners();

    /**
     * The integer tile id becomes a path segment; for example, 3 requests
     * /mobileapp/v4/tilebanners/3.
     */
    @GET("/mobileapp/v4/tilebanners/{tileId}")
    Observable<ExploreOffer[]> loadTileBanners(@Path("tileId") int tileId);

    @GET("/mobileapp/v4/tilemenus/{gridType}")
    Observable<TileMenu> loadTileMenus(@Path("gridType") String gridType);

    // endregion

    // region Geocode & Location

    @GET
    Observable<GeocodeResponse> fetchDynamicGeocode(@Url String url);

    /**
     * Returns the location package's NearbySearchResponse, unlike fetchPlacesUrl, which returns
     * the places NearbyResponse.
     */
    @GET
    Observable<com.zalreto.location.data.NearbySearchResponse> searchNearbyPlacesByUrl(@Url String url);

    @GET
    Observable<NearbyResponse> fetchPlacesUrl(@Url String url);

    /**
     * With no leading slash, Retrofit appends this path to the base URL's own path instead of
     * starting from the host root. With a base URL ending in /api/, the request goes to
     * /api/notification/autocomplete/json.
     */
    @GET("notification/autocomplete/json")
    Observable<AutocompleteEnvelope> getAutocompleteSuggestions(@QueryMap Map<String, Object> qMap);

    /**
     * Relative path like getAutocompleteSuggestions, resolved under the base URL's path.
     */
    @GET("notification/details/json")
    Observable<PlaceDetailEnvelope> getPlaceDetails(@QueryMap Map<String, Object> qMap);

    /**
     * Relative path like getAutocompleteSuggestions, resolved under the base URL's path.
     */
    @GET("notification/nearbysearch/json")
    Observable<NearbyEnvelope> searchNearbyPlaces(@QueryMap Map<String, Object> qMap);

    // endregion

    // region Coupons & Promotions

    @GET
    Observable<List<CouponListData>> loadCouponsUrl(@Url String url);

    /**
     * Declared here although its path is under /checkout, so it goes to the host configured for
     * this interface.
     */
    @GET("/checkout/v4/promotions/recharge/coupons")
    Observable<List<CouponListData>> loadRechargeCoupons();

    // endregion

    // region Market Deep Link

    @POST("/mobileapp/v4/marketdeeplink/update")
    Observable<Void> updateMarketDeeplink(@Body Map<String, Object> data);

    // endregion

    // region Payment

    @GET("/payments/v5/payment/paymentmodes/{orderId}")
    Observable<PaymentConfig> getPaymentOptions(@Path("orderId") long orderId);

    // endregion

    // region Recharge / Bill Payments

    @POST("/checkout/userpreference/v4/recharge/billstatus")
    Observable<Void> updateRechargeBillStatus(@Body Map<String, Object> data);

    /**
     * A PUT with no body: the bill id in the path is the only input, and the Void type discards
     * any response body.
     */
    @PUT("/billpayments/v4/preference/biller/mark/bill/{billId}/alreadypaid")
    Observable<Void> markBillAlreadyPaid(@Path("billId") int billId);

    // endregion

    // region Referral

    @GET("/mobileapp/v4/referral/central/list")
    Observable<MyEarningsModel> loadReferralEarnings();

    /**
     * Retrofit URL-encodes the mobile number into the path segment.
     */
    @GET("/mobileapp/v4/referral/central/status/{mobNumber}")
    Observable<ReferralStatusModel> loadReferralStatus(@Path("mobNumber") String mobNumber);

    // endregion

    // region Transactions

    @GET("/checkout/v4/transactions/status/detail/{orderId}")
    Observable<PaymentResponse> loadTransactionStatus(@Path("orderId") long orderId);

    // endregion

    // region Misc

    @GET("/masterdata/v4/country/all")
    Observable<CountryCodeData> getCountryCodes();

    // endregion
}
