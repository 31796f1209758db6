/*
 * Runs a blocking countdown while a hotel booking is pending and reports its end to the host
 * activity through IndexedValueListener. timeLeft starts at the duration from the arguments, or at
 * the saved value after recreation. startCountdown runs from onViewCreated and takes 100 ms from
 * timeLeft on each tick while updating the seconds label and the progress bar. Completion calls
 * onValueChanged(1, timeLeft) and the cancel button calls onValueChanged(-1, timeLeft). Dismissing
 * stops the timer, and touches on the content and the back key are swallowed.
 */
package com.valvaro.hotels.dialogs;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalreto.ThemeUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.valvaro.hotels.R;
import com.valvaro.hotels.listeners.IndexedValueListener;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class HotelBookingDialog extends BaseDialogFragment {

    private static final String ARG_TIMER = "hotel_booking_timer";
    private static final String STATE_TIME_LEFT = "hotel_booking_time_left";

    private static final String SEPARATOR = " ";
    private static final String TAG = HotelBookingDialog.class.getSimpleName();

    private CompositeSubscription subscriptions;

    /**
     * Taken from the host activity in onCreate. A host that doesn't implement IndexedValueListener
     * fails the cast, which is logged before the dialog dismisses.
     */
    IndexedValueListener listener;

    /**
     * Total duration for progress bar to complete the countdown
     */
    private long totalDuration;

    /**
     * Time left to complete the countdown
     */
    long timeLeft;

    private Subscription timerSubscription;

    private TextView secondsText;
    ProgressBar progressBar;

    public static HotelBookingDialog newInstance(long duration) {
        final Bundle args = new Bundle();
        final HotelBookingDialog dialog = new HotelBookingDialog();
        args.putLong(ARG_TIMER, duration);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CabWaitingDialog);
        totalDuration = getArguments().getLong(ARG_TIMER);
        subscriptions = new CompositeSubscription();
        try {
            listener = ((IndexedValueListener) getActivity());
        } catch (Exception e) {
            Logger.log(TAG, e);
            dismiss();
        }

        // Restoring the saved remaining time lets a recreated dialog resume where it stopped
        // instead of restarting from the full duration.
        if (savedInstanceState != null) {
            timeLeft = savedInstanceState.getLong(STATE_TIME_LEFT);
        } else {
            timeLeft = totalDuration;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.tz_dialog_booking_hotel, container, false);
        secondsText = (TextView) view.findViewById(R.id.seconds);
        view.findViewById(R.id.timer_cancel)
                .setOnClickListener(clicked -> {
                    // Reports -1 with the time still left. The dismiss that follows unsubscribes
                    // the timer in onDismiss, so onCompleted can't report 1 afterwards.
                    listener.onValueChanged(-1, timeLeft);
                    progressBar.setProgress(0);
                    dismiss();
                });
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
        progressBar.getIndeterminateDrawable().setColorFilter(ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()), PorterDuff.Mode.SRC_IN);
        // Progress is in milliseconds, so the max is the full duration and each tick sets progress
        // to the elapsed time.
        progressBar.setMax((int) totalDuration);

        AppUtils.hideKeyboard(getActivity());

        // Swallow touches while the booking countdown runs
        view.setOnTouchListener((touched, event) -> true);
        getDialog().setOnKeyListener(HotelBookingDialog::isBackKey);

        return view;
    }

    /**
     * Returning true for the back key consumes it, so back can't dismiss the countdown. Other keys
     * are passed on.
     */
    static boolean isBackKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return keyCode == KeyEvent.KEYCODE_BACK;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        startCountdown();
    }

    private void startCountdown() {
        // Integer division drops any remainder under 100 ms. 5000 gives 50 ticks, 250 gives 2
        // ticks and leaves timeLeft at 50 when they finish, and 99 gives 0.
        final int steps = (int) (timeLeft / 100L);

        if (steps == 0) {
            // Forcefully finish
            listener.onValueChanged(1, timeLeft);
            dismiss();
        } else {
            // Ticks are generated on the io scheduler and delivered on the main thread, where the
            // views change. take(steps) completes the stream after the last tick, which runs
            // onCompleted.
            timerSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS)
                    .take(steps)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Long>() {
                        @Override
                        public void onCompleted() {
                            listener.onValueChanged(1, timeLeft);
                            dismiss();
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors close the dialog without notifying the listener.
                            dismiss();
                        }

                        @Override
                        public void onNext(Long tick) {
                            timeLeft -= 100L;
                            // Worked example with totalDuration 5000: the first tick leaves 4900,
                            // which gives progress 100 and the label 5. At 900 left the label
                            // shows 1, and at 0 it still shows 1 because of the added 1.
                            final int startProgress = (int) (totalDuration - timeLeft);
                            Logger.log(TAG, "booking progress: " + startProgress);
                            long diff = (timeLeft / 1000L) + 1L;
                            secondsText.setText(SEPARATOR + diff + SEPARATOR);
                            // Animating from the current progress to the new value over 100 ms
                            // matches the tick period, so the bar moves steadily instead of
                            // jumping.
                            final ObjectAnimator animator = ObjectAnimator.ofInt(progressBar, "progress", startProgress);
                            animator.setDuration(100L);
                            animator.setInterpolator(new LinearInterpolator());
                            animator.start();
                        }
                    });
            subscriptions.add(timerSubscription);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so onCreate can resume the countdown from this value.
        outState.putLong(STATE_TIME_LEFT, timeLeft);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The null check covers a dismissal before any timer started, as on the zero-step path.
        // Unsubscribing stops later ticks and the completion callback.
        if (timerSubscription != null) {
            progressBar.setProgress(0);
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops ticks once the view is gone, so onNext no longer updates views from the destroyed
        // layout.
        if (timerSubscription != null) {
            timerSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(subscriptions);
    }
}
