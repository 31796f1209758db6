/*
 * Declares the outstation v2 HTTP endpoints as a Retrofit interface in which every method returns
 * an RxJava 1 Observable of the decoded response body. Methods that take a typed request model
 * have that model serialized by the converter the Retrofit instance was built with. The
 * HashMap-bodied calls (city, city search, book, validate, connect, my bookings) send free-form
 * key/value maps, so each caller decides which fields go out. No request runs until the returned
 * Observable is subscribed to.
 */
package com.valvaro.outstationv2.api;

import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationRequest;
import com.valvaro.outstationv2.mvp.model.OutstationV2BookingCancellationResponse;
import com.valvaro.outstationv2.mvp.model.OutstationV2CityModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2GenericLocationModelWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2InitiateCheckoutRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2OrderReviewResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2SuggestedRouteModelWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2TripDetailsModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ValidationResponseModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import java.util.HashMap;

public interface OutstationV2Api {
    @POST("/outstation/v2/cancel")
    rx.Observable<OutstationV2BookingCancellationResponse> cancelBooking(@Body OutstationV2BookingCancellationRequest request);

    @POST("/outstation/v2/city")
    rx.Observable<OutstationV2CityModel> getCity(@Body HashMap<String, Object> request);

    @POST("/outstation/v2/citysearch")
    rx.Observable<OutstationV2GenericLocationModelWrapper> searchCities(@Body HashMap<String, Object> request);

    /**
     * Same path as the next method but with no query parameter, so the server gets no source city
     * to base suggestions on.
     */
    @GET("/outstation/v2/citysuggestion")
    rx.Observable<OutstationV2GenericLocationModelWrapper> getCitySuggestions();

    /**
     * The id goes out as the sourceCityId query parameter on the same citysuggestion path.
     */
    @GET("/outstation/v2/citysuggestion")
    rx.Observable<OutstationV2GenericLocationModelWrapper> getSourceCitySuggestions(@Query("sourceCityId") long sourceCityId);

    @POST("/outstation/v2/initiate/checkout")
    rx.Observable<OutstationV2OrderReviewResponseModel> initiateCheckout(@Body OutstationV2InitiateCheckoutRequestModel request);

    @GET("/outstation/v2/landingconfig")
    rx.Observable<OutstationV2LandingDataModel> requestLandingData();

    @POST("/outstation/v2/listing")
    rx.Observable<OutstationV2ListingResponseModel> searchListings(@Body OutstationV2ListingRequestModel request);

    /**
     * The transaction id is sent as the txnId query parameter, for example GET
     * /outstation/v2/tripdetails?txnId=abc.
     */
    @GET("/outstation/v2/tripdetails")
    rx.Observable<OutstationV2TripDetailsModel> getTripDetails(@Query("txnId") String transactionId);

    @GET("/outstation/v2/suggestedroute")
    rx.Observable<OutstationV2SuggestedRouteModelWrapper> getSuggestedRoutes(@Query("cityId") long cityId);

    /**
     * The response is typed as Object, so callers get whatever the converter produces for an
     * untyped body rather than a model class.
     */
    @POST("/outstation/v2/book")
    rx.Observable<Object> bookTrip(@Body HashMap<String, Object> bookingInfo);

    @POST("/outstation/v2/validate")
    rx.Observable<OutstationV2ValidationResponseModel> validateBooking(@Body HashMap<String, Object> bookingInfo);

    @POST("/outstation/v2/connect")
    rx.Observable<OutstationV2ConnectVendorModel> connectVendor(@Body HashMap<String, Object> vendorInfo);

    @POST("/outstation/v2/mybooking")
    rx.Observable<OutstationV2MyBookingsResponseModel> getMyBookings(@Body HashMap<String, Object> myBookingInfo);
}
