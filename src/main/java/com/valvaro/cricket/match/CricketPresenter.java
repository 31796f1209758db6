/*
 * Drives one match's live screen: it fetches score and summary, maps the server's summary and
 * commentary models into one flat list of typed CricketItem rows, and pushes the results to the
 * MatchListView. startPolling feeds ticks from DelayedAction.countUntil, built from a 30000 ms
 * value and the reload stream, into fetchScoreAndSummary. Each tick builds a BatchRequest whose
 * two builders already carry subscribers, and those subscribers map and deliver their own parts.
 * The LCE base loads the first page through fetchData, which reuses mapSummaries, while loadPage
 * appends paged commentary. Every subscription goes into the inherited subscriptions collection.
 */
package com.valvaro.cricket.match;

import com.zalreto.utilities.Logger;
import com.google.gson.reflect.TypeToken;
import com.valvaro.cricket.CricketApplication;
import com.valvaro.cricket.injection.CricketApi;
import com.valvaro.cricket.model.CricketCommentary;
import com.valvaro.cricket.model.CricketItem;
import com.valvaro.cricket.model.CricketMatchMessage;
import com.valvaro.cricket.model.CricketMatchSummary;
import com.valvaro.cricket.model.CricketSummaryHeader;
import com.valvaro.cricket.model.CricketSummaryModel;
import com.valvaro.cricket.view.MatchListView;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.network.BatchRequest;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

import in.garmefen.mvp.lce.LcePresenter;

import java.util.ArrayList;
import java.util.List;

import modularity.core.CricketScore;

public class CricketPresenter extends LcePresenter<MatchListView, List<CricketItem>> {

    private final String tag = CricketPresenter.class.getName();

    /**
     * Sent as the path suffix of both feed URLs and, as a string, to the api calls; it is fixed at
     * construction.
     */
    private int matchId;

    private CricketApi cricketService;

    /**
     * An external trigger stream handed to the polling timer; callers get it from getReloadSubject
     * and push into it.
     */
    private PublishSubject<Boolean> reloadSubject;

    /**
     * Holds the current polling loop so that a second startPolling call can stop the first instead
     * of running two timers.
     */
    private Subscription pollSubscription;

    public CricketPresenter(int matchId) {
        this.matchId = matchId;
        // Needs the application component to be ready before any presenter is built, because the
        // api is taken from it here.
        this.cricketService = CricketApplication.getInstance().component().cricketApi();
        reloadSubject = PublishSubject.create();
    }

    public PublishSubject<Boolean> getReloadSubject() {
        return reloadSubject;
    }

