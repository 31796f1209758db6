/*
 * Keeps the search box model across Android state saving and, when one is present, hands it back
 * to the view through showDateSelected. If the model is null, saving writes no key, restoring then
 * returns null, and apply does nothing.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.outstationv2.mvp.contract.OutstationV2SearchBoxContract;
import com.valvaro.outstationv2.mvp.model.OutstationV2SearchBoxModel;

import org.parceler.Parcels;

public class SearchBoxViewState implements RestorableViewState<OutstationV2SearchBoxContract.SearchBoxView> {

    private static final String KEY_SEARCH_BOX_DATA = "outstation_search_box_data";
    private static final String TAG = SearchBoxViewState.class.getSimpleName();

    private OutstationV2SearchBoxModel searchBoxModel;

    public void setSearchBoxModel(OutstationV2SearchBoxModel searchBoxModel) {
        this.searchBoxModel = searchBoxModel;
    }

    public OutstationV2SearchBoxModel getSearchBoxModel() {
        return searchBoxModel;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        if(searchBoxModel!=null) {
            out.putParcelable(KEY_SEARCH_BOX_DATA, Parcels.wrap(searchBoxModel));
        }
    }

    @Override
    public RestorableViewState<OutstationV2SearchBoxContract.SearchBoxView> restoreInstanceState(Bundle in) {
        // A missing Bundle or a missing key means no model was saved, so null is returned and the
        // current model is left unchanged.
        if (in == null || !in.containsKey(KEY_SEARCH_BOX_DATA)) {
            return null;
        }
        searchBoxModel = (OutstationV2SearchBoxModel) Parcels.unwrap(in.getParcelable(KEY_SEARCH_BOX_DATA));
        return this;
    }

    @Override
    public void apply(OutstationV2SearchBoxContract.SearchBoxView searchBoxView, boolean reload) {
        log("apply");
        // Guards apply against a view state with no model set or restored.
        if(searchBoxModel!=null) {
            searchBoxView.showDateSelected(searchBoxModel);
        }
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

}
