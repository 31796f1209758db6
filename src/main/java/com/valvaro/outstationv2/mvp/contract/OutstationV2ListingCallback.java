/*
 * Single-method callback that delivers a loaded listing response together with a view type string.
 */
package com.valvaro.outstationv2.mvp.contract;

import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;

public interface OutstationV2ListingCallback {
    void onListingLoaded(String viewType, OutstationV2ListingResponseModel listingModel);
}
