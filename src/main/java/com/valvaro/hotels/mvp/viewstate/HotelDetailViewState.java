/*
 * Carries a load view's HotelDetailData across instance-state saves. The setter records it, save
 * wraps it with Parceler under "hotel_detail_data", restore unwraps it, and apply replays it.
 */
package com.valvaro.hotels.mvp.viewstate;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.view.HotelDetailLoadView;

import org.parceler.Parcels;

public class HotelDetailViewState implements RestorableViewState<HotelDetailLoadView> {

    private HotelDetailData detailData;

    public void setDetailData(HotelDetailData detailData) {
        this.detailData = detailData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // With no data set nothing is written, so a later restore finds no key and returns null.
        if (detailData == null) {
            return;
        }
        out.putParcelable("hotel_detail_data", Parcels.wrap(detailData));
    }

    @Override
    public RestorableViewState<HotelDetailLoadView> restoreInstanceState(Bundle state) {
        // A null bundle or a missing key yields null, meaning nothing was restored; otherwise this
        // same object comes back holding the unwrapped data.
        if (state == null || !state.containsKey("hotel_detail_data")) {
            return null;
        }

        Parcelable savedParcel = state.getParcelable("hotel_detail_data");
        detailData = Parcels.unwrap(savedParcel);
        return this;
    }

    @Override
    public void apply(HotelDetailLoadView view, boolean retainedState) {
        // The saved data is replayed through the normal showData path, the same as a fresh
        // load.
        if (detailData != null) {
            view.showData(detailData);
        }
    }
}
