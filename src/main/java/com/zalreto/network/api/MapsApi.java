/*
 * Directions and place autocomplete lookups, each building its query string from the map passed
 * in, one parameter per entry.
 */
package com.zalreto.network.api;

import com.zalreto.places.api.AutocompleteResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

import java.util.HashMap;
import java.util.Map;

/**
 * Retrofit 2 interface for the Maps API (/maps/...).
 */
public interface MapsApi {

    @GET("/maps/api/directions/json")
    Observable<com.zalreto.network.services.directions.DirectionsResponse> fetchDirections(@QueryMap Map<String, String> options);

    /**
     * Takes a HashMap, while fetchDirections takes any Map.
     */
    @GET("/maps/api/place/autocomplete/json")
    Observable<AutocompleteResponse> autocompletePlaces(@QueryMap HashMap<String, String> params);
}
