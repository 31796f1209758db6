/*
 * Bridges RangeBar's change callback to SliderFilterViewHolder.onRangeChanged. It carries the
 * holder and the filter captured at bind time, so each pin move updates that filter's selected
 * range and the holder's labels.
 */
package com.valvaro.bus.listing.filters;

import com.appyvet.rangebar.RangeBar;
import com.valvaro.bus.models.BusListingFilterData;

final class RangeChangeListener implements RangeBar.OnRangeBarChangeListener {

    private final SliderFilterViewHolder parent;
    private final BusListingFilterData.BusSliderFilter filter;

    private RangeChangeListener(SliderFilterViewHolder parent, BusListingFilterData.BusSliderFilter filter) {
        this.parent = parent;
        this.filter = filter;
    }

    /**
     * A fresh listener is made on each bind, so it always points at the filter most recently
     * bound.
     */
    public static RangeBar.OnRangeBarChangeListener of(SliderFilterViewHolder parent, BusListingFilterData.BusSliderFilter filter) {
        return new RangeChangeListener(parent, filter);
    }

    @Override
    public void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue, String rightPinValue) {
        // The pin values arrive as text and are parsed as floats by the static handler.
        SliderFilterViewHolder.onRangeChanged(parent, filter, rangeBar, leftPinIndex, rightPinIndex, leftPinValue, rightPinValue);
    }
}
