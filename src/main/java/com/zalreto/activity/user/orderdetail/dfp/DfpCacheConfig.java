/*
 * Maps order-detail category ids to ad cache names and returns the name for a given category. It
 * can also clear all these caches at once through AdCache.
 */
package com.zalreto.activity.user.orderdetail.dfp;

import com.zalreto.dfp.AdCache;
import com.zalreto.utilities.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class DfpCacheConfig {

    // Ad cache name per category id
    private static final Map<Integer, String> cacheNames = new HashMap<Integer, String>() {
        {
            put(1, "dfp_cache_od_recharge");
            put(19, "dfp_cache_od_food");
            put(22, "dfp_cache_od_cabs");
            put(31, "dfp_cache_od_deals");
            put(32, "dfp_cache_od_bill_payment");
            put(100, "dfp_cache_od_tz_wallet");
            put(37, "dfp_cache_od_home_services");
            put(42, "dfp_cache_od_hotels");
            put(45, "dfp_cache_od_subscription");
            put(43, "dfp_cache_od_bus");
            put(36, "dfp_cache_od_flights");
            put(46, "dfp_cache_od_outstation_v2");
            put(53, "dfp_cache_od_bullion");
        }
    };

    /**
     * Returns the same fixed string on every call.
     */
    public String cacheVersion() {
        return "12";
    }

    public String getCacheName(int type) {
        // An unmapped id such as 2 gets null from the map, and the blank check turns that into
        // dfp_cache_default. An id of 19 gives dfp_cache_od_food.
        String cacheName = cacheNames.get(type);
        cacheName = StringUtils.isBlank(cacheName) ? "dfp_cache_default" : cacheName;
        return cacheName;
    }

    /**
     * Removes every named cache and the default one; nothing is loaded here.
     */
    public void removeCaches() {
        for (Map.Entry<Integer, String> entry : cacheNames.entrySet()) {
            AdCache.remove(entry.getValue());
        }
        // The default name is not in the map, so the loop above skips it and it is removed here
        // instead.
        AdCache.remove("dfp_cache_default");
    }
}
