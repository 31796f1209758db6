/*
 * Shows a full-screen translucent overlay with a circle animation while a cab is being searched
 * for, and reports progress to its host through one Integer subject carrying the STATUS_
 * constants. The host is found in onAttach and is handed the subject in onViewCreated, before
 * anything can be emitted. A 100 ms tick timer then counts down the configured delay and emits
 * STATUS_TIMER_ENDED. A second subject drives a rotating list of waiting messages every 10
 * seconds. Animation callbacks emit STATUS_ANIMATION_DONE or STATUS_ABORTED. All Rx work is
 * collected in one CompositeSubscription that is disposed in onDestroy.
 */
package com.valvaro.cabs.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.cabs.RideAppLauncher;
import com.valvaro.cabs.views.CircleAnimateView;

import cabs.module.resources.R;
import rx.Subscription;
import modularity.subscription.SubscriptionPrefs;

import java.util.concurrent.TimeUnit;

/**
 * Circle animation overlay that is displayed when user is looking for a cab
 */
public class CabCircleAnimationDialog extends BaseDialogFragment implements CircleAnimateView.CircleAnimateListener {

    /**
     * Values emitted on statusSubject: 1 when the circle animation finishes, 2 when the countdown
     * runs out, and -1 when the user swipes to abort.
     */
    public static final int STATUS_ANIMATION_DONE = 1;
    public static final int STATUS_TIMER_ENDED = 2;
    public static final int STATUS_ABORTED = -1;


    private static final String TAG = CabCircleAnimationDialog.class.getSimpleName();
    private static final String KEY_TIME_LEFT = "time_left";
    private static final String KEY_BOOKING_FLOW_TYPE = "booking_flow_type";

    /**
     * Shared with the host via onStatusSubjectAvailable. Being a PublishSubject, it does not
     * replay, so only values emitted after the host subscribes reach it.
     */
    private rx.subjects.PublishSubject<Integer> statusSubject;
    private Subscription timerSubscription;
    /**
     * True only while the countdown subscription is live. It is cleared on completion or error.
     */
    private boolean timerRunning;
    private ValvaroCashListener cashListener;
    /**
     * Index of the waiting message currently shown. It is never reset, so a later call to
     * startWaitingMessages continues from where the chain stopped.
     */
    private int messageIndex = 0;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private rx.subjects.PublishSubject<String> waitingMessageSubject;
    private boolean isCabUnderProcessing;

    private static final String KEY_TITLE = "title";
    private static final String KEY_CAB_UNDER_PROCESSING = "is_cab_under_processing";
    private static final String KEY_SERVICE_TYPE = "serviceType";
    private static final String KEY_DELAY_IN_MILLIS = "delayInMillis";

    private CircleAnimateView circleAnimateView;
    private TextView userTipView;
    private TextView searchingMsgView;
    private ImageButton cancelButton;
    /**
     * Countdown length in milliseconds. It is derived from the delay argument in onCreateView.
     */
    private int delayMillis;
    /**
     * Milliseconds still left on the countdown. It drops by 100 per tick and is saved so a
     * recreated dialog resumes from it.
     */
    private int timeLeft;
    /**
     * Guards stopSearching so it runs once. onDestroy clears it.
     */
    private boolean stopped;
    /**
     * When false, setCancelButtonVisible is ignored. freezeAnimation turns it off.
     */
    private boolean updatesEnabled = true;
    private TextView paymentDescView;
    private int bookingFlowType;

    public CabCircleAnimationDialog() {

    }

    public interface ValvaroCashListener {
        void onStatusSubjectAvailable(rx.subjects.PublishSubject<Integer> statusSubject);
    }

