/*
 * Hosts a place search screen made of a search bar and a fragment container. The bar's text is
 * forwarded to an AddressPickerFragment, and a PlacePickerFragment map can be laid over it. The
 * fragments report back through the PlacePickerListener and PlacePickerCallbacks methods, which
 * store the latest location and place id, echo addresses into the search bar, or open the map.
 * onLocationPicked ends the flow: it posts event-bus notices, saves the stored location and
 * returns the picked location to the caller as an activity result.
 */
package com.zalreto.placepicker;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppResources;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.data.Place;
import com.zalreto.database.SavedLocationsStore;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.volley.userprofile.UserLocation;

@Deprecated
public class PlacePickerActivity extends AppBaseActivity implements View.OnClickListener, PlacePickerListener,
        PlacePickerCallbacks {

    public static final String LOG_TAG = PlacePickerActivity.class.getSimpleName();

    /**
     * Argument and extra keys shared with PlacePickerFragment, which reads the latitude,
     * longitude, place and place id keys back from its arguments.
     */
    public static final String EXTRA_FRAGMENT_TYPE = "fragment_type";
    public static final String EXTRA_LATITUDE = "latitude";
    public static final String EXTRA_LONGITUDE = "longitude";
    public static final String EXTRA_PICKER_PLACE = "picker_place";
    public static final String EXTRA_SELECTED_PLACE_ID = "selected_place_id";

    public static final int FRAGMENT_TYPE_ADDRESS = 1;
    public static final int FRAGMENT_TYPE_MAP = 2;

    /**
     * Set true when the map picker is added, and updated through onPlacePickerShown.
     */
    public boolean placePickerShown = false;
    protected EditText searchBar;

    /**
     * Latest location and place id reported by a fragment. onLocationPicked saves this pair, not
     * the location it is passed.
     */
    private UserLocation pickedLocation;
    private String selectedPlaceId;
    /**
     * The AddressPickerFragment that receives every search-bar text change. It stays null after
     * recreation when the container holds a different fragment.
     */
    private TextSearchListener searchListener;
    private double currentLatitude, currentLongitude;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutRes.tz_lib_activity_place_picker);
        setupToolbar(true, "", false);
        searchBar = (EditText) findViewById(AppResources.IdRes.search_bar);
        searchBar.setHint(AppResources.StringRes.tz_location_search_default);
        // Tapping the bar brings back an AddressPickerFragment unless one is already showing. It
        // is added into an empty container, or it replaces the current fragment with a back-stack
        // entry so Back returns to that fragment.
        searchBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FragmentManager fragmentManager = getSupportFragmentManager();
                Fragment fragment = fragmentManager.findFragmentById(AppResources.IdRes.fragment);

                if (fragment == null
                        || !(fragment instanceof AddressPickerFragment)) {
                    Bundle arguments = new Bundle();
                    // Both options from the launching intent are passed on to the fragment, each
                    // defaulting to false.
                    arguments.putBoolean("current_location_option", getIntent()
                            .getBooleanExtra
                            ("current_location_option", false));

                    arguments.putBoolean("TAG_OPTION_NO" , getIntent().getBooleanExtra("TAG_OPTION_NO", false));

                    arguments.putBoolean("return_result", false);

                    AddressPickerFragment addressPickerFragment = new AddressPickerFragment();
                    addressPickerFragment.setArguments(arguments);

                    // Assigned before the transaction runs, so the next text change goes to this
                    // fragment even if it is not attached yet.
                    searchListener = addressPickerFragment;

                    if (fragment == null) {
                        fragmentManager.beginTransaction().add(AppResources.IdRes.fragment, addressPickerFragment)
                                .commitAllowingStateLoss();
                    } else {
                        fragmentManager.beginTransaction().replace(AppResources.IdRes.fragment, addressPickerFragment)
                                .addToBackStack(null).commitAllowingStateLoss();
                    }
                }
            }
        });

        searchBar.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every change is forwarded as a String, including those made by setText in
                // onLocationFound and onSearchText.
                if (searchListener != null) {
                    searchListener.onSearchTextChanged(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        //Set default latitude to be that of the user's current location
        if (UserManager.getInstance().getLocation() != null) {
            currentLatitude = UserManager.getInstance().getLocation().lat;
            currentLongitude = UserManager.getInstance().getLocation().lon;
        }

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(AppResources.IdRes.fragment);
        // Only a fresh start adds the fragment; after recreation the fragment manager has already
        // restored the container's fragment.
        if (fragment == null) {
            placePickerShown = false;
            Bundle bundle = new Bundle();
            bundle.putBoolean("return_result", false);
            bundle.putBoolean("current_location_option",
                    getIntent().getBooleanExtra("current_location_option",
                            false));

            bundle.putBoolean("TAG_OPTION_NO",
                    getIntent().getBooleanExtra
                            ("TAG_OPTION_NO", false));

            fragment = new AddressPickerFragment();
            // On a fresh start the listener is the new fragment; after recreation it is the
            // restored one.
            searchListener = (AddressPickerFragment) fragment;
            ((AddressPickerFragment)fragment).setArguments(bundle);

            fm.beginTransaction().add(AppResources.IdRes.fragment, fragment).commitAllowingStateLoss();
        } else if (fragment instanceof AddressPickerFragment) {
            searchListener = (AddressPickerFragment) fragment;
        }
    }

    @Override
    public void onLocationFound(UserLocation location) {
        // setText fires the TextWatcher, so the address also reaches the search listener.
        searchBar.setText(location.formattedAddress);
    }

    @Override
    public void onLocationSelected(UserLocation location, String placeId) {
        // Stores the pair that onLocationPicked later saves; onLocationUpdated does the same.
        pickedLocation = location;
        selectedPlaceId = placeId;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
    }

    /**
     * Saves nothing unless a location, a place id and a non-empty address are all present.
     * Otherwise it stores a Place with the address, coordinates and id in SavedLocationsStore, the
     * same store the adapters search by address.
     */
    private void saveLocation(UserLocation userLocation, String placeId) {
        if (userLocation == null || placeId == null || TextUtils.isEmpty(userLocation.formattedAddress)) {
            return;
        }

        Place place = new Place();
        place.setAddress(userLocation.formattedAddress);
        place.setLat(userLocation.lat);
        place.setLon(userLocation.lon);
        place.setPlaceId(placeId);
        new SavedLocationsStore().save(place);
    }

    @Override
    public void onPlacePickerShown(boolean shown) {
        this.placePickerShown = shown;
    }

    @Override
    public void onLocationUpdated(UserLocation userLocation, String placeId) {
        pickedLocation = userLocation;
        selectedPlaceId = placeId;
    }

    @Override
    public void onShowPlacePicker(double latitude, double longitude, UserLocation location, String placeId) {
        // The map fragment is added over the current one without a back-stack entry. The place id
        // is also kept here for saving later.
        hideKeyboard();
        placePickerShown = true;
        selectedPlaceId = placeId;
        PlacePickerFragment placePickerFragment = new PlacePickerFragment();
        Bundle arguments = new Bundle();
        arguments.putDouble(EXTRA_LATITUDE, latitude);
        arguments.putDouble(EXTRA_LONGITUDE, longitude);
        arguments.putSerializable(EXTRA_PICKER_PLACE, location);
        arguments.putSerializable(EXTRA_SELECTED_PLACE_ID, selectedPlaceId);
        placePickerFragment.setArguments(arguments);
        getSupportFragmentManager().beginTransaction()
                .add(AppResources.IdRes.fragment, placePickerFragment)
                .commitAllowingStateLoss();
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        hideKeyboard();
        // The keyboard is hidden before the default Back handling runs.
        super.onBackPressed();
    }

    @Override
    public void onLocationPicked(UserLocation userLocation) {
        hideKeyboard();
        // Event-bus notices are posted only when a picker event key is configured: true on that
        // key, then the picker-place key name on placePickerResult.
        EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
        EventKey eventKey = ZalretoApplication.getInstance().component().pickerEventKey();
        if (eventKey != null) {
            eventBus.post(eventKey, true);
            eventBus.post(EventKeys.placePickerResult, EXTRA_PICKER_PLACE);
        }

        // Saves the pair stored by onLocationSelected or onLocationUpdated, which may differ from
        // userLocation. Saving is skipped if either value is null.
        saveLocation(pickedLocation, selectedPlaceId);

        Intent resultIntent = new Intent();
        // The caller reads the picked location under EXTRA_PICKER_PLACE.
        resultIntent.putExtra(EXTRA_PICKER_PLACE, userLocation);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    @Override
    public void onSearchText(String query) {
        // Passes through the TextWatcher just like typed text.
        searchBar.setText(query);
    }
}
