/*
 * Drives cricket sticky notifications from a schedule of games read from an internal file. start
 * loads the file off the main thread and begins with game 0. processGame and schedulePoll classify
 * each game by its showAt and pollAt times, then run a PollTask on a shared Timer. The task
 * fetches the game's feed and shows a card notification. A feed status of 3 rewrites the file
 * without the finished game and moves on to the next index. stop or a missing game cancels the
 * task, the timer and the Rx subscriptions.
 */
package com.zalreto.controller.sports;

import android.content.Context;
import android.util.Log;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.ScoreServiceLauncher;
import com.zalreto.data.MatchInfo;
import com.zalreto.data.PollConfig;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.FeedApi;
import com.zalreto.utilities.CricketStickyManager;
import com.zalreto.utilities.FileUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

import java.util.Calendar;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * This is a service class which will be responsible for
 * fetching the games list, start timers for games and pull results from the server
 */
public class StickyScheduleService implements ScoreServiceLauncher {

    private static final String TAG = StickyScheduleService.class.getName();

    private Timer timer;
    /**
     * At most one repeating task is kept; cancelPollTask runs before each new one is scheduled.
     */
    private TimerTask pollTask;

    public static final byte STATE_WAIT = 0;
    public static final byte STATE_POLL_NOW = 1;
    public static final byte STATE_STICKY_ONLY = 2;

    /**
     * Schedule read from the file; positions in this array are the game indices passed through
     * processGame and PollTask.
     */
    private PollConfig[] games;

    private CompositeSubscription subscription;

    public StickyScheduleService() {
        timer = new Timer();
        Logger.log(TAG, "============== Start service ==================");
    }

    @Override
    public void start(Context context) {
        // A new composite is created on each start because cancelAll disposes the previous one.
        subscription = new CompositeSubscription();
        cancelPollTask();
        checkPreferenceAndLoad();
    }

    @Override
    public void stop(Context context) {
        cancelAll();
        // Clearing games makes hasGameAt false, so a poll still in flight cannot schedule another
        // game.
        games = null;
    }


    private void cancelAll() {
        cancelPollTask();
        cancelTimer();
        if (subscription != null) {
            NetworkModule.disposeSubscription(subscription);
        }
    }

    public void checkPreferenceAndLoad() {
        if (CricketStickyManager.isCricketStickyDisabled()) {
            Logger.log(TAG, "Pref OFF");
            return;
        }
        loadGamesFromFile();
    }

    public void loadGamesFromFile() {
        Logger.log(TAG, "reading games from file");
        // The file is read on an io thread and the result is delivered on the main thread; onNext
        // starts with game 0 as connected, and an error cancels everything.
        final Subscription readSubscription = CricketStickyManager.readScheduleFile("sports_sticky_schedule_task_file").observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<PollConfig[]>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable ex) {
                cancelAll();
            }

