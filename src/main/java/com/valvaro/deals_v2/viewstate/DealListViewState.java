/*
 * Saves and restores the DealGenericList shown by a DealListView through a Bundle. setDeal stores
 * the list, and saveInstanceState wraps it with Parceler under "deal_list_data".
 * restoreInstanceState unwraps it and returns this instance. apply shows the list again only when
 * its data array is not empty.
 */
package com.valvaro.deals_v2.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.views.DealListView;

import org.parceler.Parcels;

public class DealListViewState implements RestorableViewState<DealListView> {

    static final private String tag = DealListViewState.class.getSimpleName();
    static final private String dataKey = "deal_list_data";

    private DealGenericList deal;

    public void setDeal(DealGenericList deal) {
        this.deal = deal;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // Nothing is written when no list was set, so a later restoreInstanceState finds no key
        // and returns null.
        if (deal != null)
            out.putParcelable(dataKey, Parcels.wrap(deal));
    }

    @Override
    public RestorableViewState<DealListView> restoreInstanceState(Bundle in) {
        RestorableViewState<DealListView> result = null;
        if (in != null && in.containsKey(dataKey)) {
            // Parcels.unwrap turns the stored wrapper back into the DealGenericList that
            // saveInstanceState wrapped.
            deal = Parcels.unwrap(in.getParcelable(dataKey));
            result = this;
        }

        return result;
    }

    @Override
    public void apply(DealListView view, boolean retained) {
        log("apply");
        // A missing list or an empty data array leaves the view as it is.
        if (deal != null && deal.data.length > 0)
            view.showDeals(deal);
    }

    private void log(Object msg) {
        Logger.log(tag, msg);
    }
}
