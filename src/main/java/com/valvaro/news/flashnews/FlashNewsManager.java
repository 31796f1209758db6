/*
 * Keeps a queue of flash news articles both in memory and as a JSON file in internal storage,
 * fetches more from the news service, and decides when a poll is due. fetchFlashNews builds
 * request params from the stored latest and oldest article ids. It merges the response through
 * processNewArticles and mergeArticles, saves the result with saveArticlesToFile, and then
 * replaces the in-memory list and records the last execution time. getArticlesObservable hands out
 * the head article, reading the file when memory is empty, and takeNextArticle rewrites the file
 * after each removal. Poll timing and article ids are shared with other code through
 * PreferenceStore keys prefixed "fn_", and getInstance supplies a lazily created shared instance.
 */
package com.valvaro.news.flashnews;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.AnyRes;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.TimeUtils;
import com.zalreto.controller.ActionBroadcastReceiver;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.pubnub.feed.FlashNewsNotificationMessage;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.google.gson.reflect.TypeToken;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.flashnews.data.FlashNews;
import com.valvaro.news.flashnews.data.FlashNewsMessageHolder;
import com.valvaro.news.flashnews.data.NewsFlashNotifier;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Class to manage all Flash News data.
 * Is singleton
 */
public class FlashNewsManager {

    /**
     * Tag passed to every Logger call in this class.
     */
    static final String TAG = FlashNewsManager.class.getSimpleName();
    /**
     * Sent as the notification_id extra by sendNotificationBroadcast.
     */
    public static final int NOTIFICATION_ID = 50;

    private static final long RETRY_DELAY_SECONDS = 5;
    /**
     * Key for params
     */
    private static final String OLDEST_ID_KEY = "oldest_id", LATEST_ID_KEY = "latest_id", TYPE_KEY = "type";

    /**
     * Poll times
     */
    public final String sizeMarker = "-1";
    /**
     * Fallback bounds for the daily poll window when the fn_poll_start_time and fn_poll_end_time
     * preferences are absent, written in the 24-hour TIME_FORMAT below.
     */
    private static final String DEFAULT_POLL_START_TIME = "06:00";
    private static final String DEFAULT_POLL_END_TIME = "22:00";
    private static final String TIME_FORMAT = "HH:mm";
    /**
     * Used as desc1 of the response analytics event, pairing with REQUEST_TAG in trackRequest.
     */
    public static final String RESPONSE = "response";
    private static final String REQUEST_TAG = "request";

    /**
     * Stores the fetched articles
     */
    List<FlashNews.NewsArticle> articles;
    /**
     * Fallback for fn_pull_latency; with 2, needsMoreArticles is true while fewer than two
     * articles are held.
     */
    private static final int DEFAULT_PULL_LATENCY = 2;
    /**
     * Internal storage file that holds the article queue as a JSON array.
     */
    private static final String FLASH_NEWS_FILE = "flash_news_file";
    private static FlashNewsManager instance;

    /**
     * Starts with an empty list, so needsMoreArticles and getArticles work before any fetch or
     * file read.
     */
    public FlashNewsManager() {
        articles = new ArrayList<>();
    }

    public static FlashNewsManager getInstance() {
        if (null == instance) {
            instance = new FlashNewsManager();
        }
        return instance;
    }

    /**
     * @return true if the user is subscribed, the poll time is valid and the next poll time is reached
     */
    protected static boolean shouldPoll() {
        boolean shouldPoll = false;
        // Both the subscription flag and stored user info are required; otherwise the call is only
        // logged.
        if (isSubscribed() && UserManager.getInstance().hasUserInfo()) {
            if (!isValidPollTime()) {
                Logger.log(TAG, "not a valid poll time");
            } else {
                long lastExecutionTime = PreferenceStore.getInstance().getLong("fn_last_execution_time", 0);
                // Poll only once the next scheduled time has passed
                if (System.currentTimeMillis() > getNextPollTime()) {
                    // Example: last successful fetch at 08:00 with a one-hour frequency gives a
                    // next poll time of 09:00, so a check at 09:01 returns true.
                    shouldPoll = true;
                }
            }
        } else {
            Logger.log(TAG, "Invalid flash news call");
        }
        return shouldPoll;
    }

    private static boolean isValidPollTime() {
        final String startTime = PreferenceStore.getInstance().getString("fn_poll_start_time", DEFAULT_POLL_START_TIME);
        final String endTime = PreferenceStore.getInstance().getString("fn_poll_end_time", DEFAULT_POLL_END_TIME);
        // Both time checks must pass; the bounds come from preferences, so the server-side values
        // can move the window.
        return TimeUtils.isBeforeTime(startTime, TIME_FORMAT) && !TimeUtils.isBeforeTime(endTime, TIME_FORMAT);
    }

