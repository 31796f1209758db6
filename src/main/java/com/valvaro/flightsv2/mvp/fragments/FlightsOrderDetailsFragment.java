/*
 * Extends the shared order-detail screen for flight orders with status polling, a reload hook and
 * analytics. When the screen is not opened from the transactions list, onStart builds a loop that
 * fetches the order summary on io threads every POLL_INTERVAL_MS. On the main thread, that loop
 * rebinds the screen and logs an event whenever the order status changes. stopPolling emits into
 * the subject the loop was built on; it is called on stop, on a fetch error and when the status is
 * 1, 2 or 3. An event-bus refresh signal sets dataLoaded, so a later resume reloads the order.
 */
package com.valvaro.flightsv2.mvp.fragments;

import android.os.Bundle;
import android.view.View;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.valvaro.flightsv2.FlightsApplication;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import flights.config.R;

import java.util.HashMap;
import java.util.Map;

public class FlightsOrderDetailsFragment extends BaseOrderDetailFragment {

    static final String TAG = FlightsOrderDetailsFragment.class.getSimpleName();
    private static final String REDIRECT_KEY = "redirect_to_my_tnx";
    private static final int POLL_INTERVAL_MS = 2000;
    /**
     * Set to true by the ORDER_DETAIL_REFRESH subscriber when the event carries true; onResume
     * then calls loadOrderDetail.
     */
    public boolean dataLoaded = false;
    /**
     * Read from the arguments in initViews; true skips polling in onStart and tags analytics with
     * "my_transactions" instead of "checkout".
     */
    private boolean redirectToTransactions;
    private FlightsAnalyticsTracker tracker;
    private int pollAttempts;
    /**
     * Null until the first startPolling, which creates a new one each time. stopPolling emits into
     * it, and its observable is what DelayedAction.countUntil is given.
     */
    private rx.subjects.PublishSubject<Boolean> pollSubject;

    /**
     * Of these keys only REDIRECT_KEY is read in this class, in initViews.
     */
    public static FlightsOrderDetailsFragment newInstance(long orderId, boolean isOrderExpand, boolean isPaidViaExpand,
                                                          boolean isDeliveryAddExpand, boolean redirectToTransactions) {
        Bundle bundle = new Bundle();
        FlightsOrderDetailsFragment orderDetailsFragment = new FlightsOrderDetailsFragment();
        bundle.putLong("orderid_tag", orderId);
        bundle.putBoolean("order_expand", isOrderExpand);
        bundle.putBoolean("paid_via_expand", isPaidViaExpand);
        bundle.putBoolean("delievery_add_expand", isDeliveryAddExpand);
        bundle.putBoolean(REDIRECT_KEY, redirectToTransactions);
        orderDetailsFragment.setArguments(bundle);
        return orderDetailsFragment;
    }


    @Override
    protected void initViews(View view) {
        super.initViews(view);
        redirectToTransactions = getArguments().getBoolean(REDIRECT_KEY);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        tracker = FlightsApplication.getInstance().component()
                .plus(new ReviewModule())
                .helper();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Added to the shared subscriptions; errors and completion are ignored, and only a true
        // value has an effect.
        subscriptions.add(com.zalreto.ZalretoApplication.getInstance().component().eventBus().subscribe(EventKeys.ORDER_DETAIL_REFRESH, new rx.Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean aBoolean) {
                if (aBoolean)
                    dataLoaded = true;
            }
        }));
    }

    @Override
    public void onStart() {
        // startPolling() must run before super.onStart(); polling is skipped when the screen was opened
        // from the transactions list.
        if (!redirectToTransactions)
            startPolling();
        super.onStart();
    }

    @Override
    protected void bindOrderViews() {
        super.bindOrderViews();
        trackScreen(0);
    }

    private void startPolling() {
        pollAttempts = 0;
        pollSubject = rx.subjects.PublishSubject.create();
        final Map<String, Long> data = new HashMap<>();
        // The request map holds only the order id, captured once when polling starts.
        data.put("orderId", orderId);
        subscriptions.add(DelayedAction.countUntil(POLL_INTERVAL_MS, pollSubject.asObservable())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .flatMap(integer -> {
                    Logger.log(TAG, "emitted item: " + integer);
                    // Without an orderService the tick yields a null detail, which the subscriber
                    // below ignores.
                    return orderService != null ? orderService.getOrderSummary(data) : rx.Observable.just((OrderDetail) null);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    if (detail != null) {
                        // Only a change of status rebinds and tracks. If lastStatus is 0 and a
                        // poll returns 0 again, nothing updates. A return of 1 updates the status
                        // bar, rebinds and logs trackScreen(1), and the check below then stops
                        // polling.
                        if (statusBarPresenter.lastStatus != detail.status) {
                            statusBarPresenter.lastStatus = detail.status;
                            statusBarPresenter.updateStatus(detail.status);
                            orderDetail = detail;
                            bindOrderDetail(orderDetail);
                            trackScreen(1);
                        }
                        // these statuses need no further polling
                        if (1 == detail.status || 2 == detail.status || 3 == detail.status) {
                            stopPolling();
                        }
                    }
                }, e -> {
                    // A failed fetch logs the error and stops polling.
                    Logger.log(TAG, (Object) e);
                    stopPolling();
                }));
    }

    private void onPollAttempt(int pollAttempts) {
        this.pollAttempts = pollAttempts;
        if (this.pollAttempts >= 4 && pollSubject != null)
            pollSubject.onNext(true);
    }

    /**
     * Safe to call repeatedly, since it does nothing before startPolling() has run.
     */
    final void stopPolling() {
        if (pollSubject != null) {
            Logger.log(TAG, "polling stopped");
            // pollSubject is kept after this, so later calls emit into it again; pollAttempts goes
            // back to zero.
            pollSubject.onNext(true);
            pollAttempts = 0;
        }
    }

    /**
     * This method will stop all polling requests
     */
    @Override
    public void onStop() {
        stopPolling();
        super.onStop();
    }

    /**
     * The pollAttempt argument is sent as a string field: 0 from bindOrderViews and 1 from a
     * status change seen while polling.
     */
    private void trackScreen(int pollAttempt) {
        String previous = redirectToTransactions ? "my_transactions" : "checkout";
        tracker.trackEvent(getString(R.string.tz_flights_order_details), "", previous, orderId + "", statusBarPresenter.lastStatus + "", String.valueOf(pollAttempt), "", "");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (dataLoaded) loadOrderDetail();
    }
}
