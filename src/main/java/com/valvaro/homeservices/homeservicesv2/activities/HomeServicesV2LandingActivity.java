/*
 * Runs the home services landing screen. It hosts the landing fragment, shows the current address
 * in the toolbar subtitle and wires the toolbar's location, coupon, help and search taps. The
 * address comes from the saved-location store first and then from the global user location; only
 * when neither exists does the screen request location permission and wait for a fix, closing
 * itself if none arrives. Address changes arrive either as an ADDRESS_CHANGED bus event, held in a
 * flag until onResume, or as the address-list result, and each one refreshes the subtitle and
 * reloads the fragment. Every Rx subscription goes into one composite that onDestroy disposes.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.network.NetworkModule;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.view.TextView;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2LandingFragment;
import com.valvaro.homeservices.homeservicesv2.helpers.LocationProvider;
import com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.MessageView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;
import com.valvaro.resources.AppResources;

import modularity.cabs.LocationUtils;

import org.parceler.Parcels;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeServicesV2LandingActivity extends AppBaseActivity implements MessageView {
    /**
     * subscribeEvents overwrites this with the bus from the application component before
     * subscribing, so the subscription does not depend on injection having run.
     */
    @Inject
    public EventBus eventBus;
    static final String TAG = HomeServicesV2LandingActivity.class.getSimpleName();
    private HomeServicesV2LandingFragment fragment;
    private CompositeSubscription subscriptions;
    private TextView subtitle;
    private View toolbarWrapper;
    private View locationWrapper;
    private View fragmentContainer;
    private LocationProvider locationHelper;
    private View couponIconParent;
    /**
     * Only a true ADDRESS_CHANGED event sets this. onResume consumes and clears it, and an
     * address-list result clears it because that result already carries the new address.
     */
    private boolean addressChanged;
    /**
     * Non-null when the activity is being recreated. setupFragment then adds nothing, and the
     * fragment field stays null until refreshAddressFragment looks the fragment up by id.
     */
    private Bundle savedState;
    private static final String SCREEN_NAME = "home_services_v2_landing";
    /**
     * Copied from the intent model when the extra is present. It stays null without the extra and
     * becomes empty if unwrapping yields null. openLocationPicker later rewrites the model's own
     * field but not this copy, so showMessage still reports the first source.
     */
    private String originationSource;
    private View helpIcon;
    private View searchBar;
    private Subscription locationSubscription;
    private HomeServicesV2IntentModel intentModel;
    public FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.LayoutResources.tz_activity_homeservices_v2_landing);
        this.savedState = savedInstanceState;
        setupToolbar();
        // initViews must run before subscribeEvents, subscribeToolbarClicks and checkLocation,
        // because those use the composite, the views and the location helper it creates.
        // readIntent must come before setupFragment so that a new fragment receives the intent
        // model.
        initViews();
        readIntent();
        setupFragment();
        subscribeEvents();
        subscribeToolbarClicks();
        checkLocation();
        trackScreen("homeservices");
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(AppResources.IdResources.toolbar_main);
        setSupportActionBar(toolbar);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The action bar's elevation is zeroed only on API 21 and up, where setElevation
                // takes effect.
                getSupportActionBar().setElevation(0.0f);
            }
        }
    }

    private void initViews() {
        fragmentManager = getSupportFragmentManager();
        subscriptions = new CompositeSubscription();
        subtitle = (TextView) findViewById(AppResources.IdResources.tz_toolbar_sub_title);
        locationHelper = new LocationProvider(this);
        locationHelper.setSource(SCREEN_NAME);
        toolbarWrapper = findViewById(AppResources.IdResources.tz_toolbar_wrapper);
        locationWrapper = findViewById(AppResources.IdResources.tz_location_wrapper);
        fragmentContainer = findViewById(AppResources.IdResources.tz_fragment_container);
        couponIconParent = findViewById(AppResources.IdResources.tz_coupon_icon_parent);
        helpIcon = findViewById(AppResources.IdResources.tz_iv_help_icon);
        searchBar = findViewById(AppResources.IdResources.deal_search_bar);

        TextView searchText = (TextView) findViewById(AppResources.IdResources.tz_tv_search_box);
        if (searchText != null) {
            searchText.setText(getString(AppResources.StringResources.tz_landing_search_text));
        }

        ZalretoApplication.getInstance().getProviderComponent().couponIconHelper().attach(couponIconParent);
    }

    private void readIntent() {
        // Without the extra, intentModel stays null, and both the fragment and the location picker
        // run without a model.
        if (getIntent() != null && getIntent().getParcelableExtra("intent_model") != null) {
            intentModel = Parcels.unwrap(getIntent().getParcelableExtra("intent_model"));
            originationSource = intentModel != null ? intentModel.originationSource : "";
        }
    }

    private void setupFragment() {
        // A fragment is placed only on a fresh start; on recreation the fragment manager restores
        // the fragment it already holds.
        if (fragmentManager != null && savedState == null) {
            fragment = (HomeServicesV2LandingFragment) fragmentManager.findFragmentById(AppResources.IdResources.tz_fragment_container);
            if (fragment == null) {
                fragment = HomeServicesV2LandingFragment.newInstance(intentModel);
                fragmentManager.beginTransaction().add(AppResources.IdResources.tz_fragment_container, fragment).commit();
            } else {
                // A fragment already found in the container is committed again with replace rather
                // than being added a second time.
                fragmentManager.beginTransaction().replace(AppResources.IdResources.tz_fragment_container, fragment).commit();
            }
        }
    }

    private void subscribeEvents() {
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions.add(eventBus.subscribe(EventKeys.ADDRESS_CHANGED, new Subscriber<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean dirty) {
                // Null and false values are ignored, so a later false never clears a pending
                // change.
                if (dirty != null && dirty) {
                    addressChanged = true;
                }
            }
        }));
    }

    /**
     * Wires all toolbar clicks (location, coupons, help, search), each throttled so rapid taps do
     * not open a screen twice.
     */
    private void subscribeToolbarClicks() {
        subscriptions.add(ViewObservables.throttledClicks(locationWrapper).subscribe(aVoid -> openLocationPicker()));
        subscriptions.add(ViewObservables.throttledClicks(couponIconParent).subscribe(aVoid -> {
            // The fragment is looked up by container id at tap time instead of taken from the
            // field, which is null after recreation; with no fragment present, only the analytics
            // event is sent.
            if (fragmentManager != null) {
                HomeServicesV2LandingFragment landingFragment = (HomeServicesV2LandingFragment) fragmentManager.findFragmentById(AppResources.IdResources.tz_fragment_container);
                if (landingFragment != null) {
                    landingFragment.showCoupons();
                }
            }
            trackEvent(AppResources.StringResources.tz_hs_coupons_clicked, "", "", "", "");
        }));
        subscriptions.add(ViewObservables.throttledClicks(helpIcon).subscribe(aVoid -> {
            trackEvent(AppResources.StringResources.tz_hs_help_clicked, "", "", "", "");
            DeepLinkRouter.resolveUrlIntent("exampleapp://app.example/customersupport/landing?orderType=37")
                    .performAction(this);
        }));
        subscriptions.add(ViewObservables.throttledClicks(searchBar).subscribe(aVoid -> {
            trackEvent(AppResources.StringResources.tz_hs_search_field_clicked, "", "", "", "");
            startActivity(new Intent(this, HomeServicesV2SearchActivity.class));
        }));
    }

    final void openLocationPicker() {
        trackEvent(AppResources.StringResources.tz_hs_location_picker_clicked, "", "", "", "");
        Intent intent = new Intent(HomeServicesV2LandingActivity.this, HomeServicesV2AddressListActivity.class);
        // The shared model's originationSource is overwritten to mark the landing page as the
        // caller. Without a model, the picker starts with no extra.
        if (intentModel != null) {
            intentModel.originationSource = "hs_landingpage";
            intent.putExtra("intent_model", Parcels.wrap(intentModel));
        }
        // onActivityResult matches request code 1001 to read the picked address.
        startActivityForResult(intent, 1001);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (addressChanged) {
            // The flag is cleared before the address is read, so each change causes exactly one
            // refresh. A valid saved location takes priority over the global user location.
            addressChanged = false;
            SavedLocationStore store = new SavedLocationStore();
            if (!store.isValidLocation(store.get())) {
                setAddressText(StringUtils.getUserLocation().formattedAddress);
            } else {
                setAddressText(store.get().address);
            }
            refreshAddressFragment();
        }

    }

    /**
     * There are three cases. A valid saved location shows its address. Otherwise an existing user
     * location shows its formatted address. Otherwise the screen asks for permission and waits.
     * For example, a first launch with nothing saved and no fix goes to requestLocationPermission.
     */
    private void checkLocation() {
        SavedLocationStore store = new SavedLocationStore();
        if (!store.isValidLocation(store.get())) {
            if (!StringUtils.hasLocation(StringUtils.getUserLocation())) {
                requestLocationPermission();
            } else {
                setAddressText(StringUtils.getUserLocation().formattedAddress);
            }
        } else {
            setAddressText(store.get().address);
        }
    }

    private void showLoading(String message) {
        // The toolbar and the fragment container are hidden while the snackbar shows the message,
        // and hideLoading shows them again. The two calls must be paired, or the screen stays
        // blank.
        showSnackbar();
        getSnackbar().setText(message);
        ViewUtils.hide(toolbarWrapper, fragmentContainer);
    }

    final void hideLoading() {
        hideSnackbar();
        ViewUtils.show(toolbarWrapper, fragmentContainer);
    }

    private void requestLocationPermission() {
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionHandler.request(this, permission)
                .setListener(results -> {
                    // Only the fine-location result decides the path: a grant waits for a fix,
                    // while a denial or a rationale goes on to the retrying request instead of
                    // giving up; any other code does nothing.
                    switch (results.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        case PermissionState.STATE_DENIED:
                        case PermissionState.STATE_RATIONALE:
                            requestLocationUpdates();
                            break;
                        case PermissionState.STATE_GRANTED:
                            fetchLocation();
                            break;
                        default:
                            break;
                    }
                });
    }

    final void fetchLocation() {
        // Does nothing if a user location already exists. Otherwise every outcome calls
        // hideLoading first; a non-null location then updates the subtitle and reloads the
        // fragment, and a null location or an error goes to finishIfNoLocation.
        if (!StringUtils.hasLocation(StringUtils.getUserLocation())) {
            showLoading(getString(AppResources.StringResources.tz_location_go_to_pin));
            subscriptions.add(locationHelper.getLocationWhenEnabled()
                    .subscribe(location -> {
                        hideLoading();
                        if (location != null) {
                            setAddressText(location.formattedAddress);
                            refreshAddressFragment();
                        } else {
                            finishIfNoLocation();
                        }
                    }, throwable -> {
                        hideLoading();
                        finishIfNoLocation();
                    }));
        }
    }

    final void requestLocationUpdates() {
        // Any live retry subscription is cancelled first, so only one chain can deliver locations.
        // The new chain is also added to the composite so that onDestroy disposes it.
        if (locationSubscription != null && locationSubscription.isUnsubscribed() != true) {
            locationSubscription.unsubscribe();
        }
        // Callbacks are moved to the main thread because they update the subtitle and the
        // fragment.
        locationSubscription = locationHelper.getLocationOrRetry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    if (location != null) {
                        setAddressText(location.formattedAddress);
                        refreshAddressFragment();
                    } else {
                        finishIfNoLocation();
                    }
                }, throwable -> {
                    Logger.log(TAG, (Object) throwable);
                    finishIfNoLocation();
                });
        subscriptions.add(locationSubscription);
    }

    final void finishIfNoLocation() {
        // This re-checks the global user location, so an empty or failed fetch closes the screen
        // only when no location was obtained some other way.
        if (!StringUtils.hasLocation(StringUtils.getUserLocation())) {
            finish();
            super.onBackPressed();
        }
    }

    final void refreshAddressFragment() {
        if (fragmentManager != null) {
            // The fragment is found by container id each time because the field is null whenever
            // setupFragment was skipped on recreation; if no fragment exists, nothing reloads.
            fragment = (HomeServicesV2LandingFragment) fragmentManager.findFragmentById(AppResources.IdResources.tz_fragment_container);
            if (fragment != null) {
                fragment.reloadData();
            }
        }
    }

    final void setAddressText(String address) {
        subtitle.setText(address);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case 1001:
                if (resultCode == RESULT_OK && intent != null) {
                    // onActivityResult runs before onResume, so clearing the flag here stops
                    // onResume from replacing the picked address with the store's address.
                    addressChanged = false;
                    Bundle bundleExtra = intent.getBundleExtra("homeservicesv2OrderAddressBundle");
                    HomeServicesV2SaveAddressResponseDataModel responseDataModel = Parcels.unwrap(bundleExtra
                            .getParcelable("homeservicesv2OrderAddress"));
                    // An unwrapped model of null leaves the subtitle and the fragment unchanged.
                    if (responseDataModel != null) {
                        setAddressText(responseDataModel.address);
                        refreshAddressFragment();
                    }
                }
                break;
            case LocationSettingsChecker.REQUEST_CHECK_SETTINGS:
            case 20005:
                // Results for the settings check and for code 20005 both go to the location
                // helper. Here, the subtitle and fragment are refreshed from the user location
                // only when the activity was recreated.
                locationHelper.onActivityResult(requestCode, resultCode, intent);
                if (savedState != null) {
                    setAddressText(StringUtils.getUserLocation().formattedAddress);
                    refreshAddressFragment();
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the helper and disposing the composite also ends any pending location or retry
        // chain.
        if (locationHelper != null) {
            locationHelper.release();
        }
        NetworkModule.disposeSubscription(subscriptions);
    }

    final void trackEvent(int eventName, String locationStatus, String previousLocation, String source, String errorCode) {
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(this);
        // Category and screen are fixed. Each of the four optional arguments is set only when
        // non-blank: locationStatus goes to the test-event field and the other three go to desc1,
        // desc2 and desc3. Toolbar taps pass four empty strings, so those events carry only
        // category, screen and description.
        event.setEventCategory("HS")
                .setScreen("hs_landingpage")
                .setEventDescFromResource(eventName);
        if (!StringUtils.isBlank(locationStatus)) {
            event.setTestEvent(locationStatus);
        }

        if (!StringUtils.isBlank(previousLocation)) {
            event.setDesc1(previousLocation);
        }
        if (!StringUtils.isBlank(source)) {
            event.setDesc2(source);
        }

        if (!StringUtils.isBlank(errorCode)) {
            event.setDesc3(errorCode);
        }
        ClickEvents.sendBasicClick(event);
    }

    @Override
    public void showMessage(String message) {
        // Nothing is displayed here; the message is sent as the error field of the
        // landing-initiated event. For example, with GPS off and no valid saved location, the
        // event carries "0", the no-previous-location string, the origination source and the
        // message.
        String locationStatus = LocationUtils.isGpsEnabled() ? "1" : "0";
        SavedLocationStore store = new SavedLocationStore();
        String previousLocation = !store.isValidLocation(store.get()) ? getString(AppResources.StringResources.tz_hs_no_previous_location) : getString(AppResources.StringResources.tz_hs_previous_location);
        trackEvent(AppResources.StringResources.tz_hs_landing_page_initiated, locationStatus, previousLocation, originationSource, message);
    }
}
