/*
 * Implements Mosby's RestorableViewState for LandingView: saveInstanceState puts nothing into the
 * bundle, restoreInstanceState returns null instead of a state object, and apply leaves the given
 * view as it is.
 */
package com.valvaro.subscription.landing.repository;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;

public class LandingViewState implements RestorableViewState<LandingView>{

    @Override
    public void saveInstanceState(@NonNull Bundle bundle) {

    }

    @Override
    public RestorableViewState<LandingView> restoreInstanceState(Bundle bundle) {
        return null;
    }

    @Override
    public void apply(LandingView view, boolean retainingPortraitMode) {

    }

}
