/*
 * Persists the last flight search and the list of recently picked airports as Gson JSON strings in
 * the app's preference store. Each value lives under its own fixed key. Reads parse the JSON back
 * into model objects, and writes replace the whole stored string. Adding a recent airport is a
 * read-modify-write: load the list, merge through FlightUtils, then write the result back.
 */
package com.valvaro.flightsv2.helper;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.google.gson.Gson;
import com.valvaro.flightsv2.model.Airport;
import com.valvaro.flightsv2.model.FlightSearchBoxModel;
import com.valvaro.flightsv2.model.LocPickRecentSearchesWrapper;

/**
 * Store for saving and retrieving search request.
 */

public class FlightSearchStore {
    private static final String TAG = FlightSearchStore.class.getName();

    /**
     * Save flight search request to preferences.
     *
     * @param model the model to be saved.
     * @return true if saved, else false.
     */
    public boolean saveSearchRequest(FlightSearchBoxModel model) {
        boolean saved = false;
        if (model != null) {
            // The copy has isNonStop reset to 0, so the stored request never carries the non-stop
            // flag while the caller's model keeps its own value. A null model writes nothing and
            // returns false.
            FlightSearchBoxModel storedModel = model.clone();
            storedModel.isNonStop = 0;

            Gson gson = GsonProvider.getInstance().getGson();
            String json = gson.toJson(storedModel);

            Logger.debug(TAG, "Saving search request to preferences: " + json);
            PreferenceStore.getInstance().putString("key_flights_search_request", json);
            saved = true;
        }
        return saved;
    }

    /**
     * Returns if flight search request has been saved to preference earlier.
     *
     * @return true if found in preferences, else false.
     */
    public boolean hasSavedSearchRequest() {
        // Checks only for a non-null stored string and does not parse it, so a value that
        // loadSearchRequest cannot read still counts as saved.
        return readSearchRequestJson() != null;
    }

    /**
     * Loads search request from preference.
     *
     * @return the search request, if found
     */
    public FlightSearchBoxModel loadSearchRequest() {
        String json = readSearchRequestJson();
        Logger.debug(TAG, "loaded flight search request from pref: " + json);
        FlightSearchBoxModel model = null;
        // Absent or empty JSON yields null. Malformed JSON is logged and also yields null.
        if (!TextUtils.isEmpty(json)) {
            try {
                Gson gson = GsonProvider.getInstance().getGson();
                model = gson.fromJson(json, FlightSearchBoxModel.class);
            } catch (Exception e) {
                Logger.logException(TAG, e);
            }
        }
        return model;
    }

    private String readSearchRequestJson() {
        return PreferenceStore.getInstance().getString("key_flights_search_request", (String) null);
    }

    public LocPickRecentSearchesWrapper getRecentSearches() {
        String recentString = readRecentSearchesJson();

        LocPickRecentSearchesWrapper wrapper;

        // The read defaults to an empty string, so a call with nothing stored gets a fresh empty
        // wrapper rather than null.
        if (TextUtils.isEmpty(recentString)) {
            wrapper = new LocPickRecentSearchesWrapper();
        } else {
            Gson gson = GsonProvider.getInstance().getGson();
            wrapper = gson.fromJson(recentString, LocPickRecentSearchesWrapper.class);
        }

        return wrapper;
    }

    private String readRecentSearchesJson() {
        return PreferenceStore.getInstance().getString("flights_recent_searches_data", "");
    }

    private void saveRecentSearches(LocPickRecentSearchesWrapper wrapper) {
        // A null wrapper leaves the stored list unchanged.
        if (wrapper != null) {
            Gson gson = GsonProvider.getInstance().getGson();
            String json = gson.toJson(wrapper);
            PreferenceStore.getInstance().putString("flights_recent_searches_data", json);
        }
    }

    public void addRecentAirport(Airport airport) {
        // The merge is FlightUtils.addRecentSearch applied to the current list; whatever it
        // returns is written back and replaces the previous list.
        LocPickRecentSearchesWrapper wrapper = FlightUtils.addRecentSearch(
                getRecentSearches(), airport);
        saveRecentSearches(wrapper);
    }
}
