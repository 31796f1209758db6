/*
 * Loads a series' match cards and, when enabled, one native ad placed among them. refresh puts the
 * matches request and an optional ad-server request into a single batch call, and each request
 * exposes an AsyncSubject. The matches subject backs fetchData. The ad subject goes through
 * AdRequestAction or AdErrorAction to handleAdResponse or handleAdError. A DFP-enabled response
 * starts an ad fetch whose result AdMatchesAction reports and passes to insertAds, which splices
 * one ad entry into the scores list set by setScores.
 */
package com.valvaro.cricket.match;

import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.network.BatchRequest;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.cricket.model.CricketAdOffers;
import com.valvaro.cricket.model.CricketMatchCards;
import com.valvaro.cricket.view.MatchCardsView;

import rx.subjects.AsyncSubject;
import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;
import rx.subscriptions.CompositeSubscription;

import java.util.List;

import modularity.core.CricketScore;

public class MatchCardsPresenter extends LcePresenter<MatchCardsView, CricketMatchCards[]> {

  private static final String LOG_TAG = MatchCardsPresenter.class.getSimpleName();

  /**
   * Assigned by buildMatchesRequest inside refresh; fetchData reads it, so it is null until
   * refresh has run.
   */
  private AsyncSubject<CricketMatchCards[]> matchesRequest;

  /**
   * Assigned by buildAdRequest; subscribeAds reads it, so buildAdRequest must run first, as it
   * does in refresh.
   */
  private AsyncSubject<AdRequestData> adRequest;

  private String seriesId;

  private CompositeSubscription subscriptions;

  private boolean fetchAds;

  private final int NO_AD_POSITION = -99;

  /**
   * Set through setAdPosition; -1 means no position was given, and the ad then goes to index 1.
   */
  private int adPosition = -1;

  /**
   * Index used for the ad in the current refresh, or NO_AD_POSITION; this limits insertAds to one
   * ad per refresh.
   */
  private int insertedAdPosition = NO_AD_POSITION;

  private List<CricketScore> scores;

  private final String adSlotId;

  public MatchCardsPresenter(String seriesId, boolean fetchAds, CompositeSubscription subscriptions, String adSlotId) {
    this.seriesId = seriesId;
    this.subscriptions = subscriptions;
    this.fetchAds = fetchAds;
    this.adSlotId = adSlotId;
  }

  /**
   * Clearing scores and resetting insertedAdPosition lets the next ad response insert again into a
   * fresh list.
   */
  public void refresh() {
    if (StringUtils.isNotNull(scores))
      scores.clear();
    insertedAdPosition = NO_AD_POSITION;

    BatchRequest batchRequest = new BatchRequest();

    batchRequest.addRequest(buildMatchesRequest());

    if (fetchAds) {
      batchRequest.addRequest(buildAdRequest());
      subscribeAds();
    }

    batchRequest.execute();
    loadData();
  }

  private BatchRequest.RequestBuilder buildMatchesRequest() {
    BatchRequest.RequestBuilder<CricketMatchCards[]> requestBuilder = new BatchRequest.RequestBuilder<>(
        CricketMatchCards[].class);

    requestBuilder
        .setPath("/feed/mobileapp/v5/cricket/series/matches/" + seriesId)
        .setMethod("GET");

    matchesRequest = requestBuilder.getSubscriber();
    return requestBuilder;
  }

  private BatchRequest.RequestBuilder buildAdRequest() {
    DfpAdHelper.trackAdServerRequest(adSlotId);
    BatchRequest.RequestBuilder requestBuilder = new BatchRequest.RequestBuilder<>(
        AdRequestData.class);

    requestBuilder
        .setPath("/notification/adserver/ad/" + adSlotId)
        .setMethod("GET");

    adRequest = requestBuilder.getSubscriber();
    return requestBuilder;
  }

  private void subscribeAds() {
    subscriptions.add(adRequest
        .subscribeOn(schedulerProvider.subscribeScheduler())
        .observeOn(schedulerProvider.observeScheduler())
        .subscribe(AdRequestAction.create(this), AdErrorAction.create(this)));
  }

  void handleAdResponse(AdRequestData adRequest) {
    // The value passed to trackAdServerResponse is -1 for a null response, 1 when DFP is enabled
    // and ads are fetched, and 0 otherwise.
    int resp = -1;
    if (StringUtils.isNotNull(adRequest)) {
      if (DfpAdHelper.isDfpEnabled(adRequest)) {
        resp = 1;
        Logger.debug(LOG_TAG,
            "Downloading DFP Banners from DFP server" + adRequest.getAdData().size());

        long startTime = System.currentTimeMillis();
        subscriptions.add(AdExploreMapper
            .fetchAds(adRequest, adSlotId)
            .subscribe(AdMatchesAction.create(this, adRequest, startTime), ErrorLogAction.getInstance()));
      } else {
        resp = 0;
      }
    }
    // False marks the response path; handleAdError reports -1 with true for the failure path.
    DfpAdHelper.trackAdServerResponse(adSlotId, resp, false);
  }

  void handleAdError(Throwable error) {
    Logger.log(error);
    DfpAdHelper.trackAdServerResponse(adSlotId, -1, true);
  }

  final void reportAdLoad(int requestedCount, int loadedCount, long startTime) {
    long endTime = System.currentTimeMillis();
    // Elapsed time is end minus start in milliseconds; a fetch started at 1000 and finished at
    // 1450 reports 450.
    DfpAdHelper.trackConsolidatedResponse(adSlotId, requestedCount, loadedCount, endTime - startTime);
  }

  void insertAds(List<NativeTemplateAdHolder> ads) {
    // An empty ad list inserts nothing and leaves insertedAdPosition at NO_AD_POSITION.
    if (ads.size() == 0) {
      Logger.debug(LOG_TAG, "no Ads are fetched");
    } else {
      List<AdExploreOffer> offers = AdExploreMapper.toExploreOffers(LOG_TAG, ads, "cricket_series_match_dfp_banner");
      // Inserts only once per refresh, only into an existing scores list, and only while a view is
      // attached, since getView is used right after.
      if (insertedAdPosition == NO_AD_POSITION && StringUtils.isNotNull(scores) && isViewAttached()) {
        // With no position set the ad goes to index 1; with adPosition 3 it goes to index 4, just
        // after the entry at index 3.
        if (adPosition == -1) {
          insertedAdPosition = 1;
        } else {
          insertedAdPosition = adPosition + 1;
        }
        // List.add at an index needs scores to hold at least that many entries; the view then
        // selects the new ad entry.
        scores.add(insertedAdPosition, new CricketAdOffers(offers));
        getView().selectCard(insertedAdPosition);
      }
    }
  }

  @Override
  public Observable<CricketMatchCards[]> fetchData() {
    return matchesRequest.asObservable();
  }

  @Override
  public Observable<CricketMatchCards[]> fetchCachedData() {
    return null;
  }

  @Override
  public Observable<Boolean> saveData(CricketMatchCards[] cricketMatchCards) {
    return null;
  }

  @Override
  public boolean isEmpty(CricketMatchCards[] cricketMatchCards) {
    return StringUtils.isEmptyArray(cricketMatchCards);
  }

  public void setScores(List<CricketScore> scores) {
    this.scores = scores;
  }

  public List<CricketScore> getScores() {
    return scores;
  }

  public void setAdPosition(int adPosition) {
    this.adPosition = adPosition;
  }
}
