/*
 * Declares the cricket feed's HTTP endpoints for Retrofit, and CricketRetrofitModule turns this
 * interface into a working implementation with retrofit.create. Each method maps to one GET or
 * POST, and each @Path argument fills its braces in the URL, so passing matchId "42" to
 * fetchSummary requests /feed/mobileapp/v5/cricket/summary/42. Results come back as RxJava
 * Observables, and the request is made when a subscriber attaches. Every path starts with a slash,
 * so Retrofit resolves it from the root of the base URL's host instead of appending it to a base
 * path.
 */
package com.valvaro.cricket.injection;

import com.valvaro.cricket.model.CricketCarousel;
import com.valvaro.cricket.model.CricketCategoriesModel;
import com.valvaro.cricket.model.CricketCommentary;
import com.valvaro.cricket.model.CricketData;
import com.valvaro.cricket.model.CricketPlayerXIModel;
import com.valvaro.cricket.model.CricketScorecardModel;
import com.valvaro.cricket.model.CricketSeriesPointTableModel;
import com.valvaro.cricket.model.CricketSummaryModel;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import rx.Observable;

import java.util.HashMap;
import java.util.List;

import modularity.core.CricketScore;
import modularity.core.FeedPreference;

public interface CricketApi {

    @GET("/feed/mobileapp/v5/cricket/carousel") Observable<List<CricketCarousel>> fetchCarousel();

    @GET("/feed/mobileapp/v4/user/preferences/{id}") Observable<FeedPreference[]> fetchPreferences(@Path("id") int id);

    /**
     * parentCategory fills {parentId} and childCategory fills {id}, so the Java argument names
     * differ from the placeholders they fill.
     */
    @GET("/feed/mobileapp/v4/user/preferences/{parentId}/{id}")
    Observable<FeedPreference[]> fetchChildPreferences(@Path("parentId") int parentCategory,
      @Path("id") int childCategory);

    @GET("/feed/mobileapp/v5/cricket/{matchId}") Observable<CricketScore> fetchMatch(@Path("matchId") String matchId);

    @GET("/feed/mobileapp/v5/cricket/paginate/summary/{matchId}/{commentaryId}/{direction}") Observable<List<CricketCommentary>> fetchCommentaryPage(
      @Path("matchId") String matchId, @Path("commentaryId") String commentaryId,
      @Path("direction") String direction);

    /**
     * The list is sent as the request body through Retrofit's converter, and the Void result
     * carries no body data.
     */
    @POST("/feed/mobileapp/v4/preferences") Observable<Void> savePreferences(
      @Body List<HashMap> preferenceJson);

    @GET("/feed/mobileapp/v5/cricket/v2/matches") Observable<CricketData[]> fetchMatches();

    @GET("/feed/mobileapp/v5/cricket/series/categories/{seriesId}") Observable<List<CricketCategoriesModel>> fetchSeriesCategories(
      @Path("seriesId") String seriesId);

    @GET("/feed/mobileapp/v4/user/preferences") Observable<FeedPreference[]> fetchUserPreferences();

    @GET("/feed/mobileapp/v5/cricket/series/matches/{seriesId}") Observable<CricketData[]> fetchSeriesMatches(
      @Path("seriesId") String seriesId);

    @GET("/feed/mobileapp/v5/cricket/series/points/{seriesId}") Observable<CricketSeriesPointTableModel> fetchSeriesPoints(
      @Path("seriesId") String seriesId);

    @GET("/feed/mobileapp/v5/cricket/summary/{matchId}") Observable<List<CricketSummaryModel>> fetchSummary(
      @Path("matchId") String matchId);

    @GET("/feed/mobileapp/v5/cricket/scorecard/{matchId}") Observable<List<CricketScorecardModel>> fetchScorecard(
      @Path("matchId") String matchId);

    @GET("/feed/mobileapp/v5/cricket/playingxi/{matchId}") Observable<List<CricketPlayerXIModel>> fetchPlayingXI(
      @Path("matchId") String matchId);
}
