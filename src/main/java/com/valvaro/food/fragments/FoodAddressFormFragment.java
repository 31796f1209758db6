/*
 * Collects a new delivery address for food orders and sends it to the food API. newInstance stores
 * the chosen location and company name in the arguments, and onCreate reads the company name back
 * and looks up the API service before the base class's onCreate runs. When the base form delivers
 * its model, saveAddress builds a request from the inherited userLocation, the form fields and the
 * current cart, keeps it in a field, and starts the submission. createRequest turns that stored
 * request into the network call. The success and failure callbacks each show a toast, and success
 * also publishes the saved address.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.location.component.fragment.BaseAddressFormFragment;
import com.zalreto.location.component.model.BaseAddressFormScreenModel;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.data.CartRestaurantInfo;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodSaveAddressRequestData;
import com.valvaro.food.data.FoodSaveAddressResponseData;

public class FoodAddressFormFragment extends BaseAddressFormFragment {

    /**
     * Argument key for the company name; it is private, so only newInstance writes it.
     */
    private static final String FOOD_COMPANY_NAME = "food_company_name";
    public static final String USER_ADDRESS = "user_address";
    protected rx.subscriptions.CompositeSubscription subscriptions;
    private FoodApiService addressComponent;
    private FoodSaveAddressRequestData saveAddressRequest;
    private String companyName;

    /**
     * Sent as the category of every address saved from this screen.
     */
    private final String category = "FOOD";

    @Override
    protected void onSuccess(Object response) {
        // The cast requires the response to be a FoodSaveAddressResponseData; any other type
        // throws ClassCastException.
        onAddressSaved((FoodSaveAddressResponseData) response);
    }


    public static FoodAddressFormFragment newInstance(UserLocation selectedAddress, String companyName) {
        Bundle bundle = new Bundle();
        FoodAddressFormFragment addressFormFragment = new FoodAddressFormFragment();
        bundle.putSerializable(USER_ADDRESS, selectedAddress);
        bundle.putString(FOOD_COMPANY_NAME, companyName);
        addressFormFragment.setArguments(bundle);
        return addressFormFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so that the API service and company name are already set when
        // the base class's onCreate runs.
        bindTagClicks();
        super.onCreate(savedInstanceState);
    }

    protected void bindTagClicks() {
        addressComponent = FoodApplication.getInstance().component().foodApiService();
        // Requires arguments built by newInstance; a fragment created any other way has no
        // arguments, and this call then throws.
        companyName = getArguments().getString(FOOD_COMPANY_NAME);
    }

    protected void saveAddress(String name, String addressLine2, String landmark, String tag) {
        FoodCart foodCart = FoodCart.getInstance();
        // The cart must already hold checkout details; their city and locality ids and the cart's
        // restaurant id tie the address to the current order, and a null value here throws when it
        // is read below.
        CartRestaurantInfo foodCheckoutDetails = foodCart.getCheckoutDetails();

        FoodSaveAddressRequestData saveAddressRequestData = new FoodSaveAddressRequestData();
        saveAddressRequestData.address = userLocation.formattedAddress;
        saveAddressRequestData.isDefault = 0;
        saveAddressRequestData.firstName = name;
        saveAddressRequestData.flatNo = addressLine2;
        saveAddressRequestData.tag = tag;
        saveAddressRequestData.latitude = userLocation.lat;
        saveAddressRequestData.longitude = userLocation.lon;
        saveAddressRequestData.company = companyName;
        saveAddressRequestData.category = category;
        saveAddressRequestData.locality = userLocation.locality;
        saveAddressRequestData.city = userLocation.city;
        saveAddressRequestData.state = userLocation.state;
        saveAddressRequestData.country = userLocation.country;
        saveAddressRequestData.zipcode = userLocation.pincode;
        saveAddressRequestData.cityId = foodCheckoutDetails.getCityId();
        saveAddressRequestData.externLocalityId = foodCheckoutDetails.getLocalityId();
        saveAddressRequestData.storeId = foodCart.getRestaurantId();
        saveAddressRequestData.landmark = landmark;
        // Kept in a field because createRequest, which takes no arguments, sends whatever request
        // was stored last.
        saveAddressRequest = saveAddressRequestData;

        // Progress is shown before the submission starts, and the analytics click below fires
        // regardless of whether the save later succeeds, but only when
        // AppUtils.isMobileEndsWith4Check returns true.
        showProgress();
        submitAddress();
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
            eventBuilder.setEventCategory("food")
                    .setScreen("food_address_screen")
                    .setContent(StringUtils.fetchFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_checkout_page_add_address_save_location);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    @Override
    protected void onModelReady(BaseAddressFormScreenModel model) {
        // Maps the base form fields to name, flat number, landmark and tag, in that order.
        saveAddress(model.addressName,model.addressBuildingFlatName,model.addressLandmark,model.addressTag);
    }

    @Override
    protected rx.Observable createRequest() {
        // Wraps the save call with the shared error transformer; saveAddress must have run first,
        // because a fresh fragment has no request stored.
        return addressComponent.saveAddress(saveAddressRequest).compose(NetworkModule.errorTransformer());
    }

    protected void onAddressSaved(FoodSaveAddressResponseData saveAddressResponseData) {
        ZalretoApplication.getInstance().showToast(R.string.tz_food_address_saved);
        // Passes on the server's response, not the submitted request, to whatever consumes the
        // form's result.
        publishResult(saveAddressResponseData);
    }

    @Override
    protected void onFailure(Throwable throwable) {
        // A failure only shows a toast; the stored request stays as it is until the next
        // saveAddress call replaces it.
        ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_food_address_not_saved);
    }
}
