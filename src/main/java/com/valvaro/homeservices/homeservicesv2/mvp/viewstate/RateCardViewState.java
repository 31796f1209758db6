/*
 * Saves and restores the rate card model: saveInstanceState stores a Parceler wrapper under
 * DATA_KEY, restoreInstanceState unwraps it, and apply shows it through showData. Emptiness is
 * judged by the static HomeServicesUtils.isRateCardEmpty, so no helper has to be set up before
 * use.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesUtils;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.RateCardView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2RateCardModel;

import org.parceler.Parcels;

public class RateCardViewState implements RestorableViewState<RateCardView> {


    private static final String TAG = RateCardViewState.class.getSimpleName();
    /**
     * Prefixes for the two log messages; the save message appends the Bundle's text.
     */
    private static final String SAVE_STATE_TAG = "saveInstanceState";
    private static final String APPLY_TAG = "apply";

    private static final String DATA_KEY = "home_services_rate_card_data";

    private HomeServicesV2RateCardModel rateCard;

    public void setRateCard(HomeServicesV2RateCardModel rateCard) {
        this.rateCard = rateCard;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log(SAVE_STATE_TAG + outState);
        // An empty rate card is not written, so restoring that Bundle returns null.
        if (!HomeServicesUtils.isRateCardEmpty(rateCard)) {
            outState.putParcelable(DATA_KEY, Parcels.wrap(rateCard));
        }
    }

    @Override
    public RestorableViewState<RateCardView> restoreInstanceState(Bundle in) {
        boolean restored = false;
        if (in != null && in.containsKey(DATA_KEY)) {
            rateCard = Parcels.unwrap(in.getParcelable(DATA_KEY));
            restored = true;
        }
        return restored ? this : null;
    }

    @Override
    public void apply(RateCardView view, boolean retained) {
        log(APPLY_TAG);
        // Uses the same emptiness check as saving; the retained flag is not used.
        if (!HomeServicesUtils.isRateCardEmpty(rateCard)) {
            view.showData(rateCard);
        }
    }

    private void log(Object logContent) {
        Logger.log(TAG, logContent);
    }
}
