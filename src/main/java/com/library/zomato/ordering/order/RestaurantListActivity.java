/*
 * Hosts the restaurant search list and a filter overlay, and feeds location and address changes
 * into the list. onCreate registers this activity as a location-change callback with the OrderSDK
 * singleton and styles the toolbar and status bar. It then adds a RestaurantSearchFragment built
 * from a copy of the launching intent's extras. SDK address and location callbacks are turned into
 * synthetic result intents. They go through onActivityResult with OrderUtils.buildCode and result
 * codes 101 or 102, the same path that results started by openLocationSelection take. That handler
 * updates the locality header, notifies the SDK and reloads the list. The callback registration is
 * removed again in onDestroy.
 */
package com.library.zomato.ordering.order;

import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.library.zomato.ordering.R;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.data.CartEntry;
import com.library.zomato.ordering.data.UserAddress;
import com.library.zomato.ordering.listeners.AddressCallback;
import com.library.zomato.ordering.listeners.ResponseCallback;
import com.library.zomato.ordering.utils.AnalyticsTracker;
import com.library.zomato.ordering.utils.OrderUtils;

import java.util.HashMap;
import java.util.Locale;

public class RestaurantListActivity extends android.support.v7.app.AppCompatActivity implements AddressCallback, ResponseCallback {
    private Context context;
    private OrderSDK orderSdk;
    public boolean selectionEnabled = false;
    private boolean isReady;
    private SearchFilterFragment filterFragment;
    private SharedPreferences prefs;
    /**
     * Created by showRestaurantList. onActivityResult and onResponse call that method first
     * whenever this is still null.
     */
    private RestaurantSearchFragment restaurantListFragment = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ordering_restaurant_list_activity);

        context = this;
        // Mode 0 is private to the app. updateLocality writes the chosen locality and city here.
        prefs = context.getSharedPreferences("application_settings", 0);
        orderSdk = OrderSDK.getInstance();
        // Paired with removeLocationChangedCallback in onDestroy. onActivityResult also drops and
        // restores it around each SDK notification.
        orderSdk.addLocationChangedCallback(this);
        isReady = false;

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Catching NoClassDefFoundError keeps activity creation going when the support toolbar
        // cannot be set up. The error is only logged.
        try {
            toolbar.setBackgroundColor(getBaseContext().getResources().getColor(R.color.color_primary));
            this.setSupportActionBar(toolbar);
        }catch (NoClassDefFoundError e){
            com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
        }
        // Status-bar colouring needs API 21, so it runs only on Lollipop or newer, and failures
        // are just logged.
        if(OrderUtils.isAtLeastLollipop()){
            try {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(getResources().getColor(R.color.color_primary_dark));
            }catch (Exception e){
                com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
            }
        }
        setupToolbar(toolbar);

        showRestaurantList();
    }

    @Override
    public void onBackPressed() {
        // While the filter fragment is added and its page state is 10, back goes to that
        // fragment's consumeBackPress instead of leaving the activity. The return value is
        // ignored.
        if (filterFragment != null && filterFragment.isAdded() &&
            filterFragment.filtersPageState == 10) {
            ZomatoFragment fragment = (ZomatoFragment) getFragmentManager().findFragmentById(R.id.filter_fragment);
            fragment.consumeBackPress();
        } else {
                super.onBackPressed();
        }
    }

    private void showRestaurantList() {
        Intent intent = getIntent();
        // The fragment gets a copy of the extras, or an empty bundle when the intent has none.
        Bundle bundle = intent.getExtras() != null ? new Bundle(intent.getExtras()) : new Bundle();
        restaurantListFragment = new RestaurantSearchFragment();
        restaurantListFragment.setArguments(bundle);
        // commitAllowingStateLoss lets the add go through even after state has been saved. The
        // cost is that the change can be lost on restore.
        getSupportFragmentManager().beginTransaction().add(R.id.container, restaurantListFragment).commitAllowingStateLoss();
    }

    private void setupToolbar(Toolbar toolbar) {
        android.support.v7.app.ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowHomeEnabled(true);
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        // Toolbar navigation goes through BackPressListener. The locality header starts disabled
        // with its dropdown hidden.
        toolbar.setNavigationOnClickListener(new BackPressListener(this));
        findViewById(R.id.locality_header_container).setEnabled(false);
        findViewById(R.id.locality_header_dropdown).setVisibility(View.GONE);
    }

    public void openLocationSelection() {
        Intent intent = new Intent(context, LocationSelectionActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("LocationSelectionFragment", true);
        intent.putExtras(bundle);
        // The result returns to onActivityResult under OrderUtils.buildCode, the same code the
        // synthetic address and location results use.
        startActivityForResult(intent, OrderUtils.buildCode);
    }

    public void showLocalityHeader(){
        findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
    }

    public void updateLocality(String subzoneName, String zoneName, int subzoneId, String addressAlias, int city_id) {
        // The header is built as an alias prefix plus subzone name. For example, alias "home" and
        // subzone "Downtown" give "HOME - Downtown". An alias with a blank subzone leaves "HOME -
        // ".
        String header = "";
        if(addressAlias != null && addressAlias.trim().length() > 0){
            header = addressAlias.toUpperCase() + " - ";
        }
        if (subzoneName != null && subzoneName.trim().length() > 0)
            header += subzoneName;

        // Text is written only when the header is currently empty, so a header already shown is
        // not replaced here. Visibility is still updated below.
        if(((TextView)findViewById(R.id.locality_header)).getText() == null || ((TextView)findViewById(R.id.locality_header)).getText().toString().trim().length() == 0)
            ((TextView)findViewById(R.id.locality_header)).setText(header);

        if(OrderUtils.isNetworkConnected(getApplicationContext())){
        }

        // A blank header hides the container, for example when both alias and subzone are null or
        // whitespace.
        if (header.trim().length() > 0) {
            findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
        }
        else {
            findViewById(R.id.locality_header_container).setVisibility(View.GONE);
        }

        // The subzone header and id are always stored. A positive city_id also updates the SDK's
        // delivery fields and the delivery preferences. commit writes synchronously.
        if (prefs != null) {
            SharedPreferences.Editor preferencesEditor = prefs.edit();
            preferencesEditor.putString("PREF_KEY_SUBZONE_NAME", header);
            preferencesEditor.putInt("PREF_KEY_SUBZONE_ID", subzoneId);
            if (city_id > 0) {
                orderSdk.city_id = city_id;
                orderSdk.deliverySubzoneId = subzoneId;
                orderSdk.deliverySubzoneName = subzoneName;
                preferencesEditor.putInt("city_id", city_id);
                preferencesEditor.putInt("delivery_locality", subzoneId);
                preferencesEditor.putString("delivery_location", subzoneName);
                preferencesEditor.putBoolean("delivery_subzone_selected", true);
            }
            preferencesEditor.commit();
        }
    }

    public void showFilters(String searchQuery, HashMap<String, String> filters) {
        // A second call toggles the existing fragment's page instead of adding another one.
        if (filterFragment != null && filterFragment.isAdded()) {
            filterFragment.toggleFiltersPage();
        } else {
            FragmentManager fragmentManager = getFragmentManager();
            // Without a fragment manager this returns early, so the analytics event is not logged.
            if (fragmentManager == null)
                return;
            filterFragment = SearchFilterFragment.newInstance(searchQuery, filters);
            fragmentManager.beginTransaction().add(R.id.filter_fragment, filterFragment).commit();
            // Runs the add at once so isAdded is already true on the next call.
            fragmentManager.executePendingTransactions();
        }
        AnalyticsTracker.trackEvent(this, "O2_FILTERS", "Filters", "");
    }

    @Override
    public void onAddressDataReceived(CartEntry cartEntry) {
        OrderUtils.logMessage("Home", "locationChanged");
        // A null entry is ignored, so nothing is dispatched.
        if (cartEntry != null)
            dispatchLocationResult(cartEntry);
    }

    @Override
    public void onAddressSelected(UserAddress address) {
        OrderUtils.logMessage("Home", "addressChanged");
        // A null address is ignored, so nothing is dispatched.
        if (address != null)
           dispatchAddressResult(address);
    }

    private void dispatchAddressResult(UserAddress address) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt("BUNDLE_KEY_LOCALITY_ID", address.getDeliverySubzoneId());
        bundle.putString("BUNDLE_KEY_LOCALITY_NAME", address.getDeliverySubzoneName());
        bundle.putString("BUNDLE_KEY_ADDRESS_ALIAS", address.getAlias());
        bundle.putInt("BUNDLE_KEY_ADDRESS_ID", address.getId());
        bundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", address);
        bundle.putBoolean("addressSelected", true);
        // The data is nested under "addressSelectedBundle" because the 101 branch reads it with
        // getBundleExtra, not getExtras.
        intent.putExtra("addressSelectedBundle", bundle);
        // Calls the result handler directly with code 101 instead of going through an activity
        // round trip.
        onActivityResult(OrderUtils.buildCode, 101, intent);
    }

    private void dispatchLocationResult(CartEntry cartEntry) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("BUNDLE_KEY_SELECTED_LOCATION", cartEntry);
        // The 102 branch requires BUNDLE_KEY_LOCALITY_ID, filled from the entry's slot. The header
        // name comes from its hint.
        bundle.putInt("BUNDLE_KEY_LOCALITY_ID", cartEntry.getSlot());
        bundle.putString("BUNDLE_KEY_LOCALITY_NAME", cartEntry.getHint());
        bundle.putSerializable("BUNDLE_KEY_SELECTED_ADDRESS", null);
        // Unlike the 101 path, these keys are placed straight into the extras, where the 102
        // branch reads them with getExtras.
        intent.putExtras(bundle);
        onActivityResult(OrderUtils.buildCode, 102, intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OrderUtils.buildCode) {
            // 101: an address was selected
            if (resultCode == 101) {
                Bundle bundle = data.getBundleExtra("addressSelectedBundle");
                if (bundle != null && bundle.containsKey("addressSelected")) {
                    UserAddress userAddress = (UserAddress) bundle.get("BUNDLE_KEY_SELECTED_ADDRESS");
                    // Only an address with a positive id is pushed to the SDK. This activity is
                    // unregistered while the SDK is notified and re-registered afterwards.
                    if (userAddress != null && userAddress.getId() > 0) {
                        orderSdk.removeLocationChangedCallback(this);
                        orderSdk.notifyAddressChanged(userAddress);
                        orderSdk.addLocationChangedCallback(this);
                    }
                    // Missing keys default to empty strings. An alias prefixes the header in upper
                    // case using the default locale.
                    String value = bundle.getString("BUNDLE_KEY_LOCALITY_NAME", "");
                    String addressAlias = bundle.getString("BUNDLE_KEY_ADDRESS_ALIAS", "");
                    if (addressAlias != null && addressAlias.trim().length() > 0) {
                        ((TextView) findViewById(R.id.locality_header)).setText(addressAlias.toUpperCase(Locale.getDefault()) + " - " + value);
                    } else {
                        ((TextView) findViewById(R.id.locality_header)).setText(value);
                    }
                    findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
                    // Update Page
                    if (restaurantListFragment != null)
                        restaurantListFragment.loadWithArguments(bundle, false, true);
                    else
                        showRestaurantList();
                }
            // 102: a location was selected
            } else if (resultCode == 102) {
                Bundle bundle = data.getExtras();
                if (bundle != null && bundle.containsKey("BUNDLE_KEY_LOCALITY_ID")) {
                // The SDK is notified only when the extras hold a non-null CartEntry. The callback
                // is removed and re-added around the call, as in the 101 branch.
                if(bundle.containsKey("BUNDLE_KEY_SELECTED_LOCATION") && bundle.getSerializable("BUNDLE_KEY_SELECTED_LOCATION") != null && bundle.getSerializable("BUNDLE_KEY_SELECTED_LOCATION") instanceof CartEntry) {
                        orderSdk.removeLocationChangedCallback(this);
                        orderSdk.notifyLocationChanged((CartEntry) bundle.getSerializable("BUNDLE_KEY_SELECTED_LOCATION"));
                        orderSdk.addLocationChangedCallback(this);
                    }
                    if (bundle.containsKey("BUNDLE_KEY_LOCALITY_NAME")) {
                        findViewById(R.id.locality_header_container).setVisibility(View.VISIBLE);
                        ((TextView) findViewById(R.id.locality_header)).setText(bundle.getString("BUNDLE_KEY_LOCALITY_NAME"));
                    }

                    // The list reloads with the same bundle that updated the header, or is first
                    // created from the intent when it does not exist yet.
                    if (restaurantListFragment != null)
                        restaurantListFragment.loadWithArguments(bundle, false, true);
                    else
                        showRestaurantList();
                }
            }
        }
    }

    @Override
    public void onResponse(HashMap<String, String> filter, int resultsFound) {
        // The list is created before use, so the calls below always have a fragment.
        if (restaurantListFragment == null) {
            showRestaurantList();
        }
        // A positive resultsFound is forwarded to setSubzoneId. Zero or a negative value leaves
        // that unchanged, but the filters are still applied.
        if (resultsFound > 0) {
            restaurantListFragment.setSubzoneId(resultsFound);
        }
        restaurantListFragment.applyFilters(filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity so the SDK no longer calls back into it once it is destroyed.
        orderSdk.removeLocationChangedCallback(this);
    }
}
