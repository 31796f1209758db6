/*
 * Saves and restores BusCityPointsData for the city-points view. Parceler moves the data into and
 * out of a Bundle under a single key. apply replays the restored data into the view through
 * showData, and saving and applying are logged under the class tag.
 */
package com.valvaro.bus.mvp.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.zalreto.utilities.Logger;
import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.bus.mvp.contract.CityPointsContract;
import com.valvaro.bus.mvp.model.BusCityPointsData;

import org.parceler.Parcels;

public class BusCityPointsViewState implements RestorableViewState<CityPointsContract.CityPointsView> {
    private static final String TAG = BusCityPointsViewState.class.getSimpleName();

    private static final String BUS_CITY_POINTS_KEY = "bus_city_points_data";

    private BusCityPointsData cityPoints;

    public void setCityPoints(BusCityPointsData cityPoints) {
        this.cityPoints = cityPoints;
    }

    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Concatenating the Bundle logs its contents before the city points are added.
        log("saveInstanceState" + out);
        // No key is written while cityPoints is null, so a restore of this bundle reports nothing
        // restored.
        if (cityPoints != null) {
            out.putParcelable(BUS_CITY_POINTS_KEY, Parcels.wrap(cityPoints));
        }

    }

    @Override
    public RestorableViewState<CityPointsContract.CityPointsView> restoreInstanceState(Bundle in) {
        // Returns this after unwrapping only when the key exists; otherwise null and cityPoints
        // keeps its current value.
        if (in != null && in.containsKey(BUS_CITY_POINTS_KEY)) {
            cityPoints = Parcels.unwrap(in.getParcelable(BUS_CITY_POINTS_KEY));
            return this;
        }

        return null;
    }

    private void log(Object message) {
        Logger.log(TAG, message);
    }

    @Override
    public void apply(CityPointsContract.CityPointsView view, boolean retained) {
        // apply logs first and then shows data only if some was set or restored; the retained flag
        // is not consulted.
        log("apply");
        if (cityPoints != null) {
            view.showData(cityPoints);
        }
    }
}
