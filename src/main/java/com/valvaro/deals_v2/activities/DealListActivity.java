/*
 * Shows a deals list for a URL given in the intent, behind a toolbar whose title and subtitle
 * carry the chosen location. onCreate reads the title, url, source and page type extras, then sets
 * up the toolbar, the location manager and the list fragment, and wires the clicks and an event
 * bus subscription. A string result arriving in onStringResult decides what happens next. An
 * online result shows the list at once, and a valid stored location shows the header. Otherwise a
 * location permission request leads either to fetching the current location or to picking one.
 * Every Rx subscription goes into one composite, which onDestroy disposes together with the
 * location manager.
 */
package com.valvaro.deals_v2.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.NavUtils;
import android.support.v4.app.TaskStackBuilder;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;

import app.res.main.R;
import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.FontUtils;
import com.zalreto.utilities.LogUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.valvaro.deals_v2.DealHelper;
import com.valvaro.deals_v2.callbacks.StringResultCallback;
import com.valvaro.deals_v2.fragments.DealGenericListFragment;
import com.valvaro.deals_v2.search.DealsLocationManager;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class DealListActivity extends AppBaseActivity implements StringResultCallback {

    public static final String EXTRA_TITLE = "title";

    public static final String EXTRA_URL = "url";

    public static final String EXTRA_SRC = "src";

    public static final String EXTRA_PAGE_TYPE = "pageType";

    static final String LOG_TAG = DealListActivity.class.getName();

    /**
     * Hidden while a location is still being resolved or when the string result is empty, and
     * shown again once one is known.
     */
    View fragmentContainer;
    DealGenericListFragment listFragment;

    @Inject
    public EventBus eventBus;

    String url;
    /**
     * Last value passed to onStringResult, sent with the analytics events for the address bar and
     * coupon icon.
     */
    String location;

    private String title;
    private Subscription locationSubscription;
    private DealsLocationManager locationPresenter;
    private View couponIconParent;
    private TextView toolbarTitle, toolbarSubTitle;
    private CompositeSubscription subscriptions;
    private View toolbarWrapper, locationWrapper;
    /**
     * pickerOpened is set by a "picker_place" bus event and consumed in onResume. Once
     * locationShown is true, hideLocationHeader no longer changes anything.
     */
    private boolean pickerOpened, locationShown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_deal_lists);

        subscriptions = new CompositeSubscription();
        toolbarWrapper = findViewById(R.id.toolbar_wrapper);
        locationWrapper = findViewById(R.id.location_wrapper);
        toolbarTitle = (TextView) findViewById(R.id.toolbar_title);
        toolbarSubTitle = (TextView) findViewById(R.id.toolbar_sub_title);
        couponIconParent = findViewById(R.id.coupon_icon_parent);

        /*
         * Set coupons icon
         */
        ZalretoApplication.getInstance().getProviderComponent().couponIconHelper().attach(couponIconParent);
        // The location toolbar stays hidden until showLocationHeader makes it visible.
        ViewUtils.hide(toolbarWrapper);

        String src = null, pageType = null;
        if (getIntent() != null) {
            if (getIntent().hasExtra(EXTRA_URL))
                url = getIntent().getStringExtra(EXTRA_URL);
            if (getIntent().hasExtra(EXTRA_TITLE))
                title = getIntent().getStringExtra(EXTRA_TITLE);
            if (getIntent().hasExtra(EXTRA_SRC))
                src = getIntent().getStringExtra(EXTRA_SRC);
            if (getIntent().hasExtra(EXTRA_PAGE_TYPE))
                pageType = getIntent().getStringExtra(EXTRA_PAGE_TYPE);
        }

        setupToolbar();
        locationPresenter = new DealsLocationManager(this);
        locationPresenter.setSource(src);

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        fragmentContainer = findViewById(R.id.fragment_container);
        DealGenericListFragment existingFragment = (DealGenericListFragment) supportFragmentManager.findFragmentById(R.id.fragment_container);
        // A restored fragment is kept only if it still has an adapter. Otherwise a new one
        // replaces it with the same url, src and pageType arguments, so the list can be rebuilt.
        if (existingFragment == null || existingFragment.getDealsAdapter() == null) {
            listFragment = DealGenericListFragment.newInstance();
            Bundle arguments = new Bundle();
            arguments.putString(EXTRA_URL, url);
            arguments.putString(EXTRA_SRC, src);
            arguments.putString(EXTRA_PAGE_TYPE, pageType);
            listFragment.setArguments(arguments);
            supportFragmentManager.beginTransaction().replace(R.id.fragment_container, listFragment).commitAllowingStateLoss();
        } else {
            listFragment = existingFragment;
        }

        bindClicks();

        // The bus has to be assigned here, before subscribeEvents uses it.
        eventBus = ZalretoApplication.getInstance().component().j();
        subscribeEvents();
    }

    private void subscribeEvents() {
        // Only the "picker_place" string matters here, and errors and completion are ignored.
        subscriptions.add(eventBus.subscribe(EventKeys.stringEventV, new Subscriber<String>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(String s) {
                if ("picker_place".equals(s)) {
                    pickerOpened = true;
                }
            }
        }));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs once per opening of the picker, because the flag is cleared here. Returning from
        // the picker shows the header and the list and resets the filters.
        if (pickerOpened) {
            pickerOpened = false;
            showLocationHeader();
            fragmentContainer.setVisibility(View.VISIBLE);
            if (listFragment != null) {
                listFragment.resetFilters();
            }
        }
    }

    private void setupToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);

        FontUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void bindClicks() {
        // Tapping the address bar starts a new location pick and logs the tap with the current
        // location and url. A tap on the coupon icon logs its own event and opens coupons.
        subscriptions.add(ViewObservables.throttledClicks(locationWrapper)
                .subscribe(ignored -> {
                    observeLocation();
                    if (listFragment != null) {
                        listFragment.trackListEvent(R.string.tz_deals_address_bar_clicked, location, url);
                    }
                }));
        subscriptions.add(ViewObservables.throttledClicks(couponIconParent)
                .subscribe(ignored -> {
                    if (listFragment != null) {
                        listFragment.trackListEvent(R.string.tz_deals_coupon_icon_clicked, location, url);
                        listFragment.openCoupons();
                    }
                }));
    }

    /**
     * The base activity's snackbar is reused, with its text replaced by the pin prompt.
     */
    private void showPinPrompt() {
        showSnackbar();
        getSnackbar().setText(getString(R.string.tz_location_go_to_pin));
    }

    /** Hides the pin prompt */
    final void hidePinPrompt() {
        hideSnackbar();
    }

    /** Fetch current location */
    final void fetchCurrentLocation() {
        // List and toolbar are hidden during the fetch. Success hides the prompt, shows the header
        // and list and resets the filters. Failure hides the prompt and falls back to the location
        // picker.
        fragmentContainer.setVisibility(View.GONE);
        toolbarWrapper.setVisibility(View.GONE);
        showPinPrompt();
        subscriptions.add(locationPresenter.fetchCurrentLocation()
                .subscribe(userLocation -> {
                    LogUtils.log(LOG_TAG, "User Location received as: " + userLocation.lat + ", " + userLocation.lat);
                    hidePinPrompt();
                    showLocationHeader();
                    fragmentContainer.setVisibility(View.VISIBLE);
                    if (listFragment != null) {
                        listFragment.resetFilters();
                    }
                }, throwable -> {
                    hidePinPrompt();
                    LogUtils.logObject(LOG_TAG, (Object) throwable);
                    observeLocation();
                }));
    }

    /**
     * Subscribes to location selection, replacing any earlier subscription
     */
    final void observeLocation() {
        // Cancelling the earlier subscription keeps at most one pick result handler active when
        // the address bar is tapped again.
        if (locationSubscription != null && !locationSubscription.isUnsubscribed()) {
            locationSubscription.unsubscribe();
        }
        locationSubscription = locationPresenter.pickLocation()
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userLocation -> {
                    LogUtils.log(LOG_TAG, "User Location received as: " + userLocation.lat + ", " + userLocation.lat);
                    showLocationHeader();
                    fragmentContainer.setVisibility(View.VISIBLE);
                    if (listFragment != null) {
                        listFragment.resetFilters();
                    }
                }, throwable -> {
                    LogUtils.logObject(LOG_TAG, (Object) throwable);
                    hidePinPrompt();
                    // A failed pick closes the screen only when no valid stored location exists.
                    // finish is followed by onBackPressed, which may start the parent stack
                    // instead.
                    if (!AppUtils.isValidUserLocation(AppUtils.getUserLocation())) {
                        finish();
                        onBackPressed();
                    }
                });
        subscriptions.add(locationSubscription);
    }

    /**
     * Set current header and show location header
     */
    final void showLocationHeader() {
        // Setting this keeps a later empty or online string result from clearing the header.
        locationShown = true;
        toolbarTitle.setText(title);
        UserLocation userLocation = AppUtils.getUserLocation();
        // With no stored location the subtitle keeps whatever text it had before.
        if (userLocation != null)
            toolbarSubTitle.setText(userLocation.formattedAddress);
        toolbarWrapper.setVisibility(View.VISIBLE);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
        }
    }

    /**
     * Hide location wrapper and show current title in normal mode
     */
    private void hideLocationHeader() {
        // Acts only if no location header has been shown yet. It then moves the title into the
        // action bar and clears and hides the custom toolbar.
        if (!locationShown) {
            if (getSupportActionBar() != null) {
                getSupportActionBar().setTitle(title);
            }
            toolbarTitle.setText("");
            toolbarSubTitle.setText("");
            toolbarWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result clears the flag, so onResume does not reset the filters a second time. Only
        // request codes 20005 and 20001 reach the location manager.
        pickerOpened = false;
        switch (requestCode) {
            case 20005:
            case 20001:
                locationPresenter.onActivityResult(requestCode, resultCode, data);
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onStringResult(String result) {
        // An empty or null result hides both the header and the list.
        location = result;
        if (!TextUtils.isEmpty(result))
            handleLocation(result);
        else {
            hideLocationHeader();
            fragmentContainer.setVisibility(View.GONE);
        }
    }

    private void handleLocation(String result) {
        // Online results skip the location and permission checks altogether.
        if (DealHelper.isOnlineType(result)) {
            // show details without permission check
            hideLocationHeader();
            fragmentContainer.setVisibility(View.VISIBLE);
        } else {
            if (!DealHelper.isValidLocation(AppUtils.getUserLocation())) {
                // Only the fine location result is read. 0 matches
                // PackageManager.PERMISSION_GRANTED and fetches the current location, -1 and -2
                // fall back to the picker, and any other value does nothing.
                PermissionHandler.request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION})
                        .setListener(results -> {
                            switch ((Integer) results.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
                                case -2:
                                case -1:
                                    hidePinPrompt();
                                    observeLocation();
                                    break;
                                case 0:
                                    fetchCurrentLocation();
                                    break;
                                default:
                                    break;
                            }
                        });
            } else {
                // A stored location that is already valid needs no permission request.
                showLocationHeader();
                fragmentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releasing the presenter and disposing the composite also ends the location subscription,
        // which was added to it.
        if (locationPresenter != null) {
            locationPresenter.release();
        }
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onBackPressed() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        // When the parent activity has to be recreated, or this is the task root, back builds the
        // parent stack with tab_index 3. Otherwise it only finishes this activity.
        if (upIntent != null && (NavUtils.shouldUpRecreateTask(this, upIntent) || isTaskRoot())) {
            upIntent.putExtra("tab_index", 3);
            TaskStackBuilder.create((Context) this).addNextIntentWithParentStack(upIntent).startActivities();
        } else {
            finish();
        }
    }

}
