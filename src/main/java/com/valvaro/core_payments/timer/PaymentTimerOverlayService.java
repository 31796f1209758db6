/*
 * Bound service that shows a countdown badge as a floating window over other apps and, once the
 * countdown ends, a non-cancelable expiry popup. A client binds, gets the instance from
 * LocalBinder, calls startTimer with a payment key, and may call showPaymentInfo and setDismissed.
 * startTimer registers a tick subject on the shared CountdownState from TimerRegistry and starts
 * two main-thread polls. Every three seconds the badge is added or removed depending on whether a
 * payment screen is on top, and every second the popup is shown or hidden. Completion of the tick
 * subject ends the badge poll, and the popup's OK path ends the second poll.
 */
package com.valvaro.core_payments.timer;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.activity.deeplink.IntentAction;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.network.NetworkModule;
import com.zalreto.theme.ThemeManager;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.valvaro.core_payments.R;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Popup showing a countdown timer to the top right of the screen. Remains visible while the payment screen is visible.
 *
 * <p/>
 * Also handles the popup to be shown when the timer expires.
 */
public class PaymentTimerOverlayService extends Service {

    private static final String TAG = PaymentTimerOverlayService.class.getSimpleName();
    private static final String POLLING_TAG = "POLLING_TAG";
    private static final String TOP_ACTIVITY_TAG = "TOP_ACTIVITY";
    private static final String WINDOW_MANAGER_TAG = "WINDOW_MANAGER";

    /**
     * Fully qualified class names that are compared case-insensitively against the top task's
     * activity; the first two gate the badge, and all four gate the popup.
     */
    private static final String DORTARIX_PAYMENT_ACTIVITY = "in.dortarix.godel.PaymentActivity";
    private static final String PAYU_BROWSER_ACTIVITY = "com.valvaro.payu.browser.CBActivity";
    private static final String PAYU_BASE_ACTIVITY = "com.valvaro.core_payments.activity.PayUBaseActivity";
    private static final String WALLET_WEBVIEW_ACTIVITY = "com.valvaro.core_payments.WalletWebViewActivity";

    private static final int MAX_POLL_SECONDS = 3;
    private static final int TICK_SECONDS = 1;

    /**
     * Returned from every onBind, so clients can reach this instance directly.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * Package-private so that ExpiredPopupAction can dismiss it from the OK click.
     */
    AlertDialog expiredDialog;
    private WindowManager.LayoutParams overlayLayoutParams;
    private View timerOverlayView;
    private View expiredPopupView;
    private TextView timerText;
    private TextView okButton;


    private TextView popupHeading;
    private TextView popupMessage;

    /**
     * Set by clients through setDismissed; while it is true, the one-second poll dismisses the
     * popup instead of showing it.
     */
    private boolean dismissed;
    private boolean hasPopupData;
    /**
     * Set when the tick subject completes and reset by startTimer; the popup only shows while it
     * is true.
     */
    private boolean timerExpired;

    private String paymentKey;
    /**
     * Deep link opened by returnToPaymentApp; it stays null until showPaymentInfo accepts a popup
     * that has a cta.
     */
    private String returnUrl;
    /**
     * An emission on pollSubject ends the three-second badge poll through takeUntil;
     * expiredTickSubject does the same for the one-second popup poll.
     */
    private PublishSubject<Object> pollSubject;
    private PublishSubject<Object> expiredTickSubject;
    private CompositeSubscription subscriptions;

    @javax.inject.Inject
    EventBus eventBus;

    /**
     * Shared with TimerRegistry and with any other service started for the same key; null until
     * startTimer runs.
     */
    private CountdownState countDownState;

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setTheme(ZalretoApplication.getInstance().getThemeId());
        // All Rx subscriptions made here and in startPolling go into this composite, which
        // onDestroy passes to NetworkModule.disposeSubscription.
        subscriptions = new CompositeSubscription();
        // Taken straight from the application component, so the field is set even when no members
        // injector has run.
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        pollSubject = PublishSubject.create();
        expiredTickSubject = PublishSubject.create();

