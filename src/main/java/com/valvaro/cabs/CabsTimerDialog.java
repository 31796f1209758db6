/*
 * Shows a no-title countdown dialog whose progress bar fills over a given timeout, and reports the
 * outcome as Integer result codes through a PublishSubject. newInstance stores the timeout, title,
 * subtext and error code and creates the subject. onCreate reads these back and sets
 * timeLeftMillis to either the full timeout or the value saved by onSaveInstanceState.
 * onCreateView hands the dialog to a parent UberCabDetailsFragment, and onResume starts a 100 ms
 * tick stream that counts timeLeftMillis down and animates the bar. onPause, onDismiss and
 * onDestroyView stop that stream, while finishing emits RESULT_COMPLETED and the cancel icon emits
 * RESULT_CANCELLED.
 */
package com.valvaro.cabs;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.zalreto.utilities.AppUtils;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.TextView;
import com.valvaro.cabs.fragments.UberCabDetailsFragment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Dialog for showing a timer with the given timeout.
 * Reports through a subject whether the timer finished or was cancelled.
 */
public class CabsTimerDialog extends BaseDialogFragment {

    private static final String TITLE_KEY = "title";
    private static final String SUBTEXT_KEY = "subtext";
    private static final String ERROR_CODE_KEY = "error_code";
    private static final String TIMEOUT_KEY = "timeout";
    private static final String TIME_LEFT_KEY = "time_left";

    /**
     * Codes emitted on resultSubject: cancel icon tapped, or countdown finished.
     */
    public static final int RESULT_CANCELLED = -1;
    public static final int RESULT_NONE = 0;
    public static final int RESULT_COMPLETED = 1;

    private static final String TAG = CabsTimerDialog.class.getSimpleName();

    /**
     * timeLeftMillis carries the countdown across pause/resume and, through the saved state,
     * across recreation.
     */
    private long timeoutMillis;
    private long timeLeftMillis;
    private String title;
    private String subtext;
    private Subscription countdownSubscription;
    private ProgressBar progressBar;
    private String errorCode;

    /**
     * Set by newInstance, or recreated in onCreate after a restore.
     */
    rx.subjects.PublishSubject<Integer> resultSubject;

    public static CabsTimerDialog newInstance(long timeoutMillis, String title, String subtext, String errorCode) {
        CabsTimerDialog dialog = new CabsTimerDialog();
        Bundle bundle = new Bundle();
        bundle.putLong(TIMEOUT_KEY, timeoutMillis);
        bundle.putString(TITLE_KEY, title);
        bundle.putString(SUBTEXT_KEY, subtext);
        bundle.putString(ERROR_CODE_KEY, errorCode);
        dialog.setArguments(bundle);
        // Created here so a caller can subscribe through getResultSubject before the dialog is
        // shown.
        dialog.resultSubject = rx.subjects.PublishSubject.create();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        timeoutMillis = getArguments().getLong(TIMEOUT_KEY);
        title = getArguments().getString(TITLE_KEY);
        subtext = getArguments().getString(SUBTEXT_KEY);
        errorCode = getArguments().getString(ERROR_CODE_KEY);

        // A fragment restored by the framework is not built through newInstance, so resultSubject
        // would be null here. A fresh subject is created, and the countdown continues from the
        // saved remaining time.
        if (savedInstanceState != null) {
            timeLeftMillis = savedInstanceState.getLong(TIME_LEFT_KEY);
            resultSubject = rx.subjects.PublishSubject.create();
        } else {
            timeLeftMillis = timeoutMillis;
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_cabs_timer_dialog, container, false);

        try {
            DisplayMetrics displayMetrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Minimum width is the screen width minus 80 dp; for example, 1080 px at density 3
            // gives 1080 − 240 = 840 px. If this fails, the exception is logged and the layout's
            // own width is kept.
            view.setMinimumWidth((int) (displayMetrics.widthPixels - (80 * displayMetrics.density)));
        } catch (Exception e) {
            Logger.logObject(TAG, e);
        }

        // Runs on every view creation, including after a restore, so the parent receives this
        // dialog and its error code once the new subject exists.
        if (getParentFragment() instanceof UberCabDetailsFragment) {
            ((UberCabDetailsFragment) getParentFragment()).observeTimerResult(this, errorCode);
        }

        TextView title = (TextView) view.findViewById(R.id.cabs_timer_title);
        TextView subtext = (TextView) view.findViewById(R.id.cabs_timer_text);

        ViewUtils.setTextOrVisibility(title, this.title, View.GONE);
        ViewUtils.setTextOrVisibility(subtext, this.subtext, View.GONE);

        ImageView cancel = (ImageView) view.findViewById(R.id.cabs_timer_cancel);
        cancel.setOnClickListener(v -> {
            resultSubject.onNext(RESULT_CANCELLED);
            dismiss();
        });

        progressBar = (ProgressBar) view.findViewById(R.id.progressBar2);
        progressBar.getIndeterminateDrawable().setColorFilter(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()),
                PorterDuff.Mode.SRC_IN);

        // The maximum is in milliseconds, so the progress value equals the elapsed milliseconds.
        progressBar.setMax((int) timeoutMillis);
        return view;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    @Override
    public void onResume() {
        super.onResume();

        // number of 100 ms ticks still to run
        int timeoutCounts = (int) (timeLeftMillis / 100L);

        // No full tick remains, so the countdown counts as finished straight away.
        if (timeoutCounts == 0) {
            resultSubject.onNext(RESULT_COMPLETED);
            dismiss();
        }

        final int[] timeAnimation = new int[1];
        // Each resume starts a new stream for the remaining ticks only. It ticks on a background
        // scheduler and updates the bar on the main thread.
        countdownSubscription = Observable.interval(100L, TimeUnit.MILLISECONDS).take(timeoutCounts)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Long>() {
                    @Override
                    public void onCompleted() {
                        resultSubject.onNext(RESULT_COMPLETED);
                        dismiss();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismiss();
                    }

                    @Override
                    public void onNext(Long aLong) {
                        // Example: with a 5000 ms timeout, after 12 ticks 3800 ms are left and the
                        // bar moves to 1200. After a restore with 3200 ms left, the first tick
                        // moves it to 1900.
                        timeLeftMillis -= 100L;
                        timeAnimation[0] = (int) (timeoutMillis - timeLeftMillis);
                        // Animates from the current progress to the new value over one tick's
                        // length, so the bar fills smoothly rather than in steps.
                        ObjectAnimator animation = ObjectAnimator.ofInt(progressBar, "progress",  timeAnimation[0]);
                        animation.setDuration(100L);
                        animation.setInterpolator(new LinearInterpolator());
                        animation.start();
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (countdownSubscription != null) {
            // Stops ticking while paused. timeLeftMillis keeps its value, so onResume continues
            // from where it stopped.
            countdownSubscription.unsubscribe();
        }
    }

    public rx.subjects.PublishSubject<Integer> getResultSubject() {
        return resultSubject;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the remaining time so onCreate can resume the countdown after recreation.
        outState.putLong(TIME_LEFT_KEY, timeLeftMillis);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Dismissal from any path stops the tick stream so no further progress updates run.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }
}
