/*
 * Runs a start-only Android service that drives flash-news notifications. Each start intent
 * carries an action, either as the intent action or as an "action" extra, and that action connects
 * the feed, stops and resets it, or shows the next feed items. Each item shown is published as a
 * notification and tracked, and then pullLatest may fetch more items from the API using the stored
 * latest and oldest article ids. The service stops itself once that fetch completes or fails, and
 * a feed error publishes a final done notification before stopping. Every subscription added goes
 * into one shared holder that onDestroy releases.
 */
package com.zalreto.feed.flashnews;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.activity.deeplink.DeepLinkBuilder;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.ScoreUpdateService;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.feed.flashnews.data.FlashNews;
import com.zalreto.feed.flashnews.data.FlashNews.FlashNewsItem;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.ApiService;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.utilities.ApiProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.notificationFramework.NotificationManager;
import com.zalreto.utilities.notificationFramework.NotificationFactory;
import com.zalreto.utilities.notificationFramework.data.NotificationData;

import i.j_2;
import i.k_2;

import java.util.HashMap;
import java.util.List;

public class FlashNewsService extends Service
{
	private static final String TAG = ScoreUpdateService.class.getSimpleName();
	private i.l.b_2 subscriptions;
	/**
	 * Set to false when a pull starts and back to true when it completes or fails; pullLatest also
	 * runs a pull while it is false.
	 */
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
		// Created here, before any onStartCommand runs, because every branch there may add
		// subscriptions to it.
		subscriptions = new i.l.b_2();
		Logger.log(TAG, "============== Start service ==================");
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// A logged-out user gets no feed: the service stops at once whatever the action, though
		// START_STICKY is still returned.
		if(!UserController.getInstance().isLoggedIn()) {
			Logger.log(TAG, "============== User not logged in Killing service ==================");
			stopSelf();
			return START_STICKY;
		}
		ZalretoApplication context = ZalretoApplication.getInstance();
		// A null intent yields an empty action that matches no branch, so the call only returns
		// START_STICKY.
		final String action = getActionOrExtra(intent, "action");
		if(ACTION_START.equals(action)) {
			// When flash news is disabled the service stops instead of connecting; if connect
			// returns no subscription, nothing is added to the holder.
			if(FlashNewsManager.isEnabled()) {
				k_2 rxSubscription = FlashNewsManager.getInstance().connect(context);
				if(rxSubscription != null) {
					subscriptions.a(rxSubscription);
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
			// Opens the tapped item's deep link, then shows feed items with receive count 0, so
			// they are tracked under the next feature; feed errors go to reportError.
			openDeeplink(intent);
			FlashNewsManager.getInstance().observeFeed()
					.a(i.i.c_2.e())
					.d(i.i.c_2.e())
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

	/**
	 * The poll extra becomes the receive count for each item shown; requestNext sets it to 1, and
	 * a missing extra gives 0.
	 */
	private void pollNext(final Intent intent, Context context) {
		int pollTime = getExtraInt(intent, EXTRA_POLL);
		k_2 rxSubscription = FlashNewsManager.getInstance().observeFeed()
				.a(i.i.c_2.e())
				.d(i.i.c_2.e())
				.b(next -> showItemAt(pollTime, next), this::onPollError);
		subscriptions.a(rxSubscription);
	}

	private void showItemAt(int pollTime, FlashNewsItem next) {
		fetchAndShow(next, pollTime);
	}

	final void onPollError(Throwable t) {
		reportError(t);
	}

	private void openDeeplink(final Intent intent) {
		String url = getExtraString(intent, EXTRA_DEEPLINK) + "&id=" + getExtraString(intent, "id") + "&t=" + getExtraString(intent, "t");
		url += "&back_action=" + getExtraString(intent,"back_action");
		Logger.log((Object) ("open deeplink: " + url));
		DeepLinkBuilder builder = DeepLinkRouter.fromUrl(url);
		// The activity is started from the application context, which Android requires to use
		// FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK replaces the activities already in that task.
		builder.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		builder.start(ZalretoApplication.getInstance());
	}

	private String getActionOrExtra(Intent intent, String key) {
		// The intent action wins, and the extra under key is read only when the action is empty.
		String action = "";
		if(intent != null) {
			action = intent.getAction();
			if(TextUtils.isEmpty(action) && intent.getExtras().containsKey(key)) {
				action = intent.getExtras().getString(key, "");
			}
		}
		return action;
	}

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
	 * Logs the error and publishes and tracks a done notification; the success handler tracks a
	 * second done event with no message and stops, and the error handler also stops the service.
	 */
	private void reportError(Throwable t) {
		FlashNewsManager.log(t.getLocalizedMessage());
		k_2 rxSubscription = i.d_2.a(subscriber -> notifyDone(subscriber))
				.a(i.i.c_2.e())
				.d(i.i.c_2.e())
				.b(o -> stopAfterDone(o), this::onStopError);
		subscriptions.a(rxSubscription);
	}

	private void notifyDone(j_2 subscriber) {
		FlashNewsItem item = new FlashNewsItem();
		item.text = DONE_MESSAGE;

		// The true flag is the only difference from notifyItem's call, which passes false for a
		// real feed item.
		NotificationMessage message = FlashNewsManager.toMessage(item,true);
		NotificationData notification = NotificationFactory.create(message);
		NotificationManager.getInstance().publish(notification);
		trackNotification(message, R.string.done);
		subscriber.a((Object) null);
	}

	private void stopAfterDone(Object o) {
		trackNotification(null, R.string.done);
		stopSelf();
	}

	final void onStopError(Throwable r) {
		stopSelf();
	}

	/**
	 * A null item is only logged; otherwise pullLatest runs after the notification step whether it
	 * succeeded or failed.
	 */
	private void fetchAndShow(final FlashNewsItem next, int receiveCount) {
		if(next != null) {
			k_2 rxSubscription = i.d_2.a(subscriber -> notifyItem(next, receiveCount, subscriber))
					.a(i.i.c_2.e())
					.d(i.i.c_2.e())
					.b(o -> onItemReceived(next, o), this::onRefreshError);
			subscriptions.a(rxSubscription);
		} else {
			FlashNewsManager.log("Notification Received but null");
		}
	}

	final void notifyItem(FlashNewsItem next, int receiveCount, j_2 subscriber) {
		NotificationMessage message = FlashNewsManager.toMessage(next, false);
		NotificationData notification = NotificationFactory.create(message);
		NotificationManager.getInstance().publish(notification);

		// A receiveCount of 0 (the click path) tracks the next feature; any other count, such as
		// the 1 set by requestNext, tracks new_notif.
		trackNotification(message, receiveCount == 0 ? R.string.next : R.string.new_notif);

		subscriber.a((Object) null);
	}

	private void onItemReceived(FlashNewsItem item, Object o) {
		FlashNewsManager.log("Notification Received:" + item.id);
		pullLatest();
	}

	private void onRefreshError(Throwable t) {
		FlashNewsManager.log(t.getLocalizedMessage());
		pullLatest();
	}

	void pullLatest() {
		// Being offline is only logged; the request below is still made, and a failure lands in
		// onPullFailed.
		if(!ZalretoApplication.getInstance().isOnline()) {
			FlashNewsManager.log("No internet!!");
		}
		FlashNewsManager controller = FlashNewsManager.getInstance();
		// A pull runs when the manager reports more items or while canPull is false; otherwise the
		// service stops here.
		if(controller.hasMore() || !canPull) {
			FlashNewsManager.log("Pull required");
			String latestId = Preferences.getInstance().getString("fn_latest_article", "");
			String oldestId = Preferences.getInstance().getString("fn_oldest_article", "");
			ApiService api = ApiProvider.getApi();
			HashMap<String, String> params = FlashNewsManager.buildParams(latestId, oldestId);
			canPull = false;
			// The response feed goes to the manager's fetchFlashNews with the user id, and that
			// result goes to processItems; the final list is ignored and the service stops.
			k_2 rxSubscription = api.fetchFlashNews(Preferences.getInstance().getString("zalreto_access_token", ""), params)
					.n(feed -> loadFeed(controller, (FlashNews) feed))
					.n(list -> fetchItems(controller, (List) list))
					.a(i.i.c_2.e())
					.d(i.i.c_2.e())
					.b(list -> onListDone((List) list), this::onPullFailed);
			subscriptions.a(rxSubscription);
		} else {
			stopSelf();
		}
	}

	private static i.d_2 loadFeed(FlashNewsManager controller, FlashNews feed) {
		return controller.fetchFlashNews(controller.getUserId(), feed);
	}

	private static i.d_2 fetchItems(FlashNewsManager controller, List items) {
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

	/**
	 * Title and campaign id are added only when a message is given, so stopAfterDone records only
	 * category and feature; feature is a string resource id resolved here.
	 */
	private void trackNotification(NotificationMessage message, int feature) {
		Context context = ZalretoApplication.getInstance();
		com.f.a.l map = new com.f.a.l();
		map.c("category", context.getString(R.string.newsflash));
		map.c("feature", context.getString(feature));
		if (message != null) {
			map.c("title", message.getTitle());
			map.c("campaign_id", message.getCampaignId());
		}
		AnalyticsTracker.trackEvent(ZalretoApplication.getInstance().getString(R.string.notification_sent), map);
	}

	public static void launch(@android.support.annotation.x Context context) {
		Intent intent = new Intent(context, FlashNewsService.class);
		intent.setAction(ACTION_START);
		context.startService(intent);
	}

	public static void requestStop(@android.support.annotation.x Context context) {
		Intent intent = new Intent(context, FlashNewsService.class);
		intent.setAction(ACTION_STOP);
		context.startService(intent);
	}

	/**
	 * Sets poll to 1 so that pollNext passes a non-zero receive count and its items are tracked as
	 * new_notif.
	 */
	public static void requestNext(@android.support.annotation.x Context context) {
		Intent intent = new Intent(context, FlashNewsService.class);
		intent.setAction(ACTION_NEXT);
		intent.putExtra(EXTRA_POLL,1);
		context.startService(intent);
	}

	@Override
	@android.support.annotation.y
	public IBinder onBind(Intent intent) {
		// Returning null means the service cannot be bound and is driven only by start intents.
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkUtils.unsubscribe(subscriptions);
	}
}
