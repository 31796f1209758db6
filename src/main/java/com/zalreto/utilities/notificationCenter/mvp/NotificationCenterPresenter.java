/*
 * Supplies notification center data to an LCE presenter: cached entries come from
 * NotificationCenterStore, and fresh ones come from the pubnub notification history, fetched at
 * most once per 12 hours. History messages are filtered by expiry and turned into
 * NotificationCenterDBItem objects, which saveData writes back to the store one by one.
 * receivedTimes links the two steps: convertHistoryToListData fills it and saveItem reads it, so
 * an item gets its received time only if this same presenter instance converted it.
 */
package com.zalreto.utilities.notificationCenter.mvp;

import com.zalreto.ZalretoApplication;
import com.zalreto.PreferenceStore;
import com.zalreto.db.notification.NotificationCenterStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.pubnub.NotificationHistoryMessage;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterDBItem;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListData;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListView;
import com.zalreto.utilities.notificationFramework.data.NotificationCenterData;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;

import in.garmefen.mvp.lce.LcePresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NotificationCenterPresenter extends LcePresenter<NotificationCenterView, NotificationCenterListView>{

    private static String TAG = NotificationCenterPresenter.class.getSimpleName();
    /** Each fetched item's received time, by unique id: the item itself holds the day shown. */
    private final Map<String, Long> receivedTimes = new HashMap<>();

    @Override
    public boolean isEmpty(NotificationCenterListView o) {
        // canRefresh always returns false, so no data is treated as empty.
        return canRefresh(o);
    }

    @Override
    public Observable<Boolean> saveData(NotificationCenterListView o) {
        // Can return null instead of an Observable when the data is null or empty; see saveItems.
        return saveItems(o);
    }

    @Override
    public Observable<NotificationCenterListView> fetchCachedData() {
        // Creates a new store on each call; the presenter keeps no store of its own.
        NotificationCenterStore store = new NotificationCenterStore();
        return store.getNotificationsObservable();
    }

    @Override
    public Observable<NotificationCenterListView> fetchData() {

        return Observable.create(new Observable.OnSubscribe<NotificationCenterListView>() {
            @Override
            public void call(Subscriber<? super NotificationCenterListView> subscriber) {
                // The -1 default marks that no fetch time has ever been stored.
                long lastFetchTime = PreferenceStore.getInstance().getLong("pubnub_history_fetched_time_v2", -1);
                // 12*60*60*1000 is 43,200,000 ms, or twelve hours; a fetch stored 13 hours ago is
                // older than this and triggers a new fetch, while one stored 2 hours ago does not.
                long minInterval = System.currentTimeMillis() - 12*60*60*1000;

                // True when no fetch time is stored (-1) or the last fetch is older than the
                // interval; otherwise calls emit null.
                if(lastFetchTime == -1 || lastFetchTime < minInterval){
                    // The fetch time is stored before the request; on error the previous time is
                    // restored and the error is passed to the outer subscriber.
                    PreferenceStore.getInstance().putLong("pubnub_history_fetched_time_v2", System.currentTimeMillis());
                    // Request and delivery both run on io threads, and networkPolicy is applied
                    // before subscribing.
                    ZalretoApplication.getInstance().component().pubnubApi().loadNotificationHistory()
                            .compose(NetworkModule.networkPolicy())
                            .subscribeOn(Schedulers.io())
                            .observeOn(Schedulers.io())
                            .subscribe(new Subscriber<NotificationHistoryMessage[]>() {
                                @Override
                                public void onCompleted() {

                                }

                                @Override
                                public void onError(Throwable e) {
                                    Logger.log(TAG,e);
                                    PreferenceStore.getInstance().putLong("pubnub_history_fetched_time_v2", lastFetchTime);
                                    subscriber.onError(e);
                                }

                                @Override
                                public void onNext(NotificationHistoryMessage[] notificationHistoryMessages) {
                                    // Converted on the io thread, then passed to the outer
                                    // subscriber as a single emission followed by completion.
                                    NotificationCenterListData notifications = convertHistoryToListData(notificationHistoryMessages);
                                    subscriber.onNext(notifications);
                                    subscriber.onCompleted();
                                }
                            });
                } else {
                    // A recent fetch yields null rather than an empty list, so callers must handle
                    // null.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }
        });
    }

    /**
     * A null array yields an empty NotificationCenterListData rather than null.
     */
    private NotificationCenterListData convertHistoryToListData(NotificationHistoryMessage[] list) {
        List<NotificationCenterDBItem> items = new ArrayList<>();
        if(list != null){
            for (NotificationHistoryMessage msg : list) {
                NotificationMessage notification = msg.data.summary;
                NotificationCenterData centerData = notification.getNotificationCenterData();
                // Recorded before filtering, so even expired or dropped messages leave an entry in
                // receivedTimes.
                receivedTimes.put(notification.uniqueId, notification.getTime());
                // Messages without center data, or whose own expiry time has passed, are skipped.
                if (centerData != null && notification.getExpiryTime() > System.currentTimeMillis()) {
                    // Chooses whose deeplink and expiry the item gets: if the center data's expiry
                    // is still ahead and it has a deeplink, both come from the center data;
                    // otherwise, for example when the center deeplink is null, the item uses the
                    // message data's deeplink and the message expiry.
                    if(centerData.expiryTime > System.currentTimeMillis() && centerData.deeplink != null){
                        // The time shown is a relative day string built from the message time,
                        // while the exact time stays in receivedTimes.
                        items.add( new NotificationCenterDBItem(centerData.title,
                                centerData.subTitle, centerData.deeplink, AppUtils.formatRelativeDay(notification.getTime()),
                                notification.getNotificationId(), 0, 1, centerData.expiryTime,
                                notification.getCampaignId(),notification.uniqueId,centerData.imageUrl,centerData.couponCode));
                    } else {
                        items.add( new NotificationCenterDBItem(centerData.title,
                                centerData.subTitle, notification.getData().deeplink, AppUtils.formatRelativeDay(notification.getTime()),
                                notification.getNotificationId(), 0, 1, notification.getExpiryTime(),
                                notification.getCampaignId(),notification.uniqueId,centerData.imageUrl,centerData.couponCode));
                    }
                }
            }
        }

        return new NotificationCenterListData(items);
    }

    /**
     * Returns null, not an empty Observable, when data is null or has no items. Otherwise the
     * returned Observable does nothing until subscribed; it then starts one insert per item in
     * list order and emits true whatever the inserts' outcome, since their errors are only logged.
     */
    public Observable<Boolean> saveItems(final NotificationCenterListView data) {
        Observable<Boolean> result = null;
        if(data != null && data.getListItems().size() != 0){
            final List<NotificationCenterDBItem> items = data.getListItems();
            result = Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    for(int i=0 ; i < items.size() ; i++){
                        NotificationCenterDBItem item = items.get(i);
                        saveItem(item);
                    }
                    subscriber.onNext(true);
                    subscriber.onCompleted();

                }
            });
        }

        return result;
    }

    /**
     * Builds a NotificationCenterData from the item and inserts it under the item's uniqueId;
     * failures are logged and not passed on.
     */
    private void saveItem(NotificationCenterDBItem item) {
        NotificationCenterStore store = new NotificationCenterStore();
        // The received time was kept by convertHistoryToListData; item.time holds the day shown.
        store.insertNotificationAsync(new NotificationCenterData(item.title,item.subTitle,item.expiryTime,item.deeplink,
                        item.campaignId,item.imageUrl,item.couponCode),
                item.uniqueId,receivedTimes.get(item.uniqueId),1,0,item.notificationId)
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG,e);
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                    }
                });
    }

    /**
     * Ignores its argument and always returns false.
     */
    public boolean canRefresh(NotificationCenterListView data) {
        return false;
    }
}
