/*
 * Sticky service that polls a live cricket score feed on a schedule and shows the result as a card
 * notification. After a user-info check, startPolling reads the saved schedule file of PollConfig
 * entries and processGameAt walks it from index 0. Finished games are dropped and the file is
 * rewritten. A game in its polling window is pulled by a Timer every frequency seconds, a game
 * only due for showing gets a single pull, and a game not yet due stops the service. Offline pulls
 * fall back to the cached card file. Shared fields hold the state, and callbacks run on the main
 * thread; the timer task runs on the timer thread.
 */
package com.zalreto.controller;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.data.MatchInfo;
import com.zalreto.data.PollConfig;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CricketStickyManager;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;

import rx.Subscription;

import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

public class ScoreUpdateService extends Service {

    /**
     * Every action, and a null intent, cancels the current task and reloads the schedule;
     * ACTION_REFRESH also sends a sticky refresh.
     */
    public static final String ACTION_START = "start";
    public static final String ACTION_RESTART = "restart";
    public static final String ACTION_REFRESH = "refresh";

    /**
     * Game states from getGameState. It checks end time first: FINISHED once endAt has passed,
     * POLLING once pollAt has, STICKY_ONLY once showAt has, otherwise IDLE.
     */
    public static final int STATE_POLLING = 1;
    public static final int STATE_STICKY_ONLY = 2;
    public static final int STATE_FINISHED = 3;
    public static final int STATE_IDLE = 0;

    private static final String KEY_REQUEST = "request";
    private static final String KEY_RESPONSE = "response";

    private static final String TAG = ScoreUpdateService.class.getSimpleName();

    /**
     * Schedule loaded from the file; every position passed around indexes into it. Each load
     * replaces it.
     */
    private PollConfig[] games;

    private Calendar calendar;
    /**
     * Game being handled. pullScore copies fields from it into each result, and loadCachedScore
     * passes it when reading the card file.
     */
    private PollConfig currentGame;
    /**
     * Only the latest scheduled task is kept, so cancelPollTask cancels just that one.
     */
    private TimerTask pollTask;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * One timer thread shared by all poll tasks. It is created in onCreate and cancelled only in
     * onDestroy.
     */
    private Timer pollTimer;
    /**
     * Last valid score received. loadCachedScore reuses it when offline, and saveRemainingGames
     * clears it when a game is dropped.
     */
    private MatchInfo stickyResult;

    /**
     * Starts the service, or delivers to the running instance, with ACTION_START.
     */
    public static void sendStart(Context context) {
        Intent intent = new Intent(context, ScoreUpdateService.class);
        intent.setAction(ACTION_START);
        context.startService(intent);
    }

    public static void sendRestart(Context context) {
        Intent intent = new Intent(context, ScoreUpdateService.class);
        intent.setAction(ACTION_RESTART);
        context.startService(intent);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        calendar = Calendar.getInstance();
        subscriptions = new rx.subscriptions.CompositeSubscription();

        pollTimer = new Timer();

        Logger.d(TAG, "============== Start service ==================");

    }

    @Override
    public void onDestroy() {
        Logger.d(TAG, "=============== Stop service ===============");

        // Cancels the current task and then the timer, then disposes pending file and network
        // subscriptions so their callbacks are not delivered after destruction.
        cancelPollTask();
        cancelTimer();
        NetworkModule.disposeSubscription(subscriptions);
        super.onDestroy();

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Logger.d(TAG, "=============== Start command ===============");

        // Without user info the service stops itself, but the method still returns START_STICKY.
        if (!UserManager.getInstance().hasUserInfo()) {
            Logger.d(TAG, "============== User not logged in Killing service ==================");
            stopSelf();
        } else {
            String action = "";
            // The system passes a null intent when it recreates a sticky service; that case is
            // handled like a plain start.
            if (intent != null) {
                action = intent.getAction();
            }

            // Both branches do the same thing, so every start command restarts polling from the
            // first game in the file.
            if (ACTION_RESTART.equals(action) || ACTION_REFRESH.equals(action)) {
                cancelPollTask();
                startPolling();
            } else {
                cancelPollTask();
                startPolling();
            }

            if (ACTION_REFRESH.equals(action)) {
                CricketStickyManager.sendCricketStickyRefresh();
            }
        }
        return START_STICKY;
    }

    /**
     * When the sticky setting is off, clears the cached cricket data and stops; otherwise it loads
     * the schedule.
     */
    public void startPolling() {

        if (CricketStickyManager.isCricketStickyDisabled()) {
            Logger.d(TAG, "Pref OFF");
            CricketStickyManager.clearCricketCache();
            stopSelf();

        } else {
            loadGames();
        }

    }

