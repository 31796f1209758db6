/*
 * Waiting dialog shown while a cab booking runs: it counts down from a timeout in 100 ms ticks,
 * updating a seconds label and an animated progress bar, then reports the outcome on
 * resultSubject. onCreate reads the arguments and restores any time left, onCreateView binds the
 * views and starts the waiting messages, and onViewCreated starts the countdown, so the views
 * exist before any tick arrives. Cancel emits RESULT_CANCELLED, and a finished countdown emits
 * RESULT_BOOKING_COMPLETE and then completes the subject.
 */
package com.valvaro.cabs.dialogs;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.segment.analytics.Properties;
import com.valvaro.cabs.CabsDisplayMode;

import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import app.cabs.res.R;

import java.util.concurrent.TimeUnit;

public class CabBookingDialog extends BaseDialogFragment {

    private static final String TAG = CabBookingDialog.class.getSimpleName();

    private static final String KEY_MESSAGE = "message";
    private static final String KEY_VEHICLE_TYPE = "vehicle_type";
    private static final String KEY_VEHICLE_COMPANY = "vehicle_company";
    private static final String KEY_TIMEOUT = "timeout";
    private static final String KEY_TIME_LEFT = "time_left";
    private static final String KEY_BOOKING_REQUEST_TYPE = "booking_request_type";
    private static final String KEY_BOOKING_FLOW_TYPE = "booking_flow_type";

    /**
     * Values emitted on resultSubject: 1 when the countdown runs out, -1 when the user cancels.
     */
    public static final int RESULT_BOOKING_COMPLETE = 1;
    public static final int RESULT_CANCELLED = -1;
    private static final String PADDING_SPACE = " ";

    /**
     * timeoutMillis is the full countdown length; timeLeftMillis drops by 100 on each tick and is
     * saved across recreation, so each tick's progress is the timeout minus the time left.
     */
    private long timeoutMillis;
    long timeLeftMillis;
    private int bookingRequestType;

    private int bookingFlowType;
    private TextView messageView;
    private ProgressBar progressBar;
    private View timerView;
    private TextView secondsView;
    private String vehicleType;
    String vehicleCompany;
    /**
     * Set in newInstance and created again in onCreate after a restore, because a field set
     * outside the arguments is lost when the fragment is recreated.
     */
    PublishSubject<Integer> resultSubject;
    private Subscription countdownSubscription;

    /**
     * waitingMessagesSubject feeds the message rotation back into itself; subscriptions gathers
     * the rotation and the countdown so onDestroy can dispose of them.
     */
    private PublishSubject<String> waitingMessagesSubject;
    private CompositeSubscription subscriptions;
    private JhampakView jhampakView;

    private View couponTipView;

    /**
     * returns new Dialog instance
     */
    public static CabBookingDialog newInstance(String vehicleType, String vehicleCompany, String message, long timeoutMillis, @CabsDisplayMode int bookingRequestType, int bookingFlowType) {
        // Everything except resultSubject travels in the arguments bundle so it survives
        // recreation. Callers must take resultSubject from getResultSubject before the countdown
        // ends, because a PublishSubject delivers only items emitted after subscription.
        Bundle bundle = new Bundle();
        bundle.putString(KEY_MESSAGE, message);
        bundle.putString(KEY_VEHICLE_TYPE, vehicleType);
        bundle.putString(KEY_VEHICLE_COMPANY, vehicleCompany);
        bundle.putLong(KEY_TIMEOUT, timeoutMillis);
        bundle.putInt(KEY_BOOKING_REQUEST_TYPE, bookingRequestType);
        bundle.putInt(KEY_BOOKING_FLOW_TYPE, bookingFlowType);
        CabBookingDialog dialog = new CabBookingDialog();
        dialog.resultSubject = PublishSubject.create();
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Position in the waiting-messages array; it advances each time a message is shown and is
     * never reset.
     */
    private int messageIndex = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // style 1: dialog without a title
        setStyle(1, R.style.CabWaitingDialog);

        trackScreenView();

        // Must be read here, before onCreateView uses it as the progress bar maximum.
        timeoutMillis = getArguments().getLong(KEY_TIMEOUT);
        waitingMessagesSubject = PublishSubject.create();
        subscriptions = new CompositeSubscription();

        // After recreation the countdown resumes from the saved time left, for example 12300 of
        // 30000 ms; a fresh start uses the full timeout.
        if (savedInstanceState != null) {
            timeLeftMillis = savedInstanceState.getLong(KEY_TIME_LEFT);
            resultSubject = PublishSubject.create();
        } else {
            timeLeftMillis = timeoutMillis;
        }

        // Both default to 0 when absent; request type 0 enables the rotating messages, and flow
        // type 1 shows the coupon tip on a darker background.
        bookingRequestType = getArguments().getInt(KEY_BOOKING_REQUEST_TYPE, 0);
        bookingFlowType = getArguments().getInt(KEY_BOOKING_FLOW_TYPE, 0);

    }

