/*
 * Keeps the last HomeServicesListModel as a Mosby view state so the list can be shown again after
 * recreation. setData stores the model, and saveInstanceState writes it into the Bundle through
 * Parceler unless isEmptyList reports it empty. restoreInstanceState reads it back, and apply
 * passes it to the view's showAnimatedData.
 */
package com.valvaro.affiliate.financialservices.viewstates;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.affiliate.financialservices.utils.FinancialServicesUtils;
import com.valvaro.affiliate.financialservices.views.HomeServicesView;

import org.parceler.Parcels;

public class HomeServicesViewState implements RestorableViewState<HomeServicesView> {
    private static final String TAG = HomeServicesViewState.class.getSimpleName();

    private static final String BUNDLE_KEY = "home_services_list_data";

    private HomeServicesListModel data;

    public void setData(HomeServicesListModel data) {
        this.data = data;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // A list reported empty is not saved, so a later restore from this bundle finds no key and
        // returns null.
        if (!FinancialServicesUtils.isEmptyList(data)) {
            out.putParcelable(BUNDLE_KEY, Parcels.wrap(data));
        }
    }

    @Override
    public RestorableViewState<HomeServicesView> restoreInstanceState(Bundle in) {
        HomeServicesViewState state = this;
        if (in != null && in.containsKey(BUNDLE_KEY)) {
            data = Parcels.unwrap(in.getParcelable(BUNDLE_KEY));
        } else {
            // Returning null rather than this signals that nothing was restored, while data keeps
            // whatever value it already had.
            state = null;
        }
        return state;
    }

    @Override
    public void apply(HomeServicesView view, boolean retained) {
        log("apply");
        if (!FinancialServicesUtils.isEmptyList(data)) {
            view.showAnimatedData(data);
        }
    }

    private void log(Object logMsg) {
        Logger.log(TAG, logMsg);
    }
}
