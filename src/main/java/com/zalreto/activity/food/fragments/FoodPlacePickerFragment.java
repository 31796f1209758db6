/*
 * Lets the user pick a delivery address by panning a map. The map starts at the current
 * restaurant's coordinates. When the pick button is tapped, the camera centre becomes a
 * FoodAddressData that is posted under the company name. On success, the same coordinates are
 * turned into a UserLocation and passed to the host activity's location handler. A 406 response
 * instead clears that location and shows the not-serviceable dialog. The host activity is expected
 * to implement FoodPlacePickerListener, and the subscriptions composite lives from onCreateView to
 * onDestroyView.
 */
package com.zalreto.activity.food.fragments;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.listeners.FoodPlacePickerListener;
import com.zalreto.activity.food.utils.FoodGpsUtils;
import com.zalreto.activity.food.data.FoodAddressData;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodItemListingData;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.components.rx.RxMapFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.FoodService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.LocationMapper;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;

import retrofit2.adapter.rxjava.HttpException;
import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

public class FoodPlacePickerFragment extends BaseFragment {

    /**
     * Fallback camera centre, used at zoom 5 when the restaurant has no coordinates.
     */
    private static final double defaultLatitude = 22.855929;
    private static final double defaultLongitude = 78.881836;

    /**
     * Argument key under which newInstance stores companyName and onCreate reads it back.
     */
    private static final String companyNameKey = "food_address_company_name";

    private Button pickLocationButton;

    private RxMapFragment mapFragment;
    private GoogleMap map;

    private FoodService foodApiService;
    private CompositeSubscription subscriptions;
    private String companyName;
    /**
     * Set in onAttach from the host activity. It stays null if the activity does not implement
     * FoodPlacePickerListener.
     */
    FoodPlacePickerListener listener;

