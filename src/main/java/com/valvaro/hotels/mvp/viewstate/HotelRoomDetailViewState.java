/*
 * Carries a room detail view's HotelDetailData across instance-state saves. The setter records it,
 * save wraps it with Parceler under ROOM_DETAIL_KEY, restore unwraps it, and apply passes it to
 * showData.
 */
package com.valvaro.hotels.mvp.viewstate;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.view.HotelRoomDetailView;

import org.parceler.Parcels;

public class HotelRoomDetailViewState implements RestorableViewState<HotelRoomDetailView> {

    private static final String ROOM_DETAIL_KEY = "hotel_room_detail_data";

    private HotelDetailData roomDetailData;

    public void setRoomDetailData(HotelDetailData roomDetailData) {
        this.roomDetailData = roomDetailData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // With no data set nothing is written, so a later restore finds no key and returns null.
        if (roomDetailData == null) {
            return;
        }
        out.putParcelable(ROOM_DETAIL_KEY, Parcels.wrap(roomDetailData));
    }

    @Override
    public RestorableViewState<HotelRoomDetailView> restoreInstanceState(Bundle state) {
        // Null means nothing was restored; otherwise the unwrapped data replaces any held value
        // and this object is returned.
        if (state == null || !state.containsKey(ROOM_DETAIL_KEY)) {
            return null;
        }

        Parcelable savedParcel = state.getParcelable(ROOM_DETAIL_KEY);
        roomDetailData = Parcels.unwrap(savedParcel);
        return this;
    }

    @Override
    public void apply(HotelRoomDetailView view, boolean retainedState) {
        // Nothing is shown until data has been set or restored.
        if (roomDetailData != null) {
            view.showData(roomDetailData);
        }
    }
}
