/*
 * Background service that shows a banner over other apps a few seconds after each start, holding
 * the passed coupon code or a no-code message. onStartCommand reads the code and offer id, posts a
 * stale-deal event for the offer, and starts a two-second ticker on the main thread. The ticker's
 * handler adds the overlay once tickCount passes 1 while the app is not in the foreground. Once
 * tickCount passes 4, it removes the overlay and stops the service. The banner's close control
 * leads to the same dismissal. Every subscription lives in one CompositeSubscription that
 * onDestroy unsubscribes before removing any overlay still shown.
 */
package com.zalreto.deals.dialog;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventType;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Custom dialog for traacking exists from chrome for showing coupon code.
 */
public class DealDialogOverChrome extends Service {

    private static final String TAG = DealDialogOverChrome.class.getSimpleName();
    /**
     * Assigned directly in onCreate from the application component; onStartCommand posts the
     * stale-deal event through it.
     */
    @d.a.a_2
    EventBus eventBus;
    private WindowManager windowManager;
    private String offerId;
    private RelativeLayout dialogView;
    private TextView couponCodeView;
    private TextView bannerText;
    private TextView bannerSubtitle;
    private String couponCode;
    /**
     * Guards addView so the overlay is added at most once per service instance; nothing resets it,
     * so a later start in the same instance does not add it again.
     */
    private boolean viewShown = false;
    /**
     * Set to 0 on each start and advanced only by incrementTick; the tick handler compares it
     * against 1 and 4.
     */
    private int tickCount;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private final String offerIdKey = "offer_id";
    private final String couponCodeKey = "Coupon_Code";
    /**
     * Stop signal shared by onStartCommand and the tick handler, and passed into the ticker chain.
     */
    private rx.subjects.PublishSubject dismissSubject;


    @Nullable
    @Override
    public IBinder onBind(Intent inten) {
        // Started-only service; returning null means clients cannot bind.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Created first because the close-button subscription below is added to it.
        subscriptions = new rx.subscriptions.CompositeSubscription();

        eventBus = ZalretoApplication.getInstance().getAppComponent().eventBus();

        dismissSubject = rx.subjects.PublishSubject.create();

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent because it is attached later through WindowManager.addView,
        // not placed in a view hierarchy.
        dialogView = (RelativeLayout) inflater.inflate(R.layout.dialog_clipboard_layout, null);
        couponCodeView = (TextView) dialogView.findViewById(R.id.coupon_code);
        bannerText = (TextView) dialogView.findViewById(R.id.banner_text);
        bannerSubtitle = (TextView) dialogView.findViewById(R.id.banner_text_subtitle);

        View bannerCloseButton = dialogView.findViewById(R.id.banner_cross);

        // The close control's event stream, with a 500 ms argument, routes events to
        // handleCrossTouch; it stays subscribed until onDestroy unsubscribes the composite.
        subscriptions.a(
                com.jakewharton.rxbinding.view.RxView.o(bannerCloseButton).n(500L, TimeUnit.MILLISECONDS)
                        .i(this::handleCrossTouch));

    }