            @Override
            public void onNext(PollConfig[] pollConfigs) {
                games = pollConfigs;
                processGame(0, true);
            }
        });
        subscription.add(readSubscription);
    }


    /**
     * Returns POLL_NOW once pollAt has passed, STICKY_ONLY between showAt and pollAt, else WAIT;
     * STICKY_ONLY also fetches the feed once right away on the timer thread when online.
     */
    private int resolvePollState(PollConfig game, int gameIndex) {
        // The times are compared with now in epoch ms; e.g. showAt 1000, pollAt 5000 and now 3000
        // give STATE_STICKY_ONLY.
        Calendar calendarInstance = Calendar.getInstance();

        int status;
        if (game.pollAt <= calendarInstance.getTimeInMillis()) {
            status = STATE_POLL_NOW;
        } else if (game.showAt <= calendarInstance.getTimeInMillis()) {
            status = STATE_STICKY_ONLY;
            Logger.log(TAG, "Dont Poll only show Sticky");
            if (ZalretoApplication.getInstance().isNetworkAvailable()) {
                // A one-shot fetch with zero delay; no repeating task is created in this state.
                timer.schedule(new PollTask(game.pollUrl, gameIndex), 0);
            }
        } else {
            status = STATE_WAIT;
        }
        return status;
    }

    private void schedulePoll(PollConfig game, int gameIndex, boolean isConnected) {
        long noOfMSConfigureTimer = 0;
        Calendar calendarInstance = Calendar.getInstance();

        if (game != null) {
            // cancelAll nulls the timer, so it is rebuilt here before resolvePollState or the
            // scheduling below uses it.
            if (timer == null) timer = new Timer();
            cancelPollTask();

            int pollType = resolvePollState(game, gameIndex);
            if (pollType == STATE_WAIT) {
                // Cancels the task, the timer and the subscriptions; this class schedules nothing
                // more until start is called again.
                cancelAll();
            } else if (pollType != STATE_STICKY_ONLY) {
                pollTask = new PollTask(game.pollUrl, gameIndex);
                if (isConnected) {
                    // POLL_NOW means pollAt is not after now, so the difference is at most zero
                    // and the delay stays 0.
                    if (game.pollAt - calendarInstance.getTimeInMillis() >= 0) {
                        noOfMSConfigureTimer = game.pollAt - calendarInstance.getTimeInMillis();
                    }
                } else {
                    Logger.log(TAG, "No internet connection");
                }
                Logger.log(TAG, "polling after milliSecnds:" + noOfMSConfigureTimer);
                // Repeats every frequency seconds, e.g. 30 gives a 30000 ms period.
                timer.schedule(pollTask, noOfMSConfigureTimer, game.frequency * 1000);
            }
        }
    }


    void cancelPollTask() {
        if (pollTask != null) {
            pollTask.cancel();
            pollTask = null;
        }
    }

    void cancelTimer() {
        if (timer != null) {
            // A cancelled Timer cannot accept tasks again, so the field is nulled and schedulePoll
            // builds a new one.
            timer.cancel();
            timer = null;
        }
    }

    private class PollTask extends TimerTask {
        String url;
        int gameIndex;

        /**
         * The index lets a finished game advance to gameIndex + 1.
         */
        PollTask(String aUrl, int aGameIndex) {
            this.url = aUrl;
            this.gameIndex = aGameIndex;
        }

        @Override
        public void run() {
            pullFromServer(url, gameIndex);
        }
    }

    private void pullFromServer(String url, int gameIndex) {
        // Runs on the timer thread; offline, it shows the card with no match data and reschedules
        // the same game as not connected.
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            CricketStickyManager.showCardNotification((MatchInfo) null);
            processGame(gameIndex, false);
            return;
        }

        Log.i(TAG, "Pull request sent");
        FeedApi api = ZalretoApplication.getInstance().component().feedApi();
        try {
            // toBlocking().first() waits on the timer thread for the first feed item; any
            // exception is logged and the repeating task keeps running.
            MatchInfo matchInfo = (MatchInfo) api.loadFeed(url).subscribeOn(Schedulers.io()).toBlocking().first();
            if (matchInfo != null) {
                // status 3 ends this game: store the rest and move to the next one
                if (matchInfo.status == 3) {
                    // The notification below is still shown for the finished game after the next
                    // game is scheduled.
                    saveRemainingGames(gameIndex);
                    processGame(gameIndex + 1, true);
                }
                Logger.log(TAG, "Response recieved in PullService:" + matchInfo.teamOne);
                Logger.log(TAG, "Stickey notification came:");
                CricketStickyManager.showCardNotification(matchInfo);
            } else {
                Logger.log(TAG, "PullService response blank ");
            }

        } catch (Exception e) {
            Log.e(TAG, "Error while polling", e);
        }

    }

    public void saveRemainingGames(int currIndex) {
        // The file is deleted first, so it is left absent when no games remain.
        FileUtils.deleteInternalFile("sports_sticky_schedule_task_file");
        // With 5 games and currIndex 1, pendingGames is 3 and games[2..4] are copied and written.
        int pendingGames = games.length - currIndex - 1;

        if (pendingGames > 0) {
            int newArrIndex = currIndex + 1;
            PollConfig[] remainingGames = new PollConfig[pendingGames];
            Logger.log(TAG, "Pending Games#:" + pendingGames);
            for (int i = 0; i < pendingGames; i++, newArrIndex++) {
                remainingGames[i] = games[newArrIndex];
            }
            // The write runs asynchronously, and its Boolean result is logged through
            // FileSavedCallback.
            FileUtils.writeInternalFileAsync("sports_sticky_schedule_task_file", GsonProvider.getInstance().getGson().toJson(remainingGames)).observeOn(Schedulers.io()).subscribe(FileSavedCallback.getInstance());

        } else {
            Logger.log(TAG, "All Games Over:");
        }
    }

    static void logSaveStatus(Boolean b) {
        Logger.log(TAG, "FILE SAVED STATUS:" + b);
    }

    void processGame(int i, boolean isConnected) {
        Logger.log(TAG, "game mangaer called");
        // An index past the end, or a null games array, cancels everything.
        if (!hasGameAt(i)) {
            cancelAll();
        } else {
            schedulePoll(games[i], i, isConnected);
        }
    }

    private boolean hasGameAt(int i) {
        return (games != null && games.length > i);
    }

    private static long getRandomDelay(int[] times) {
        Random random = new Random();
        int index = random.nextInt(times.length - 1);
        return times[index] * 1000L;
    }
}
