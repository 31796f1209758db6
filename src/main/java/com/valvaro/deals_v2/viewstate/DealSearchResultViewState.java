/*
 * Keeps a list of DealMainData search results across recreation of a DealSearchView. setResults
 * stores the list. saveInstanceState wraps it with Parceler, but only when StringUtils.isEmptyList
 * reports that it is not empty. restoreInstanceState unwraps the list when the key is present and
 * returns this instance, or returns null otherwise. apply shows the results when the list is
 * non-empty.
 */
package com.valvaro.deals_v2.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.StringUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.deals_v2.model.DealMainData;
import com.valvaro.deals_v2.views.DealSearchView;

import java.util.ArrayList;

import org.parceler.Parcels;

public class DealSearchResultViewState implements RestorableViewState<DealSearchView> {

    static final private String dataKey = "deal_search_result_data";

    private ArrayList<DealMainData<?>> results;

    public void setResults(ArrayList<DealMainData<?>> results) {
        this.results = results;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // An empty list is not saved at all, so that a later restore finds no key and returns
        // null.
        if (!StringUtils.isEmptyList(results))
            out.putParcelable(dataKey, Parcels.wrap(results));
    }

    @Override
    public RestorableViewState<DealSearchView> restoreInstanceState(Bundle in) {
        RestorableViewState<DealSearchView> result = null;
        if (in != null && in.containsKey(dataKey)) {
            results = Parcels.unwrap(in.getParcelable(dataKey));
            result = this;
        }

        return result;
    }

    @Override
    public void apply(DealSearchView view, boolean retained) {
        // Uses the same emptiness check as the save step, so an empty result list leaves the view
        // untouched.
        if (!StringUtils.isEmptyList(results))
            view.showData(results);
    }
}
