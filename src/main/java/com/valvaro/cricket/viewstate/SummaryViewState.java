/*
 * Keeps the mapped summary rows for a MatchListView across instance-state changes. setSummaries
 * supplies them, Parceler wraps them on save and unwraps them on restore, and apply hands them
 * back to the view.
 */
package com.valvaro.cricket.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cricket.model.CricketItem;
import com.valvaro.cricket.view.MatchListView;

import java.util.List;

import org.parceler.Parcels;

public class SummaryViewState implements RestorableViewState<MatchListView> {

    private static final String bundleKey = "summary_data";

    private List<CricketItem> summaries;

    public void setSummaries(List<CricketItem> summaries) {
        this.summaries = summaries;
    }


    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // A null list writes no key.
        if (summaries != null)
            out.putParcelable(bundleKey, Parcels.wrap(summaries));
    }

    @Override
    public RestorableViewState<MatchListView> restoreInstanceState(Bundle savedInstanceState) {

        // Tolerates a null bundle and returns null when the key is absent. Otherwise it always
        // replaces the rows, even if none were held before.
        if (savedInstanceState == null || !savedInstanceState.containsKey(bundleKey)) {
            return null;
        }
        summaries = Parcels.unwrap(savedInstanceState.getParcelable(bundleKey));
        return this;
    }

    @Override
    public void apply(MatchListView view, boolean animating) {
        // Shows nothing while no rows are held.
        if (summaries != null) {
            view.showData(summaries);
        }
    }
}
