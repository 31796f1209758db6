/*
 * Forwards each click on a bound widget to the BusJourneyDetailsView given to create, through
 * toggleExpand with the clicked view.
 */
package com.valvaro.bus.mvp.view;

import android.view.View;

final class JourneyDetailsClickListener implements View.OnClickListener {

    private final BusJourneyDetailsView view;

    private JourneyDetailsClickListener(BusJourneyDetailsView view) {this.view = view;}

    public static View.OnClickListener create(BusJourneyDetailsView view) {
        return new JourneyDetailsClickListener(view);
    }

    @Override
    public void onClick(View view) {
        // The parameter shadows the field, so this.view is what reaches the owning view.
        this.view.toggleExpand(view);
    }
}
