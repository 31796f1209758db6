/*
 * Listener that receives a single sorting attribute from the listing sort response model when one
 * is selected.
 */
package com.valvaro.outstationv2.d;

import com.valvaro.outstationv2.mvp.model.OutstationV2ListingSortResponseModel;

public interface SortingAttributeListener {

    void onSortingAttributeSelected(OutstationV2ListingSortResponseModel.OutstationSortingAttribute sortingAttribute);

}
