/*
 * Sends the app's analytics events, screens, actions and user traits either through the reflective
 * AnalyticsBridge or straight to the Segment Analytics client, choosing by
 * AnalyticsBridge.isEnabled(). Property events all funnel into trackWithData. It tries the bridge
 * when that is enabled; otherwise, or after any bridge exception, it calls trackLocally, which
 * logs the event, adds network_strength and calls Segment track. Screen and action methods reach
 * Segment only while the bridge is off. Traits go through updateTraits, which always tries the
 * bridge and falls back to Segment identify. A static Context set by setContext must be in place
 * first; until then every path into Segment or the bridge returns without sending. The nested
 * types mostly hold the event names, property keys and values that callers pass in.
 */
package com.zalreto.utilities.analytics;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.segment.analytics.Properties;
import com.segment.analytics.Traits;

import java.util.HashMap;
import java.util.Map;

public class AnalyticsTracker {
    
    /**
     * Log tag for logEvent: the class's fully qualified name,
     * com.zalreto.utilities.analytics.AnalyticsTracker.
     */
    private static final String TAG = AnalyticsTracker.class.getName();
    
    /**
     * Event name held directly on the outer class, unlike the grouped names in the nested classes
     * below.
     */
    public static final String APP_OPENED = "app_opened";

    /**
     * Used by every send path, including the bridge's updateTraits call. It stays null until
     * setContext runs, and each method that reaches Segment or the bridge returns early while it
     * is null.
     */
    private static Context context;

    /**
     * The Context passed here is held in a static field, so it stays referenced while the class is
     * loaded. A later call replaces it, and passing null turns the Segment and bridge paths off
     * again.
     */
    public static void setContext(Context applicationContext) {
        context = applicationContext;
    }

    // No-op.
    public static void trackContextEvent(Context applicationContext, String eventNam) {
    }

    /**
     * Sends an event with no properties; trackLocally later replaces the null data with an empty Properties
     * before adding network_strength.
     */
    public static void track(@android.support.annotation.NonNull String eventName) {
        // isDisabled returns the constant false, so only a missing context stops this call.
        if (context == null || isDisabled()) {
            return;
        }
        // Passes null explicitly; the cast only gives the literal a type, since trackWithData has
        // a single signature.
        trackWithData(eventName, (Properties) null);
    }

    /**
     * Main path for property events, and the one every event alias below calls. Unlike
     * track(String), it does not consult isDisabled itself; trackLocally does.
     */
    public static void trackWithData(@android.support.annotation.NonNull String eventName, Properties data) {
        if (context == null) {
            return;
        }
        // The flag only chooses which path is tried first. A bridge failure still lands in
        // trackLocally, so the event reaches Segment even when the bridge cannot deliver it.
        if (AnalyticsBridge.isEnabled()) {
            try {
                // The bridge copies data into a HashMap before invoking the handler's track. On
                // this path network_strength is not added, and the caller's Properties is left as
                // it was.
                AnalyticsBridge.trackEvent(eventName, data);
            } catch (Exception e) {
                // Catches every failure of the bridge: the handler class or a method not found,
                // getInstance or track throwing (wrapped by reflection), or null data making
                // HashMap.putAll throw NullPointerException. For example, track("x") with the
                // bridge enabled fails on copying the null data and comes here, where trackLocally
                // substitutes empty Properties.
                trackLocally(eventName, data);
            }
        } else {
            // With the bridge off, Segment is the only destination.
            trackLocally(eventName, data);
        }
    }

    /**
     * Logs before the isDisabled check, so every event that reaches here shows in logcat. It then
     * adds network_strength and calls Segment track.
     */
    private static void trackLocally(@android.support.annotation.NonNull String eventName, Properties data) {
        logEvent(eventName, data);
        if (isDisabled()) {
            return;
        }
        // if no data was given then track an empty one
        if (data == null) {
            data = new Properties();
        }

        // put some params
        data.putValue("network_strength", NetworkUtils.getNetworkType(context));

        // When the caller passed a Properties, that same object now holds network_strength.
        // Reusing it for a later event carries the old value until it is overwritten.
        com.segment.analytics.Analytics.with(context).track(eventName,
                data);
    }