    /**
     * @return true if user has subscribed for flash news
     */
    private static boolean isSubscribed() {
        // Only the value 1 counts as subscribed; a missing key reads as 0.
        return PreferenceStore.getInstance().getInt("fn_subscription", 0) == 1;
    }

    /**
     * provides the observable for next article
     *
     * @return article observable
     */
    Observable<FlashNews.NewsArticle> getArticlesObservable() {
        // If articles contain at least 1 article
        if (articles != null && articles.size() > 0) {
            // return that 1st article
            return Observable.create(subscriber -> subscriber.onNext(takeNextArticle(articles)));
        } else {
            // otherwise read the articles from the file
            return Observable.create(subscriber -> loadArticlesFromFile(FLASH_NEWS_FILE).subscribe(saved -> {
                // The loaded list becomes the in-memory queue before its head is taken, so the
                // file rewrite in takeNextArticle reflects the removal.
                if (saved != null && saved.size() > 0) {
                    articles = saved;
                    subscriber.onNext(takeNextArticle(articles));
                } else {
                    // A missing file reaches the error callback below instead, through
                    // loadArticlesFromFile.
                    subscriber.onError(new Throwable("Flash News file is empty"));
                }
            }, error -> subscriber.onError(error)));
        }
    }

    /**
     * Pops the first article in list of articles
     *
     * @return next article in list
     */
    private FlashNews.NewsArticle takeNextArticle(List<FlashNews.NewsArticle> articles) {
        // Removes from the list passed in, which is the shared field, then rewrites the remaining
        // queue with fromOldest false so fn_oldest_article is left unchanged. When the last
        // article is taken, the file is deleted and the save reports an error, which is only
        // logged.
        final FlashNews.NewsArticle article = articles.get(0);
        articles.remove(0);
        saveArticlesToFile(articles, false).subscribe(saved -> logMessage("Flash News file updated"), error -> logError(error));
        return article;
    }

    /**
     * Merges the existing articles with the newly fetched ones.
     *
     * @param articles articles in memory, or null to read them from the file
     * @param news     the latest fetched flash news
     * @return merged articles
     */
    Observable<List<FlashNews.NewsArticle>> processNewArticles(List<FlashNews.NewsArticle> articles, FlashNews news) {
        //If API returns old articles
        if (news.oldArticles != null && news.oldArticles.size() > 0) {
            // With no in-memory list, the merge is done against the file contents; a missing file
            // turns into an error for the caller.
            if (articles == null) {
                // merge with the articles saved in the file
                return Observable.create(subscriber -> loadArticlesFromFile(FLASH_NEWS_FILE).subscribe(
                        saved -> subscriber.onNext(mergeArticles(saved, news)),
                        error -> subscriber.onError(error)));
            } else {
                // Merges into the passed list itself, so the caller's list is changed in place.
                return Observable.create(subscriber -> subscriber.onNext(mergeArticles(articles, news)));
            }
        } else {
            // When there are no old articles, the new articles go before the existing ones held
            // in memory.
            storeLatestArticleId(news.newArticles);
            // Example: held [E1, E2] and new [N1] give [N1, E1, E2]; without a held list only the
            // new articles are emitted.
            if (articles != null && news.newArticles != null) {
                articles.addAll(0, news.newArticles);
                return Observable.create(subscriber -> subscriber.onNext(articles));
            }
            return Observable.create(subscriber -> subscriber.onNext(news.newArticles));
        }
    }

    private List<FlashNews.NewsArticle> mergeArticles(List<FlashNews.NewsArticle> articles, FlashNews news) {
        // store latest article id
        storeLatestArticleId(news.newArticles);
        // No existing articles: old articles go after the new ones
        if (articles == null) {
            // Example: new [N1, N2] and old [O1] give [N1, N2, O1], reusing the response's new
            // list as the result.
            news.newArticles.addAll(news.newArticles.size(), news.oldArticles);
            articles = news.newArticles;
        } else {
            // NewArticles----ExistingArticles----OldArticles
            articles.addAll(0, news.newArticles);
            // Example: existing [E1], new [N1] and old [O1] give [N1, E1, O1].
            articles.addAll(articles.size(), news.oldArticles);
        }
        return articles;
    }

