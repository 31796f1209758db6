/*
 * Split-flight row that binds the full layout through its parent, then writes the cheapest normal
 * fare into the fare label.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.FlightFare;
import com.valvaro.flightsv2.model.FlightSearchState;
import com.valvaro.flightsv2.model.FlightSplitItem;

public class SplitFareViewHolder extends FlightSplitViewHolder {

    public SplitFareViewHolder(View itemView, rx.subjects.PublishSubject<Integer> positionSubject) {
        super(itemView, positionSubject);
    }

    @Override
    public void bind(FlightSearchState state) {
        // After the parent bind, sets the cheapest normal fare again with flag 0 and writes it to
        // the full-layout fare label.
        super.bind(state);
        FlightSplitItem flightSplitItem = (FlightSplitItem) state.onwardFlight;
        FlightFare displayFare = flightSplitItem.getCheapestNormalFareItem();
        flightSplitItem.setDisplayFare(displayFare, 0);
        ViewUtils.setText(newFareLabel, AppUtils.formatRupees(flightSplitItem.getDisplayFare().fare));
    }


}
