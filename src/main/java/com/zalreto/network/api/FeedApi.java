/*
 * Feed, preference, notification and card endpoints as Retrofit declarations. Two calls take a
 * full URL through @Url, and two others set the X-ZALRETO-AUTH header per call instead of relying
 * on a fixed one.
 */
package com.zalreto.network.api;

import com.zalreto.data.MatchInfo;
import com.zalreto.data.PollConfig;
import com.zalreto.data.ValidateApiResponse;
import com.zalreto.pubnub.NotificationHistoryMessage;
import com.zalreto.utilities.anaylser.senderrules.model.RegexConfig;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;
import rx.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Retrofit 2 interface for the Feed API (/feed/*).
 */
public interface FeedApi {

    /**
     * The numeric version becomes a path segment, so version 7 requests
     * /feed/mobileapp/v5/handlers/7.
     */
    @GET("/feed/mobileapp/v5/handlers/{version}")
    Observable<RegexConfig> loadHandlers(@Path("version") long version);

    @POST("/feed/mobileapp/v4/preferences")
    Observable<Void> updatePreferences(@Body List<HashMap> body);

    @POST("/feed/mobileapp/v5/process")
    Observable<Void> processFeed(@Body List<Map<String, Object>> body);

    @GET
    Observable<MatchInfo> loadFeed(@Url String url);

    @GET
    @Streaming
    Observable<Response<ResponseBody>> fetchRawFeed(@Url String url);

    @GET("/notification/history")
    Observable<NotificationHistoryMessage[]> loadNotificationHistory();

    /**
     * The auth token is passed per call in X-ZALRETO-AUTH. A null token drops the header.
     */
    @GET("/feed/mobileapp/v4/user/sync/sticky/preferences")
    Observable<HashMap<String, Integer>> loadStickyPreferences(@Header("X-ZALRETO-AUTH") String authToken);

    @POST("/feed/mobileapp/v5/news/state")
    Observable<Void> updateNewsState(@Body List<Integer> data);

    /**
     * Uses the same per-call X-ZALRETO-AUTH header as the sticky preferences call.
     */
    @GET("/feed/cricket/schedule")
    Observable<PollConfig[]> loadCricketSchedule(@Header("X-ZALRETO-AUTH") String authToken);

    @GET("/feed/mobileapp/v4/horoscope/preferences")
    Observable<ValidateApiResponse.Horoscope> loadHoroscopePreferences();

    @POST("/feed/flight/pnr/v1/passengers")
    Observable<Void> updatePassengers(@Body HashMap data);

    /**
     * The raw ResponseBody is emitted unparsed and must be closed by whoever consumes it.
     */
    @POST("/feed/mobileapp/v4/card/action")
    Observable<ResponseBody> sendFeedAction(@Body HashMap data);

    @POST("/feed/mobileapp/v4/cabs/preferences")
    Observable<Void> updateCabsPreferences(@Body Map<String, Integer> data);
}
