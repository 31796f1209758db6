/*
 * Keeps the DealOnlineOfflineLanding shown by a DealOnlineOfflineLandingView so it can be shown
 * again after recreation. setLanding stores the model, and saveInstanceState wraps it with
 * Parceler under its own key. restoreInstanceState unwraps the model and returns this instance, or
 * returns null when the key is absent. apply shows the model only when both of its lists are
 * present.
 */
package com.valvaro.deals_v2.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.deals_v2.model.DealOnlineOfflineLanding;
import com.valvaro.deals_v2.views.DealOnlineOfflineLandingView;

import org.parceler.Parcels;

public class DealOnlineOfflineViewState implements RestorableViewState<DealOnlineOfflineLandingView> {

    static final private String tag = DealMainLandingViewState.class.getSimpleName();
    /**
     * This key differs from "deal_list_data", which the other deal view states use.
     */
    static final private String dataKey = "deal_online_offline_data";

    private DealOnlineOfflineLanding landing;

    public void setLanding(DealOnlineOfflineLanding landing) {
        this.landing = landing;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // A null model writes nothing, so restoring from that bundle yields null.
        if (landing != null)
            out.putParcelable(dataKey, Parcels.wrap(landing));
    }

    @Override
    public RestorableViewState<DealOnlineOfflineLandingView> restoreInstanceState(Bundle in) {
        RestorableViewState<DealOnlineOfflineLandingView> result = null;
        if (in != null && in.containsKey(dataKey)) {
            landing = Parcels.unwrap(in.getParcelable(dataKey));
            result = this;
        }
        return result;
    }

    @Override
    public void apply(DealOnlineOfflineLandingView view, boolean retained) {
        // Both dealCategories and otherDeals must be non-null before the view is given the model.
        // If either is missing, apply does nothing.
        if (landing != null && landing.dealCategories != null &&
                landing.otherDeals != null)
            view.showData(landing);
    }

    private void log(Object msg) {
        Logger.log(tag, msg);
    }
}
