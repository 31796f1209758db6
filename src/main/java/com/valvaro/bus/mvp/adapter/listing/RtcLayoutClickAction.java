/*
 * Click handler for taps on the whole container of an RtcViewHolder row, created alongside
 * RtcButtonClickAction with the same four bind-time values. It forwards them to
 * RtcViewHolder.onContainerClicked. Like the button path, that writes the transition name and
 * position onto the data and expands the row.
 */
package com.valvaro.bus.mvp.adapter.listing;

import com.valvaro.bus.mvp.model.listing.BusListingRtcMetaData;

import rx.functions.Action1;

final class RtcLayoutClickAction implements Action1{
    private final RtcViewHolder viewHolder;
    private final BusListingRtcMetaData data;
    private final String transitionName;
    private final int position;

    private RtcLayoutClickAction(RtcViewHolder viewHolder,
                                 BusListingRtcMetaData data, String transitionName, int position) {
        this.viewHolder = viewHolder;
        this.data = data;
        this.transitionName = transitionName;
        this.position = position;
    }

    public static Action1 create(RtcViewHolder viewHolder, BusListingRtcMetaData data,
                                 String transitionName, int position) {
        return new RtcLayoutClickAction(viewHolder, data, transitionName, position);
    }

    @Override
    public void call(Object object) {
        RtcViewHolder.onContainerClicked(viewHolder, data, transitionName, position);
    }
}
