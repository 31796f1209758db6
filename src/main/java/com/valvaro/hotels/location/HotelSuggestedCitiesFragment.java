/*
 * Popular-destinations list for the location picker. Its data source asks HotelBookingApi for
 * popular destinations, with main-thread schedulers applied by ObservableSchedulers. Each response
 * is mapped to locations by CityMapper on the io scheduler and filtered by CityListFilter against
 * the stored cities. On the main thread, CityListAction shows the outcome through showCities.
 * Errors are logged by CityErrorAction through logError.
 */
package com.valvaro.hotels.location;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.TrendingCityAdapter;
import com.zalreto.location.component.fragment.BaseSuggestedCitiesFragment;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.location.adapter.PopularLocationListAdapter;
import com.valvaro.hotels.location.model.PopularLocationResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class HotelSuggestedCitiesFragment extends BaseSuggestedCitiesFragment<PopularLocationResponse> {
    private static final String TAG = HotelSuggestedCitiesFragment.class.getSimpleName();
    /**
     * Package-private so CityListFilter can read it; set only by renderCities and null until that
     * runs.
     */
    List<CalendarRequest.Location> cities;






    public static HotelSuggestedCitiesFragment newInstance(int category){
        HotelSuggestedCitiesFragment hotelSuggestedCitiesFragment = new HotelSuggestedCitiesFragment();
        Bundle arguments = new Bundle();
        // Keeps the category in the arguments bundle; the activity passes
        // calendarRequest.category, or 0 when it has no request.
        arguments.putInt("category", category);
        hotelSuggestedCitiesFragment.setArguments(arguments);
        return hotelSuggestedCitiesFragment;
    }

    @Override
    protected TrendingCityAdapter createAdapter() {
        return new PopularLocationListAdapter(getActivity());
    }

    @Override
    protected Observable<PopularLocationResponse> createDataSource() {
        return ObservableSchedulers.applyMainThreadSchedulers(
                HotelsApplication.getInstance()
                        .component().hotelBookingApi().getPopularDestinations());
    }

    @Override
    protected void onResult(PopularLocationResponse response) {
        // CityListFilter reads cities on the io thread, so it sees whatever renderCities stored
        // before that step ran.
        Observable.just(response)
                .subscribeOn(Schedulers.io())
                .map(CityMapper.getInstance())
                .map(CityListFilter.create(this))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CityListAction.create(this), CityErrorAction.getInstance());
    }

    // Gives the helper actions in this package access to the protected base method
    static void deliverCities(HotelSuggestedCitiesFragment fragment, List list) {
        fragment.showCities(list);
    }

    static void logError(Throwable throwable) {
        Logger.logError(TAG, (Object) throwable);
    }

    @Override
    protected void onFailure(Throwable throwable) {

    }





    @Override
    public String getTitle() {
       return getString(ResourceIds.StringIds.tz_popular_cities);
    }

    @Override
    protected void onCitySelected(CalendarRequest.Location location) {
        onLocationSelected(location);
    }

    @Override
    protected void renderCities(List<CalendarRequest.Location> cities){
        // Only stores the list for CityListFilter to subtract from; it does not call showCities.
        this.cities = cities;
    }
}
