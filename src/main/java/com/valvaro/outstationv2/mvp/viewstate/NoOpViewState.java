/*
 * A view state for the listing filter view that keeps nothing: saving writes no keys, restoring
 * always returns null so no state is reported as restored, and apply leaves the view untouched.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.outstationv2.mvp.contract.OutstationV2ListingFilterContract;

public class NoOpViewState implements RestorableViewState<OutstationV2ListingFilterContract.ListingFilterView> {

    @Override
    public void saveInstanceState(@NonNull Bundle out) {

    }

    @Override
    public RestorableViewState<OutstationV2ListingFilterContract.ListingFilterView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(OutstationV2ListingFilterContract.ListingFilterView orderSummaryView, boolean reload) {

    }
}
