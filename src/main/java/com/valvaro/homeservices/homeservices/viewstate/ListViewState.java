/*
 * Keeps the home-services list model across instance-state saves for the listing view. Callers
 * store the model with setListData. saveInstanceState wraps it into the Bundle with Parceler,
 * restoreInstanceState unwraps it, and apply shows it.
 */
package com.valvaro.homeservices.homeservices.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.LogUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;
import com.valvaro.homeservices.homeservices.view.ListingView;

import org.parceler.Parcels;

public class ListViewState implements RestorableViewState<ListingView> {
    private static final String TAG = ListViewState.class.getSimpleName();
    private static final String LIST_KEY = "home_services_list_data";
    private HomeServicesListModel listData;


    public void setListData(HomeServicesListModel listData) {
        this.listData = listData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        // Whether to write is decided by HomeServicesHelper.isItemListEmpty; when it reports
        // empty, no key is written and a later restore returns null.
        if (!HomeServicesHelper.isItemListEmpty(listData)) {
            out.putParcelable(LIST_KEY, Parcels.wrap(listData));
        }
    }

    @Override
    public RestorableViewState<ListingView> restoreInstanceState(Bundle in) {
        // this is returned only when the key is found and listData has been reloaded from it;
        // otherwise the result is null.
        ListViewState state = null;
        if (in != null && in.containsKey(LIST_KEY)) {
            state = this;
            listData = (HomeServicesListModel) Parcels.unwrap(in.getParcelable(LIST_KEY));
        }
        return state;
    }

    @Override
    public void apply(ListingView view, boolean retained) {
        log("apply");
        // The same emptiness check as when saving decides whether the view is shown anything.
        if (!HomeServicesHelper.isItemListEmpty(listData)) {
            view.showData(listData);
        }
    }

    private void log(Object message) {
        LogUtils.log(TAG, message);
    }
}
