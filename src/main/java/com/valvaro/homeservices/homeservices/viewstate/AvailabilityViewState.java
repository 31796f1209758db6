/*
 * Keeps the availability response across instance-state saves for the availability view. Callers
 * store the response with setAvailabilityData. saveInstanceState writes it to the Bundle through
 * Parceler, and restoreInstanceState reads it back. apply then shows it on the view.
 */
package com.valvaro.homeservices.homeservices.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.LogUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel;
import com.valvaro.homeservices.homeservices.view.AvailabilityView;

import org.parceler.Parcels;

public class AvailabilityViewState implements RestorableViewState<AvailabilityView> {
    private static final String TAG = AvailabilityViewState.class.getSimpleName();
    private static final String AVAILABILITY_KEY = "home_services_availability_data";
    private HomeServicesAvailabilityResponseModel availabilityData;


    public void setAvailabilityData(HomeServicesAvailabilityResponseModel availabilityData) {
        this.availabilityData = availabilityData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // Nothing is written for a null response, so no key is stored and a later restore returns
        // null.
        if (availabilityData != null) {
            out.putParcelable(AVAILABILITY_KEY, Parcels.wrap(availabilityData));
        }
    }

    @Override
    public RestorableViewState<AvailabilityView> restoreInstanceState(Bundle in) {
        // Returns this only when the bundle holds the key, with the response reloaded; a null
        // bundle or a missing key gives null.
        AvailabilityViewState state = null;
        if (in != null && in.containsKey(AVAILABILITY_KEY)) {
            state = this;
            availabilityData = (HomeServicesAvailabilityResponseModel) Parcels.unwrap(in.getParcelable(AVAILABILITY_KEY));
        }
        return state;
    }

    @Override
    public void apply(AvailabilityView view, boolean retained) {
        log("apply");
        // The view is shown data only when the response, its slot response and the slot list
        // inside it are all non-null.
        if (availabilityData != null && availabilityData.homeServicesSlotResponseBeanModel != null
                && availabilityData.homeServicesSlotResponseBeanModel.homeServicesSlotBeanListModels != null) {
            view.showData(availabilityData);
        }
    }

    private void log(Object message) {
        LogUtils.log(TAG, message);
    }
}
