/*
 * Search-results list for the location picker. Each SearchLocationResponse is turned into a
 * location list on the io scheduler by SearchResultMapper. On the main thread, SearchResultsAction
 * then passes that list to showResults through deliverResults. Errors go to SearchErrorAction,
 * which calls showErrorState, and a picked result is forwarded to onLocationSelected.
 */
package com.valvaro.hotels.location;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.valvaro.hotels.location.adapter.LocationRecyclerAdapter;
import com.valvaro.hotels.location.model.SearchLocationResponse;
import in.garmefen.DebugLog;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class HotelSearchResultFragment extends BaseSearchResultFragment<SearchLocationResponse> {
    private static final String TAG = HotelSearchResultFragment.class.getSimpleName();

    public static HotelSearchResultFragment newInstance() {
        return new HotelSearchResultFragment();
    }

    @Override
    protected CityRecyclerAdapter createAdapter() {
        return new LocationRecyclerAdapter(getActivity());
    }

    @Override
    protected void onResult(SearchLocationResponse response) {
        // Mapping runs on the io scheduler and delivery on the main thread, so showResults is
        // called on the UI thread.
        Observable.just(response)
                .subscribeOn(Schedulers.io())
                .map(SearchResultMapper.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchResultsAction.create(this), SearchErrorAction.getInstance());
    }

    // Gives the helper actions in this package access to the protected base method
    static void deliverResults(HotelSearchResultFragment fragment, List list) {
        fragment.showResults(list);
    }

    static void showErrorState(Throwable throwable) {
        // Only logs the throwable under TAG through DebugLog; nothing on screen changes here.
        DebugLog.logTagged(TAG, (Object) throwable);
    }

    @Override
    protected void onFailure(Throwable throwable) {

    }

    @Override
    protected void onResultSelected(CalendarRequest.Location location) {
        onLocationSelected(location);
    }
}
