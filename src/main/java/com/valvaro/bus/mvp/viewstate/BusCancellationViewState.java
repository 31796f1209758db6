/*
 * Keeps BusCancellationDetailsResponseModel for the cancellation view across saved-state round
 * trips. The setter records the details, and saveInstanceState writes them into the Bundle with
 * Parceler under one key. restoreInstanceState reads them back, and apply passes them to the view.
 * Saving and applying are logged under the class tag, and null details are neither saved nor
 * shown.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.mvp.contract.CancellationContract;
import com.valvaro.bus.mvp.model.cancellation.BusCancellationDetailsResponseModel;

import org.parceler.Parcels;

public class BusCancellationViewState implements RestorableViewState<CancellationContract.CancellationView> {
    private static final String TAG = BusCancellationViewState.class.getSimpleName();

    private static final String BUS_CANCELLATION_KEY = "bus_cancellation_data";

    private BusCancellationDetailsResponseModel cancellationDetails;

    public void setCancellationDetails(BusCancellationDetailsResponseModel cancellationDetails) {
        this.cancellationDetails = cancellationDetails;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // The Bundle's string form is appended, so the log shows what the bundle held before this
        // state was added.
        log("saveInstanceState" + out);
        // Skipping null means no key is written, so a later restore returns null instead of
        // unwrapping nothing.
        if (cancellationDetails != null) {
            out.putParcelable(BUS_CANCELLATION_KEY, Parcels.wrap(cancellationDetails));
        }
    }

    @Override
    public RestorableViewState<CancellationContract.CancellationView> restoreInstanceState(Bundle in) {
        // Both the null bundle and the missing key lead to null, leaving the current details
        // untouched.
        if (in != null && in.containsKey(BUS_CANCELLATION_KEY)) {
            cancellationDetails = Parcels.unwrap(in.getParcelable(BUS_CANCELLATION_KEY));
            return this;
        }
        return null;
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

    @Override
    public void apply(CancellationContract.CancellationView view, boolean retained) {
        // Logged even when there is nothing to show, so the log records every apply call.
        log("apply");
        // The retained flag plays no part; showData runs whenever details are present.
        if (cancellationDetails != null) {
            view.showData(cancellationDetails);
        }
    }
}
