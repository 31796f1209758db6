/*
 * Shows a live map of a food order's delivery as a full-screen dialog. Once the child map fragment
 * supplies its GoogleMap, onMapReady centres the camera. A timer then fires at once and every ten
 * seconds, and each tick produces a tracking request for the stored order and customer ids.
 * subscribeTracking runs each request on the io scheduler and hands its result to updateTracking
 * on the main thread, where the markers, camera, status text and call button are refreshed.
 * orderId and customerId live only in fields set by newInstance, and the subscriptions composite
 * lives from onCreateView to onDestroyView.
 */
package com.zalreto.activity.food.fragments;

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
import com.zalreto.activity.food.data.CellTriangulationDTO;
import com.zalreto.activity.food.data.FoodOrderStatusQuery;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.components.rx.RxMapFragment;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.FoodService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import rx.Observable;
import rx.Subscriber;
import rx.schedulers.Schedulers;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class FoodOrderLiveTrackingFragment extends BaseDialogFragment {

    private static final String trackingRequestKey = "real_time_tracking_request_key";

    /**
     * Fallback camera centre, used by onMapReady at zoom 5 when no usable user location exists.
     */
    private static final double defaultLatitude = 22.855929;
    private static final double defaultLongitude = 78.881836;

    /**
     * Hidden in bindViews and shown by updateTracking on the first tracking result.
     */
    private ImageView callButton;

    private TextView deliveryStatusText;

    private String orderId;

    private RxMapFragment mapFragment;
    private GoogleMap map;
    /**
     * Stays null until the first tracking result, and also serves as the flag that the restaurant
     * and home markers have already been added.
     */
    private Marker deliveryBoyMarker;
    /**
     * Replaced on every update, so the camera always fits the three latest points rather than
     * every position seen so far.
     */
    private LatLngBounds.Builder boundsBuilder;
    /**
     * Filled by updateTracking while it is null or empty, and read by onCallClicked.
     */
    private String deliveryBoyPhone;

    private FoodService foodApiService;
    /**
     * Created in onCreateView before any view binding adds to it, and unsubscribed in
     * onDestroyView.
     */
    private CompositeSubscription subscriptions;

    /**
     * Used as the analytics label for call clicks, and not set by newInstance.
     */
    public String title;
    private String customerId;

    /**
     * orderId and customerId are assigned straight to the new instance, and the Bundle passed to
     * setArguments is left empty.
     */
    public static FoodOrderLiveTrackingFragment newInstance(String orderId, String orderStatus, String title,
            String customerId) {
        Bundle args = new Bundle();

        FoodOrderLiveTrackingFragment fragment = new FoodOrderLiveTrackingFragment();
        fragment.orderId = orderId;
        fragment.customerId = customerId;

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title area is drawn, so the layout's own toolbar is the only header.
        setStyle(STYLE_NO_TITLE, R.style.AppTheme);
        setHasOptionsMenu(true);

        // Held in a field because fetchTracking reads it on every timer tick.
        foodApiService = ZalretoApplication.getInstance().getApiManager().getFoodService();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_order_live_tracking_fragment, container, false);
        // Must exist before bindViews, because setupMapFragment and subscribeCallClicks both add
        // subscriptions to it.
        subscriptions = new CompositeSubscription();
        bindViews(view);

        return view;
    }

    private Toolbar toolbar;

    /**
     * Hides the call button, attaches or reuses the map (which starts polling once the map is
     * ready), configures the toolbar and listens for call clicks.
     */
    public void bindViews(View view) {
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        callButton = (ImageView) view.findViewById(R.id.call_cta);
        callButton.setVisibility(View.GONE);
        deliveryStatusText = (TextView) view.findViewById(R.id.delivery_boy_status);
        setupMapFragment();
        setupToolbar(ZalretoApplication.getInstance().getString(R.string.food_live_tracking), true);

        subscribeCallClicks();
    }

    private void subscribeCallClicks() {
        subscriptions.add(RxViews.clicks(callButton).subscribe(aVoid -> onCallClicked(aVoid)));
    }

    /**
     * Dials the stored phone if one is known, and otherwise shows an error toast. The analytics
     * event is tracked in both cases.
     */
    private void onCallClicked(Void aVoid) {
        if (deliveryBoyPhone != null && !TextUtils.isEmpty(deliveryBoyPhone)) {
            AppUtils.callPhone(getActivity(), deliveryBoyPhone);
        } else {
            ZalretoApplication.getInstance().showToast(R.string.food_error_delivery_boy_number);
        }

        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("food")
                .setScreen("food_order_details_screen")
                .setLabel(title)
                .setExtra(CollectionUtils.getExtraInfo()).setAction(R.string.food_order_details_phone_clicked);
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Makes the layout toolbar the activity's support action bar and sets the given title. Its
     * navigation click dismisses this dialog.
     */
    private void setupToolbar(String title, boolean isDisplayHomeAsUpEnabled) {
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
            actionBar.setTitle(title);
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackClicked(v);
            }
        });
        toolbar.setNavigationIcon(R.drawable.back);
        AppUtils.styleToolbar(toolbar, ZalretoApplication.toolbarStyle);
    }

    private void onBackClicked(View view) {
        // Allowing state loss lets the dismissal go through even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }

    /**
     * Reuses a map fragment already in the container (for example after recreation) instead of
     * adding a second one. The chain below calls onMapReady and then starts polling. On an error,
     * retry(5) resubscribes up to five times, which repeats onMapReady and restarts the timer at
     * tick 0.
     */
    private void setupMapFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();

        // An empty container gets a new RxMapFragment, and an existing RxMapFragment is reused.
        if (fragmentManager.findFragmentById(R.id.tracking_map_container) == null) {
            mapFragment = new RxMapFragment();
            fragmentManager.beginTransaction().add(R.id.tracking_map_container, mapFragment).commitAllowingStateLoss();
        } else if (fragmentManager.findFragmentById(R.id.tracking_map_container) instanceof RxMapFragment) {
            mapFragment = (RxMapFragment) fragmentManager.findFragmentById(R.id.tracking_map_container);
        }

        // Once the map is ready, poll the order tracking every 10 seconds
        subscriptions.add(mapFragment.getMapObservable()
                .doOnNext(googleMap -> onMapReady(googleMap))
                .flatMap(googleMap -> createPollingTimer(googleMap))
                .map(aLong -> fetchTracking((Long) aLong))
                .retry(5L)
                .subscribe(trackingObservable -> subscribeTracking((Observable) trackingObservable)));
    }

    /**
     * Stores the map that updateTracking requires and turns off the my-location layer. Coordinates
     * of -1.0 mean no known location. For example, a lat of -1.0 gives the fallback centre at zoom
     * 5, while lat 12.9, lon 77.6 gives that point at zoom 15.
     */
    final void onMapReady(GoogleMap googleMap) {
        this.map = googleMap;

        map.setMyLocationEnabled(false);

        final UserLocation userLocation = UserController.getInstance().getUserLocation();
        googleMap.moveCamera(userLocation == null || userLocation.lat == -1.0 || userLocation.lon == -1.0 ?
                CameraUpdateFactory.newLatLngZoom(new LatLng(defaultLatitude, defaultLongitude), 5) :
                CameraUpdateFactory.newLatLngZoom(new LatLng(userLocation.lat, userLocation.lon), 15));
    }

    /**
     * With an initial delay of 0, ticks 0, 1, 2… arrive at 0 s, 10 s, 20 s…, so the first request
     * is made as soon as the map is ready.
     */
    private static Observable createPollingTimer(GoogleMap googleMap) {
        return Observable.interval(0, 10, TimeUnit.SECONDS, Schedulers.io());
    }

    /**
     * The tick number is ignored, and every tick asks for the same order with the same customer
     * query.
     */
    private Observable fetchTracking(Long aLong) {
        return foodApiService.getOrderTracking(orderId, new FoodOrderStatusQuery(customerId));
    }

    /**
     * Each request gets its own subscription, so a slow response doesn't hold back the next tick.
     * A failed request reaches the empty onError, which leaves the display as it was until a later
     * tick succeeds.
     */
    private void subscribeTracking(Observable trackingObservable) {
        trackingObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CellTriangulationDTO>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(CellTriangulationDTO cellTriangulationDTO) {
                        updateTracking(cellTriangulationDTO);
                    }
                });
    }

    /**
     * Reads deliveryBoy, restaurant and customer locations from the result, and expects all three
     * to be present.
     */
    private void updateTracking(CellTriangulationDTO cellTriangulationDTO) {

        if (map != null && cellTriangulationDTO != null) {
            LatLng deliveryBoyLatLng = new LatLng(cellTriangulationDTO.deliveryBoy.location.getLatitude(),
                    cellTriangulationDTO.deliveryBoy.location.getLongitude());
            LatLng restaurantLatLng = new LatLng(cellTriangulationDTO.restaurant.location.getLatitude(),
                    cellTriangulationDTO.restaurant.location.getLongitude());
            LatLng homeLatLng = new LatLng(cellTriangulationDTO.customer.location.getLatitude(),
                    cellTriangulationDTO.customer.location.getLongitude());

            // The bounds span the restaurant, the home and the current delivery position.
            boundsBuilder = new LatLngBounds.Builder();
            boundsBuilder.include(restaurantLatLng);
            boundsBuilder.include(homeLatLng);
            boundsBuilder.include(deliveryBoyLatLng);

            deliveryStatusText.setText(cellTriangulationDTO.statusMessage);

            // Once a non-empty phone has been stored, it is kept for good. If the first result
            // carries an empty phone, the button still becomes visible, and later results try the
            // assignment again.
            if (deliveryBoyPhone == null || TextUtils.isEmpty(deliveryBoyPhone)) {
                deliveryBoyPhone = cellTriangulationDTO.deliveryBoyPhone;
                callButton.setVisibility(View.VISIBLE);
            }

            // On the first result, all three markers are added. Only the delivery marker is kept,
            // since the restaurant and home markers never move afterwards.
            if (deliveryBoyMarker == null) {
                map.addMarker(new MarkerOptions()
                        .position(restaurantLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.order_tracking_restaurant_icon)));
                map.addMarker(new MarkerOptions()
                        .position(homeLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.order_tracking_home_icon)));
                deliveryBoyMarker = map.addMarker(new MarkerOptions()
                        .position(deliveryBoyLatLng)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.order_tracking_swiggy_icon)));

                // Fits all three points in view with 150 pixels of padding.
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150));
            } else {
                // On later results, only the delivery marker moves, and the camera refits to the
                // new bounds.
                deliveryBoyMarker.setPosition(deliveryBoyLatLng);
                map.animateCamera(CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 150));

            }
        }
    }


    /**
     * Tracks a close event each time the dialog is dismissed, whether by back navigation or
     * otherwise.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(ZalretoApplication.getInstance());
        analyticsEventBuilder.setCategory("food")
                .setScreen("food_order_details_screen")
                .setLabel(ZalretoApplication.getInstance().getString(R.string.food_close))
                .setExtra(CollectionUtils.getExtraInfo()).setAction(R.string.food_order_status_enroute);
        Analytics.track(analyticsEventBuilder);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the map-and-polling chain and the click listener. Each request subscription made in
        // subscribeTracking is separate from this composite.
        NetworkUtils.unsubscribe(subscriptions);
    }
}
