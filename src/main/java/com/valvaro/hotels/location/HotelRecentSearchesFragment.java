/*
 * Recent-searches list for the location picker. Its data source loads stored locations from
 * LocationStore for record type 3 and the category held in its arguments, and each loaded list is
 * cast and shown through showSearches. A picked entry is forwarded to onLocationSelected.
 */
package com.valvaro.hotels.location;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityAdapter;
import com.zalreto.location.component.database.LocationStore;
import com.zalreto.location.component.fragment.BaseRecentSearchesFragment;
import com.valvaro.hotels.location.adapter.LocationListAdapter;

import rx.Observable;

import java.util.List;

public class HotelRecentSearchesFragment extends BaseRecentSearchesFragment {
    private static final int RECENT_TYPE = 3;

    @Override
    protected void onResult(Object response) {
        List<CalendarRequest.Location> recents = (List<CalendarRequest.Location>) response;
        showRecentSearches(recents);
    }

    public static HotelRecentSearchesFragment newInstance(int type) {
        HotelRecentSearchesFragment fragment = new HotelRecentSearchesFragment();
        Bundle bundle = new Bundle();
        // The category is kept in the arguments bundle and read back in createDataSource; the
        // activity passes 4.
        bundle.putInt("category", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CityAdapter createAdapter() {
        return new LocationListAdapter(getActivity());
    }

    @Override
    protected Observable<List<CalendarRequest.Location>> createDataSource() {
        // getArguments() is used without a null check, so the fragment has to be created through
        // newInstance.
        int category = getArguments().getInt("category");
        return new LocationStore().loadLocationsAsync(RECENT_TYPE, category);
    }

    protected void showRecentSearches(List<CalendarRequest.Location> locations) {
        showSearches(locations);
    }

    @Override
    protected void onFailure(Throwable throwable) {

    }

    @Override
    protected void onRecentSearchSelected(CalendarRequest.Location location) {
        onLocationSelected(location);
    }
}