    /**
     * Reads the schedule file on an io thread and handles it on the main thread. A read error
     * stops the service, and each emission replaces games and starts again at index 0.
     */
    public void loadGames() {

        Logger.d(TAG, "reading games from file");
        Subscription subscription = CricketStickyManager.readScheduleFile("sports_sticky_schedule_task_file")
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .subscribe(new rx.Subscriber<PollConfig[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        stopSelf();
                    }

                    @Override
                    public void onNext(PollConfig[] pollConfigs) {
                        games = pollConfigs;

                        processGameAt(0);
                    }
                });
        // Added to subscriptions so onDestroy can dispose it.
        subscriptions.add(subscription);
    }

    /**
     * False when no schedule is loaded or the index is past the end; for example, length 2 and
     * index 2 gives false.
     */
    private boolean hasGameAt(int index) {
        return games != null && games.length > index;
    }

    /**
     * Running past the end of the schedule stops the service. This ends the chain of scheduleGame
     * calls that skip finished games.
     */
    void processGameAt(int position) {
        Logger.d(TAG, "game mangaer called");
        if (!hasGameAt(position)) {
            stopSelf();
            return;
        }

        currentGame = games[position];
        scheduleGame(currentGame, position);
    }

    /**
     * Checks endAt before pollAt before showAt, so a game past its end is FINISHED whatever its
     * other times. For example, with showAt 100, pollAt 200 and endAt 300, time 250 gives POLLING,
     * 150 gives STICKY_ONLY and 50 gives IDLE.
     */
    private int getGameState(PollConfig game, int position) {
        long currentTime = System.currentTimeMillis();
        if (game.endAt <= currentTime) {
            return STATE_FINISHED;
        } else if (game.pollAt <= currentTime) {
            return STATE_POLLING;
        } else if (game.showAt <= currentTime) {
            return STATE_STICKY_ONLY;
        }

        return STATE_IDLE;
    }

    private void scheduleGame(final PollConfig game, final int position) {
        if (game == null) {
            return;
        }


        // Recreated only when null.
        if (pollTimer == null) {
            pollTimer = new Timer();
        }

        int state = getGameState(game, position);

        // A game not yet due stops the service; no later wakeup is scheduled here.
        if (state == STATE_IDLE) {
            stopSelf();
        } else if (state == STATE_STICKY_ONLY) {
            Logger.d(TAG, "Dont Poll only show Sticky");
            // A single pull shows the score, with no repeating task.
            pullScore(game.pollUrl, position);
        } else if (state == STATE_FINISHED) {
            // Cancels the card notification, removes this game from the saved schedule and moves
            // on to the next game.
            CricketStickyManager.cancelNotification(500);
            saveRemainingGames(position);
            processGameAt(position + 1);
        } else {

            pollTask = new TimerTask() {
                @Override
                public void run() {
                    pullScore(game.pollUrl, position);
                }
            };

            // Delay until pollAt, clamped at 0. A game in POLLING state already has pollAt in the
            // past, so polling starts at once; for example, pollAt 5 s ago gives -5000, which
            // becomes 0.
            long milliSeconds = game.pollAt - System.currentTimeMillis();
            if (milliSeconds < 0) {
                milliSeconds = 0;
            }
            Logger.d(TAG, "polling after milliSecnds:" + milliSeconds);
            // frequency is in seconds; for example, 30 repeats every 30000 ms. A period of 0 or
            // less makes Timer.schedule throw IllegalArgumentException.
            pollTimer.schedule(pollTask, milliSeconds, (game.frequency * 1000));
        }
    }

    /**
     * Stops the current task's future runs but keeps the timer usable for the next game.
     */
    void cancelPollTask() {
        if(pollTask!= null){
            pollTask.cancel();
        }
    }

    void cancelTimer() {
        if (pollTimer != null) {
            pollTimer.cancel();
        }
    }




    /**
     * Offline path. Shows the in-memory result if one exists; otherwise reads the cricket_score
     * card file for currentGame. Either way the service stops once the card is shown or the read
     * fails, which also cancels any polling through onDestroy.
     */
    private void loadCachedScore() {
        //Read cached cricket file and push it to notification

        if (stickyResult != null) {
            stickyResult.expanded = true;
            CricketStickyManager.showCardNotification(stickyResult);
            stopSelf();
        } else {
            Subscription subscription = CricketStickyManager.readCardFile("cricket_score", currentGame)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .subscribe(new rx.Subscriber<MatchInfo>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            stopSelf();
                        }

                        @Override
                        public void onNext(MatchInfo matchInfo) {
                            stickyResult = matchInfo;
                            stickyResult.expanded = true;
                            CricketStickyManager.showCardNotification(stickyResult);
                            stopSelf();
                        }
                    });

            subscriptions.add(subscription);
        }

    }

    /**
     * Runs on the timer thread when called from the poll task and on the main thread otherwise.
     * With a network it requests the feed on an io thread and handles the reply on the main
     * thread.
     */
    private void pullScore(String url, final int position) {

        boolean isNetworkAvailable = ZalretoApplication.getInstance().isNetworkAvailable();

        if (!isNetworkAvailable) {
            loadCachedScore();
        } else {
            Log.i(TAG, "Pull request sent");
            trackRequest();

            Subscription subscription = CricketStickyManager.getFeedApi().loadFeed(url)
                    .compose(NetworkModule.errorTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<MatchInfo>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed request is logged and tracked, and the timer keeps polling.
                            Logger.d(TAG, e);
                            trackResponse(String.valueOf("error"));
                        }

                        @Override
                        public void onNext(final MatchInfo matchInfo) {
                            if (matchInfo == null) {
                                trackResponse(String.valueOf("error"));
                                Logger.d(TAG, "PullService response blank ");
                                return;
                            }

                            // Only statuses 1 to 3 are accepted. The current game's scoreCardUrl,
                            // cta and showAt are copied into tournament, venue and startTime for
                            // the notification.
                            if (isValidStatus(matchInfo.status)) {
                                trackResponse(String.valueOf("success"));
                                matchInfo.tournament = currentGame.scoreCardUrl;
                                matchInfo.venue = currentGame.cta;
                                matchInfo.startTime = currentGame.showAt;

                                stickyResult = matchInfo;
                                // Status 3 ends this game: the remaining games are saved, the task
                                // is cancelled and the next game is scheduled. The final score is
                                // then still shown and written, so the cricket_score file deleted
                                // by saveRemainingGames holds it again.
                                if (matchInfo.status == 3) {
                                    saveRemainingGames(position);
                                    cancelPollTask();
                                    processGameAt(position + 1);
                                }

                                Logger.d(TAG, "Response recieved in PullService:" + matchInfo.teamOne);

                                Logger.d(TAG, "Stickey notification came:");
                                CricketStickyManager.showCardNotification(matchInfo);
                                CricketStickyManager.saveCardToFile(matchInfo, "cricket_score");
                            } else {
                                Logger.d(TAG, "Invalid match status");
                                trackResponse(String.valueOf("error"));
                            }
                        }
                    });

            subscriptions.add(subscription);
        }
    }

    private boolean isValidStatus(int status) {
        return status >= 1 && status <= 3;
    }

    /**
     * Clears stickyResult and both files, then writes the games after position back to the
     * schedule file. For example, 5 games at position 1 gives remainingCount 3, copying indices 2,
     * 3 and 4. When none remain, the schedule file stays deleted. games must already be loaded.
     */
    public void saveRemainingGames(int position) {
        stickyResult = null;
        //wipe out files
        AppUtils.deleteInternalFile("sports_sticky_schedule_task_file");
        AppUtils.deleteInternalFile("cricket_score");

        int remainingCount = (games.length) - (position + 1);
        if (remainingCount > 0) {
            int start = position + 1;
            PollConfig[] remainingConfigs = new PollConfig[remainingCount];

            Logger.d(TAG, "Pending Games#:" + remainingCount);
            for (int i = 0; i < remainingCount; i++) {
                remainingConfigs[i] = games[start];
                start++;
            }
            // The write runs asynchronously, and ScoreUpdateCallback receives its outcome.
            AppUtils.writeInternalFileAsync("sports_sticky_schedule_task_file", GsonProvider.getInstance().getGson().toJson(remainingConfigs))
                    .observeOn(rx.schedulers.Schedulers.io()).subscribe(ScoreUpdateCallback.getInstance());
        } else {
            Logger.d(TAG, "All Games Over:");
        }
    }

    /**
     * Logs whether the schedule file write succeeded.
     */
    static void logFileSaved(Boolean successful) {
        Logger.d(TAG, "FILE SAVED STATUS:" + successful);
    }

    /**
     * Only when AppUtils.isMobileEndsWith4 holds, builds a cricket poll event tagged with the
     * request key.
     */
    private void trackRequest() {
        if (AppUtils.isMobileEndsWith4()) {
            new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setFolderName("cricket")
                    .setModuleName(getString(R.string.tz_cricket_sticky_poll))
                    .setSecondaryTag(KEY_REQUEST);
        }
    }

    /**
     * Same guard as trackRequest; the event carries the response key and the given status as its
     * tertiary tag.
     */
    public void trackResponse(String status) {
        if (AppUtils.isMobileEndsWith4()) {
            new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setFolderName("cricket")
                    .setModuleName(getString(R.string.tz_cricket_sticky_poll))
                    .setSecondaryTag(KEY_RESPONSE)
                    .setTertiaryTag(status);
        }
    }

}
