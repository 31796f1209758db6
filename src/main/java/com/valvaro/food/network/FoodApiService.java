package com.valvaro.food.network;

import com.zalreto.coupons.data.CouponListData;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.valvaro.food.data.CartRequest;
import com.valvaro.food.data.CouponApplyRequest;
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

import e.ae;

import h.c.f_2;
import h.c.n;
import h.c.r;
import h.c.t;

import java.util.HashMap;
import java.util.List;

/**
 * Retrofit endpoint declarations. Paths starting with "/" resolve from the host root of the base
 * URL, and the one without it resolves relative to the base path.
 */
public interface FoodApiService {

    @f_2(a = "/food/v1/filters")
    i.d_2<RestaurantFilterData> fetchFilters();

    /**
     * foodSource goes into the path as given, so an empty value leaves an empty path segment.
     */
    @f_2(a = "/food/v1/auth/check/valid/{foodSource}")
    i.d_2<FoodUserAuthenticateResponse> checkAuthValid(@r(a = "foodSource") String foodSourceApiValue);

    @n(a = "/food/v1/location/grid")
    i.d_2<FoodRestaurantListingData.CollectionGrid> fetchLocationGrid(@h.c.a_2 RestaurantListingRequest restaurantListingRequest);

    /**
     * Same path and body type as fetchRestaurantsNearby. The two differ only in name.
     */
    @n(a = "/food/v1/restaurants/location")
    i.d_2<FoodRestaurantListingData> fetchRestaurantsByLocation(@h.c.a_2 RestaurantListingRequest restaurantListingRequest);

    @f_2(a = "/checkout/v4/promotions/food/coupons")
    i.d_2<List<CouponListData>> fetchCoupons();

    @n(a = "/food/v1/restaurants/location")
    i.d_2<FoodRestaurantListingData> fetchRestaurantsNearby(@h.c.a_2 RestaurantListingRequest restaurantListingRequest);

    @n(a = "/food/v1/user/addresses/save")
    i.d_2<FoodSaveAddressResponseData> saveAddress(@h.c.a_2 FoodSaveAddressRequestData restaurantListingRequest);

    /**
     * Each map entry becomes a query parameter. An empty map adds none.
     */
    @f_2(a = "/food/v1/user/addresses/{foodSource}/get")
    i.d_2<FoodUserAddressesData> fetchSavedAddresses(@r(a = "foodSource") String foodSourceApiValue, @t HashMap<String, Object> params);

    /**
     * Both ids are path segments and no body is sent. The raw response body is returned unparsed.
     */
    @n(a = "/checkout/v4/address/shipping/{orderId}/{addressid}")
    i.d_2<ae> updateShippingAddress(@r(a = "orderId") String orderId, @r(a = "addressid") String addressId);

    @n(a = "/food/v1/order/initiate")
    i.d_2<OrderDataBean> initiateOrder(@h.c.a_2 OrderRequest orderRequest);

    @n(a = "/food/v2/offers/coupon/apply/{foodSource}")
    i.d_2<OrderDataBean> applyCoupon(@r(a = "foodSource") String foodSourceApiValue, @h.c.a_2 CouponApplyRequest couponRequest);

    @n(a = "/food/v2/offers/coupon/remove/{foodSource}")
    i.d_2<OrderDataBean> removeCoupon(@r(a = "foodSource") String foodSourceApiValue, @h.c.a_2 CouponApplyRequest couponRequest, @t HashMap<String, Object> params);

    @n(a = "/food/v1/auth/otp/verify/{foodSource}")
    i.d_2<ae> verifyOtp(@r(a = "foodSource") String foodSourceApiValue, @h.c.a_2 OtpRequest otpRequest);

    @f_2(a = "/food/v1/auth/otp/resend/{foodSource}")
    i.d_2<ae> resendOtp(@r(a = "foodSource") String foodSourceApiValue);

    /**
     * Void return: only the status code carries the result.
     */
    @n(a = "/food/v1/user/addresses/{foodSource}/check/servicable")
    i.d_2<Void> checkServiceability(@r(a = "foodSource") String foodSourceApiValue, @h.c.a_2 LocationRequest2 locationRequest);

    /**
     * Success or failure is read from an ErrorResponse body, not from a typed cart object.
     */
    @n(a = "/food/v1/cart/create")
    i.d_2<ErrorResponse> createCart(@h.c.a_2 OrderRequest orderRequest);

    @n(a = "/food/v1/restaurants/items/listing")
    i.d_2<FoodRestaurantDetailsData> fetchRestaurantItems(@h.c.a_2 RestaurantItemsRequest restaurantItemsRequest);

    @n(a = "/food/v1/order/{companyId}/status/track")
    i.d_2<OrderTracking> trackOrderStatus(@r(a = "companyId") String companyId, @h.c.a_2 FoodOrderStatusQuery statusQuery);

    @n(a = "/food/v1/restaurants/search")
    i.d_2<FoodRestaurantListingData> searchRestaurants(@h.c.a_2 SearchRequest searchRequest);

    @n(a = "/food/v1/recommender/get_item/")
    i.d_2<FoodRestaurantDetailsData> fetchRecommendedItem(@h.c.a_2 HashMap<String, String> restaurantItemsRequest);

    @n(a = "/food/v1/user/favourite/restaurants")
    i.d_2<FoodFavouriteResponseData> updateFavouriteRestaurants(@h.c.a_2 HashMap<String, Object> favRestaurantReq);

    /**
     * No leading slash, so this path is joined to the base URL's path instead of replacing it.
     */
    @n(a = "feed/mobileapp/v4/food/restaurant/favourite")
    i.d_2<Void> addFavouriteRestaurant(@h.c.a_2 HashMap<String, Object> favRestaurantReq);

    @f_2(a = "/food/v1/user/favourite/restaurants")
    i.d_2<FoodRestaurantListingData> fetchFavouriteRestaurants();

    /**
     * Returns the body as a String, so the converter in use must handle String responses.
     */
    @n(a = "/food/v1/recommender/add_item")
    i.d_2<String> addRecommendedItem(@h.c.a_2 CartRequest cartRequest);

    @n(a = "/checkout/v4/apply/points/{orderId}")
    i.d_2<OrderDataBean> applyPoints(@r(a = "orderId") String orderId);

    @n(a = "/checkout/v4/remove/points/{orderId}")
    i.d_2<OrderDataBean> removePoints(@r(a = "orderId") String orderId);

    /**
     * FOOD is a fixed path segment, and the response is deserialised straight into an array.
     */
    @f_2(a = "/mobileapp/v4/banner/FOOD")
    i.d_2<ExploreOffer[]> fetchBanners(@t HashMap<String, Object> params);

    @f_2(a = "/food/v1/ost/summary/status")
    i.d_2<FoodRestaurantListingData.OrderStatusListingItem> fetchOrderSummaryStatus();

    @f_2(a = "/checkout/v5/externaloffers/{companyId}")
    i.d_2<List<RestaurantOffer>> fetchExternalOffers(@r(a = "companyId") String companyId);
}
