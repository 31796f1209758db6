/*
 * Keeps the playing XI list for a PlayerXIView across instance-state changes. The list is wrapped
 * with Parceler for the bundle and unwrapped on restore, and apply shows it again.
 */
package com.valvaro.cricket.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cricket.model.CricketPlayerXIData;
import com.valvaro.cricket.view.PlayerXIView;

import java.util.List;

import org.parceler.Parcels;

public class PlayerXIViewState implements RestorableViewState<PlayerXIView> {

    private static final String bundleKey = "players_data_key";

    private List<CricketPlayerXIData> playersData;

    public void setPlayers(List<CricketPlayerXIData> playersData) {
        this.playersData = playersData;
    }


    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Nothing is saved while the list is null, so the key is present only when data existed.
        if (playersData != null)
            out.putParcelable(bundleKey, Parcels.wrap(playersData));
    }

    @Override
    public RestorableViewState<PlayerXIView> restoreInstanceState(Bundle savedInstanceState) {

        // Restores only when a list is already held and the key exists. Otherwise it returns null,
        // meaning no restoration, and the bundle must be non-null when a list is held.
        if (playersData != null && savedInstanceState.containsKey(bundleKey)) {
            playersData = Parcels.unwrap(savedInstanceState.getParcelable(bundleKey));
            return this;
        }

        return null;
    }

    @Override
    public void apply(PlayerXIView view, boolean animating) {
        // A null list leaves the view as it was.
        if (playersData != null) {
            view.showData(playersData);
        }
    }
}
