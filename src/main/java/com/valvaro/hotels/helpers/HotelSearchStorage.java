package com.valvaro.hotels.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.valvaro.hotels.models.HotelConfig;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.valvaro.hotels.mvp.model.HotelRoomData;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Keeps the last hotel search and the room limits of the hotel config in the app's preferences,
 * so the search box and the landing cards start from the user's last search.
 */
public final class HotelSearchStorage {

    private static final String PREFS = "hotel_search_storage";
    private static final String KEY_SEARCH = "last_search_request";
    private static final String KEY_MAX_ROOMS = "max_rooms_allowed";
    private static final String KEY_DEFAULT_ADULTS = "default_adults";
    /** Rooms allowed when no config has been saved yet. */
    public static final int DEFAULT_MAX_ROOMS = 4;
    public static final int DEFAULT_ADULTS = 2;

    private HotelSearchStorage() {
    }

    public static void saveSearch(HotelListingSearchRequest request) {
        if (request == null) {
            return;
        }
        prefs().edit().putString(KEY_SEARCH, GsonProvider.getInstance().getGson().toJson(request)).apply();
    }

    /**
     * The last saved search, with dates moved to tonight and tomorrow when they have passed. Without
     * a saved search: one room of the default adults from tonight to tomorrow.
     */
    public static HotelListingSearchRequest loadSearchRequest() {
        HotelListingSearchRequest request = null;
        String json = prefs().getString(KEY_SEARCH, null);
        if (json != null) {
            try {
                request = GsonProvider.getInstance().getGson().fromJson(json, HotelListingSearchRequest.class);
            } catch (RuntimeException e) {
                request = null;
            }
        }
        if (request == null) {
            request = new HotelListingSearchRequest();
        }
        if (request.roomData == null || request.roomData.isEmpty()) {
            request.roomData = new ArrayList<>();
            request.addRoomData(new HotelRoomData(getDefaultAdults(), new ArrayList<Integer>()));
        }
        Calendar today = AppUtils.todayMidnight();
        if (request.checkInTime < today.getTimeInMillis()) {
            request.checkInTime = today.getTimeInMillis();
            today.add(Calendar.DATE, 1);
            request.checkOutTime = today.getTimeInMillis();
        }
        return request;
    }

    public static void saveConfig(HotelConfig config) {
        if (config == null || config.room == null) {
            return;
        }
        prefs().edit()
                .putInt(KEY_MAX_ROOMS, config.room.maxRoomsAllowed)
                .putInt(KEY_DEFAULT_ADULTS, config.room.defaultAdults)
                .apply();
    }

    public static int getMaxRooms() {
        return prefs().getInt(KEY_MAX_ROOMS, DEFAULT_MAX_ROOMS);
    }

    public static int getDefaultAdults() {
        return prefs().getInt(KEY_DEFAULT_ADULTS, DEFAULT_ADULTS);
    }

    private static SharedPreferences prefs() {
        return ZalretoApplication.getInstanceContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
