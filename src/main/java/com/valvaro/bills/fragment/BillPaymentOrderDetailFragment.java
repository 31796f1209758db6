/*
 * Shows a bill-payment order's details and, unless it was opened with the
 * redirect-to-my-transactions flag, polls the order service to refresh the status. Polling is
 * driven by DelayedAction.countUntil with a 2000 ms interval and pollingSubject as its stop
 * signal. Each emitted count is recorded, the order detail is fetched, and the screen is rebound
 * when the status changes. Polling stops on status 1, 2 or 3, on an error, once the count reaches
 * 4, or when the fragment stops.
 */
package com.valvaro.bills.fragment;

import android.os.Bundle;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.DelayedAction;

import java.util.HashMap;
import java.util.Map;

public class BillPaymentOrderDetailFragment extends BaseOrderDetailFragment {

    static final String TAG = BillPaymentOrderDetailFragment.class.getSimpleName();
    private static final String REDIRECT_TO_MY_TRANSACTIONS = "redirect_to_my_transactions";
    private static final int POLL_INTERVAL_MS = 2000;
    private rx.subjects.PublishSubject<Boolean> pollingSubject;
    private int pollCount;

    public static BillPaymentOrderDetailFragment newInstance(long orderId, boolean showOrderDetails,
                                                             boolean showPaidViaOrDeductionDetails, boolean showDeliveryAddress,
                                                             boolean redirectedToMyTransactions) {
        BillPaymentOrderDetailFragment orderDetailFragment = new BillPaymentOrderDetailFragment();
        Bundle extras = new Bundle();
        extras.putLong("orderid_tag", orderId);
        extras.putBoolean("order_expand", showOrderDetails);
        extras.putBoolean("paid_via_expand", showPaidViaOrDeductionDetails);
        extras.putBoolean("delievery_add_expand", showDeliveryAddress);
        // bindCtas reads this flag to decide whether polling starts.
        extras.putBoolean(REDIRECT_TO_MY_TRANSACTIONS, redirectedToMyTransactions);
        orderDetailFragment.setArguments(extras);
        return orderDetailFragment;
    }


    @Override
    public void bindCtas() {
        super.bindCtas();
        // Polling starts only after the base class has bound its actions, and only when the flag
        // is false; a missing flag reads as false, so polling runs.
        if (!getArguments().getBoolean(REDIRECT_TO_MY_TRANSACTIONS)) {
            inject();
        }
    }


    // Polls the order details until the polling subject signals a stop.
    private void inject() {
        // Each call resets the count and creates a new subject, so an earlier stop signal cannot
        // end this run.
        pollCount = 0;
        pollingSubject = rx.subjects.PublishSubject.create();
        Map<String, Object> payload = new HashMap<>();
        // The payload is built once and reused for every request; orderId comes from the base
        // class.
        payload.put("orderId", orderId);
        subscriptions.add(DelayedAction.countUntil(POLL_INTERVAL_MS, pollingSubject.asObservable())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.schedulers.Schedulers.io())
                .doOnNext(this::updatePollCount)
                .flatMap(position -> {
                    Logger.debug(TAG, "emitted item: " + position);
                    // When the service is absent, a null detail is emitted. The subscriber ignores
                    // it, so polling continues until another stop condition.
                    return orderService != null
                            ? orderService.getOrderDetail(payload)
                            : rx.Observable.just((OrderDetail) null);
                })
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(detail -> {
                            if (detail != null) {
                                // The screen is rebound only when the status differs from the last
                                // one shown, so an unchanged poll costs a request but no redraw.
                                if (statusBarPresenter.lastStatus != detail.status) {
                                    statusBarPresenter.lastStatus = detail.status;
                                    statusBarPresenter.updateStatus(detail.status);
                                    orderDetail = detail;
                                    bindOrderDetail(detail);
                                }
                                // Statuses 1 to 3 end the polling.
                                if (1 == detail.status || 2 == detail.status || 3 == detail.status) {
                                    stopPolling();
                                }
                            }
                        },
                        error -> {
                            // Any error ends polling rather than retrying it.
                            Logger.debug(TAG, error);
                            stopPolling();
                        }));
    }

    /**
     * Receives each emitted count. Once it reaches 4, the stop signal fires, but the request for
     * that count still goes ahead because doOnNext runs before flatMap.
     */
    void updatePollCount(int position) {
        pollCount = position;
        final int MAX_POLL_COUNT = 4;
        if (pollCount >= MAX_POLL_COUNT && pollingSubject != null) {
            pollingSubject.onNext(true);
        }
    }

    /**
     * Does nothing until inject has created the subject; any later call emits the stop signal
     * again.
     */
    final void stopPolling() {
        if (pollingSubject != null) {
            Logger.debug(TAG, "polling stopped");
            pollingSubject.onNext(true);
            pollCount = 0;
        }
    }

    @Override
    public void onStop() {
        // Stopping before calling super ends polling whenever the fragment stops.
        stopPolling();
        super.onStop();
    }
}
