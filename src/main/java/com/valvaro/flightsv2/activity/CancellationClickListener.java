package com.valvaro.flightsv2.activity;

import android.view.View;

/** Toolbar navigation of the cancellation screen: behaves as the back key. */
final class CancellationClickListener implements View.OnClickListener {

    private final FlightsCancellationActivity activity;

    private CancellationClickListener(FlightsCancellationActivity activity) {
        this.activity = activity;
    }

    static View.OnClickListener create(FlightsCancellationActivity activity) {
        return new CancellationClickListener(activity);
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
