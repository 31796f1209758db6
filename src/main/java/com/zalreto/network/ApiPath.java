/*
 * Holds the relative endpoint paths used by the app's network calls as string constants on an
 * annotation type. Fields of an annotation type are implicitly public, static and final, and as
 * compile-time constants they are copied into each class that reads them. SOURCE retention drops
 * the annotation at compile time, so the type serves only as a constant holder.
 */
package com.zalreto.network;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * API paths used by the app.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ApiPath {
    String BOOKINGS_PATH = "/hotel/v1/user/bookings";
    /**
     * Same path as BOOKINGS_PATH with a type=3 query already attached, so any further parameters
     * must be joined with '&' rather than '?'.
     */
    String BOOKINGS_BY_TYPE_PATH = "/hotel/v1/user/bookings?type=3";
    String BUS_CONFIG_PATH = "/bus/config";
    String BUS_UPCOMING_PATH = "/bus/journeys/upcoming";
    String BANNER_43_PATH = "/mobileapp/v5/banner/43?isVersionSpecific=false";
    String SUBSCRIPTION_SURFACING_PATH = "/subscription/v1/surfacing";
    /**
     * Ends in '?', so a query string is appended directly after it.
     */
    String FLIGHTS_CONFIG_PATH = "/transit/flights/api/v1/config?";
    String FLIGHTS_UPCOMING_PATH = "/transit/flights/api/v1/booking/upcoming";
    String HOLIDAY_CALENDAR_PATH = "/masterdata/v1/holidaycalendar";
    /**
     * Ends in '/', like the two prefixes below, so the caller appends the final path segment.
     */
    String FARE_CALENDAR_PATH = "/masterdata/v1/fare-calendar/";
    String AD_10_PATH = "/notification/adserver/ad/10";
    String AD_15_PATH = "/notification/adserver/ad/15";
    String LOYALTY_POINTS_PATH = "/checkout/loyalty/v4/points";
    String VALIDATE_USER_PATH = "/mobileapp/v4/users/me/validate";
    String BANNER_PATH = "/mobileapp/v4/banner";
    /**
     * AD_10_PATH and AD_15_PATH above are this prefix with 10 and 15 already appended.
     */
    String AD_PATH_PREFIX = "/notification/adserver/ad/";
    String SECTIONS_PATH_PREFIX = "/mobileapp/v4/sectionsv2/";
    String STICKY_PREFERENCES_PATH = "/feed/mobileapp/v4/user/sync/sticky/preferences";
    String NEWS_LANGUAGE_PATH = "/feed/mobileapp/v5/news/language";
    String SOCIAL_LANGUAGES_PATH = "/feed/social/languages";
    String HOROSCOPE_LANGUAGE_PATH = "/feed/mobileapp/v4/horoscope/language/preference";
    String CRICKET_SERIES_MATCHES_PATH = "/feed/mobileapp/v5/cricket/series/matches";
    String CRICKET_SCORECARD_PATH = "/feed/mobileapp/v5/cricket/scorecard";
    String CRICKET_SUMMARY_PATH = "/feed/mobileapp/v5/cricket/summary";
    String CRICKET_PATH = "/feed/mobileapp/v5/cricket";
    String IN_APP_NOTIFICATION_PATH = "/notification/in_app";
    String WALLETS_PATH = "/payments/v5/wallet_center/wallets";

    String WALLET_ADDITIONAL_INFO_PATH = "/payments/v5/wallet_center/additionalInfo";

    String TOPUP_LANDING_PATH = "/checkout/v5/topup/landing";

    String TOPUP_VALIDATE_PATH = "/checkout/v5/topup/validate";

    String RECHARGE_CONFIG_PATH = "/checkout/v4/configurations/recharge/appconfig";

    String FOOD_BANNER_PATH = "/mobileapp/v4/banner/FOOD?isVersionSpecific=false";

    String FOOD_LOCATION_GRID_PATH = "/food/v1/location/grid";
    String FOOD_OST_STATUS_PATH = "/food/v1/ost/summary/status";
    String FOOD_FILTERS_PATH = "/food/v1/filters";
    String HOTEL_CATALOGUE_COUNT_PATH = "/hotel/v1/count/catalogue";
    String POPULAR_DESTINATIONS_PATH = "/hotel/v1/popular/destinations";
    String HOTEL_CONFIG_PATH = "/hotel/v1/config";
}