    private void trackScreenView() {
        Properties event = new Properties();
        event.put("category", "Cabs");
        AnalyticsTracker.trackScreen("Screen_CabsFindingCabs", event);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_finding_cabs_dialog, container, false);
        messageView = (TextView) view.findViewById(R.id.cabs_message);

        couponTipView = view.findViewById(R.id.coupon_tip_view);

        if (1 == bookingFlowType) {
            ViewUtils.setVisibility(couponTipView, View.VISIBLE);
            view.setBackgroundColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.black_95_transparent));
        } else {
            ViewUtils.setVisibility(couponTipView, View.GONE);
            view.setBackgroundColor(ContextCompat.getColor(ZalretoApplication.getInstanceContext(), R.color.dialog_background));
        }

        ImageView cabsImage = (ImageView) view.findViewById(R.id.iv_cabs_booking);
        secondsView = (TextView) view.findViewById(R.id.seconds);
        timerView = view.findViewById(R.id.timer_view);
        View cancelButton = view.findViewById(R.id.cabs_timer_cancel);
        // Emits the result first, then logs the seconds left (for example 12 for 12500 ms), then
        // dismisses, which also stops the countdown in onDismiss.
        cancelButton.setOnClickListener(v -> {
            resultSubject.onNext(RESULT_CANCELLED);
            trackBookingEvent(R.string.tz_cabs_canceled_before_booking_complete, vehicleCompany, timeLeftMillis);
            dismiss();
        });
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
        // The maximum is the timeout in ms, on the same scale as the progress value computed on
        // each tick.
        progressBar.setMax((int) timeoutMillis);
        messageView.setText(getArguments().getString(KEY_MESSAGE));
        // A null or missing vehicle type falls back to "cab"; types other than cab and auto keep
        // whatever image the layout sets.
        vehicleType = getArguments().getString(KEY_VEHICLE_TYPE, "cab");
        vehicleCompany = getArguments().getString(KEY_VEHICLE_COMPANY);

        switch (vehicleType) {
            case "cab":
                cabsImage.setImageResource(R.drawable.tz_booking_cab);
                break;
            case "auto":
                cabsImage.setImageResource(R.drawable.tz_booking_auto);
                break;
        }
        jhampakView = (JhampakView) view.findViewById(R.id.jv_cabs_waiting);
        AppUtils.hideKeyboard(getActivity());
        // consume all touches on the dialog content
        view.setOnTouchListener((v, event) -> true);
        getDialog().setOnKeyListener(CabBookingDialog::isBackKey);
        showWaitingMessages();
        updateWaitingViews();
        trackBookingEvent(R.string.tz_cabs_finding_cab_popup_shown
                , vehicleCompany, timeoutMillis);

        return view;
    }

    // swallows the back key so the dialog cannot be dismissed with it
    static boolean isBackKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returns true for both the down and up events of the back key, and false for every other
        // key, so other keys are handled normally.
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startCountdown();
    }

    /**
     * desc2 holds whole seconds by integer division: 30000 ms gives "30" and 2500 ms gives "2".
     */
    private void trackBookingEvent(@StringRes int resourceId, String vehicleCompany, long timeoutMillis) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs").setEventDescFromResource(resourceId)
                .setDesc1(vehicleCompany).setDesc2(String.valueOf(timeoutMillis / 1000));
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void showWaitingMessages() {
        // Only request type 0 rotates messages. Each message pushed into the subject reaches
        // onNext 10 seconds later on the main thread, and onNext pushes the next one, so three
        // messages appear at 10, 20 and 30 seconds and the chain then stops.
        if (bookingRequestType == 0) {
            final String[] messages = getResources().getStringArray(R.array.tz_cabs_waiting_messages);
            Subscription sub = waitingMessagesSubject.delay(10, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, "onError: while showing cab waiting messages : " + e);
                        }

                        @Override
                        public void onNext(String s) {
                            Logger.log(TAG, "onNext: count : " + messageIndex + " text : " + s);
                            messageView.setText(s);
                            messageIndex++;
                            if (messageIndex < messages.length) {
                                waitingMessagesSubject.onNext(messages[messageIndex]);
                            }
                        }
                    });


            subscriptions.add(sub);
            // Seeds the chain with the message at messageIndex, which is the first entry on a
            // fresh start.
            waitingMessagesSubject.onNext(messages[messageIndex]);

        }

    }

    private void startCountdown() {
        jhampakView.startLoading();
        // Tick count at 100 ms each: 30000 ms gives 300 ticks, and any remainder under 100 ms is
        // dropped.
        int timeLeft = (int) (timeLeftMillis / 100);

        // With less than 100 ms left, including a zero timeout, the booking is reported complete
        // at once and the loader replaces the timer.
        if (timeLeft == 0) {
            resultSubject.onNext(RESULT_BOOKING_COMPLETE);
            resultSubject.onCompleted();
            showJhampakView();
            return;
        }

        // Results are observed on the main thread because onNext and onCompleted touch views; take
        // ends the stream after exactly timeLeft ticks, which triggers onCompleted.
        countdownSubscription = Observable
                .interval(100, TimeUnit.MILLISECONDS)
                .take(timeLeft)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        // Reports the result and ends the subject, then swaps the timer for the
                        // loader with the finding-cab text. showWaitingMessages is called only
                        // when nothing is subscribed to waitingMessagesSubject, so a running
                        // rotation is not doubled.
                        resultSubject.onNext(RESULT_BOOKING_COMPLETE);
                        resultSubject.onCompleted();
                        showJhampakView();
                        messageView.setText(getString(R.string.tz_finding_cab));
                        if (!waitingMessagesSubject.hasObservers()) {
                            showWaitingMessages();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // An error in the tick stream closes the dialog without emitting any
                        // result.
                        dismiss();
                    }

                    @Override
                    public void onNext(Long tick) {
                        // Worked tick for a 30000 ms timeout: time left becomes 29900, progress is
                        // 100, and seconds is 29900/1000+1 = 30. The label reaches 1 on the last
                        // tick, when time left is 0.
                        timeLeftMillis = timeLeftMillis - 100;
                        int progress = (int) (timeoutMillis - timeLeftMillis);
                        Logger.log(TAG, "booking progress: " + progress);
                        long seconds = timeLeftMillis / 1000 + 1;
                        secondsView.setText(PADDING_SPACE + seconds + PADDING_SPACE);
                        // A 100 ms linear animation toward the new progress bridges the gap to the
                        // next tick, so the bar moves smoothly.
                        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress", progress);
                        animation.setDuration(100);
                        animation.setInterpolator(new LinearInterpolator());
                        animation.start();
                    }
                });

        // Held in countdownSubscription for early stops in onDismiss and onDestroyView, and in the
        // composite disposed in onDestroy.
        subscriptions.add(countdownSubscription);
    }

    private void showJhampakView() {
        ViewUtils.setVisibility(jhampakView, View.VISIBLE);
        ViewUtils.setVisibility(timerView, View.GONE);
    }

    private void updateWaitingViews() {
        // A zero timeout shows the loader; otherwise the timer shows and the loader stays hidden
        // until the countdown ends.
        if (timeoutMillis == 0) {
            ViewUtils.setVisibility(jhampakView, View.VISIBLE);
        } else {
            ViewUtils.setVisibility(jhampakView, View.GONE);
            ViewUtils.setVisibility(timerView, View.VISIBLE);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the time left lets onCreate resume the countdown instead of restarting it.
        outState.putLong(KEY_TIME_LEFT, timeLeftMillis);
    }

    public PublishSubject<Integer> getResultSubject() {
        return resultSubject;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Stopping the ticks on dismiss keeps onNext and onCompleted from touching views or
        // emitting a result after the dialog closes.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The views are released here, so the ticks must stop before they reach them.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes the composite, which holds the message rotation and the countdown, to
        // NetworkModule.disposeSubscription.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
