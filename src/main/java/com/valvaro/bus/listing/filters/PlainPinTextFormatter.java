/*
 * One shared stateless formatter serves every range bar, installed by SliderFilterViewHolder's
 * constructor so pins show the bar's value strings as given.
 */
package com.valvaro.bus.listing.filters;

import com.appyvet.rangebar.RangeBar;

// Shows the pin values unchanged.
final class PlainPinTextFormatter implements RangeBar.PinTextFormatter {
    private static final PlainPinTextFormatter INSTANCE = new PlainPinTextFormatter();

    private PlainPinTextFormatter() {
    }

    public static RangeBar.PinTextFormatter getInstance() {
        return INSTANCE;
    }

    @Override
    public String getText(String value) {
        return value;
    }
}
