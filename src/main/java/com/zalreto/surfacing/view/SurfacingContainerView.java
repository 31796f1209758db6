/*
 * Fetches surfacing data for one screen type and page, then builds and shows the matching item
 * view. A fetch runs on attach while no response is stored, and again on each event from the bus
 * key subscribed to in the constructor. A non-empty response creates a list view for type 13, or a
 * factory-made view chosen by the response's surfacing type, adds it and binds its items, cycling
 * every five seconds when there are several. Detaching hands both the composite and the cycling
 * subscription to the network module.
 */
package com.zalreto.surfacing.view;

import android.view.View;
import android.widget.FrameLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.network.NetworkModule;
import com.zalreto.surfacing.model.SurfacingDataRequest;
import com.zalreto.surfacing.model.SurfacingDataResponse;
import com.zalreto.surfacing.model.SurfacingResponse;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.rx.eventbus.EventKeys;

import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SurfacingContainerView extends FrameLayout {

    static final String TAG = SurfacingContainerView.class.getSimpleName();
    android.support.v7.app.AppCompatActivity activity;
    /**
     * Screen type; loadData handles 13 and 2 specially.
     */
    @SurfacingUtils.ScreenId
    int type;
    int pageIndex;
    int pageSize;
    int verticalPadding;
    EventSender provider;
    /**
     * Set by every fetch result, even a null or empty one; onAttachedToWindow only fetches while
     * it is still null.
     */
    SurfacingDataResponse response;
    rx.subscriptions.CompositeSubscription subscriptions;
    private final int maxVisibleItems;
    private SurfacingDataRequest request;
    /**
     * Subscription for the five-second cycling, kept outside the composite so unsubscribeAll can
     * dispose it separately.
     */
    private Subscription dataSubscription;
    private rx.Observable<SurfacingDataResponse> requestSubscription;

    public SurfacingContainerView(android.support.v7.app.AppCompatActivity activity, int type, int pageIndex, int pageSize) {
        super(activity);
        maxVisibleItems = 5;

        // 10 dp converted to pixels, used as top and bottom padding for screen types other than 2
        // and 13.
        verticalPadding = com.zalreto.utilities.AppUtils.dpToPx(10.0F);
        subscriptions = new rx.subscriptions.CompositeSubscription();
        provider = ZalretoApplication.getInstance().component().eventSender();
        this.activity = activity;
        this.type = type;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
        // Built once from the constructor arguments and reused for every fetch.
        this.request = new SurfacingDataRequest(type, pageIndex, pageSize);
        setBackgroundColor(android.support.v4.content.res.ResourcesCompat.getColor(getResources(), R.color.add_cash_alert_background, getContext().getTheme()));

        // Any value on this bus key triggers a new fetch; the Boolean itself is ignored and errors
        // are swallowed.
        subscriptions.add(ZalretoApplication.getInstance().component().eventBus().subscribe(EventKeys.booleanEventLower,
                new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean bool) {
                        loadData();
                    }
                }));
    }

    private void loadData() {
        requestSubscription = ZalretoApplication.getInstance().component().surfacingRepository().fetchSurfacingData(request);

        Logger.logWithTag(TAG, " subscribe with request " + request);
        // The result is observed on the main thread because the callback adds and binds views.
        subscriptions.add(requestSubscription
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                    @Override
                    public void call(Object o) {
                        SurfacingDataResponse receivedResponse = (SurfacingDataResponse) o;
                        response = receivedResponse;
                        Logger.logWithTag(TAG, " subscribe with response " + receivedResponse);
                        // An empty or null list adds nothing but still sets response, so a later
                        // attach will not fetch again; only a bus event can trigger another fetch
                        // after that.
                        if (receivedResponse != null && receivedResponse.surfacingDataList != null &&
                                receivedResponse.surfacingDataList.size() != 0) {
                            SurfacingItemListener itemListener;
                            // Type 13 hands the whole list to a list view that is bound once with
                            // null. Other types pick their view from the response's surfacing
                            // type: type 2 drops all padding, and the rest get the vertical
                            // padding.
                            if (type == 13) {
                                itemListener = new SurfacingListView(activity, receivedResponse.surfacingDataList,
                                        provider);
                                itemListener.bindItem(null);
                            } else if (type == 2) {
                                itemListener =
                                        SurfacingItemFactory.create(activity, receivedResponse.surfacingType, provider);
                                setPadding(0, 0, 0, 0);
                            } else {
                                itemListener =
                                        SurfacingItemFactory.create(activity, receivedResponse.surfacingType, provider);
                                setPadding(0, verticalPadding, 0, verticalPadding);
                            }
                            // Called on every created view, passing the screen type as the first
                            // argument.
                            itemListener.setRequestType(type, pageIndex, pageSize);
                            // Each non-empty result adds another child, so every later fetch from
                            // the bus adds one more view.
                            addView((View) itemListener);
                            if (type != 13) {
                                // With several items the same view is rebound in turn; with
                                // exactly one item it is bound right away.
                                if (receivedResponse.surfacingDataList.size() > 1) {
                                    bindItems(itemListener, receivedResponse.surfacingDataList);
                                } else {
                                    itemListener.bindItem(receivedResponse.surfacingDataList.get(0));
                                }
                            }
                            // After the first non-empty result, the composite, including the
                            // event-bus subscription, is passed to the network module.
                            unsubscribeComposite(subscriptions);
                        }
                    }
                }, new rx.functions.Action1() {
                    @Override
                    public void call(Object throwable) {
                        Logger.logException((Throwable) throwable);
                    }
                }));

    }

    // Shows the items one after another, a new one every 5 seconds
    final void bindItems(final SurfacingItemListener itemListener, List<SurfacingResponse.SurfacingData>
            dataItems) {
        // Zipping a zero-delay, 5-second interval with the list makes item i arrive at i * 5
        // seconds. For three items that is 0, 5 and 10 seconds, after which the list ends and so
        // does the zip.
        rx.Observable timerObservable = rx.Observable.interval(0L, 5L, TimeUnit.SECONDS);
        rx.Observable<SurfacingResponse.SurfacingData> dataObservable = rx.Observable.from(dataItems);
        rx.functions.Func2<Long, SurfacingResponse.SurfacingData, SurfacingResponse.SurfacingData> zipper =
                new rx.functions.Func2<Long, SurfacingResponse.SurfacingData, SurfacingResponse.SurfacingData>() {
                    @Override
                    public SurfacingResponse.SurfacingData call(Long tick, SurfacingResponse.SurfacingData
                            data) {
                        return data;
                    }
                };

        // Zipped items are buffered if the subscriber falls behind. They are produced on io and
        // delivered on the main thread, where each bindItem call replaces the view's content.
        dataSubscription = rx.Observable
                .zip(timerObservable, dataObservable, zipper)
                .onBackpressureBuffer()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.functions.Action1() {
                           @Override
                           public void call(Object itemData) {
                               itemListener.bindItem((SurfacingResponse.SurfacingData) itemData);
                           }
                       },
                        ThrowableLogAction.getInstance());

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unsubscribeAll();
    }

    /**
     * Detach cleanup covers both the composite and the separately held cycling subscription.
     */
    private void unsubscribeAll() {
        unsubscribeComposite(subscriptions);
        NetworkModule.disposeSubscription(dataSubscription);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.logWithTag(TAG, "onAttachedToWindow");
        // Reattaching after a response has been stored does not fetch again.
        if (response == null) {
            loadData();
        }
    }

    final void unsubscribeComposite(rx.subscriptions.CompositeSubscription subscription) {
        NetworkModule.runWhenReady(subscription);
    }

    static class SurfacingItemFactory {

        public static SurfacingItemListener create(android.support.v7.app.AppCompatActivity activity, int type, EventSender provider) {
            // Maps the response's surfacing type: 2 to the subscription view, 3 to the referral
            // tile, and 1 or any other value to the same card view.
            switch (type) {
                case 2:
                    return new SubscriptionItemView(activity, provider);
                case 3:
                    return new ReferralTileView(activity, provider);
                case 1:
                default:
                    return new ValvaroCashLandingCardView(activity, provider);
            }

        }
    }
}
