package com.valvaro.news.flashnews;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.ScoreUpdateService;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.valvaro.news.flashnews.data.FlashNews;
import com.valvaro.news.flashnews.data.FlashNews.FlashNewsItem;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.utilities.ApiProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.notificationFramework.NotificationManager;
import com.zalreto.utilities.notificationFramework.NotificationFactory;
import com.zalreto.utilities.notificationFramework.data.NotificationData;

import rx.Subscriber;
import rx.Subscription;

import java.util.HashMap;
import java.util.List;

/**
 * Service that shows flash news items as notifications one at a time and pulls more from the
 * server when the local feed runs out. It stops itself after each pull or error.
 */
public class FlashNewsService extends Service
{
	private static final String TAG = ScoreUpdateService.class.getSimpleName();
	private rx.subscriptions.CompositeSubscription subscriptions;
	private boolean canPull = true;


	private static final String EXTRA_POLL = "poll";
	private static final String EXTRA_DEEPLINK = "deeplink";
	public static final String ACTION_START = "start";
	public static final String ACTION_STOP = "stop";
	public static final String ACTION_NEXT = "next";
	private static final String ACTION_CLICK = "click";
	private static final String DONE_MESSAGE = "Done for now, more alerts coming soon";

	@Override
	public void onCreate() {
		super.onCreate();
		subscriptions = new rx.subscriptions.CompositeSubscription();
		Logger.log(TAG, "============== Start service ==================");
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// A logged-out user gets no feed; the service stops at once, even though START_STICKY is
		// still returned.
		if(!UserController.getInstance().isLoggedIn()) {
			Logger.log(TAG, "============== User not logged in Killing service ==================");
			stopSelf();
			return START_STICKY;
		}
		ZalretoApplication context = ZalretoApplication.getInstance();
		// A null intent (as on a sticky restart) yields an empty action, so no branch runs.
		final String action = getActionOrExtra(intent, "action");
		if(ACTION_START.equals(action)) {
			if(FlashNewsManager.isEnabled()) {
				Subscription rxSubscription = FlashNewsManager.getInstance().connect(context);
				// connect may return null, and then there is nothing to add to the subscriptions.
				if(rxSubscription != null) {
					subscriptions.add(rxSubscription);
				}
			} else stopSelf();
		}
		else if(ACTION_STOP.equals(action)) {
			FlashNewsManager.stopFeed(context);
			FlashNewsManager.reset();
			stopSelf();
		}
		else if(ACTION_NEXT.equals(action)) {
			pollNext(intent, context);
		}  else if(ACTION_CLICK.equals(action)) {
			// The deep link is opened first; then the next feed item is shown with a receive count
			// of 0.
			openDeeplink(intent);
			FlashNewsManager.getInstance().observeFeed()
					.a(rx.schedulers.Schedulers.io())
					.d(rx.schedulers.Schedulers.io())
					.b(next -> showItem(next), this::onError);
		}
		return START_STICKY;
	}

	private void showItem(FlashNewsItem next) {
		fetchAndShow(next, 0);
	}

	final void onError(Throwable t) {
		reportError(t);
	}

	private void pollNext(final Intent intent, Context context) {
		// Poll defaults to 0 when the extra is absent; requestNext sends 1. The value is passed on
		// as the receive count that picks the analytics feature label.
		int pollTime = getExtraInt(intent, EXTRA_POLL);
		Subscription rxSubscription = FlashNewsManager.getInstance().observeFeed()
				.a(rx.schedulers.Schedulers.io())
				.d(rx.schedulers.Schedulers.io())
				.b(next -> showItemAt(pollTime, next), this::onPollError);
		subscriptions.add(rxSubscription);
	}

	private void showItemAt(int pollTime, FlashNewsItem next) {
		fetchAndShow(next, pollTime);
	}

	final void onPollError(Throwable t) {
		reportError(t);
	}

