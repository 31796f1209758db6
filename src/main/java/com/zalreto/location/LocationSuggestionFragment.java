/*
 * Shows place suggestions for a query passed in the arguments, from either an online adapter
 * backed by the location client or an offline adapter, chosen by the fragment-type string. Picking
 * an online suggestion geocodes its full text through an Rx chain, and deliverLocation then posts
 * any pending category event, saves a recent search and hands the result to the hosting activity.
 * Offline picks go straight back to an OfflineLocationPickerActivity host. The location client is
 * connected in onStart and disconnected in onStop and onDestroy. Geocode subscriptions are
 * collected in a CompositeSubscription and cancelled in onDestroy.
 */
package com.zalreto.location;

import android.location.Location;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.SearchLocation;
import com.zalreto.directtalk.R;
import com.zalreto.placepicker.BaseLocationFragment;
import com.zalreto.placepicker.OfflineLocationSuggestionAdapter;
import com.zalreto.placepicker.OnlineLocationSuggestionAdapter;
import com.zalreto.storage.RecentSearchStore;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.LocationObservables;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.eventbus.CategoryEvent;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class LocationSuggestionFragment extends BaseLocationFragment {

    public static final String LOCATION_QUERY_KEY = "location_query";

    /**
     * Fragment-type value, compared case-insensitively in setupSuggestions; a type matching
     * neither constant leaves the list with no adapter and no click handler.
     */
    public static final String ONLINE_SUGGESTIONS = "online_suggestions";

    public static final String OFFLINE_SUGGESTIONS = "offline_suggestions";

    /**
     * Read back in deliverLocation when the host is an UpdateAddressActivity: 0 means a new
     * address is being added, any other value means an existing one is updated.
     */
    private static final String ADDRESS_ID_KEY = "address_id";

    private static final String FRAGMENT_TYPE_KEY = "fragment_type";

    private static final String TAG = LocationSuggestionFragment.class.getSimpleName();

    private ListView listView;

    private OnlineLocationSuggestionAdapter onlineAdapter;

    private OfflineLocationSuggestionAdapter offlineAdapter;

    private LinearLayout suggestionInfo;

    /**
     * Holds the geocode requests started by onSuggestionSelected; a new one is made with each
     * view.
     */
    private CompositeSubscription subscriptions;

    /**
     * Puts the query, address id and type into the arguments so they survive fragment re-creation;
     * setupSuggestions and deliverLocation read them back from there.
     */
    public static LocationSuggestionFragment newInstance(String locationQuery, int addressId, String fragmentType) {
        LocationSuggestionFragment locationSuggestionFragment = new LocationSuggestionFragment();
        Bundle bundle = new Bundle();

        bundle.putString(LOCATION_QUERY_KEY, locationQuery);
        bundle.putInt(ADDRESS_ID_KEY, addressId);
        bundle.putString(FRAGMENT_TYPE_KEY, fragmentType);

        locationSuggestionFragment.setArguments(bundle);

        return locationSuggestionFragment;
    }

    @Override
    public
    @Nullable
    View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.location_suggestion_fragment, container, false);

        listView = (ListView) view.findViewById(R.id.lv_suggestions_list);
        suggestionInfo = (LinearLayout) view.findViewById(R.id.suggestion_info);

        // Must exist before any suggestion can be clicked, because onSuggestionSelected adds to
        // it.
        subscriptions = new CompositeSubscription();

        String locationType = getArguments().getString(FRAGMENT_TYPE_KEY);
        setupSuggestions(locationType);

        return view;
    }

    private void setupSuggestions(String locationType) {
        final String locationQuery = getArguments().getString(LOCATION_QUERY_KEY);

        // The info panel is shown only in offline mode with a non-empty query; for example, type
        // "offline_suggestions" with query "mg road" shows it, while an empty query or online mode
        // hides it.
        if ((!TextUtils.isEmpty(locationQuery)) && (OFFLINE_SUGGESTIONS.equalsIgnoreCase(locationType))) {
            suggestionInfo.setVisibility(View.VISIBLE);
        } else {
            suggestionInfo.setVisibility(View.GONE);
        }

        if (ONLINE_SUGGESTIONS.equalsIgnoreCase(locationType)) {
            // The adapter is given the base class's googleApiClient; onStart passes the client
            // again after connecting it.
            onlineAdapter = new OnlineLocationSuggestionAdapter(getActivity(), R.layout.location_suggestion_item, googleApiClient, null, null);
            listView.setAdapter(onlineAdapter);
            onlineAdapter.setQuery(locationQuery);
            listView.setOnItemClickListener((parent, view, position, id) -> onSuggestionSelected(parent, view, position, id));

        } else if (OFFLINE_SUGGESTIONS.equalsIgnoreCase(locationType)) {
            offlineAdapter = new OfflineLocationSuggestionAdapter(getActivity(), R.layout.location_suggestion_item);
            listView.setAdapter(offlineAdapter);
            offlineAdapter.setQuery(locationQuery);

            // Offline picks bypass geocoding and deliverLocation, so no recent search is saved and
            // no pending event is posted; the host is cast to OfflineLocationPickerActivity.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UserLocation userLocation = new UserLocation();
                    userLocation.formattedAddress = offlineAdapter.getSuggestion(position).address;
                    userLocation.lat = offlineAdapter.getSuggestion(position).latitude;
                    // A value of exactly 0 in either coordinate counts as unknown, so lat 12.9
                    // with lon 0 falls through to the address-only result 2; if the address is
                    // also empty, the click returns nothing.
                    userLocation.lon = offlineAdapter.getSuggestion(position).longitude;

                    // Coordinates known: return them; otherwise fall back to the typed address
                    if ((userLocation.lat != 0) && (userLocation.lon != 0)) {
                        ((OfflineLocationPickerActivity) getActivity()).returnResult(1,
                                new LatLng(userLocation.lat, userLocation.lon), null, userLocation.formattedAddress, null, "auto_complete");
                    } else if (!TextUtils.isEmpty(userLocation.formattedAddress)) {
                        ((OfflineLocationPickerActivity) getActivity()).returnResult(2,
                                null, null, userLocation.formattedAddress, null, "manual");
                    }
                }
            });
        }
    }

    /**
     * Handles a click in online mode: beginSelection is called here, and endSelection is called
     * later from deliverLocation once the geocode result or error arrives.
     */
    final void onSuggestionSelected(final AdapterView parent, final View view, final int position, final long id) {
        beginSelection();

        final OnlineLocationSuggestionAdapter.SuggestionItem item = onlineAdapter.getSuggestion(position);

        Logger.log(TAG, item.fullText);

        // The short primary text, not the full text, becomes the query stored with the recent
        // search.
        final String searchText = item.primaryText.toString();
        loadingIndicator.show();

        // Added to subscriptions so that onDestroy cancels a geocode that is still running.
        subscriptions.add(RxUtils.applySchedulers(LocationObservables.geocode(item.fullText.toString())).subscribe(new Subscriber<UserLocation>() {
            @Override
            public void onCompleted() {
                loadingIndicator.hide();
            }

            @Override
            public void onError(final Throwable e) {
                loadingIndicator.hide();
                Logger.log(TAG, "Error while fetching location data ", e);
                // On failure a null location is still delivered, so the host is informed and
                // endSelection runs; saveRecentSearch skips the null.
                deliverLocation(null, searchText);
            }

            @Override
            public void onNext(final UserLocation userLocation) {
                // When the suggestion has full text, it replaces whatever address the geocoder
                // returned.
                if (!TextUtils.isEmpty(item.fullText)) {
                    userLocation.formattedAddress = item.fullText.toString();
                }
                deliverLocation(userLocation, searchText);
            }
        }));
    }

    /**
     * Runs in this order: post any pending category event, save the search, end the selection,
     * then route the result by host type; a host of neither type receives nothing.
     */
    public void deliverLocation(final UserLocation userLocation, String searchQuery) {
        final EventBus eventBus = ZalretoApplication.getInstance().getComponent().getEventBus();
        final CategoryEvent event = ZalretoApplication.getInstance().getComponent().getPendingCategoryEvent();
        if (event != null) {
            eventBus.post(event, true);
        }

        saveRecentSearch(userLocation, searchQuery);
        endSelection();
        if (getActivity() instanceof LocationPickerActivity) {
            ((LocationPickerActivity) getActivity()).onLocationSelected(userLocation);
        } else if (getActivity() instanceof UpdateAddressActivity) {
            UpdateAddressActivity activity = (UpdateAddressActivity) getActivity();
            // An id of 0, which is also what getInt returns when the key is absent, selects adding
            // a new address.
            int addressId = getArguments().getInt(ADDRESS_ID_KEY);
            if (addressId == 0) {
                activity.addAddressLocation(userLocation);
            } else {
                activity.updateAddressLocation(userLocation);
            }
        }
    }

    /**
     * Saves only when the location, query and formatted address are all present, so a failed
     * geocode (null) or an empty primary text saves nothing; each save uses a new
     * RecentSearchStore.
     */
    private void saveRecentSearch(UserLocation userLocation, String queryString) {
        if (userLocation != null && !TextUtils.isEmpty(queryString)
                && !TextUtils.isEmpty(userLocation.formattedAddress)) {

            final SearchLocation searchRecord = new SearchLocation();
            searchRecord.setAddress(userLocation.formattedAddress);
            searchRecord.setLatitude(userLocation.lat);
            searchRecord.setLongitude(userLocation.lon);
            searchRecord.setQuery(queryString);

            new RecentSearchStore().save(searchRecord);
        }
    }

    @Override
    protected void onLocationChanged(Location location) {
        // Builds a zero-size bounds at the current point and passes it only to the online adapter;
        // in offline mode, location updates have no effect here.
        LatLngBounds currentBounds =
                new LatLngBounds(new LatLng(location.getLatitude(), location.getLongitude()),
                        new LatLng(location.getLatitude(), location.getLongitude()));

        if (onlineAdapter != null) {
            onlineAdapter.setBounds(currentBounds);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reconnects on every start, because onStop disconnects.
        connectLocationClient();

        if (onlineAdapter != null) {
            onlineAdapter.setLocationClient(googleApiClient);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Checked first so that a client that is not connected is not disconnected.
        if (isGoogleApiConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending geocodes so their callbacks no longer reach deliverLocation after the
        // fragment is gone.
        subscriptions.unsubscribe();

        if (isGoogleApiConnected()) {
            googleApiClient.disconnect();
        }
    }
}
