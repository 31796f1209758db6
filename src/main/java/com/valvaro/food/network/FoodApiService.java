/*
 * Declares the food feature's HTTP calls as a Retrofit interface, whose implementation
 * FoodNetworkModule obtains from Retrofit.create. Each method binds a verb and a path to typed
 * request bodies, path segments or query maps. Every call returns an rx.Observable, which Retrofit
 * can only produce if an RxJava call adapter and suitable body converters are registered on the
 * Retrofit instance in use. Endpoints span the food, checkout and mobileapp path trees, and all go
 * through that one Retrofit instance.
 */
package com.valvaro.food.network;

import com.zalreto.coupons.data.CouponListData;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.valvaro.food.data.CartRequest;
import com.valvaro.food.data.FoodCouponRequest;
import com.valvaro.food.data.ErrorResponse;
import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodOrderStatusQuery;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.data.FoodSaveAddressRequestData;
import com.valvaro.food.data.FoodSaveAddressResponseData;
import com.valvaro.food.data.FoodUserAddressesData;
import com.valvaro.food.data.FoodUserAuthenticateResponse;
import com.valvaro.food.data.LocationRequest2;
import com.valvaro.food.data.OrderRequest;
import com.valvaro.food.data.OrderTracking;
import com.valvaro.food.data.OtpRequest;
import com.valvaro.food.data.RestaurantFilterData;
import com.valvaro.food.data.RestaurantItemsRequest;
import com.valvaro.food.data.RestaurantListingRequest;
import com.valvaro.food.data.RestaurantOffer;
import com.valvaro.food.data.SearchRequest;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import java.util.HashMap;
import java.util.List;

public interface FoodApiService {

    /**
     * Paths starting with "/" resolve from the host root and drop any path in the base URL. With a
     * base ending in "api/", this call still goes to host plus "/food/v1/filters".
     */
    @GET("/food/v1/filters")
    rx.Observable<RestaurantFilterData> fetchFilters();

    /**
     * Retrofit URL-encodes path values such as foodSource before placing them in the segment. A
     * null value makes Retrofit throw instead of sending the request.
     */
    @GET("/food/v1/auth/check/valid/{foodSource}")
    rx.Observable<FoodUserAuthenticateResponse> checkAuthValid(@Path("foodSource") String foodSourceApiValue);

    @POST("/food/v1/location/grid")
    rx.Observable<FoodRestaurantListingData.CollectionGrid> fetchLocationGrid(@retrofit2.http.Body RestaurantListingRequest restaurantListingRequest);

    @POST("/food/v1/restaurants/location")
    rx.Observable<FoodRestaurantListingData> fetchRestaurantsByLocation(@retrofit2.http.Body RestaurantListingRequest restaurantListingRequest);

    @GET("/checkout/v4/promotions/food/coupons")
    rx.Observable<List<CouponListData>> fetchCoupons();

    /**
     * Posts to the same path with the same body type as fetchRestaurantsByLocation, so both
     * methods send identical requests.
     */
    @POST("/food/v1/restaurants/location")
    rx.Observable<FoodRestaurantListingData> fetchRestaurantsNearby(@retrofit2.http.Body RestaurantListingRequest restaurantListingRequest);

    @POST("/food/v1/user/addresses/save")
    rx.Observable<FoodSaveAddressResponseData> saveAddress(@retrofit2.http.Body FoodSaveAddressRequestData restaurantListingRequest);

    /**
     * Each map entry becomes a query parameter using the value's toString(), so {page=2} gives
     * "?page=2". A null map or a null value makes Retrofit throw.
     */
    @GET("/food/v1/user/addresses/{foodSource}/get")
    rx.Observable<FoodUserAddressesData> fetchSavedAddresses(@Path("foodSource") String foodSourceApiValue, @QueryMap HashMap<String, Object> params);

    /**
     * Retrofit sends an empty request body for this bodiless POST. The raw ResponseBody is
     * buffered and left for the caller to parse.
     */
    @POST("/checkout/v4/address/shipping/{orderId}/{addressid}")
    rx.Observable<ResponseBody> updateShippingAddress(@Path("orderId") String orderId, @Path("addressid") String addressId);

    @POST("/food/v1/order/initiate")
    rx.Observable<OrderDataBean> initiateOrder(@retrofit2.http.Body OrderRequest orderRequest);

