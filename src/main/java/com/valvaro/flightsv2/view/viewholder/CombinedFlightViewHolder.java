/*
 * Binds one combined round-trip result: outbound and inbound airline labels, durations, times and
 * logos, plus a single fare and amenity badges. bind reads the FlightCombineItem from
 * state.onwardFlight and uses the base class helpers for labels and logos. The item's display fare
 * is reset to its cheapest normal fare before the fare label is written.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.FlightCombineItem;
import com.valvaro.flightsv2.model.FlightSearchState;
import com.valvaro.flightsv2.model.FlightsCombineItemData;

import app.res.main.R;

public class CombinedFlightViewHolder extends BaseFlightViewHolder {

    private TextView onwardLabel;
    public ImageView onwardLogo;
    private TextView returnLabel;
    public ImageView returnLogo;
    private TextView onwardDuration;
    private TextView returnDuration;
    private TextView onwardTime;
    private TextView returnTime;
    private TextView newFareLabel;
    private TextView oldFareLabel;
    private TextView discountLabel;
    private View refundableView;
    private View freeMealView;
    private View handBaggageView;
    private LinearLayout amenitiesView;

    /**
     * Looks up every child view once, so bind only writes text, visibility and images.
     */
    public CombinedFlightViewHolder(View itemView, rx.subjects.PublishSubject<Integer> positionSubject) {
        super(itemView, positionSubject);

        onwardLabel = (TextView) itemView.findViewById(R.id.airline_onward_label_tv);
        onwardLogo = (ImageView) itemView.findViewById(R.id.airline_onward_logo_iv);
        returnLabel = (TextView) itemView.findViewById(R.id.airline_return_label_tv);
        returnLogo = (ImageView) itemView.findViewById(R.id.airline_return_logo_iv);
        onwardDuration = (TextView) itemView.findViewById(R.id.airline_onward_duration_tv);
        returnDuration = (TextView) itemView.findViewById(R.id.airline_return_duration_tv);
        onwardTime = (TextView) itemView.findViewById(R.id.airline_onward_time_tv);
        returnTime = (TextView) itemView.findViewById(R.id.airline_return_time_tv);
        newFareLabel = (TextView) itemView.findViewById(R.id.airline_new_fare_tv);
        oldFareLabel = (TextView) itemView.findViewById(R.id.airline_old_fare_tv);
        discountLabel = (TextView) itemView.findViewById(R.id.airline_discount_tv);
        refundableView = itemView.findViewById(R.id.refundable_view_ll);
        freeMealView = itemView.findViewById(R.id.free_meal_view_ll);
        handBaggageView = itemView.findViewById(R.id.hand_baggage_view_ll);
        amenitiesView = (LinearLayout) itemView.findViewById(R.id.flight_amenities_view);

    }


    @Override
    public void bind(FlightSearchState state) {
        // The cast requires state.onwardFlight to be a FlightCombineItem.
        FlightCombineItem item = (FlightCombineItem) state.onwardFlight;


        final FlightsCombineItemData itemData = item.data;

        // The row is drawn as selected when the state's selected position matches this item's sort
        // order. The else branch clears the flag left by a previous binding of the recycled view.
        if (state.selectedPosition == state.sortOrder) {
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
        }


        // Each direction's distinct airline count drives both its label and its logo choice below.
        final int onwardCount = countAirlines(itemData.outbound.airlines);
        final int returnCount = countAirlines(itemData.inbound.airlines);

        ViewUtils.setText(onwardLabel, airlineLabel(onwardCount, itemData.outbound.airlines));
        ViewUtils.setText(returnLabel, airlineLabel(returnCount, itemData.inbound.airlines));

        // Each direction shows e.g. "2h 10m | 1 stop".
        ViewUtils.setText(onwardDuration, joinWithBar(itemData.outbound.duration, itemData.outbound.stops));
        ViewUtils.setText(returnDuration, joinWithBar(itemData.inbound.duration, itemData.inbound.stops));

        // Times show as departure and arrival joined by " - ", e.g. "06:00 - 08:10".
        ViewUtils.setText(onwardTime, itemData.outbound.departTime + " - " + itemData.outbound.arrivalTime);
        ViewUtils.setText(returnTime, itemData.inbound.departTime + " - " + itemData.inbound.arrivalTime);

        // The display fare must be set before it is read on the next line. Passing 0 with the
        // cheapest normal fare matches the default used by the other holders.
        item.setDisplayFare(item.getCheapestNormalFareItem(), 0);

        ViewUtils.setText(newFareLabel, AppUtils.formatRupees(item.data.displayFare.fare));
        ViewUtils.setVisibleOrHidden(refundableView, item.data.isRefundable == 1);
        ViewUtils.setVisibleOrHidden(handBaggageView, item.data.isHandBaggageFare == 1);
        ViewUtils.setVisibleOrHidden(freeMealView, item.data.hasFreeMeal == 1);

        // With flags of 0 or 1, OR-ing them gives 1 when any amenity is present, e.g. 0|1|0 = 1
        // shows the row and 0|0|0 = 0 hides it.
        boolean hasAmenities = (item.data.isRefundable | item.data.isHandBaggageFare | item.data.hasFreeMeal) == 1;
        ViewUtils.setVisibleOrHidden(amenitiesView, hasAmenities);

        // Logo URLs come from state.filterSelections, keyed by the first airline's code in each
        // direction. A multi-airline direction shows the shared drawable instead.
        loadAirlineLogo(onwardLogo, onwardCount, state.filterSelections.get(item.data.outbound.airlines.get(0).code));
        loadAirlineLogo(returnLogo, returnCount, state.filterSelections.get(item.data.inbound.airlines.get(0).code));

    }


}
