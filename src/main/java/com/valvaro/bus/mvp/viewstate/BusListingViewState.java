/*
 * Persists BusListingModel for the listing view across state saving. Parceler wraps it into the
 * Bundle and restoreInstanceState unwraps it. apply then passes it to the view through updateBus
 * rather than showData, and saving and applying are both logged.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.mvp.contract.ListingContract;
import com.valvaro.bus.mvp.model.listing.BusListingModel;

import org.parceler.Parcels;

public class BusListingViewState implements RestorableViewState<ListingContract.ListingView> {
    private static final String TAG = BusListingViewState.class.getSimpleName();

    /**
     * The key is the same string restoreInstanceState checks, so the two must change together.
     */
    private static final String BUS_LISTING_KEY = "bus_data";

    private BusListingModel listing;

    public void setListing(BusListingModel listing) {
        this.listing = listing;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // Without a listing nothing is stored, and restoring that bundle gives null.
        if (listing != null) {
            out.putParcelable(BUS_LISTING_KEY, Parcels.wrap(listing));
        }
    }

    @Override
    public RestorableViewState<ListingContract.ListingView> restoreInstanceState(Bundle in) {
        // The key must be present as well as the bundle non-null; otherwise null is returned and
        // listing is unchanged.
        if (in != null && in.containsKey(BUS_LISTING_KEY)) {
            listing = Parcels.unwrap(in.getParcelable(BUS_LISTING_KEY));
            return this;
        }

        return null;
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

    @Override
    public void apply(ListingContract.ListingView view, boolean retained) {
        log("apply");
        if (listing != null) {
            // The view receives the listing through updateBus; the retained flag does not matter.
            view.updateBus(listing);
        }
    }
}
