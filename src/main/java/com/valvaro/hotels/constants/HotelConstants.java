/*
 * Holds compile-time constants for the hotel feature: string tags and keys, one integer request
 * code, two deep-link URIs in a nested class, and three nested interfaces of grouped string
 * constants. Every value is a literal, so code comparing by equals or in a switch sees identical
 * text wherever a constant is used.
 */
package com.valvaro.hotels.constants;

public class HotelConstants {

    public static final String SEARCH_BOX_FRAGMENT_TAG = "hotel_search_box_fragment";

    public static final String DETAIL_FRAGMENT_TAG = "hotel_detail_fragment_tag";
    public static final String STAY_DETAIL_FRAGMENT_TAG = "hotel_stay_detail_fragment";

    /**
     * Any result handler comparing request codes must use this same constant, because another
     * request that also used 7777 could not be told apart from it.
     */
    public static final int HOTEL_REQUEST_CODE = 7777;

    public static final String HOTEL_DETAIL = "hotel_detail";
    /**
     * This has the same text, hotel_detail_data, as HOTEL_DETAIL_DATA_KEY below, so a value stored
     * under one name is read back under the other.
     */
    public static final String HOTEL_DETAIL_DATA_ARG = "hotel_detail_data";
    public static final String ROOM_DETAIL = "room_detail";
    public static final String ROOM_DETAIL_FRAGMENT = "hotel_room_detail_fragment";
    public static final String BOOKING_DIALOG = "hotel_booking_dialog";
    public static final String BOOKING_ORDER_DATA = "hotel_booking_order_data";
    public static final String DETAIL_INACTIVE = "hotel_detail_inactive";

    public static final String TRAVELLER_BOTTOM_SHEET_TAG = "hotel_traveller_bottom_sheet";

    public static final String FAVOURITE_LISTING_SEARCH_REQUEST_TAG = "hotel_favourite_listing_search_request";
    public static final String LISTING_SEARCH_REQUEST_TAG = "hotel_listing_search_request";
    public static final String FILTER_FRAGMENT_TAG = "hotel_filter_fragment";
    public static final String FILTER_VIEW_MORE_FRAGMENT_TAG = "hotel_filter_view_more_fragment";
    public static final String SORT_BOTTOM_SHEET_TAG = "hotel_sort_bottom_sheet";


    public static final String PHOTO_GALLERY_FRAGMENT_TAG = "hotel_photo_gallery_fragment";
    public static final String PHOTO_GRID_FRAGMENT_TAG = "hotel_photo_grid_fragment";
    /**
     * Shares its value with HOTEL_DETAIL_DATA_ARG, so the two names are interchangeable as keys.
     */
    public static final String HOTEL_DETAIL_DATA_KEY = "hotel_detail_data";
    public static final String BOOKINGS_TAB_POS = "hotel_bookings_tab_pos";
    public static final String BOOKINGS_DATA = "hotel_bookings_data";
    public static final String REVIEWS_DATA = "hotel_reviews_data";
    public static final String FARE_BREAKUP_DIALOG_TAG = "hotel_booking_fare_breakup_dialog";

    public static final String PHOTO_GRID_TITLE = "hotel_photo_grid_title";
    public static final String PHOTO_GRID_CTA = "hotel_photo_grid_cta";
    public static final String IMAGES_SOURCE = "hotel_images_source";
    public static final String PHOTO_URL_METADATA = "hotel_photo_url_metadata";

    /**
     * Stored without a trailing period and in this exact case; code that compares against them
     * must match the spelling exactly.
     */
    public static final String TITLE_MR = "Mr";
    public static final String TITLE_MRS = "Mrs";
    public static final String TITLE_MS = "Ms";

    public static final String LAUNCH_NEAR_ME = "hotel_launch_near_me";

    public static final String TYPE_TAG = "hotel_type_tag";
    public static final String AMENITIES_DIALOG_TAG = "hotel_amenities_dialog";
    public static final String AMENITIES_LIST = "hotel_amenities_list";
    public static final String IMAGE_URL_META = "hotel_image_url_meta";
    public static final String BOOKING_CANCEL_DATA = "hotel_booking_cancel_data";
    public static final String BOOKING_CANCEL_DIALOG = "hotel_booking_cancel_dialog";
    public static final String ORDER_ID = "hotel_order_id";
    public static final String ORDER_DETAILS = "hotel_order_details";

    /**
     * Unlike most keys here, CATEGORY and OTHER have no hotel_ prefix, so their text is just the
     * bare word.
     */
    public static final String CATEGORY = "category";

    public static final String OTHER = "other";

    public static final String ORDER_DETAIL_TAG = "hotel_order_detail_tag";

    public static final String SCREEN_NAME_KEY = "screen_name";

    public static final String SCREEN_SOURCE = "hotel_screen_source";

    public static final class DeepLinks {
        public static final String LANDING_DEEP_LINK = "exampleapp://app.example/hotels/landing";
        public static final String BOOKING_DEEP_LINK = "exampleapp://app.example/hotels/booking/";
    }

    /**
     * Fields of an interface are implicitly public static final, which is why these constants and
     * those in the interfaces below carry no modifiers.
     */
    public interface ListingPrefs {
        String PREFS_NAME = "hotel_listing_request_prefs";
        String ROOM_DATA = "hotel_room_data";
        String MAX_ROOMS_ALLOWED = "max_rooms_allowed";
        String SHOW_TIM_STAY_DETAILS = "show_tim_stay_details";
        String LANDING_CACHE_DFP = "hotel_landing_cache_dfp";
    }

    /**
     * Screens within the hotel flow.
     */
    public interface HotelFlowScreens {
        /**
         * These values are bare lowercase words without the hotel_ prefix used by the top-level
         * keys.
         */
        String LISTING = "listing";
        String AVAILABILITY = "availability";
        String FILTER = "filter";
        String SORT = "sort";
        String TRAVELLER = "traveller";
        String USER_BOOKINGS = "user_bookings";
        String REVIEW = "review";
        String PROCESS_BOOKING = "process_booking";
        String CONFIRM_CANCEL = "confirm_cancel";
    }

    /**
     * Key names keep their short forms as written, such as lat, lon, cin and cout. The meanings
     * check-in and check-out come only from the constant names.
     */
    public interface HotelSearchParams {
        String TITLE = "title";
        String SUBTITLE = "subtitle";
        String TYPE = "type";
        String LATITUDE = "lat";
        String LONGITUDE = "lon";
        String HOTEL_ID = "hotelId";
        String HOTEL_NAME = "hotel_name";
        String CHECK_IN = "cin";
        String CHECK_OUT = "cout";
        String ORDER_ID_KEY = "order_id";

        /**
         * After SOURCE, the same interface holds the values manual, popular_destination,
         * recent_searches and near_me alongside the key names. Callers must keep the key constants
         * and the value constants apart.
         */
        String SOURCE = "source";
        String MANUAL = "manual";
        String POPULAR_DESTINATION = "popular_destination";
        String RECENT_SEARCHES = "recent_searches";
        String NEAR_ME = "near_me";
    }
}
