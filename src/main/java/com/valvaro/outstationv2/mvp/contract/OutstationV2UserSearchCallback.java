/*
 * Single-method callback that hands a user search model to its listener.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.valvaro.outstationv2.mvp.model.OutstationV2UserSearchModel;

public interface OutstationV2UserSearchCallback {
    void onUserSearch(OutstationV2UserSearchModel searchModel);
}
