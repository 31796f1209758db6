/*
 * Shows recent searches for the category given to newInstance. It loads them from LocationStore
 * and passes a tapped entry on to onLocationSelected.
 */
package com.valvaro.bus.location;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityAdapter;
import com.zalreto.location.component.database.LocationStore;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.valvaro.bus.location.adapters.OutstationHistoryAdapter;

import rx.Observable;

import java.util.List;

public class BusRecentSearchesFragment extends BaseRecentSearchesFragment {

    /**
     * Type 3 is the value the activity writes into location.type before saving a picked location.
     */
    private static final int RECENT_SEARCHES_TYPE = 3;

    @Override
    protected void onResult(Object locations) {
        // The base class hands back an untyped result, which is treated as the location list from
        // createDataSource.
        showRecentSearches((List) locations);
    }

    /**
     * The fragment must be made through this factory, because createDataSource reads the
     * "category" argument it sets.
     */
    public static BusRecentSearchesFragment newInstance(int component) {
        BusRecentSearchesFragment fragment = new BusRecentSearchesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category", component);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CityAdapter createAdapter() {
        return new OutstationHistoryAdapter(getActivity());
    }

    @Override
    protected Observable<List<CalendarRequest.Location>> createDataSource() {
        int category = getArguments().getInt("category");
        return new LocationStore().loadLocationsAsync(RECENT_SEARCHES_TYPE, category);
    }

    protected void showRecentSearches(List<CalendarRequest.Location> searches) {
        showSearches(searches);
    }

    @Override
    protected void onFailure(Throwable e) {

    }

    @Override
    protected void onRecentSearchSelected(CalendarRequest.Location location) {
        onLocationSelected(location);
    }
}
