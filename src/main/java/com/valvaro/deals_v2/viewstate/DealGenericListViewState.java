/*
 * Keeps the DealGenericList shown by a DealSortFilterView so that it can be shown again after the
 * view is recreated. A caller stores the list with setDeal. saveInstanceState wraps it with
 * Parceler under "deal_list_data", and restoreInstanceState unwraps it from there. apply then
 * passes the list to the view, but only when the list has at least one item in data.
 */
package com.valvaro.deals_v2.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.deals_v2.model.DealGenericList;
import com.valvaro.deals_v2.views.DealSortFilterView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.parceler.Parcels;

public class DealGenericListViewState implements RestorableViewState<DealSortFilterView> {

    private static final String log = DealGenericListViewState.class.getSimpleName();
    private static final String dataKey = "deal_list_data";

    private DealGenericList deal;
    private List<DealGenericList> deals;

    public DealGenericListViewState() {
        deals = new ArrayList<>();
    }

    public void setDeal(DealGenericList deal) {
        this.deal = deal;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        if (deal != null) {
            deals.addAll(Arrays.asList(deal));
            out.putParcelable(dataKey, Parcels.wrap(deal));
        }
    }

    @Override
    public RestorableViewState<DealSortFilterView> restoreInstanceState(Bundle in) {
        RestorableViewState<DealSortFilterView> result = null;
        // When the bundle is null or lacks the key, this returns null to signal that nothing was
        // restored. After a successful restore it returns this same instance, now holding the
        // list.
        if (in != null && in.containsKey(dataKey)) {
            deal = Parcels.unwrap(in.getParcelable(dataKey));
            result = this;
        }

        return result;
    }

    @Override
    public void apply(DealSortFilterView view, boolean retained) {
        log("apply");
        // A missing list or an empty data array leaves the view alone instead of showing an empty
        // list.
        if (deal != null && deal.data.length > 0)
            view.showDeals(deal);
    }

    private void log(Object msg) {
        Logger.log(log, msg);
    }
}
