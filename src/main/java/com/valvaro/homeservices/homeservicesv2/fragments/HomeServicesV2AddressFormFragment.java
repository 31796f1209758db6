/*
 * Saves a home-services address through the base address-form flow. The caller supplies a
 * UserLocation in the arguments, and onCreate reads it and runs the dependency injection. When the
 * base class delivers a filled form model, onModelReady builds a save request from the form fields
 * plus the stored location, then submits it. createRequest turns that request into a network
 * observable. On success the fragment shows a toast and publishes the response; on failure it
 * shows a toast.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.location.component.fragment.BaseAddressFormFragment;
import com.zalreto.location.component.model.BaseAddressFormScreenModel;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.app.R;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressRequestData;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2SaveAddressResponseDataModel;

import org.parceler.Parcels;

import javax.inject.Inject;

public class HomeServicesV2AddressFormFragment extends BaseAddressFormFragment {

    /**
     * Filled by the component injection in onCreate; it is null until then.
     */
    @Inject
    public HomeServicesApi addressRepository;

    private UserLocation userLocation;
    private HomeServicesV2SaveAddressRequestData saveAddressRequestData;

    /**
     * Sent as the category of every save request built here.
     */
    private static final String CATEGORY = "HOMESERVICES_V2";

    /**
     * The location goes in as a Serializable and the intent model as a Parceler parcel.
     */
    public static HomeServicesV2AddressFormFragment newInstance(UserLocation userLocation, HomeServicesV2IntentModel intentModel) {
        Bundle args = new Bundle();
        HomeServicesV2AddressFormFragment fragment = new HomeServicesV2AddressFormFragment();
        args.putSerializable("user_address", userLocation);
        args.putParcelable("intent_model", Parcels.wrap(intentModel));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        injectDependencies();
    }

    /**
     * Assumes the arguments were set by newInstance; without them, getArguments() is null and the
     * cast line throws.
     */
    private void injectDependencies() {
        userLocation = (UserLocation)getArguments().getSerializable("user_address");
        HomeServicesV2Application.getInstance().component().inject(this);
    }

    /**
     * Location fields come from the UserLocation and personal fields from the form; isDefault is
     * always 0. The field must be assigned before submitAddress, because createRequest reads
     * saveAddressRequestData.
     */
    private void buildSaveRequest(String firstName, String flatNo, String landmark, String tag) {
        saveAddressRequestData = new HomeServicesV2SaveAddressRequestData();
        saveAddressRequestData.address = userLocation.formattedAddress;
        saveAddressRequestData.isDefault = 0;
        saveAddressRequestData.firstName = firstName;
        saveAddressRequestData.flatNo = flatNo;
        saveAddressRequestData.tag = tag;
        saveAddressRequestData.latitude = userLocation.lat;
        saveAddressRequestData.longitude = userLocation.lon;
        saveAddressRequestData.category = CATEGORY;
        saveAddressRequestData.locality = userLocation.locality;
        saveAddressRequestData.city = userLocation.city;
        saveAddressRequestData.state = userLocation.state;
        saveAddressRequestData.country = userLocation.country;
        saveAddressRequestData.zipcode = userLocation.pincode;
        saveAddressRequestData.landmark = landmark;
        submitAddress();
    }

    @Override
    protected void onModelReady(BaseAddressFormScreenModel model) {
        buildSaveRequest(model.addressName, model.addressBuildingFlatName, model.addressLandmark, model.addressTag);
    }

    /**
     * Sends the request built in buildSaveRequest, with the network module's error transformer
     * applied.
     */
    @Override
    protected rx.Observable<HomeServicesV2SaveAddressResponseDataModel> createRequest() {
        return addressRepository.saveAddress(saveAddressRequestData).compose(NetworkModule.errorTransformer());
    }

    /**
     * Assumes the base class passes the response type produced by createRequest.
     */
    @Override
    protected void onSuccess(Object response) {
        onAddressSaved((HomeServicesV2SaveAddressResponseDataModel) response);
    }

    @Override
    protected void onFailure(Throwable throwable) {
        ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_address_not_saved);
    }

    /**
     * Protected so a subclass can change it; the toast is shown before the result is published.
     */
    protected void onAddressSaved(HomeServicesV2SaveAddressResponseDataModel response) {
        ZalretoApplication.getInstance().showToast(R.string.tz_food_address_saved);
        publishResult(response);
    }

}
