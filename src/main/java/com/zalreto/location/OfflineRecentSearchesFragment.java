/*
 * Shows recent searches and previous ride locations, loaded once when the view is created and
 * merged into one list with a header item before each non-empty group. The two sources are
 * Observables. combineLists builds the merged list and also writes the size of each group into the
 * hosting OfflineLocationPickerActivity. The result replaces the adapter's items only when it is
 * non-empty. The subscription is kept so that onDestroyView can cancel an unfinished load.
 */
package com.zalreto.location;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.data.SearchLocation;
import com.zalreto.directtalk.R;
import com.zalreto.storage.RecentSearchStore;
import com.zalreto.storage.cabs.SavedPlacesRepository;
import modularity.cabs.CabsSyncData;
import com.zalreto.utilities.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;

public class OfflineRecentSearchesFragment extends BaseFragment {

    private static final String TAG = OfflineRecentSearchesFragment.class.getSimpleName();

    /**
     * Placeholder coordinates for header items; -3000 lies outside every valid latitude and
     * longitude, so a header cannot match a real place.
     */
    public static final double NO_LATITUDE = -3000;

    public static final double NO_LONGITUDE = -3000;

    private RecentSearchesAdapter recentAdapter;

    /**
     * Source of previous ride locations; it is assigned in onCreateView before loadRecentSearches
     * reads from it.
     */
    private SavedPlacesRepository searchStore;

    /**
     * Set by loadRecentSearches and cleared in onDestroyView, so a second onDestroyView call does
     * nothing.
     */
    private rx.Subscription recentsSubscription;

    public static OfflineRecentSearchesFragment newInstance() {
        return new OfflineRecentSearchesFragment();
    }

    @Override
    public
    @Nullable
    View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.offline_recent_address_layout, container, false);

        final CompositeSubscription subscriptions = new CompositeSubscription();
        final RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_recent_address);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recentAdapter = new RecentSearchesAdapter(getActivity());
        recyclerView.setAdapter(recentAdapter);

        searchStore = new SavedPlacesRepository();

        loadRecentSearches();

        return view;
    }

    @Override
    public void onDestroyView() {
        if (recentsSubscription != null) {
            recentsSubscription.unsubscribe();
            recentsSubscription = null;
        }
        super.onDestroyView();
    }

    /**
     * Starts the single load for this view and stores its subscription; both source lists reach
     * combineLists.
     */
    private void loadRecentSearches() {
        // Both sources are read once off the main thread and combined on the main thread, where
        // the result is applied.
        recentsSubscription = Observable.c(RecentSearchStore.getRecent(10).observeOn(AndroidSchedulers.mainThread()),
                searchStore.getPreviousRideLocations().observeOn(AndroidSchedulers.mainThread()),
                this::combineLists).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<List<SearchLocation>>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Errors are only logged, and the list keeps its current contents, which
                        // are empty on the first load.
                        Logger.log(TAG, "onError: ");
                    }

                    @Override
                    public void onNext(final List<SearchLocation> items) {
                        // A null or empty result leaves the adapter untouched rather than clearing
                        // it.
                        if (items != null && items.size() > 0) {
                            recentAdapter.setItems(items);
                        }
                    }
                });
    }

    /**
     * Takes raw List parameters so it can receive both source lists as they arrive; the work is
     * done by buildItems.
     */
    final List combineLists(List recentSearches, List previousRides) {
        return buildItems(recentSearches, previousRides);
    }

    // Builds the list shown to the user, each group preceded by a header item with placeholder coordinates
    private List<SearchLocation> buildItems(final List<SearchLocation> recentSearchItems, List<CabsSyncData.CabsSyncDataLocality> previousRides) {
        // For example, 3 recent searches and 2 ride localities give 7 items: header, 3 searches,
        // header, 2 rides, with pickupCount set to 3 and segmentCount to 2; an empty group gets no
        // header and leaves its count unchanged.
        List<SearchLocation> items = new ArrayList<>();

        if ((recentSearchItems != null) && (recentSearchItems.size() > 0)) {
            final SearchLocation sectionItem = new SearchLocation(getString(R.string.recent_searches), NO_LATITUDE, NO_LONGITUDE, null);
            items.add(sectionItem);
            items.addAll(recentSearchItems);
            ((OfflineLocationPickerActivity) getActivity()).pickupCount = recentSearchItems.size();
        }

        List<SearchLocation> rideLocations = toRideLocationItems(previousRides);
        if ((rideLocations != null) && (rideLocations.size() > 0)) {
            final SearchLocation sectionItem = new SearchLocation(getString(R.string.previous_ride_locations), NO_LATITUDE, NO_LONGITUDE, null);
            items.add(sectionItem);
            items.addAll(rideLocations);
            ((OfflineLocationPickerActivity) getActivity()).segmentCount = rideLocations.size();
        }

        return items;
    }

    /**
     * Keeps the order of the localities and copies each address and its coordinates into a
     * SearchLocation.
     */
    private List<SearchLocation> toRideLocationItems(List<CabsSyncData.CabsSyncDataLocality> localities) {
        List<SearchLocation> rideLocations = new ArrayList<>();
        for (CabsSyncData.CabsSyncDataLocality locality : localities) {
            SearchLocation item = new SearchLocation(locality.address, locality.latitude, locality.longitude, null);
            rideLocations.add(item);
        }

        return rideLocations;
    }
}
