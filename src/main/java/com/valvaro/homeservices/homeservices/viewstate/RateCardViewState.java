/*
 * Keeps the rate-card model across instance-state saves for the rate-card view. Callers store the
 * model with setRateCardData. saveInstanceState wraps it into the Bundle with Parceler,
 * restoreInstanceState unwraps it, and apply shows it.
 */
package com.valvaro.homeservices.homeservices.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.LogUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservices.Models.HomeServicesRateCardModel;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;
import com.valvaro.homeservices.homeservices.view.RateCardView;

import org.parceler.Parcels;

public class RateCardViewState implements RestorableViewState<RateCardView> {
    private static final String TAG = RateCardViewState.class.getSimpleName();
    private static final String RATE_CARD_KEY = "home_services_rate_card_data";
    private HomeServicesRateCardModel rateCardData;
    /**
     * Log prefixes for the two lifecycle calls; the save message is the prefix joined to the
     * Bundle's string form.
     */
    private static final String SAVE_STATE_TAG = "saveInstanceState";
    private static final String APPLY_TAG = "apply";


    public void setRateCardData(HomeServicesRateCardModel rateCardData) {
        this.rateCardData = rateCardData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log(SAVE_STATE_TAG + out);
        // HomeServicesHelper.isRateCardEmpty decides whether to save; an empty card leaves no key,
        // so restore then returns null.
        if (!HomeServicesHelper.isRateCardEmpty(rateCardData)) {
            out.putParcelable(RATE_CARD_KEY, Parcels.wrap(rateCardData));
        }
    }

    @Override
    public RestorableViewState<RateCardView> restoreInstanceState(Bundle in) {
        // Gives back this, with rateCardData reloaded, only when the key is in the bundle;
        // otherwise null.
        RateCardViewState state = null;
        if (in != null && in.containsKey(RATE_CARD_KEY)) {
            state = this;
            rateCardData = (HomeServicesRateCardModel) Parcels.unwrap(in.getParcelable(RATE_CARD_KEY));
        }
        return state;
    }

    @Override
    public void apply(RateCardView view, boolean retained) {
        log(APPLY_TAG);
        // The same emptiness check as when saving decides whether the view is shown anything.
        if (!HomeServicesHelper.isRateCardEmpty(rateCardData)) {
            view.showData(rateCardData);
        }
    }

    private void log(Object msg) {
        LogUtils.log(TAG, msg);
    }
}
