/*
 * Retrofit endpoint that fetches the ad request description for one ad space, with the id
 * substituted into the path.
 */
package com.zalreto.dfp.api;

import com.zalreto.dfp.model.AdRequestData;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface AdRequestApi {
    @GET("/notification/adserver/ad/{adSpaceId}")
    Observable<AdRequestData> fetchAd(@retrofit2.http.Path("adSpaceId") String publisherAdSpaceId);
}
