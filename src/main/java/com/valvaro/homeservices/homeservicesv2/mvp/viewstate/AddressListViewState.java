/*
 * Keeps the user's address list across Android state saving: setAddressList stores it,
 * saveInstanceState writes it to the Bundle under DATA_KEY as a Parceler wrapper,
 * restoreInstanceState reads it back, and apply shows it on the view. initHelper must be called
 * first, because both saving and applying are skipped while helper is null.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.AddressContract;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;

import org.parceler.Parcels;

public class AddressListViewState
        implements RestorableViewState<AddressContract.AddressView> {

    private static final String TAG = AddressListViewState.class.getSimpleName();

    private static final String DATA_KEY = "home_services_address_list_data";

    private HomeServicesV2UserAddressData addressList;
    private HomeServicesV2Helper helper;

    public void initHelper() {
        helper = new HomeServicesV2Helper();
    }

    public void setAddressList(HomeServicesV2UserAddressData addressList) {
        this.addressList = addressList;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log("saveInstanceState" + outState);
        // A list the helper judges empty is not written, so a later restore finds no key and
        // returns null.
        if (helper != null && !helper.isAddressListEmpty(addressList)) {
            outState.putParcelable(DATA_KEY, Parcels.wrap(addressList));
        }
    }

    @Override
    public RestorableViewState<AddressContract.AddressView> restoreInstanceState(Bundle state) {
        boolean restored = false;
        if (state != null && state.containsKey(DATA_KEY)) {
            addressList = Parcels.unwrap(state.getParcelable(DATA_KEY));
            restored = true;
        }
        // Returning null tells the caller nothing was restored; restoring does not need the
        // helper.
        return restored ? this : null;
    }

    @Override
    public void apply(AddressContract.AddressView view, boolean retained) {
        log("apply");
        // The retained flag is not consulted.
        if (helper != null && !helper.isAddressListEmpty(addressList)) {
            view.showData(addressList);
        }
    }

    private void log(Object logContent) {
        Logger.log(TAG, logContent);
    }
}