	private void openDeeplink(final Intent intent) {
		// Missing extras become empty strings, so the query keys are always present, possibly with
		// empty values.
		String url = getExtraString(intent, EXTRA_DEEPLINK) + "&id=" + getExtraString(intent, "id") + "&t=" + getExtraString(intent, "t");
		url += "&back_action=" + getExtraString(intent,"back_action");
		Logger.log((Object) ("open deeplink: " + url));
		IntentAction builder = DeepLinkRouter.resolveUrlIntent(url);
		builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		builder.performAction();
	}

	private String getActionOrExtra(Intent intent, String key) {
		String action = "";
		if(intent != null) {
			action = intent.getAction();
			// Falls back to an "action" extra only when the intent has no action; this assumes
			// extras are not null whenever the action is empty.
			if(TextUtils.isEmpty(action) && intent.getExtras().containsKey(key)) {
				action = intent.getExtras().getString(key, "");
			}
		}
		return action;
	}

	/**
	 * Assumes the intent has extras; a null intent or null extras would throw here.
	 */
	private String getExtraString(Intent intent, String key) {
		String value = "";
		if(intent.getExtras().containsKey(key)) {
			value = intent.getExtras().getString(key, "");
		}
		return value;
	}

	private int getExtraInt(Intent intent, String key) {
		int value = 0;
		if(intent.getExtras().containsKey(key)) {
			value = intent.getExtras().getInt(key, 0);
		}
		return value;
	}

	/**
	 * Any feed error publishes a "done" notification and then stops the service. If that also
	 * fails, onStopError still stops it.
	 */
	private void reportError(Throwable t) {
		FlashNewsManager.log(t.getLocalizedMessage());
		Subscription rxSubscription = rx.Observable.create(subscriber -> notifyDone(subscriber))
				.observeOn(rx.schedulers.Schedulers.io())
				.subscribeOn(rx.schedulers.Schedulers.io())
				.subscribe(o -> stopAfterDone(o), this::onStopError);
		subscriptions.add(rxSubscription);
	}

	private void notifyDone(Subscriber subscriber) {
		FlashNewsItem item = new FlashNewsItem();
		item.text = DONE_MESSAGE;

		NotificationMessage message = FlashNewsManager.toMessage(item,true);
		NotificationData notification = NotificationFactory.create(message);
		NotificationManager.getInstance().publish(notification);
		trackNotification(message, R.string.done);
		// Emits a single null value so that stopAfterDone runs.
		subscriber.onNext((Object) null);
	}

	private void stopAfterDone(Object o) {
		trackNotification(null, R.string.done);
		stopSelf();
	}

	final void onStopError(Throwable r) {
		stopSelf();
	}

	/**
	 * A null item is only logged; nothing is published and no pull is started.
	 */
	private void fetchAndShow(final FlashNewsItem next, int receiveCount) {
		if(next != null) {
			Subscription rxSubscription = rx.Observable.create(subscriber -> notifyItem(next, receiveCount, subscriber))
					.observeOn(rx.schedulers.Schedulers.io())
					.subscribeOn(rx.schedulers.Schedulers.io())
					.subscribe(o -> onItemReceived(next, o), this::onRefreshError);
			subscriptions.add(rxSubscription);
		} else {
			FlashNewsManager.log("Notification Received but null");
		}
	}

	final void notifyItem(FlashNewsItem next, int receiveCount, Subscriber subscriber) {
		NotificationMessage message = FlashNewsManager.toMessage(next, false);
		NotificationData notification = NotificationFactory.create(message);
		NotificationManager.getInstance().publish(notification);

		// A count of 0 is tracked as "next"; any other value is tracked as a new notification.
		trackNotification(message, receiveCount == 0 ? R.string.next : R.string.new_notif);

		subscriber.onNext((Object) null);
	}

	private void onItemReceived(FlashNewsItem item, Object o) {
		FlashNewsManager.log("Notification Received:" + item.id);
		// Whether the item was published or failed (onRefreshError), the service goes on to
		// pullLatest, which either fetches or stops.
		pullLatest();
	}

