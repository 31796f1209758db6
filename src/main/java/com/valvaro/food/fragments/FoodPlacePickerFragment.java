/*
 * Lets the user pick a delivery location on a map for a food order, and checks that it can be
 * served before accepting it. The camera starts on the checkout's searched coordinates. A tap on
 * the pick button shows progress, logs an analytics event when AppUtils.isMobileEndsWith4Check
 * holds, and sends the camera centre, together with the cart's city, locality and restaurant, to
 * checkServiceability. On success the camera centre is emitted through the base class; a 406
 * response opens a not-serviceable dialog, and any other failure shows a toast.
 */
package com.valvaro.food.fragments;

import android.os.Bundle;

import com.zalreto.ZalretoApplication;
import com.zalreto.location.component.fragment.BasePlacePickerFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.data.CartRestaurantInfo;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.LocationRequest2;

import retrofit2.adapter.rxjava.HttpException;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FoodPlacePickerFragment extends BasePlacePickerFragment {

    /**
     * Set in onCreate through setupMapFragment, together with companyName, before any pick can
     * happen.
     */
    public FoodApiService component;
    private static final String companyNameKey = "food_address_company_name";
    private String companyName;

    /**
     * companyName is stored in the arguments and read back in setupMapFragment; without
     * newInstance, getArguments() returns null there.
     */
    public static FoodPlacePickerFragment newInstance(String companyName) {
        FoodPlacePickerFragment fragment = new FoodPlacePickerFragment();
        Bundle args = new Bundle();
        args.putString(companyNameKey, companyName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupMapFragment();
    }

    /**
     * Builds the serviceability request from the current camera target and the cart's checkout
     * details; while there is no map yet, no request is sent.
     */
    private void setupMyLocationButton() {
        if (map != null) {
            FoodCart foodCart = FoodCart.getInstance();
            CartRestaurantInfo checkOutDetails = foodCart.getCheckoutDetails();

            LocationRequest2 locationRequest = new LocationRequest2();
            locationRequest.latitude = map.getCameraPosition().target.latitude;
            locationRequest.longitude = map.getCameraPosition().target.longitude;
            // getCheckoutDetails must return non-null both here and in getCameraUpdate.
            locationRequest.externalCityId = checkOutDetails.getCityId();
            locationRequest.externLocalityId = checkOutDetails.getLocalityId();
            locationRequest.storeId = foodCart.getRestaurantId();

            saveAddress(locationRequest);
        }
    }

    /**
     * The request runs on io and its result is handled on the main thread. Only a success calls
     * emitCameraCenter, so a location is passed on only after the server accepts it.
     */
    private void saveAddress(LocationRequest2 locationRequest) {
        subscriptions.add(component.checkServiceability(companyName, locationRequest)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // A 406 response is treated as a non-serviceable location and gets its own
                        // dialog; every other error, HTTP or not, gets the generic toast.
                        if (e != null
                                && e instanceof HttpException && ((HttpException) e).response() != null && ((HttpException) e).response().code() == 406) {
                            FoodLocationNotServiceableDialogFragment.newInstance(getString(R.string.tz_food_non_serviceable_message))
                                    .show(getChildFragmentManager(), "foodLocationNotServiceable");
                        } else {
                            ZalretoApplication.getInstance().showToastWithInternetHandling
                                    (getString(R.string.tz_food_activity_error_message));
                        }
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        emitCameraCenter();
                        hideProgress();
                    }
                }));
    }

    protected void setupMapFragment() {
        component = FoodApplication.getInstance().component().foodApiService();
        companyName = getArguments().getString(companyNameKey);
    }

    @Override
    protected CameraUpdate getCameraUpdate() {
        FoodCart foodCart = FoodCart.getInstance();
        CartRestaurantInfo checkOutDetails = foodCart.getCheckoutDetails();
        // Read as [latitude, longitude], where -1.0 in either slot means unset. For example,
        // {12.97, -1.0} falls back to the default target at zoom 5 instead of zoom 15 on the
        // searched point.
        double[] restaurantDetails = checkOutDetails.getSearchedCoordinates();

        double latitude = restaurantDetails[0];
        double longitude = restaurantDetails[1];

        return latitude != -1.0 && longitude != -1.0
                ? CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15.0F)
                : CameraUpdateFactory.newLatLngZoom(new LatLng(22.855929, 78.881836), 5.0F);

    }

    @Override
    protected int getLocationOption() {
        return 0;
    }

    @Override
    protected void onPickButtonClicked() {
        // Progress is shown before the request; saveAddress hides it on both success and error.
        showProgress();
        setupMyLocationButton();
        // The analytics event is sent only when AppUtils.isMobileEndsWith4Check() is true,
        // whatever the request's outcome.
        if (AppUtils.isMobileEndsWith4Check()) {
            EventBuilder eventBuilder = new EventBuilder(getActivity());
            eventBuilder.setEventCategory("food")
                    .setScreen("food_address_screen")
                    .setContent(StringUtils.fetchFoodSegmentContentId())
                    .setEventDescFromResource(R.string
                            .tz_food_checkout_page_add_address_pick_location);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }
}