    /**
     * Never blocks sending: an empty or null name only adds an error-level log line before the
     * debug line. For example, a null name with null data logs "null ; DATA: null".
     */
    private static void logEvent(String eventName, Properties data) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e(TAG, "Got an empty or null event " + eventName);
        }
        Log.d(TAG, eventName + " ; DATA: " + dataToString(data));

    }

    private static String dataToString(Properties data) {
        // Null or empty data returns null rather than an empty string, and the string
        // concatenation in logEvent prints it as null.
        if (data == null || data.size() == 0)
            return null;
        // Example: keys a=1 and b=2 give "a : 1  ;  b : 2  ;  " with a trailing separator; key
        // order follows the Properties key set.
        StringBuilder dataStrBuilder = new StringBuilder();

        // Iterates the key set and looks each value up again with get; a null value prints as
        // null, e.g. key c mapped to null gives "c : null  ;  ".
        for (String key : data.keySet()) {
            dataStrBuilder.append(key).append(" : ").
                    append(data.get(key)).append("  ;  ");
        }
        return dataStrBuilder.toString();
    }


    /**
     * attributes must be non-null, since userId is written into it. With the bridge off, Segment
     * identify first receives the traits without userId, then updateTraits sends them again with
     * it. With the bridge on, only updateTraits runs, and it tries the bridge.
     */
    public static void trackUser(String userId, Traits attributes) {
        if (context == null || isDisabled()) {
            return;
        }
        if (!AnalyticsBridge.isEnabled()) {
            com.segment.analytics.Analytics.with(context).identify(userId, attributes, null);
        }
        // Writes into the caller's Traits, so the same attributes object carries userId afterwards.
        attributes.putValue("userId", userId);
        updateTraits(attributes);
    }

    /**
     * Has no isDisabled check of its own; trackUser applies it. With the bridge off,
     * identify(userId) sets the Segment user id before trackUser identifies again with traits that
     * hold only userId.
     */
    public static void identifyUser(String userId) {
        if (context == null) {
            return;
        }
        if (!AnalyticsBridge.isEnabled()) {
            com.segment.analytics.Analytics.with(context).identify(userId);
        }
        // The empty Traits still receives userId inside trackUser, so traits always include it.
        trackUser(userId, new Traits());
    }

    /**
     * Reached from trackUser, setChannelId and the trait aliases. It needs a non-null context but
     * does not consult isDisabled.
     */
    public static void updateTraits(Traits attributes) {
        if (context == null) {
            return;
        }
        // With the bridge off, Segment receives the traits here, before the bridge attempt below.
        if (!AnalyticsBridge.isEnabled()) {
            com.segment.analytics.Analytics.with(context).identify(attributes);
        }
        // Tried whether or not the bridge is enabled, since updateTraitsFor does not read the
        // flag. Any exception from the lookup or from the handler's updateTraits sends the traits
        // to Segment identify instead.
        try {
            AnalyticsBridge.updateTraitsFor(context, attributes);
        } catch (Exception e) {
            // Runs only after a bridge failure; with the bridge off, Segment is then given the
            // same traits that the identify call above already passed.
            com.segment.analytics.Analytics.with(context).identify(attributes);
        }
    }

    /**
     * Screens reach Segment only while the bridge is off. With it enabled, the call returns
     * without forwarding to the bridge or falling back.
     */
    public static void trackScreen(String screenName) {
        if (context == null || isDisabled() || AnalyticsBridge.isEnabled()) {
            return;
        }
        // Sends the name with no category and no properties.
        com.segment.analytics.Analytics.with(context).screen(screenName);
    }

    public static void trackAction(String actionName) {
        if (context == null || isDisabled() || AnalyticsBridge.isEnabled()) {
            return;
        }
        // Sent as a Segment screen with a null category and the action as the screen name, so
        // actions and screens share one call type.
        com.segment.analytics.Analytics.with(context).screen(null, actionName);
    }


    /**
     * data must be non-null, because network_strength is written into it directly, without the
     * empty-Properties substitution trackLocally makes. Like trackScreen, it returns early while
     * the bridge is enabled.
     */
    public static void trackEventWithData(String eventName, Properties data) {
        if (context == null || isDisabled() || AnalyticsBridge.isEnabled()) {
            return;
        }
        data.putValue("network_strength", NetworkUtils.getNetworkType(context));
        // Goes out as a screen call named eventName that carries data, not as a track event, so it
        // passes through neither the bridge nor logEvent.
        com.segment.analytics.Analytics.with(context).screen(null, eventName, data);
    }

    /** Events with properties, under the names the callers use for trackWithData. */
    public static void trackEvent(String eventName, Properties data) {
        trackWithData(eventName, data);
    }

    /**
     * The two-argument track; a null Properties here reaches trackWithData without the isDisabled
     * check that track(String) adds.
     */
    public static void track(String eventName, Properties data) {
        trackWithData(eventName, data);
    }

    public static void send(String eventName, Properties data) {
        trackWithData(eventName, data);
    }

    public static void trackFeatureEvent(String eventName, Properties data) {
        trackWithData(eventName, data);
    }

    /** Screens and actions with properties go out as trackEventWithData does. */
    public static void trackScreen(String screenName, Properties data) {
        trackEventWithData(screenName, data);
    }

    public static void logScreen(String screenName, Properties data) {
        trackEventWithData(screenName, data);
    }

    public static void trackAction(String actionName, Properties data) {
        trackEventWithData(actionName, data);
    }

    /** User traits, under the names the callers use for updateTraits. */
    public static void track(Traits traits) {
        updateTraits(traits);
    }

    public static void setUserProfile(Traits traits) {
        updateTraits(traits);
    }

    public static void pushProfile(Traits traits) {
        updateTraits(traits);
    }

    public static void trackNumeric(Traits traits) {
        updateTraits(traits);
    }

    /**
     * Goes through identifyUser, so with the bridge off Segment sees both identify calls made
     * there.
     */
    public static void setUserId(String userId) {
        identifyUser(userId);
    }

    /**
     * Sends a new Traits holding only channel_id, e.g. "abc" gives {channel_id=abc}; other traits
     * are not attached to this call.
     */
    public static void setChannelId(String channelId) {
        updateTraits(new Traits().putValue("channel_id", channelId));
    }

    /**
     * Hands the builder to ClickEvents without the context, isDisabled or bridge checks the other
     * methods here apply.
     */
    public static void sendBasicClick(ClickEvents.EventBuilder builder) {
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Builds a fresh Properties on each call, so nothing carries over between calls; isIntercepted
     * becomes a string, e.g. 1 gives "1". The event then follows trackWithData and gains
     * network_strength only if it goes through trackLocally.
     */
    public static void trackNotificationView(int isIntercepted, String campaignId, String desc) {
        Properties event = new Properties();
        event.putValue("is_intercepted", "" + isIntercepted);
        event.putValue("campaign_id", campaignId);
        event.putValue("desc", desc);
        // When the bridge is enabled, its handler gets these three string fields without
        // network_strength.
        trackWithData("notification_view", event);

    }

    /**
     * The IntRange annotation lets lint flag click types outside 2 to 6. At run time any int
     * passes and is sent as its decimal string, e.g. 4 gives "4".
     */
    public static void trackNotificationClick(@android.support.annotation.IntRange(from = 2L, to = 6L) int
                                                      clickType, String campaignId, String desc) {
        Properties event = new Properties();
        event.putValue("click_type", "" + clickType);
        event.putValue("campaign_id", campaignId);
        event.putValue("desc", desc);
        trackWithData("notification_click", event);

    }

    /**
     * Same keys as the view and click events but without the numeric field, sent as
     * notification_swipe.
     */
    public static void trackNotificationSwipe(String campaignId, String desc) {
        Properties event = new Properties();
        event.putValue("campaign_id", campaignId);
        event.putValue("desc", desc);
        trackWithData("notification_swipe", event);
    }

    /**
     * Returns the constant false, so every isDisabled check in this class lets the call through,
     * and context and the bridge flag remain the only gates.
     */
    private static boolean isDisabled() {
        return false;
    }

    /**
     * Values are strings: ONE is "1", equal to CommonValues.ONE, and a property holding it is sent
     * as text rather than a number.
     */
    public static class ModeEvents {
        public interface ModeValues {
            String ONE = "1";
            String TWO = "2";
            String PAYMENT_IN_PROGRESS_MODE = "payment_in_progress_mode";
            String BOOKING_IN_PROGRESS_MODE = "booking_in_progress_mode";
            String NORMAL_MODE = "normal_mode";
        }
    }

    /**
     * Interface fields are implicitly public static final, so these names are compile-time
     * constants that callers inline and can use as switch labels.
     */
    public interface TravellerProfileEvents {
        String CENTRAL_ADD_TRAVELLER_PROFILE = "central_add_traveller_profile";
        String CENTRAL_EDIT_TRAVELLER_PROFILE = "central_edit_traveller_profile";
        String CENTRAL_DELETE_TRAVELLER_PROFILE = "central_delete_traveller_profile";
    }

    public static class FlightEvents {
        // filter ids mapped to their event names
        public static final Map<String, String> FILTER_EVENTS = new HashMap<>();

        static {
            // Keys are filter ids as strings, so lookups must use "2", not the number 2, and an id
            // with no entry makes get return null. The values repeat the matching FlightKeys
            // strings as literals. FilterEvents.FILTER_MAP is this same map object, so changes
            // here show there too.
            FILTER_EVENTS.put("2", "filter_stop_selected");
            FILTER_EVENTS.put("3", "departure_filter_depart");
            FILTER_EVENTS.put("4", "departure_filter_return");
            FILTER_EVENTS.put("6", "more_filters");
            FILTER_EVENTS.put("7", "filter_airline_selected");
        }

        public interface FlightSources {
            String CONFIG = "config";
            String UPCOMING_BOOKING_LANDING_CARD = "upcoming_booking_landing_card";
            String FETCH_BANNERS_REQUEST_DATA = "fetch_banners_request_data";
            String DFP_BANNER_REQUEST = "dfp_banner_request";
            String FLIGHT_DETAILS = "flight_details";
            String ADD_TRAVELLER = "add_traveller";
            String EDIT_TRAVELLER = "edit_traveller";
            String ETICKET = "eticket";
            String CANCELLATION = "cancellation";
            String UPCOMING_BOOKINGS = "upcoming_bookings";
            String CANCELLED_BOOKINGS = "cancelled_bookings";
            String COMPLETED_BOOKINGS = "completed_bookings";
            String SUGGESTED_CITIES = "suggested_cities";
            String POPULAR_CITIES = "popular_cities";
            String NEARBY_AIRPORT = "nearby_airport";
            String SORT = "sort";
            String LISTING = "listing";
            String INIT_BOOKING = "init_booking";
            String FILTER = "filter";
            String ALL_TRAVELLERS = "all_travellers";
            String WEB_CHECKIN = "web_checkin";
        }

        /**
         * YES and NO hold the same strings as CommonValues.YES_VALUE and NO_VALUE and
         * DfpValues.YES and NO, so any of them produces the same property value.
         */
        public interface FlightValues {
            String DEFAULT = "default";
            String MANUAL = "manual";
            String MODIFY = "modify";
            String ADD_ADULT = "add_adult";
            String ADD_CHILD = "add_child";
            String ADD_INFANT = "add_infant";
            String EDIT_ADULT = "edit_adult";
            String EDIT_CHILD = "edit_child";
            String EDIT_INFANT = "edit_infant";
            String TAB_BAGGAGE_INFO = "tab_baggage_info";
            String CHECKOUT = "checkout";
            String MY_TRANSACTIONS = "my_transactions";
            String YES = "yes";
            String NO = "no";
        }

        /**
         * Keys such as DEPARTURE_DATE, ADULTS_COUNT and BOOKING_CLASS share their strings with
         * FlightBookingKeys, so the two sets give identical property names.
         */
        public interface FlightKeys {
            String DEPART_STOPS = "depart_stops";
            String RETURN_STOPS = "return_stops";
            String SEARCH_TYPE = "search_type";
            String COMPATIBLE = "compatible";
            String DEPART_FLIGHTS_AFTER = "depart_flights_after";
            String DEPART_FLIGHTS_EARLIER = "depart_flights_earlier";
            String RETURN_FLIGHTS_AFTER = "return_flights_after";
            String RETURN_FLIGHTS_EARLIER = "return_flights_earlier";
            String FILTER_STOP_SELECTED = "filter_stop_selected";
            String DEPARTURE_FILTER_DEPART = "departure_filter_depart";
            String DEPARTURE_FILTER_RETURN = "departure_filter_return";
            String FILTER_AIRLINE_SELECTED = "filter_airline_selected";
            String MORE_FILTERS = "more_filters";
            String IS_INTERNATIONAL = "is_international";
            String SOURCE = "source";
            String TRAVELLER_COUNT = "traveller_count";
            String BASE_FARE = "base_fare";
            String TAXES = "taxes";
            String CABIN_TYPE = "cabin_type";
            String CONVENIENCE_FEE = "convenience_fee";
            String TRIP_TYPE = "trip_type";
            String DEPART_FLIGHTS = "depart_flights";
            String RETURN_FLIGHTS = "return_flights";
            String CHEAPEST_DEPART_PRICE = "cheapest_depart_price";
            String CHEAPEST_RETURN_PRICE = "cheapest_return_price";
            String SELECTION_METHOD = "selection_method";
            String FLIGHT_PRICE = "flight_price";
            String DEPART_TIME = "depart_time";
            String ARRIVAL_TIME = "arrival_time";
            String DURATION = "duration";
            String NUMBER_STOPS = "number_stops";
            String AIRLINE_NAME = "airline_name";
            String POSITION = "position";
            String SORT_APPLIED = "sort_applied";
            String TOTAL_PRICE_SHOWN = "total_price_shown";
            String DEPARTURE_AIRPORT = "departure_airport";
            String ARRIVAL_AIRPORT = "arrival_airport";
            String DEPARTURE_DATE = "departure_date";
            String RETURN_DATE = "return_date";
            String ADULTS_COUNT = "adults_count";
            String CHILDREN_COUNT = "children_count";
            String INFANTS_COUNT = "infants_count";
            String PASSENGER_COUNT = "passenger_count";
            String BOOKING_CLASS = "booking_class";
            String DEPART_AIRLINE_NAME = "depart_airline_name";
            String RETURN_AIRLINE_NAME = "return_airline_name";
        }

        public interface FlightEventNames {
            String FLIGHTS_LISTING_PAGE_SHOWN = "flights_listing_page_shown";
            String FLIGHTS_DEPART_FLIGHT_SELECTED = "flights_depart_flight_selected";
            String FLIGHTS_RETURN_FLIGHT_SELECTED = "flights_return_flight_selected";
            String FLIGHTS_LISTING_PROCEED_CLICKED = "flights_listing_proceed_clicked";
            String FLIGHTS_FILTER_APPLIED = "flights_filter_applied";
        }
    }

    // Common Values

    public class CommonValues {
        /**
         * CommonValues is a non-static inner class. Java lets it declare these static fields
         * because each is a compile-time constant, and reading them needs no AnalyticsTracker
         * instance.
         */
        public static final String YES_VALUE = "yes";
        public static final String NO_VALUE = "no";
        /**
         * ZERO and ONE are the strings "0" and "1"; ONE equals ModeValues.ONE.
         */
        public static final String ZERO = "0";
        public static final String ONE = "1";
        public static final String EMPTY = "";
    }


    /**
     * Screen names are case-sensitive and sent as written, so Screen_MobileRecharge and
     * screen_mobilerecharge would count as different events.
     */
    public static class RechargeEvents {

        public static final String SCREEN_MOBILE_RECHARGE = "Screen_MobileRecharge";
        public static final String SCREEN_QUICK_RECHARGE = "Screen_QuickRecharge";
        public static final String SCREEN_DTH_RECHARGE = "Screen_DTHRecharge";
        public static final String SCREEN_DATACARD_RECHARGE = "Screen_DatacardRecharge";
        public static final String SCREEN_RECHARGE_SUCCESS = "Screen_RechargeSuccess";
        public static final String SCREEN_RECHARGE_FAILURE = "Screen_RechargeFailure";
    }

    /**
     * Like CommonValues, a non-static inner class whose constants are read without an
     * AnalyticsTracker instance.
     */
    public class OrderReviewEvents {
        public static final String SCREEN_ORDER_REVIEW = "Screen_OrderReview";
        public static final String ORDER_REVIEW_PROCEED_CLICK = "OrderReview_Proceed_Click";
    }

    public static class PaymentEvents {
        /**
         * Payment screen names are lower-case snake case, except PAYMENT_MODE and
         * SCREEN_PAYMENT_COUPON_INVALID, which keep their capitals.
         */
        public static final String SCREEN_PAYMENT_LANDING = "screen_payment_landing";
        public static final String SCREEN_CREDIT_DEBIT_CARD_DETAILS = "screen_credit_debit_card_details";
        public static final String SCREEN_NETBANKING = "screen_netbanking";
        public static final String SCREEN_SAVED_CARD_CVV_POPUP = "screen_saved_card_cvv_popup";
        public static final String SCREEN_PAYMENT_FAILURE = "screen_payment_failure";
        public static final String PAYMENT_FAILURE_SCREEN_CLOSE_CLICKED = "payment_payment_failure_screen_close_clicked";
        /**
         * Contains a space and a capital letter, and is sent exactly as written.
         */
        public static final String PAYMENT_MODE = "Payment mode";
        public static final String SCREEN_PAYMENT_COUPON_INVALID = "Screen_payment_coupon_invalid";
    }

    /**
     * Bg Service events
     */
    public static class BgServiceEvents {
        public static final String BGSERVICE_LOW_MEMORY = "bgservice_low_memory";
    }

    /**
     * Social - subscription dialog
     */
    public static class SocialEvents
    {
        public static final String SOCIAL_SUBSCRIPTION_DIALOG_SHOWN = "Social_SubscriptionDialog_Shown";
        public static final String SOCIAL_SUBSCRIPTION_DIALOG_SUBSCRIBED = "Social_SubscriptionDialog_Subscribed";
    }


    /**
     * Sub events of Main Screen : MainScreens.SCREEN_HOME
     */
    public static class HomeEvents {

        public static final String HOME_TRAIN_SHARE_CLICK = "Home_Train_ShareClick";
        public static final String HOME_TRAIN_BOOK_A_CAB_CLICK = "Home_Train_BookACabClick";
        public static final String HOME_TRAIN_BOOK_TATKAL_CLICK = "Home_Train_BookTatkalClick";
        public static final String HOME_FLIGHT_BOOK_A_CAB_CLICK = "Home_Flight_BookACabClick";
        public static final String HOME_FLIGHT_BOOK_ANOTHER_TICKET_CLICK = "Home_Flight_BookAnotherTicketClick";
        public static final String MOVIES_REMINDER_TRAILER_PLAY = "MoviesReminderTrailerPlay";
        public static final String HOME_MOVIES_UPDATE_PREFERENCES = "Home_Movies_UpdatePreferences";
        public static final String HOME_NEWS_UPDATE_PREFERENCES = "Home_News_UpdatePreferences";
        public static final String HOME_MOVIES_REMINDER_PRIMARY_CTA = "Home_MoviesReminder_PrimaryCTA";
        public static final String HOME_DRAG_TO_REFRESH = "Home_DragToRefresh";
        public static final String INSTALL_SEGMENT = "Install_Segment";
        public static final String HOME_SPORTS_CTA_CLICK = "Home_SportsCtaClick";
        public static final String HOME_SPORTS_CARD_CLICK = "Home_SportsCardClick";
        public static final String HOME_GENERICCARD_CTA_CLICK = "Home_Genericcard_CTAClick";
        public static final String HOME_GENERICCARD_CARD_CLICK = "Home_Genericcard_CardClick";
        public static final String BLINK_DOT_CLICK = "BlinkDot_Click";
    }

    public static class ActionBarEvents {
        public static final String ACTION_BAR = "Action Bar";
    }

    public static class CabScreenEvents {

        public static final String SCREEN_CABS_LANDING_PAGE = "Screen_Cabs_LandingPage";
        public static final String SCREEN_CABS_BOOKING_SCREEN = "Screen_CabsBookingScreen";
        public static final String SCREEN_CABS_ADD_ACCOUNTS = "Screen_CabsAddAccounts";
        public static final String SCREEN_CABS_BOOKED = "Screen_CabsBooked";
        public static final String SCREEN_CABS_ORDER_SUMMARY = "Screen_CabsOrderSummary";
        public static final String SCREEN_CABS_CANCEL_CONFIRMATION = "Screen_CabsCancelConfirmation";
        public static final String SCREEN_CABS_DISCONNECT_ACCOUNT = "Screen_CabsDisconnectAccount";
        public static final String SCREEN_CABS_CONTINUE_IN_CAB_APP = "Screen_CabsContinueInCabApp";
        public static final String SCREEN_CABS_FINDING_CABS = "Screen_CabsFindingCabs";
        public static final String SCREEN_COUPON_CODES = "Screen_CouponCodes";
    }


    public static class ShareEvents {
        public static final String SHARE_FEEDBACK_SUBMIT = "ShareFeedback_Submit";
    }

    public static class DealEvents {
        public static final String SCREEN_DEAL_DETAIL = "Screen_DealDetail";
        public static final String SCREEN_DEAL_CATEGORY_PREFERENCES = "Screen_DealCategoryPreferences";
        public static final String SCREEN_EDIT_DEAL_PREFERENCES = "Screen_EditDealPreferences";
    }

    public static class CabEvents {

        public static final String CABS_CAB_SHOWN = "Cabs_CabShown";
        public static final String CABS_CAB_UNAVAILABLE_SHOWN = "Cabs_CabUnavailableShown";
        public static final String CABS_CAB_CLICKED = "Cabs_CabClicked";
        public static final String CABS_BOOK_NOW_CLICKED = "Cabs_BookNowClicked";
        public static final String CABS_CAB_BOOKED = "Cabs_CabBooked";

        public static final String HOME = "home";
        public static final String WORK = "work";
    }

    public static class ClickTypes {
        public static final String CLICK = "click";
        public static final String VIEW = "view";
        public static final String PUSH = "push";
        public static final String DONE = "done";
        public static final String ADD = "add";
        public static final String EDIT = "edit";
        public static final String CALL_TO_OTA = "call_to_ota";
        public static final String WRITE_TO_US = "write_to_us";
        public static final String DELETE = "delete";
    }

    /**
     * Member interfaces of an interface are implicitly public and static, so FlightBookingKeys is
     * reachable from outside the package without the public modifier.
     */
    public interface FlightBookingEvents {
        interface FlightBookingKeys {
            String NAME = "name";
            String MEAL = "meal";
            String SEAT = "seat";
            String ACTUAL_ARRIVAL = "actual_arrival";
            String ACTUAL_DEPARTURE = "actual_departure";
            String AIRLINE_CODE = "airline_code";
            String AIRLINE_NAME = "airline_name";
            String AIRLINE_PHONE = "airline_phone";
            String ARRIVAL_TERMINAL = "arrival_terminal";
            String ARRIVE_AIRPORT_CODE = "arrive_airport_code";
            String ARRIVE_TIME_ZONE = "arrive_time_zone";
            String CHECKIN_URL = "checkin_url";
            String DEPART_AIRPORT = "depart_airport";
            String DEPART_AIRPORT_CODE = "depart_airport_code";
            String DEPART_TIME_ZONE = "depart_time_zone";
            String DEPARTURE_TERMINAL = "departure_terminal";
            String DESTINATION = "destination";
            String ESTIMATED_ARRIVAL = "estimated_arrival";
            String ESTIMATED_DEPARTURE = "estimated_departure";
            String FLIGHT_NUMBER = "flight_number";
            String FLIGHT_STATUS_CODE = "flight_status_code";
            String IS_DELAY_INFO_AVAILABLE = "is_delay_info_available";
            String ORIGIN = "origin";
            String SCHEDULED_ARRIVAL = "scheduled_arrival";
            String SCHEDULED_DEPARTURE = "scheduled_departure";
            String DELAY = "delay";
            String ARRIVAL_AIRPORT = "arrival_airport";
            String STOPS = "stops";
            String ARRIVE_DELAY = "arrive_delay";
            String ARRIVAL_TIME = "arrival_time";
            String ARRIVE_TIME_WITHOUT_OFFSET = "arrive_time_without_offset";
            String DEPART_DELAY = "depart_delay";
            String DEPART_TIME = "depart_time";
            String DURATION_PRETTY = "duration_pretty";
            String FLIGHT_STATUS = "flight_status";
            String UPDATED_ARRIVE = "updated_arrive";
            String UPDATED_DEPART = "updated_depart";
            String PNR = "pnr";
            String BOOKING_ID = "booking_id";
            String BACK = "back";
            String AIRLINE = "airline";
            String NOT_AVAILABLE = "NA";
            String DEPARTURE_DATE = "departure_date";
            String RETURN_DATE = "return_date";
            String ADULTS_COUNT = "adults_count";
            String CHILDREN_COUNT = "children_count";
            String INFANTS_COUNT = "infants_count";
            String BOOKING_CLASS = "booking_class";
            String BASE_FARE = "base_fare";
            String TAXES = "taxes";
            String FEE = "fee";
            String DISCOUNT = "discount";
            String FARE = "fare";
            String CASHBACK = "cashback";
            String EFFECTIVE_FARE = "effective_fare";
            String TOTAL_FARE = "total_fare";
            String PROVIDER_FARE_KEY = "provider_fare_key";
            String REFUND_TYPE = "refund_type";
            String ITENARY_STATUS = "itenary_status";
            String FIRST_NAME = "first_name";
            String LAST_NAME = "last_name";
            String EMAIL_ID = "email_id";
            String PROVIDER_ID = "provider_id";
            String PROVIDER_NAME = "provider_name";
            String PROVIDER_EMAIL_ID = "provider_email_id";
            String PROVIDER_PHONE = "provider_phone";
            String ID = "id";
        }

        interface FlightBookingValues {}
    }

    /**
     * SIM_TYPE_UNKNOWN and DATA_PACK_UNKNOWN hold the same string "unknown", so a value alone does
     * not show which field it came from.
     */
    public static class UssdEvents {
        public static final String PARSE_STATUS = "parse_status";
        public static final String EVENT_NAME = "eventnm";
        public static final String SIM_TYPE = "sim_type";
        public static final String PREPAID = "prepaid";
        public static final String POSTPAID = "postpaid";
        public static final String SIM_TYPE_UNKNOWN = "unknown";
        public static final String DATA_PACK_TYPE = "data_pack_type";
        public static final String DATA_PACK_2G = "2G";
        public static final String DATA_PACK_3G_4G = "3G/4G";
        public static final String DATA_PACK_UNKNOWN = "unknown";
        public static final String CIRCLE = "circle";
        public static final String TALKTIME_BALANCE_USSD = "talktime_balance_ussd";
        public static final String DATA_BALANCE_USSD = "data_balance_ussd";
        public static final String TODAY_USAGE_HIGH = "today_usage_high";
        public static final String DATA_BALANCE_LESS_THAN_50MB = "data_balance_less_than_50mb";
        public static final String DATA_BALANCE_0MB = "data_balance_0mb";
        public static final String LOTS_OF_DATA_LEFT = "lots_of_data_left";
    }

    public static class BillEvents {
        public static final String BILL_NAME = "bill_name";
        public static final String BILL_AMOUNT = "bill_amount";
        public static final String HC_CASH_BALANCE = "hc_cash_balance";
        /**
         * Equals DfpAdKeys.ORDER_ID, while EventKeys.ORDER_ID_FIELD uses "orderId", so the two
         * spellings are distinct keys.
         */
        public static final String ORDER_ID = "order_id";
        public static final String DESC_1 = "desc_1";
        public static final String DESC_2 = "desc_2";
        public static final String DESC_3 = "desc_3";


    }

    public static class DataCardEvents {
        //datacard
        public static final String SCREEN_MOBILE_USSD_SETTINGS = "screen_mobile_ussd_settings";
        public static final String SCREEN_UPDATE_NOTIFICATION_PREFERENCES = "screen_update_notification_preferences";
        public static final String DATACARD_SHOWN_SUPPORTED_USER = "datacard_shown_supported_user";
        public static final String DATACARD_SHOWN_UNSUPPORTED_USER = "datacard_shown_unsupported_user";
        public static final String DATACARD_UNLOCKED_PREPAID_POSTPAID_OPTIONS_SHOWN = "datacard_unlocked_prepaid_postpaid_options_shown";
        public static final String DATACARD_UNLOCKED_2G3G4G_OPTIONS_SHOWN = "datacard_unlocked_2g3g4g_options_shown";
        public static final String DATACARD_UNLOCKED_SAMPLEDATA_SHOWN = "datacard_unlocked_sampledata_shown";
        public static final String DATACARD_ACCESSIBILITY_TUTORIAL_SCREEN_SHOWN = "datacard_accessibility_tutorial_screen_shown";

        //datausage
        public static final String DATAUSAGE_NOTIFICATION_CLICKED = "Datausage_Notification_Clicked";
    }

    public static class AppEvents {
        public static final String APPS_INSTALLED = "apps_installed";
    }

    /**
     * Onboarding
     */
    public static class OnboardingEvents {
        public static final String ONBOARDING_USER_SIGN_IN = "Onboarding_User_SignIn";
        public static final String ONBOARDING_USER_SIGN_UP = "Onboarding_User_SignUp";
    }

    /**
     * Profile
     */
    public static class ProfileEvents {
        public static final String MY_PROFILE = "My_Profile";
        public static final String MY_TRANSACTIONS = "My_Transactions";
        public static final String SAVED_ADDRESSES = "Saved_Addresses";
        public static final String CONNECTED_ACCOUNTS = "Connected_Accounts";
        public static final String GARMEFEN_CASH_DETAILS = "Garmefen_Cash_Details";

        public static final String FRAUD = "fraud";
    }

    /**
     * Main Screens
     */
    public static class MainScreens {
        /**
         * Mixes capitalised Screen_ names with lower-case ones such as screen_onboarding_age; each
         * string is sent as written, so comparisons must match case exactly.
         */
        public static final String SCREEN_SPLASH = "Screen_Splash";
        public static final String SCREEN_ORDER_WIZARD = "Screen_OrderWizard";
        public static final String SCREEN_ONBOARDING_WELCOME = "Screen_Onboarding_Welcome";
        public static final String SCREEN_ONBOARDING_MOBILE_NUMBER = "Screen_Onboarding_MobileNumber";
        public static final String SCREEN_ONBOARDING_NUMBER_VERIFY_AUTO = "Screen_Onboarding_NumberVerify_Auto";
        public static final String SCREEN_ONBOARDING_NUMBER_VERIFY_AUTO_FAILURE = "Screen_Onboarding_NumberVerify_Auto_Failure";
        public static final String SCREEN_ONBOARDING_NAME_ADDR = "Screen_Onboarding_Name_Addr";
        public static final String SCREEN_WELCOME_BACK_DIALOG = "Screen_WelcomeScreenBackDialog";
        public static final String SCREEN_ENTER_PHONE_DIALOG = "Screen_EnterPhoneScreenDialog";
        public static final String SCREEN_PHONE_VERIFICATION_DIALOG = "Screen_PhoneVerificationScreenDialog";
        public static final String SCREEN_HOME = "Screen_Home";
        /**
         * Holds the same string as SCREEN_HOME, so events sent under either constant cannot be
         * told apart once sent.
         */
        public static final String SCREEN_HOME_MAIN = "Screen_Home";
        public static final String SCREEN_EXPLORE = "Screen_Explore";
        public static final String SCREEN_CHAT = "Screen_Chat";
        public static final String SCREEN_ONBOARDING_AGE = "screen_onboarding_age";
        public static final String SCREEN_ONBOARDING_GENDER = "screen_onboarding_gender";
        public static final String ONBOARDING_LANGUAGE = "onboarding_language";
        public static final String SCREEN_FEEDBACK = "Screen_FeedBack";
        public static final String SCREEN_MOVIE_CAROUSEL = "Screen_MovieCarousel";
        public static final String SCREEN_PLAY_STORE_DIALOGUE = "Screen_PlayStoreDialogue";
        public static final String SCREEN_MY_PROFILE = "Screen_My_Profile";
        public static final String SCREEN_REFERAL = "Screen_ReferalScreen";
        public static final String SCREEN_NEWS = "Screen_News";
        public static final String SCREEN_MEDIA = "Screen_Media";
        public static final String SCREEN_WEB_VIEW = "Screen_WebView";
        public static final String SCREEN_DEALS = "Screen_Deals";
        public static final String SCREEN_BILLS_ORDER_REVIEW = "Screen_Bills_OrderReview";

        public static final String SCREEN_BILLS_PENDING_SCREEN_1 = "Screen_Bills_PendingScreen_1";
        public static final String SCREEN_BILLS_PENDING_SCREEN_2 = "Screen_Bills_PendingScreen_2";
        public static final String SCREEN_BILLS_BILL_PAYMENT_FAILED = "Screen_Bills_BillPaymentFailed";
        public static final String SCREEN_BILLS_BILL_PAYMENT_SUCCESS = "Screen_Bills_BillPaymentSuccess";

        public static final String SCREEN_SUSPICIOUS_ACTIVITY = "screen_suspicious_activity";
        public static final String SCREEN_PAYBILL_LANDING = "screen_paybill_landing";
        public static final String SCREEN_FTUECARD1_SHOWN = "screen_ftuecard1_shown";
        public static final String SCREEN_SELECT_ABILLER = "screen_selectabiller";
        public static final String SCREEN_ADD_BILL_DETAILS = "screen_addbilldetails";
        public static final String SCREEN_BILL_DETAILS = "screen_billdetails";

        public static final String WALLET_CENTER = "wallet_center";

    }

    public static class DfpEvents {

        public interface DfpEventNames {
            // request related
            String ADSERVER_REQUEST_SENT = "adserver_request_sent";
            String ADSERVER_RESPONSE_RECEIVED = "adserver_response_received";
            String DFP_REQUEST_SENT = "dfp_request_sent";
            String DFP_RESPONSE_RECEIVED = "dfp_response_received";
            String DFP_CONSOLIDATED_RESPONSE = "dfp_consolidated_response";

            // user interaction related
            String DFP_AD_ADDED = "dfp_ad_added";
            String DFP_AD_SHOWN = "dfp_ad_shown";
            String DFP_AD_CLICKED = "dfp_ad_clicked";

            // scheduler related
            String DFP_CACHED = "dfp_cached";
            String MASTER_SCHEDULER_RUNS = "master_scheduler_runs";
            String PERIODIC_DAY_SCHEDULER_RUNS = "periodic_day_scheduler_runs";
            String DFP_SCHEDULER_RUNS = "dfp_scheduler_runs";
            String DFP_SCHEDULER_RESCHEDULED = "dfp_scheduler_rescheduled";
        }

        public interface DfpAdKeys {
            String CREATIVE_ID = "creative_id";
            String ORDER_ID = "order_id";
            String LINE_ITEM_ID = "line_item_id";
            /**
             * SOURCE equals EventKeys.SOURCE and FlightKeys.SOURCE, and TYPE equals
             * EventKeys.TYPE.
             */
            String SOURCE = "source";
            String TYPE = "type";
        }


        public interface DfpValues {
            String CACHE = "cache";
            String DFP = "dfp";
            String SCHEDULER = "scheduler";
            /**
             * MANUAL, YES and NO repeat strings from FlightValues.
             */
            String MANUAL = "manual";
            String YES = "yes";
            String NO = "no";
        }
    }

    public static class ProviderValues {
        /**
         * Non-static inner class; its two constants need no ProviderValues instance, and DATA_CARD
         * contains a space.
         */
        public class ProviderCategories {
            public static final String CRICKET = "cricket";
            public static final String DATA_CARD = "data card";
        }
    }

    /**
     * Analytics Screen Category
     */
    public static class ScreenCategories {
        /**
         * HOME_CATEGORY holds "Home", while CabEvents.HOME holds lower-case "home"; the two are
         * distinct strings.
         */
        public static final String ONBOARDING = "OnBoarding";
        public static final String HOME_CATEGORY = "Home";
        public static final String HOME_MOVIE = "Home_Movie";
        public static final String DEALS = "Deals";
        public static final String CABS = "Cabs";
        public static final String AUTO = "Auto";

        public static final String RECHARGE = "Recharge";

        public static final String LAUNDRY = "Laundry";

        public static final String CHAT = "Chat";

        public static final String ORDER_REVIEW = "Order Review";

        public static final String PAYMENT = "Payment";

        public static final String FEEDBACK = "feedback";
        public static final String APP = "App";

        public static final String MALE = "Male";
        public static final String FEMALE = "Female";

        public static final String BLINK_DOT = "BlinkDot";

        public static final String DATACARD = "DataCard";

        public static final String HOME_SERVICES = "HomeServices";

        public static final String SUBSCRIPTION = "Subscription";

        public static final String BOOKING = "booking";
        public static final String HELP = "help";

        // FlightsCard
        public static final String FLIGHT_CARD = "flight_card";
        public static final String VIEW_MORE = "view_more";
        public static final String FLIGHTS_WEB_CHECKIN = "flights_web_checkin";
    }

    /**
     * Keys for event properties
     */
    public static class EventKeys {
        public static final String SAM_TEXT = "SamText";
        public static final String OFFER_LOADED = "Offer_loaded";
        public static final String AMOUNT = "Amount";
        public static final String MOBILE_NUMBER_PRELOADED = "MobileNumberPreloaded";
        public static final String CAMPAIGN = "campaign";
        public static final String MEDIA_SOURCE = "media_source";
        public static final String ADVERTIZING_ID = "advertizing_id";
        public static final String AD_GROUP = "ad_group";
        public static final String SITE_ID = "site_id";
        public static final String REFERRAL_URL = "referral_url";
        public static final String MOBILE = "Mobile";
        public static final String MESSAGE = "Message";
        public static final String SUBTYPE = "Subtype";
        public static final String PIC = "pic";
        /**
         * NAME_PRELOADED, ARTICLE_ID and CAMPAIGN_NAME are static but not final, so they are not
         * compile-time constants. They cannot be switch labels or annotation values, any code can
         * reassign them, and readers always see the current value.
         */
        public static String NAME_PRELOADED = "NamePreloaded";
        public static final String COUPON_CODE = "coupon_code";
        public static final String DEALS_SELECTED = "deals_selected";
        public static final String ORDER_TYPE = "order_type";
        public static String ARTICLE_ID = "article_id";
        /**
         * Same string as the campaign_id literal the notification methods above write.
         */
        public static final String CAMPAIGN_ID = "campaign_id";
        public static String CAMPAIGN_NAME = "campaign_name";
        public static final String DEEP_LINK = "deep_link";
        public static final String COMPLETED_ORDER = "Completed_Order";
        public static final String CONTENT = "content";
        /**
         * UBER_NAME and UBER_PROVIDER hold identical strings, as do OLA_NAME and OLA_PROVIDER.
         */
        public static final String UBER_NAME = "uber";
        public static final String OLA_NAME = "ola";
        public static final String TIME = "time";
        public static final String IS_NEW_USER = "is_new_user";
        public static final String PAYTM = "paytm";
        public static final String UBER_PROVIDER = "uber";
        public static final String OLA_PROVIDER = "ola";
        public static final String SUCCESS = "Success";
        public static final String FAILURE = "Failure";
        public static final String TAB = "Tab";
        public static final String SEATS = "Seats";
        public static final String SURGE_VALUE = "Surge value";
        public static final String ESTD_TIME = "Estd time";
        public static final String ESTD_MIN_FARE = "Estd min fare";
        public static final String DROP_LOCATION = "Drop location";
        public static final String PICKUP_LAT = "Pickup lat";
        public static final String PICKUP_LON = "Pickup lon";
        public static final String DROP_LAT = "Drop lat";
        public static final String DROP_LON = "Drop lon";
        public static final String PROFILE = "Profile";
        public static final String WHERE = "Where";
        public static final String IN_APP = "In-app";
        public static final String WHATSAPP = "whatsapp";
        public static final String FACEBOOK = "facebook";
        public static final String NATIVE = "native";
        public static final String DOWNLOAD = "download";

        public static final String CARD_TOP = "card_top";
        public static final String LEFT_PANE = "left_pane";
        public static final String RIGHT_PANE = "right_pane";
        public static final String SAMPLING_FACTOR = "sampling_factor";
        /**
         * The same string is written as a literal in trackLocally and trackEventWithData, so
         * changing this constant alone leaves the key those methods add unchanged.
         */
        public static final String NETWORK_STRENGTH = "network_strength";

        public static final String ACTION = "Action";
        public static final String CATEGORY = "category";
        public static final String SCREEN = "Screen";
        public static final String SCREEN_ID = "screen_id";

        public static final String FEATURE_CATEGORY = "feature_category";
        public static final String TITLE = "title";
        public static final String TYPE = "type";
        public static final String CARD = "card";
        public static final String COUNT = "count";

        public static final String SAVED_ADDRESS_COUNT = "Saved_Address_Count";
        public static final String HAS_BANNER = "hasBanner";
        public static final String SOURCE = "source";
        //Payments
        public static final String TOTAL_ORDER_VALUE = "Total Order value";
        /**
         * These payment keys are sentence-like strings with spaces and are used exactly as
         * written.
         */
        public static final String REDEEM_GARMEFEN_CASH_CHECKBOX_CHECKED = "Redeem Garmefen Cash Checkbox checked";
        public static final String AVAILABLE_GARMEFEN_CASH_BALANCE = "Available Garmefen cash balance";
        public static final String GARMEFEN_CASH_REDEEMED = "Garmefen cash redeemed";
        public static final String TOTAL_PAYABLE_AMOUNT = "Total payable amount";
        public static final String HAS_OFFER = "Has offer";
        public static final String CASHBACK_ON_COMPLETION = "Cashback user will get on order completion";

        public static final String ORDER_ID_FIELD = "orderId";
        public static final String TOTAL_REVENUE = "total revenue";
        /**
         * Equals FlightBookingKeys.DISCOUNT.
         */
        public static final String DISCOUNT_FIELD = "discount";
        public static final String OFFER_BANNER = "Offer banner";
        public static final String OFFER = "Offer";
    }

    /** The click event builder with the default parameters. */
    public static class EventBuilder extends ClickEvents.EventBuilder {
        /**
         * Passes the context straight to ClickEvents.EventBuilder; as a subclass, an instance can
         * be handed to sendBasicClick.
         */
        public EventBuilder(Context context) {
            super(context);
        }
    }

    /** Flight filter ids and their analytics names. */
    public static class FilterEvents {
        /**
         * Refers to FlightEvents.FILTER_EVENTS rather than copying it. final only fixes the
         * reference, so entries can still be added through either name.
         */
        public static final Map<String, String> FILTER_MAP = FlightEvents.FILTER_EVENTS;
    }

    /** Property keys of the onboarding events. */
    public interface Keys {
        String HAS_CONTACT_NAME = "has_contact_name";
    }
}
