package com.zalreto.network.api;

import com.zalreto.data.GeocodeResponse;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

import java.util.Map;

/**
 * Retrofit 2 interface for the Geocode API.
 */
public interface GeocodeApi {

    /**
     * A GET on the geocode JSON path that emits the parsed response.
     */
    @GET("/maps/api/geocode/json")
    Observable<GeocodeResponse> geocodeAddress(@QueryMap Map<String, String> centroid);

    /**
     * The URL passed in replaces the base URL; the response body is discarded.
     */
    @GET
    Observable<Void> executeGetUrl(@Url String url);
}
