/*
 * Keeps the bookings screen's data and selected tab across Android state saving, and reapplies
 * both to the view. The injected validator's isBookingsEmpty check decides whether bookings are
 * saved or applied, so register must first be called with the component. While validator is null,
 * nothing is saved or shown.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.outstationv2.mvp.contract.OutstationV2MyBookingsContract;
import com.valvaro.outstationv2.mvp.di.OutstationV2Component;
import com.valvaro.outstationv2.mvp.model.OutstationV2MyBookingsResponseModel;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import javax.inject.Inject;

import org.parceler.Parcels;

public class MyBookingsViewState implements RestorableViewState<OutstationV2MyBookingsContract.MyBookingsView> {

    private static final String KEY_BOOKINGS_DATA = "bookings_data";
    private static final String KEY_TAB_POSITION = "current_tab_position";
    private static final String TAG = MyBookingsViewState.class.getSimpleName();

    private OutstationV2MyBookingsResponseModel bookingsData;
    private int tabPosition;

    @Inject
    public OutstationV2SearchHelper validator;

    public void register(OutstationV2Component component) {
        component.inject(this);
    }

    public void setBookingsData(OutstationV2MyBookingsResponseModel bookingsData) {
        this.bookingsData = bookingsData;
    }

    public void setTabPosition(int tabPosition) {
        this.tabPosition = tabPosition;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        log("saveInstanceState" + out);
        if(validator!=null&&!validator.isBookingsEmpty(bookingsData)) {
            out.putParcelable(KEY_BOOKINGS_DATA, Parcels.wrap(bookingsData));
        }
        // tabPosition starts at 0 and only setTabPosition changes it, so a negative value set
        // there is the only way to skip this key.
        if(tabPosition >= 0){
            out.putInt(KEY_TAB_POSITION, tabPosition);
        }

    }

    @Override
    public RestorableViewState<OutstationV2MyBookingsContract.MyBookingsView> restoreInstanceState(Bundle in) {
        // Only the bookings key decides whether state is restored; a saved tab on its own is
        // dropped.
        if (in == null || !in.containsKey(KEY_BOOKINGS_DATA)) {
            return null;
        }
        bookingsData = (OutstationV2MyBookingsResponseModel) Parcels.unwrap(in.getParcelable(KEY_BOOKINGS_DATA));
        // Bundle.getInt returns 0 when the key is absent, so a missing tab falls back to 0.
        tabPosition = in.getInt(KEY_TAB_POSITION);
        return this;
    }

    @Override
    public void apply(OutstationV2MyBookingsContract.MyBookingsView myBookingsView, boolean reload) {
        log("apply");
        // The tab is selected only when there is bookings data to show, and it is selected before
        // that data is passed to the view.
        if(validator!=null && !validator.isBookingsEmpty(bookingsData)) {
            myBookingsView.selectTab(tabPosition);
            myBookingsView.showData(bookingsData);
        }
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }


}
