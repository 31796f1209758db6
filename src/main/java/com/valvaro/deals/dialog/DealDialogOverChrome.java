/*
 * Runs a started, unbound service that, a few seconds after each start, places a bottom banner
 * over other apps showing the coupon code from the intent (also copied to the clipboard), or a
 * no-code-needed message when there is none. onCreate inflates the banner and wires its close
 * button once. onStartCommand posts the offer id on the event bus and starts a two-second ticker
 * whose count decides when to show the banner and when to tear it down. The shared stopSignal
 * subject ends any running ticker, and removeOverlay stops the service, after which onDestroy
 * disposes the subscriptions and detaches the banner if it is still shown.
 */
package com.valvaro.deals.dialog;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.deals.resources.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.jakewharton.rxbinding.view.RxView;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Deal Dialog that shows after reaching chrome
 */

public class DealDialogOverChrome extends Service {

    private static final String TAG = DealDialogOverChrome.class.getSimpleName();

    private String offerId;

    /**
     * Ticks seen by the current ticker; reset on each start and read in onNext to choose between
     * showing and removing.
     */
    int counter;

    private RelativeLayout overlayView;


    private CompositeSubscription subscriptions;

    /**
     * Emitting any value here completes every ticker built with takeUntil on it, whether the
     * trigger is a fresh start, the fifth tick or an error.
     */
    private PublishSubject stopSignal;

    private TextView couponCodeView, bannerText, bannerSubtitle;

    private WindowManager windowManager;
    /**
     * Set once the banner has been added, so later ticks do not add the same view to the window
     * manager again.
     */
    private boolean shown = false;
    private String couponCode;

    @Inject
    EventBus eventBus;

    public DealDialogOverChrome() {

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        this.subscriptions = new CompositeSubscription();

        // Taken directly from the application component rather than injected; onCreate runs before
        // any start command, so the bus is set before it is posted to.
        this.eventBus = ZalretoApplication.getInstance().component().eventBus();

        this.stopSignal = PublishSubject.create();

        this.windowManager = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);

        this.overlayView = (RelativeLayout) ((LayoutInflater) this.getSystemService(Context
                .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.tz_dialog_clipboard_layout, null);

        couponCodeView = (TextView) overlayView.findViewById(R.id.coupon_code);

        bannerText = (TextView) overlayView.findViewById(R.id.banner_text);

        bannerSubtitle = (TextView) overlayView.findViewById(R.id.banner_text_subtitle);

        View cross = overlayView.findViewById(R.id.banner_cross);

        // throttleFirst keeps only the first click in each 500 ms window, so a double tap calls
        // removeOverlay once.
        subscriptions.add(RxView.clicks(cross).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(event -> removeOverlay()));

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A fresh start ends the earlier ticker and restarts the tick count, so every start gets
        // the full show and hide schedule.
        stopSignal.onNext((Object) null);
        counter = 0;
        couponCode = intent.getStringExtra("Coupon_Code");
        offerId = intent.getStringExtra("offer_id");
        // Posted only for a non-empty offer id.
        if (!TextUtils.isEmpty(offerId)) {
            eventBus.post(EventKeys.offerIdEvent, offerId);
        }
        // Emits on an io thread but is observed on the main thread because onNext touches views
        // and the window manager. Trace: the first emission after 2 s gives counter 1, the banner
        // can appear from counter 2 at about 4 s, and counter 5 at about 10 s ends the ticker and
        // removes the banner.
        Subscription subscription = Observable.interval(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .map(tick -> {
                    counter++;
                    return counter;
                }).takeUntil(stopSignal)
                .subscribe(new Subscriber() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Object fail) {

                        try {

                            if (counter > 4) {
                                if(stopSignal != null){
                                    stopSignal.onNext((Object) null);
                                }
                                removeOverlay();
                            } else {

                                // Added at most once, only from the second tick on and only while
                                // isAppInForeground returns true; if the check fails, ticks three
                                // and four try again.
                                if (isAppInForeground() && !shown && counter > 1) {
                                    shown = true;
                                    // TYPE_SYSTEM_ALERT draws over other apps, which needs the
                                    // overlay permission. FLAG_NOT_FOCUSABLE leaves key input with
                                    // the app underneath, and full width with content height at
                                    // BOTTOM gravity makes a bottom banner.
                                    WindowManager.LayoutParams layoutPararams = new WindowManager
                                            .LayoutParams(
                                            WindowManager.LayoutParams.MATCH_PARENT,
                                            WindowManager.LayoutParams.WRAP_CONTENT,
                                            WindowManager.LayoutParams.TYPE_SYSTEM_ALERT,
                                            WindowManager.LayoutParams
                                                    .FLAG_NOT_FOCUSABLE,
                                            PixelFormat.TRANSLUCENT
                                    );
                                    layoutPararams.gravity = Gravity.BOTTOM;
                                    windowManager.addView(overlayView, layoutPararams);

                                    // With a code, the code view shows it and the code is put on
                                    // the clipboard; without one, the banner texts switch to the
                                    // no-code-required strings and the code view is hidden.
                                    if (!TextUtils.isEmpty(couponCode)) {
                                        couponCodeView.setVisibility(View.VISIBLE);
                                        couponCodeView.setText(couponCode);
                                        AppUtils.copyToClipboard(DealDialogOverChrome.this,
                                                couponCode);
                                    } else {
                                        bannerText.setText(getResources().getString(R.string
                                                .tz_no_coupon_code_required));
                                        bannerSubtitle.setText(getResources().getString(R.string
                                                .tz_start_shopping));
                                        couponCodeView.setVisibility(View.GONE);
                                    }
                                }
                            }

                        } catch (Exception e) {
                            // Any exception while handling a tick ends the ticker so no further
                            // ticks run; the banner is not removed and the service is not stopped
                            // here.
                            if(stopSignal != null){
                                stopSignal.onNext((Object) null);
                            }
                            Log.e(getClass().getName(), e.getMessage());
                        }

                    }
                });

        this.subscriptions.add(subscription);

        return START_NOT_STICKY;
    }

    // Returns true only when no foreground process belongs to this package
    private boolean isAppInForeground() {
        // A null process list or any exception yields false, which keeps the banner from being
        // shown on that tick.
        try {
            ActivityManager mActivityManager = (ActivityManager) getSystemService(Context
                    .ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> l = mActivityManager
                    .getRunningAppProcesses();
            if (l != null) {
                String n = getPackageName();
                for (ActivityManager.RunningAppProcessInfo info : l) {
                    if (info.importance == ActivityManager.RunningAppProcessInfo
                            .IMPORTANCE_FOREGROUND) {
                        // Compared with the package name, which is a process's default name; a
                        // foreground process with that name ends the scan with false.
                        if (info.processName.equals(n)) {
                            return false;
                        }
                    }
                }

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Stops the service, then detaches the banner only while isShown, which turns false once the
     * view leaves the window, so the same check in onDestroy skips a second removal. removeView
     * throws IllegalArgumentException for a view the window manager does not hold; that is logged,
     * not rethrown.
     */
    final void removeOverlay() {
        stopSelf();
        if (overlayView != null && overlayView.isShown()) {
            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException e) {
                Logger.logException(TAG, "something went wrong while removing the view", e);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
        if (overlayView != null && overlayView.isShown()) {
            try {
                windowManager.removeView(overlayView);
            } catch (IllegalArgumentException e) {
                Logger.logException(TAG, "something went wrong while removing the view", e);
            }
        }
    }

}
