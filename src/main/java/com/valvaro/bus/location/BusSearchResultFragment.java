/*
 * Shows results for the activity's typed query. Each BusLocationResultData is turned into
 * locations by LocationResultFilter and handed to the base class through SearchResultsAction and
 * deliverResults; conversion errors are logged by SearchErrorAction.
 */
package com.valvaro.bus.location;

import android.os.Bundle;

import com.zalreto.calendar.model.CalendarRequest;
import com.zalreto.location.component.adapters.CityRecyclerAdapter;
import com.zalreto.location.component.fragment.BaseSearchResultFragment;
import com.valvaro.bus.location.adapters.HotelLocationAdapter;
import com.valvaro.bus.location.models.BusLocationResultData;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import in.garmefen.DebugLog;

import java.util.List;

public class BusSearchResultFragment extends BaseSearchResultFragment<BusLocationResultData> {

    private static final String TAG = BusSearchResultFragment.class.getSimpleName();

    /**
     * Stores the category in the fragment arguments under "category", the same key the sibling
     * fragments use.
     */
    public static BusSearchResultFragment newInstance(int component) {
        BusSearchResultFragment fragment = new BusSearchResultFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("category", component);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected CityRecyclerAdapter createAdapter() {
        return new HotelLocationAdapter(getActivity());
    }

    @Override
    protected void onResult(BusLocationResultData searchResult) {
        // Conversion to locations runs on the Schedulers.io() scheduler, and the results are delivered on
        // AndroidSchedulers.mainThread().
        Observable.just(searchResult)
                .subscribeOn(Schedulers.io())
                .map(LocationResultFilter.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SearchResultsAction.create(this),
                        SearchErrorAction.getInstance());
    }

    // Lets the result callback reach the base class's protected method.
    void deliverResults(List locations) {
        super.showResults(locations);
    }

    /**
     * Static hook that lets SearchErrorAction log conversion failures under this fragment's TAG.
     */
    static void logError(Throwable e) {
        DebugLog.logTagged(TAG, (Object) e);
    }

    @Override
    protected void onFailure(Throwable e) {
    }

    @Override
    protected void onResultSelected(CalendarRequest.Location location) {
        onLocationSelected(location);
    }
}
