/*
 * Order details screen that polls the order while it is visible. onStart calls inject, which
 * starts DelayedAction.countUntil at a 2000 ms interval with stopSignal as its stop input. Each
 * emitted integer is recorded, then turned into a getOrderDetail request on the io scheduler, and
 * the result is handled on the main thread. stopSignal receives true when an emitted value reaches
 * 4, when the type and status fall in an allowed set, on an error, and in onStop.
 */
package com.valvaro.bullion.fragment;

import android.os.Bundle;
import android.view.View;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.activity.user.transaction.data.TransactionType;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.DelayedAction;

import rx.subjects.PublishSubject;
import rx.Subscription;

import java.util.HashMap;
import java.util.Map;

public class BullionOrderDetailsFragment extends BaseOrderDetailFragment {

  private Subscription pollSubscription;

  private static final String TAG = BullionOrderDetailsFragment.class.getSimpleName();
  private static final long POLL_INTERVAL_MS = 2000;
  private Integer lastStatus;
  private PublishSubject<Boolean> stopSignal;

  /**
   * The parameter order differs from the key order: the last parameter goes to
   * "my_transactions_flow", the second to "order_expand".
   */
  public static BullionOrderDetailsFragment newInstance(long orderId, boolean isRedirectedFromOrderReceived, boolean
      isRedirectedFromOrderReceivedFinal, boolean isRedirectedFromOrderReceivedFetchSellReview,
                                                        boolean isRedirectedFromCheckOut) {
    Bundle bundle = new Bundle();
    BullionOrderDetailsFragment fragment = new BullionOrderDetailsFragment();
    bundle.putLong("orderid_tag", orderId);
    bundle.putBoolean("my_transactions_flow", isRedirectedFromCheckOut);
    bundle.putBoolean("order_expand", isRedirectedFromOrderReceived);
    bundle.putBoolean("paid_via_expand", isRedirectedFromOrderReceivedFinal);
    bundle.putBoolean("delievery_add_expand", isRedirectedFromOrderReceivedFetchSellReview);
    fragment.setArguments(bundle);
    return fragment;
  }

  @Override
  protected void initViews(View view) {
    super.initViews(view);
  }


  @Override
  public void onStart() {
    super.onStart();
    inject();
  }

  @Override
  public void onStop() {
    stopPolling();
    super.onStop();
  }

  private void inject() {
    // Reset on every start so a value from an earlier visit does not carry over.
    lastStatus = 0;
    final Map<String, Object> request = new HashMap<>();
    request.put("orderId", orderId);
    // A fresh subject on each start, so the true sent to the previous one in onStop does not reach
    // the new poll.
    stopSignal = PublishSubject.create();
    // Cancels a still-running poll, so repeated starts do not run two loops at once.
    if (pollSubscription != null && !pollSubscription.isUnsubscribed()) pollSubscription.unsubscribe();
    pollSubscription = DelayedAction.countUntil(POLL_INTERVAL_MS, stopSignal.asObservable())
        .subscribeOn(rx.schedulers.Schedulers.io())
        .doOnNext(integer -> onStatusUpdated(integer))
        .flatMap(integer -> {
          // orderService is inherited; when it is null, a null detail is emitted in place of a
          // request.
          return orderService != null ? orderService.getOrderDetail(request) : rx.Observable.just((OrderDetail) null);
        })
        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
        .subscribe(detail -> {
              hidePaidViaForSell(detail.transactionType);
              // Rebinds only when the status differs from the one the status bar presenter last
              // held, so an unchanged order leaves the views as they are.
              if (statusBarPresenter.lastStatus != detail.status) {
                bindOrderDetail(detail);
              }
              // Example: a BUY order at status 2 stops polling, while at status 3 polling
              // continues.
              if (isActionAllowed(detail.transactionType, detail.status))
                stopPolling();
            },
            e -> {
              Logger.logTagged(TAG, (Object) e);
              stopPolling();
            });
    subscriptions.add(pollSubscription);
  }

  private void hidePaidViaForSell(@TransactionType String transactionType) {
    if (transactionType.equalsIgnoreCase("SELL"))
      hidePaidViaSection();
  }

  /**
   * Type comparison ignores case; an unknown type returns false, so it does not stop polling here.
   */
  private boolean isActionAllowed(@TransactionType String transactionType, int status) {
    if (transactionType.equalsIgnoreCase("SELL"))
      return isSellAllowed(status);
    if (transactionType.equalsIgnoreCase("BUY"))
      return isBuyAllowed(status);
    if (transactionType.equalsIgnoreCase("DELIVER"))
      return isDeliverAllowed(status);
    return false;
  }

  private boolean isSellAllowed(int status) {
    return status == 8 || status == 2
        || status == 1;
  }

  private boolean isBuyAllowed(int status) {
    return status == 7 || status == 2
        || status == 1;
  }

  private boolean isDeliverAllowed(int status) {
    return status == 7 || status == 4
        || status == 1;
  }

  private void onStatusUpdated(Integer integer) {
    lastStatus = integer;
    // Example: emitted values 1, 2 and 3 send nothing, and 4 or more sends true to stopSignal.
    if (stopSignal != null && lastStatus >= 4) {
      stopSignal.onNext(true);
    }
  }

  private void stopPolling() {
    if (stopSignal != null) {
      stopSignal.onNext(true);
    }
  }
}
