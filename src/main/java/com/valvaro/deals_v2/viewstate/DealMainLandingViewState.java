/*
 * Keeps the DealMainLandingModel shown by a DealMainLandingView across recreation of the view.
 * setLanding stores the model, and saveInstanceState wraps it with Parceler under
 * "deal_list_data". restoreInstanceState unwraps it and returns this instance, or returns null
 * when the key is absent. apply decides by the model's layout type whether the model has enough
 * content to show again.
 */
package com.valvaro.deals_v2.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.model.DealMainLandingModel;
import com.valvaro.deals_v2.views.DealMainLandingView;

import org.parceler.Parcels;

public class DealMainLandingViewState implements RestorableViewState<DealMainLandingView> {

    static final private String tag = DealMainLandingViewState.class.getSimpleName();
    static final private String dataKey = "deal_list_data";

    private DealMainLandingModel landing;

    public void setLanding(DealMainLandingModel landing) {
        this.landing = landing;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // With no model set, nothing is saved, and a later restore returns null.
        if (landing != null)
            out.putParcelable(dataKey, Parcels.wrap(landing));
    }

    @Override
    public RestorableViewState<DealMainLandingView> restoreInstanceState(Bundle in) {
        RestorableViewState<DealMainLandingView> result = null;
        if (in != null && in.containsKey(dataKey)) {
            landing = Parcels.unwrap(in.getParcelable(dataKey));
            result = this;
        }

        return result;
    }

    @Override
    public void apply(DealMainLandingView view, boolean retained) {
        log("apply");
        if (landing != null) {
            // Layout type 2 is checked with DealHelper.hasDealContent, and every other type with
            // DealHelper.hasBannersOrTags. The view receives the model only when the matching
            // check passes; otherwise apply leaves the view untouched.
            if (landing.dealMainLandingLayoutType == 2) {
                if (DealHelper.hasDealContent(landing)) {
                    view.showData(landing);
                }
            } else if (DealHelper.hasBannersOrTags(landing)) {
                view.showData(landing);
            }
        }
    }

    private void log(Object msg) {
        Logger.log(tag, msg);
    }
}
