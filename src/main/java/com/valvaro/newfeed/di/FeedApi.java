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

  @GET("/feed/pnr/v1/card/{pnr}")
  Observable<PnrFeed> getPnrFeed(@r(a = "pnr") String pnr);

  /**
   * Refresh sends the same pnr path with the POST annotation; the plain card fetch uses GET.
   */
  @n(a = "/feed/pnr/v1/card/{pnr}/refresh")
  Observable<PnrFeed> refreshPnrFeed(@r(a = "pnr") String pnr);

  @n(a = "/feed/mobileapp/v5/horoscope/{categoryId}")
  Observable<HoroscopeFeed[]> getHoroscope(@r(a = "categoryId") int categoryId);

  @GET("/feed/mobileapp/v4/media/{categoryId}")
  Observable<MediaContent[]> getMediaByCategory(@r(a = "categoryId") int categoryId);

  /**
   * Parameter order differs from path order: articleId comes first in the signature but second in
   * the path, so callers must bind by name, not position.
   */
  @GET("/feed/mobileapp/v4/media/{categoryId}/{articleId}/{direction}")
  Observable<MediaContent[]> getMediaContent(@r(a = "articleId") int articleId,
      @r(a = "categoryId") int categoryId, @r(a = "direction") int direction);

  /**
   * Takes a full URL at call time instead of a fixed path.
   */
  @GET
  Observable<SportsFeed> getSportsFeed(@v String url);

  @GET("/feed/mobileapp/v4/sms/preferences")
  Observable<PreferenceItem[]> getSmsPreferences();

  @n(a = "/feed/mobileapp/v4/sms/preferences/{preferenceId}/{value}")
  Observable<Void> updateSmsPreference(@r(a = "preferenceId") int preferenceId, @r(a = "value") int value);

  @GET("/masterdata/v4/telecom/operator/{operatorId}/circle/{circleId}/ussd")
  Observable<UssdRuleSet> getTelecomUssd(@r(a = "operatorId") String operatorId,
      @r(a = "circleId") String circleId);

  @GET("/feed/mobileapp/v4/user/preferences")
  Observable<FeedPreference[]> getUserPreferences();

  @n(a = "/feed/mobileapp/v4/activatednd")
  Observable<Void> activateDnd();

  /**
   * The body is sent as a list of untyped maps; their keys go to the server exactly as built.
   */
  @n(a = "/feed/mobileapp/v4/preferences")
  Observable<Void> updatePreferences(@Body List<HashMap> changedPreferences);

  @GET("/feed/movies/v1/allmovies")
  Observable<MovieDetails[]> getMovies();

  @n(a = "/feed/mobileapp/v4/card/action")
  Observable<ResponseBody> performCardAction(@Body HashMap actionBody);

  @n(a = "/feed/mobileapp/v4/language/preferences")
  Observable<NewsFeed[]> updateLanguagePreferences(@Body HashMap languagePreferences);

  @GET("/feed/mobileapp/v4/language/preferences")
  Observable<VernacularLanguagePreferences[]> getVernacularLanguagePreferences();

  @GET("/feed/mobileapp/v4/user/preferences/{id}")
  Observable<FeedPreference[]> getFeedPreferences(@r(a = "id") int id);

  @GET("/feed/mobileapp/v4/user/preferences/{parentId}/{id}")
  Observable<FeedPreference[]> getChildFeedPreferences(@r(a = "parentId") int parentId, @r(a = "id") int id);

  /**
   * The path ends in a trailing space inside the string, which becomes part of the request URL.
   */
  @n(a = "/mobiledatacard/v4/user/mobile/data/save ")
  Observable<SubscriberInfo> saveMobileDataUser(@Body List<KeyValuePair> mobileDataUser);
}
