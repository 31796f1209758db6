package com.zalreto;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Hosts, paths, preference keys and bundled tile icons that the screens share; the hosts come from AppConfig.
 */
public final class AppConfig2 {
    public static final String SERVER_HOST = AppConfig.API_BASE_URL;
    public static final String BASE_URL = AppConfig.API_BASE_URL;
    public static final String WEB_BASE_URL = AppConfig.WEB_BASE_URL;
    public static final String TRACK_ORDER_URL = WEB_BASE_URL + "/track/";
    public static final String PROFILE_PICTURE_URL = BASE_URL + "/nodeapi/user/profile/picture";
    public static final String CABS_LIST_PATH = "/nodeapi/v2/cabs/list";
    public static final String DEALS_KEY_PREFIX = "deals_";
    public static final String CHANNEL_FILE_PREFIX = "channel_";
    public static final String APP_BADGE_COUNT = "app_badge_count";
    /** Live score of a cricket match (feed card 12) and matches of a series (feed card 13); the id follows. */
    public static final String cricketUrlPrefix = BASE_URL + "/feed/mobileapp/v5/cricket/";
    public static final String seriesUrlPrefix = BASE_URL + "/feed/mobileapp/v5/cricket/series/matches/";

    /** Bundled icon per tile name; tiles without one load their remote image. */
    public static final Map<String, Integer> TILE_ICONS;

    static {
        Map<String, Integer> icons = new HashMap<>();
        icons.put("miscellaneous", R.drawable.tz_grid_placeholder);
        icons.put("telecom", R.drawable.tz_grid_telecom);
        TILE_ICONS = Collections.unmodifiableMap(icons);
    }

    /** The same bundled icons, looked up by a grid item's action type. */
    public static final Map<String, Integer> categoryIcons = TILE_ICONS;

    private AppConfig2() {
    }

    /** Form pages opened by company actions. */
    public static final class FormIds {
        public static final String LAPTOP_BUY_TECH = WEB_BASE_URL + "/forms/laptop_buy_tech";
        public static final String MOBILE_BUY_BEST = WEB_BASE_URL + "/forms/mobile_buy_best";
        public static final String BUY_BEST_PRODUCT = WEB_BASE_URL + "/forms/buy_best_product";
        public static final String MOBILE_COMPARE = WEB_BASE_URL + "/forms/mobile_compare";

        private FormIds() {
        }
    }

    /** Category sent to the location picker. */
    public static final class Category {
        public enum Type {
            FOOD("food");

            private final String value;

            Type(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        private Category() {
        }
    }

    /** Service category sent to the location picker. */
    public static final class ServiceCategory {
        public enum Type {
            DEALS("deals");

            private final String value;

            Type(String value) {
                this.value = value;
            }

            public String getValue() {
                return value;
            }
        }

        private ServiceCategory() {
        }
    }
}
