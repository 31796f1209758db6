/*
 * Order detail screen for a recharge that polls the server for the order's status once its
 * call-to-action buttons are bound. bindCtas starts a poll chain built on DelayedAction.countUntil
 * with pollStopSubject as the stop signal. Each tick passes through OrderDetailsIntegerAction,
 * fetches the order detail on the IO scheduler and delivers it on the main thread. The view is
 * rebound only when the status changes. True is pushed into the stop subject when the status
 * reaches 1, 2 or 3, when the tick count reaches 10, or on any fetch error.
 */
package com.valvaro.recharge.fragments;

import android.os.Bundle;
import android.text.TextUtils;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.DelayedAction;

import java.util.HashMap;

public class RechargeOrderDetailsFragment extends BaseOrderDetailFragment {

    /**
     * Full class name, used as the log tag.
     */
    static final String TAG = RechargeOrderDetailsFragment.class.getName();

    /**
     * Interval passed to DelayedAction.countUntil: 3 * 1000 = 3000 ms.
     */
    private static final int POLL_INTERVAL_MS = 3 * 1000;
    /**
     * Stop signal for the current poll chain; pushing true into it ends polling. It is null until
     * bindCtas runs, and the null checks below guard that case.
     */
    private rx.subjects.PublishSubject<Boolean> pollStopSubject;
    /**
     * Latest tick count, which updatePollCount compares with 10.
     */
    private int pollCount;

    /**
     * The redirect_to_my_tnx string is read back in handleOrderStatus to decide whether to show
     * the rating prompt.
     */
    public static RechargeOrderDetailsFragment newInstance(long orderId,
                                                     boolean isOpenOrderExpanded,
                                                     boolean isOpenPaidViaExpand,
                                                     boolean isOpenDelAddExpand,
                                                     String redirectToMyTnx) {
        Bundle args = new Bundle();
        args.putLong("orderid_tag", orderId);
        args.putBoolean("order_expand", isOpenOrderExpanded);
        args.putBoolean("paid_via_expand", isOpenPaidViaExpand);
        args.putBoolean("delievery_add_expand", isOpenDelAddExpand);
        args.putString("redirect_to_my_tnx", redirectToMyTnx);
        RechargeOrderDetailsFragment orderDetailsFragment = new RechargeOrderDetailsFragment();
        orderDetailsFragment.setArguments(args);
        return orderDetailsFragment;
    }

    @Override
    public void bindCtas() {
        // Polling starts only after the base class has bound its buttons.
        super.bindCtas();
        inject();
    }

    // Polls the order details until polling is stopped.
    private void inject() {
        // Each call starts fresh: the count is reset and a new stop subject replaces the old one,
        // so stopPolling and updatePollCount reach only the latest chain.
        pollCount = 0;
        pollStopSubject = rx.subjects.PublishSubject.create();
        HashMap<String, Object> params = new HashMap<>();
        // The same params map is reused for every fetch in this chain.
        params.put("orderId", orderId);
        // Ticks and fetches run on the IO scheduler; results then move to the main thread because
        // the success handler rebinds views.
        subscriptions.add(DelayedAction.countUntil(POLL_INTERVAL_MS, pollStopSubject.asObservable())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .doOnNext(OrderDetailsIntegerAction.create(this))
                .flatMap(OrderDetailsMapFunc.create(this, params))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(
                        OrderDetailsOrderAction.create(this),
                        OrderDetailsErrorAction.create(this)
                )
        );
    }

    static rx.Observable fetchOrderDetail(RechargeOrderDetailsFragment fragment, HashMap<String, Object> params, Integer tick) {
        Logger.log(TAG, "emitted item: " + tick);
        // When orderService is null, a single null is emitted instead of a request.
        // onOrderDetailReceived ignores null, so that tick does nothing.
        return fragment.orderService != null ? fragment.orderService.getOrderDetail(params) : rx.Observable.just((Object) null);
    }

    static void onOrderDetailReceived(RechargeOrderDetailsFragment fragment, OrderDetail orderDetail) {
        if (orderDetail != null) {
            // Views are rebound only when the status differs from the last one seen, so repeated
            // polls with the same status cause no redraw.
            if (fragment.statusBarPresenter.lastStatus != orderDetail.status) {
                fragment.statusBarPresenter.lastStatus = orderDetail.status;
                fragment.statusBarPresenter.updateStatus(orderDetail.status);
                fragment.orderDetail = orderDetail;
                fragment.bindOrderDetail(orderDetail);
            }
            // polling ends once the order reaches status 1, 2 or 3
            if (1 == orderDetail.status || 2 == orderDetail.status || 3 == orderDetail.status) {
                // handleOrderStatus runs before stopPolling, once for each poll result that
                // carries one of these statuses.
                fragment.handleOrderStatus(orderDetail.status);
                fragment.stopPolling();
            }
        }
    }

    static void onOrderDetailError(RechargeOrderDetailsFragment fragment, Throwable e) {
        Logger.log(TAG, (Object) e);
        // Any fetch error ends polling; there is no retry.
        fragment.stopPolling();
    }

    /**
     * For example, tick 9 only stores the count, while tick 10 or any later tick pushes true into
     * the stop subject. Unlike stopPolling, this method does not reset the count.
     */
    private void updatePollCount(int pollCount) {
        this.pollCount = pollCount;
        if (this.pollCount >= 10) {
            if (pollStopSubject != null) {
                pollStopSubject.onNext(true);
            }
        }
    }

    private void handleOrderStatus(int status) {
        if (2 == status) {
            // The rating prompt appears only for status 2, and only when the redirect_to_my_tnx
            // argument is null or empty.
            if (TextUtils.isEmpty(getArguments().getString("redirect_to_my_tnx"))) {
                loadPlayStoreRating("transaction");
            }
        }
    }

    // Stops the order details polling.
    final void stopPolling() {
        // Does nothing before bindCtas has created the subject.
        if (pollStopSubject != null) {
            Logger.log(TAG, "polling stopped");
            pollStopSubject.onNext(true);
            pollCount = 0;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Static entry point that lets another class pass each tick count to the private
     * updatePollCount.
     */
    static void onPollTick(RechargeOrderDetailsFragment fragment, int count) {
        fragment.updatePollCount(count);
    }
}
