/*
 * Callbacks for a screen that shows an intent's details, an accepted address, or an error as plain
 * text. It has no LCE base and no typed error.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

public interface IntentAddressView {
    void showIntentDetails(HomeServicesV2IntentModel intentModel);

    void showSavedAddress(HomeServicesV2SaveAddressResponseDataModel responseDataModel);

    void showErrorMessage(String errorMessage);
}