    /**
     * Stores the id of the first article as the latest article id
     */
    void storeLatestArticleId(List<FlashNews.NewsArticle> articles) {
        if (articles != null && articles.size() > 0) {
            // The first element is treated as the newest, and its id is sent as latest_id on the
            // next fetch.
            PreferenceStore.getInstance().putString("fn_latest_article", articles.get(0).articleId);
        }
    }

    /**
     * Saves the articles data to device
     *
     * @param articles data to be saved
     */
    synchronized Observable<List<FlashNews.NewsArticle>> saveArticlesToFile(List<FlashNews.NewsArticle> articles, boolean fromOldest) {
        // Nothing runs until subscribed; the file is deleted and rewritten with the JSON of the
        // whole list. Success is emitted only when the write succeeded and the list is non-empty,
        // so an empty queue is reported as an error. onCompleted is never called here.
        return Observable.create(subscriber -> {
            AppUtils.deleteInternalFile(FLASH_NEWS_FILE);
            AppUtils.writeInternalFileAsync(FLASH_NEWS_FILE, GsonProvider.getInstance().getGson().toJson(articles))
                    .subscribe(success -> {
                        if (success && articles != null && articles.size() > 0) {
                            storeOldestArticleId(articles, fromOldest);
                            subscriber.onNext(articles);
                        } else {
                            subscriber.onError(new Throwable("Could not save news in file. Flash news Data might be null"));
                        }
                    });
        });
    }

    private void storeOldestArticleId(List<FlashNews.NewsArticle> articles, boolean fromOldest) {
        if (fromOldest) {
            // The last element is the oldest article, and its id is sent as oldest_id on the next
            // fetch.
            final String oldestId = articles.get(articles.size() - 1).articleId;
            PreferenceStore.getInstance().putString("fn_oldest_article", oldestId);
        }
    }

