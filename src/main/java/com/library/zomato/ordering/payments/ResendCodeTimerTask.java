package com.library.zomato.ordering.payments;

import android.widget.TextView;

import com.library.zomato.ordering.R;

import java.util.TimerTask;

/**
 * Once-a-second tick of the wallet OTP resend countdown: shows the seconds left and, at zero,
 * enables the resend button again and stops the timer.
 */
class ResendCodeTimerTask extends TimerTask {

    final CreateWalletFragment fragment;
    int secondsLeft;

    ResendCodeTimerTask(CreateWalletFragment fragment) {
        this.fragment = fragment;
        this.secondsLeft = fragment.retrySeconds;
    }

    @Override
    public void run() {
        if (fragment.destroyed || fragment.activity == null) {
            cancel();
            return;
        }
        final int seconds = secondsLeft--;
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.destroyed || fragment.rootView == null) {
                    return;
                }
                TextView resend = (TextView) fragment.rootView.findViewById(R.id.resend_code);
                if (seconds > 0) {
                    resend.setText(fragment.activity.getResources().getString(R.string.retry_in, seconds));
                } else {
                    resend.setText(fragment.activity.getResources().getString(R.string.ordering_resend_code));
                    resend.setTextColor(fragment.activity.getResources().getColor(R.color.color_black));
                    resend.setClickable(true);
                }
            }
        });
        if (seconds <= 0) {
            cancel();
        }
    }
}