    @POST("/food/v2/offers/coupon/apply/{foodSource}")
    rx.Observable<OrderDataBean> applyCoupon(@Path("foodSource") String foodSourceApiValue, @retrofit2.http.Body FoodCouponRequest couponRequest);

    @POST("/food/v2/offers/coupon/remove/{foodSource}")
    rx.Observable<OrderDataBean> removeCoupon(@Path("foodSource") String foodSourceApiValue, @retrofit2.http.Body FoodCouponRequest couponRequest, @QueryMap HashMap<String, Object> params);

    @POST("/food/v1/auth/otp/verify/{foodSource}")
    rx.Observable<ResponseBody> verifyOtp(@Path("foodSource") String foodSourceApiValue, @retrofit2.http.Body OtpRequest otpRequest);

    @GET("/food/v1/auth/otp/resend/{foodSource}")
    rx.Observable<ResponseBody> resendOtp(@Path("foodSource") String foodSourceApiValue);

    /**
     * Callers get no parsed response data here, only completion or an error.
     */
    @POST("/food/v1/user/addresses/{foodSource}/check/servicable")
    rx.Observable<Void> checkServiceability(@Path("foodSource") String foodSourceApiValue, @retrofit2.http.Body LocationRequest2 locationRequest);

    @POST("/food/v1/cart/create")
    rx.Observable<ErrorResponse> createCart(@retrofit2.http.Body OrderRequest orderRequest);

    @POST("/food/v1/restaurants/items/listing")
    rx.Observable<FoodRestaurantDetailsData> fetchRestaurantItems(@retrofit2.http.Body RestaurantItemsRequest restaurantItemsRequest);

    @POST("/food/v1/order/{companyId}/status/track")
    rx.Observable<OrderTracking> trackOrderStatus(@Path("companyId") String companyId, @retrofit2.http.Body FoodOrderStatusQuery statusQuery);

    @POST("/food/v1/restaurants/search")
    rx.Observable<FoodRestaurantListingData> searchRestaurants(@retrofit2.http.Body SearchRequest searchRequest);

    @POST("/food/v1/recommender/get_item/")
    rx.Observable<FoodRestaurantDetailsData> fetchRecommendedItem(@retrofit2.http.Body HashMap<String, String> restaurantItemsRequest);

    @POST("/food/v1/user/favourite/restaurants")
    rx.Observable<FoodFavouriteResponseData> updateFavouriteRestaurants(@retrofit2.http.Body HashMap<String, Object> favRestaurantReq);

    /**
     * This path has no leading slash, so it is appended to the base URL's own path rather than to
     * the host root. With a base ending in "api/", it becomes
     * .../api/feed/mobileapp/v4/food/restaurant/favourite.
     */
    @POST("feed/mobileapp/v4/food/restaurant/favourite")
    rx.Observable<Void> addFavouriteRestaurant(@retrofit2.http.Body HashMap<String, Object> favRestaurantReq);

    @GET("/food/v1/user/favourite/restaurants")
    rx.Observable<FoodRestaurantListingData> fetchFavouriteRestaurants();

    @POST("/food/v1/recommender/add_item")
    rx.Observable<String> addRecommendedItem(@retrofit2.http.Body CartRequest cartRequest);

    /**
     * Like updateShippingAddress, this sends an empty POST body and carries the order id only in
     * the path.
     */
    @POST("/checkout/v4/apply/points/{orderId}")
    rx.Observable<OrderDataBean> applyPoints(@Path("orderId") String orderId);

    @POST("/checkout/v4/remove/points/{orderId}")
    rx.Observable<OrderDataBean> removePoints(@Path("orderId") String orderId);

    /**
     * The result is decoded into an array rather than a List, using the same query-map rules as
     * fetchSavedAddresses.
     */
    @GET("/mobileapp/v4/banner/FOOD")
    rx.Observable<ExploreOffer[]> fetchBanners(@QueryMap HashMap<String, Object> params);

    @GET("/food/v1/ost/summary/status")
    rx.Observable<FoodRestaurantListingData.OrderStatusListingItem> fetchOrderSummaryStatus();

    @GET("/checkout/v5/externaloffers/{companyId}")
    rx.Observable<List<RestaurantOffer>> fetchExternalOffers(@Path("companyId") String companyId);
}
