/*
 * Collects the string values for the screen property, loosely grouped by product area, as
 * implicitly public static final constants on a source-retained annotation. Callers pass them to
 * setters such as setScreen or setScreenName, which store whatever string they receive without
 * checking it against this list. Most values are lower snake case, but a few contain spaces or
 * capitals and some names share a value.
 */
package com.zalreto.utilities.analytics;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The annotation itself is discarded by the compiler; only the inlined constant strings reach the
 * built code, so edits need dependent code recompiled.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ScreenName {
    /**
     * homeServicesV2 and homeServices, declared last, are different strings.
     */
    String homeServicesV2 = "home_services_v2";

    /**
     * Recharge screens, from entry through review, pending, success and failure, plus the circle,
     * operator and plan pickers.
     */
    String recharge = "recharge";
    String quickRecharge = "quick_recharge";
    String mobileRecharge = "mobile_recharge";
    String prepaidRecharge = "prepaid_recharge";
    String postpaidRecharge = "postpaid_recharge";
    String datacardRecharge = "datacard_recharge";
    String dthRecharge = "dth_recharge";
    /**
     * orderReview has no underscore ("orderreview") while orderReviewRecharge has one; filters
     * must match the exact text.
     */
    String orderReview = "orderreview";
    String orderReviewRecharge = "orderreview_recharge";
    String orderPendingRecharge = "order_pending_recharge";
    String rechargeSuccess = "recharge_success";
    String rechargeFailure = "recharge_failure";
    String selectCircleRecharge = "select_circle_recharge";
    String selectOperatorRecharge = "select_operator_recharge";
    String browsePlanRecharge = "browse_plan_recharge";

    /**
     * These four values keep spaces, and two have a capital B, so they do not equal snake-case
     * forms such as "pre_booking".
     */
    String preBooking = "pre Booking";
    String postBooking = "post Booking";
    String availability = "availability";
    String confirmation = "confirmation";

    /**
     * Also spaced values, unlike the snake-case entries that follow.
     */
    String connectedAccount = "connected account";
    String addAccounts = "add accounts";
    String brightlineCash = "brightline cash";
    String referral = "referral";
    String subscriptionOrderReview = "subscription_order_review";
    String accessibilityTutorial = "accessibility_tutorial";
    String feed = "feed";
    String cabsCashback = "cabs_cashback";
    String offlineScreen = "offline_screen";
    String flakyPopup = "flaky_popup";
    /**
     * Cab flow screens from home through listing, confirmation, driver and order review.
     */
    String cabsListing = "cabs_listing";
    String cabsConfirmation = "cabs_confirmation";
    String cabsBookNow = "cabs_book_now";
    String cabsHomeScreen = "cabs_home_screen";
    String cabsDriverScreen = "cabs_driver_screen";
    String cabsOrderReviewScreen = "cabs_order_review_screen";
    String settings = "settings";
    String billpaymentWebview = "billpayment_webview";
    String billpaymentReview = "billpayment_review";
    String billpaymentLanding = "billpayment_landing";
    String webView = "web_view";
    String landingHamburgerHcdeals = "landing_hamburger_hcdeals";
    String newsDetail = "news_detail";
    /**
     * Food ordering screens, in flow order from landing and search to cart, checkout, address and
     * payment.
     */
    String foodLandingScreen = "food_landing_screen";
    String foodLandingSearchScreen = "food_landing_search_screen";
    String foodLandingFiltersScreen = "food_landing_filters_screen";
    String foodLandingNoResultsScreen = "food_landing_no_results_screen";
    String foodItemListingScreen = "food_item_listing_screen";
    String foodItemListingSearchScreen = "food_item_listing_search_screen";
    String foodCartScreen = "food_cart_screen";
    String foodCheckoutScreen = "food_checkout_screen";
    String foodAddressScreen = "food_address_screen";
    String foodPaymentScreen = "food_payment_screen";
    /**
     * Payment screens, including the saved-card CVV popup and the audit screen.
     */
    String paymentFailure = "payment_failure";
    String paymentNetbanking = "payment_netbanking";
    String paymentLanding = "payment_landing";
    String datacardNotificationSettingsScreen = "datacard_notification_settings_screen";
    String paymentSavedCardCvvPopup = "payment_saved_card_cvv_popup";
    String paymentCreditDebitCardDetails = "payment_credit_debit_card_details";
    String paymentSuccess = "payment_success";
    String paymentCod = "payment_cod";
    String paymentAuditScreen = "payment_audit_screen";
    String orderDetails = "order_details";
    String home = "home";
    
    /**
     * App entry screens: splash, address picker and the onboarding steps.
     */
    String splash = "splash";
    String addressPicker = "address_picker";
    String onboardingAge = "onboarding_age";
    String onboardingLanguage = "onboarding_language";
    String onboardingWelcome = "onboarding_welcome";
    String onboardingGender = "onboarding_gender";
    String onboardingMobilenumber = "onboarding_mobilenumber";
    /**
     * onboardingNumberverifyAuto and onboardingNumberVerifyAuto hold different values, one with an
     * extra underscore, so they are separate screen strings.
     */
    String onboardingNumberverifyAuto = "onboarding_numberverify_auto";
    String onboardingNumberVerifyAuto = "onboarding_number_verify_auto";
    String cashback = "cashback";
    String transaction = "transaction";
    String chat = "chat";
    /**
     * Holds "referral", the same value as referral, so events sent with either are
     * indistinguishable by screen.
     */
    String referralSecondary = "referral";
    String cabsTransaction = "cabs_transaction";
    String outstationCabs = "outstation_cabs";
    String food = "food";
    String hsCategoryPage = "hs_category_page";
    String hsProductPage = "hs_product_page";
    String hsConfirmationPage = "hs_confirmation_page";
    String hsOrderReviewPage = "hs_order_review_page";
    String hsAddressDatePage = "hs_address_date_page";
    /**
     * Flight screens from landing to e-ticket, cancellation and web check-in.
     */
    String flightsLanding = "flights_landing";
    String flightsListing = "flights_listing";
    String flightsFlightDetails = "flights_flight_details";
    String flightsTravellerDetails = "flights_traveller_details";
    String flightsOrderReview = "flights_order_review";
    String flightsEticket = "flights_eticket";
    String flightsCancel = "flights_cancel";
    String flightsWebChecking = "flights_web_checking";
    /**
     * Bus screens covering booking, tickets, cancellation and the bookings list.
     */
    String busLanding = "bus_landing";
    String busListing = "bus_listing";
    String busBoardingPoint = "bus_boarding_point";
    String busDropPoint = "bus_drop_point";
    String busSeatSelection = "bus_seat_selection";
    String busTravellerDetails = "bus_traveller_details";
    String busOrderReview = "bus_order_review";
    String busOrderDetail = "bus_order_detail";
    String busETicket = "bus_e_ticket";
    String busCancellation = "bus_cancellation";
    String busReviewCancellation = "bus_review_cancellation";
    String busBookings = "bus_bookings";
    String outstationV2Landing = "outstation_v2_landing";
    String foodOrderDetailsScreen = "food_order_details_screen";
    String foodFaqsScreen = "food_faqs_screen";
    String helpcenter = "helpcenter";
    String helpcenterTransactionsScreen = "helpcenter_transactions_screen";
    String helpcenterAnswerScreen = "helpcenter_answer_screen";
    String writeToUs = "write_to_us";
    String screenCouponListing = "screen_coupon_listing";
    String screenCouponApply = "screen_coupon_apply";
    String flights = "flights";
    String addZumoCash = "add_zumo_cash";
    String walletCenter = "wallet_center";
    String olaConfirmation = "ola_confirmation";
    String uberConfirmation = "uber_confirmation";
    /**
     * Hotel screens from landing and listing through detail, order review, booking detail and
     * cancellation.
     */
    String hotelLanding = "hotel_landing";
    String hotelListing = "hotel_listing";
    String favouriteHotelListing = "favourite_hotel_listing";
    String hotelDetail = "hotel_detail";
    String hotelBookings = "hotel_bookings";
    String hotelOrderReview = "hotel_order_review";
    String hotelBookingDetail = "hotel_booking_detail";
    String hotelOrderDetail = "hotel_order_detail";
    String hotelRoomDetail = "hotel_room_detail";
    String hotelCancelScreen = "hotel_cancel_screen";
    String hotelSavedFavouriteListScreen = "hotel_saved_favourite_list_screen";
    String affiliateIntermediateScreen = "affiliate_intermediate_screen";
    String hsLandingpage = "hs_landingpage";
    String cabs = "cabs";
    String outstationV2Listing = "outstation_v2_listing";
    String outstationV2OrderReview = "outstation_v2_order_review";
    String outstationV2TripDetails = "outstation_v2_trip_details";
    String outstationV2TripCancelBooking = "outstation_v2_trip_cancel_booking";
    String outstationV2BookingDetails = "outstation_v2_booking_details";
    /**
     * screenDealDetail holds "Screen_DealDetail" in mixed case, while screenDealDetail2 holds
     * "screen_deal_detail"; the two are different strings.
     */
    String screenDealDetail = "Screen_DealDetail";
    /**
     * Bullion screens for buying, selling, delivery, addresses and user orders.
     */
    String bullionLanding = "bullion_landing";
    String bullionPoweredBy = "bullion_powered_by";
    String bullionLocker = "bullion_locker";
    String bullionBuyOrderReview = "bullion_buy_order_review";
    String bullionSellOrderReview = "bullion_sell_order_review";
    String bullionDeliveryOrderReview = "bullion_delivery_order_review";
    String bullionOrderDetails = "bullion_order_details";
    String bullionSellLanding = "bullion_sell_landing";
    String bullionBankAccountInfo = "bullion_bank_account_info";
    String bullionDeliveryLanding = "bullion_delivery_landing";
    String bullionDeliveryProductDetail = "bullion_delivery_product_detail";
    String bullionAddressListing = "bullion_address_listing";
    String bullionAddressPlacePicker = "bullion_address_place_picker";
    String bullionAddAddressForm = "bullion_add_address_form";
    String bullionUserOrders = "bullion_user_orders";
    String cricketMatchDetails = "cricket_match_details";
    String cricketSeriesMatchesList = "cricket_series_matches_list";
    String centralTravellerProfile = "central_traveller_profile";
    /**
     * Deal screens covering preferences, listing, search, code retrieval, ordering, filters and
     * sorting.
     */
    String screenDealCategoryPreferences = "screen_deal_category_preferences";
    String screenDealBrandPreferences = "screen_deal_brand_preferences";
    String screenEditDealPreferences = "screen_edit_deal_preferences";
    String screenPurchasedOfferDeals = "screen_purchased_offer_deals";
    String screenDealLanding = "screen_deal_landing";
    String dealOnlineOfflineScreen = "deal_online_offline_screen";
    String screenTopCategories = "screen_top_categories";
    String screenTopStores = "screen_top_stores";
    String screenDealDetail2 = "screen_deal_detail";
    String screenDealSearch = "screen_deal_search";
    String screenDealList = "screen_deal_list";
    String screenDealFunnelGetCode = "screen_deal_funnel_get_code";
    String screenDealRedirectDialog = "screen_deal_redirect_dialog";
    String screenDealOrderReview = "screen_deal_order_review";
    String screenDealOrderSummary = "screen_deal_order_summary";
    String screenDealQuantitySelection = "screen_deal_quantity_selection";
    String screenDealBackground = "screen_deal_background";
    String dealTagActivityScreen = "deal_tag_activity_screen";
    String screenDealFilter = "screen_deal_filter";
    String screenDealSort = "screen_deal_sort";
    /**
     * Same text as EventCategory.background, but sent under the screen key rather than
     * event_category, so the two do not collide.
     */
    String background = "background";
    String deals = "deals";
    String homeServices = "home_services";
}
