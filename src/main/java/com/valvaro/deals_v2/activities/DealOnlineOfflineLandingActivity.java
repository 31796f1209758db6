package com.valvaro.deals_v2.activities;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import app.res.main.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.callbacks.IndexAndStringCallback;
import com.valvaro.deals_v2.fragments.DealOnlineOfflineLandingFragment;
import com.valvaro.deals_v2.search.DealsLocationManager;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Landing of the online or the near-you deals for the "key" extra. Near-you deals need a location:
 * the permission is asked first, then the current location is fetched or picked by hand.
 */
public class DealOnlineOfflineLandingActivity extends AppBaseActivity implements IndexAndStringCallback {

    public static final String EXTRA_KEY = "key";

    static final String LOG_TAG = DealOnlineOfflineLandingActivity.class.getName();

    private static final String[] LOCATION_PERMISSIONS = new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Inject
    public EventBus eventBus;

    DealOnlineOfflineLandingFragment landingFragment;

    private String key;
    private String title;
    private DealsLocationManager locationManager;
    private CompositeSubscription subscriptions;
    private Subscription locationSubscription;
    private View fragmentContainer, toolbarWrapper, locationWrapper, couponIconParent;
    private TextView toolbarTitle, toolbarSubTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deal_lists);

        subscriptions = new CompositeSubscription();
        fragmentContainer = findViewById(R.id.fragment_container);
        toolbarWrapper = findViewById(R.id.toolbar_wrapper);
        locationWrapper = findViewById(R.id.location_wrapper);
        couponIconParent = findViewById(R.id.coupon_icon_parent);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarSubTitle = (TextView) findViewById(R.id.toolbar_sub_title);
        toolbarWrapper.setVisibility(View.GONE);

        key = getIntent() != null ? getIntent().getStringExtra(EXTRA_KEY) : null;
        setupLandingToolbar();

        locationManager = new DealsLocationManager(this);
        locationManager.setSource(key);

        boolean online = DealHelper.isOnlineType(key);
        FragmentManager fragmentManager = getSupportFragmentManager();
        landingFragment = (DealOnlineOfflineLandingFragment) fragmentManager.findFragmentById(R.id.fragment_container);
        // A restored fragment stays, so the landing is not added twice.
        if (landingFragment == null) {
            landingFragment = DealOnlineOfflineLandingFragment.newInstance(key, !online && !hasLocation(),
                    online ? DealOnlineOfflineLandingFragment.ONLINE_TAB : DealOnlineOfflineLandingFragment.NEAR_YOU_TAB);
            fragmentManager.beginTransaction().add(R.id.fragment_container, landingFragment).commitAllowingStateLoss();
        }

        locationWrapper.setOnClickListener(LandingClickAction.create(this));
        couponIconParent.setOnClickListener(LandingSecondClickAction.create(this));
        subscriptions.add(ViewObservables.throttledClicks(toolbarTitle)
                .subscribe(LandingVoidAction.create(this), LandingStaticErrorAction.getInstance()));

        if (eventBus == null) {
            eventBus = ZalretoApplication.getInstance().component().j();
        }

        if (!online) {
            if (hasLocation()) {
                showLocationHeader();
            } else {
                PermissionHandler.request(this, LOCATION_PERMISSIONS).setListener(LandingPermissionsAction.create(this));
            }
        }
    }

    private void setupLandingToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private static boolean hasLocation() {
        return DealHelper.isValidLocation(AppUtils.getUserLocation());
    }

    /** Location bar tapped: pick a location by hand. */
    final void handleClick(View view) {
        observeLocation();
    }

    /** Coupon icon tapped: the landing lists its coupons. */
    final void handleSecondClick(View view) {
        if (landingFragment != null) {
            landingFragment.showCouponsListing();
        }
    }

    /** A tag with its items tapped: the items are opened under the tag's label. */
    final void handleTaggedClick(String label, List items, View view) {
        onStringSelected(label);
        if (items != null && !items.isEmpty() && landingFragment != null) {
            landingFragment.reset();
        }
    }

    /** Toolbar title tapped: the list scrolls back and reloads. */
    final void handleVoid(Void ignored) {
        handleVoidRefresh(ignored);
    }

    /** Reloads the landing from its first page. */
    final void handleVoidRefresh(Void ignored) {
        if (landingFragment != null && landingFragment.getAdapter() != null) {
            landingFragment.reset();
        }
    }

    /** The location header follows the stored location, then the landing reloads. */
    final void handleVoidSync(Void ignored) {
        showLocationHeader();
        handleVoidRefresh(ignored);
    }

    /** The landing is shown once a location is known. */
    final void handleVoidLoad(Void ignored) {
        hideSnackbar();
        fragmentContainer.setVisibility(View.VISIBLE);
    }

    /** Result of the permission asked on opening the near-you landing. */
    final void handlePermissions(HashMap results) {
        onPermissionResult(results, false);
    }

    /** Result of the permission asked from the location tooltip. */
    final void handleMap(HashMap results) {
        onPermissionResult(results, true);
    }

    private void onPermissionResult(HashMap results, boolean refresh) {
        Object fine = results != null ? results.get(Manifest.permission.ACCESS_FINE_LOCATION) : null;
        int result = fine instanceof Integer ? (Integer) fine : -1;
        // 0 fetches the current location, -1 and -2 fall back to picking by hand.
        switch (result) {
            case 0:
                fetchCurrentLocation(refresh);
                break;
            case -1:
            case -2:
                hideSnackbar();
                observeLocation();
                break;
            default:
                break;
        }
    }

    private void fetchCurrentLocation(boolean refresh) {
        showSnackbar();
        getSnackbar().setText(getString(R.string.tz_location_go_to_pin));
        if (refresh) {
            subscriptions.add(locationManager.fetchCurrentLocation()
                    .subscribe(LandingLocationRefreshAction.create(this), LandingErrorRefreshAction.create(this)));
        } else {
            subscriptions.add(locationManager.fetchCurrentLocation()
                    .subscribe(LandingLocationFetchAction.create(this), LandingFailureAction.create(this)));
        }
    }

    /** Subscribes to a location pick, replacing any earlier one. */
    final void observeLocation() {
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        locationSubscription = locationManager.pickLocation()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LandingLocationAction.create(this), LandingErrorAction.create(this));
        subscriptions.add(locationSubscription);
    }

    /** The current location arrived on opening. */
    final void handleLocationFetch(UserLocation userLocation) {
        handleLocationUpdate(userLocation);
        handleVoidLoad(null);
    }

    /** The current location arrived after the tooltip asked for it. */
    final void handleLocationRefresh(UserLocation userLocation) {
        handleLocationUpdate(userLocation);
        handleVoidSync(null);
    }

    /** A location was picked by hand. */
    final void handleUserLocation(UserLocation userLocation) {
        handleLocationUpdate(userLocation);
        handleVoidSync(null);
    }

    final void handleLocationUpdate(UserLocation userLocation) {
        if (userLocation != null) {
            LogUtils.log(LOG_TAG, "User Location received as: " + userLocation.lat + ", " + userLocation.lon);
        }
        hideSnackbar();
        showLocationHeader();
    }

    /** Fetching on opening failed: the location is picked by hand. */
    final void handleFailure(Throwable throwable) {
        logError(throwable);
        hideSnackbar();
        observeLocation();
    }

    /** Fetching for the tooltip failed: the location is picked by hand. */
    final void handleErrorRefresh(Throwable throwable) {
        handleFailure(throwable);
    }

    /** Picking failed: without a stored location the near-you landing cannot show, so it closes. */
    final void handleError(Throwable throwable) {
        logError(throwable);
        hideSnackbar();
        if (!AppUtils.isValidUserLocation(AppUtils.getUserLocation())) {
            finish();
        }
    }

    static void logError(Throwable throwable) {
        LogUtils.logObject(LOG_TAG, (Object) throwable);
    }

    private void showLocationHeader() {
        toolbarTitle.setText(title);
        UserLocation userLocation = AppUtils.getUserLocation();
        if (userLocation != null) {
            toolbarSubTitle.setText(userLocation.formattedAddress);
        }
        toolbarWrapper.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIndexSelected(int index) {
        // The landing's location tooltip asks for a location.
        PermissionHandler.request(this, LOCATION_PERMISSIONS).setListener(LandingMapAction.create(this));
    }

    @Override
    public void onStringSelected(String string) {
        title = string;
        if (!TextUtils.isEmpty(string)) {
            toolbarTitle.setText(string);
            if (getSupportActionBar() != null && toolbarWrapper.getVisibility() != View.VISIBLE) {
                getSupportActionBar().setTitle(string);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, android.content.Intent data) {
        switch (requestCode) {
            case 20005:
            case 20001:
                locationManager.onActivityResult(requestCode, resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.release();
        }
        NetworkModule.disposeSubscription(subscriptions);
    }
}
