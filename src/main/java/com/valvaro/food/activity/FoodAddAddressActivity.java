/*
 * Lets the user pick a location and then fill in an address form, and returns the saved address to
 * the calling activity as its result. The picker fragment's location stream is forwarded into
 * locationSubject, and each non-null location opens a form fragment on top of the picker. The
 * form's result is forwarded into addressSubject, whose subscriber finishes the activity with the
 * address as a parcel. Subjects and subscriptions are created in initSubjects before anything
 * subscribes, and every subscription is released in onDestroy.
 */
package com.valvaro.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalreto.activity.base.BaseActivity;
import com.valvaro.food.data.FoodSaveAddressResponseData;
import com.valvaro.food.fragments.FoodAddressFormFragment;
import com.valvaro.food.fragments.FoodPlacePickerFragment;
import com.valvaro.food.interfaces.FoodAddAddressView;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.volley.userprofile.UserLocation;

import org.parceler.Parcels;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class FoodAddAddressActivity extends BaseActivity implements FoodAddAddressView {

    private static final String TAG = FoodOrderDetailsActivity.class.getSimpleName();

    private static final String PICKER_FRAGMENT_TAG = "food_place_picker_fragment";
    private static final String FORM_FRAGMENT_TAG = "food_address_form_fragment";

    private String companyName;

    private CompositeSubscription subscriptions;

    /**
     * BehaviorSubjects replay their latest value to new subscribers; both are also exposed through
     * the FoodAddAddressView getters.
     */
    private BehaviorSubject<UserLocation> locationSubject;
    private BehaviorSubject<FoodSaveAddressResponseData> addressSubject;

    private FragmentManager fragmentManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen("food_address_screen");
        setContentView(R.layout.activity_food_add_address);
        setupToolbar(true, getString(R.string.food_add_address));
        // Must run before the subscribe calls below, which need the subjects and the
        // CompositeSubscription to exist.
        initSubjects();
        fragmentManager = getSupportFragmentManager();

        companyName = getIntent().getStringExtra("foodCompanyName");

        FoodPlacePickerFragment frag = FoodPlacePickerFragment.newInstance(companyName);
        // The activity subscribes first, so the picker's emissions forwarded on the next line
        // already have a listener.
        subscriptions.add(locationSubject.subscribe(this::onLocationPicked));
        subscriptions.add(frag.getPickedLocationSubject().subscribe(locationSubject::onNext));
        replaceFragment(frag, PICKER_FRAGMENT_TAG, false);
    }

    /**
     * Null locations are ignored, so the picker stays on screen.
     */
    final void onLocationPicked(UserLocation location) {
        if (location != null) {
            showAddressForm(location);
        }
    }

    private void initSubjects() {
        locationSubject = BehaviorSubject.create();
        addressSubject = BehaviorSubject.create();
        subscriptions = new CompositeSubscription();
    }

    private void showAddressForm(UserLocation location) {
        FoodAddressFormFragment frag = FoodAddressFormFragment.newInstance(location, companyName);
        // Each call adds one more subscriber to addressSubject, so the result handler is
        // registered once per form opened.
        subscriptions.add(getAddressSubject().subscribe(this::finishWithAddress));
        subscriptions.add(frag.getResultSubject().subscribe(address -> addressSubject.onNext((FoodSaveAddressResponseData) address)));
        replaceFragment(frag, FORM_FRAGMENT_TAG, true);
    }

    /**
     * The picker is shown with false and the form with true. True adds the fragment on top and
     * puts it on the back stack, so Back returns to the picker. False adds it when the container
     * is empty, and replaces whatever is there otherwise.
     */
    private void replaceFragment(Fragment frag, String tag, boolean translateRequired) {
        if (translateRequired) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, frag)
                    .addToBackStack(tag)
                    .commit();
        } else if (fragmentManager.findFragmentById(R.id.fragment_container) == null) {
            fragmentManager.beginTransaction()
                    .add(R.id.fragment_container, frag)
                    .commit();
        } else {
            fragmentManager.beginTransaction()
                    .replace(R.id.fragment_container, frag)
                    .commit();
        }
    }

    /**
     * The caller reads the address from the "foodOrderAddressBundle" extra, which holds the
     * Parceler-wrapped data under "foodOrderAddress".
     */
    private void finishWithAddress(FoodSaveAddressResponseData data) {
        Intent intent = new android.content.Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("foodOrderAddress", Parcels.wrap(data));
        intent.putExtra("foodOrderAddressBundle", bundle);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public BehaviorSubject<UserLocation> getLocationSubject() {
        return locationSubject;
    }

    @Override
    public BehaviorSubject<FoodSaveAddressResponseData> getAddressSubject() {
        return addressSubject;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }
}