    /**
     * Fetches the latest flash news from the server and saves it to a file
     */
    Subscription fetchFlashNews(Context context) {
        // Stays null when offline, so callers must handle a null subscription.
        Subscription mainSubscription = null;
        if (!(ZalretoApplication.getInstance().isNetworkAvailable())) {
            logMessage("No internet!!");
        } else {
            // The request event is sent before the call, so each request is counted even when it
            // later fails.
            trackRequest();

            // Missing ids are sent as empty strings, as on a first fetch. The response passes
            // through the error and session transformers, is merged with the current queue, and
            // the merge result is saved with fromOldest true so the oldest id is updated.
            mainSubscription = NewsApplication.getInstance().component()
                    .newsService()
                    .getFlashNews(PreferenceStore.getInstance().getString("zalreto_access_token", ""),
                            buildRequestParams(PreferenceStore.getInstance().getString("fn_latest_article", ""),
                                    PreferenceStore.getInstance().getString("fn_oldest_article", "")))
                    .compose(NetworkModule.errorTransformer())
                    .compose(NetworkModule.sessionTransformer())
                    .flatMap(news -> processNewArticles(articles, news))
                    .flatMap(articles -> saveArticlesToFile(articles, true))
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io()).subscribe(articles -> {
                        // Takes the saved list, which is the same object the merge produced.
                        this.articles = articles;

                        // Track response client has received
                        trackResponse(String.valueOf(this.articles.size()));
                        // Recorded only on success, so getNextPollTime counts from the last
                        // successful fetch, and a failed fetch leaves a poll due.
                        PreferenceStore.getInstance().putLong("fn_last_execution_time", System.currentTimeMillis());
                        // The service is asked for the next step only after the queue and
                        // timestamp are stored.
                        FlashNewsService.next(context);
                    }, error -> {
                        logError(error);
                        // Reports sizeMarker as the size so failed responses can be told apart
                        // from real counts.
                        trackResponse(sizeMarker);
                    });

        }
        return mainSubscription;

    }

    /**
     * @return a task observable holding the data from the local file
     */
    public static Observable<List<FlashNews.NewsArticle>> loadArticlesFromFile(String flashNewsFileName) {
        // Each subscription reads the file afresh and parses it as a list of articles, then
        // completes. A missing file and an IOException both end in onError.
        return Observable.create(singleSubscriber -> {
            try {
                // If File exists , else throw an error
                if (AppUtils.isInternalFileExists(flashNewsFileName)) {
                    Logger.log(TAG, "file exist");
                    String newsString = AppUtils.readStream(ZalretoApplication.getInstanceContext().openFileInput(flashNewsFileName));
                    Type collectionType = new TypeToken<List<FlashNews.NewsArticle>>() {
                    }.getType();
                    singleSubscriber.onNext(GsonProvider.getInstance().fromJson(newsString, collectionType));
                    singleSubscriber.onCompleted();
                } else {
                    singleSubscriber.onError(new Throwable("Flash News file not found"));
                }
            } catch (IOException e) {
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                singleSubscriber.onError(e);
            }
        });
    }

    public static void logMessage(String message) {
        Logger.log(TAG, message);
    }


    /**
     * Wraps a new FlashNewsNotificationMessage in a holder for the notifier, lets the notifier
     * publish the article with the given flag, and returns that same message object.
     */
    public static NotificationMessage buildNotificationMessage(FlashNews.NewsArticle newsArticle, boolean showNotification) {
        FlashNewsNotificationMessage newsNotificationMessage = new FlashNewsNotificationMessage();
        FlashNewsMessageHolder holder = new FlashNewsMessageHolder(newsNotificationMessage);
        NewsFlashNotifier flashNewsNotifier = new NewsFlashNotifier(holder);
        flashNewsNotifier.publish(newsArticle, showNotification);
        return newsNotificationMessage;
    }

    /**
     * Targets ActionBroadcastReceiver with action_type 1 and this class's notification id.
     */
    public static void sendNotificationBroadcast(Context context) {
        Intent intent = new Intent(context, ActionBroadcastReceiver.class);
        intent.putExtra("action_type", 1);
        intent.putExtra("notification_id", FlashNewsManager.NOTIFICATION_ID);
        context.sendBroadcast(intent);
    }

    /**
     * The category is a resource id resolved by the event builder, logged under the "feed"
     * category.
     */
    public static void trackFeedEvent(@AnyRes int category, String content) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("feed").setEventDescFromResource(category).setContent(content);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    public boolean needsMoreArticles() {
        int pullLatency = PreferenceStore.getInstance().getInt("fn_pull_latency", DEFAULT_PULL_LATENCY);
        // Example: pull latency 2 with one article held returns true; with two it returns false.
        return articles.size() < pullLatency;
    }

    /**
     * Builds the params needed for request
     */
    public static HashMap<String, String> buildRequestParams(final String latestId, final String oldestId) {
        // All three keys are always present, even when the id values are empty strings.
        final HashMap<String, String> params = new HashMap<>();
        // Add oldest id to be fetched
        params.put(OLDEST_ID_KEY,
                oldestId
        );
        // Most recent article id saved
        params.put(
                LATEST_ID_KEY,
                latestId
        );
        //Type for flash news is 2
        params.put(TYPE_KEY, String.valueOf(2));
        return params;
    }

    public List<FlashNews.NewsArticle> getArticles() {
        return articles;
    }

    public static long getNextPollTime() {
        // The frequency is in hours: the default 1 adds 3,600,000 ms. With no recorded run, the
        // base is 0, so the next poll time is long past and a poll is due.
        return PreferenceStore.getInstance().getLong("fn_last_execution_time", 0) + PreferenceStore.getInstance().getInt("fn_poll_frequency", 1) * 60 * 60 * 1000;
    }

    /**
     * If the next poll is less than 30 minutes away, the last execution time is set to half an hour ago
     */
    public static void dismissNextPoll() {
        long lastExecutionTime = PreferenceStore.getInstance().getLong("fn_last_execution_time", 0);
        long currentTime = System.currentTimeMillis();
        // Skipped when no fetch has ever succeeded, leaving the poll immediately due.
        if (lastExecutionTime != 0) {
            long nextPollTime = getNextPollTime();
            long remainingMinutes = TimeUnit.MILLISECONDS.toMinutes(nextPollTime - currentTime);

            // Example: last run 10:00 with one-hour frequency gives a next poll at 11:00; at
            // 10:40, 20 minutes remain, so the last run is set to 10:10 and the next poll moves to
            // 11:10.
            if (remainingMinutes < 30) {
                final long dismissedTime = currentTime - (30 * 60 * 1000);
                PreferenceStore.getInstance().putLong("fn_last_execution_time", dismissedTime);
                Logger.log(TAG, "Dismiss next poll time set:" + dismissedTime);
            }
        }
    }

    public void trackRequest() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news").setEventDescFromResource(R.string.tz_news_flash_poll)
                .setDesc1(REQUEST_TAG);
        // The event is sent only when AppUtils.isMobileEndsWith4 returns true; otherwise the
        // builder is discarded.
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * size is the saved article count on success or sizeMarker on failure.
     */
    public void trackResponse(String size) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("news").setEventDescFromResource(R.string.tz_news_flash_poll)
                .setDesc1(RESPONSE).setDesc2(size);
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * Shared error sink for the save and fetch subscriptions.
     */
    private void logError(Throwable throwable) {
        Logger.logException(TAG, throwable);
    }

}
