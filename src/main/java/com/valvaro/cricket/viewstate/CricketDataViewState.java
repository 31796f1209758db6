/*
 * Saves and restores a CricketData array across Android instance-state changes for a
 * CricketDataView, and redraws it with apply. setData supplies the array, saveInstanceState writes
 * it as a parcelable array, and restoreInstanceState reads it back under the same key.
 */
package com.valvaro.cricket.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.AppUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cricket.model.CricketData;
import com.valvaro.cricket.view.CricketDataView;

public class CricketDataViewState implements RestorableViewState<CricketDataView> {

    private static final String bundleKey = "listing_data_key";

    private CricketData[] cricketData;

    public void setData(CricketData[] cricketData) {
        this.cricketData = cricketData;
    }


    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is written when no data was set, so a later restore finds no key.
        if (cricketData != null)
            out.putParcelableArray(bundleKey, AppUtils.toParcelableArray(cricketData));
    }

    @Override
    public RestorableViewState<CricketDataView> restoreInstanceState(Bundle savedInstanceState) {

        // Restores only when this instance already holds data and the bundle has the key. In every
        // other case it returns null, reporting that nothing was restored.
        if (cricketData != null && savedInstanceState.containsKey(bundleKey)) {
            cricketData = AppUtils.fromParcelableArray(CricketData.class, savedInstanceState.getParcelableArray(bundleKey));
            return this;
        }

        return null;
    }

    @Override
    public void apply(CricketDataView view, boolean animating) {
        // With no data, apply leaves the view untouched.
        if (cricketData != null) {
            view.showData(cricketData);
        }
    }
}