    /**
     * companyName goes into the arguments Bundle, so onCreate can read it from getArguments.
     */
    public static FoodPlacePickerFragment newInstance(String companyName) {
        Bundle args = new Bundle();

        FoodPlacePickerFragment fragment = new FoodPlacePickerFragment();
        args.putString(companyNameKey, companyName);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // A failed cast is only logged, which leaves listener null.
            listener = (FoodPlacePickerListener) getActivity();
        } catch (ClassCastException e) {
            Logger.logException(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        foodApiService = ZalretoApplication.getInstance().getApiManager().getFoodService();

        companyName = getArguments().getString(companyNameKey);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_food_place_picker, container, false);
        // Must exist before bindViews, because setupMapFragment and subscribePickClicks add to it.
        subscriptions = new CompositeSubscription();
        bindViews(view);

        return view;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void bindViews(View view) {
        pickLocationButton = (Button) view.findViewById(R.id.pick_location_button);
        setupMapFragment();
        subscribePickClicks();
    }

    private void subscribePickClicks() {
        subscriptions.add(RxViews.clicks(pickLocationButton).subscribe(aVoid -> onPickLocationClicked(aVoid)));
    }

    /**
     * Shows progress before the address is submitted. The error, success and location-error paths
     * in saveAddress each call hideProgress. The analytics event is sent only when tracking is
     * enabled.
     */
    private void onPickLocationClicked(Void aVoid) {
        showProgress();
        submitCameraLocation();
        if (AppUtils.isTrackingEnabled()) {
            Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(getActivity());
            analyticsEventBuilder.setCategory("food")
                    .setScreen("food_address_screen")
                    .setExtra(CollectionUtils.getExtraInfo()).setAction(R.string.food_checkout_page_add_address_pick_location);
            Analytics.track(analyticsEventBuilder);
        }
    }

    /**
     * Uses the camera target, meaning the point at the centre of the visible map, as the address
     * coordinates. City and area come from the cart's current restaurant, which must be non-null
     * here.
     */
    private void submitCameraLocation() {
        if (map != null) {
            FoodCart foodCart = FoodCart.getInstance();
            FoodItemListingData currentRestaurant = foodCart.getCurrentRestaurant();
            FoodAddressData foodAddressData = new FoodAddressData();
            foodAddressData.latitude = map.getCameraPosition().target.latitude;
            foodAddressData.longitude = map.getCameraPosition().target.longitude;
            foodAddressData.city = currentRestaurant.getCity();
            foodAddressData.area = currentRestaurant.getArea();
            foodAddressData.cityId = foodCart.getCityId();

            saveAddress(foodAddressData);
        }
    }

    /**
     * Posts the address, with the network call on io and results on the main thread. A success
     * triggers a second observable that builds the UserLocation.
     */
    private void saveAddress(final FoodAddressData address) {
        subscriptions.add(foodApiService.postAddress(companyName, address)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideProgress();
                        // A 406 status means the place cannot be served, so the stored location is
                        // cleared and the dialog is shown. Any other error, including one without
                        // a response, shows the generic error message.
                        if (e != null && (e instanceof HttpException) &&
                                ((HttpException) e).response() != null && ((HttpException) e).response().code() == 406) {
                            listener.getLocationHandler().setLocation((UserLocation) null);
                            FoodLocationNotServiceableDialogFragment.newInstance().show(getChildFragmentManager(), "foodLocationNotServiceable");
                        } else {
                            ZalretoApplication.getInstance().showErrorMessage(getString(R.string.food_activity_error_message));
                        }

                    }

                    @Override
                    public void onNext(Void result) {
                        // Emits a single UserLocation built from the posted coordinates and then
                        // completes. It is built on io and delivered to saveLocation on the main
                        // thread.
                        Observable.create(new Observable.OnSubscribe() {
                            @Override
                            public void call(Object o) {
                                emitLocation((Subscriber) o);
                            }

                            public void emitLocation(Subscriber<? super UserLocation> subscriber) {
                                try {
                                    // Only latitude and longitude are set on the Location, and the
                                    // string resource is used as its provider name.
                                    Location location = new Location(getString(R.string.food_camera_center));
                                    location.setLatitude(address.getLatitude());
                                    location.setLongitude(address.getLongitude());
                                    subscriber.onNext(LocationMapper.toUserLocation(location));
                                    subscriber.onCompleted();
                                } catch (Exception e) {
                                    Logger.logException(e);
                                }
                            }
                        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                                location -> saveLocation((UserLocation) location),
                                error -> handleError((Throwable) error));
                    }

                    // Passes the location to the host's handler and ends the progress indicator.
                    private void saveLocation(UserLocation userLocation) {
                        listener.getLocationHandler().setLocation(userLocation);
                        hideProgress();
                    }


                    final void handleError(Throwable error) {
                        hideProgress();
                    }


                }));
    }

    /**
     * Reuses a map fragment already in the container instead of adding another one, then
     * configures the map once it is ready.
     */
    private void setupMapFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();

        if (fragmentManager.findFragmentById(R.id.picker_map_container) == null) {
            mapFragment = new RxMapFragment();
            fragmentManager.beginTransaction()
                    .add(R.id.picker_map_container, mapFragment)
                    .commitAllowingStateLoss();
        } else if (fragmentManager.findFragmentById(R.id.picker_map_container) instanceof RxMapFragment) {
            mapFragment = (RxMapFragment) fragmentManager.findFragmentById(R.id.picker_map_container);
        }

        subscriptions.add(mapFragment.getMapObservable()
                .subscribe(googleMap -> setupMap(googleMap)));
    }

    /**
     * Turns on the my-location layer and its button. A button tap first checks GPS through
     * checkLocationEnabled, then the button is moved to the bottom and the camera is placed.
     */
    private void setupMap(GoogleMap googleMap) {
        this.map = googleMap;
        map.setMyLocationEnabled(true);

        map.setOnMyLocationButtonClickListener(new GoogleMap.OnMyLocationButtonClickListener() {
            @Override
            public boolean onMyLocationButtonClick() {
                return checkLocationEnabled();
            }
        });

        map.getUiSettings().setMyLocationButtonEnabled(true);

        if (mapFragment.getView() != null) {
            // Get the button view
            View locationButton = ((View) mapFragment.getView().findViewById(Integer.parseInt("1")).getParent()).findViewById(Integer.parseInt("2"));
            // and move it to the bottom of its parent
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) locationButton.getLayoutParams();
            // The top rule is cleared first so it doesn't compete with ALIGN_PARENT_BOTTOM. This
            // leaves the button 30 px from the right and bottom edges.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.setMargins(0, 0, 30, 30);
        }
        // Index 0 is the latitude and index 1 the longitude. If either is -1.0, the camera uses
        // the fallback centre at zoom 5. For example, [12.9, 77.6] opens at zoom 15 on the
        // restaurant.
        final double latitudeLongitude [] = FoodCart.getInstance().getCurrentRestaurant().getCoordinates();
        googleMap.moveCamera(latitudeLongitude[0] == -1.0 || latitudeLongitude[1] == -1.0 ?
                CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLatitude, defaultLongitude), 5) :
                CameraUpdateFactory.newLatLngZoom(new LatLng(latitudeLongitude[0], latitudeLongitude[1]), 15));
    }

    /**
     * When GPS is off, shows a dialog offering the system location settings or cancel.
     */
    final boolean checkLocationEnabled() {
        if (!FoodGpsUtils.isGpsEnabled()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.food_gps_setting));

            builder.setMessage(getString(R.string.food_gps_not_enabled));
            builder.setPositiveButton(getString(R.string.food_settings), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    openLocationSettings(dialogInterface, i);
                }
            });
            builder.setNegativeButton(getString(R.string.food_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    onDialogCancelled(dialogInterface, i);
                }
            });

            builder.show();
        }

        // Never consumes the click, so the map keeps its default behaviour
        return false;
    }

    /**
     * Opens the system location-source settings screen.
     */
    private void openLocationSettings(DialogInterface dialogInterface, int i) {
        Intent callGPSSettingIntent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        getActivity().startActivity(callGPSSettingIntent);
    }

    /**
     * Closes the GPS dialog without further action.
     */
    static void onDialogCancelled(DialogInterface dialogInterface, int i) {
        dialogInterface.cancel();
    }
}