    public void startPolling() {
        Logger.log(tag, "starting polling presenter");
        // Cancels a loop that is still live before the field is overwritten; a loop that is
        // already unsubscribed is left alone.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
        // each tick fetches score and summary in one batch call
        pollSubscription = DelayedAction.countUntil(30000L, reloadSubject.asObservable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Under the Rx contract an error ends this stream, so polling stops until
                        // startPolling is called again.
                        Logger.log(tag, "got an error:" + e.getMessage());
                    }

                    @Override
                    public void onNext(Integer integer) {
                        Logger.log(tag, "batch polling api make call");
                        fetchScoreAndSummary(matchId);
                    }
                });
        // Also added to the shared collection, so tearing down the presenter ends polling even if
        // startPolling is never called again.
        subscriptions.add(pollSubscription);
    }

    private void fetchScoreAndSummary(int matchId) {
        Logger.log(tag, "batchCallScoreAndSummaryApi ");
        BatchRequest batchRequest = new BatchRequest();
        // Both builders are created and their subscribers attached before executeWithParams runs.
        // Score is added first, then summary.
        batchRequest.addRequest(fetchScore(matchId))
                .addRequest(fetchSummary(matchId));
        batchRequest.executeWithParams(AppUtils.getRequestParams(), AppUtils.getRequestParams());
    }

    private BatchRequest.RequestBuilder<CricketScore> fetchScore(int matchId) {
        String path = "/feed/mobileapp/v5/cricket/" + matchId;
        BatchRequest.RequestBuilder requestBuilder = new BatchRequest.RequestBuilder<>(CricketScore.class);
        requestBuilder
                .setMethod("GET")
                .setPath(path);
        // The score result goes to ScoreSubscriber on the main thread with no mapping step. Each
        // poll tick adds one more subscription to the collection.
        Subscription subscription = requestBuilder.getSubscriber()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ScoreSubscriber());
        subscriptions.add(subscription);
        return requestBuilder;
    }

    private BatchRequest.RequestBuilder<List<CricketSummaryModel>> fetchSummary(int matchId) {
        String path = "/feed/mobileapp/v5/cricket/summary/" + matchId;
        // A Gson TypeToken supplies the full generic type, because a Class object cannot express
        // List<CricketSummaryModel>.
        BatchRequest.RequestBuilder<List<CricketSummaryModel>> requestBuilder = new BatchRequest.RequestBuilder<>(
                new TypeToken<List<CricketSummaryModel>>() {
                }.getType());
        requestBuilder
                .setMethod("GET")
                .setPath(path);
        // The raw list passes through mapSummaries (via SummaryMapFunc) on the io scheduler, and
        // SummarySubscriber receives the rows on the main thread.
        Subscription subscription = requestBuilder.getSubscriber()
                .map(SummaryMapFunc.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SummarySubscriber());
        subscriptions.add(subscription);
        return requestBuilder;
    }

    // category 1: message, 2: commentary, 3: match header, 4: scoresheet
    List<CricketItem> mapSummaries(List<CricketSummaryModel> summaries) {
        // Flattens summary blocks into rows in input order, and the view type decides each row's
        // layout. Example: a category 2 block with 3 comments gives a header (1000) plus 3 rows
        // (2), 4 items in total. A category 4 block with 2 batsmen and 1 bowler gives a 1007
        // header plus one summary whose teamList holds 1001, 1002, 1002, 1004, 1003, 1005.
        List<CricketItem> data;
        // When StringUtils.isEmpty reports the input empty, the result is null, not an empty list;
        // SummarySubscriber then shows nothing.
        if (StringUtils.isEmpty(summaries)) {
            data = null;
        } else {
            data = new ArrayList<>();
            for (CricketSummaryModel summary : summaries) {
                if (summary == null) {
                    continue;
                }
                // Category 1 reuses its category number as its view type and carries only the
                // comment text.
                if (summary.category == 1) {
                    CricketMatchMessage message = new CricketMatchMessage();
                    message.category = summary.category;
                    message.viewType = summary.category;
                    message.comment = summary.comment;
                    data.add(message);
                }

                // A category 2 block with no comments adds nothing at all, not even its header.
                if (!StringUtils.isEmpty(summary.comments)) {
                    if (summary.category == 2) {
                        CricketSummaryHeader header = new CricketSummaryHeader();
                        header.category = summary.category;
                        header.viewType = 1000;
                        header.title = summary.title;
                        data.add(header);

                        for (CricketSummaryModel.Comment c : summary.comments) {
                            if (c == null) continue;
                            CricketCommentary com = new CricketCommentary();
                            com.category = summary.category;
                            com.viewType = 2;
                            com.id = c.id;
                            com.comment = c.comment;
                            com.overs = c.overs;
                            com.runs = c.runs;
                            com.colourCode = c.colourCode;
                            // Comment types 1 and 2 are remapped to view types 1008 and 1009; any
                            // other type is copied through unchanged.
                            if (c.type == 1) {
                                com.type = 1008;
                            } else if (c.type == 2) {
                                com.type = 1009;
                            }
                            data.add(com);
                        }
                    }
                }

                if (summary.category == 3 || summary.category == 4) {

                    // Only the scoresheet (category 4) gets a separate 1007 title header row ahead
                    // of its summary item.
                    if (summary.category == 4) {
                        CricketSummaryHeader header = new CricketSummaryHeader();
                        header.viewType = 1007;
                        header.category = summary.category;
                        header.title = summary.title;
                        data.add(header);
                    }

                    CricketMatchSummary matchSummary = new CricketMatchSummary();
                    matchSummary.category = summary.category;
                    matchSummary.viewType = summary.category;
                    List<CricketMatchSummary.Team> teams = new ArrayList<>();
                    matchSummary.teamList = teams;
                    matchSummary.title = summary.title;
                    // The batting header row (1001) is added only when there is at least one
                    // batting entry, followed by one 1002 row each.
                    if (!StringUtils.isEmpty(summary.battingTeam)) {
                        CricketMatchSummary.BattingTeam header = new CricketMatchSummary.BattingTeam();
                        header.teamViewType = 1001;
                        teams.add(header);
                        for (CricketSummaryModel.BattingTeam batting : summary.battingTeam) {
                            if (batting == null) continue;
                            CricketMatchSummary.BattingTeam bat = new CricketMatchSummary.BattingTeam();
                            bat.teamViewType = 1002;
                            bat.name = batting.name;
                            bat.runs = batting.runs;
                            bat.balls = batting.balls;
                            bat.fours = batting.fours;
                            bat.sixes = batting.sixes;
                            bat.dismissed = batting.dismissed;
                            bat.strikeRate = batting.strikeRate;
                            teams.add(bat);
                        }
                    }
                    // Only the match header (category 3) gets a partnership row (1006), placed
                    // between batting and bowling rows.
                    if (summary.category == 3) {
                        CricketMatchSummary.PartnerShip partnership = new CricketMatchSummary.PartnerShip();
                        partnership.teamViewType = 1006;
                        partnership.partnerShip = summary.partnership;
                        partnership.runRate = summary.runRate;
                        teams.add(partnership);
                    }
                    if (!StringUtils.isEmpty(summary.bowlingTeam)) {
                        CricketMatchSummary.BowlingTeam header = new CricketMatchSummary.BowlingTeam();
                        // Two marker rows, 1004 and then 1003, go in before the bowler rows
                        // (1005), so the 1003 row also sits above the bowlers.
                        header.teamViewType = 1004;
                        teams.add(header);
                        CricketMatchSummary.BowlingTeam footer = new CricketMatchSummary.BowlingTeam();
                        footer.teamViewType = 1003;
                        teams.add(footer);
                        for (CricketSummaryModel.BowlingTeam bowling : summary.bowlingTeam) {
                            if (bowling == null) continue;
                            CricketMatchSummary.BowlingTeam bowl = new CricketMatchSummary.BowlingTeam();
                            bowl.teamViewType = 1005;
                            bowl.name = bowling.name;
                            bowl.runs = bowling.runs;
                            bowl.balls = bowling.balls;
                            bowl.wickets = bowling.wickets;
                            bowl.economy = bowling.economy;
                            bowl.overs = bowling.overs;
                            bowl.maidenOvers = bowling.maidenOvers;
                            teams.add(bowl);
                        }
                    }
                    // The summary is added even when both team lists were empty, so it may hold
                    // only a title.
                    data.add(matchSummary);
                }
            }
        }
        return data;
    }

    /**
     * Changes the given commentary objects in place rather than copying them. It sets view type 2
     * and category 2, and remaps types 1 and 2 to 1008 and 1009 as mapSummaries does. A null or
     * empty input yields null.
     */
    List<CricketItem> mapCommentaries(List<CricketCommentary> commentaries) {
        List<CricketItem> data;
        if (StringUtils.isEmpty(commentaries)) {
            data = null;
        } else {
            data = new ArrayList<>();
            for (CricketCommentary comment : commentaries) {
                if (comment == null) {
                    continue;
                }
                if (comment.type == 1) {
                    comment.type = 1008;
                } else if (comment.type == 2) {
                    comment.type = 1009;
                }
                comment.viewType = 2;
                comment.category = 2;
                data.add(comment);
            }
        }
        return data;
    }

    /**
     * Fetches commentary between from and to for this match and appends it through showMoreItems.
     * Errors are only logged, so a failed page adds nothing.
     */
    public void loadPage(String from, String to) {
        Subscription subscription = cricketService.fetchCommentaryPage(Integer.toString(matchId), from, to)
                .map(CommentaryMapFunc.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<CricketItem>>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(tag, "error in pagination");
                    }

                    @Override
                    public void onNext(List<CricketItem> commentaries) {
                        // The view can be detached by the time the result arrives, so the result
                        // is dropped when there is no view.
                        if (getView() != null) {
                            ((MatchListView) getView()).showMoreItems(commentaries);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    @Override
    public boolean isEmpty(List<CricketItem> cricketItems) {
        return isListEmpty(cricketItems);
    }

    @Override
    public Observable saveData(List<CricketItem> cricketItems) {
        // Delegates to hasNewData, so saving yields whatever that method returns.
        return hasNewData(cricketItems);
    }

    @Override
    public Observable<List<CricketItem>> fetchData() {
        Logger.log(tag, "loadFromServer called");
        // Maps with the same summary logic as polling, so the first load and later refreshes
        // produce identical row layouts.
        return cricketService.fetchSummary(Integer.toString(matchId))
                .map(SummaryRefreshMapFunc.create(this));
    }

    @Override
    public Observable<List<CricketItem>> fetchCachedData() {
        return null;
    }

    public boolean isListEmpty(List<CricketItem> commentaries) {
        return StringUtils.isEmpty(commentaries);
    }

    public Observable<Boolean> hasNewData(List<CricketItem> commentaries) {
        return null;
    }

    /**
     * Receives polled summary rows. A null or empty mapping result is ignored, so the rows already
     * shown stay on screen.
     */
    private class SummarySubscriber extends Subscriber<List<CricketItem>> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            // Logs the full exception and then a tagged message. Like any Rx error, it ends this
            // request's stream.
            Logger.logException(e);
            Logger.log(tag, "error while polling: " + e.getMessage());
        }

        @Override
        public void onNext(List<CricketItem> cricketItems) {
            Logger.log(tag, "got cricket summary");
            if (!StringUtils.isEmpty(cricketItems)) {
                if (getView() != null) {
                    ((MatchListView) getView()).showItems(cricketItems);
                }
            }
        }
    }

    /**
     * Receives the score half of each batch. A null score or a missing view skips the update.
     */
    private class ScoreSubscriber extends Subscriber<CricketScore> {

        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Logger.logError(tag, e);
        }

        @Override
        public void onNext(CricketScore score) {
            if (getView() != null && score != null) {
                Logger.log(tag, "got cricket score");
                ((MatchListView) getView()).showScore(score);
            }
        }
    }
}
