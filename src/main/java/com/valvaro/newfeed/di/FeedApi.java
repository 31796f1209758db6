/*
 * Declares the feed backend's HTTP endpoints for Retrofit: each method maps one path, verb and set
 * of parameters to a typed Observable. The Retrofit instance that implements this interface
 * supplies the base URL and the converters. Every fixed path begins with a slash, so Retrofit
 * resolves it against the host root and drops any path part of the base URL.
 */
package com.valvaro.newfeed.di;

import com.zalreto.datacard.model.KeyValuePair;
import com.zalreto.datacard.model.SubscriberInfo;
import com.valvaro.newfeed.data.MediaContent;
import com.valvaro.newfeed.data.MovieDetails;
import com.valvaro.newfeed.data.PnrFeed;
import com.valvaro.newfeed.data.PreferenceItem;
import com.valvaro.newfeed.data.SportsFeed;
import com.valvaro.newfeed.data.UssdRuleSet;
import com.valvaro.newfeed.data.VernacularLanguagePreferences;

import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Url;

import rx.Observable;

import java.util.HashMap;
import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;
import modularity.core.HoroscopeFeed;
import modularity.core.NewsFeed;

/**
 * Retrofit service for the feed backend. Every call returns an unexecuted Observable, so nothing hits the
 * network until the caller runs it.
 */
public interface FeedApi {

  /**
   * The user key goes in the CYVERIA-USER-KEY header.
   */
  @GET("/feed/mobileapp/v4/feed")
  Observable<List<Feed>> getFeed(@Header("CYVERIA-USER-KEY") String cyveRiaUserKey);

  /**
   * Retrofit substitutes the pnr string into the {pnr} segment and URL-encodes it before sending.
   */
  @GET("/feed/pnr/v1/card/{pnr}")
  Observable<PnrFeed> getPnrFeed(@Path("pnr") String pnr);

  /**
   * Refresh sends the same pnr path with the POST annotation; the plain card fetch uses GET.
   */
  @POST("/feed/pnr/v1/card/{pnr}/refresh")
  Observable<PnrFeed> refreshPnrFeed(@Path("pnr") String pnr);

  @POST("/feed/mobileapp/v5/horoscope/{categoryId}")
  Observable<HoroscopeFeed[]> getHoroscope(@Path("categoryId") int categoryId);

  @GET("/feed/mobileapp/v4/media/{categoryId}")
  Observable<MediaContent[]> getMediaByCategory(@Path("categoryId") int categoryId);

  /**
   * Retrofit fills path segments by name, not by position. The Java parameters put articleId first
   * while the URL puts categoryId first, so getMediaContent(5, 2, 1) requests media/2/5/1.
   */
  @GET("/feed/mobileapp/v4/media/{categoryId}/{articleId}/{direction}")
  Observable<MediaContent[]> getMediaContent(@Path("articleId") int articleId,
      @Path("categoryId") int categoryId, @Path("direction") int direction);

  @GET
  Observable<SportsFeed> getSportsFeed(@Url String url);

  @GET("/feed/mobileapp/v4/sms/preferences")
  Observable<PreferenceItem[]> getSmsPreferences();

  /**
   * Both ids travel as path segments with no body, and the Void type means no response object is
   * produced.
   */
  @POST("/feed/mobileapp/v4/sms/preferences/{preferenceId}/{value}")
  Observable<Void> updateSmsPreference(@Path("preferenceId") int preferenceId, @Path("value") int value);

  @GET("/masterdata/v4/telecom/operator/{operatorId}/circle/{circleId}/ussd")
  Observable<UssdRuleSet> getTelecomUssd(@Path("operatorId") String operatorId,
      @Path("circleId") String circleId);

  @GET("/feed/mobileapp/v4/user/preferences")
  Observable<FeedPreference[]> getUserPreferences();

  @POST("/feed/mobileapp/v4/activatednd")
  Observable<Void> activateDnd();

  /**
   * The raw HashMap bodies are serialized by the converter on the Retrofit instance, and raw types
   * let any entry types through at compile time.
   */
  @POST("/feed/mobileapp/v4/preferences")
  Observable<Void> updatePreferences(@Body List<HashMap> changedPreferences);

  @GET("/feed/movies/v1/allmovies")
  Observable<MovieDetails[]> getMovies();

  /**
   * The result stays an unconverted OkHttp ResponseBody, which the caller reads itself and must
   * close.
   */
  @POST("/feed/mobileapp/v4/card/action")
  Observable<ResponseBody> performCardAction(@Body HashMap actionBody);

  @POST("/feed/mobileapp/v4/language/preferences")
  Observable<NewsFeed[]> updateLanguagePreferences(@Body HashMap languagePreferences);

  @GET("/feed/mobileapp/v4/language/preferences")
  Observable<VernacularLanguagePreferences[]> getVernacularLanguagePreferences();

  @GET("/feed/mobileapp/v4/user/preferences/{id}")
  Observable<FeedPreference[]> getFeedPreferences(@Path("id") int id);

  @GET("/feed/mobileapp/v4/user/preferences/{parentId}/{id}")
  Observable<FeedPreference[]> getChildFeedPreferences(@Path("parentId") int parentId, @Path("id") int id);

  @POST("/mobiledatacard/v4/user/mobile/data/save")
  Observable<SubscriberInfo> saveMobileDataUser(@Body List<KeyValuePair> mobileDataUser);
}
