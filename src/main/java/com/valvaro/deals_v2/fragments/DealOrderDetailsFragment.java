/*
 * Shows a deal order's details and, once the CTAs are bound, polls the order detail until the
 * order reaches status 1, 2 or 3 or the fragment is destroyed. Each completed fetch is repeated
 * after a delay that grows with the attempt number. The screen is rebound only when the status
 * changes. One CompositeSubscription holds the poll, and unsubscribeAll ends it.
 */
package com.valvaro.deals_v2.fragments;

import android.os.Bundle;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.functions.Func2;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Deal Order Details
 */

public class DealOrderDetailsFragment extends BaseOrderDetailFragment {

    private static final String TAG = DealOrderDetailsFragment.class.getSimpleName() ;
    private CompositeSubscription subscriptions = new CompositeSubscription();
    /**
     * The attempt counter starts at 1 and has no practical limit, so polling repeats until the
     * order's status or destruction stops it.
     */
    private static final int MAX_REPEATS = Integer.MAX_VALUE;
    private static final int INITIAL_ATTEMPT = 1;

    /**
     * Stores the order id and three expand flags in the arguments under fixed keys.
     */
    public static DealOrderDetailsFragment newInstance(long orderId, boolean orderExpand, boolean paidViaExpand, boolean deliveryAddressExpand) {
        Bundle b = new Bundle();
        b.putLong("orderid_tag", orderId);
        b.putBoolean("order_expand", orderExpand);
        b.putBoolean("paid_via_expand", paidViaExpand);
        b.putBoolean("delievery_add_expand", deliveryAddressExpand);
        DealOrderDetailsFragment fragment = new DealOrderDetailsFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void bindCtas() {
        super.bindCtas();
        // Polling starts each time bindCtas runs, after the base binding.
        pollOrderDetail();
    }

    private void pollOrderDetail() {
        final HashMap<String,Long> retryTerms = new HashMap<>();
        retryTerms.put("orderId",orderId);

        // repeatWhen subscribes to the fetch again after each completion; an error ends the poll
        // and is only logged.
        subscriptions.add(orderService.getOrderDetail((Map) retryTerms)
                .repeatWhen(new Func1<Observable<? extends Void>, Observable<?>>() {
                    @Override
                    public Observable<?> call(Observable<? extends Void> notFound) {
                        Logger.log(TAG, "repeatWhen, call");
                        // Each completion is paired with the next attempt number, and the repeat
                        // waits backoffSeconds of it before fetching again.
                        return notFound
                                .zipWith(Observable.range(INITIAL_ATTEMPT, MAX_REPEATS), new Func2<Void, Integer, Integer>() {
                                    @Override
                                    public Integer call(Void aVoid, Integer integer) {
                                        return integer;
                                    }
                                })
                                .flatMap(new Func1<Integer, Observable<?>>() {
                                    @Override
                                    public Observable<?> call(Integer repeatAttempt) {
                                        Logger.log(TAG, "flatMap, call, repeatAttempt "+ repeatAttempt);
                                        return Observable.
                                                timer(backoffSeconds(repeatAttempt), TimeUnit.SECONDS);
                                    }
                                });
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDetail>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(OrderDetail orderDetail) {
                        if(orderDetail!=null) {
                            // lastStatus is updated before rebinding, so the same status arriving
                            // again leaves the screen untouched.
                            if (statusBarPresenter.lastStatus != orderDetail.status) {
                                statusBarPresenter.lastStatus = orderDetail.status;

                                statusBarPresenter.updateStatus(orderDetail.status);
                                bindOrderDetail(orderDetail);
                                DealOrderDetailsFragment.this.orderDetail = orderDetail;
                                bindCouponInfo();
                            }
                            // Statuses 1, 2 and 3 end polling; any other status lets the next
                            // repeat run.
                            if (1 == orderDetail.status || 2 == orderDetail.status || 3 == orderDetail.status) {
                                unsubscribeAll();
                            }
                        }
                    }
                }));
    }

    private void unsubscribeAll() {
        // Runs the unsubscription on a computation thread instead of in the caller. Once the
        // composite is unsubscribed, anything added to it later is unsubscribed at once.
        Observable.just(true).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean s) {
                        subscriptions.unsubscribe();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unsubscribeAll();
    }

    /**
     * Rounds the attempt up to tens, capped at 30 seconds: n 1 to 10 gives 1, n 11 gives 2, n 300
     * gives 30, and n 310 or more gives 30.
     */
    private int backoffSeconds(int n)
    {
        int time;


        if(n%10==0) {
            Logger.log(TAG+"backofftime", n/10);
            if((n/10)<=30)
                time = ((n)/10);
            else
                time = 30;

        }
        else {
            Logger.log(TAG+"backofftime", n/10 +1);
            if((n/10)<=30)
                time = ((n)/10+1);
            else
                time=30;

        }
        return time;
    }
}
