/*
 * Carries a listing view's HotelListingData across instance-state saves. The setter records it,
 * save wraps it with Parceler under LIST_DATA_KEY, restore unwraps it, and apply replays it. Save
 * and apply also log through Logger under this class's simple name.
 */
package com.valvaro.hotels.mvp.viewstate;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.hotels.mvp.model.HotelListingData;
import com.valvaro.hotels.mvp.view.HotelListingView;

import org.parceler.Parcels;

public class HotelListingViewState implements RestorableViewState<HotelListingView> {
    public static final String LIST_DATA_KEY = "hotel_list_data";

    private static final String TAG = HotelListingViewState.class.getSimpleName();

    private HotelListingData listingData;

    public void setListingData(HotelListingData listingData) {
        this.listingData = listingData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Logged before the null check, so a save with no data still leaves a log line.
        log("saveInstanceState" + out);
        // With no data set nothing is written, so a later restore finds no key.
        if (listingData == null) {
            return;
        }
        out.putParcelable(LIST_DATA_KEY, Parcels.wrap(listingData));
    }

    @Override
    public RestorableViewState<HotelListingView> restoreInstanceState(Bundle state) {
        // Null means nothing was restored; otherwise the unwrapped data replaces any held value
        // and this object is returned.
        if (state == null || !state.containsKey(LIST_DATA_KEY)) {
            return null;
        }

        Parcelable savedParcel = state.getParcelable(LIST_DATA_KEY);
        listingData = Parcels.unwrap(savedParcel);
        return this;
    }

    @Override
    public void apply(HotelListingView view, boolean retainedState) {
        log("apply");
        // Replays saved listing data through showData; the retainedState flag is ignored.
        if (listingData != null) {
            view.showData(listingData);
        }
    }

    private void log(Object args) {
        Logger.log(TAG, args);
    }
}
