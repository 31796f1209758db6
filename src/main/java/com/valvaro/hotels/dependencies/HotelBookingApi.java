/*
 * Declares the hotel backend's HTTP endpoints as a Retrofit interface: Retrofit builds the
 * implementation (see HotelsNetworkModule), and each method returns an rx Observable, so the call
 * adapter of the injected Retrofit decides when the request runs. Bodies are serialized by that
 * Retrofit's converter, and @Path arguments fill placeholders through their string form. Paths
 * that start with '/' resolve from the host root of the base URL, while the others are appended to
 * the base URL's own path, so the two forms reach the same place only when that base has no path
 * segment.
 */
package com.valvaro.hotels.dependencies;

import com.valvaro.hotels.models.HotelBookingCancelData;
import com.valvaro.hotels.models.HotelConfig;
import com.valvaro.hotels.models.HotelFilterSortResponseWrapper;
import com.valvaro.hotels.models.HotelOrderBookingDetail;
import com.valvaro.hotels.models.HotelPopularDestination;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.models.BookingSummary;
import com.valvaro.hotels.models.TravellersResponse;
import com.valvaro.hotels.models.ImageConfigItem;
import com.valvaro.hotels.models.HotelBookingsResponse;
import com.valvaro.hotels.models.ErrorResponse;
import com.valvaro.hotels.models.TravellerDetails;
import com.valvaro.hotels.location.model.PopularLocationResponse;
import com.valvaro.hotels.location.model.SearchLocationResponse;
import com.valvaro.hotels.location.model.GeoPoint;
import com.valvaro.hotels.mvp.model.HotelBookingRequest;
import com.valvaro.hotels.mvp.model.HotelDetailCta;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.model.HotelFavouriteRequest;
import com.valvaro.hotels.mvp.model.HotelFavouriteStatus;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.model.HotelUserReviewsData;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

public interface HotelBookingApi {

    /**
     * Uses the same GET path as getPopularDestinations below; the two differ only in the model the
     * response body is decoded into.
     */
    @GET("/hotel/v1/popular/destinations")
    Observable<HotelPopularDestination> getPopularDestinationsList();

    /**
     * searchListing, getHotelDetails, getHotelAvailability, filterSearch, sortSearch and
     * searchFavourites all post a HotelListingSearchRequest, so a field added to that type is sent
     * to every one of them.
     */
    @POST("hotel/v1/search/listing")
    Observable<HotelListingData> searchListing(@Body HotelListingSearchRequest hotelListingSearchRequest);

    @POST("hotel/v1/hotel/details")
    Observable<HotelDetailData> getHotelDetails(@Body HotelListingSearchRequest hotelListingSearchRequest);

    @POST("/hotel/v1/hotel/availability")
    Observable<HotelDetailCta> getHotelAvailability(@Body HotelListingSearchRequest hotelListingSearchRequest);

    @POST("/hotel/v1/booking/initiate")
    Observable<BookingSummary> initiateBooking(@Body HotelBookingRequest hotelBookingRequest);

    /**
     * The long orderId is written into the path in decimal, so for example 1234 gives
     * hotel/v1/booking/review/1234.
     */
    @GET("hotel/v1/booking/review/{orderId}")
    Observable<BookingSummary> getBookingReview(@Path(value = "orderId") long orderId);

    @POST("/hotel/v1/booking/process")
    Observable<ErrorResponse> processBooking(@Body TravellerDetails travellerDetails);

    @POST("hotel/v1/favourite/modify")
    Observable<HotelFavouriteStatus> modifyFavourite(@Body HotelFavouriteRequest hotelFavouriteRequest);

    /**
     * The map is sent as the body as it stands, so its keys must match what the server expects;
     * nothing here checks them.
     */
    @POST("/hotel/v1/suggestions/location")
    Observable<SearchLocationResponse> getLocationSuggestions(@Body HashMap<String, Object> map);

    @POST("hotel/v1/search/filter")
    Observable<HotelFilterSortResponseWrapper> filterSearch(@Body HotelListingSearchRequest hotelListingSearchRequest);

    @POST("hotel/v1/search/sort")
    Observable<HotelFilterSortResponseWrapper> sortSearch(@Body HotelListingSearchRequest hotelListingSearchRequest);

    @GET("hotel/v1/tripadvisor/reviews/{hotelId}")
    Observable<HotelUserReviewsData> getTripAdvisorReviews(@Path(value = "hotelId") String hotelId);

    @GET("hotel/v1/config")
    Observable<HotelConfig> getConfig();

    @GET("/hotel/v1/suggestions/location/details")
    Observable<GeoPoint> getLocationDetails(@QueryMap Map<String, String> map);

    @GET("hotel/v1/booking/cancel/charge/{transactionId}")
    Observable<HotelBookingCancelData> getCancelCharge(@Path("transactionId") String transactionId);

    /**
     * The Java parameter is named orderId but fills the {transactionId} placeholder, because only
     * the annotation value decides the binding.
     */
    @GET("/hotel/v1/booking/detail/{transactionId}")
    Observable<HotelOrderBookingDetail> getBookingDetail(@Path("transactionId") String orderId);

    @GET("hotel/v1/favourite/list")
    Observable<HotelSavedFavouritesList> getFavouriteList();

    /**
     * The int fills {favorite_list_id} in the DELETE path, so for example 7 gives
     * hotel/v1/favourite/list/7.
     */
    @DELETE("hotel/v1/favourite/list/{favorite_list_id}")
    Observable<HotelFavouriteStatus> deleteFavouriteList(@Path(value = "favorite_list_id") int favorite_list_id);

    @POST("hotel/v1/favourite/search")
    Observable<HotelListingData> searchFavourites(@Body HotelListingSearchRequest favouriteSearchList);

    /**
     * getUserBookings and fetchBookings hit the same GET path and differ only in the type the body
     * is decoded into.
     */
    @GET("hotel/v1/user/bookings")
    Observable<ImageConfigItem> getUserBookings();

    /** The same bookings, read with the image settings of the bookings screen. */
    @GET("hotel/v1/user/bookings")
    Observable<HotelBookingsResponse> fetchBookings();

    @GET("/hotel/v1/popular/destinations")
    Observable<PopularLocationResponse> getPopularDestinations();

    @GET("hotel/v1/user/profile")
    Observable<TravellersResponse> getUserProfile();

    /**
     * Sends its data as a map body, while getCancelCharge puts the transaction id in the path.
     */
    @POST("hotel/v1/booking/cancel/confirm")
    Observable<HotelBookingCancelData> confirmCancel(@Body Map<String, String> map);
}
