/*
 * Keeps the last non-empty notification list so it survives state saving: renderData sets it,
 * saveInstanceState wraps it with Parceler, restoreInstanceState unwraps it, and apply shows it
 * again through showAnimatedData.
 */
package com.zalreto.utilities.notificationCenter.mvp;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationCenter.data.NotificationCenterListView;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

import org.parceler.Parcels;

public class NotificationCenterViewState implements RestorableViewState<NotificationCenterView> {

    private static final String TAG = NotificationCenterViewState.class.getSimpleName();
    /**
     * The bundle key under which the list is saved and restored.
     */
    private static final String GRID_DATA_KEY = "grid_data";

    private NotificationCenterListView listData;


    public void setListData(NotificationCenterListView listData){
        this.listData = listData;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        logDebug("saveInstanceState" + bundle);
        if(listData != null){
            // Nothing is written for a null list, so a later restore finds no key and returns
            // null.
            bundle.putParcelable(GRID_DATA_KEY, Parcels.wrap(listData));
        }
    }

    @Override
    public RestorableViewState<NotificationCenterView> restoreInstanceState(Bundle incomingState) {
        RestorableViewState<NotificationCenterView> result = this;
        // Yields null when there is no bundle or no saved list; otherwise listData is restored
        // from the bundle.
        if (incomingState == null || !incomingState.containsKey(GRID_DATA_KEY)) {
            result = null;
        } else {
            listData = Parcels.unwrap(incomingState.getParcelable(GRID_DATA_KEY));
        }

        return result;
    }

    @Override
    public void apply(NotificationCenterView view, boolean retained) {
        logDebug("apply");
        // Null or empty lists are not applied, leaving the view in whatever state it already has.
        if(listData!=null && listData.getListItems().size() >0){
            view.showAnimatedData(listData);
        }
    }

    private void logDebug(Object log){
        Logger.log(TAG,log);
    }
}
