/*
 * Keeps the listing screen's data across Android state saving: the listing response with its
 * filter list, the selected car listing and the vendor connection model. Each is parcelled under
 * its own Bundle key, but restoring needs the listing key, so car or vendor data saved without a
 * listing response is not restored. apply only shows the listing response; car and vendor data are
 * read back through the getters. Filter edits go through setFilterData and updateFilterSelection,
 * and both require a listing response to be set first.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.outstationv2.mvp.contract.OutstationV2CheckoutContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2CarListingData;
import com.valvaro.outstationv2.mvp.model.OutstationV2ConnectVendorModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingFilterResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingResponseModel;
import com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel;

import java.util.List;

import org.parceler.Parcels;

public class ListingViewState implements RestorableViewState<OutstationV2CheckoutContract.CheckoutView>  {

    private static final String KEY_LISTING_DATA = "outstationv2_data";
    private static final String KEY_FILTER_DATA = "outstationv2_filter_data";
    private static final String KEY_CAR_ITEM_DATA = "key_target_car_item_data";
    private static final String KEY_CONNECT_MODEL_DATA = "key_connect_model_data";
    private static final String TAG = ListingViewState.class.getSimpleName();

    private OutstationV2ListingResponseModel listingResponse;

    private List<OutstationV2ListingFilterResponseModel> filterData;

    private OutstationV2CarListingData carListingData;

    private OutstationV2ConnectVendorModel connectVendorData;

    public void setListingResponse(OutstationV2ListingResponseModel listingResponse) {
        this.listingResponse = listingResponse;
        // Dereferences listingResponse, so a null argument throws NullPointerException; the field
        // then points at the response's own filter list.
        filterData = listingResponse.filterData;
    }
    public void setCarListingData(OutstationV2CarListingData carListingData) {
        this.carListingData = carListingData;
    }
    public void setConnectVendorData(OutstationV2ConnectVendorModel connectVendorData) {
        this.connectVendorData = connectVendorData;
    }
    public OutstationV2CarListingData getCarListingData() {
        return carListingData;
    }
    public OutstationV2ConnectVendorModel getConnectVendorData() {
        return connectVendorData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        if (!StringUtils.isNull(listingResponse)) {
            out.putParcelable(KEY_LISTING_DATA, Parcels.wrap(listingResponse));
            // The filter list is saved only alongside the listing, so the two keys are present or
            // absent together.
            out.putParcelable(KEY_FILTER_DATA, Parcels.wrap(filterData));
        }
        if(carListingData != null) {
            out.putParcelable(KEY_CAR_ITEM_DATA, Parcels.wrap(carListingData));
        }
        if(connectVendorData != null){
            out.putParcelable(KEY_CONNECT_MODEL_DATA, Parcels.wrap(connectVendorData));
        }
    }

    @Override
    public RestorableViewState<OutstationV2CheckoutContract.CheckoutView> restoreInstanceState(Bundle in) {
        if (in == null || !in.containsKey(KEY_LISTING_DATA)) {
            return null;
        }
        listingResponse = (OutstationV2ListingResponseModel) Parcels.unwrap(in.getParcelable(KEY_LISTING_DATA));
        // KEY_FILTER_DATA is read without a containsKey check, relying on saveInstanceState
        // writing it whenever it writes KEY_LISTING_DATA.
        filterData = (List<OutstationV2ListingFilterResponseModel>) Parcels.unwrap(in.getParcelable(KEY_FILTER_DATA));

        restoreCarListingData(in);
        restoreConnectVendorData(in);
        return this;
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

    @Override
    public void apply(OutstationV2CheckoutContract.CheckoutView checkoutView, boolean reload) {
        log("apply");

        if (listingResponse != null) {
            checkoutView.showData(listingResponse);
        }

    }

    // Both indices are 1-based.
    public void updateFilterSelection(int categoryIndex, int filterAttributeIndex, boolean isSelected) {
        // Converts to 0-based lists: categoryIndex 2 with filterAttributeIndex 1 updates
        // filterData.get(1).filterAttributeList.get(0). An index of 0 reaches get(-1) and throws
        // IndexOutOfBoundsException, and a missing listing response throws NullPointerException.
        listingResponse.filterData.get(categoryIndex - 1).filterAttributeList.get(filterAttributeIndex - 1).isSelected = isSelected;
    }

    public void setFilterData(List<OutstationV2ListingFilterResponseModel> filterData) {
        this.filterData = filterData;
        // Writes the list to both the field and the response, so the list saved under the filter
        // key and the response's own list stay the same object.
        listingResponse.filterData = filterData;
    }

    private void restoreCarListingData(Bundle in) {
        if (in.containsKey(KEY_CAR_ITEM_DATA)) {
            carListingData = (OutstationV2CarListingData) Parcels.unwrap(in.getParcelable(KEY_CAR_ITEM_DATA));
        }
    }

    private void restoreConnectVendorData(Bundle in) {
        if(in.containsKey(KEY_CONNECT_MODEL_DATA)) {
            connectVendorData = (OutstationV2ConnectVendorModel) Parcels.unwrap(in.getParcelable(KEY_CONNECT_MODEL_DATA));
        }
    }

    public OutstationV2ListingSortResponseModel getSortData() {
        return listingResponse.sortData;
    }

    /**
     * Reads from listingResponse rather than the filterData field, and throws NullPointerException
     * when no listing response is set.
     */
    public List<OutstationV2ListingFilterResponseModel> getFilterData() {
        return listingResponse.filterData;
    }
}