        // A wrap-content TYPE_PHONE window with FLAG_NOT_FOCUSABLE draws over other apps while key
        // and focus events keep going to the window beneath.
        overlayLayoutParams = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_PHONE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT
        );
        // Anchors the badge to the top corner on the end side, which is the right side in
        // left-to-right layouts.
        overlayLayoutParams.gravity = Gravity.TOP | Gravity.END;
        overlayLayoutParams.windowAnimations = android.R.style.Animation_InputMethod;

        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //for overlay timer view
        timerOverlayView = layoutInflater.inflate(R.layout.tz_payment_overlay_timer, null);
        ImageView backgroundImage = (ImageView) timerOverlayView.findViewById(R.id.tz_timer_background_image);
        timerText = (TextView) timerOverlayView.findViewById(R.id.tz_tv_payment_timer);
        // The default theme gets the plain circular background; any other theme id gets the
        // subscribed-user variant.
        if (ThemeManager.getDefaultThemeId() == ZalretoApplication.getInstance().getThemeId()) {
            backgroundImage.setBackgroundResource(R.drawable.tz_timer_background_circular);
        } else {
            backgroundImage.setBackgroundResource(R.drawable.tz_timer_background_circular_subscribed_user);
        }

        //for timer expired popup view
        expiredPopupView = layoutInflater.inflate(R.layout.tz_payment_overlay_timer_expired_popup, null);

        okButton = (TextView) expiredPopupView.findViewById(R.id.tv_ok_cta);
        popupHeading = (TextView) expiredPopupView.findViewById(R.id.tv_popup_heading);
        popupMessage = (TextView) expiredPopupView.findViewById(R.id.tv_popup_message);

        // Each click that ViewObservables.throttledClicks lets through runs ExpiredPopupAction;
        // the subscription sits in the composite, so its lifetime is tied to the service.
        subscriptions.add(ViewObservables.throttledClicks(okButton)
                .subscribe(ExpiredPopupAction.create(this)));

        // Built on the application context with setCancelable(false), so back presses and outside
        // touches cannot close it; only the OK path or a poll dismiss does.
        expiredDialog = new AlertDialog.Builder(getApplicationContext())
                .setView(expiredPopupView)
                .setCancelable(false)
                .create();
        // A service has no activity window token, so the dialog window is made a system-alert
        // window in order to be shown at all.
        expiredDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    }

    private void startPolling() {
        // One subject per startTimer call; it is added to the shared state so that TimerRegistry's
        // ticks and completion reach it.
        final PublishSubject<Long> tickSubject = PublishSubject.create();
        countDownState.addListener(tickSubject);
        // countdown tick updates
        subscriptions.add(tickSubject
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // countdown expired
                        cancelTimerTick();
                        removeOverlay(timerOverlayView);
                        timerExpired = true;
                        // Posts through the component's event bus, then drops the registry entry,
                        // so the next getOrCreateTimer for this key builds a fresh state.
                        ZalretoApplication.getInstance().component().eventBus().post(EventKeys.PAYMENT_TIMER_EXPIRED, Boolean.TRUE);
                        TimerRegistry.removeTimer(paymentKey);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onNext(Long miliSecs) {
                        // The value is the remaining milliseconds, and integer division gives
                        // whole seconds: for example, 65000 becomes 65 before formatting.
                        timerText.setText(AppUtils.formatSecondsAsTime(miliSecs / 1000L));
                    }
                }));

        // Poll to check if payments activity is visible and show/hide timer overlay
        Subscription pollSubscription = Observable.interval(3L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(pollSubject)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        logPoll(POLLING_TAG, "complete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        logPoll(POLLING_TAG, throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        // Any exception from the activity checks, such as an empty task list at
                        // get(0), is caught here, so one failed poll does not end the interval.
                        try {
                            // The badge shows only when this app's process is in the foreground
                            // and the top activity is one of the first two payment activities.
                            if (isPaymentScreenVisible()) {
                                addOverlay(timerOverlayView, overlayLayoutParams);
                            } else {
                                removeOverlay(timerOverlayView);
                            }
                        } catch (Exception e) {
                            logPoll(POLLING_TAG, e.getMessage());
                        }
                    }
                });

        subscriptions.add(pollSubscription);

        logPoll(POLLING_TAG, "polling service started for timer overlay");

        // Poll to check if the app is in foreground and show/hide expired dialog accordingly
        Subscription expiryPollSubscription = Observable.interval(1L, TimeUnit.SECONDS).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .takeUntil(expiredTickSubject)
                .subscribe(new Subscriber<Object>() {
                    @Override
                    public void onCompleted() {
                        logPoll(POLLING_TAG, "complete");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        logPoll(POLLING_TAG, throwable.getMessage());
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // All four conditions must hold: app in the foreground, one of the
                            // four payment-flow activities on top, countdown ended, and not
                            // dismissed by the client. Otherwise the popup is dismissed on every
                            // tick.
                            if (isAppInForeground() && isPaymentFlowOnTop() && timerExpired && !dismissed) {
                                showExpiredPopup();
                            } else {
                                expiredDialog.dismiss();
                            }
                        } catch (Exception e) {
                            logPoll(POLLING_TAG, e.getMessage());
                        }
                    }
                });
        subscriptions.add(expiryPollSubscription);

        logPoll(POLLING_TAG, "polling service started");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Work starts through binding and startTimer, so the system does not recreate the service
        // after its process is killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
        logPoll(POLLING_TAG, "polling and service destroyed");
        // Removing the badge and dismissing the dialog here leaves neither window on screen once
        // the service is gone.
        removeOverlay(timerOverlayView);
        expiredDialog.dismiss();
    }

    private void logPoll(String tag, String message) {
        // logging is disabled
    }

    /**
     * Checks if the app is in the foreground with a payment activity on top.
     */
    private boolean isPaymentScreenVisible() {
        logPoll(TOP_ACTIVITY_TAG, String.valueOf(isPaymentActivityOnTop()));
        return isAppInForeground() && isPaymentActivityOnTop();
    }

    private boolean isPaymentActivityOnTop() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        // Reads only the top task through getRunningTasks(1); the class name of that task's top
        // activity decides the result.
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
        return topActivity.getClassName().equalsIgnoreCase(DORTARIX_PAYMENT_ACTIVITY)
                || topActivity.getClassName().equalsIgnoreCase(PAYU_BROWSER_ACTIVITY);
    }

    private boolean isPaymentFlowOnTop() {
        ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        ComponentName topActivity = am.getRunningTasks(1).get(0).topActivity;
        // Wider than isPaymentActivityOnTop, because it also accepts the base PayU activity and
        // the wallet web view.
        return topActivity.getClassName().equalsIgnoreCase(DORTARIX_PAYMENT_ACTIVITY)
                || topActivity.getClassName().equalsIgnoreCase(PAYU_BROWSER_ACTIVITY)
                || topActivity.getClassName().equalsIgnoreCase(PAYU_BASE_ACTIVITY)
                || topActivity.getClassName().equalsIgnoreCase(WALLET_WEBVIEW_ACTIVITY);
    }

    /**
     * Returns true only if a running process with exactly this package's name has foreground
     * importance; a null process list or any exception gives false.
     */
    private boolean isAppInForeground() {
        boolean result = false;

        try {
            ActivityManager activityManager = (ActivityManager) getSystemService
                    (Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager
                    .getRunningAppProcesses();
            if (null != appProcesses) {
                String packageName = getPackageName();
                for (final ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
                    if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        // A process whose name differs from the package name, for example by a
                        // suffix, does not count.
                        if (appProcess.processName.equals(packageName)) {
                            result = true;
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            Logger.log(TAG, e.getLocalizedMessage());
        }
        return result;
    }

    private void showExpiredPopup() {
        expiredDialog.show();
    }

    /**
     * Opens the deep link from the popup data and stops the service.
     */
    final void returnToPaymentApp() {
        // Uses returnUrl, which only showPaymentInfo sets. NEW_TASK is needed because a service
        // has no task of its own, and CLEAR_TOP clears the activities above an existing instance
        // of the target.
        IntentAction action = DeepLinkRouter.resolveUrlIntent(returnUrl);
        action.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        action.performAction();
        // Android destroys a started and bound service only after every client has unbound, and at
        // that point onDestroy removes both windows.
        stopSelf();
    }

    private void addOverlay(View overlayView, WindowManager.LayoutParams overlayLayoutParams) {
        try {
            // A null window token means the view is not attached, so this check keeps the same
            // view from being added twice.
            if (overlayView.getWindowToken() == null) {
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
                windowManager.addView(overlayView, overlayLayoutParams);
            }
        } catch (Exception e) {
            logPoll(WINDOW_MANAGER_TAG, e.getMessage());
        }
    }

    private void removeOverlay(View overlayView) {
        try {
            // Only a view that is still attached is removed, so repeated calls from the poll, the
            // completion handler and onDestroy do nothing after the first.
            if (overlayView.getWindowToken() != null) {
                WindowManager windowManager = (WindowManager) getApplicationContext().getSystemService(WINDOW_SERVICE);
                windowManager.removeView(overlayView);
            }
        } catch (Exception e) {
            logPoll(WINDOW_MANAGER_TAG, e.getMessage());
        }
    }

    private void cancelTimerTick() {
        // The null item serves only as a signal; takeUntil ends the three-second poll on the first
        // emission.
        if (pollSubject != null) {
            pollSubject.onNext((Object) null);
        }
    }

    /**
     * Called after OK on the expired popup; the emission ends the one-second popup poll, so it
     * stops reopening the dialog.
     */
    final void completeExpiry() {
        if (expiredTickSubject != null) {
            expiredTickSubject.onNext((Object) null);
        }
    }

    /**
     * Must run after onCreate. It resets the expired flag and attaches to the key's shared state,
     * but ticks arrive only once TimerRegistry.startCountDown runs for this key. Each further call
     * adds another listener and another pair of polls.
     */
    public void startTimer(final String paymentKey) {
        this.paymentKey = paymentKey;
        timerExpired = false;
        countDownState = TimerRegistry.getOrCreateTimer(paymentKey);
        startPolling();
    }

    /**
     * Fills the timer expired popup with the given popup details.
     *
     * @param popup Popup details
     */
    public void showPaymentInfo(PaymentConfig.Popup popup) {
        // Without a popup or its cta nothing changes, so returnUrl keeps its earlier value and the
        // popup keeps its layout text.
        if (popup == null || popup.cta == null) {
            return;
        }

        okButton.setText(popup.cta.name);
        popupHeading.setText(popup.title);
        popupMessage.setText(popup.body);
        returnUrl = popup.cta.deeplink;
        hasPopupData = true;
    }

    /**
     * Handed out by onBind; getService gives the bound client the running service instance itself.
     */
    public class LocalBinder extends Binder {
        public PaymentTimerOverlayService getService() {
            return PaymentTimerOverlayService.this;
        }
    }
}
