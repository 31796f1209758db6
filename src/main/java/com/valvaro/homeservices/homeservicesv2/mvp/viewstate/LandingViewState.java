/*
 * Keeps the landing page model across state saving: setLanding or restoreInstanceState fills the
 * landing field, saveInstanceState wraps it with Parceler into the Bundle under DATA_KEY, and
 * apply hands it to the view's showLanding. Saving and applying both do nothing until initHelper
 * has created the helper, which decides emptiness.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.LandingContract;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2LandingModelWrapper;

import org.parceler.Parcels;

public class LandingViewState implements RestorableViewState<LandingContract.LandingView> {

    private static final String TAG = LandingViewState.class.getSimpleName();

    private static final String DATA_KEY = "home_services_landing_model_data";

    private HomeServicesV2Helper helper;
    private HomeServicesV2LandingModelWrapper landing;

    public void initHelper() {
        helper = new HomeServicesV2Helper();
    }

    public void setLanding(HomeServicesV2LandingModelWrapper model) {
        landing = model;
    }

    /**
     * Returns whatever was last set or restored, possibly null.
     */
    public HomeServicesV2LandingModelWrapper getLanding() {
        return landing;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log("saveInstanceState" + outState);
        // Skipped for an empty landing, so restoring that Bundle yields null.
        if (helper != null && !helper.isLandingEmpty(landing)) {
            outState.putParcelable(DATA_KEY, Parcels.wrap(landing));
        }
    }

    @Override
    public RestorableViewState<LandingContract.LandingView> restoreInstanceState(Bundle state) {
        boolean restored = false;
        if (state != null && state.containsKey(DATA_KEY)) {
            // Replaces any landing already held; the helper is not needed here.
            landing = Parcels.unwrap(state.getParcelable(DATA_KEY));
            restored = true;
        }
        return restored ? this : null;
    }

    @Override
    public void apply(LandingContract.LandingView view, boolean retained) {
        log("apply");
        // Also requires initHelper; the retained flag is ignored.
        if (helper != null && !helper.isLandingEmpty(landing)) {
            view.showLanding(landing);
        }
    }

    private void log(Object logContent) {
        Logger.log(TAG, logContent);
    }
}
