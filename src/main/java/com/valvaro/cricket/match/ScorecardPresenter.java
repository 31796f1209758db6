/*
 * Shows a match scorecard and keeps it current by polling. The first load goes through fetchData,
 * which maps the API response into display items. startPolling runs a timer fed by pollSubject,
 * and each tick sends one batch call holding a score request and a scorecard request. Each
 * request's subject is subscribed while the request is built: scores go to ScoreSubscriber, and
 * scorecards, after mapping by ScorecardSummaryFunc, go to SummarySubscriber, and both push to the
 * view. buildScorecardItems and its add helpers share the items field, which each build replaces.
 */
package com.valvaro.cricket.match;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zalreto.network.BatchRequest;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.DelayedAction;
import com.google.gson.reflect.TypeToken;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.injection.CricketApi;
import com.valvaro.cricket.model.CricketScorecardModel;
import com.valvaro.cricket.model.ScorecardItem;
import com.valvaro.cricket.view.ScorecardView;

import rx.subjects.PublishSubject;
import in.garmefen.mvp.lce.LcePresenter;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import modularity.core.CricketScore;

/**
 * Presenter for scorecard of a match. Here we get summary and scorecard data using
 * batch mechanism and combine the data for ordered display. We also handle the polling
 * mechanism here.
 */
public class ScorecardPresenter extends LcePresenter<ScorecardView, List<ScorecardItem>> {

  private static final String LOG_TAG = ScorecardPresenter.class.getSimpleName();

  /**
   * Filled in addExtrasAndTotals with extras, bye, wide, noball and legbye, in that order.
   */
  private final String extrasFormat = "<b>Extra's(%s)</b> b- %s, w- %s, nb- %s, lb- %s";

  /**
   * Filled with score, overs and run rate; it is used only when all three are non-empty.
   */
  private final String totalFormat = "<b>Total %s</b>  Ovr: %s   RR: %s";

  private final String yetToBatFormat = "<b>Yet to bat</b> %s";

  /**
   * 30 * 1000 = 30000 ms, the interval handed to DelayedAction.countUntil.
   */
  private static final long POLL_INTERVAL_MS = 30 * 1000;

  private final CricketApi api;

  /**
   * Current poll timer; startPolling unsubscribes a live one before starting another, so only one
   * timer runs.
   */
  private Subscription pollSubscription;

  /**
   * The observable that startPolling passes to DelayedAction.countUntil; getPollSubject exposes it
   * so callers can push into it.
   */
  private PublishSubject<Boolean> pollSubject;

  private Context context;

  private int matchId;

  /**
   * Result of the latest buildScorecardItems call; the add helpers append to it, so they are valid
   * only while that build runs.
   */
  private List<ScorecardItem> items;

  public ScorecardPresenter(Context context, int matchId) {
    api = CricketApplication.getInstance().component().cricketApi();
    this.context = context;
    this.matchId = matchId;
    this.pollSubject = PublishSubject.create();
  }

  @Override
  public Observable<List<ScorecardItem>> fetchData() {
    // The match id is sent as its decimal string, so 1234 becomes "1234".
    return api.fetchScorecard(Integer.toString(matchId)).map(ScorecardItemsFunc.create(this));
  }

  @Override
  public Observable<List<ScorecardItem>> fetchCachedData() {
    return null;
  }

  @Override
  public Observable<Boolean> saveData(List<ScorecardItem> scorecardItems) {
    return null;
  }

  @Override
  public boolean isEmpty(List<ScorecardItem> scorecardItems) {
    return StringUtils.isEmptyList(scorecardItems);
  }

  /**
   * Returns the subject that the polling observes.
   *
   * @return instance of subject for polling.
   */
  public PublishSubject<Boolean> getPollSubject() {
    return pollSubject;
  }

  /**
   * Starts polling score and scorecard every {@link #POLL_INTERVAL_MS} milliseconds.
   */
  public void startPolling() {
    // Dropping a live previous timer keeps repeated calls from stacking timers and sending
    // duplicate batch calls.
    if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
      pollSubscription.unsubscribe();
    }

