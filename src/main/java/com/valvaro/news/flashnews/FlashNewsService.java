package com.valvaro.news.flashnews;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import com.zalreto.PreferenceStore;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.controller.UserController;
import com.zalreto.network.NetworkUtils;
import com.zalreto.pubnub.feed.NotificationMessage;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.NotificationDataMapper;
import com.zalreto.utilities.notificationFramework.NotificationDispatcher;
import com.zalreto.utilities.notificationFramework.NotificationInfo;
import com.valvaro.news.flashnews.data.FlashNews;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Shows flash news as one notification that each new article replaces. "start" fetches the
 * latest articles when a poll is due (FlashNewsManager.shouldPoll) and then shows the next one;
 * "next" shows the next stored article; "click" opens the article's deep link and moves on to the
 * next one; "stop" clears the notification. The action comes from the intent action or, for the
 * notification's deep links, from the "action" extra. schedule/cancel turn the periodic start on
 * and off.
 */
public class FlashNewsService extends Service {

	private static final String TAG = FlashNewsService.class.getSimpleName();
	private static final String EXTRA_ACTION = "action";
	private static final String EXTRA_DEEPLINK = "deeplink";
	public static final String ACTION_START = "start";
	public static final String ACTION_STOP = "stop";
	public static final String ACTION_NEXT = "next";
	private static final String ACTION_CLICK = "click";
	private static final long HOUR_MS = 60L * 60L * 1000L;

	private CompositeSubscription subscriptions;

	@Override
	public void onCreate() {
		super.onCreate();
		subscriptions = new CompositeSubscription();
	}

	@Override
	public int onStartCommand(final Intent intent, int flags, int startId) {
		// A logged-out user gets no flash news.
		if (!UserController.getInstance().isLoggedIn()) {
			stopSelf();
			return START_NOT_STICKY;
		}
		final String action = getAction(intent);
		if (ACTION_START.equals(action)) {
			if (FlashNewsManager.shouldPoll()) {
				// fetchFlashNews asks for "next" itself once the articles are saved.
				Subscription subscription = FlashNewsManager.getInstance().fetchFlashNews(this);
				if (subscription != null) {
					subscriptions.add(subscription);
				}
			} else {
				stopSelf();
			}
		} else if (ACTION_STOP.equals(action)) {
			FlashNewsManager.sendNotificationBroadcast(this);
			FlashNewsManager.dismissNextPoll();
			stopSelf();
		} else if (ACTION_NEXT.equals(action)) {
			showNextArticle();
		} else if (ACTION_CLICK.equals(action)) {
			openDeeplink(intent.getStringExtra(EXTRA_DEEPLINK));
			showNextArticle();
		} else {
			stopSelf();
		}
		return START_NOT_STICKY;
	}

	private static String getAction(Intent intent) {
		if (intent == null) {
			return "";
		}
		String action = intent.getAction();
		if (TextUtils.isEmpty(action) && intent.getExtras() != null) {
			action = intent.getExtras().getString(EXTRA_ACTION, "");
		}
		return action;
	}

	private void openDeeplink(String deeplink) {
		if (TextUtils.isEmpty(deeplink)) {
			return;
		}
		IntentAction intentAction = DeepLinkRouter.resolveUrlIntent(deeplink);
		intentAction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intentAction.performAction(this);
	}

	/**
	 * Publishes the next stored article. With none left, a short "done" notice is shown instead.
	 */
	private void showNextArticle() {
		subscriptions.add(FlashNewsManager.getInstance().getArticlesObservable()
				.first()
				.subscribe(article -> {
					publish(FlashNewsManager.buildNotificationMessage(article, false));
					stopSelf();
				}, throwable -> {
					Logger.log(TAG, "no flash news to show: " + throwable);
					FlashNews.NewsArticle done = new FlashNews.NewsArticle();
					done.title = "Done for now, more alerts coming soon";
					publish(FlashNewsManager.buildNotificationMessage(done, true));
					stopSelf();
				}));
	}

	private void publish(NotificationMessage message) {
		if (message instanceof NotificationInfo) {
			NotificationDispatcher.getInstance().show(NotificationDataMapper.toNotificationData((NotificationInfo) message));
		} else {
			Logger.log(TAG, "flash news message cannot be shown: " + message);
		}
	}

	public static void start(Context context) {
		context.startService(newIntent(context, ACTION_START));
	}

	public static void stop(Context context) {
		context.startService(newIntent(context, ACTION_STOP));
	}

	public static void next(Context context) {
		context.startService(newIntent(context, ACTION_NEXT));
	}

	/**
	 * Starts the service every "fn_poll_frequency" hours (1 by default); each start fetches only
	 * when a poll is due.
	 */
	public static void schedule(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		long interval = Math.max(1, PreferenceStore.getInstance().getInt("fn_poll_frequency", 1)) * HOUR_MS;
		alarmManager.setInexactRepeating(AlarmManager.RTC, System.currentTimeMillis() + interval, interval,
				startIntent(context));
		start(context);
	}

	public static void cancel(Context context) {
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(startIntent(context));
		stop(context);
	}

	private static PendingIntent startIntent(Context context) {
		return PendingIntent.getService(context, 0, newIntent(context, ACTION_START), PendingIntent.FLAG_UPDATE_CURRENT);
	}

	private static Intent newIntent(Context context, String action) {
		Intent intent = new Intent(context, FlashNewsService.class);
		intent.setAction(action);
		return intent;
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		NetworkUtils.unsubscribe(subscriptions);
	}
}
