/*
 * Keeps the match card array for a MatchCardsView across instance-state changes. setMatches
 * supplies it, saveInstanceState writes it under a fixed key, restoreInstanceState reads it back,
 * and apply shows it again.
 */
package com.valvaro.cricket.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.AppUtils;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cricket.model.CricketMatchCards;
import com.valvaro.cricket.view.MatchCardsView;

public class MatchCardsViewState implements RestorableViewState<MatchCardsView> {

    private static final String bundleKey = "matches_data_key";

    private CricketMatchCards[] matchesData;

    public void setMatches(CricketMatchCards[] matches) {
        this.matchesData = matches;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Writes on every save, without checking whether matches were ever set.
        out.putParcelableArray(bundleKey, AppUtils.toParcelableArray(matchesData));
    }

    @Override
    public RestorableViewState<MatchCardsView> restoreInstanceState(Bundle savedInstanceState) {

        // A null bundle or a bundle without the key returns null. Otherwise the stored array
        // replaces the current one, whatever that was.
        if (savedInstanceState == null || !savedInstanceState.containsKey(bundleKey)) {
            return null;
        }
        matchesData = AppUtils.fromParcelableArray(CricketMatchCards.class, savedInstanceState.getParcelableArray(bundleKey));
        return this;
    }

    @Override
    public void apply(MatchCardsView view, boolean animating) {

        // Shows nothing until matches were set or restored.
        if (matchesData != null) {
            view.showData(matchesData);
        }
    }
}
