/*
 * Defines the view and presenter pair for the address screen. The view gets the user's address
 * data through its LCE base, and is told when an address is accepted, when slots are invalid,
 * about loading and about a typed error. The presenter adds saveAddress on top of LCE loading.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2UserAddressData;

import in.garmefen.mvp.lce.LcePresenter;
import in.garmefen.mvp.lce.LceView;

public interface AddressContract {

    interface AddressView extends LceView<HomeServicesV2UserAddressData> {

        void showSavedAddress(HomeServicesV2SaveAddressResponseDataModel responseDataModel);

        void showInvalidSlots();

        void showLoadingIndicator();

        void hideLoading();

        /**
         * AddressErrorAction passes NETWORK_ERROR for an IOException and SERVER_ERROR otherwise.
         */
        void showError(ErrorType errorType);
    }

    abstract class AddressPresenter extends LcePresenter<AddressView, HomeServicesV2UserAddressData> {

        public abstract void saveAddress(HomeServicesV2SaveAddressResponseDataModel responseDataModel);
    }
}
