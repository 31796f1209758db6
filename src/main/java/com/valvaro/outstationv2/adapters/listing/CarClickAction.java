/*
 * Turns a click on a car row into an event on the holder's listener subject. create captures the
 * holder, the listing and its position at bind time. call then emits a CarListingWrapper that
 * carries all three.
 */
package com.valvaro.outstationv2.adapters.listing;

import com.zalreto.utilities.StringUtils;
import com.valvaro.outstationv2.mvp.model.CarListingWrapper;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;

final class CarClickAction implements rx.functions.Action1 {
    private final CarListingViewHolder viewHolder;
    private final OutstationV2CarListingData data;
    private final int position;

    private CarClickAction(CarListingViewHolder viewHolder, OutstationV2CarListingData data, int position) {
        this.viewHolder = viewHolder;
        this.data = data;
        this.position = position;
    }

    public static rx.functions.Action1 create(CarListingViewHolder viewHolder, OutstationV2CarListingData data, int position) {
        return new CarClickAction(viewHolder, data, position);
    }

    @Override public void call(Object o) {
        // A null listing emits nothing. Otherwise the wrapper carries the listing, its adapter
        // position and the label "OUTSTATION", which sets it apart from banner events, whose
        // carListing is null.
        if (!StringUtils.isNull(data)) {
            CarListingWrapper carListingWrapper = new CarListingWrapper();
            carListingWrapper.position = position;
            carListingWrapper.carListing = data;
            carListingWrapper.label = "OUTSTATION";
            viewHolder.listener.onNext(carListingWrapper);
        }
    }
}
