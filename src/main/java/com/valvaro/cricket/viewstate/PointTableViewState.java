/*
 * Keeps the points table list for a PointTableView across instance-state changes. setPointTable
 * supplies it, Parceler wraps it into the bundle on save and unwraps it on restore, and apply
 * redraws it.
 */
package com.valvaro.cricket.viewstate;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.hannesdorfmann.mosby.mvp.viewstate.RestorableViewState;
import com.valvaro.cricket.model.CricketPointTableData;
import com.valvaro.cricket.view.PointTableView;

import java.util.List;

import org.parceler.Parcels;

public class PointTableViewState implements RestorableViewState<PointTableView> {

    private static final String bundleKey = "point_table_data_key";

    private List<CricketPointTableData> pointTableData;

    public void setPointTable(List<CricketPointTableData> pointTable) {
        this.pointTableData = pointTable;
    }


    @Override
    public void saveInstanceState(@NonNull Bundle out) {
        // Skips writing when there is no table, so restore finds no key and returns null.
        if (pointTableData != null)
            out.putParcelable(bundleKey, Parcels.wrap(pointTableData));
    }

    @Override
    public RestorableViewState<PointTableView> restoreInstanceState(Bundle savedInstanceState) {

        // The key is checked first, so a null bundle throws before the null-data check runs.
        // Restoration needs both the key and already-held data, otherwise the method returns null.
        if (savedInstanceState.containsKey(bundleKey) && pointTableData != null) {
            pointTableData = Parcels.unwrap(savedInstanceState.getParcelable(bundleKey));
            return this;
        }

        return null;
    }

    @Override
    public void apply(PointTableView view, boolean animating) {
        // No table means apply does nothing to the view.
        if (pointTableData != null) {
            view.showData(pointTableData);
        }
    }
}