    pollSubscription = DelayedAction
        .countUntil(POLL_INTERVAL_MS, pollSubject.asObservable())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(new Subscriber<Integer>() {
          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable throwable) {
            Logger.debug(LOG_TAG, "got an error:" + throwable.getMessage());
          }

          @Override
          public void onNext(Integer integer) {
            Logger.debug(LOG_TAG, "batch polling api make call");
            // Each tick sends a new batch; its results arrive through subscribers created for that
            // batch.
            fetchScoreAndScorecard(matchId);
          }
        });

    subscriptions.add(pollSubscription);
  }

  /**
   * Fetches score and scorecard of the match given its id. Both requests are packed
   * into a single batch call.
   */
  private void fetchScoreAndScorecard(int matchId) {
    Logger.debug(LOG_TAG, "batchCallScoreAndScorecardApi ");

    BatchRequest batchRequest = new BatchRequest();
    // Both builders subscribe to their own subjects while being built, so results have a receiver
    // before the batch executes.
    batchRequest.addRequest(buildScoreRequest(matchId)).addRequest(buildScorecardRequest(matchId));

    batchRequest.executeWithParams(AppUtils.getRegistrationId(), AppUtils.getRegistrationId());
  }

  /**
   * returns a {@link BatchRequest.RequestBuilder} for building score request.
   */
  private BatchRequest.RequestBuilder<CricketScore> buildScoreRequest(int matchId) {
    String path = "/feed/mobileapp/v5/cricket/" + matchId;
    BatchRequest.RequestBuilder<CricketScore> requestBuilder =
        new BatchRequest.RequestBuilder<>(CricketScore.class);

    requestBuilder.setMethod("GET").setPath(path);

    // Results are delivered on the main thread so that ScoreSubscriber can update the view.
    Subscription subscription =
        requestBuilder.getSubscriber().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScoreSubscriber());
    // Each poll adds one subscription here and one in buildScorecardRequest to the shared set.
    subscriptions.add(subscription);

    return requestBuilder;
  }

  /**
   * returns a {@link BatchRequest.RequestBuilder} for building scorecard request.
   */
  private BatchRequest.RequestBuilder<List<CricketScorecardModel>> buildScorecardRequest(int matchId) {
    String path = "/feed/mobileapp/v5/cricket/scorecard/" + matchId;

    // TypeToken keeps the List element type that a plain class literal would lose to erasure.
    BatchRequest.RequestBuilder<List<CricketScorecardModel>> requestBuilder =
        new BatchRequest.RequestBuilder<>(new TypeToken<List<CricketScorecardModel>>() {
        }.getType());

    requestBuilder.setMethod("GET").setPath(path);

    // Items are mapped by ScorecardSummaryFunc before switching to the main thread for
    // SummarySubscriber.
    Subscription subscription =
        requestBuilder.getSubscriber().map(ScorecardSummaryFunc.create(this))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new SummarySubscriber());
    subscriptions.add(subscription);

    return requestBuilder;
  }

  /**
   * This method can be used to combine the various split modules of scorecard
   * in a summary of whole data with a logical order.
   *
   * @param cricketScorecardModels - data to be split as per various modules
   * @return list of Scorecard items
   */
  List<ScorecardItem> buildScorecardItems(List<CricketScorecardModel> cricketScorecardModels) {

    // A new list on each call, so a polled build replaces the previous result instead of extending
    // it; every helper below appends to this field.
    items = new ArrayList<>();

    if (!StringUtils.isEmptyList(cricketScorecardModels)) {
      // For each model the order is: match header, batting header and players, extras and totals,
      // bowling header and players, then fall of wickets. Extras and totals are added even with no
      // batting players. A model with every section gives 7 items, so two such models give 14.
      // battingTeam and bowlingTeam are read without a null check.
      for (int i = 0; i < cricketScorecardModels.size(); i++) {
        CricketScorecardModel.BattingTeam battingTeam = cricketScorecardModels.get(i).battingTeam;
        CricketScorecardModel.BowlingTeam bowlingTeam = cricketScorecardModels.get(i).bowlingTeam;

        addMatchHeader(cricketScorecardModels.get(i));

        // batting
        if (!StringUtils.isEmptyList(battingTeam.battingTeamPlayers)) {
          addBattingSectionHeader();
          addBattingPlayers(battingTeam.battingTeamPlayers);
        }

        // extra and others
        addExtrasAndTotals(battingTeam);

        // bowling
        if (!StringUtils.isEmptyList(bowlingTeam.bowlingTeamPlayers)) {
          addBowlingSectionHeader();
          addBowlingPlayers(bowlingTeam.bowlingTeamPlayers);
        }

        // fall of wickets
        if (!StringUtils.isEmptyList(cricketScorecardModels.get(i).fallOfWickets)) {
          addFallOfWickets(cricketScorecardModels.get(i).fallOfWickets);
        }
      }
    }

    Log.d(LOG_TAG, "scorecardItemArrayList size" + items.size());
    return items;
  }

  private void addBowlingSectionHeader() {
    // Header entries carry only the value true; type 7 here and type 6 for batting tell them
    // apart.
    ScorecardItem itemBowlingHeader = new ScorecardItem(7);
    itemBowlingHeader.data = true;
    items.add(itemBowlingHeader);
  }

  private void addBattingSectionHeader() {
    ScorecardItem itemBattingHeader = new ScorecardItem(6);
    itemBattingHeader.data = true;
    items.add(itemBattingHeader);
  }

  private void addMatchHeader(CricketScorecardModel model) {
    // The type 1000 entry carries the whole model.
    ScorecardItem itemMatchHeader = new ScorecardItem(1000);
    itemMatchHeader.data = model;
    items.add(itemMatchHeader);
  }

  private void addBattingPlayers(List<CricketScorecardModel.BattingTeamPlayer> battingTeamPlayers) {

    // This local list shadows the items field, which is reached below as this.items.
    List<CricketScorecardModel.BattingTeamPlayer> items = new ArrayList<>();
    Log.d(LOG_TAG, "battingTeamPlayers Size" + battingTeamPlayers.size());

    // A named player is reused as is and tagged type 5, which changes the caller's object; a
    // non-empty outStr adds a separate type 4 entry after it. Three players, each with a name and
    // an outStr, give six entries.
    for (int i = 0; i < battingTeamPlayers.size(); i++) {
      if (!TextUtils.isEmpty(battingTeamPlayers.get(i).name)) {
        CricketScorecardModel.BattingTeamPlayer battingTeamPlayerCall = battingTeamPlayers.get(i);
        battingTeamPlayerCall.type = 5;
        items.add(battingTeamPlayerCall);
      }

      if (!TextUtils.isEmpty(battingTeamPlayers.get(i).outStr)) {
        CricketScorecardModel.BattingTeamPlayer outString =
            new CricketScorecardModel.BattingTeamPlayer(battingTeamPlayers.get(i).outStr);
        outString.type = 4;
        items.add(outString);
      }
    }

    // All batting rows go into one type 1 item.
    ScorecardItem itemBattinPlayers = new ScorecardItem(1);
    itemBattinPlayers.data = items;
    this.items.add(itemBattinPlayers);
  }

  private void addExtrasAndTotals(CricketScorecardModel.BattingTeam batting) {
    List<String> extraRun = new ArrayList<>();

    // Always added. For example, extras 12, bye 1, wide 5, noball 2 and legbye 4 give
    // "<b>Extra's(12)</b> b- 1, w- 5, nb- 2, lb- 4".
    String extraLine = String
        .format(extrasFormat, batting.extras, batting.bye, batting.wide, batting.noball,
            batting.legbye);

    Log.d(LOG_TAG, "extraLine " + extraLine);
    extraRun.add(extraLine);

    // For example, score 245/6, overs 50 and run rate 4.90 give "<b>Total 245/6</b>  Ovr: 50   RR:
    // 4.90".
    if (!TextUtils.isEmpty(batting.score) && !TextUtils.isEmpty(batting.overs)
        && !TextUtils.isEmpty(batting.runRate)) {

      String totalLine = String.format(totalFormat, batting.score, batting.overs, batting.runRate);

      Log.d(LOG_TAG, "totalLine " + totalLine);
      extraRun.add(totalLine);
    }

    if (!StringUtils.isEmptyList(batting.yetToBat)) {
      // Names are joined with a comma and a space, so A and B become "<b>Yet to bat</b> A, B".
      String yetToBatLine = String.format(yetToBatFormat, TextUtils.join(", ", batting.yetToBat));
      Log.d(LOG_TAG, "yetToBatLine " + yetToBatLine);
      extraRun.add(yetToBatLine);
    }

    Log.d(LOG_TAG, "extraItems " + extraRun);

    // The extras, total and yet-to-bat lines share one type 3 item, in that order.
    ScorecardItem scorecardItem = new ScorecardItem(3);
    scorecardItem.data = extraRun;
    items.add(scorecardItem);
  }

  private void addBowlingPlayers(List<CricketScorecardModel.BowlingTeamPlayer> bowlingTeamPlayers) {
    Log.d(LOG_TAG, "BowlingTeamPlayer Size" + bowlingTeamPlayers.size());

    ScorecardItem scoreCardItem = new ScorecardItem(2);
    // Bowling players are passed through unchanged as one type 2 item.
    scoreCardItem.data = bowlingTeamPlayers;
    items.add(scoreCardItem);
  }

  private void addFallOfWickets(List<String> fallOfWickets) {
    List<String> fallOfWicketItems = new ArrayList<>();
    // The title string comes first, ahead of the wicket entries.
    fallOfWicketItems.add("Fall of Wickets");
    fallOfWicketItems.addAll(fallOfWickets);

    Log.d(LOG_TAG, "fallOfWickets " + fallOfWicketItems);

    ScorecardItem scorecardItem = new ScorecardItem(3);
    scorecardItem.data = fallOfWicketItems;
    // This item shares type 3 with the extras item; this flag is what tells the two apart.
    scorecardItem.isFallOfWicketsType = true;
    items.add(scorecardItem);
  }

  /**
   * Receives each polled score and skips the update when the view is detached or the score is
   * null. An error ends only this subscriber, and the next poll creates a new one.
   */
  private class ScoreSubscriber extends Subscriber<CricketScore> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
      Logger.error(LOG_TAG, throwable);
    }

    @Override
    public void onNext(CricketScore score) {
      Logger.debug(LOG_TAG, "got cricket score");
      if (getView() != null && score != null) {
        getView().showScore(score);
      }
    }
  }

  /**
   * Receives each polled and mapped scorecard; an empty list leaves the scorecard on screen as it
   * was.
   */
  private class SummarySubscriber extends Subscriber<List<ScorecardItem>> {

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable throwable) {
      Logger.error(LOG_TAG, throwable);
    }

    @Override
    public void onNext(List<ScorecardItem> scorecardItems) {
      Logger.debug(LOG_TAG, "got cricket summary");
      if (getView() != null && !StringUtils.isEmptyList(scorecardItems)) {
        getView().showScorecard(scorecardItems);
      }
    }
  }
}
