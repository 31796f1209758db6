/*
 * Lets the user choose an address and passes the outcome to the host activity through
 * PlacePickerCallbacks. Typed text arrives through onSearchTextChanged and fills a debounced
 * suggestion list. A clicked suggestion, a recent search, or a saved address without coordinates
 * is sent as text plus place id to GeoAddressIntentService, and the reply comes back through
 * ReverseGeocodeReceiver. The current-location row instead starts a SmartLocation fix, which is
 * reverse geocoded by the same service through addressResultReceiver and ends in onLocationResult.
 * pendingCurrentLocation remembers such a tap while the GPS dialog is up, so onResume or an
 * EventCodes.REQUEST_CODE_CONNECT bus message can close the dialog.
 */
package com.zalreto.placepicker;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.user.AddNewAddressActivity;
import com.zalreto.components.fragments.AddressResultReceiver;
import com.zalreto.data.AddressBook;
import com.zalreto.location.data.SavedAddress;
import com.zalreto.data.Place;
import com.zalreto.database.SavedLocationsStore;
import com.zalreto.EventCodes;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.ApiService;
import com.zalreto.places.api.Coordinates;
import com.zalreto.places.services.GeoAddressIntentService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.ProgressLoader;
import com.segment.analytics.Properties;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.linearlistview.LinearListView;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;

