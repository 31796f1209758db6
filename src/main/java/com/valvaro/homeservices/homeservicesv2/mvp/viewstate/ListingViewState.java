/*
 * Saves and restores the listing model for the listing screen: saveInstanceState puts a Parceler
 * wrapper of it in the Bundle under DATA_KEY, restoreInstanceState unwraps it, and apply passes it
 * to showData. There is no helper here, so the only check is for null and any non-null listing is
 * saved and shown.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.ListingContract;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2ListingModel;

import org.parceler.Parcels;

public class ListingViewState implements RestorableViewState<ListingContract.ListingView> {

    private static final String TAG = ListingViewState.class.getSimpleName();

    private static final String DATA_KEY = "home_services_list_data";

    private HomeServicesV2ListingModel listing;

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log("saveInstanceState" + outState);
        // Nothing is written for a null listing, so restoring that Bundle returns null.
        if (listing != null) {
            outState.putParcelable(DATA_KEY, Parcels.wrap(listing));
        }
    }

    public void setListing(HomeServicesV2ListingModel listing) {
        this.listing = listing;
    }

    @Override
    public RestorableViewState<ListingContract.ListingView> restoreInstanceState(Bundle in) {
        boolean restored = false;
        if (in != null && in.containsKey(DATA_KEY)) {
            listing = Parcels.unwrap(in.getParcelable(DATA_KEY));
            restored = true;
        }
        // Null signals that no state was found; the retained flag in apply is likewise unused.
        return restored ? this : null;
    }

    @Override
    public void apply(ListingContract.ListingView view, boolean retained) {
        log("apply");
        if (listing != null) {
            view.showData(listing);
        }
    }

    private void log(Object logContent) {
        Logger.log(TAG, logContent);
    }
}
