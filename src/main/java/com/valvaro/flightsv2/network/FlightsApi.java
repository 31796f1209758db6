/*
 * Declares the flight service's HTTP endpoints as a Retrofit interface, covering search,
 * travellers, airport suggestions, bookings, fare checks, cancellation and web check-in. Every
 * method returns an RxJava 1 Observable, so the Retrofit instance that implements it needs a
 * matching call adapter or calls fail. Bodies go through that instance's converter, @QueryMap
 * entries become query parameters, and @Path values are URL-encoded into the path.
 * requestCancellation and pollCancellation both yield FlightsCancelStatus.
 */
package com.valvaro.flightsv2.network;

import com.valvaro.flights.model.UserInfo;
import com.valvaro.flightsv2.model.Airport;
import com.valvaro.flightsv2.model.FlightDetails;
import com.valvaro.flightsv2.model.FlightDetailsModel;
import com.valvaro.flightsv2.model.FlightETicketModel;
import com.valvaro.flightsv2.model.FlightInitBookingModel;
import com.valvaro.flightsv2.model.FlightListSortFilterData;
import com.valvaro.flightsv2.model.FlightListingData;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.FlightTravellerDetails;
import com.valvaro.flightsv2.model.FlightsAirportSuggestions;
import com.valvaro.flightsv2.model.FlightsCancelModesModel;
import com.valvaro.flightsv2.model.FlightsCancelPassengerDetailsResponse;
import com.valvaro.flightsv2.model.FlightsCancelRequestModel;
import com.valvaro.flightsv2.model.FlightsCancelStatus;
import com.valvaro.flightsv2.model.FlightsTicketCancelModel;
import com.valvaro.flightsv2.model.FlightsTravellersDetailsData;
import com.valvaro.flightsv2.model.FlightsWebCheckinAirlinesModel;
import com.valvaro.flightsv2.view.viewholder.FlightsLandingUpcomingBooking;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

import rx.Observable;

import java.util.List;
import java.util.Map;

public interface FlightsApi {

    /**
     * Unlike every other path here, this one has no leading slash, so Retrofit resolves it
     * relative to the base URL's path instead of from the host root.
     */
    @POST("transit/flights/api/v1/search")
    Observable<FlightListingData> searchFlights(@Body FlightSearchBoxModel flightsSearch);

    /**
     * POST and PUT below share the same path and body type; only the HTTP method decides between
     * adding and updating.
     */
    @POST("/transit/flights/api/v1/travellers")
    Observable<FlightTravellerDetails.Fields> addTravellers(@Body FlightTravellerDetails.Fields fields);

    @PUT("/transit/flights/api/v1/travellers")
    Observable<FlightTravellerDetails.Fields> updateTravellers(@Body FlightTravellerDetails.Fields fields);

    @GET("/transit/flights/api/v1/travellers")
    Observable<FlightsTravellersDetailsData> getTravellers(@QueryMap Map<String, String> mediumMap);

    @GET("/transit/flights/api/v1/config")
    Observable<FlightSearchBoxModel> getConfig(@QueryMap Map<String, String> pincode);

    /**
     * A POST whose inputs travel only as query parameters; no request body is declared.
     */
    @POST("/transit/flights/api/v1/details")
    Observable<FlightDetails> getFlightDetails(@QueryMap Map<String, String> details);

    @GET("/transit/flights/api/v1/search/airport")
    Observable<FlightsAirportSuggestions> searchAirports(@QueryMap Map<String, String> searchKey);

    @GET("/transit/flights/api/v1/airport/source/suggestions")
    Observable<FlightsAirportSuggestions> getSourceSuggestions(@QueryMap Map<String, String> query);

    @GET("/transit/flights/api/v1/airport/destination/suggestions")
    Observable<FlightsAirportSuggestions> getDestinationSuggestions(@QueryMap Map<String, String> params);

    @GET("/transit/flights/api/v1/search/airport/nearby")
    Observable<List<Airport>> getNearbyAirports(@QueryMap Map<String, String> location);

    @GET("/transit/flights/api/v1/booking/all")
    Observable<FlightsLandingUpcomingBooking> getAllBookings(@QueryMap Map<String, String> queryParams);

    @POST("/transit/flights/api/v1/filters")
    Observable<FlightListSortFilterData> getFilters(@Body FlightSearchBoxModel flightSearchModel);

    /**
     * The only path outside /transit/flights/api/v1, and it returns UserInfo from the
     * com.valvaro.flights model package rather than flightsv2.
     */
    @GET("/flights/get_access_token")
    Observable<UserInfo> getAccessToken(@QueryMap Map<String, String> queryParams);

    @POST("/transit/flights/api/v1/init/booking")
    Observable<FlightDetailsModel> initBooking(@Body FlightInitBookingModel flightInitBookingModel);

    /**
     * The long orderId is written into the path as decimal text, e.g. 42 gives
     * /transit/flights/api/v1/fare/validate/42.
     */
    @GET("/transit/flights/api/v1/fare/validate/{orderId}")
    Observable<FlightDetailsModel> validateFare(@Path("orderId") long orderId);

    @GET("/transit/flights/api/v1/checkout/details/{orderId}")
    Observable<FlightDetailsModel> getCheckoutDetails(@Path("orderId") long orderId);

    /**
     * Mixes a path segment with query parameters; Retrofit rejects a null key or value in the map
     * when the request is built.
     */
    @GET("/transit/flights/api/v1/booking/cancel/details/{transactionId}")
    Observable<FlightsCancelModesModel> getCancelDetails(@Path("transactionId") String transactionId, @QueryMap Map<String, String> cancelMedium);

    @POST("/transit/flights/api/v1/booking/cancel")
    Observable<FlightsCancelStatus> requestCancellation(@Body FlightsCancelRequestModel cancelRequest);

    @GET("/transit/flights/api/v1/booking/details/{transactionId}")
    Observable<FlightETicketModel> getBookingDetails(@Path("transactionId") String transactionId);

    @GET("/transit/flights/api/v1/booking/cancel/manual/{transactionId}")
    Observable<FlightsTicketCancelModel> getManualCancelDetails(@Path("transactionId") String transactionId);

    @GET("/transit/flights/api/v1/booking/passengers/{transactionId}")
    Observable<FlightsCancelPassengerDetailsResponse> getCancelPassengers(@Path("transactionId") String transactionId);

    @GET("/transit/flights/api/v1/booking/cancel/poll/{cancellationId}")
    Observable<FlightsCancelStatus> pollCancellation(@Path("cancellationId") String cancellationId);

    /**
     * The only endpoint that takes no arguments.
     */
    @GET("/transit/flights/api/v1/webcheckin")
    Observable<FlightsWebCheckinAirlinesModel> getWebCheckinAirlines();

}
