/*
 * Lets the user pick a point on a map. When the screen was opened with a valid intent model, it
 * asks the slots API whether that point is serviceable before passing it on. The camera starts at
 * a saved location if there is one, else at the stored user location, else at fixed default
 * coordinates. On the pick button, the item id, the vendor id and the camera target are sent to
 * getSlots. Valid slots lead to emitCameraCenter, invalid ones open the not-serviceable dialog,
 * and a failed call shows a toast; without a valid intent model the center is emitted at once.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import android.os.Bundle;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.location.component.fragment.BasePlacePickerFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservicesv2.HomeServicesV2Application;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.helpers.HomeServicesV2Helper;
import com.valvaro.homeservices.homeservicesv2.helpers.SavedLocationStore;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2IntentModel;
import com.valvaro.homeservices.homeservicesv2.mvp.model.HomeServicesV2Slots;

import java.util.HashMap;

import javax.inject.Inject;

import org.parceler.Parcels;

/**
 * @description fragment to show place picker map, and gives geo-coordinates of area
 */
public class HomeServicesV2PlacePickerFragment extends BasePlacePickerFragment
{
    /* ================================================================================== *
                                    VARIABLES
     * ================================================================================== */


    private HomeServicesV2IntentModel intentModel;
    /**
     * Filled by the component's inject call in setupMapFragment.
     */
    @Inject
    public HomeServicesApi repository;

    /* ================================================================================== *
                                        FACTORY
     * ================================================================================== */
    public static HomeServicesV2PlacePickerFragment newInstance(HomeServicesV2IntentModel intentModel)
    {
        final Bundle args = new Bundle();
        final HomeServicesV2PlacePickerFragment fragment = new HomeServicesV2PlacePickerFragment();

        // Read back under the same key in setupMapFragment, which expects it to be present.
        args.putParcelable("intent_model", Parcels.wrap(intentModel));
        fragment.setArguments(args);
        return fragment;
    }

    /* ================================================================================== *
                                       LIFECYCLE METHODS
     * ================================================================================== */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, so injection and the intent model are in place before the
        // base class's own creation logic runs.
        setupMapFragment();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        ViewUtils.show(view.findViewById(IdResources.tz_search_location));
    }

    private void setupMapFragment()
    {
        HomeServicesV2Application.getInstance().component().inject(this);
        // The arguments must be set, as newInstance does; if they are missing, getArguments
        // returns null and this line fails.
        intentModel = Parcels.unwrap(getArguments().getParcelable("intent_model"));
    }

    private void setupMyLocationButton()
    {
        HashMap<String, Object> queryParams = new HashMap<>();
        /* =============================================== *
                    FROM INTENT MODEL
         * =============================================== */
        HomeServicesV2Helper helper = new HomeServicesV2Helper();
        // The helper supplies the parameter names by index 1 to 4. The query carries the item id,
        // the vendor id, then the latitude and longitude of the camera target at the moment of the
        // tap.
        queryParams.put(helper.getParamName(1), intentModel.itemId);
        queryParams.put(helper.getParamName(2), intentModel.vendorId);
        /* =============================================== *
                    GET IT FROM MAP
         * =============================================== */
        queryParams.put(helper.getParamName(3), map.getCameraPosition().target.latitude);
        queryParams.put(helper.getParamName(4), map.getCameraPosition().target.longitude);

        // The result is handled on the main thread, using the subscriptions container from the
        // base class. Both the success path and the error path hide the progress first.
        subscriptions.add(
                RxUtils.applyMainThreadSchedulers(repository.getSlots(queryParams))
                        .compose(NetworkModule.errorTransformer())
                        .subscribe((HomeServicesV2Slots slots) -> {
                                    hideProgress();
                                    // Only a point the helper accepts as having valid slots is
                                    // emitted. Otherwise the dialog is shown and nothing is
                                    // emitted.
                                    if (helper.isSlotsValid(slots))
                                        emitCameraCenter();
                                    else
                                        HomeServicesV2LocationNotServiceableDialogFragment
                                                .newInstance(getString(StringResources.tz_hs_not_serviceable_message))
                                                .show(getChildFragmentManager(), "homeservicesv2LocationNotServiceable");
                                },
                                (Throwable throwable) -> {
                                    hideProgress();
                                    ZalretoApplication.getInstance()
                                            .showToastWithInternetHandling(getString(StringResources.tz_food_activity_error_message));
                                })
        );

    }
    /* ================================================================================== *
                                    DEFAULT LOCATION
     * ================================================================================== */
    private static final double DEFAULT_LATITUDE = 22.855929, DEFAULT_LONGITUDE  = 78.881836;

    /* ================================================================================== *
                                       MAP METHODS
     * ================================================================================== */
    /**
     * <b>Hook for location option</b><br>
     *
     * @return int
     */
    @Override
    protected int getLocationOption()
    {
        return  0;
    }

    /**
     * <b>Hook for camera end location </b><br>
     * Uses the saved location, else the user's location, else a default location<br>
     *
     * @return CameraUpdate
     */
    @Override
    protected CameraUpdate getCameraUpdate()
    {
        // Fallback order: the saved location if the store judges it valid, then the stored user
        // location if it has one, then the defaults. The camera zooms to level 15 on the chosen
        // point.
        double latitude = DEFAULT_LATITUDE;
        double longitude= DEFAULT_LONGITUDE;

        SavedLocationStore savedLocationStore = new SavedLocationStore();
        if (savedLocationStore.isValidLocation(savedLocationStore.get()))
        {
            latitude  = savedLocationStore.get().latitude;
            longitude = savedLocationStore.get().longitude;
        }
        else
        {
            UserLocation location = StringUtils.getUserLocation();

            if (StringUtils.hasLocation(location))
            {
                latitude = location.lat;
                longitude= location.lon;
            }
        }

        return CameraUpdateFactory.newLatLngZoom(new LatLng(latitude, longitude), 15f);
    }

    /**
     * Called when the pick button is clicked
     */
    @Override
    protected void onPickButtonClicked()
    {
        // Ignored until the map is ready. Progress shows for the whole check and is hidden on
        // every branch; when the helper rejects the intent model, no slots call is made.
        if (map != null)
        {
            showProgress();
            HomeServicesV2Helper helper = new HomeServicesV2Helper();
            if (helper.isValidIntentModel(intentModel))
                setupMyLocationButton();
            else
            {
                hideProgress();
                emitCameraCenter();
            }
        }
    }
}
