package com.valvaro.bus.mvp.view;

import android.view.View;

/**
 * Hands both the owning BusJourneyDetailsView and the clicked view to onSeatClicked.
 */
final class JourneyDetailsSeatClickListener implements View.OnClickListener {

    private final BusJourneyDetailsView view;

    private JourneyDetailsSeatClickListener(BusJourneyDetailsView view) {this.view = view;}

    public static View.OnClickListener create(BusJourneyDetailsView view) {
        return new JourneyDetailsSeatClickListener(view);
    }

    @Override
    public void onClick(View view) {
        BusJourneyDetailsView.onSeatClicked(this.view, view);
    }
}
