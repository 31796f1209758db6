/*
 * Shows an order's detail and, while the fragment is started, polls the order service every
 * pollIntervalMs to pick up status changes. onStart calls startPolling and onStop calls
 * stopPolling. A fresh stopPollingSubject made on each start is the shared switch that ends the
 * tick chain. stopPolling feeds it, as does setOrderStatus once the tick count hits its limit and
 * the subscriber when a fetched status is 1, 2 or 3. Every call to bindOrderDetail, including
 * polls whose status changed, is also pushed to detailSubject, reached through inject, and
 * bindCtas lays out up to two buttons that open deep links.
 */
package com.valvaro.outstationv2.fragments;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.utilities.AppUtils;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.utilities.rx.ViewObservables;

import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class OutstationV2OrderDetailFragment extends BaseOrderDetailFragment {
    /**
     * Delay in milliseconds between poll ticks, passed to DelayedAction.countUntil.
     */
    public static final  long   pollIntervalMs   = 2000L;
    final static         String logTag           = OutstationV2OrderDetailFragment.class.getSimpleName();
    /**
     * Argument key for the transactions-flow flag; the other keys in newInstance are inline
     * literals, so anything reading these arguments must use the same strings verbatim.
     */
    private static final String transactionsFlowKey = "my_transactions_flow";

    /**
     * Current poll chain, kept so a restart can unsubscribe an earlier chain that is still live.
     */
    private Subscription pollSubscription;
    /**
     * Stop switch for the current chain; null until the first startPolling, then replaced on every
     * start, so stopPolling only ever signals the chain created last.
     */
    private rx.subjects.PublishSubject<Boolean> stopPollingSubject;
    /**
     * Created once per fragment and never replaced, so subscribers from inject keep receiving
     * details across stop and start; as a PublishSubject it does not replay, so a late subscriber
     * misses details bound before it subscribed.
     */
    private rx.subjects.PublishSubject<OrderDetail> detailSubject = rx.subjects.PublishSubject.create();

    /**
     * Holds the latest tick count from countUntil, not an order status; reset to 0 on each start.
     */
    private int orderStatus;

    /**
     * Arguments go in a Bundle rather than constructor parameters because Android keeps fragment
     * arguments when it recreates the fragment.
     */
    public static OutstationV2OrderDetailFragment newInstance(final long orderId, final boolean orderViaExpand,
                                                              final boolean paidViaExpand,
                                                              final boolean deliveryAddExpand,
                                                              final boolean myTransactionsFlow) {
        final Bundle bundle = new Bundle();
        final OutstationV2OrderDetailFragment orderDetailFragment = new OutstationV2OrderDetailFragment();
        bundle.putLong("orderid_tag", orderId);
        bundle.putBoolean(transactionsFlowKey, myTransactionsFlow);
        bundle.putBoolean("order_expand", orderViaExpand);
        bundle.putBoolean("paid_via_expand", paidViaExpand);
        bundle.putBoolean("delievery_add_expand", deliveryAddExpand);
        orderDetailFragment.setArguments(bundle);
        return orderDetailFragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        Logger.log(logTag, "polling started");
        // Polling restarts on every onStart, so returning to the screen resumes checking for
        // status changes.
        startPolling();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Ends the tick chain whenever the fragment stops, so no fetches run while it is not
        // started.
        stopPolling();
    }

    /**
     * Callers must subscribe before the detail they want is bound, as nothing is replayed.
     */
    public rx.subjects.PublishSubject<OrderDetail> inject() {
        return detailSubject;
    }

    @Override
    protected void bindOrderDetail(final OrderDetail orderDetail) {
        // The base binding runs before subscribers of detailSubject are notified.
        super.bindOrderDetail(orderDetail);
        detailSubject.onNext(orderDetail);
    }

    final void stopPolling() {
        // Null before the first startPolling, for example if onStop ran with no onStart before it;
        // then there is nothing to stop. A second call just emits another true.
        if (null != stopPollingSubject) {
            Logger.log(logTag, "polling stopped");
            stopPollingSubject.onNext(true);
        }
    }

    private void startPolling() {
        // The count restarts at 0 so the limit in setOrderStatus applies afresh to each start.
        orderStatus = 0;
        stopPollingSubject = rx.subjects.PublishSubject.create();
        final Map<String, Object> requestMap = new HashMap<>();
        // orderId is inherited from the base class; this one map is reused for every fetch of the
        // chain.
        requestMap.put("orderId", orderId);
        // Drops a still-live chain from a previous start so two chains never poll at once.
        if (pollSubscription != null && !pollSubscription.isUnsubscribed()) {
            pollSubscription.unsubscribe();
        }
        // Each tick of countUntil runs on the rx.schedulers.Schedulers.io() scheduler, stores the count and fetches
        // the order, and results are handled on rx.android.schedulers.AndroidSchedulers.mainThread(). The chain ends when
        // stopPollingSubject emits true.
        pollSubscription = DelayedAction.countUntil(pollIntervalMs, stopPollingSubject.asObservable())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .doOnNext(count -> setOrderStatus(count))
                .flatMap(count -> orderService != null
                        ? orderService.fetchOrderDetail(requestMap)
                        : rx.Observable.just((OrderDetail) null))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                    // Binds only when the status differs from the shown orderDetail, so repeated polls with
                    // the same status do not rebind the views or push duplicates to detailSubject.
                    if (orderDetail.status != detail.status) {
                        bindOrderDetail(detail);
                    }
                    // statuses 1 to 3 end the polling
                    if (detail.status == 1 || detail.status == 2 || detail.status == 3) {
                        stopPolling();
                    }
                }, error -> {
                    // An error terminates the Rx chain; it is logged and the stop is signalled,
                    // and polling resumes only on the next onStart.
                    Logger.log(logTag, (Object) error);
                    stopPolling();
                });
        // Added to the inherited subscriptions collection alongside the CTA click subscriptions.
        subscriptions.add(pollSubscription);
    }

    @Override
    public void bindCtas() {
        //if no ctas
        if (orderDetail.primaryAction == null && orderDetail.secondaryAction == null) {
            ViewUtils.hide(ctaLayout);
        } else {
            ctaLayout.setVisibility(View.VISIBLE);
            // The primary button is filled in only when its action has non-empty text; an action
            // with empty text is treated as absent in this block.
            if (orderDetail.primaryAction != null && !TextUtils.isEmpty(orderDetail.primaryAction.text)) {
                primaryCta.setText(orderDetail.primaryAction.text);
                // Primary alone gets the filled style, white text on the accent background, and
                // the secondary button is hidden; with both present, the secondary block below
                // restyles the primary as an outline.
                if (orderDetail.secondaryAction == null) {
                    primaryCta.setTextColor(getResources().getColor(AppResources.color.white));
                    primaryCta.setBackgroundColor(AppUtils.getThemeAttributeValue(com.valvaro.outstationv2.AppResources.color.colorAccent85, getContext()));
                    secondaryCta.setVisibility(View.GONE);
                }

                subscriptions.add(ViewObservables.throttledClicks(primaryCta)
                        .subscribe(v -> {
                            // Reads the orderDetail field when the click happens, not the value
                            // seen when bindCtas ran; a click with no deep link does nothing.
                            if (orderDetail != null && orderDetail.primaryAction != null
                                    && !TextUtils.isEmpty(orderDetail.primaryAction.deeplink)) {
                                trackCta1(orderDetail.primaryAction.text, orderDetail.primaryAction.deeplink);
                                DeepLinkRouter.resolveUrlIntent(orderDetail.primaryAction.deeplink).performAction(getActivity());
                            }
                        }, error -> {
                            // Errors from the click stream show a generic toast and are logged.
                            ZalretoApplication.getInstance().showToast(getString(AppResources.string.tz_deals_something_went_wrong));
                            Logger.log(logTag, (Object) error);
                        }));
                primaryCta.setVisibility(View.VISIBLE);
            }
            if (orderDetail.secondaryAction != null && !TextUtils.isEmpty(orderDetail.secondaryAction.text)) {
                secondaryCta.setVisibility(View.VISIBLE);
                secondaryCta.setText(orderDetail.secondaryAction.text);
                // Secondary alone mirrors the primary-alone case: for example, primary null and
                // secondary "Cancel" gives one filled "Cancel" button with the primary hidden.
                if (orderDetail.primaryAction == null) {
                    secondaryCta.setTextColor(getResources().getColor(AppResources.color.white));
                    secondaryCta.setBackgroundColor(AppUtils.getThemeAttributeValue(com.valvaro.outstationv2.AppResources.color.colorAccent85, getContext()));
                    primaryCta.setVisibility(View.GONE);
                } else {
                    // Both present: the primary becomes an outlined button with accent text on the
                    // tz_red_boundary_rectangle drawable; for example, "Pay" and "Cancel" show
                    // both, with "Pay" outlined.
                    primaryCta.setTextColor(AppUtils.getThemeAttributeValue(com.valvaro.outstationv2.AppResources.color.colorAccent85, getContext()));
                    ViewCompat.setBackground(primaryCta, android.support.v4.content.ContextCompat.getDrawable(getContext(), AppResources.drawable.tz_red_boundary_rectangle));
                    // The cast needs that drawable to be a GradientDrawable, otherwise it throws
                    // ClassCastException; the stroke width is 1 pixel in the accent colour.
                    GradientDrawable drawable = (GradientDrawable) primaryCta.getBackground();
                    drawable.setStroke(1, AppUtils.getThemeAttributeValue(com.valvaro.outstationv2.AppResources.color.colorAccent85, getContext()));
                    primaryCta.setVisibility(View.VISIBLE);
                }
                // As with the primary, the handler reads the current secondaryAction at click
                // time.
                subscriptions.add(ViewObservables.throttledClicks(secondaryCta)
                        .subscribe(v -> {
                            if (orderDetail != null && orderDetail.secondaryAction != null
                                    && !TextUtils.isEmpty(orderDetail.secondaryAction.deeplink)) {
                                trackCta2(orderDetail.secondaryAction.text, orderDetail.secondaryAction.deeplink);
                                DeepLinkRouter.resolveUrlIntent(orderDetail.secondaryAction.deeplink).performAction(getActivity());
                            }
                        }, error -> {
                            ZalretoApplication.getInstance().showToast(getString(AppResources.string.tz_deals_something_went_wrong));
                            Logger.log(logTag, error);
                        }));
            }
        }


    }

    // polling is stopped once the count reaches 4
    void setOrderStatus(Integer status) {
        // The parameter is the tick count despite its name; values below 4 are only recorded.
        orderStatus = status;
        if (stopPollingSubject != null &&
                orderStatus >= 4) {
            stopPollingSubject.onNext(true);
        }
    }
}
