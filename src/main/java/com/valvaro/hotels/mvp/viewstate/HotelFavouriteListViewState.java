/*
 * Carries a saved-favourites view's HotelSavedFavouritesList across instance-state saves. The
 * setter records it, save wraps it with Parceler under the public FAVOURITES_KEY, restore unwraps
 * it, and apply passes it to showData.
 */
package com.valvaro.hotels.mvp.viewstate;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.hotels.models.HotelSavedFavouritesList;
import com.valvaro.hotels.mvp.contract.SavedFavouritesContract;

import org.parceler.Parcels;

public class HotelFavouriteListViewState implements RestorableViewState<SavedFavouritesContract.View> {
    public static final String FAVOURITES_KEY = "hotel_favourite_list_data";

    private HotelSavedFavouritesList favouritesData;

    public void setFavouritesData(HotelSavedFavouritesList favouritesData) {
        this.favouritesData = favouritesData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // With no list set nothing is written, so a later restore finds no key and returns null.
        if (favouritesData == null) {
            return;
        }
        out.putParcelable(FAVOURITES_KEY, Parcels.wrap(favouritesData));
    }

    @Override
    public RestorableViewState<SavedFavouritesContract.View> restoreInstanceState(Bundle state) {
        // Null means nothing was restored; otherwise the unwrapped list replaces any held one and
        // this object is returned.
        if (state == null || !state.containsKey(FAVOURITES_KEY)) {
            return null;
        }

        Parcelable savedParcel = state.getParcelable(FAVOURITES_KEY);
        favouritesData = Parcels.unwrap(savedParcel);
        return this;
    }

    @Override
    public void apply(SavedFavouritesContract.View view, boolean retainedState) {
        // Nothing is shown until a list has been set or restored.
        if (favouritesData != null) {
            view.showData(favouritesData);
        }
    }
}
