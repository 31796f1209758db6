/*
 * An RxJava Action1 that, on each emission, calls PaymentFailureActivity.onAutoRetryCancelClicked
 * with the activity, the animator and the five views captured at creation. The item is cast to
 * Void, and since Void has no instances, only a null item passes the cast; any other object throws
 * ClassCastException.
 */
package com.valvaro.core_payments.failure;

import android.animation.ObjectAnimator;
import android.view.View;
import android.widget.ProgressBar;

import com.zalreto.view.TextView;

final class OtpProgressCallback implements rx.functions.Action1 {
    private final PaymentFailureActivity presenter;
    private final ObjectAnimator animator;
    private final TextView timerView;
    private final TextView messageView;
    private final View container;
    private final TextView actionView;
    private final ProgressBar progressBar;

    private OtpProgressCallback(PaymentFailureActivity presenter, ObjectAnimator animator, TextView timerView,
                                TextView messageView, View container, TextView actionView, ProgressBar progressBar) {
        this.presenter = presenter;
        this.animator = animator;
        this.timerView = timerView;
        this.messageView = messageView;
        this.container = container;
        this.actionView = actionView;
        this.progressBar = progressBar;
    }

    /**
     * Returns the callback typed as a plain Action1, so callers depend only on that interface and
     * never on this class.
     */
    public static rx.functions.Action1 create(PaymentFailureActivity presenter, ObjectAnimator animator, TextView timerView,
                                 TextView messageView, View container, TextView actionView, ProgressBar progressBar) {
        return new OtpProgressCallback(presenter, animator, timerView, messageView, container, actionView, progressBar);
    }

    @Override
    public void call(Object o) {
        PaymentFailureActivity.onAutoRetryCancelClicked(presenter, animator, timerView, messageView,
                container, actionView, progressBar, (Void) o);
    }

}
