/*
 * A view state for the e-ticket view that keeps nothing. Saving writes no entries, restoring
 * always returns null, and apply leaves the view unchanged.
 */
package com.valvaro.flightsv2.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.flightsv2.mvp.contract.ETicketContract;

public class NoOpViewState implements RestorableViewState<ETicketContract.ETicketView> {

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
    }

    @Override
    public RestorableViewState<ETicketContract.ETicketView> restoreInstanceState(Bundle in) {
        return null;
    }

    @Override
    public void apply(ETicketContract.ETicketView view, boolean retained) {
    }
}
