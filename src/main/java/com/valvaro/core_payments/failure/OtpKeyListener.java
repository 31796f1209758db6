/*
 * Routes key events from a dialog to the static PaymentFailureActivity.onFailureDialogKey,
 * together with the activity, an ObjectAnimator and the timer, message, container, action and
 * progress views captured at creation. The listener holds no logic of its own: the boolean it
 * returns, which tells the dialog whether the key was consumed, comes straight from that static
 * method. All seven references are final, so one listener always acts on the same set of views.
 */
package com.valvaro.core_payments.failure;

import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ProgressBar;

import com.zalreto.view.TextView;

final class OtpKeyListener implements DialogInterface.OnKeyListener {
    private final PaymentFailureActivity presenter;
    private final ObjectAnimator animator;
    private final TextView timerView;
    private final TextView messageView;
    private final View container;
    private final TextView actionView;
    private final ProgressBar progressBar;

    private OtpKeyListener(PaymentFailureActivity presenter, ObjectAnimator animator, TextView timerView,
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
     * Arguments are stored exactly as given, with no null checks, and the return type hides this
     * class behind DialogInterface.OnKeyListener.
     */
    public static DialogInterface.OnKeyListener create(PaymentFailureActivity presenter, ObjectAnimator animator,
                                                       TextView timerView, TextView messageView, View container,
                                                       TextView actionView, ProgressBar progressBar) {
        return new OtpKeyListener(presenter, animator, timerView, messageView, container, actionView, progressBar);
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return PaymentFailureActivity.onFailureDialogKey(presenter, animator, timerView, messageView,
                container, actionView, progressBar, dialogInterface, keyCode, event);
    }

}