	private void onRefreshError(Throwable t) {
		FlashNewsManager.log(t.getLocalizedMessage());
		pullLatest();
	}

	void pullLatest() {
		// Being offline is only logged; the pull is still attempted.
		if(!ZalretoApplication.getInstance().isOnline()) {
			FlashNewsManager.log("No internet!!");
		}
		FlashNewsManager controller = FlashNewsManager.getInstance();
		// Pulls when the manager reports more items, or while a pull is in flight (canPull false).
		// Otherwise there is no work left and the service stops.
		if(controller.hasMore() || !canPull) {
			FlashNewsManager.log("Pull required");
			String latestId = Preferences.getInstance().getString("fn_latest_article", "");
			String oldestId = Preferences.getInstance().getString("fn_oldest_article", "");
			ApiService api = ApiProvider.getApi();
			HashMap<String, String> params = FlashNewsManager.buildParams(latestId, oldestId);
			// canPull stays false until the chain finishes or fails. Both paths reset it and stop
			// the service.
			canPull = false;
			// The fetched feed is loaded into the manager, then its items are processed, all on
			// the scheduler from rx.schedulers.Schedulers.io().
			Subscription rxSubscription = api.fetchFlashNews(Preferences.getInstance().getString("zalreto_access_token", ""), params)
					.n(feed -> loadFeed(controller, (FlashNews) feed))
					.n(list -> fetchItems(controller, (List) list))
					.a(rx.schedulers.Schedulers.io())
					.d(rx.schedulers.Schedulers.io())
					.b(list -> onListDone((List) list), this::onPullFailed);
			subscriptions.add(rxSubscription);
		} else {
			stopSelf();
		}
	}

	private static rx.Observable loadFeed(FlashNewsManager controller, FlashNews feed) {
		return controller.fetchFlashNews(controller.getUserId(), feed);
	}

	private static rx.Observable fetchItems(FlashNewsManager controller, List items) {
		return controller.processItems(items, true);
	}

	private void onListDone(List list)
	{
		canPull = true;
		stopSelf();
	}

	private void onPullFailed(Throwable t) {
		canPull = true;
		Logger.log(TAG, t);
		stopSelf();
	}

	private void trackNotification(NotificationMessage message, int feature) {
		Context context = ZalretoApplication.getInstance();
		com.segment.analytics.Properties map = new com.segment.analytics.Properties();
		map.putValue("category", context.getString(R.string.newsflash));
		map.putValue("feature", context.getString(feature));
		// The "done" tracking calls pass a null message and send only category and feature.
		if (message != null) {
			map.putValue("title", message.getTitle());
			map.putValue("campaign_id", message.getCampaignId());
		}
		AnalyticsTracker.trackEvent(ZalretoApplication.getInstance().getString(R.string.notification_sent), map);
	}

	/**
	 * Starts the service with ACTION_START; it shuts down again if flash news is disabled or the
	 * user is logged out.
	 */
	public static void start(@android.support.annotation.NonNull Context context) {
		Intent intent = new Intent(context, FlashNewsService.class);
		intent.setAction(ACTION_START);
		context.startService(intent);
	}

	public static void stop(@android.support.annotation.NonNull Context context) {
		Intent intent = new Intent(context, FlashNewsService.class);
		intent.setAction(ACTION_STOP);
		context.startService(intent);
	}

	/**
	 * Asks for the next item with a poll value of 1, so it is tracked as a new notification rather
	 * than "next".
	 */
	public static void next(@android.support.annotation.NonNull Context context) {
		Intent intent = new Intent(context, FlashNewsService.class);
		intent.setAction(ACTION_NEXT);
		intent.putExtra(EXTRA_POLL,1);
		context.startService(intent);
	}

	@Override
	@android.support.annotation.Nullable
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops every subscription added during the service's life so no callbacks run after
		// destroy.
		NetworkUtils.unsubscribe(subscriptions);
	}
}
