/*
 * Carries a CTA view's HotelDetailData across instance-state saves. The setter records it, save
 * wraps it with Parceler, restore unwraps it, and apply passes it to showData. It shares the
 * "hotel_detail_data" key with HotelDetailViewState.
 */
package com.valvaro.hotels.mvp.viewstate;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.hotels.mvp.model.HotelDetailData;
import com.valvaro.hotels.mvp.view.HotelDetailCtaView;

import org.parceler.Parcels;

public class HotelDetailCtaViewState implements RestorableViewState<HotelDetailCtaView> {

    private HotelDetailData detailData;

    public void setDetailData(HotelDetailData detailData) {
        this.detailData = detailData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // With no data set nothing is written, so a later restore finds no key.
        if (detailData == null) {
            return;
        }
        out.putParcelable("hotel_detail_data", Parcels.wrap(detailData));
    }

    @Override
    public RestorableViewState<HotelDetailCtaView> restoreInstanceState(Bundle state) {
        // Returning null signals nothing was restored; otherwise the unwrapped data replaces any
        // held value and this object is returned.
        if (state == null || !state.containsKey("hotel_detail_data")) {
            return null;
        }

        Parcelable savedParcel = state.getParcelable("hotel_detail_data");
        detailData = Parcels.unwrap(savedParcel);
        return this;
    }

    @Override
    public void apply(HotelDetailCtaView view, boolean retainedState) {
        // Nothing is shown until data has been set or restored.
        if (detailData != null) {
            view.showData(detailData);
        }
    }
}
