/*
 * Shows popular cities. createDataSource asks the hidden-trips endpoint with the user's last known
 * position and no search text. onResult converts the response to location items, removes cities
 * already held in suggestedCities, and hands the rest to the base class through CityListMapper,
 * CityListAction and deliverCities. renderCities only records its list in suggestedCities, which
 * is the list that filtering reads.
 */
package com.valvaro.bus.location;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.controller.UserManager;
import com.zalreto.location.component.LocationListFilter;
import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.bus.AppResources;
import com.valvaro.bus.core.BusModule;
import com.valvaro.bus.location.adapters.TrendingLocationAdapter;
import com.valvaro.bus.location.models.BusLocationResultData;
import com.valvaro.bus.location.models.LocationQuery;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class BusSuggestedCitiesFragment extends BaseSuggestedCitiesFragment<BusLocationResultData> {

    private static final String TAG = BusSuggestedCitiesFragment.class.getSimpleName();

    public static BusSuggestedCitiesFragment newInstance(int component) {
        BusSuggestedCitiesFragment fragment = new BusSuggestedCitiesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category", component);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected TrendingCityAdapter createAdapter() {
        return new TrendingLocationAdapter(getActivity());
    }

    @Override
    protected Observable<BusLocationResultData> createDataSource() {
        // The ObservableSchedulers helper is applied to the raw API call, and the network error
        // transformer is applied after it.
        return ObservableSchedulers.applyMainThreadSchedulers(BusModule.getInstance().component().getApi().getHiddenTrips(buildLocationQuery()))
                .compose(NetworkModule.<BusLocationResultData>errorTransformer());
    }

    @Override
    protected void onResult(BusLocationResultData result) {
        // The response is converted and filtered on the Schedulers.io() scheduler, then delivered on
        // AndroidSchedulers.mainThread(); the filter reads suggestedCities, so it needs renderCities to have run first.
        Observable.just(result)
                .subscribeOn(Schedulers.io())
                .map(LocationResultTransform.getInstance())
                .map(CityListMapper.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CityListAction.create(this),
                        CitiesErrorAction.getInstance());
    }

    // Removes the cities already suggested from the given list.
    List filterCities(List cities) {
        return LocationListFilter.subtractLocations(suggestedCities, cities);
    }

    // Lets the result callback reach the base class's protected method.
    void deliverCities(List cities) {
        super.showCities(cities);
    }

    static void logError(Throwable e) {
        Logger.logTagged(TAG, (Object) e);
    }

    @Override
    protected void onFailure(Throwable e) {
    }

    @Override
    public String getTitle() {
        return getString(AppResources.StringRes.tz_popular_cities);
    }

    @Override
    protected void onCitySelected(CalendarRequest.Location location) {
        onLocationSelected(location);
    }

    @Override
    protected void renderCities(List<CalendarRequest.Location> cities) {
        // Only stores the list and displays nothing; filterCities later reads this field on the io
        // thread.
        suggestedCities = cities;
    }


    /**
     * Same coordinate rule as the activity's buildLocationRequest, with 0,0 when no position is
     * known, but searchText is left unset.
     */
    private LocationQuery buildLocationQuery() {
        double latitude = 0;
        double longitude = 0;
        UserLocation location = UserManager.getInstance().getLocation();
        LocationQuery pickupLocationRequest = new LocationQuery();
        if (location != null) {
            latitude = location.lat;
            longitude = location.lon;
        }
        pickupLocationRequest.latitude = latitude;
        pickupLocationRequest.longitude = longitude;
        return pickupLocationRequest;
    }
}
