/*
 * Keeps small pieces of outstation v2 state on the device: the last user search as JSON, the day a
 * banner was dismissed, cached landing banners and a connection flag. Search data and dates go
 * through the shared PreferenceStore, and banner lists go through AdCache. Each read turns an
 * absent or empty value into null, so callers test for null rather than for empty strings. The
 * clear methods are package-private, so only code in this package can wipe these keys.
 */
package com.valvaro.outstationv2.support;

import com.zalreto.PreferenceStore;
import com.zalreto.dfp.AdCache;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

import java.text.SimpleDateFormat;
import java.util.List;

public class OutstationV2LocalCache {

    private static final String SEARCH_DATA_KEY = "outstation_v2_search_data_key";
    private static final String BANNER_CANCEL_TIME_KEY = "outstation_v2_banner_cancel_time";

    public OutstationV2LocalCache() {
    }

    public OutstationV2UserSearchModel getSearchData() {
        // An empty default means a missing key takes the else branch and returns null instead of
        // being parsed by Gson.
        String searchDataJson = PreferenceStore.getInstance().getString(SEARCH_DATA_KEY, "");
        if (!StringUtils.isBlank(searchDataJson)) {
            return GsonProvider.getInstance().getGson().fromJson(searchDataJson, OutstationV2UserSearchModel.class);
        } else {
            return null;
        }
    }

    /**
     * A null model is ignored, so it never erases a search that is already stored.
     */
    public void saveSearchData(OutstationV2UserSearchModel searchData) {
        if (searchData != null) {
            String searchDataJson = GsonProvider.getInstance().getGson().toJson(searchData);
            if (!StringUtils.isBlank(searchDataJson)) {
                PreferenceStore.getInstance().putString(SEARCH_DATA_KEY, searchDataJson);
            }
        }
    }

    void clearSearchData() {
        // The contains check makes clearing a missing key a no-op.
        if (PreferenceStore.getInstance().contains(SEARCH_DATA_KEY)) {
            PreferenceStore.getInstance().remove(SEARCH_DATA_KEY);
        }
    }

    public void saveBannerCancelTime() {
        // Only the calendar day is kept, formatted as dd-MM-yyyy from today's midnight, so a
        // dismissal is recorded per day and not per moment.
        String todayDate = getTodayDateString();
        PreferenceStore.getInstance().putString(BANNER_CANCEL_TIME_KEY, todayDate);
    }

    void clearBannerCancelTime() {
        if (PreferenceStore.getInstance().contains(BANNER_CANCEL_TIME_KEY)) {
            PreferenceStore.getInstance().remove(BANNER_CANCEL_TIME_KEY);
        }
    }


    public String getBannerCancelTime() {
        String cancelTime = PreferenceStore.getInstance().getString(BANNER_CANCEL_TIME_KEY, "");
        // An empty stored value, including a missing key, is reported as null.
        if (cancelTime.isEmpty()) {
            return null;
        } else {
            return cancelTime;
        }
    }

    public String getTodayDateString() {
        // A new formatter is built on each call, using the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy");
        return sdf.format(AppUtils.todayMidnight().getTime());
    }

    //DFP Code
    public List<AdExploreOffer> getLandingBanners() {
        // The anonymous TypeToken subclass carries the generic List type for deserialization, and
        // the result is cast without a check.
        return (List<AdExploreOffer>) AdCache.load("dfp_cache_outstation_v2_landing_banner", new TypeToken<List<AdExploreOffer>>() {
        }.getType());
    }

    public void saveLandingBanners(List<AdExploreOffer> offers) {
        AdCache.save("dfp_cache_outstation_v2_landing_banner", offers);
    }

    void clearLandingBanners() {
        AdCache.removeIfExists("dfp_cache_outstation_v2_landing_banner");
    }

    public void setOlaConnected(boolean isConnected) {
        // The flag is stored under a fixed key that does not share the outstation_v2 prefix used
        // by the other keys.
        PreferenceStore.getInstance().putBoolean("ola_connected", isConnected);
    }
}
