/*
 * Callback with two hooks: one receives the list of filter request models and the other receives
 * the list of filter response models.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterRequestModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel;

import java.util.List;

public interface OutstationV2ListingFilterCallback {

    void onFilterRequest(List<OutstationV2ListingFilterRequestModel> requestModel);

    void onFilterResponse(List<OutstationV2ListingFilterResponseModel> responseModel);
}
