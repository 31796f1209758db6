/*
 * Shows a dialog whose map follows a food order's delivery. When the child map fragment reports
 * the map ready, the camera moves to the user's stored location or to a default view. The order
 * status is then requested at once and every 10 seconds after that. Each response passes through
 * FoodOrderLiveTrackingSubscriber to updateTracking, which adds the restaurant, address and
 * delivery markers once, afterwards only moves the delivery marker, and fits the camera around all
 * three points. A call button dials the delivery number once a response has supplied it. Call
 * clicks and dismissals are logged as analytics events.
 */
package com.valvaro.food.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.rx.RxMapFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.data.FoodOrderStatusQuery;
import com.valvaro.food.data.OrderTracking;
import com.valvaro.food.utils.FoodUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class FoodOrderLiveTrackingFragment extends BaseDialogFragment {

    private static final String requestKey = "real_time_tracking_request_key";
    private static final String companyIdKey = "company_id";
    private static final String orderIdKey = "order_id";
    /**
     * Fallback camera target, used at zoom 5 when the user's stored location is missing or unset.
     */
    private static final double defaultLatitude = 22.855929;
    private static final double defaultLongitude = 78.881836;

    /**
     * Read from the arguments in onCreate; orderId and companyId go into every status request.
     */
    String orderId;
    String companyId;
    /**
     * Taken from the food application component in onCreate; it issues the trackOrderStatus
     * requests.
     */
    public FoodApiService component;

    /**
     * Set by the caller after newInstance and sent as desc1 of the call-click event; as a plain
     * field, it is not restored if the system recreates the dialog.
     */
    public String sourceScreen;

    private CompositeSubscription subscriptions;
    private RxMapFragment mapFragment;
    GoogleMap map;
    /**
     * Stays null until the first tracking result, and its being non-null marks that all three
     * markers have been added.
     */
    private Marker deliveryMarker;
    private LatLngBounds.Builder boundsBuilder;
    private Toolbar toolbar;
    private ImageView callButton;
    private TextView deliveryStatusView;
    /**
     * Filled from the first tracking result that arrives while no number is stored, and kept after
     * that.
     */
    String deliveryBoyPhone;

    /**
     * endPoint and responseKey are ignored; companyId and orderId are passed as bundle
     * arguments, so they are kept when the system recreates the fragment.
     */
    public static FoodOrderLiveTrackingFragment newInstance(String companyId,
                                                            String endPoint,
                                                            String responseKey,
                                                            String orderId) {
        Bundle args = new Bundle();
        FoodOrderLiveTrackingFragment fragment = new FoodOrderLiveTrackingFragment();
        args.putString(companyIdKey, companyId);
        args.putString(orderIdKey, orderId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            companyId = args.getString(companyIdKey);
            orderId = args.getString(orderIdKey);
        }
        // setStyle only takes effect before the dialog is created, which is why it is called in
        // onCreate.
        setStyle(STYLE_NO_TITLE, ZalretoApplication.getInstance().getThemeId());
        setHasOptionsMenu(true);
        component = FoodApplication.getInstance().component().foodApiService();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.tz_food_order_live_tracking_fragment,
                container, false);
        // A fresh composite for each view: onDestroyView disposes it, and a recreated view gets a
        // new one instead of reusing the disposed one.
        subscriptions = new CompositeSubscription();
        // setupMap and setupCallButton add to subscriptions, so the composite has to exist before
        // initViews runs.
        initViews(view);
        return view;
    }

    public void initViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);

        callButton = (ImageView) view.findViewById(R.id.call_cta);
        // Kept hidden until updateTracking receives the first phone number.
        callButton.setVisibility(View.GONE);
        deliveryStatusView = (TextView) view.findViewById(R.id.delivery_boy_status);

        setupMap();
        setupToolbar(ZalretoApplication.getInstanceContext().getString(R.string.tz_food_live_tracking),
                true);
        setupCallButton();
    }

    private void setupCallButton() {
        subscriptions.add(ViewObservables.throttledClicks(callButton)
                .subscribe(aVoid -> {
                    // With no number yet, a toast is shown instead of dialling; the click event is
                    // logged in both cases.
                    if (deliveryBoyPhone != null && !TextUtils.isEmpty(deliveryBoyPhone)) {
                        AppUtils.dialNumber(getActivity(), deliveryBoyPhone);
                    } else {
                        ZalretoApplication.getInstance().showToast(R.string.tz_food_error_delivery_boy_number);
                    }
                    EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
                    eventBuilder.setEventCategory("food")
                            .setScreen("food_order_details_screen")
                            .setDesc1(sourceScreen)
                            .setContent(FoodUtils.getFoodSegmentContentId())
                            .setEventDescFromResource(R.string.tz_food_order_details_phone_clicked);
                    ClickEvents.sendBasicClick(eventBuilder);
                }));

    }

    /**
     * Makes the dialog's toolbar the host activity's action bar, so the host must be an
     * AppCompatActivity or the cast fails.
     */
    private void setupToolbar(String title, boolean showIcon) {
        ((AppCompatActivity)getActivity()).setSupportActionBar(toolbar);
        ActionBar actionBar = ((AppCompatActivity)getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
        // Dismissing with state loss allowed means a back tap after the host has saved its state
        // does not throw.
        toolbar.setNavigationOnClickListener(view -> dismissAllowingStateLoss());
        toolbar.setNavigationIcon(R.drawable.tz_back);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
    }

    private void setupMap() {
        FragmentManager fragMan = getChildFragmentManager();
        // A map fragment already in the container, for example after recreation, is reused instead
        // of adding a second one.
        if (fragMan.findFragmentById(R.id.tracking_map_container) == null) {
            mapFragment = new RxMapFragment();
            // commitAllowingStateLoss lets the add go through even after the host has saved its
            // state.
            fragMan.beginTransaction().add(R.id.tracking_map_container, mapFragment).commitAllowingStateLoss();
        } else if (fragMan.findFragmentById(R.id.tracking_map_container) instanceof RxMapFragment) {
            mapFragment = (RxMapFragment) fragMan.findFragmentById(R.id.tracking_map_container);
        }

        // The chain starts only once the map is ready, so map is set before any result reaches
        // updateTracking. Its map step only creates each status request without running it.
        // errorTransformer and retry(5) therefore act on the ready-and-tick stream, and each
        // request runs in its own inner subscription on io, delivered on the main thread to a new
        // FoodOrderLiveTrackingSubscriber.
        subscriptions.add(mapFragment.getMapReadyObservable()
                .doOnNext(googleMap -> {
                    map = googleMap;
                    googleMap.setMyLocationEnabled(false);
                    UserLocation location = UserManager.getInstance().getLocation();
                    // A stored coordinate of -1.0 counts as unset. For example, lat 12.9 with lon
                    // -1.0 falls back to the default target at zoom 5 instead of zoom 15.
                    googleMap.moveCamera(location != null && location.lat != -1.0 && location.lon != -1.0
                            ? CameraUpdateFactory.newLatLngZoom(new LatLng(location.lat, location.lon), 15.0F)
                            : CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLatitude, defaultLongitude), 5.0F));
                })
                // Poll the order status every 10 seconds once the map is ready
                .flatMap(googleMap -> Observable.interval(0L, 10L, TimeUnit.SECONDS, Schedulers.io()))
                .map(tick -> component.trackOrderStatus(companyId, new FoodOrderStatusQuery(orderId)))
                .compose(NetworkModule.errorTransformer())
                .retry(5L)
                .subscribe(statusObservable -> statusObservable
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new FoodOrderLiveTrackingSubscriber(this))));
    }

    /**
     * Results that come before the map is ready, or that are null, are dropped. Otherwise
     * deliveryBoyLocation, restaurantLocation and deliveryAddress, and each one's point, must all
     * be non-null.
     */
    void updateTracking(final OrderTracking tracking) {
        if (map != null && tracking != null) {
            LatLng deliveryBoyLatLng = new LatLng(tracking.deliveryBoyLocation.point.getLatitude(),
                    tracking.deliveryBoyLocation.point.getLongitude());
            LatLng restaurantLatLng = new LatLng(tracking.restaurantLocation.point.getLatitude(),
                    tracking.restaurantLocation.point.getLongitude());
            LatLng addressLatLng = new LatLng(tracking.deliveryAddress.point.getLatitude(),
                    tracking.deliveryAddress.point.getLongitude());

            // A new builder for each result, so the bounds cover only the current three points and
            // not earlier delivery positions.
            boundsBuilder = new LatLngBounds.Builder();
            boundsBuilder.include(restaurantLatLng);
            boundsBuilder.include(addressLatLng);
            boundsBuilder.include(deliveryBoyLatLng);


            deliveryStatusView.setText(tracking.message);
            // The number is taken, and the call button shown, only while none is stored; a later
            // change of number is not picked up.
            if (deliveryBoyPhone == null || TextUtils.isEmpty(deliveryBoyPhone)) {
                deliveryBoyPhone = tracking.deliveryBoyMobile;
                callButton.setVisibility(View.VISIBLE);
            }

            // On the first result the three markers are added and the camera is fitted. Later
            // results only move the delivery marker and refit, so the restaurant and address
            // markers keep their first positions.
            if (deliveryMarker == null) {
                map.addMarker(new
                        MarkerOptions()
                        .position(restaurantLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable
                                .tz_order_tracking_restaurant_icon)));
                map.addMarker(new
                        MarkerOptions()
                        .position(addressLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_order_tracking_home_icon)));
                deliveryMarker = map.addMarker(new
                        MarkerOptions()
                        .position(deliveryBoyLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.tz_order_tracking_swiggy_icon)));
                // Fits the bounds with 150 pixels of padding; this kind of camera update needs the
                // map view to have been laid out.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build
                        (), 150));
            } else {
                deliveryMarker.setPosition(deliveryBoyLatLng);
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(),
                        150));
            }
        }
    }

    /**
     * Logs a close event each time the dialog is dismissed, including through the toolbar's back
     * navigation.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("food")
                .setScreen("food_order_details_screen")
                .setDesc1(ZalretoApplication.getInstanceContext().getString(R.string.tz_food_close))
                .setContent(FoodUtils.getFoodSegmentContentId())
                .setEventDescFromResource(R.string.tz_food_order_status_enroute);

        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the map-ready chain, which stops further ticks, together with the call-button click
        // subscription.
        NetworkModule.disposeSubscription(subscriptions);
    }
}