    /**
     * The event itself is ignored; any event that reaches here dismisses the overlay.
     */
    private void handleCrossTouch(MotionEvent event) {
        dismissOverlay();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // Each start ends the earlier ticker and resets the tick count, so a new start restarts
        // the show and dismiss timing.
        dismissSubject.onNext((Object) null);
        tickCount = 0;

        // Either extra may be missing, giving null, which the TextUtils.isEmpty checks below treat
        // like an empty string.
        couponCode = intent.getStringExtra(couponCodeKey);
        offerId = intent.getStringExtra(offerIdKey);

        // Posted once per start, and only when an offer id came with the intent.
        if (!TextUtils.isEmpty(offerId))
            eventBus.post(EventType.EVENT_DEAL_STALE, offerId);

        // Timer work is subscribed on the io scheduler but observed on the main thread, where
        // WindowManager and view calls must run.
        Subscription dialogDismissSubscription = rx.Observable.interval(2L, TimeUnit.SECONDS)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .r(this::incrementTick)
                .s(dismissSubject)
                .b(new Subscriber() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void a(Throwable e) {

                    }

                    @Override
                    public void a(Object o) {
                        try {
                            // Checked first, so once tickCount is above 4 the handler only
                            // dismisses, even if the banner never appeared; for example, at
                            // tickCount 5 the service stops.
                            if (tickCount > 4) {
                                if (dismissSubject != null) dismissSubject.onNext((Object) null);
                                dismissOverlay();
                            } else if (isAppInBackground() && !viewShown && tickCount > 1) {
                                viewShown = true;

                                // TYPE_PHONE draws over other apps, which needs the overlay
                                // permission; FLAG_NOT_FOCUSABLE keeps key input going to the app
                                // underneath.
                                WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                                        WindowManager.LayoutParams.MATCH_PARENT,
                                        WindowManager.LayoutParams.WRAP_CONTENT,
                                        WindowManager.LayoutParams.TYPE_PHONE,
                                        WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                                        PixelFormat.TRANSLUCENT
                                );
                                params.gravity = Gravity.BOTTOM;
                                windowManager.addView(dialogView, params);

                                // With a code, the code view shows it; without one, the banner
                                // texts switch to the no-code strings and the code view is hidden.
                                if (!TextUtils.isEmpty(couponCode)) {
                                    couponCodeView.setVisibility(View.VISIBLE);
                                    couponCodeView.setText(couponCode);
                                } else {
                                    bannerText.setText(getResources().getString(R.string.no_coupon_code_required));
                                    bannerSubtitle.setText(getResources().getString(R.string.start_shopping));
                                    couponCodeView.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                            // Any exception in tick handling signals the stop subject and is
                            // logged, so it does not escape from this callback.
                            if (dismissSubject != null) dismissSubject.onNext((Object) null);
                            Log.e(getClass().getName(), e.getMessage());
                        }
                    }
                });

        subscriptions.add(dialogDismissSubscription);

        return Service.START_NOT_STICKY;
    }


    /**
     * The interval's value is ignored; the result is the updated count.
     */
    private Integer incrementTick(Long aLong) {
        tickCount = tickCount + 1;
        return tickCount;
    }

    /**
     * Method that checks if the user is in another app, away from the app
     *
     * @return true if the user is NOT in the app already
     */
    private boolean isAppInBackground() {

        // Stays false when the process list is null or the query throws, so in those cases the
        // banner is not shown.
        boolean isInBackground = false;

        try {
            ActivityManager am = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> runningProcesses = am.getRunningAppProcesses();
            if (runningProcesses != null) {
                final String packageName = getPackageName();
                isInBackground = true;
                // The result is true unless a process named after this package has foreground
                // importance; the loop stops at the first such match.
                for (ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
                    if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                            && processInfo.processName.equals(packageName)) {
                        isInBackground = false;
                        break;
                    } else {
                        isInBackground = true;
                    }

                }
            }
        } catch (Exception e) {
            isInBackground = false;
        }

        return isInBackground;
    }

    private void dismissOverlay() {
        // onDestroy also tries removal, but isShown turns false once the view is detached, so the
        // view is not removed twice.
        stopSelf();
        // isShown is false before the view is added, so dismissing before the banner appeared
        // removes nothing; an IllegalArgumentException from removeView is logged.
        if (dialogView != null && dialogView.isShown()) {
            try {
                windowManager.removeView(dialogView);
            } catch (IllegalArgumentException e) {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the ticker and the close-button stream before any remaining view is removed.
        NetworkUtils.unsubscribe(subscriptions);
        if (dialogView != null && dialogView.isShown()) {
            try {
                windowManager.removeView(dialogView);
            } catch (IllegalArgumentException e) {
                Logger.logError(TAG, "something went wrong while removing the view", e);
            }
        }
    }

}
