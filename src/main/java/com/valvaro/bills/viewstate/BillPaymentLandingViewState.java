/*
 * Keeps the landing list so it survives saved instance state: setCategories stores it,
 * saveInstanceState writes it into the Bundle with Parceler, restoreInstanceState reads it back,
 * and apply hands it to the view as animated data.
 */
package com.valvaro.bills.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.StringUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bills.model.LandingItem;
import com.valvaro.bills.view.BillPaymentLandingView;

import java.util.List;

import org.parceler.Parcels;

public class BillPaymentLandingViewState implements RestorableViewState<BillPaymentLandingView> {

    private static final String LANDING_DATA_KEY = "bill_payment_landing_data";
    private List<LandingItem> categories;

    public void setCategories(List<LandingItem> categories) {
        this.categories = categories;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // A list that isEmptyList reports as empty is not written, so a later restore finds no key
        // and returns null.
        if (!StringUtils.isEmptyList(categories))
            out.putParcelable(LANDING_DATA_KEY, Parcels.wrap(categories));
    }

    @Override
    public RestorableViewState<BillPaymentLandingView> restoreInstanceState(Bundle in) {
        // Null comes back for a null bundle or a missing key; otherwise this same instance, with
        // categories refilled.
        BillPaymentLandingViewState state = null;
        if (in != null && in.containsKey(LANDING_DATA_KEY)) {
            state = this;
            categories = (List<LandingItem>) Parcels.unwrap(in.getParcelable(LANDING_DATA_KEY));
        }
        return state;
    }

    @Override
    public void apply(BillPaymentLandingView view, boolean retainedState) {
        // apply does nothing until categories has been set or restored.
        if (categories != null) {
            view.showAnimatedData(categories);
        }
    }
}