    /**
     * The delay value is multiplied by 1000 in onCreateView, so it is read as seconds. For
     * example, 30 gives a 30000 ms countdown.
     */
    public static CabCircleAnimationDialog newInstance(String title, String serviceType, int bookingFlowType, int delayInMillis, boolean cabUnderProcessing) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TITLE, title);
        bundle.putString(KEY_SERVICE_TYPE, serviceType);
        bundle.putInt(KEY_DELAY_IN_MILLIS, delayInMillis);
        bundle.putInt(KEY_BOOKING_FLOW_TYPE, bookingFlowType);
        bundle.putBoolean(KEY_CAB_UNDER_PROCESSING, cabUnderProcessing);
        CabCircleAnimationDialog cabCircleAnimationDialog = new CabCircleAnimationDialog();
        cabCircleAnimationDialog.setArguments(bundle);
        return cabCircleAnimationDialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
        statusSubject = rx.subjects.PublishSubject.create();
        waitingMessageSubject = rx.subjects.PublishSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        if (null != savedInstanceState) {
            // After recreation, the countdown resumes from the saved remaining time rather than
            // starting over.
            timeLeft = savedInstanceState.getInt(KEY_TIME_LEFT);
        } else {
            timeLeft = delayMillis;
        }
        bookingFlowType = getArguments().getInt(KEY_BOOKING_FLOW_TYPE, 0);
        isCabUnderProcessing = getArguments().getBoolean(KEY_CAB_UNDER_PROCESSING);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.tz_dialog_cab_circle_animation, container, false);
        circleAnimateView = (CircleAnimateView) mView.findViewById(R.id.circle_animation_view);
        circleAnimateView.setListener(this);

        String title = "";
        String serviceType = "";

        if (null != getArguments()) {
            title = getArguments().getString(KEY_TITLE);
            serviceType = getArguments().getString(KEY_SERVICE_TYPE);
            // The argument is scaled by 1000. For example, 45 becomes 45000 ms, which startTimer
            // turns into 450 ticks.
            delayMillis = getArguments().getInt(KEY_DELAY_IN_MILLIS, 0) * 1000;
        }

        TextView tvToolbarTitle = (TextView) mView.findViewById(R.id.tv_cabs_toolbar_title);
        TextView tvBookingMsg = (TextView) mView.findViewById(R.id.booked_msg_tv);
        ViewUtils.setTextOrVisibility(tvToolbarTitle, title, View.GONE);
        ViewUtils.setText(tvBookingMsg, this.getString(R.string.tz_cab_booked_successfully, RideAppLauncher.capitalize(serviceType)));
        // Non-cancelable, so back presses and outside touches cannot close the overlay. Only the
        // host dismisses it.
        setCancelable(false);
        cancelButton = (ImageButton) mView.findViewById(R.id.cancel_btn);
        paymentDescView = (TextView) mView.findViewById(R.id.payment_desc_tv);
        // The cancel button starts hidden. The host reveals it later through
        // setCancelButtonVisible.
        ViewUtils.hide(cancelButton);
        return mView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((CircleAnimateView) view.findViewById(R.id.circle_animation_view)).startAnimation();
        searchingMsgView = (TextView) view.findViewById(R.id.searching_msg_tv);
        userTipView = (TextView) view.findViewById(R.id.user_tip_tv);
        // The tip is shown only for booking flow type 1 and only to users who are not subscribed.
        // Every other case hides it.
        if (bookingFlowType == 1) {
            if(!SubscriptionPrefs.isSubscribed()) {
                ViewUtils.setVisibility(userTipView, View.VISIBLE);
            } else {
                ViewUtils.hide(userTipView);
            }
        } else {
            ViewUtils.setVisibility(userTipView, View.GONE);
        }

        // The host must get the subject before startTimer runs, because a delay under 100 ms emits
        // STATUS_TIMER_ENDED synchronously inside startTimer.
        cashListener.onStatusSubjectAvailable(statusSubject);

        // No countdown is started when the cab is already being processed. Only the waiting
        // messages run.
        if (!isCabUnderProcessing) {
            startTimer(null != savedInstanceState ? timeLeft : delayMillis);
            Logger.debug(TAG, "cab not under processing");
        }
        startWaitingMessages();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // A parent fragment implementing the listener takes priority over the hosting context. If
        // neither implements it, attaching fails with a RuntimeException.
        if (getParentFragment() instanceof ValvaroCashListener) {
            cashListener = (ValvaroCashListener) getParentFragment();
        } else if (context instanceof ValvaroCashListener) {
            cashListener = (ValvaroCashListener) getActivity();
        } else {
            throw new RuntimeException(context.toString() + " must implement ValvaroCashListener");
        }
    }

    public void stopSearching() {
        if (!stopped) {
            stopped = true;
            // Must be called after the view exists, since it touches circleAnimateView and
            // searchingMsgView.
            circleAnimateView.centerCircle();
            hideCancelButton();
            ViewUtils.setVisibility(searchingMsgView, View.GONE);
        }
    }

    public rx.subjects.PublishSubject<Integer> getStatusSubject() {
        return statusSubject;
    }

    public boolean isTimerRunning() {
        return timerRunning;
    }

    @Override
    public void onReset() {
        // The completion is reported only while the dialog is visible, so an animation ending
        // after the dialog is hidden emits nothing.
        if (isVisible()) {
            Logger.debug(TAG, "animation completed" + statusSubject.hasObservers());
            statusSubject.onNext(STATUS_ANIMATION_DONE);
        }
    }

    public void setCancelButtonVisible(boolean visible) {
        if (!updatesEnabled) {
            return;
        } else if (isCancelButtonVisible() != visible) {
            subscriptions.add(rx.Observable.just(1)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(ignored -> {
                        if (visible) {
                            showCancelButton();
                        } else {
                            hideCancelButton();
                        }
                    }, throwable -> Logger.logException(throwable)));
        }
    }

    public void showCancelButton() {
        if (cancelButton.getVisibility() != View.VISIBLE) {
            ViewUtils.setVisibility(cancelButton, View.VISIBLE);
            // The button fades from fully transparent to opaque while sliding back to its resting
            // translationY of 0.
            cancelButton.setAlpha(0);
            cancelButton.animate().translationY(0).alpha(1);
        }
    }

    public void hideCancelButton() {
        if (cancelButton.getVisibility() == View.VISIBLE) {
            ViewUtils.setVisibility(cancelButton, View.GONE);
        }
    }

    public void setUpdatesEnabled(boolean updatesEnabled) {
        this.updatesEnabled = updatesEnabled;
    }

    private boolean isCancelButtonVisible() {
        return cancelButton.getVisibility() == View.VISIBLE;
    }

    public void setPaymentDescription(String desc) {
        ViewUtils.setText(paymentDescView, desc);
    }

    /**
     * The countdown runs as whole 100 ms ticks, and the remainder is dropped. For example, 2550 ms
     * gives 25 ticks, or about 2.5 s. Anything under 100 ms gives 0 ticks and emits
     * STATUS_TIMER_ENDED at once, without setting timerRunning.
     */
    private void startTimer(int timeLeft) {
        this.timeLeft = timeLeft;
        int timerStep = 100;
        int counts = this.timeLeft / timerStep;
        if (counts == 0) {
            statusSubject.onNext(STATUS_TIMER_ENDED);
        } else {
            Logger.debug(TAG, "--> starting timer..for " + timeLeft);
            timerRunning = true;
            timerSubscription = rx.Observable.interval(timerStep, TimeUnit.MILLISECONDS)
                    .take(counts)
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new rx.Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            timerRunning = false;
                            statusSubject.onNext(STATUS_TIMER_ENDED);
                            Logger.debug(TAG, "--> timer end");
                            // A new message chain is started only if none is subscribed, so
                            // messages are not rotated by two chains at once.
                            if (!waitingMessageSubject.hasObservers()) {
                                startWaitingMessages();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A timer failure closes the overlay, even if the current state has
                            // already been saved.
                            dismissAllowingStateLoss();
                            timerRunning = false;
                        }

                        @Override
                        public void onNext(Long aLong) {
                            // Keeps timeLeft in step with elapsed ticks so onSaveInstanceState
                            // stores the real remaining time.
                            CabCircleAnimationDialog.this.timeLeft = CabCircleAnimationDialog.this.timeLeft - 100;
                        }
                    });
            subscriptions.add(timerSubscription);
        }
    }

    private void startWaitingMessages(){
        final String[] cabWaitingTextArr = getResources().getStringArray(R.array.tz_cabs_waiting_messages);
        // Each message pushed into the subject is delivered 10 s later on the main thread.
        // Delivering one message queues the next, which forms a self-feeding chain that stops
        // after the last array entry. With three messages, entry 0 shows at once, entry 1 after 10
        // s, and entry 2 after 20 s.
        Subscription waitingSubscription = waitingMessageSubject.delay(10, TimeUnit.SECONDS)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<String>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "onError: while showing cab waiting messages : " + e);
                    }

                    @Override
                    public void onNext(String msg) {
                        Logger.debug(TAG, "onNext: count : " + messageIndex + " text : " + msg);
                        searchingMsgView.setText(msg);
                        messageIndex++;
                        if (messageIndex < cabWaitingTextArr.length) {
                            waitingMessageSubject.onNext(cabWaitingTextArr[messageIndex]);
                        }
                    }
                });
        subscriptions.add(waitingSubscription);
        // The current message is shown immediately, and only the following one waits out the 10 s
        // delay.
        searchingMsgView.setText(cabWaitingTextArr[messageIndex]);
        messageIndex++;
        waitingMessageSubject.onNext(cabWaitingTextArr[messageIndex]);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_TIME_LEFT, timeLeft);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // stopped is cleared and every timer, message chain and pending button update is disposed
        // together.
        stopped = false;
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onTap() {
        Logger.debug(TAG, "abort button clicked");
    }

    @Override
    public void onCancel() {
        Logger.debug(TAG, "abort click released without action");
    }

    @Override
    public void onSwipe() {
        Logger.debug(TAG, "abort action initiated");

        // The abort is reported, and the aborting text is shown, only while the dialog is visible.
        if (isVisible()) {
            statusSubject.onNext(STATUS_ABORTED);
            searchingMsgView.setText(getString(R.string.tz_cab_aborting_booking));
        }
    }

    public void freezeAnimation() {
        // Does nothing before onCreateView has run. After it, cancel-button changes are blocked
        // for the rest of the dialog's life.
        if (circleAnimateView != null) {
            updatesEnabled = false;
            circleAnimateView.resetButtons();
        }
    }

    public void setSearchingMessage(String message) {
        // searchingMsgView is assigned in onViewCreated, so this must not be called earlier.
        this.searchingMsgView.setText(message);
    }
}