@Deprecated
public class AddressPickerFragment extends BaseLocationFragment implements View.OnClickListener, AddressResultReceiver.AddressListener, TextSearchListener {
    public static final String TAG = AddressPickerFragment.class.getSimpleName();
    /**
     * Argument keys read in onCreateView. A true current-location option hides the
     * current-location row. A true option-no skips loading saved addresses. Return-result decides
     * whether ReverseGeocodeReceiver calls onShowPlacePicker or onLocationPicked.
     */
    public static final String EXTRA_CURRENT_LOCATION_OPTION = "current_location_option";
    public static final String EXTRA_OPTION_NO = "TAG_OPTION_NO";
    public static final String EXTRA_RETURN_RESULT = "return_result";
    /**
     * showSavedAddresses compares tags with these values using a case-sensitive equals, so a tag
     * such as "home" is not picked up as either row.
     */
    public static final String ADDRESS_TYPE_HOME = "Home";
    public static final String ADDRESS_TYPE_WORK = "Work";
    /**
     * Southwest and northeast corners given to the suggestions adapter when it is built;
     * onLocationReceived later replaces them with the device's position.
     */
    private static final LatLngBounds INDIA_BOUNDS = new LatLngBounds(new LatLng(8.447922, 68.642578), new LatLng(38.012394, 97.866211));
    /**
     * Only REQUEST_NEW_ADDRESS is handled in onActivityResult here; results for any other code go
     * to the superclass.
     */
    public static final int REQUEST_PLACE_PICKER = 6006;
    public static final int REQUEST_NEW_ADDRESS = 6142;
    /**
     * hasHomeAddress and hasWorkAddress are only ever set to true, in showSavedAddresses. A tap on
     * a row uses the saved address when its flag is set and opens AddNewAddressActivity otherwise.
     */
    private boolean hasHomeAddress, hasWorkAddress, returnResult;
    private TextView homeAddressView, workAddressView;
    private RelativeLayout homeAddressLayout, suggestionsLayout, workAddressLayout;
    private ListView suggestionsList;
    /**
     * The rows of the recent-search list are built from this list, so a click position indexes it
     * directly.
     */
    private List<Place> recentSearches;
    private DebouncedPlacesAdapter suggestionsAdapter;
    private PlacePickerCallbacks callbacks;
    private Location lastLocation;
    private AddressBook.Address2 homeAddress, workAddress;
    private LinearLayout preselectedLocationsLayout, preferredLocationsLayout;
    private ProgressLoader progressOverlay;
    private android.support.v7.app.AlertDialog gpsDialog;
    /**
     * Set when the current-location row is tapped. It is cleared by onResume once location is
     * enabled, or by the connect event.
     */
    private boolean pendingCurrentLocation;
    /**
     * The two receivers route different lookups. reverseGeocodeReceiver handles address-text
     * lookups. addressResultReceiver handles lookups of lastLocation and reports to this fragment
     * as its AddressListener.
     */
    private ReverseGeocodeReceiver reverseGeocodeReceiver;
    private ResultReceiver addressResultReceiver;
    private ApiService apiService;
    /**
     * subscriptions lives from onCreateView to onDestroyView; busSubscription lives from onResume
     * to onPause.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Subscription busSubscription;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the saved-address request started in onCreateView, whose callbacks change this
        // view's layouts.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    @Override
    protected void onLocationReceived(Location location) {
        // Both corners are the same point, so the box has no area. For example, a fix at 12.97,
        // 77.59 gives bounds from 12.97, 77.59 to 12.97, 77.59, which replace INDIA_BOUNDS in the
        // adapter.
        LatLngBounds bounds = new LatLngBounds(new LatLng(location.getLatitude(), location.getLongitude()), new LatLng(location.getLatitude(), location.getLongitude()));
        suggestionsAdapter.setBounds(bounds);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Fails at attach time, so a host without PlacePickerCallbacks is caught before any pick
        // is made.
        if(!(getActivity() instanceof PlacePickerCallbacks)) {
            throw new RuntimeException("Activity didn't Implement LocationFragmentCallbacks");
        } else {
            callbacks = (PlacePickerCallbacks) getActivity();
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(AppResources.LayoutRes.tz_address_picker_layout, container, false);
        // Both must exist before loadSavedAddresses runs further down this method.
        subscriptions = new rx.subscriptions.CompositeSubscription();
        apiService = ZalretoApplication.getInstance().component().getApiService();
        addressResultReceiver = new AddressResultReceiver(new Handler(), this);
        // Expects the fragment to have arguments; a missing boolean key reads as false.
        Bundle args = getArguments();
        boolean currentLocationOption = args.getBoolean(EXTRA_CURRENT_LOCATION_OPTION);
        boolean optionNo = args.getBoolean(EXTRA_OPTION_NO);
        // An absent key leaves returnResult false, the same as getBoolean's default.
        if(args.containsKey(EXTRA_RETURN_RESULT)) {
            returnResult = args.getBoolean(EXTRA_RETURN_RESULT);
        } else {
            returnResult = false;
        }
        suggestionsLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.suggestions_layout);
        suggestionsList = (ListView) rootView.findViewById(AppResources.IdRes.suggestions_list_View);
        LinearListView searchesList = (LinearListView) rootView.findViewById(AppResources.IdRes.recent_searches_list);
        preferredLocationsLayout = (LinearLayout) rootView.findViewById(AppResources.IdRes.preferred_locations);
        TextView recentSearchText = (TextView) rootView.findViewById(AppResources.IdRes.recent_search_text);
        // Asks the store for 5 recent entries; when the list is empty, the "recent" heading below
        // is hidden.
        recentSearches = SavedLocationsStore.getRecent(5);

        if(recentSearches.size() == 0) {
            recentSearchText.setVisibility(View.GONE);
        } else {
            recentSearchText.setVisibility(View.VISIBLE);
        }
        searchesList.setAdapter(new RecentSearchAdapter(getActivity(),
                AppResources.LayoutRes.tz_recent_search_list_item, recentSearches));

        preselectedLocationsLayout = (LinearLayout) rootView.findViewById(AppResources.IdRes.preselected_locations);

        TextView currentLocationText = (TextView) rootView.findViewById(AppResources.IdRes.current_location);
        RelativeLayout currentLocationLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.select_current_location);
        homeAddressView = (TextView) rootView.findViewById(AppResources.IdRes.actual_home_address);
        workAddressView = (TextView) rootView.findViewById(AppResources.IdRes.actual_work_address);
        // Both address texts start hidden; showSavedAddresses reveals only the rows whose tag it
        // finds.
        workAddressView.setVisibility(View.GONE);
        homeAddressView.setVisibility(View.GONE);
        homeAddressLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.home_address_layout);
        workAddressLayout = (RelativeLayout) rootView.findViewById(AppResources.IdRes.work_address_layout);

        // A true option hides the row. The GPS dialog's select-manually action opens
        // PlacePickerActivity with this extra set to true.
        if(currentLocationOption) {
            currentLocationLayout.setVisibility(View.GONE);
        } else {
            currentLocationLayout.setVisibility(View.VISIBLE);
        }

        // When option-no is true, no request is made, and the home and work layouts keep their
        // layout-file visibility.
        if(!optionNo) {
            loadSavedAddresses();
        }

        currentLocationLayout.setOnClickListener(this);
        workAddressLayout.setOnClickListener(this);
        homeAddressLayout.setOnClickListener(this);
        // reverseGeocodeReceiver must exist before any geocodeAddress call. googleApiClient may
        // still be null here; onStart passes the built client to the adapter with setApiClient.
        reverseGeocodeReceiver = new ReverseGeocodeReceiver(new Handler());
        suggestionsAdapter = new DebouncedPlacesAdapter(getActivity(), AppResources.LayoutRes.tz_list_item, googleApiClient, INDIA_BOUNDS, null);
        suggestionsList.setAdapter(suggestionsAdapter);
        suggestionsList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Each suggestion holds the place id and the description the user clicked.
                DebouncedPlacesAdapter.Prediction item = suggestionsAdapter.getPrediction(position);

                // The activity receives the chosen text first; the geocoded result arrives later
                // in ReverseGeocodeReceiver.
                callbacks.onSearchText(item.description.toString());
                Logger.d(TAG, item.description);
                geocodeAddress(item.description.toString(), (String) item.placeId);
            }
        });

        searchesList.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                String address = recentSearches.get(position).getAddress();
                String placeId = recentSearches.get(position).getPlaceId();

                geocodeAddress(address, placeId);
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribed again on every resume and released in onPause; each message goes to
        // onEventMainThread.
        busSubscription = NetworkModule.subscribeToEventsSticky(new Subscriber<EventMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(EventMessage eventMessage) {
                onEventMainThread(eventMessage);
            }
        });

        // When the user returns with location switched on, the GPS dialog is closed and the flag
        // cleared, without starting a fix here.
        if(pendingCurrentLocation && AppUtils.isLocationEnabled()) {
            dismissGpsDialog();
            pendingCurrentLocation = false;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Wrapped so an exception from SmartLocation while stopping is logged rather than ending
        // the pause.
        try {
            io.nlopez.smartlocation.SmartLocation.with(getActivity()).location().stop();
        } catch (Exception e) {
            Logger.e(TAG, "GoogleApiClient not connected: Smart location", e);
        }
        NetworkModule.disposeSubscription(busSubscription);
    }

    private void loadSavedAddresses() {
        // The request runs on the io scheduler, and results are observed on the main thread
        // because both callbacks change views.
        Subscription subscription = apiService.getAddresses()
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AddressBook>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed load hides the saved-address section and reports a count of 0.
                        preferredLocationsLayout.setVisibility(View.GONE);
                        Logger.d(TAG, e.toString());
                        trackSavedAddressCount(0);
                    }

                    @Override
                    public void onNext(AddressBook addressBook) {
                        // A null book, a null list and an empty list all hide the section and
                        // report 0. Otherwise the count is the full list size, including untagged
                        // entries that showSavedAddresses skips. For example, three addresses with
                        // one tagged Home reports 3.
                        if (addressBook == null || addressBook.getAddresses() == null || addressBook.getAddresses().size() == 0) {
                            preferredLocationsLayout.setVisibility(View.GONE);
                            trackSavedAddressCount(0);
                        } else {
                            preferredLocationsLayout.setVisibility(View.VISIBLE);
                            showSavedAddresses(addressBook);
                            trackSavedAddressCount(addressBook.getAddresses().size());
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    private void trackSavedAddressCount(int val) {
        Properties event = new Properties();
        event.putValue("category", "App");
        event.putValue("Saved_Address_Count", val);
        AnalyticsTracker.trackEventWithData("Screen_LocationChange", event);
    }

    public void onEventMainThread(EventMessage eventMessage) {
        // Acts only while a current-location tap is still pending; every other message is ignored.
        if(eventMessage.what == EventCodes.REQUEST_CODE_CONNECT && pendingCurrentLocation) {
            dismissGpsDialog();
            pendingCurrentLocation = false;
            requestCurrentLocation();
        }
    }

    public void showProgress() {
        // A new loader is created only when none is showing, so back-to-back calls, such as
        // geocodeAddress followed by a location update, do not stack overlays.
        if(progressOverlay == null || !progressOverlay.isShowing()) {
            progressOverlay = ProgressLoader.create(getView());
            progressOverlay.show();
        }
    }

    public void hideProgress() {
        if(progressOverlay != null && progressOverlay.isShowing()) {
            progressOverlay.dismiss();
        }
    }

    private void dismissGpsDialog() {
        if(gpsDialog != null && gpsDialog.isShowing()) {
            gpsDialog.dismiss();
        }
    }

    private void showSavedAddresses(AddressBook addressBook) {
        // Rows are set in list order, so a later entry with the same tag overwrites an earlier
        // one. onActivityResult relies on this: Home, Work, then a new Home shows the new Home.
        boolean homeFound = false;
        boolean workFound = false;
        for (AddressBook.Address2 address : addressBook.getAddresses()) {
            // Untagged entries are skipped before equals is called, so a null tag never reaches
            // it.
            if(TextUtils.isEmpty(address.getTag())) {
                continue;
            }

            if (address.getTag().equals(ADDRESS_TYPE_HOME)) {
                homeFound = true;
                hasHomeAddress = true;
                homeAddressView.setVisibility(View.VISIBLE);
                homeAddressLayout.setVisibility(View.VISIBLE);
                homeAddressView.setText(address.getLine1() + " " + address.getLine2());
                homeAddress = address;
            } else if (address.getTag().equals(ADDRESS_TYPE_WORK)) {
                workFound = true;
                hasWorkAddress = true;
                workAddressView.setVisibility(View.VISIBLE);
                workAddressLayout.setVisibility(View.VISIBLE);
                workAddressView.setText(address.getLine1() + " " + address.getLine2());
                workAddress = address;
            }
        }

        // Rows found in the loop stay visible. With neither tag, the whole section is hidden; with
        // one missing, only that row is hidden.
        if(!homeFound && !workFound) {
            preferredLocationsLayout.setVisibility(View.GONE);
        } else if(!homeFound) {
            homeAddressLayout.setVisibility(View.GONE);
        } else if(!workFound) {
            workAddressLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Shared path for suggestions, recent searches and saved addresses without coordinates.
     * placeId is null for saved addresses.
     */
    private void geocodeAddress(String address, String placeId) {
        showProgress();
        ClickEvents.EventBuilder b = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        b.setEventCategory("cabs").setEventDescFromResource(AppResources.StringRes.tz_address_selected).setScreen("address_picker").
                setTestEvent(String.valueOf(false));
        ClickEvents.sendBasicClick(b);
        // Start the geocoding service
        Intent intent = new Intent(getActivity(), GeoAddressIntentService.class);
        // The receiver reads the place id back from the result bundle under the same
        // "address_place_id" key.
        intent.putExtra("com.zalreto.RECEIVER", reverseGeocodeReceiver);
        intent.putExtra("com.zalreto.ADDRESS_DATA_EXTRA", address);
        intent.putExtra("address_place_id", placeId);
        getActivity().startService(intent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // setUpLocation builds the client only when it is null, so later starts reuse it. The
        // adapter was created before the client existed, which is why it is handed the client
        // here.
        setUpLocation();
        suggestionsAdapter.setApiClient(googleApiClient);
    }

    @Override
    public void onStop() {
        super.onStop();
        if(isGoogleApiConnected()) {
            googleApiClient.disconnect();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if(id == AppResources.IdRes.select_current_location) {
            // The flag is set before the request, so a GPS dialog shown by requestCurrentLocation
            // can later be resolved by onResume or the connect event.
            pendingCurrentLocation = true;
            requestCurrentLocation();
        } else if(id == AppResources.IdRes.home_address_layout) {
            // With no saved home address, the user is sent to add one; the result returns through
            // onActivityResult under REQUEST_NEW_ADDRESS.
            if(hasHomeAddress) {
                onSavedAddressSelected(homeAddress);
            } else {
                Intent i = new Intent(getActivity(), AddNewAddressActivity.class);
                startActivityForResult(i, REQUEST_NEW_ADDRESS);
            }
        } else if(id == AppResources.IdRes.work_address_layout) {
            if(hasWorkAddress) {
                onSavedAddressSelected(workAddress);
            } else {
                Intent i = new Intent(getActivity(), AddNewAddressActivity.class);
                startActivityForResult(i, REQUEST_NEW_ADDRESS);
            }
        }
    }

    private void onSavedAddressSelected(AddressBook.Address2 address) {
        // A coordinate of exactly 0 on either axis counts as missing. For example, lat 12.9 with
        // lon 0 is geocoded from its text instead of being used directly.
        if(address.getLatitude() != 0 && address.getLongitude() != 0) {
            onLocationResult(toUserLocation(address));
        } else {
            geocodeSavedAddress(address);
        }
    }

    /**
     * Builds the picked location from the saved fields alone; no place id is carried.
     */
    private UserLocation toUserLocation(AddressBook.Address2 address) {
        UserLocation userLocation = new UserLocation();
        userLocation.id                 = address.getId();
        userLocation.formattedAddress   = address.getLine1() + " " + address.getLine2();
        userLocation.pincode            = address.getZipCode();
        userLocation.city               = address.getCity();
        userLocation.country            = address.getCountry();
        userLocation.state              = address.getState();
        userLocation.lat                = address.getLatitude();
        userLocation.lon                = address.getLongitude();
        return userLocation;
    }

    private void geocodeSavedAddress(AddressBook.Address2 address) {
        // Geocodes from the address text only, with no place id.
        geocodeAddress(address.getLine1() + " " + address.getLine2(), null);
    }

    @Override
    public void onSearchTextChanged(String searchText) {
        // Non-empty text shows the suggestions and hides the preselected rows, and the query is
        // left to the adapter's debounce. Empty text reverses both.
        if(searchText.length() > 0) {
            if(suggestionsLayout.getVisibility() == View.GONE) {
                suggestionsLayout.setVisibility(View.VISIBLE);
            }
            suggestionsAdapter.scheduleQuery(searchText);
            preselectedLocationsLayout.setVisibility(View.GONE);
        } else {
            suggestionsLayout.setVisibility(View.GONE);
            preselectedLocationsLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLocationResult(UserLocation userLocation) {
        hideProgress();
        callbacks.onLocationPicked(userLocation);
    }

    @Override
    public void onError() {

    }

    private void requestCurrentLocation() {
        // Location is checked before starting and again on each update, because it can be switched
        // off in between; either failure shows the GPS dialog.
        if(AppUtils.isLocationEnabled()) {
            io.nlopez.smartlocation.SmartLocation.with(getActivity()).location().start(new io.nlopez.smartlocation.OnLocationUpdatedListener() {
                @Override
                public void onLocationUpdated(Location location) {
                    Coordinates coordinates = new Coordinates();
                    if(AppUtils.isLocationEnabled()) {
                        double lat = location.getLatitude();
                        double lon = location.getLongitude();
                        // lastLocation must be stored before reverseGeocodeCurrentLocation, which
                        // sends it as the extra.
                        lastLocation = location;

                        coordinates.setLatitude(lat);
                        coordinates.setLongitude(lon);
                        showProgress();
                        reverseGeocodeCurrentLocation();
                    } else {
                        showGpsDisabledDialog();
                    }
                }
            });
        } else {
            showGpsDisabledDialog();
        }
    }

    private void showGpsDisabledDialog() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity());
        builder.setView(AppResources.LayoutRes.tz_gps_alert_dialog);
        builder.setCancelable(false);
        // show() returns the dialog and its views. The dialog is kept in gpsDialog so
        // dismissGpsDialog can close it later.
        gpsDialog = builder.show();
        gpsDialog.setCancelable(true);
        TextView enableSettingView = (TextView)gpsDialog.findViewById(AppResources.IdRes.tv_enable_setting);
        TextView enableTitleView = (TextView)gpsDialog.findViewById(AppResources.IdRes.tv_location_title);
        TextView selectManuallyView = (TextView)gpsDialog.findViewById(AppResources.IdRes.tv_select_manually);
        TextView title = (TextView) gpsDialog.findViewById(AppResources.IdRes.provide_location_text);
        title.setText(getString(AppResources.StringRes.tz_use_my_current_location_dialog_text));
        selectManuallyView.setVisibility(View.GONE);

        enableSettingView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the system location settings; on return, onResume checks whether location
                // is now enabled.
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivity(intent);
            }
        });

        selectManuallyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens another picker with the current-location option set, so that picker hides
                // its own current-location row.
                Intent intent = new Intent(getActivity(), PlacePickerActivity.class);
                intent.putExtra("current_location_option", true);
                intent.putExtra("fragment_type", 2);
                startActivityForResult(intent, REQUEST_PLACE_PICKER);
            }
        });
    }

    protected void reverseGeocodeCurrentLocation() {
        Intent intent = new Intent(getActivity(), GeoAddressIntentService.class);
        // The reply is handled by AddressResultReceiver, which was given this fragment as its
        // listener, and not by ReverseGeocodeReceiver.
        intent.putExtra("com.zalreto.RECEIVER", addressResultReceiver);
        intent.putExtra("com.zalreto.LOCATION_DATA_EXTRA", lastLocation);
        getActivity().startService(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with no data intent are ignored for every request code, which covers a cancelled
        // add-address screen.
        if (data != null) {
            switch (requestCode) {
                case REQUEST_NEW_ADDRESS:
                    AddressBook.Address2 newAddress = (AddressBook.Address2) data.getSerializableExtra("key_new_address");
                    AddressBook addressBook = new AddressBook();
                    // Saved home and work entries go in first, so the new address only replaces
                    // the entry of its own type and the other saved row stays shown.
                    if(homeAddress != null) {
                        addressBook.addAddress(homeAddress);
                    }
                    if(workAddress != null) {
                        addressBook.addAddress(workAddress);
                    }
                    addressBook.addAddress(newAddress);
                    // Only updates the rows on screen; the saved-address list is not fetched
                    // again. A new address tagged neither Home nor Work changes nothing.
                    showSavedAddresses(addressBook);
                    break;
                default:
                    super.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Handles replies to address-text lookups. It is built with a main-thread Handler in
     * onCreateView, so onReceiveResult can touch views.
     */
    private class ReverseGeocodeReceiver extends ResultReceiver {
        public ReverseGeocodeReceiver(Handler handler) {
            super(handler);
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {

            // Success also needs a non-null bundle. With any other code, or success with a null
            // bundle, nothing runs and the progress overlay stays up.
            if (resultData != null && resultCode == GeoAddressIntentService.SUCCESS_RESULT) {   // success
                hideProgress();
                UserLocation result = (UserLocation) resultData.getSerializable("com.zalreto.RESULT_DATA_KEY");
                // A result with an empty formatted address gets the same toast as a failed lookup.
                if(TextUtils.isEmpty(result.formattedAddress)) {
                    ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_unable_to_fetch_records);
                } else {
                    String placeId = resultData.getString("address_place_id");
                    if(callbacks == null)
                        return;
                    // Call order: onLocationUpdated, then onPlacePickerShown(true), then either
                    // onShowPlacePicker with the coordinates (when returnResult is set) or
                    // onLocationPicked.
                    callbacks.onLocationUpdated(result, placeId);
                    callbacks.onPlacePickerShown(true);
                    if(returnResult) {
                        callbacks.onShowPlacePicker(result.lat, result.lon, result, resultData.getString("address_place_id"));
                    } else {
                        callbacks.onLocationPicked(result);
                    }
                }
            } else if (resultCode == GeoAddressIntentService.FAILURE_RESULT) {   // failure
                hideProgress();
                ZalretoApplication.getInstance().showToast(AppResources.StringRes.tz_unable_to_fetch_records);
            }
        }
    }
}
