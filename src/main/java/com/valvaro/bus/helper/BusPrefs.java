package com.valvaro.bus.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.JsonHelper;
import com.valvaro.bus.mvp.model.listing.BusListingRequest;

/**
 * The bus module's saved state: the last listing request (as JSON) and whether the seat-click
 * toast was already shown.
 */
public final class BusPrefs {

    private static final String PREFS_FILE = "bus_prefs";
    private static final String LISTING_REQUEST_KEY = "bus_listing_request";
    private static final String SEAT_CLICKED_TOAST_KEY = "bus_seat_clicked_toast_shown";

    private BusPrefs() {
    }

    private static SharedPreferences prefs() {
        return ZalretoApplication.getInstanceContext().getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE);
    }

    public static void saveListingRequest(BusListingRequest request) {
        String json = request == null ? null : JsonHelper.getInstance().getGson().toJson(request);
        prefs().edit().putString(LISTING_REQUEST_KEY, json).apply();
    }

    /**
     * The stored request as JSON, or null when none was saved.
     */
    public static String loadListingRequestJson() {
        return prefs().getString(LISTING_REQUEST_KEY, null);
    }

    /**
     * The stored request, or null when none was saved.
     */
    public static BusListingRequest getListingRequest() {
        String json = loadListingRequestJson();
        return json == null ? null : JsonHelper.getInstance().getGson().fromJson(json, BusListingRequest.class);
    }

    public static BusListingRequest getSavedListingRequest() {
        return getListingRequest();
    }

    public static boolean isSeatClickedToastShown() {
        return prefs().getBoolean(SEAT_CLICKED_TOAST_KEY, false);
    }

    public static void markSeatClickedToast() {
        prefs().edit().putBoolean(SEAT_CLICKED_TOAST_KEY, true).apply();
    }
}
