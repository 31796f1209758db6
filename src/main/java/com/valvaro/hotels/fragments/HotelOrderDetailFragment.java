/*
 * Shows a hotel order's details and, unless the redirect-from-tnx argument is set, polls the order
 * summary until the order has status 1, 2 or 3, the poll count reaches 4, or a fetch fails.
 * startPolling creates a fresh stop subject and chains a DelayedAction counter through
 * handlePollCount and fetchOrderDetail to onOrderDetailUpdated on the main thread. Every way of
 * ending the polling pushes into that same stop subject. onStop always sends the stop signal, and
 * each onStart that polls resets the count and builds a new subject.
 */
package com.valvaro.hotels.fragments;

import android.os.Bundle;
import android.view.View;

import com.zalreto.activity.user.orderdetail.BaseOrderDetailFragment;
import com.zalreto.activity.user.orderdetail.data.OrderDetail;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.DelayedAction;
import com.valvaro.hotels.R;
import com.valvaro.hotels.helpers.HotelErrorReporter;

import java.util.HashMap;
import java.util.Map;

public class HotelOrderDetailFragment extends BaseOrderDetailFragment {
	static final String TAG = HotelOrderDetailFragment.class.getSimpleName();

	private static final String REDIRECT_FROM_MY_TNX = "redirect_from_my_tnx";
	private static final int POLLING_DELAY_MS = 2000;
	/**
	 * Read from the arguments in initViews; onStart checks it to decide whether to poll.
	 */
	private boolean redirectedFromTnx;
	/**
	 * Last count seen by handlePollCount; stopPolling puts it back to 0.
	 */
	private int pollCount;
	private rx.subjects.PublishSubject<Boolean> stopPollingSubject;

	public static HotelOrderDetailFragment newInstance(long orderid, boolean showPageAnimation, boolean isTappedOnRedbusOrder, boolean isTappedOnRedbusInvoice,boolean redirectedFromTnx) {

		Bundle fragmentArgs = new Bundle();

		HotelOrderDetailFragment orderDetailFragment = new HotelOrderDetailFragment();

		fragmentArgs.putLong("orderid_tag", orderid);
		fragmentArgs.putBoolean("order_expand", showPageAnimation);
		fragmentArgs.putBoolean("paid_via_expand", isTappedOnRedbusOrder);
		fragmentArgs.putBoolean("delievery_add_expand", isTappedOnRedbusInvoice);
		fragmentArgs.putBoolean(REDIRECT_FROM_MY_TNX, redirectedFromTnx);
		orderDetailFragment.setArguments(fragmentArgs);

		return orderDetailFragment;
	}

	@Override
	protected void initViews(View view) {
		super.initViews(view);
		redirectedFromTnx = getArguments().getBoolean(REDIRECT_FROM_MY_TNX);
		HotelErrorReporter.logError(R.string.tz_hotel_confirmed_hotel_details_page_shown,
				"hotel_order_detail",  "", "", "", "");
	}

	@Override
	public void onStart() {
		// startPolling runs before super.onStart, so the stop subject and subscription exist before the
		// base class starts.
		if(!redirectedFromTnx) {
			startPolling();
		}
		super.onStart();
	}

	private void startPolling() {
		pollCount = 0;
		stopPollingSubject = rx.subjects.PublishSubject.create();
		final HashMap params = new HashMap<>();
		// orderId comes from the base class; the same map is sent on every poll.
		params.put("orderId", orderId);

		// The chain is added to the base class's subscriptions; fetches run on the io scheduler
		// and results are delivered on the main thread because they rebind views.
		subscriptions.add(DelayedAction.countUntil(2000L, stopPollingSubject.asObservable()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.schedulers.Schedulers.io())
				.doOnNext(count -> handlePollCount(count))
				.flatMap(count -> fetchOrderDetail(params, count))
				.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
				.subscribe(data -> onOrderDetailUpdated((OrderDetail) data), throwable -> onPollError((Throwable) throwable)));
	}

	private rx.Observable fetchOrderDetail(HashMap params, Integer count) {
		Logger.log(TAG, "emitted item: " + count);
		// Without an orderService a single null is emitted, which onOrderDetailUpdated ignores, so
		// that round does nothing.
		return orderService != null ? orderService.getOrderSummary((Map) params) : rx.Observable.just((Object) null);
	}

	private void onOrderDetailUpdated(OrderDetail data) {
		if (data != null) {
			// Views are rebound only when the status differs from the last one shown, so repeated
			// polls with the same status redraw nothing.
			if (statusBarPresenter.lastStatus != data.status) {
				statusBarPresenter.lastStatus = data.status;
				statusBarPresenter.updateStatus(data.status);
				orderDetail = data;
				bindOrderDetail(orderDetail);
			}
			// these statuses end the polling
			if (1 == data.status || 2 == data.status || 3 == data.status) {
				stopPolling();
			}
		}
	}

	private void onPollError(Throwable throwable) {
		// An Rx error ends the chain anyway; stopping here also logs and resets the count.
		Logger.log(TAG, (Object) throwable);
		stopPolling();
	}

	private void handlePollCount(int count) {
		pollCount = count;
		// When the count reaches 4 the stop subject handed to the counter fires; the null check
		// covers counts arriving when no subject exists.
		if(pollCount >= 4 && stopPollingSubject != null) {
			stopPollingSubject.onNext(true);
		}
	}

	/**
	 * Also resets the count. It does nothing when polling never started.
	 */
	final void stopPolling() {
		if(stopPollingSubject != null) {
			Logger.log(TAG, "polling stopped");
			stopPollingSubject.onNext(true);
			pollCount = 0;
		}
	}

	@Override
	public void onStop() {
		// The stop signal is sent on every stop; a later onStart that polls starts over with a new
		// subject and a count of 0.
		stopPolling();
		super.onStop();
	}
}
