/*
 * Shows an order's detail and keeps its status current by polling. After the inherited buttons are
 * bound, it fetches the order detail every 10 seconds, starting at once. Each result is delivered
 * on the main thread, and the status bar is updated when the status changes. Polling stops at
 * status 1, 2 or 3. Status 2 also opens the order summary, and the next onStart reloads the
 * detail.
 */
package com.valvaro.subscription.fragment;

import android.os.Bundle;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;

import rx.Observable;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modularity.subscription.SubscriptionPrefs;

public class SubscriptionOrderDetailFragment extends BaseOrderDetailFragment {
    private static final String TAG = SubscriptionOrderDetailFragment.class.getSimpleName();
    private static final String SWITCH_THEME_KEY = "switch_theme";
    Subscription subscription;
    // Set once the order summary has been opened, so the detail is reloaded on return.
    public boolean pendingThemeSwitch = false;

    /**
     * The paybutton_gone flag is stored under the switch_theme key. It is later read back and
     * passed to openOrderSummary when status 2 arrives.
     */
    public static SubscriptionOrderDetailFragment newInstance(long orderId,
                                                              boolean order_expand, boolean paidvia_expand,
                                                              boolean delivery_expand, boolean paybutton_gone) {
        Bundle args = new Bundle();
        args.putLong("orderid_tag", orderId);
        args.putBoolean("order_expand", order_expand);
        args.putBoolean("paid_via_expand", paidvia_expand);
        args.putBoolean("delievery_add_expand", delivery_expand);
        args.putBoolean(SWITCH_THEME_KEY, paybutton_gone);

        SubscriptionOrderDetailFragment fragment = new SubscriptionOrderDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindCtas() {
        super.bindCtas();
        inject();
    }

    private void inject() {
        Map<String, Object> aMap = new HashMap<>();
        // The map is built once and reused for every poll, so every request asks for the same
        // order.
        aMap.put("orderId", orderId);

        // The dialog is shown before the first tick and hidden only when a result arrives. A
        // failed request is turned into an empty stream, so it emits nothing: the dialog stays up
        // and polling goes on until the next tick.
        showProgressDialog();
        // Poll the order status every 10 seconds until it reaches a final status.
        subscription = Observable.interval(0L, 10L, TimeUnit.SECONDS, rx.schedulers.Schedulers.io())
                .flatMap(tick -> orderService.getOrderDetail(aMap).onErrorResumeNext(Observable.empty()))
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    OrderDetail orderDetail = (OrderDetail) result;
                    hideProgressDialog();
                    if (statusBarPresenter != null && orderDetail != null) {
                        // Comparing with the last status means repeated polls that return the same
                        // status do not redraw the status bar.
                        if (statusBarPresenter.lastStatus != orderDetail.status) {
                            statusBarPresenter.lastStatus = orderDetail.status;
                            statusBarPresenter.updateStatus(orderDetail.status);
                        }
                        if (1 == orderDetail.status || 2 == orderDetail.status || 3 == orderDetail.status) {
                            // Unsubscribing from inside the callback ends the interval. Nulling
                            // the field keeps a later lookup from reusing the finished
                            // subscription.
                            subscription.unsubscribe();
                            subscription = null;
                        }
                        if (2 == orderDetail.status) {
                            SubscriptionPrefs.openOrderSummary(
                                    getActivity(), getArguments().getBoolean(SWITCH_THEME_KEY));
                            pendingThemeSwitch = true;
                        }
                    }
                });
        // The subscription is also registered in the inherited subscriptions container, alongside
        // the other subscriptions the base class holds.
        subscriptions.add(subscription);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The flag is cleared after the reload so that a later onStart does not fetch again.
        if (pendingThemeSwitch) {
            loadOrderDetail();
            pendingThemeSwitch = false;
        }
    }
}
