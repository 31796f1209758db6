/*
 * Click handler for the show/hide button of an RtcViewHolder row. It keeps the holder, the row
 * data, the transition name and the position, all captured at bind time. On a click it hands them
 * to RtcViewHolder.onShowHideClicked, which stores the last two on the data and expands the row.
 */
package com.valvaro.bus.mvp.adapter.listing;

import com.valvaro.bus.mvp.model.listing.BusListingRtcMetaData;

import rx.functions.Action1;

final class RtcButtonClickAction implements Action1 {
    private final RtcViewHolder viewHolder;
    private final BusListingRtcMetaData data;
    private final String transitionName;
    /**
     * Fixed when the row is bound, so a click reports the bind-time position.
     */
    private final int position;

    private RtcButtonClickAction(RtcViewHolder viewHolder,
                                 BusListingRtcMetaData data, String transitionName, int position) {
        this.viewHolder = viewHolder;
        this.data = data;
        this.transitionName = transitionName;
        this.position = position;
    }

    public static Action1 create(RtcViewHolder viewHolder, BusListingRtcMetaData data,
                                 String transitionName, int position) {
        return new RtcButtonClickAction(viewHolder, data, transitionName, position);
    }

    @Override
    public void call(Object object) {
        RtcViewHolder.onShowHideClicked(viewHolder, data, transitionName, position);
    }
}
