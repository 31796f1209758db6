/*
 * Describes the deals HTTP API as a Retrofit interface. Each method's annotations give the verb,
 * path, query and body, and the proxy made in DealModule or DealsNetworkModule builds the request
 * from them. Every call returns an RxJava Observable of the decoded response. Paths begin with a
 * slash, so Retrofit resolves them from the host root of the base URL and drops any path the base
 * URL carries.
 */
package com.valvaro.deals_v2.di;

import com.zalreto.components.fragments.ViewProfileFragment;
import com.zalreto.data.UserCategoryPreferences;
import com.valvaro.deals.model.AuthState;
import com.valvaro.deals.model.AvailabilityInfo;
import com.valvaro.deals.model.DisplayText;
import com.valvaro.deals.model.HtmlContent;
import com.valvaro.deals.model.OrderResponse;
import com.valvaro.deals.geofence.GeofenceData;
import com.valvaro.deals.geofence.GeofenceResponse;
import com.valvaro.deals_v2.model.ApiResult;
import com.valvaro.deals_v2.model.DealDetailResponse;
import com.valvaro.deals_v2.model.DealFilter2;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import com.valvaro.deals_v2.model.DealOnlineOfflineLanding;
import com.valvaro.deals_v2.model.DealPopularTagModel;
import com.valvaro.deals_v2.model.DealSearchResultData;
import com.valvaro.deals_v2.model.DeepLinkInfo;
import com.valvaro.deals_v2.model.PagedDealStores;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public interface DealRepository {

    /**
     * The full_response=True query is fixed in the path string; Retrofit keeps it and appends any
     * further parameters.
     */
    @GET("/deals/show_user_preferences_cat/?full_response=True")
    Observable<UserCategoryPreferences[]> getCategoryPreferences();

    /**
     * Longitude goes out as long, not lon as in the deals-new endpoints; lat 12.9 and lng 77.6
     * give ?lat=12.9&long=77.6.
     */
    @GET("/deals/api/v3/advancedgeofences/allgeofences/")
    Observable<GeofenceData[]> getAllGeofences(@Query(value = "lat") double lat, @Query(value = "long") double lng);

    @GET("/deals-new/v1/offer/purchased_offers")
    Observable<DealGenericList> getDeals(@Query(value = "lat") double latitude, @Query(value = "lon") double longitude, @Query(value = "offset") int offset);

    /**
     * offer_type is an int substituted into the path; 3 gives
     * /deals-new/v1/offer/purchased_offers/3.
     */
    @GET("/deals-new/v1/offer/purchased_offers/{offer_type}")
    Observable<DealGenericList> getCategoryDeals(@Path(value = "offer_type") int offerType, @Query(value = "lat") double latitude, @Query(value = "lon") double longitude, @Query(value = "offset") int offset);

    @GET("/deals-new/v1/get_all_store/")
    Observable<PagedDealStores> getOfferStores(@Query(value = "offset") int offset, @Query(value = "offer_id") String offerId, @Query(value = "lat") double latitude, @Query(value = "lon") double longitude);

    /**
     * The AuthState is both the request body and the response type, encoded by the Retrofit
     * instance's converter.
     */
    @POST("/mobileapp/v4/account/auth")
    Observable<AuthState> connectAccount(@Body AuthState authState);

    @GET("/deals/api/v2/offercodes/gettransactionvoucherdetail/{transactionId}")
    Observable<HtmlContent> getDeal(@Path("transactionId") String transactionId);

    @GET("/deals-new/v4/offer")
    Observable<DealDetailResponse> fetchDealDetail(@Query(value = "offer_id") String offerId, @Query(value = "lat") double latitude, @Query(value = "lon") double longitude);

    @POST
    Observable<DealGenericList> getDeals(@Url String url, @Query(value = "lat") double latitude, @Query(value = "lon") double longitude, @Query(value = "offset") int offset, @Body DealFilter2 filter);

    /**
     * Same as the overload above, plus a pageType query; Java picks the overload by argument
     * count.
     */
    @POST
    Observable<DealGenericList> getDeals(@Url String url, @Query(value = "lat") double latitude, @Query(value = "lon") double longitude, @Query(value = "offset") int offset, @Body DealFilter2 filter, @Query(value = "pageType") String pageType);

    /**
     * Both values fill path segments; offer abc with 2 codes gives
     * /deals/api/v3/offer/check_codes_availability/abc/2/.
     */
    @GET("/deals/api/v3/offer/check_codes_availability/{offerId}/{selectedCoupons}/")
    Observable<AvailabilityInfo> checkCodesAvailability(@Path("offerId") String offerId, @Path("selectedCoupons") int selectedCoupons);

    @GET("/deals-new/v1/offer/proceed_checkout/{offer_id}/{selected_codes}/")
    Observable<OrderResponse> proceedCheckout(@Path(value = "offer_id") String offerId, @Path(value = "selected_codes") int selectedCoupons, @Query(value = "lat") double latitude, @Query(value = "lon") double longitude);

    @GET("/deals-new/v2/offer/test_checkout/{offer_id}/{order_id}/{codes_count}/")
    Observable<ApiResult> validateOrder(@Path(value = "offer_id") String offerId, @Path(value = "order_id") long orderId, @Path(value = "codes_count") int couponCount);

    /**
     * noCodes is a boxed Integer, so passing null makes Retrofit leave out the no_codes query
     * entirely.
     */
    @GET("/deals-new/v1/click_event")
    Observable<DeepLinkInfo> fetchDeal(@Query(value = "offer_id") String offerId, @Query(value = "no_codes") Integer noCodes, @Query(value = "lat") double latitude, @Query(value = "lon") double longitude);

    /**
     * The map is sent as the body in whatever form the converter encodes it; the response is kept
     * as a plain Object.
     */
    @POST("/deals/api/v2/userprofile/toggle_preference/")
    Observable<Object> updateCategoryPreference(@Body HashMap<String, Object> data);

    @POST("/deals/api/v2/homefeedcontainer/newoffers/?full_response=True")
    Observable<ViewProfileFragment.NewOfferData> getNewOffers(@Body Map<String, Long> map);

    @GET("/deals/get_geofence/")
    Observable<GeofenceResponse> getGeofences(@Query(value = "lat") double lat, @Query(value = "long") double lng);

    @GET("")
    Observable<GeofenceData[]> getGeofenceByUrl(@Url String url);

    /**
     * key picks the landing page by path segment; the coordinates go out as lat and lon.
     */
    @GET("/deals-new/v6/landing/{key}")
    Observable<DealOnlineOfflineLanding> getLanding(@Path(value = "key") String key, @Query(value = "lat") double lat, @Query(value = "lon") double lng);

    @GET("/deals/api/v3/offer/proceed_checkout/{offer_id}/{selected_codes}/")
    Observable<OrderResponse> proceedCheckoutV3(@Path(value = "offer_id") String offerId, @Path(value = "selected_codes") int selectedCoupons);

    @GET("/deals-new/v4/offer/autocomplete/")
    Observable<DisplayText[]> getSearchSuggestions(@QueryMap HashMap<String, String> params);

    @GET("/deals-new/v4/offer/popularSearch")
    Observable<DealPopularTagModel[]> getPopularTags(@Query("lat") double latitude, @Query("lon") double longitude);

    /**
     * The caller builds the search URL, including any search terms; only lat and lon are added
     * here.
     */
    @GET
    Observable<DealSearchResultData> searchDeals(@Url String url, @Query("lat") double lat, @Query("lon") double lon);

    @GET("/deals-new/v6/landing/main")
    Observable<DealMainLandingModel> getMainLanding(@Query(value = "lat") double lat, @Query(value = "lon") double lng);
}
