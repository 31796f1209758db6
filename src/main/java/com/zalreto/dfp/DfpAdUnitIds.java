/*
 * String constants that name ad spaces and ad cache keys for the DFP code. Each value is the
 * lower-case form of its constant's name, so a value seen in logs or events maps straight back to
 * its constant. The top-level constants name ad spaces, and the nested interface holds the cache
 * key names.
 */
package com.zalreto.dfp;

public class DfpAdUnitIds {

    public static final String NEWS_TOPSTORIES_FLIP = "news_topstories_flip";
    public static final String NEWS_HOME_LIST = "news_home_list";
    public static final String NEWS_PHOTO_LIST_ITEM = "news_photo_list_item";
    public static final String NEWS_VIDEO_LIST_ITEM = "news_video_list_item";

    public static final String EXPLORE_BANNER = "explore_banner";

    public static final String HOROSCOPE_BANNER = "horoscope_banner";

    public static final String CRICKET_SERIES_MATCH_DFP_BANNER = "cricket_series_match_dfp_banner";
    public static final String CRICKET_DFP_BANNER = "cricket_dfp_banner";

    public static final String FOOD_CAROUSAL_BANNER = "food_carousal_banner";

    public static final String HOTEL_LANDING_BANNER = "hotel_landing_banner";
    public static final String HS_V2_LANDING_BANNER = "hs_v2_landing_banner";

    public static final String ORDER_DETAIL_BANNER = "order_detail_banner";

    public static final String FLIGHTS_LANDING_BANNER = "flights_landing_banner";

    public static final String OUTSTATION_V2_LANDING_BANNER = "outstation_v2_landing_banner";


    /**
     * Interface fields are implicitly public static final, so these behave like the constants
     * above; every key starts with the dfp_cache_ prefix.
     */
    public interface DfpCacheKeys {

        /**
         * The explore banner has two keys, one with normal and one with dfp in its name, while
         * each other area has a single key.
         */
        String DFP_CACHE_NORMAL_EXPLORE_BANNER = "dfp_cache_normal_explore_banner";
        String DFP_CACHE_DFP_EXPLORE_BANNER     = "dfp_cache_dfp_explore_banner";

        String DFP_CACHE_HS_V2_LANDING_BANNER = "dfp_cache_hs_v2_landing_banner";

        String DFP_CACHE_OD_RECHARGE = "dfp_cache_od_recharge";

        String DFP_CACHE_OD_FOOD = "dfp_cache_od_food";

        String DFP_CACHE_OD_CABS = "dfp_cache_od_cabs";

        String DFP_CACHE_OD_DEALS = "dfp_cache_od_deals";

        String DFP_CACHE_OD_BILL_PAYMENT = "dfp_cache_od_bill_payment";

        String DFP_CACHE_OD_TZ_WALLET = "dfp_cache_od_tz_wallet";

        String DFP_CACHE_OD_HOME_SERVICES = "dfp_cache_od_home_services";

        String DFP_CACHE_OD_HOTELS = "dfp_cache_od_hotels";

        String DFP_CACHE_OD_SUBSCRIPTION = "dfp_cache_od_subscription";

        String DFP_CACHE_OD_BUS = "dfp_cache_od_bus";

        String DFP_CACHE_OD_FLIGHTS = "dfp_cache_od_flights";

        String DFP_CACHE_OD_OUTSTATION_V2 = "dfp_cache_od_outstation_v2";

        String DFP_CACHE_OD_BULLION = "dfp_cache_od_bullion";

        String DFP_CACHE_DEFAULT = "dfp_cache_default";

        String DFP_CACHE_OUTSTATION_V2_LANDING_BANNER ="dfp_cache_outstation_v2_landing_banner";
    }
}
