/*
 * Binds a single split-flight result into the row's full layout: airline, duration, stops, times,
 * fare and amenity badges. The views are looked up inside fullView, so IDs reused by a sibling
 * partial layout resolve to the full layout's copies. PartialFlightViewHolder and
 * SplitFareViewHolder call this bind first and then adjust fares or the partial layout. It resets
 * the item's display fare to its cheapest normal fare, which those subclasses then read or
 * replace.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.data.Reading;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.FlightSearchState;
import com.valvaro.flightsv2.model.FlightSplitItem;

import app.res.main.R;

public class FlightSplitViewHolder extends BaseFlightViewHolder {

    protected rx.subjects.PublishSubject<Reading> selectionSubject;

    /**
     * Container whose children hold every field below; its alpha is what the crossfading
     * subclasses change.
     */
    LinearLayout fullView;

    private ImageView airlineLogo;
    private TextView airlineLabel;
    private TextView durationLabel;
    private TextView stopsLabel;
    private TextView seatsLeftLabel;
    private TextView timeLabel;
    protected TextView newFareLabel;
    protected TextView oldFareLabel;
    protected TextView discountLabel;
    private View refundableView;
    private View freeMealView;
    private View handBaggageView;
    private LinearLayout amenitiesView;

    public FlightSplitViewHolder(View itemView, rx.subjects.PublishSubject<Integer> positionSubject) {
        super(itemView, positionSubject);
        // fullView must be found first, because every later lookup searches only inside it.
        fullView = (LinearLayout) itemView.findViewById(R.id.full_view_ll);
        airlineLogo = (ImageView) fullView.findViewById(R.id.airline_logo_iv);
        airlineLabel = (TextView) fullView.findViewById(R.id.airline_label_tv);
        durationLabel = (TextView) fullView.findViewById(R.id.airline_duration_tv);
        stopsLabel = (TextView) fullView.findViewById(R.id.airline_stops_tv);
        seatsLeftLabel = (TextView) fullView.findViewById(R.id.airline_seats_left_tv);
        timeLabel = (TextView) fullView.findViewById(R.id.airline_time_tv);
        newFareLabel = (TextView) fullView.findViewById(R.id.airline_new_fare_tv);
        oldFareLabel = (TextView) fullView.findViewById(R.id.airline_old_fare_tv);
        discountLabel = (TextView) fullView.findViewById(R.id.airline_discount_tv);
        refundableView = fullView.findViewById(R.id.refundable_view_ll);
        freeMealView = fullView.findViewById(R.id.free_meal_view_ll);
        handBaggageView = fullView.findViewById(R.id.hand_baggage_view_ll);
        amenitiesView = (LinearLayout) fullView.findViewById(R.id.flight_amenities_view);
        // The strike-through is added once here and kept across rebinds, so the old fare always
        // shows crossed out.
        oldFareLabel.setPaintFlags(oldFareLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Override
    public void bind(final FlightSearchState state) {
        // The cast requires state.onwardFlight to be a FlightSplitItem.
        FlightSplitItem flightSplitItem = (FlightSplitItem) state.onwardFlight;

        // Selected when the state's selected position equals this item's sort order; cleared
        // otherwise for recycled rows.
        if (state.selectedPosition == state.sortOrder) {
            itemView.setSelected(true);
        } else {
            itemView.setSelected(false);
        }

        final int airlineCount = countAirlines(flightSplitItem.data.airlines);
        ViewUtils.setText(airlineLabel, airlineLabel(airlineCount, flightSplitItem.data.airlines));
        ViewUtils.setText(durationLabel, flightSplitItem.data.duration);
        ViewUtils.setText(stopsLabel, flightSplitItem.data.stops);
        ViewUtils.setText(timeLabel, flightSplitItem.data.departTime + " - " + flightSplitItem.data.arrivalTime);
        // Sets the cheapest normal fare with flag 0 before the fare is read. Subclasses rely on
        // this value as their default display fare.
        flightSplitItem.setDisplayFare(flightSplitItem.getCheapestNormalFareItem(), 0);
        ViewUtils.setText(newFareLabel, AppUtils.formatRupees(flightSplitItem.getDisplayFare().fare));
        ViewUtils.setVisibleOrHidden(refundableView, flightSplitItem.data.isRefundable == 1);
        ViewUtils.setVisibleOrHidden(handBaggageView, flightSplitItem.data.isHandBaggageFare == 1);
        ViewUtils.setVisibleOrHidden(freeMealView, flightSplitItem.data.hasFreeMeal == 1);

        // With 0/1 flags, e.g. 1|0|0 = 1 shows the amenity row and 0|0|0 = 0 hides it.
        boolean hasAmenities = (flightSplitItem.data.isRefundable | flightSplitItem.data.isHandBaggageFare | flightSplitItem.data.hasFreeMeal) == 1;
        ViewUtils.setVisibleOrHidden(amenitiesView, hasAmenities);
        // The logo URL is looked up in state.filterSelections by the first airline's code; this
        // also expects at least one airline.
        loadAirlineLogo(airlineLogo, airlineCount, state.filterSelections.get(flightSplitItem.data.airlines.get(0).code));
    }

}
