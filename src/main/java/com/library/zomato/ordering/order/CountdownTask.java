package com.library.zomato.ordering.order;

import android.widget.TextView;

import com.library.zomato.ordering.R;

import java.util.TimerTask;

/**
 * Ticks once a second on the resend button ("Retry in 59"...); at zero the button becomes
 * clickable again and the timer stops.
 */
class CountdownTask extends TimerTask {

    final CheckPhoneVerificationFragment fragment;

    CountdownTask(CheckPhoneVerificationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.destroyed || fragment.activity == null) {
            cancel();
            return;
        }
        fragment.activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (fragment.destroyed || fragment.rootView == null) {
                    return;
                }
                TextView resend = (TextView) fragment.rootView.findViewById(R.id.resend_code);
                if (fragment.countdownSeconds > 0) {
                    resend.setText(fragment.activity.getResources().getString(R.string.retry_in, fragment.countdownSeconds));
                    fragment.countdownSeconds--;
                } else {
                    fragment.timer.cancel();
                    fragment.countdownSeconds = 60;
                    resend.setClickable(true);
                    resend.setText(fragment.activity.getResources().getString(R.string.ordering_resend_code));
                    resend.setTextColor(fragment.activity.getResources().getColor(R.color.color_black));
                }
            }
        });
    }
}
