/*
 * Adds a compact partial layout beside the full layout of a split-flight row, and picks the fare
 * shown in both. bind runs the parent's full-layout bind first, fills the partial views, then
 * chooses a fare. With no return flight, the fare is the parent's cheapest normal fare. With a
 * return flight, the fare is looked up per onward and return segment and the return flight's
 * company. crossFade sets the two layouts' alphas directly, and subclasses drive it from bind and
 * from resultSubject.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalreto.data.Reading;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.valvaro.flightsv2.model.FlightFare;
import com.valvaro.flightsv2.model.FlightSearchState;
import com.valvaro.flightsv2.model.FlightSplitItem;
import com.valvaro.flightsv2.helper.FlightUtils;

import java.util.HashMap;
import java.util.List;

import app.res.main.R;

public class PartialFlightViewHolder extends FlightSplitViewHolder {

    /**
     * Assigned by the subclass constructors, which subscribe to it to drive crossFade.
     */
    protected rx.subjects.PublishSubject<Reading> resultSubject;

    LinearLayout partialView;

    private ImageView partialAirlineLogo;
    private TextView departTimeLabel;
    private TextView arrivalTimeLabel;
    private TextView fareLabel;
    private final TextView partialDiscountLabel;
    private ImageView handBaggageIcon;
    private ImageView freeMealIcon;
    private ImageView refundableIcon;
    private LinearLayout amenitiesContainer;

    public PartialFlightViewHolder(View itemView, rx.subjects.PublishSubject<Integer> positionSubject) {
        super(itemView, positionSubject);

        // The partial layout reuses IDs from the full layout, so each lookup is scoped to
        // partialView to get the partial copies.
        partialView = (LinearLayout) itemView.findViewById(R.id.partial_view_ll);
        partialAirlineLogo = (ImageView) partialView.findViewById(R.id.airline_logo_iv);
        departTimeLabel = (TextView) partialView.findViewById(R.id.airline_depart_time_tv);
        arrivalTimeLabel = (TextView) partialView.findViewById(R.id.airline_arrival_time_tv);
        fareLabel = (TextView) partialView.findViewById(R.id.airline_fare_tv);
        partialDiscountLabel = (TextView) partialView.findViewById(R.id.airline_discount_tv);
        handBaggageIcon = (ImageView) partialView.findViewById(R.id.hand_baggage_iv);
        freeMealIcon = (ImageView) partialView.findViewById(R.id.free_meal_iv);
        refundableIcon = (ImageView) partialView.findViewById(R.id.refundable_iv);
        amenitiesContainer = (LinearLayout) partialView.findViewById(R.id.partial_amenities_view_ll);
    }

    @Override
    public void bind(FlightSearchState state) {
        // Must run first: it sets the display fare that showFare reads below when there is no
        // return flight.
        super.bind(state);

        FlightSplitItem flightSplitItem = (FlightSplitItem) state.onwardFlight;

        ViewUtils.setText(departTimeLabel, flightSplitItem.data.departTime);
        ViewUtils.setText(arrivalTimeLabel, flightSplitItem.data.arrivalTime);
        ViewUtils.setVisibleOrHidden(refundableIcon, flightSplitItem.data.isRefundable == 1);
        ViewUtils.setVisibleOrHidden(handBaggageIcon, flightSplitItem.data.isHandBaggageFare == 1);
        ViewUtils.setVisibleOrHidden(freeMealIcon, flightSplitItem.data.hasFreeMeal == 1);

        final boolean hasAmenities = (flightSplitItem.data.isRefundable
                | flightSplitItem.data.isHandBaggageFare
                | flightSplitItem.data.hasFreeMeal) == 1;

        ViewUtils.setVisibleOrHidden(amenitiesContainer, hasAmenities);
        final int airlineCount = countAirlines(flightSplitItem.data.airlines);

        loadAirlineLogo(partialAirlineLogo, airlineCount, state.filterSelections.get(flightSplitItem.data.airlines.get(0).code));

        // Without a return flight (per StringUtils.isNotNull), the parent's cheapest normal fare
        // is shown and the discount and old-fare labels are hidden.
        if (!StringUtils.isNotNull(state.returnFlight)) {
            showFare(flightSplitItem.getDisplayFare());
            ViewUtils.hide(new View[]{oldFareLabel, discountLabel, partialDiscountLabel});

        } else //noinspection ConstantConditions
        {
            // The cast requires state.returnFlight to be a FlightSplitItem.
            bindFareForSegment(flightSplitItem, state.faresByClass, (FlightSplitItem) state.returnFlight);
        }


        // When this row is the selected one, filterState receives a pair whose first value tells
        // whether this holder is an ExpandingViewHolder.
        if (state.sortOrder == state.selectedPosition) {
            state.filterState.onNext(new android.support.v4.util.Pair<>(this instanceof ExpandingViewHolder, true));
        }

    }

    /**
     * Full layout opaque (alpha 1), partial layout transparent (alpha 0).
     */
    void showFullView() {
        crossFade(fullView, partialView, 1);
    }

    void showPartialView() {
        crossFade(partialView, fullView, 1);
    }

    /**
     * outView gets the given alpha and inView the remainder. With value 1, outView is fully shown
     * and inView is invisible; with 0.4 they get 0.4 and 0.6.
     */
    void crossFade(View outView, View inView, float value) {
        outView.setAlpha(value);
        inView.setAlpha(1 - value);
    }

    private void bindFareForSegment(FlightSplitItem flightSplitItem,
                                    HashMap<String, HashMap<String, List<FlightFare>>> selectionFares,
                                    final FlightSplitItem returnFlight) {

        // Both stay null when the fare map is empty or has no entry, which leads to the default
        // fare below.
        HashMap<String, List<FlightFare>> fareMapByCompany = null;
        List<FlightFare> fares = null;

        if (!StringUtils.isEmptyMap(selectionFares) && !StringUtils.isNull(returnFlight)) {
            // Fares are nested by onward segment id, then by return segment id.
            fareMapByCompany = selectionFares.get(flightSplitItem.data.segmentId);
            if (!StringUtils.isEmptyMap(fareMapByCompany)) {
                fares = fareMapByCompany.get(returnFlight.data.segmentId);
            }
        }

        // Reads returnFlight's display fare unconditionally, so returnFlight must not be null
        // here. The company of that fare picks the matching fare for this pair.
        FlightFare returnFare = FlightUtils.findFareByCompany(fares, returnFlight.getDisplayFare().companyId);


        if (StringUtils.isNull(returnFare)) {
            applyDefaultFare(flightSplitItem, returnFlight);
        } else {
            applyFare(returnFare, flightSplitItem, returnFlight);
        }

    }

    /**
     * A pair fare was found, so the discount labels are shown and the item's display fare is set
     * with flag 1.
     */
    private void applyFare(FlightFare returnFare, FlightSplitItem flightSplitItem, FlightSplitItem returnFlight) {

        ViewUtils.show(oldFareLabel, discountLabel, partialDiscountLabel);


        flightSplitItem.setDisplayFare(returnFare, 1);
        showFare(returnFare);

        // The matching normal fare goes in the crossed-out label; without one, that label is
        // hidden.
        FlightFare normalFare = FlightUtils.findFareByCompany(flightSplitItem.getNormalFareList(), returnFlight.getDisplayFare().companyId);

        if (!StringUtils.isNull(normalFare)) {
            ViewUtils.setText(oldFareLabel, AppUtils.formatRupees(normalFare.fare));
        } else {
            ViewUtils.hide(new View[]{oldFareLabel});
        }
    }

    /**
     * No pair fare was found, so the normal fare from the return flight's company is used with
     * flag 0. If that is missing too, the display fare set by the parent bind is kept. Either way
     * no discount is shown.
     */
    private void applyDefaultFare(FlightSplitItem flightSplitItem, FlightSplitItem returnFlight) {
        FlightFare normalFare = FlightUtils.findFareByCompany(flightSplitItem.getNormalFareList(), returnFlight.getDisplayFare().companyId);

        if (StringUtils.isNotNull(normalFare)) {
            flightSplitItem.setDisplayFare(normalFare, 0);
            showFare(normalFare);
            ViewUtils.hide(new View[]{oldFareLabel, discountLabel, partialDiscountLabel});
        } else {
            // default to lowest fare
            showFare(flightSplitItem.getDisplayFare());
            ViewUtils.hide(new View[]{oldFareLabel, discountLabel, partialDiscountLabel});
        }
    }

    /**
     * Writes the same formatted fare to the full and partial labels, so it reads the same
     * whichever layout is visible.
     */
    private void showFare(FlightFare flightFare) {
        ViewUtils.setText(newFareLabel, AppUtils.formatRupees(flightFare.fare));
        ViewUtils.setText(fareLabel, AppUtils.formatRupees(flightFare.fare));
    }
}
