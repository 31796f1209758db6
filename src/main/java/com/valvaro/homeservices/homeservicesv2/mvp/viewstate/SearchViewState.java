/*
 * Keeps the search page model across state saving: saveInstanceState wraps a non-null search with
 * Parceler under DATA_KEY, restoreInstanceState unwraps it and returns this, and apply passes it
 * to showPage. A null search is neither saved nor shown.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.SearchContract;
import com.valvaro.homeservices.homeservicesv2.mvp.model.SearchPageModel;

import org.parceler.Parcels;

public class SearchViewState implements RestorableViewState<SearchContract.SearchView> {

    private static final String TAG = SearchViewState.class.getSimpleName();

    private static final String DATA_KEY = "home_services_v2_search_data";

    private SearchPageModel search;

    @Override
    public void saveInstanceState(@NonNull Bundle outState) {
        log("saveInstanceState" + outState);
        if (search != null) {
            outState.putParcelable(DATA_KEY, Parcels.wrap(search));
        }
    }

    public void setSearch(SearchPageModel search) {
        this.search = search;
    }

    @Override
    public RestorableViewState<SearchContract.SearchView> restoreInstanceState(Bundle in) {
        boolean restored = false;
        // Without the key, the current search is kept and null is returned, meaning nothing was
        // restored.
        if (in != null && in.containsKey(DATA_KEY)) {
            search = Parcels.unwrap(in.getParcelable(DATA_KEY));
            restored = true;
        }
        return restored ? this : null;
    }

    @Override
    public void apply(SearchContract.SearchView view, boolean retained) {
        log("apply");
        if (search != null) {
            // The retained flag does not change what is shown.
            view.showPage(search);
        }
    }

    private void log(Object logContent) {
        Logger.log(TAG, logContent);
    }
}
