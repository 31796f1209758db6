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

import e.ae;

import h.c.a_2;
import h.c.f_2;
import h.c.i_2;
import h.c.n;
import h.c.r;
import h.c.v;

import i.d_2;

import java.util.HashMap;
import java.util.List;

import modularity.core.Feed;
import modularity.core.FeedPreference;
import modularity.core.HoroscopeFeed;
import modularity.core.NewsFeed;

/**
 * Retrofit service for the feed backend. Every call returns an unexecuted d_2, so nothing hits the
 * network until the caller runs it.
 */
public interface FeedApi {

  /**
   * The user key goes in the CYVERIA-USER-KEY header.
   */
  @f_2(a = "/feed/mobileapp/v4/feed")
  d_2<List<Feed>> getFeed(@i_2(a = "CYVERIA-USER-KEY") String cyveRiaUserKey);

  @f_2(a = "/feed/pnr/v1/card/{pnr}")
  d_2<PnrFeed> getPnrFeed(@r(a = "pnr") String pnr);

  /**
   * Refresh sends the same pnr path with the n annotation; the plain card fetch uses f_2.
   */
  @n(a = "/feed/pnr/v1/card/{pnr}/refresh")
  d_2<PnrFeed> refreshPnrFeed(@r(a = "pnr") String pnr);

  @n(a = "/feed/mobileapp/v5/horoscope/{categoryId}")
  d_2<HoroscopeFeed[]> getHoroscope(@r(a = "categoryId") int categoryId);

  @f_2(a = "/feed/mobileapp/v4/media/{categoryId}")
  d_2<MediaContent[]> getMediaByCategory(@r(a = "categoryId") int categoryId);

  /**
   * Parameter order differs from path order: articleId comes first in the signature but second in
   * the path, so callers must bind by name, not position.
   */
  @f_2(a = "/feed/mobileapp/v4/media/{categoryId}/{articleId}/{direction}")
  d_2<MediaContent[]> getMediaContent(@r(a = "articleId") int articleId,
      @r(a = "categoryId") int categoryId, @r(a = "direction") int direction);

  /**
   * Takes a full URL at call time instead of a fixed path.
   */
  @f_2
  d_2<SportsFeed> getSportsFeed(@v String url);

  @f_2(a = "/feed/mobileapp/v4/sms/preferences")
  d_2<PreferenceItem[]> getSmsPreferences();

  @n(a = "/feed/mobileapp/v4/sms/preferences/{preferenceId}/{value}")
  d_2<Void> updateSmsPreference(@r(a = "preferenceId") int preferenceId, @r(a = "value") int value);

  @f_2(a = "/masterdata/v4/telecom/operator/{operatorId}/circle/{circleId}/ussd")
  d_2<UssdRuleSet> getTelecomUssd(@r(a = "operatorId") String operatorId,
      @r(a = "circleId") String circleId);

  @f_2(a = "/feed/mobileapp/v4/user/preferences")
  d_2<FeedPreference[]> getUserPreferences();

  @n(a = "/feed/mobileapp/v4/activatednd")
  d_2<Void> activateDnd();

  /**
   * The body is sent as a list of untyped maps; their keys go to the server exactly as built.
   */
  @n(a = "/feed/mobileapp/v4/preferences")
  d_2<Void> updatePreferences(@a_2 List<HashMap> changedPreferences);

  @f_2(a = "/feed/movies/v1/allmovies")
  d_2<MovieDetails[]> getMovies();

  @n(a = "/feed/mobileapp/v4/card/action")
  d_2<ae> performCardAction(@a_2 HashMap actionBody);

  @n(a = "/feed/mobileapp/v4/language/preferences")
  d_2<NewsFeed[]> updateLanguagePreferences(@a_2 HashMap languagePreferences);

  @f_2(a = "/feed/mobileapp/v4/language/preferences")
  d_2<VernacularLanguagePreferences[]> getVernacularLanguagePreferences();

  @f_2(a = "/feed/mobileapp/v4/user/preferences/{id}")
  d_2<FeedPreference[]> getFeedPreferences(@r(a = "id") int id);

  @f_2(a = "/feed/mobileapp/v4/user/preferences/{parentId}/{id}")
  d_2<FeedPreference[]> getChildFeedPreferences(@r(a = "parentId") int parentId, @r(a = "id") int id);

  /**
   * The path ends in a trailing space inside the string, which becomes part of the request URL.
   */
  @n(a = "/mobiledatacard/v4/user/mobile/data/save ")
  d_2<SubscriberInfo> saveMobileDataUser(@a_2 List<KeyValuePair> mobileDataUser);
}
