/*
 * Lists recent searches and previous ride locations for the offline picker. loadRecentSearches
 * combines saved places from SavedLocationsStore with localities from RideLocationsDatabase. Each
 * combined emission becomes one flat list, with sentinel header rows separating the two groups,
 * rendered by RecentSearchesAdapter. Combining also records the group sizes on the host
 * OfflineLocationPickerActivity, and the subscription lives from onCreateView until onDestroyView.
 */
package modularity.cabs.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.R;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.Place;
import com.zalreto.database.SavedLocationsStore;
import com.zalreto.utilities.Logger;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

import modularity.cabs.CabsSyncData;
import modularity.cabs.RideLocationsDatabase;

public class OfflineRecentSearchesFragment extends BaseFragment {

    private static final String TAG = OfflineRecentSearchesFragment.class.getSimpleName();
    private RecentSearchesAdapter adapter;

    private RideLocationsDatabase locationSource;

    /**
     * Held so onDestroyView can stop updates once the view is gone.
     */
    private rx.Subscription recentsSubscription;

    public static OfflineRecentSearchesFragment newInstance() {
        return new OfflineRecentSearchesFragment();
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_offline_recent_address_layout,
                container,
                false);
        rx.subscriptions.CompositeSubscription subscription = new rx.subscriptions.CompositeSubscription();
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_recent_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new RecentSearchesAdapter(getActivity());
        recyclerView.setAdapter(adapter);
        locationSource = new RideLocationsDatabase();
        loadRecentSearches();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing before the view is torn down keeps late emissions from reaching the
        // adapter of a destroyed view.
        if (recentsSubscription != null) {
            recentsSubscription.unsubscribe();
            recentsSubscription = null;
        }
        super.onDestroyView();
    }
    private void loadRecentSearches() {
        Observable<List<Place>> savedLocalities = SavedLocationsStore.observeRecent(10)
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        Observable<List<CabsSyncData.Locality>> pickupLocalities = locationSource.loadRecentLocationsObservable()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
        // combineLatest waits until both sources have emitted once. After that, it re-combines
        // with the latest value of each whenever either one emits again.
        Observable<List<Place>> recents = Observable.combineLatest(savedLocalities,
                pickupLocalities,
                RecentSearchesCombiner.create(this));
        // Work is subscribed on an io thread, but results arrive on the main thread, where the
        // adapter, getString and the host activity are touched.
        recentsSubscription = recents.subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<Place>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.e(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(List<Place> places) {
                        // An empty combination leaves the adapter's previous items in place
                        // instead of clearing them.
                        if (places != null && places.size() > 0) {
                            adapter.setItems(places);
                        }
                    }
                });
    }

    /**
     * Static bridge that lets RecentSearchesCombiner reach the private combineSearches with raw
     * List arguments.
     */
    static List combineRecentSearches(OfflineRecentSearchesFragment fragment, List recents, List localities) {
        return fragment.combineSearches(recents, localities);
    }

    private List<Place> combineSearches(List<Place> recents,
                                        List<CabsSyncData.Locality> localities) {
        List<Place> items = new ArrayList<>();
        if (recents != null && recents.size() > 0) {
            // Each header is a Place carrying the -3000 sentinel coordinates, which the adapter
            // uses to pick the header layout. For 3 recents and 2 localities, the result is a
            // header, 3 recents, a header and 2 places: 7 rows, with extraCount 3 and extraIndex
            // 2.
            items.add(new Place(getString(R.string.tz_recent_searches),
                    NO_LOCATION_LATITUDE,
                    NO_LOCATION_LONGITUDE,
                    null));
            items.addAll(recents);
            ((OfflineLocationPickerActivity) getActivity()).extraCount = recents.size();
        }
        List<Place> places = toPlaces(localities);
        if (places != null && places.size() > 0) {
            items.add(new Place(getString(R.string.tz_previous_ride_locations),
                    NO_LOCATION_LATITUDE,
                    NO_LOCATION_LONGITUDE,
                    null));
            items.addAll(places);
            ((OfflineLocationPickerActivity) getActivity()).extraIndex = places.size();
        }
        return items;
    }
    /**
     * Copies only address and coordinates, passing null as each Place's fourth argument.
     */
    private List<Place> toPlaces(List<CabsSyncData.Locality> localities) {
        List<Place> places = new ArrayList<>();
        for (CabsSyncData.Locality locality : localities) {
            places.add(new Place(locality.address,
                    locality.lat,
                    locality.lng,
                    null));
        }
        return places;
    }

    /**
     * Sentinel coordinates that mark header rows. Real latitudes only range from -90 to 90, so no
     * actual place collides with them.
     */
    public static final double NO_LOCATION_LATITUDE = -3000;
    public static final double NO_LOCATION_LONGITUDE = -3000;
}
