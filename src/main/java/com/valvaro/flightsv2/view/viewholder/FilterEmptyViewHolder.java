/*
 * Filter row holder for rows that need no data; its bind does nothing with the item, the position
 * or the subscriptions.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.view.View;

import com.valvaro.flightsv2.model.FlightFilterData;

public class FilterEmptyViewHolder extends FlightFilterViewHolder<FlightFilterData> {

    public FilterEmptyViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(FlightFilterData itemData, int position, rx.subscriptions.CompositeSubscription subscription) {
        // Need not implement
    }
}
