package com.valvaro.hotels.activities;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.components.rx.RxBus;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.ViewObservables;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.adapters.HotelSectionAdapter;
import com.valvaro.hotels.events.HotelEvents;
import com.valvaro.hotels.fragments.HotelSearchBoxFragment;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;
import com.valvaro.hotels.helpers.HotelSearchStorage;
import com.valvaro.hotels.models.BaseItem;
import com.valvaro.hotels.models.FindRoomsItem;
import com.valvaro.hotels.models.HotelListItem;
import com.valvaro.hotels.models.HotelPopularDestination;
import com.valvaro.hotels.models.SavedHotelsItem;
import com.valvaro.hotels.mvp.contract.PopularDestinationContract;
import com.valvaro.hotels.mvp.detail.HotelPopularDestinationPresenter;
import com.valvaro.hotels.mvp.model.HotelListingSearchRequest;
import com.zalreto.data.RecentSearch;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.observers.Subscribers;
import rx.subscriptions.CompositeSubscription;

/**
 * Home of the hotels module: the search box, hotels near me, saved hotels, popular destinations
 * and recent searches. A search opens the listing, a single hotel its detail page.
 */
public class HotelLandingActivity extends AppBaseActivity implements HotelSearchBoxFragment.HotelSelectedListener,
        PopularDestinationContract.View {

    public static final String TAG = HotelLandingActivity.class.getSimpleName();
    private static final String SCREEN_NAME = "hotel_landing";

    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final List<BaseItem> items = new ArrayList<>();
    private HotelSectionAdapter adapter;
    private HotelPopularDestinationPresenter presenter;
    private CouponsSelection couponsSelection;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_hotel_landing);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container_search_box) == null) {
            Fragment searchBox = HotelSearchBoxFragment.newInstance(SCREEN_NAME, HotelSearchStorage.loadSearchRequest());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container_search_box, searchBox).commit();
        }

        items.add(new FindRoomsItem());
        items.add(new SavedHotelsItem());
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_hotel_landing);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new HotelSectionAdapter(this, SCREEN_NAME, subscriptions, items);
        recyclerView.setAdapter(adapter);

        // near me: checked, location on, permission given, then the listing around the user
        subscriptions.add(adapter.getCheckedSubject()
                .map(LandingFirstFlagMapper.forActivity(this))
                .map(LandingSecondFlagMapper.forActivity(this))
                .subscribe(HotelLandingFlagCallback.create(this), HotelLandingErrorCallback.instance()));
        subscriptions.add(adapter.getClickSubject().subscribe(HotelLandingCountCallback.create(this), HotelLandingErrorLogger.instance()));
        subscriptions.add(ViewObservables.throttledClicks(findViewById(R.id.tv_hotel_my_bookings))
                .subscribe(LandingVoidHandler.create(this), LandingErrorLogger.create()));
        subscriptions.add(ViewObservables.throttledClicks(findViewById(R.id.tv_hotel_saved_hotels))
                .subscribe(LandingVoidAction.forActivity(this), LandingErrorLogger.create()));
        // a booking or a favourite changed elsewhere: reload the sections
        subscriptions.add(ZalretoApplication.getInstance().component().eventBus().subscribeOnMain(HotelEvents.REFRESH_REQUIRED,
                Subscribers.create(HotelLandingBooleanCallback.create(this), HotelLandingErrorLogger.instance())));

        presenter = new HotelPopularDestinationPresenter(
                HotelsApplication.getInstance().component().presenterComponent().popularDestinationRepository(),
                HotelsApplication.getInstance().component().presenterComponent().schedulerProvider(), subscriptions);
        presenter.attachView(this);
        presenter.loadData();
    }

    @Override
    protected void onDestroy() {
        presenter.detachView(false);
        subscriptions.clear();
        super.onDestroy();
    }

    // ---------------------------------------------------------------- search box

    @Override
    public void onSearchRequested(HotelListingSearchRequest searchRequest) {
        HotelSearchStorage.saveSearch(searchRequest);
        HotelRequestHelper.openListing(this, searchRequest, SCREEN_NAME);
    }

    @Override
    public void onSearchCleared() {
    }

    @Override
    public void onLocationSelected(HotelListingSearchRequest searchRequest, long hotelId) {
        HotelRequestHelper.openDetail(this, SCREEN_NAME, searchRequest, hotelId);
    }

    // ---------------------------------------------------------------- sections

    @Override
    public void showDestination(HotelPopularDestination destination) {
        if (destination != null) {
            items.add(destination);
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public void showRecentSearches(List<RecentSearch> recentSearches) {
        if (recentSearches != null && !recentSearches.isEmpty()) {
            items.add(new HotelListItem(recentSearches));
            adapter.notifyItemInserted(items.size() - 1);
        }
    }

    @Override
    public void showError() {
        Toast.makeText(this, R.string.tz_pref_loading_fail, Toast.LENGTH_SHORT).show();
    }

    private void reloadSections() {
        while (items.size() > 2) {
            items.remove(items.size() - 1);
        }
        adapter.notifyDataSetChanged();
        presenter.loadData();
    }

    static void onBooleanUpdate(HotelLandingActivity activity, Boolean refresh) {
        if (Boolean.TRUE.equals(refresh)) {
            activity.reloadSections();
        }
    }

    /** A tap on a section row; the saved hotels row opens the saved lists. */
    static void onCountUpdate(HotelLandingActivity activity, Integer position) {
        HotelErrorReporter.logError(R.string.tz_hotels_view_saved_hotels, SCREEN_NAME, String.valueOf(position), "", "", "");
        HotelSavedFavouriteListActivity.start(activity);
    }

    static void onCouponsSelected(HotelLandingActivity activity, CouponsSelection selection) {
        activity.couponsSelection = selection;
    }

    void handleLandingEvent(Void ignored) {
        HotelRequestHelper.openBookings(this, SCREEN_NAME, 3);
    }

    void openSavedHotels(Void ignored) {
        HotelSavedFavouriteListActivity.start(this);
    }

    /** An event of the landing's bus: its data when that is a flag, else false. */
    Object toRefreshFlag(RxBus.RxEvent event) {
        return event != null && event.data instanceof Boolean ? event.data : Boolean.FALSE;
    }

    // ---------------------------------------------------------------- hotels near me

    /** Near me checked: is the location on? */
    Object checkLocationEnabled(Boolean checked) {
        if (!Boolean.TRUE.equals(checked)) {
            return Boolean.FALSE;
        }
        HotelErrorReporter.logError(R.string.tz_hotels_find_rooms_near_me, SCREEN_NAME, "", "", "", "");
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
        if (!enabled) {
            Toast.makeText(this, R.string.tz_hotel_location_off, Toast.LENGTH_SHORT).show();
        }
        return enabled;
    }

    /** Location on: is the permission given? Else it is asked for. */
    Object checkLocationPermission(Boolean isProviderEnabled) {
        if (!Boolean.TRUE.equals(isProviderEnabled)) {
            return Boolean.FALSE;
        }
        if (PermissionUtils.isGranted(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
            return Boolean.TRUE;
        }
        refreshPermissions();
        return Boolean.FALSE;
    }

    static void onFlagUpdate(HotelLandingActivity activity, Boolean locationReady) {
        if (Boolean.TRUE.equals(locationReady)) {
            activity.observeLocation();
        }
    }

    private void refreshPermissions() {
        PermissionHandler.request(this, Manifest.permission.ACCESS_FINE_LOCATION)
                .setListener(PermissionsResultAction.forActivity(this));
    }

    void onPermissionsResult(HashMap result) {
        Object state = result == null ? null : result.get(Manifest.permission.ACCESS_FINE_LOCATION);
        boolean granted = state instanceof Integer && (Integer) state == PackageManager.PERMISSION_GRANTED;
        subscriptions.add(Observable.just(granted).subscribe(LandingBooleanAction.forActivity(this), LandingErrorLogger.create()));
    }

    void onLocationPermissionResult(Boolean granted) {
        if (Boolean.TRUE.equals(granted)) {
            observeLocation();
        }
    }

    @SuppressWarnings("MissingPermission")
    private void observeLocation() {
        LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        try {
            if (manager != null) {
                location = manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if (location == null) {
                    location = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
            }
        } catch (SecurityException e) {
            Logger.logError(TAG, e);
        }
        if (location == null) {
            Toast.makeText(this, R.string.tz_hotel_location_off, Toast.LENGTH_SHORT).show();
            return;
        }
        subscriptions.add(Observable.just(location)
                .flatMap(LandingLocationMapper.forActivity(this))
                .subscribe(request -> HotelRequestHelper.openListing(this, (HotelListingSearchRequest) request, "near_me"),
                        LandingErrorAction.getInstance()));
    }

    Observable toNearMeSearch(Location location) {
        return Observable.create(LandingLocationAction.forLocation(location));
    }

    /** The stored search moved to the user's position: a POI search of hotels near me. */
    static void emitNearMeSearch(Location location, Subscriber subscriber) {
        HotelListingSearchRequest request = HotelSearchStorage.loadSearchRequest();
        request.title = ZalretoApplication.getInstanceContext().getString(R.string.tz_near_by_hotels);
        request.subtitle = "";
        request.placeType = HotelRequestHelper.PLACE_POI;
        request.placeId = 0;
        request.lat = location.getLatitude();
        request.lon = location.getLongitude();
        subscriber.onNext(request);
        subscriber.onCompleted();
    }

    // ---------------------------------------------------------------- errors

    static void logBooleanUpdateError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void logFlagUpdateError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void logLandingError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void handleError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }
}
