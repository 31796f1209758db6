/*
 * Restorable view state for the add-money screen that holds the loaded AddMoneyPreference, writes
 * it to the Bundle under a fixed key and replays it to the view through showData.
 */
package com.zalreto.tapzocash;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.tapzocash.data.AddMoneyPreference;
import com.zalreto.tapzocash.contract.AddMoneyView;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class AddMoneyViewState implements RestorableViewState<AddMoneyView> {

    private static final String TAG = AddMoneyViewState.class.getName();
    private static final String PREFERENCE_KEY = "add_money_preference_data";

    public AddMoneyPreference preference;

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is written for a null preference, so a later restore finds no key and returns
        // null.
        if (preference != null) {
            out.putParcelable(PREFERENCE_KEY, preference);
        }
    }

    @Override
    public RestorableViewState<AddMoneyView> restoreInstanceState(Bundle in) {
        RestorableViewState<AddMoneyView> viewState = null;
        if (in != null && in.containsKey(PREFERENCE_KEY)) {
            viewState = (RestorableViewState<AddMoneyView>) in.getParcelable(PREFERENCE_KEY);
        }
        return viewState;
    }

    @Override
    public void apply(AddMoneyView view, boolean fromViewState) {
        view.showData(preference);
    }
}
