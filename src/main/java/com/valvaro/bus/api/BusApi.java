package com.valvaro.bus.api;

import com.valvaro.bus.location.models.BusLocationResultData;
import com.valvaro.bus.location.models.LocationQuery;
import com.valvaro.bus.models.BusBookingsData;
import com.valvaro.bus.models.BusCheckOutRequest;
import com.valvaro.bus.models.BusListingFilterData;
import com.valvaro.bus.models.landing.BusLandingCity;
import com.valvaro.bus.mvp.model.BusCityPointRequest;
import com.valvaro.bus.mvp.model.BusCityPointsData;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationRequestModel;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationResultModel;
import com.valvaro.bus.mvp.model.eTicket.BusETicketResponseModel;
import com.valvaro.bus.mvp.model.listing.BusListingModel;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;
import com.valvaro.bus.mvp.model.orderReview.BusOrderReviewResponse;
import com.valvaro.bus.mvp.model.seat.BusSeatingModel;
import com.valvaro.bus.mvp.model.seat.BusSeatingModelV2;
import com.valvaro.bus.mvp.model.seat.BusSeatingRequest;
import com.valvaro.bus.mvp.model.seat.TripIdList;
import com.valvaro.bus.mvp.model.travellerDetails.BusTravellerDetailsResponseModel;
import com.valvaro.bus.mvp.model.travellerDetails.BusUserCommunicationModel;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

import rx.Observable;

/**
 * Retrofit interface of the bus backend (search, seats, points, checkout, e-ticket, cancel).
 */
public interface BusApi {

    @GET("bus/journeys")
    Observable<BusBookingsData> getAggregatedJourneys();

    @GET("bus/cancellation/{ticketId}")
    Observable<BusCancellationDetailsResponseModel> getCancellationDetails(@Path("ticketId") String ticketId);

    @POST("bus/cancellation")
    Observable<BusCancellationResultModel> confirmCancellation(@Body BusCancellationRequestModel request);

    @GET("bus/ticket/{ticketId}")
    Observable<BusETicketResponseModel> getETicket(@Path("ticketId") String ticketId);

    @POST("bus/search")
    Observable<BusListingModel> searchBuses(@Body BusListingRequest request);

    @GET("bus/filters")
    Observable<BusListingFilterData> getFilter(@QueryMap Map<String, String> queryParams);

    @POST("bus/points")
    Observable<BusCityPointsData> getCityPoints(@Body BusCityPointRequest request);

    @POST("bus/seats")
    Observable<BusSeatingModel> getSeatLayout(@Body BusSeatingRequest request);

    @POST("bus/v2/seats")
    Observable<BusSeatingModelV2> getSeatLayoutV2(@Body BusSeatingRequest request);

    @POST("bus/trips/hidden")
    Observable<Integer> getHiddenTrips(@Body TripIdList request);

    @POST("bus/locations/hidden")
    Observable<BusLocationResultData> getHiddenTrips(@Body LocationQuery request);

    @POST("bus/locations")
    Observable<BusLocationResultData> getDestinations(@Body LocationQuery request);

    @GET("bus/city")
    Observable<BusLandingCity> getCityLatLong(@Query("latlong") String latLong);

    @GET("bus/user/communication")
    Observable<BusUserCommunicationModel> getUserCommunication();

    @GET("bus/user/profile")
    Observable<BusTravellerDetailsResponseModel> getUserProfile();

    @POST("bus/checkout")
    Observable<BusOrderReviewResponse> initiateCheckout(@Body BusCheckOutRequest request);
}
