/*
 * Mosby view state for the sell landing screen. setSellLanding stores the model, and
 * saveInstanceState parcels it under sell_landing_data. restoreInstanceState unwraps it, returning
 * null when the bundle or key is missing. apply redraws the view only when vendor data is present.
 */
package com.valvaro.bullion.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bullion.model.BullionSellLandingModel;
import com.valvaro.bullion.view.SellLandingView;

import org.parceler.Parcels;

import com.zalreto.utilities.StringUtils;

public class SellLandingViewState implements RestorableViewState<SellLandingView> {

    private BullionSellLandingModel sellLanding;

    public void setSellLanding(BullionSellLandingModel sellLanding) {
        this.sellLanding = sellLanding;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        // Saving is skipped while the model is null, so no key exists and a restore reports no
        // state.
        if (sellLanding != null) {
            bundle.putParcelable("sell_landing_data", Parcels.wrap(BullionSellLandingModel.class, sellLanding));
        }
    }

    @Override
    public RestorableViewState<SellLandingView> restoreInstanceState(Bundle bundle) {
        SellLandingViewState viewState = this;
        if (bundle != null && bundle.containsKey("sell_landing_data")) {
            sellLanding = (BullionSellLandingModel) Parcels.unwrap(bundle.getParcelable("sell_landing_data"));
        } else {
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(SellLandingView view, boolean retained) {
        // A model whose vendorData isEmptyList reports as empty is kept in the state but never
        // passed to the view.
        if (sellLanding != null && !StringUtils.isEmptyList(sellLanding.vendorData)) {
            view.showData(sellLanding);
        }
    }
}
