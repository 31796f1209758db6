/*
 * Keeps the landing screen's data model across Android state saving: saveInstanceState parcels it
 * into the Bundle, restoreInstanceState unparcels it, and apply pushes it to the view. Saving and
 * applying both need the injected validator to judge the data non-empty, so inject must run before
 * either. Without it the validator stays null, and nothing is saved or shown.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.outstationv2.mvp.contract.OutstationV2LandingContract;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.model.OutstationV2LandingDataModel;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import javax.inject.Inject;

import org.parceler.Parcels;

public class LandingViewState implements RestorableViewState<OutstationV2LandingContract.LandingView>{

    private static final String KEY_LANDING_MODEL_DATA = "outstation_landing_model_data";
    private static final String TAG = LandingViewState.class.getSimpleName();

    private OutstationV2LandingDataModel landingData;

    @Inject
    public OutstationV2SearchHelper validator;

    public void inject() {
        ZalretoApplication.getInstance()
                .injector.get(OutstationV2Component.class)
                .inject(this);
    }

    public void setLandingData(OutstationV2LandingDataModel landingData) {
        this.landingData = landingData;
    }

    public OutstationV2LandingDataModel getLandingData() {
        return landingData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // Empty data, or a missing validator, writes no key, which later makes
        // restoreInstanceState return null.
        if(validator!=null&&!validator.isLandingDataEmpty(landingData)) {
            out.putParcelable(KEY_LANDING_MODEL_DATA, Parcels.wrap(landingData));
        }
    }

    @Override
    public RestorableViewState<OutstationV2LandingContract.LandingView> restoreInstanceState(Bundle in) {
        // A null Bundle, or one without the key, means nothing was saved; returning null rather
        // than this reports that no state was restored.
        if (in == null || !in.containsKey(KEY_LANDING_MODEL_DATA)) {
            return null;
        }
        landingData = (OutstationV2LandingDataModel) Parcels.unwrap(in.getParcelable(KEY_LANDING_MODEL_DATA));
        return this;
    }

    @Override
    public void apply(OutstationV2LandingContract.LandingView landingView, boolean reload) {
        log("apply");
        // The same emptiness check as in saving keeps empty data from reaching the view.
        if(validator!=null && !validator.isLandingDataEmpty(landingData)) {
            landingView.showLandingData(landingData);
        }
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

}
