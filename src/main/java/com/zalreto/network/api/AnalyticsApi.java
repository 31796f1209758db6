/*
 * Two event calls, each sending the event key in an X-EVENT-KEY header chosen per call. pushEvents
 * posts a payload and discards any response body, while fetchConfig sends the device id as the did
 * query parameter.
 */
package com.zalreto.network.api;

import com.zalreto.analytics.model.AnalyticsConfigModel;
import com.zalreto.analytics.model.AnalyticsPayload;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Retrofit interface for analytics/tracking endpoints.
 * These endpoints take the {@code X-EVENT-KEY} header.
 */
public interface AnalyticsApi {

    @POST("/events/v1/push/")
    Observable<Void> pushEvents(@Header("X-EVENT-KEY") String eventKey, @Body AnalyticsPayload payload);

    @GET("/events/v1/config/")
    Observable<AnalyticsConfigModel> fetchConfig(@Header("X-EVENT-KEY") String eventKey, @Query("did") String deviceId);
}
