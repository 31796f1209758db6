package com.valvaro.homeservices.homeservices.Activities;

import android.content.Intent;
import android.os.Bundle;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.homeservices.homeservices.Fragments.HomeAddressFormFragment;
import com.valvaro.homeservices.homeservices.Fragments.HomeServicesPlacePickerFragment;
import com.valvaro.homeservices.homeservices.provider.LocationAddressProvider;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import org.parceler.Parcels;

import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * Adds a home services address: the user picks the place on the map, then fills the address form.
 * The saved address goes back to the caller under "foodOrderAddressBundle" / "foodOrderAddress",
 * as the saved address list returns a picked one.
 */
public class HomeServicesAddAddressActivity extends AppBaseActivity implements LocationAddressProvider {

    private final PublishSubject<UserLocation> userLocation = PublishSubject.create();
    private final PublishSubject<HomeServicesV2SaveAddressResponseDataModel> savedAddress = PublishSubject.create();
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_home_services);
        subscriptions.add(userLocation.subscribe(AddAddressLocationCallback.create(this)));
        subscriptions.add(savedAddress.subscribe(AddAddressSavedCallback.create(this)));
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.tz_home_services_container, HomeServicesPlacePickerFragment.newInstance())
                    .commit();
        }
    }

    @Override
    protected void onDestroy() {
        subscriptions.unsubscribe();
        super.onDestroy();
    }

    @Override
    public PublishSubject<UserLocation> getUserLocation() {
        return userLocation;
    }

    @Override
    public PublishSubject<HomeServicesV2SaveAddressResponseDataModel> getSavedAddress() {
        return savedAddress;
    }

    /**
     * The place picked on the map opens the address form for it.
     */
    static void handleLocation(HomeServicesAddAddressActivity activity, UserLocation location) {
        activity.getSupportFragmentManager().beginTransaction()
                .replace(R.id.tz_home_services_container, HomeAddressFormFragment.newInstance(location))
                .addToBackStack(null)
                .commitAllowingStateLoss();
    }

    static void handleSavedAddress(HomeServicesAddAddressActivity activity, HomeServicesV2SaveAddressResponseDataModel address) {
        Intent result = new Intent();
        Bundle bundle = new Bundle();
        bundle.putParcelable("foodOrderAddress", Parcels.wrap(address));
        result.putExtra("foodOrderAddressBundle", bundle);
        activity.setResult(RESULT_OK, result);
        activity.finish();
    }
}
