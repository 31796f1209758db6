/*
 * Loads, caches and keeps up to date the list of Feed items shown by a FeedView. The load, cache
 * and save flow comes from LcePresenter: fetchData asks the network API for the feed of the stored
 * user key, while fetchCachedData and saveData read and write the same cached JSON entry. Four
 * event-bus queues push changes: the dirty flag is subscribed once in the constructor, and the
 * three update queues are subscribed each time a view attaches. PNR update events either refresh a
 * card directly or trigger a second request whose result is merged into the view.
 */
package com.valvaro.newfeed;

import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PreferenceCache;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.events.FeedEvent;
import com.zalreto.utilities.rx.eventbus.events.FeedUpdateEvent;
import com.google.gson.reflect.TypeToken;
import com.valvaro.newfeed.di.FeedApi;
import com.valvaro.newfeed.di.NewFeedComponent;
import com.valvaro.newfeed.data.PnrFeed;

import rx.Subscriber;

import in.garmefen.mvp.lce.LcePresenter;

import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import modularity.core.EventPnrUpdate;
import modularity.core.Feed;

import rx.Observable;
import rx.Subscription;

public class FeedPresenter extends LcePresenter<FeedView, List<Feed>> {

    private static final String TAG = FeedPresenter.class.getName();

    /**
     * Cache key shared by fetchCachedData and saveData, so both must use the same name for a saved
     * feed to be read back.
     */
    private static final String CACHE_FILE_NAME = "feed.json";

    @Inject FeedApi feedService;

    /**
     * Set by any event on the dirty queue; onResume reloads while it is true, and only
     * setFeedDirty turns it back to false.
     */
    private boolean feedDirty = false;

