/*
 * Handles a throttled click on a seat cell. Depending on the seat's availability, its marker flag
 * and the adapter-wide enabled flag set by SeatStateAction, it toggles the seat's selection or
 * shows a toast.
 */
package com.valvaro.bus.mvp.adapter.holder.seat;

import com.zalreto.ZalretoApplication;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.helper.BusPrefs;

import rx.functions.Action1;

final class SeatClickAction implements Action1 {

    private final SeatViewHolder viewHolder;

    private SeatClickAction(SeatViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    public static Action1 create(SeatViewHolder viewHolder) {
        return new SeatClickAction(viewHolder);
    }

    @Override
    public void call(Object seatClick) {
        // Toggles only when the seat is available, is not a marker, and is either already selected
        // or the adapter is not enabled. With enabled true, only deselection passes: a selected
        // seat clears, and an unselected one falls to the next branch.
        if (viewHolder.seatImage.getSeat().available && !viewHolder.seatImage.getSeat().marker
                && (viewHolder.seatImage.isSelected() || !viewHolder.seatContext.enabled)) {

            viewHolder.seatImage.toggleSelected();
            viewHolder.seatImage.refresh();

            // The listener receives the seat's name, the seat and the adapter's berth id, after
            // the image has been redrawn in its new state.
            viewHolder.seatContext.mBusSeatSelectionListener.onSeatSelected(viewHolder.seatImage.getSeat().name,
                    viewHolder.seatImage.getSeat(), viewHolder.seatContext.berthId);

        } else if (viewHolder.seatImage.getSeat().available && !viewHolder.seatImage.getSeat().marker && viewHolder.seatContext.enabled) {
            // Reached for an available, unselected, non-marker seat while enabled is true.
            ZalretoApplication.getInstance().showToastMessage(viewHolder.seatContext.mContext.getString(AppResources.StringRes.tz_bus_seating_max_seat_toast));

        } else if (!viewHolder.seatImage.getSeat().available && !viewHolder.seatImage.getSeat().marker
                && !BusPrefs.isSeatClickedToastShown()) {
            // The booked-seat hint is shown only once
            BusPrefs.markSeatClickedToast();
            ZalretoApplication.getInstance().showToastMessage(viewHolder.seatContext.mContext.getString(AppResources.StringRes.tz_bus_seating_booked_seat_toast));
        }
    }

}
