/*
 * Instances come only from create, which binds one view. The clicked View argument is ignored, and
 * this.view picks the field that the parameter shadows.
 */
package com.valvaro.bus.mvp.view;

import android.view.View;

/**
 * Opens the cancellation policy dialog of the owning BusJourneyDetailsView.
 */
final class JourneyDetailsSeatClickListener implements View.OnClickListener {

    private final BusJourneyDetailsView view;

    private JourneyDetailsSeatClickListener(BusJourneyDetailsView view) {this.view = view;}

    public static View.OnClickListener create(BusJourneyDetailsView view) {
        return new JourneyDetailsSeatClickListener(view);
    }

    @Override
    public void onClick(View view) {
        this.view.showPolicyDialog();
    }
}
