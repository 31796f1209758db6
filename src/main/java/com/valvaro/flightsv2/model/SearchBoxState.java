/*
 * Pairs a key with a search box parsed from a JSON string and normalised once at construction,
 * with read-only access afterwards.
 */
package com.valvaro.flightsv2.model;

import com.zalreto.utilities.GsonProvider;
import com.google.gson.Gson;
import com.valvaro.flightsv2.helper.FlightUtils;

public class SearchBoxState {
    private final String key;
    private final FlightSearchBoxModel searchBox;

    /**
     * Gson returns null for a null string and throws on malformed JSON. The parsed model then goes
     * through FlightUtils.normalizeSearchBox before being stored.
     */
    public SearchBoxState(String key, String searchBoxStr) {
        this.key = key;
        Gson gson = GsonProvider.getInstance().getGson();
        FlightSearchBoxModel searchBoxModel = gson.fromJson(searchBoxStr, FlightSearchBoxModel.class);
        this.searchBox = FlightUtils.normalizeSearchBox(searchBoxModel);
    }

    public String getKey() {
        return key;
    }

    public FlightSearchBoxModel getSearchBox() {
        return searchBox;
    }
}
