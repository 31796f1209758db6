/*
 * Shows a home services listing chosen by the incoming intent model: a product listing when
 * hasProduct is true, otherwise a category listing, added to one container. Each later intent from
 * onNewIntent stacks another fragment with an animation and a back-stack entry, and showIntent
 * stacks a rate card the same way. onBackPressed pops one entry and manually resumes the fragment
 * underneath. When neither a saved location nor a user location exists, the container is hidden
 * and location permission is requested; a fix reveals it and reloads the listings, while a failure
 * closes the screen.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.NetworkModule;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesRateCardFragment;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2ListingFragment;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2ProductListingFragment;
import com.valvaro.homeservices.homeservicesv2.helpers.LocationProvider;
import com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore;
import com.valvaro.homeservices.homeservicesv2.mvp.contract.IntentView;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.resources.AppResources;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class HomeServicesV2ListingActivity extends AppBaseActivity implements IntentView {
    static final String TAG = HomeServicesV2ListingActivity.class.getName();
    private CompositeSubscription subscriptions;
    private LocationProvider locationHelper;
    private HomeServicesV2ListingFragment listingFragment;
    private Subscription locationSubscription;
    private Bundle savedState;
    protected FragmentManager fragmentManager;
    private HomeServicesV2ProductListingFragment productListingFragment;

    /**
     * The layout must contain the container id tz_home_services_container, which every fragment
     * transaction and setContentVisible use.
     */
    protected int getLayoutId() {
        return AppResources.LayoutResources.tz_activity_home_services_v2_listing;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Each new intent adds a fragment on top of the existing ones instead of replacing them.
        handleIntentModel(parseIntent(intent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedState = savedInstanceState;
        setContentView(getLayoutId());
        // fragmentManager must be set before handleIntentModel, which adds nothing while it is
        // null. On recreation, the manager restores the fragments, so none is added and both
        // listing fields stay null; reloadListings then does nothing.
        fragmentManager = getSupportFragmentManager();
        if (savedInstanceState == null) {
            HomeServicesV2IntentModel intentModel = parseIntent(getIntent());
            handleIntentModel(intentModel);
        }
        subscriptions = new CompositeSubscription();
        locationHelper = new LocationProvider(this);
        // Runs last because it needs the composite and the location helper created just above.
        checkLocationPermission();
    }

    private void checkLocationPermission() {
        SavedLocationStore store = new SavedLocationStore();
        // With a valid saved location, nothing changes and the container keeps its layout
        // visibility. Only when there is no location at all is the container hidden before
        // permission is requested.
        if (!store.isValidLocation(store.get())) {
            if (!StringUtils.hasLocation(StringUtils.getUserLocation())) {
                setContentVisible(false);
                requestLocationPermission();
            } else {
                setContentVisible(true);
            }
        }
    }

    private void requestLocationPermission() {
        String[] permission = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        PermissionHandler.request(this, permission)
                .setListener(results -> {
                    switch (results.get(Manifest.permission.ACCESS_FINE_LOCATION)) {
                        case PermissionState.STATE_DENIED:
                        case PermissionState.STATE_RATIONALE:
                            subscribeLocation();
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
        // Acts only when no user location exists. The snackbar stays up until a result or an error
        // arrives; a non-null fix reveals the container and reloads the listings, and anything
        // else goes to finishIfNoLocation.
        if (!StringUtils.hasLocation(StringUtils.getUserLocation())) {
            showSnackbar();
            getSnackbar().setText(getString(AppResources.StringResources.tz_location_go_to_pin));
            subscriptions.add(locationHelper.getLocationWhenEnabled()
                    .subscribe(location -> {
                        hideSnackbar();
                        if (location != null) {
                            Logger.log(TAG, "User Location received as: " + location.lat + ", " + location.lat);
                            setContentVisible(true);
                            reloadListings();
                        } else {
                            finishIfNoLocation();
                        }
                    }, throwable -> {
                        Logger.log(TAG, (Object) throwable);
                        hideSnackbar();
                        finishIfNoLocation();
                    }));
        }
    }

    final void subscribeLocation() {
        // Any live retry chain is cancelled first, so only one chain delivers locations; the new
        // one joins the composite for disposal in onDestroy.
        if (locationSubscription != null && locationSubscription.isUnsubscribed() != true) {
            locationSubscription.unsubscribe();
        }
        locationSubscription = locationHelper.getLocationOrRetry()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(location -> {
                    if (location != null) {
                        setContentVisible(true);
                        reloadListings();
                    } else {
                        finishIfNoLocation();
                    }
                }, throwable -> {
                    Logger.log(TAG, (Object) throwable);
                    finishIfNoLocation();
                });
        subscriptions.add(locationSubscription);
    }

    /**
     * Reloads whichever listing fragment this activity created once a location is available.
     */
    final void reloadListings() {
        if (listingFragment != null) {
            listingFragment.reloadListing();
        }
        if (productListingFragment != null) {
            productListingFragment.refreshListing();
        }
    }

    final void finishIfNoLocation() {
        // Closes only when the global user location is still missing.
        if (!StringUtils.hasLocation(StringUtils.getUserLocation())) {
            finish();
            onBackPressed();
        }
    }

    private void setContentVisible(boolean visible) {
        View view = findViewById(AppResources.IdResources.tz_home_services_container);
        if (view != null) {
            // INVISIBLE keeps the container's layout space while its content is hidden.
            view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        }
    }

    protected void handleIntentModel(HomeServicesV2IntentModel intentModel) {
        addListingFragment(intentModel);
    }

    protected HomeServicesV2IntentModel parseIntent(Intent intent) {
        // Returns whatever was wrapped under intent_model. addListingFragment reads hasProduct
        // from it, so the result must not be null.
        return Parcels.unwrap(intent.getParcelableExtra("intent_model"));
    }

    private void addListingFragment(HomeServicesV2IntentModel intentModel) {
        if (fragmentManager != null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // hasProduct, read through Boolean.valueOf, selects the product listing. The new
            // fragment is stored in its field, so only the most recently added fragment of each
            // kind is reloaded.
            if (Boolean.valueOf(intentModel.hasProduct)) {
                productListingFragment = HomeServicesV2ProductListingFragment
                        .newInstance(intentModel);
                // When any fragment is already present, the new one animates in and gets a
                // back-stack entry. The first fragment is added plainly, so pressing back on it
                // falls through to super.onBackPressed.
                if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
                    transaction.setCustomAnimations(AppResources.AnimResources.tz_dialog_enter_animation,
                            AppResources.AnimResources.tz_dialog_exit_animation,
                            AppResources.AnimResources.tz_dialog_enter_animation,
                            AppResources.AnimResources.dialog_exit_animation)
                            .add(AppResources.IdResources.tz_home_services_container, productListingFragment);
                    transaction.addToBackStack(productListingFragment.getTag());
                } else {
                    transaction.add(AppResources.IdResources.tz_home_services_container, productListingFragment);
                }
            } else {
                listingFragment = HomeServicesV2ListingFragment
                        .newInstance(intentModel);
                if (fragmentManager.getFragments() != null && fragmentManager.getFragments().size() > 0) {
                    transaction.setCustomAnimations(AppResources.AnimResources.tz_fragment_slide_left_enter,
                            AppResources.AnimResources.tz_fragment_slide_left_exit,
                            AppResources.AnimResources.tz_fragment_slide_right_enter,
                            AppResources.AnimResources.tz_fragment_slide_right_exit)
                            .add(AppResources.IdResources.tz_home_services_container, listingFragment);
                    transaction.addToBackStack(listingFragment.getTag());
                } else {
                    transaction.add(AppResources.IdResources.tz_home_services_container, listingFragment);
                }
            }
            // commitAllowingStateLoss lets a commit from onNewIntent go through even after state
            // was saved; the cost is that this change is missing from the saved state.
            transaction.commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        switch (requestCode) {
            case LocationSettingsChecker.REQUEST_CHECK_SETTINGS:
            case 20005:
                locationHelper.onActivityResult(requestCode, resultCode, intent);
                // A settings result reveals and reloads the listings here only when the activity
                // was recreated.
                if (savedState != null) {
                    setContentVisible(true);
                    reloadListings();
                }
                break;
            default:
                // Any other request code is passed to the base class.
                super.onActivityResult(requestCode, resultCode, intent);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationHelper != null) {
            locationHelper.release();
        }
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void showRateCard(HomeServicesV2IntentModel intentModel) {
        HomeServicesRateCardFragment rateCardFragment = HomeServicesRateCardFragment.newInstance(intentModel);
        // The rate card is laid over the current listing in the same container with dialog
        // animations. It gets a back-stack entry whenever getFragments is non-null, so back
        // removes it.
        FragmentTransaction transaction = fragmentManager.beginTransaction()
                .setCustomAnimations(AppResources.AnimResources.tz_dialog_enter_animation,
                        AppResources.AnimResources.tz_dialog_exit_animation,
                        AppResources.AnimResources.tz_dialog_enter_animation,
                        AppResources.AnimResources.tz_dialog_exit_animation)
                .add(AppResources.IdResources.tz_home_services_container, rateCardFragment);
        if (fragmentManager.getFragments() != null) {
            transaction.addToBackStack(rateCardFragment.getTag());
        }
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void showItemId(int itemId) {

    }

    @Override
    public void showIntent(HomeServicesV2IntentModel intentModel) {
        // The intent model received through IntentView opens a rate card over the listing.
        showRateCard(intentModel);
    }

    @Override
    public void onBackPressed() {
        // After popping, resume the fragment that becomes visible again
        if (fragmentManager.popBackStackImmediate()) {
            // getFragments is in the order added and the first fragment is not on the back stack,
            // so the fragment at count is the top one; with zero entries the first is resumed.
            if (fragmentManager.getBackStackEntryCount() > 0) {
                // For example, with a base fragment and two stacked ones, a pop leaves one entry,
                // and index 1 selects the first stacked fragment.
                Fragment fragment = fragmentManager.getFragments().get(fragmentManager.getBackStackEntryCount());
                if (fragment != null) {
                    fragment.onResume();
                }
            } else {
                Fragment fragment = fragmentManager.getFragments().get(0);
                if (fragment != null) {
                    fragment.onResume();
                }
            }
        } else {
            // An empty back stack falls back to default handling.
            super.onBackPressed();
        }
    }
}
