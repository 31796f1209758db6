/*
 * Same endpoint with an orderType query parameter; for example, fetchAdByOrderType("home", 2)
 * requests /notification/adserver/ad/home?orderType=2.
 */
package com.zalreto.dfp.api;

import com.zalreto.dfp.model.AdRequestData;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface AdRequestByOrderApi {
    @GET("/notification/adserver/ad/{adSpaceId}")
    Observable<AdRequestData> fetchAdByOrderType(@retrofit2.http.Path("adSpaceId") String publisherAdSpaceId, @retrofit2.http.Query("orderType") int orderType);
}
