/*
 * Keeps scorecard rows for a ScorecardView across instance-state changes. setScorecard supplies
 * the list, Parceler wraps it into the bundle on save and unwraps it on restore, and apply shows
 * it again.
 */
package com.valvaro.cricket.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cricket.model.ScorecardItem;
import com.valvaro.cricket.view.ScorecardView;

import java.util.List;

import org.parceler.Parcels;

public class ScorecardViewState implements RestorableViewState<ScorecardView> {

    private static final String bundleKey = "scorecard_data";

    private List<ScorecardItem> scorecardData;

    public void setScorecard(List<ScorecardItem> scorecard) {
        this.scorecardData = scorecard;
    }


    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is stored when no scorecard was set.
        if (scorecardData != null)
            out.putParcelable(bundleKey, Parcels.wrap(scorecardData));
    }

    @Override
    public RestorableViewState<ScorecardView> restoreInstanceState(Bundle savedInstanceState) {

        // The key is tested before the held list, so a null bundle throws here. Both the key and
        // an existing list are needed to replace the list from the bundle, otherwise the method
        // returns null.
        if (savedInstanceState.containsKey(bundleKey) && scorecardData != null) {
            scorecardData = Parcels.unwrap(savedInstanceState.getParcelable(bundleKey));
            return this;
        }

        return null;
    }

    @Override
    public void apply(ScorecardView view, boolean animating) {
        // A null scorecard leaves the view unchanged.
        if (scorecardData != null) {
            view.showData(scorecardData);
        }
    }
}
