package com.zalreto.network.api;

import com.zalreto.data.GeocodeResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

import java.util.Map;

/**
 * Retrofit 2 interface for the Geocode API.
 */
public interface GeocodeApi {

    /**
     * A GET on the geocode JSON path that returns the parsed response directly.
     */
    @GET("/maps/api/geocode/json")
    GeocodeResponse geocodeAddress(Map<String, String> centroid);

    /**
     * The URL passed in replaces the base URL, and no response type is declared.
     */
    @GET
    void executeGetUrl(@Url String url);
}
