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

import h.c.a_2;
import h.c.f_2;
import h.c.n;
import h.c.o;
import h.c.r;
import h.c.t;

import i.d_2;

import java.util.List;
import java.util.Map;

public interface FlightsApi {

    /**
     * Only path without a leading slash, so it resolves relative to the base URL path, while the
     * others resolve from the host root.
     */
    @n(a = "transit/flights/api/v1/search")
    d_2<FlightListingData> searchFlights(@a_2 FlightSearchBoxModel flightsSearch);

    @n(a = "/transit/flights/api/v1/travellers")
    d_2<FlightTravellerDetails.Fields> addTravellers(@a_2 FlightTravellerDetails.Fields fields);

    @o(a = "/transit/flights/api/v1/travellers")
    d_2<FlightTravellerDetails.Fields> updateTravellers(@a_2 FlightTravellerDetails.Fields fields);

    @f_2(a = "/transit/flights/api/v1/travellers")
    d_2<FlightsTravellersDetailsData> getTravellers(@t Map<String, String> mediumMap);

    @f_2(a = "/transit/flights/api/v1/config")
    d_2<FlightSearchBoxModel> getConfig(@t Map<String, String> pincode);

    /**
     * Uses the same annotation as the body-bearing methods but sends query parameters only.
     */
    @n(a = "/transit/flights/api/v1/details")
    d_2<FlightDetails> getFlightDetails(@t Map<String, String> details);

    @f_2(a = "/transit/flights/api/v1/search/airport")
    d_2<FlightsAirportSuggestions> searchAirports(@t Map<String, String> searchKey);

    @f_2(a = "/transit/flights/api/v1/airport/source/suggestions")
    d_2<FlightsAirportSuggestions> getSourceSuggestions(@t Map<String, String> query);

    @f_2(a = "/transit/flights/api/v1/airport/destination/suggestions")
    d_2<FlightsAirportSuggestions> getDestinationSuggestions(@t Map<String, String> params);

    @f_2(a = "/transit/flights/api/v1/search/airport/nearby")
    d_2<List<Airport>> getNearbyAirports(@t Map<String, String> location);

    @f_2(a = "/transit/flights/api/v1/booking/all")
    d_2<FlightsLandingUpcomingBooking> getAllBookings(@t Map<String, String> queryParams);

    @n(a = "/transit/flights/api/v1/filters")
    d_2<FlightListSortFilterData> getFilters(@a_2 FlightSearchBoxModel flightSearchModel);

    /**
     * Lives outside the transit/flights/api/v1 prefix used by every other path.
     */
    @f_2(a = "/flights/get_access_token")
    d_2<UserInfo> getAccessToken(@t Map<String, String> queryParams);

    @n(a = "/transit/flights/api/v1/init/booking")
    d_2<FlightDetailsModel> initBooking(@a_2 FlightInitBookingModel flightInitBookingModel);

    /**
     * orderId is a long and is put into the path as its decimal text, e.g. 42 gives
     * fare/validate/42.
     */
    @f_2(a = "/transit/flights/api/v1/fare/validate/{orderId}")
    d_2<FlightDetailsModel> validateFare(@r(a = "orderId") long orderId);

    @f_2(a = "/transit/flights/api/v1/checkout/details/{orderId}")
    d_2<FlightDetailsModel> getCheckoutDetails(@r(a = "orderId") long orderId);

    /**
     * Sends both a path segment and query map; transactionId is a String here but orderId
     * elsewhere is a long.
     */
    @f_2(a = "/transit/flights/api/v1/booking/cancel/details/{transactionId}")
    d_2<FlightsCancelModesModel> getCancelDetails(@r(a = "transactionId") String transactionId, @t Map<String, String> cancelMedium);

    @n(a = "/transit/flights/api/v1/booking/cancel")
    d_2<FlightsCancelStatus> requestCancellation(@a_2 FlightsCancelRequestModel cancelRequest);

    @f_2(a = "/transit/flights/api/v1/booking/details/{transactionId}")
    d_2<FlightETicketModel> getBookingDetails(@r(a = "transactionId") String transactionId);

    @f_2(a = "/transit/flights/api/v1/booking/cancel/manual/{transactionId}")
    d_2<FlightsTicketCancelModel> getManualCancelDetails(@r(a = "transactionId") String transactionId);

    @f_2(a = "/transit/flights/api/v1/booking/passengers/{transactionId}")
    d_2<FlightsCancelPassengerDetailsResponse> getCancelPassengers(@r(a = "transactionId") String transactionId);

    @f_2(a = "/transit/flights/api/v1/booking/cancel/poll/{cancellationId}")
    d_2<FlightsCancelStatus> pollCancellation(@r(a = "cancellationId") String cancellationId);

    /**
     * Takes no parameters, so the request carries no query string.
     */
    @f_2(a = "/transit/flights/api/v1/webcheckin")
    d_2<FlightsWebCheckinAirlinesModel> getWebCheckinAirlines();

}
