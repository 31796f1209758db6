/*
 * Mosby view state for the buy landing screen. The model set through setBuyLanding is parceled
 * under landing_data on save and unwrapped on restore, and apply hands it to the view. Restore
 * returns null when the bundle or key is missing, which Mosby treats as no saved state.
 */
package com.valvaro.bullion.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bullion.model.BullionBuyLandingModel;
import com.valvaro.bullion.view.BuyLandingView;

import org.parceler.Parcels;

import com.zalreto.utilities.StringUtils;

public class BuyLandingViewState implements RestorableViewState<BuyLandingView> {

    private BullionBuyLandingModel buyLanding;

    public void setBuyLanding(BullionBuyLandingModel buyLanding) {
        this.buyLanding = buyLanding;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        // Nothing is written while no model is set, so a later restore finds no key and returns
        // null.
        if (buyLanding != null) {
            bundle.putParcelable("landing_data", Parcels.wrap(BullionBuyLandingModel.class, buyLanding));
        }
    }

    @Override
    public RestorableViewState<BuyLandingView> restoreInstanceState(Bundle bundle) {
        BuyLandingViewState viewState = this;
        if (bundle != null && bundle.containsKey("landing_data")) {
            buyLanding = (BullionBuyLandingModel) Parcels.unwrap(bundle.getParcelable("landing_data"));
        } else {
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(BuyLandingView view, boolean retained) {
        // apply skips the view when isEmptyList reports vendorData as empty, so a model with no
        // vendors is never redrawn from saved state.
        if (buyLanding != null && !StringUtils.isEmptyList(buyLanding.vendorData))
            view.showData(buyLanding);
    }
}