    /**
     * Records that the feed is stale; the Boolean payload is ignored, so publishing false also
     * marks it dirty.
     */
    private Subscriber<Boolean> feedDirtyObserver = new Subscriber<Boolean>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Logger.log(TAG, (Object) e);
        }

        @Override
        public void onNext(Boolean aBoolean) {
            feedDirty = true;
        }
    };

    @Inject EventBus eventBus;

    @Inject
    @Named(FeedEventQueues.feedDirtyQueueName)
    EventKey<Boolean> feedDirtyQueue;

    @Inject
    @Named(FeedEventQueues.sportsUpdateQueueName)
    EventKey<FeedEvent> sportsUpdateQueue;

    @Inject
    @Named(FeedEventQueues.feedUpdateQueueName)
    EventKey<FeedUpdateEvent> feedUpdateQueue;

    @Inject
    @Named(FeedEventQueues.pnrUpdateQueueName)
    EventKey<EventPnrUpdate> pnrUpdateQueue;

    /**
     * Replaces feed content with the feed carried by a sports event, ignoring events that arrive
     * with no feed or while no view is attached.
     */
    private Subscriber<FeedEvent> sportsUpdateObserver = new Subscriber<FeedEvent>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onNext(FeedEvent feedEvent) {
            if (feedEvent != null && feedEvent.feed != null && isViewAttached() && getView() != null) {
                getView().updateFeed(feedEvent.feed);
            }
        }
    };

    /**
     * Updates one position of the list; the event must carry a feed with non-null data, or it is
     * dropped.
     */
    private Subscriber<FeedUpdateEvent> feedUpdateObserver = new Subscriber<FeedUpdateEvent>() {
        @Override
        public void onCompleted() {
            FeedPresenter.logDebug("event update news completed.");
        }

        @Override
        public void onError(Throwable throwable) {
            FeedPresenter.logDebug("event update news error." + throwable);
            throwable.printStackTrace();
        }

        @Override
        public void onNext(FeedUpdateEvent feedEvent) {
            FeedPresenter.logDebug("event update news next.");
            if (feedEvent != null && feedEvent.getFeed() != null && feedEvent.getFeed().getData() != null && isViewAttached() && getView() != null) {
                getView().updateFeedAt(feedEvent.getPosition(), feedEvent.getFeed());
            }
        }
    };

    /**
     * A PNR event whose msg is exactly "pnr_not_updates" refreshes card position 0 with the event
     * id; any other message loads the PNR feed for the event's pnr.
     */
    private Subscriber<EventPnrUpdate> pnrUpdateObserver = new Subscriber<EventPnrUpdate>() {
        @Override
        public void onCompleted() {

        }

        @Override
        public void onError(Throwable e) {
            Logger.log(TAG, (Object) e);
        }

        @Override
        public void onNext(EventPnrUpdate eventPnrUpdate) {
            logDebug("on Event bus: " + eventPnrUpdate);
            if (eventPnrUpdate != null) {
                if ("pnr_not_updates".equals(eventPnrUpdate.msg)) {
                    logDebug("Event Api failed.");
                    getView().refresh(0, eventPnrUpdate.id);
                } else {
                    logDebug("Event Api success.");
                    loadPnrFeed(eventPnrUpdate.pnr);
                }
            }
        }
    };


    /**
     * Injection must run first because the subscription below reads eventBus and feedDirtyQueue;
     * this subscription is not added to subscriptions, unlike those made in attachView.
     */
    public FeedPresenter(NewFeedComponent newFeedComponent) {
        newFeedComponent.inject(this);
        eventBus.subscribeOnMain(feedDirtyQueue, feedDirtyObserver);
    }

    /**
     * super.attachView runs first so the view is attached before any queued event reaches the
     * observers, which check isViewAttached.
     */
    @Override
    public void attachView(FeedView view) {
        super.attachView(view);
        subscriptions.add(eventBus.subscribeOnMain(sportsUpdateQueue, sportsUpdateObserver));
        subscriptions.add(eventBus.subscribeOnMain(feedUpdateQueue, feedUpdateObserver));
        subscriptions.add(eventBus.subscribeOnMain(pnrUpdateQueue, pnrUpdateObserver));
    }

    @Override
    public void onResume() {
        super.onResume();
        if (feedDirty) {
            loadData();
        }
    }

    public boolean isFeedDirty() {
        return feedDirty;
    }

    public void setFeedDirty(boolean feedDirty) {
        this.feedDirty = feedDirty;
    }

    /**
     * The user key comes from preferences and may be null when no key is stored; the
     * errorTransformer is applied to this request's errors.
     */
    @Override
    public Observable<List<Feed>> fetchData() {
        return feedService
                .getFeed(PreferenceStore.getInstance().getString("av_user_key", (String) null))
                .compose(NetworkModule.errorTransformer());
    }

    @Override
    public Observable<List<Feed>> fetchCachedData() {
        return PreferenceCache.getInstance().getCacheByType(CACHE_FILE_NAME,
                new TypeToken<List<Feed>>() {}.getType());
    }

    @Override
    public Observable<Boolean> saveData(List<Feed> feeds) {
        return PreferenceCache.getInstance().putCache(CACHE_FILE_NAME, feeds);
    }

    /**
     * Treats both null and a zero-size list as empty.
     */
    @Override
    public boolean isEmpty(List<Feed> feeds) {
        return feeds == null || feeds.size() == 0;
    }

    /**
     * Empty or null pnr values make no request; otherwise the result is delivered on the main
     * thread, pushed into the view, and card 0 is refreshed with the card id of the result.
     */
    private void loadPnrFeed(final String pnr) {
        if (!TextUtils.isEmpty(pnr)){
            Subscription subscription = ObservableSchedulers.applyMainThreadSchedulers(feedService.getPnrFeed(pnr)).subscribe(new Subscriber<PnrFeed>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    Logger.log(TAG, (Object) e);
                }

                @Override
                public void onNext(PnrFeed pnrFeed) {
                    if (pnrFeed != null && isViewAttached()) {
                        getView().updateFeed(pnrFeed);
                        getView().refresh(0, pnrFeed.cardId());
                    }
                }
            });

            // Tracked with the view subscriptions so the request shares the lifecycle of the
            // attachView subscriptions.
            subscriptions.add(subscription);
        }
    }

    private static void logDebug(Object message) {
        Logger.log(TAG, message);
    }

}
