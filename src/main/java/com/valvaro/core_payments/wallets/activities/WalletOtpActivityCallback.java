/*
 * Each lifecycle event is cast to ActivityEvent and only START and STOP are acted on. START builds
 * a new CompositeSubscription and subscribes a new OtpEventSubscriber to uiEventBus on the main
 * thread.
 */
package com.valvaro.core_payments.wallets.activities;

import com.zalreto.network.NetworkModule;
import com.trello.rxlifecycle.ActivityEvent;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

// Subscribes to UI events while the activity is started and disposes them when it stops.
final class WalletOtpActivityCallback implements Action1 {

	private final WalletOtpActivity activity;

	private WalletOtpActivityCallback(WalletOtpActivity activity) {
		this.activity = activity;
	}

	public static Action1 create(WalletOtpActivity activity) {
		return new WalletOtpActivityCallback(activity);
	}

	@Override
	public void call(Object o) {
		ActivityEvent event = (ActivityEvent) o;
		switch (event) {
			case START:
				// A new composite is required because once a CompositeSubscription has been
				// unsubscribed, it immediately unsubscribes anything added to it later.
				activity.subscriptions = new CompositeSubscription();
				activity.subscriptions.add(activity.rxEventBus.subscribeOnMain(activity.uiEventBus, activity.new OtpEventSubscriber()));
				break;
			case STOP:
				NetworkModule.disposeSubscription(activity.subscriptions);
				break;
		}
	}
}
