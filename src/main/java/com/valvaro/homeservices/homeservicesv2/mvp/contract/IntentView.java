/*
 * Callbacks that show an item by resource id, or a whole intent model.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.contract;

import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;

public interface IntentView {

    void showItemId(int resourceId);

    void showIntent(HomeServicesV2IntentModel intentModel);

}
