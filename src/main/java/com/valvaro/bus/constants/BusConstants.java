/*
 * Shared string keys, fragment tags, action names and status labels for the bus screens, plus
 * BookingFormKeys for booking-form fields. The String and int values are compile-time constants
 * that the compiler inlines, but ticketUrl joins the server URL from
 * ZalretoApplication.getInstance() when the class is initialized. The application instance must
 * therefore exist when ticketUrl is first read, and the URL then stays fixed for the life of the
 * class.
 */
package com.valvaro.bus.constants;

import com.zalreto.ZalretoApplication;

@SuppressWarnings({"unused", "WeakerAccess"})
public class BusConstants {

    //General values
    public static final String enabledFlag = "1";
    // enabledFlag and disabledFlag hold the strings "1" and "0", so compare them with equals and
    // not with the int constants intOne and intZero.
    public static final String disabledFlag = "0";

    // CheckOut
    public static final String bookingOrderIdKey = "bus_booking_order_id";
    public static final String bookingDialogTitleKey = "bus_booking_dialog_title";

    //ETicket
    public static final String pdfExtension = ".pdf";
    // pdfExtension includes the leading dot, so it is appended directly: "ticket" + pdfExtension
    // gives "ticket.pdf".
    public static final String pdfMimeType = "application/pdf";
    public static final String cancelFeedbackDialogTag = "bus_cancel_feedback_dialog";
    public static final String cancelRequestKey = "bus_cancel_request";
    public static final String cancelReasonListKey = "bus_cancel_reason_list";
    public static final String cancelPolicyListKey = "bus_cancel_policy_list";
    public static final String cancelPolicyWrapperKey = "bus_cancel_policy_wrapper";
    public static final String eTicketCancellationResponseKey = "bus_e_ticket_cancellation_response";
    public static final String cancellationRequestKey = "bus_cancellation_request";
    // User-facing text kept as a Java literal, not an Android string resource, so it is not
    // localized.
    public static final String primaryPassengerCancelWarning = "Cancelling for primary passenger will cancel the entire booking";
    public static final String rtcListingFragmentTag = "rtc_listing_fragment_tag";

    // BPDPSELECT
    public static final String cancellationPolicyDialogTag = "bus_cancellation_policy_dialog";
    public static final String bpdpSeatLayoutKey = "bus_bpdp_seat_layout";
    public static final String seatLayoutVersionKey = "bus_seat_layout_version";

    // OrderReview
    public static final String orderReviewBackPressAction= "bus_order_review_back_press";
    public static final String orderReviewFareBreakupAction= "bus_order_review_fare_breakup";
    public static final String orderReviewSessionExpiredAction= "bus_order_review_session_expired";

    // Same value, "source", as BookingFormKeys.sourceKey, so the two names are interchangeable as
    // map keys.
    public static final String sourceKey = "source";
    public static final String tileValue = "tile";

    // intOneSecond holds the same 1 as intOne; any conversion to a time unit is left to the
    // caller.
    public static final int intOne = 1;
    public static final int intZero = 0;
    public static final String screenNameExtra = "screen_name";
    public static final int intOneSecond = 1;
    public static final String categoryExtra = "category";



    //Listing
    public static final String listingSearchRequestKey = "bus_listing_search_request";
    public static final String goToBusListingAction = "go_to_bus_listing";

    //Bus City Points
    public static final String cityPointRequestKey = "bus_city_point_request";
    public static final String cityPointsKey = "bus_city_points";
    public static final String cityPointListenerKey = "bus_city_point_listener";

    //Checkout
    public static final String checkoutRequestKey = "bus_checkout_request";
    public static final String eTicketIdKey = "bus_e_ticket_id";

    //FILTER
    public static final String searchBoxFragmentTag = "bus_search_box_fragment";
    public static final String filterFragmentTag = "bus_filter_fragment";

    // Contains no regex metacharacters, so it can be passed to String.split as is; a part that
    // itself contains this text would be split wrongly.
    public static final String delimiter = "_bus_delimiter_";

    // BoardingDrop Points
    public static final String boardingPointPickerTag = "bus_boarding_point_picker";
    public static final String dropPointPickerTag = "bus_drop_point_picker";

    //Seating
    public static final String seatingFragmentTag = "bus_seating_fragment";
    // seatingBerthDataKey and seatingBerthKey differ only by "_data", so they name two separate
    // entries.
    public static final String seatingBerthDataKey = "bus_seating_berth_data_key";
    public static final String seatingBerthKey = "bus_seating_berth_key";
    public static final String ladiesSeatLeftKey = "bus_seating_only_ladies_seat_left_key";
    // The value "bus_trip_id" differs from BookingFormKeys.tripIdKeyForm ("tripId"), so the two
    // keys are not interchangeable.
    public static final String tripIdKey = "bus_trip_id";

    //Bookings
    public static final String bookingsTabPosKey = "bus_bookings_tab_pos";

    public static final String bookingsDataKey = "bus_bookings_data";
    public static final String bookingsStatusKey = "bus_bookings_status";
    // The status labels are capitalized, so a case-sensitive equals matches only text with the
    // same capitals.
    public static final String completedStatus = "Completed";
    public static final String cancelledStatus = "Cancelled";
    public static final String upcomingStatus = "Upcoming";

    // Seating
    public static final String seatingRequestKey = "bus_seating_request";

    //WebUrls
    public static final String ticketUrl = ZalretoApplication.getInstance().getServerURL() + "/bus/ticket?transactionId=";


    // Interface fields are implicitly public static final, so these are constants reachable as
    // BusConstants.BookingFormKeys.userNameKey and so on.
    public interface BookingFormKeys {

        String userNameKey = "user_name";
        String mobileNumberKey = "mobile_number";
        String userCityKey = "user_city";
        /**
         * Casing is mixed: sourceId, destinationId and tripId are camelCase while the others use
         * snake_case, so each string must be matched exactly.
         */
        String sourceIdKey = "sourceId";
        String sourceKey = "source";
        String destinationKey = "destination";
        String destinationIdKey = "destinationId";
        String dateKey = "date";
        String seatSelectedKey = "seat_selected";
        String priceKey = "price";
        String orderIdKey = "order_id";
        String tripIdKeyForm = "tripId";

    }



}
