/*
 * Mosby view state for the locker screen. setLocker records the model, and saveInstanceState
 * parcels it under locker_data when it is set. restoreInstanceState unwraps it or returns null
 * when the key is missing, and apply shows any restored model.
 */
package com.valvaro.bullion.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bullion.model.BullionLockerModel;
import com.valvaro.bullion.view.LockerView;

import org.parceler.Parcels;

public class LockerViewState implements RestorableViewState<LockerView> {

    private BullionLockerModel locker;

    public void setLocker(BullionLockerModel locker) {
        this.locker = locker;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {
        if (locker != null) {
            bundle.putParcelable("locker_data", Parcels.wrap(BullionLockerModel.class, locker));
        }
    }

    @Override
    public RestorableViewState<LockerView> restoreInstanceState(Bundle bundle) {
        LockerViewState viewState = this;
        if (bundle != null && bundle.containsKey("locker_data")) {
            // A null locker never reaches this branch, because saveInstanceState skips the key
            // when locker is null.
            locker = (BullionLockerModel) Parcels.unwrap(bundle.getParcelable("locker_data"));
        } else {
            viewState = null;
        }
        return viewState;
    }

    @Override
    public void apply(LockerView view, boolean retained) {
        // Any non-null locker is shown, with no check on its contents.
        if (locker != null)
            view.showData(locker);
    }
}
