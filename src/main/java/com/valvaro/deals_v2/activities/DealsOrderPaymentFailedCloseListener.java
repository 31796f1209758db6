/*
 * A click listener bound to one DealsOrderPaymentFailedActivity; every click is passed, with the
 * clicked view, to that activity's static onCloseListener, so the closing logic stays in the
 * activity.
 */
package com.valvaro.deals_v2.activities;

import android.view.View;

final class DealsOrderPaymentFailedCloseListener  implements View.OnClickListener {
    private final DealsOrderPaymentFailedActivity activity;

    private DealsOrderPaymentFailedCloseListener(DealsOrderPaymentFailedActivity activity) {
        this.activity = activity;
    }

    public static View.OnClickListener create(DealsOrderPaymentFailedActivity activity) {
        return new DealsOrderPaymentFailedCloseListener(activity);
    }

    @Override public void onClick(View v) {
        DealsOrderPaymentFailedActivity.onCloseListener(activity, v);
    }
}
