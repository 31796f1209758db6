/*
 * Shows one category of home-service items in a list, fed through the load/content/error base
 * fragment, and reacts to clicks on the location bar, coupon icon, overflow menu, items and
 * banners. newInstance packs the deep-link values into arguments, onCreate reads them and listens
 * on the event bus for picker changes, and onCreateView wires the views and then makes sure a user
 * location exists through a permission request, a settings check and a device fix. A fetched
 * location is saved to UserManager before the presenter is asked to reload. showData passes the
 * model to showAnimatedData, which fills the toolbar and turns the model into typed adapter rows.
 * Every Rx subscription goes into one CompositeSubscription, which onCreate creates before
 * initViews adds to it and which onDestroy disposes.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.components.rx.LocationProvider;
import com.zalreto.components.rx.LocationSettingsChecker;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.location.LocationPickerActivityV2;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.permissions.PermissionState;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.rx.eventbus.EventKeys;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.LayoutResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservices.HomeServicesHost;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesListActivity;
import com.valvaro.homeservices.homeservices.Models.HomeServicesItemListModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListIntentModel;
import com.valvaro.homeservices.homeservices.Models.HomeServicesListModel;
import com.valvaro.homeservices.homeservices.Models.ProductLongDescriptionData;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.adapters.HomeServicesAdapter;
import com.valvaro.homeservices.homeservices.utils.HomeServicesHelper;
import com.valvaro.homeservices.homeservices.presenter.HomeServicesListPresenter;
import com.valvaro.homeservices.homeservices.view.ListingView;
import com.valvaro.homeservices.homeservices.viewstate.ListViewState;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Home services list fragment
 * Home services fragment contains the ui part
 * and listens to the user events
 * <p/>
 * Events listened by this class:
 * 1) on clicking coupon icon
 * 2) clicking on the overflow menu
 * 3) clicking on a item in list
 * 4) clicking on the location icon to change the location
 */
public class HomeServicesListFragment extends BaseMvpLceFragment<ListingView, HomeServicesListPresenter, HomeServicesListModel>
        implements View.OnClickListener, CouponObservable, ListingView {


    /**
     * Looked up with the same id as retryErrorView, so both fields hold one view, which
     * getEmptyView and getErrorView both return.
     */
    private ErrorView errorView;
    private View overflowParent;
    /**
     * Raw "type" argument, sent as the second description of every screen event.
     */
    private String type;
    private View toolbarWrapper;
    private TextView titleView;
    private TextView subTitleView;
    private LinearLayout couponIconParent;
    private View emptyStateView;
    private RecyclerView parentRecyclerView;
    private HomeServicesAdapter adapter;

    private CouponsListingData couponsData;
    /**
     * Kept as a string and read through Boolean.valueOf, so only "true" in any letter case enables
     * the landing row, and null counts as false.
     */
    private String isLanding;
    /**
     * Created in subscribeCouponUpdates during initViews, so observeCoupons returns null until the
     * view has been created.
     */
    private PublishSubject<CouponsSelection> couponsSubject;
    private JhampakView loaderState;
    private ErrorView retryErrorView;
    private TextView emptyText;

    private Toolbar toolbar;
    /**
     * Created in onCreate and shared by every subscription in this class; onDestroy disposes all
     * of them at once.
     */
    private CompositeSubscription subscriptions;
    private String superCategoryId;

    /**
     * Is 0 when the deep-link id is blank or not numeric; it goes to the presenter, the adapter
     * and the analytics events.
     */
    int categoryId;
    private AppBarLayout appBarLayout;
    private RecyclerView recyclerView;

    private LinearLayoutManager layoutManager;
    /**
     * Set by a "picker_place" bus event and cleared in onResume, so each picker change causes one
     * reload.
     */
    private boolean locationChanged = false;
    /**
     * Set to true when loadCachedLocation has to ask for permission, and set back to false when
     * the location pipeline delivers a value or fails.
     */
    private boolean locationPending;
    /**
     * Handed to LocationSettingsChecker when location settings are off; its true or false
     * emissions decide whether the device location is read at all.
     */
    PublishSubject<Boolean> permissionResult = PublishSubject.create();

    @javax.inject.Inject
    public EventBus eventBus;

    static final String TAG = HomeServicesListFragment.class.getName();

    /**
     * Captured from the provider result in requestLocationUpdates, so settings results can be
     * forwarded to it from onActivityResult.
     */
    LocationSettingsChecker locationSettings;

    /**
     * Creates new instance of home services list fragment
     */
    public static HomeServicesListFragment newInstance(HomeServicesListIntentModel listIntentModel) {
        // The id is parsed with Integer.valueOf: "42" stores 42, while "abc" or a blank id stores
        // 0 and logs a message; the other values are stored unchanged and may be null.
        Bundle args = new Bundle();
        HomeServicesListFragment fragment = new HomeServicesListFragment();
        if (!StringUtils.isBlank(listIntentModel.id)) {
            try {
                args.putInt("id", Integer.valueOf(listIntentModel.id));
            } catch (Exception e) {
                args.putInt("id", 0);
                Logger.log(TAG, "Invalid id coming in deep link");
            }
        } else {
            args.putInt("id", 0);
            Logger.log(TAG, "Invalid id coming in deep link");
        }

        args.putString("screentype", listIntentModel.screenType);
        args.putString("type", listIntentModel.type);
        args.putString("isLanding", listIntentModel.isLanding);
        args.putString("superCategoryId", listIntentModel.superCategoryId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fetching arguments from calling intent
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before the bus subscription below and before initViews, which runs later from
        // onCreateView and adds more subscriptions.
        subscriptions = new CompositeSubscription();
        // Relies on arguments set by newInstance; without them getArguments returns null and these
        // reads fail.
        categoryId = getArguments().getInt("id");
        type = getArguments().getString("type");
        isLanding = getArguments().getString("isLanding");
        superCategoryId = getArguments().getString("superCategoryId");

        // Replaces any injected bus with the one taken from the application component.
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        subscriptions.add(eventBus.subscribe(EventKeys.locationEvents,
                new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(String event) {
                        // The reload is only flagged here and runs in onResume, once the fragment
                        // is visible again.
                        if ("picker_place".equals(event)) {
                            locationChanged = true;
                        }
                    }
                }));
    }

    /**
     * Sending analytics when return to the screen
     */
    @Override
    public void onResume() {
        // Logged on every resume, before the base class runs, with the category id as text.
        logScreenEvent(StringResources.tz_homeservices_came_to_list, "" + categoryId);
        super.onResume();
        // The flag is cleared first so that one event leads to one reload; the toolbar stays
        // hidden until showAnimatedData shows it again.
        if (locationChanged) {
            locationChanged = false;
            ViewUtils.hide(toolbarWrapper);
            ((HomeServicesListPresenter) getPresenter()).loadData();
        }
    }

    /**
     * Creates the view and calls the view initialization code
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(LayoutResources.tz_fragment_home_services_list, container, false);
        initViews(view);
        return view;
    }


    /**
     * Setting up toolbar without replace
     */
    protected void setupToolbar(boolean enable, Toolbar toolbar) {
        // Returns without doing anything when the fragment is not attached.
        if (null == getActivity()) {
            return;
        }

        // The host must be an AppCompatActivity for this cast to work.
        android.support.v7.app.AppCompatActivity activity = (android.support.v7.app.AppCompatActivity) getActivity();
        activity.setSupportActionBar(toolbar);

        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar == null) {
            return;
        }
        // Title is left empty because the title and subtitle are drawn by custom text views inside
        // the toolbar wrapper.
        actionBar.setTitle("");
        actionBar.setDisplayHomeAsUpEnabled(enable);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
        // ActionBar elevation is only set on Lollipop and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            actionBar.setElevation(10.0f);
        }
    }

    /**
     * Starts location picker activity
     */
    public void openLocationPicker() {

        // The picker is started from the host activity, so this fragment's onActivityResult sees
        // request 2090 only if the host passes the result on.
        Intent intent = new Intent(getContext(), LocationPickerActivityV2.class);
        intent.putExtra("current_location_option", true);
        // 2090: location picker request
        getActivity().startActivityForResult(intent, 2090);
    }

    /**
     * Initializes views
     */
    public void initViews(View view) {
        // Appbar elevation is cleared on Lollipop and above; older versions keep the default.
        appBarLayout = (AppBarLayout) view.findViewById(IdResources.tz_appbar);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            appBarLayout.setElevation(0);
        }
        toolbar = (Toolbar) view.findViewById(IdResources.toolbar_main);
        setupToolbar(true, toolbar);

        toolbarWrapper = view.findViewById(IdResources.tz_toolbar_wrapper);
        titleView = (TextView) view.findViewById(IdResources.tz_toolbar_title);
        subTitleView = (TextView) view.findViewById(IdResources.tz_toolbar_sub_title);
        // Throttled clicks on the location bar log a location-change event and open the picker.
        subscriptions.add(
                ViewObservables.throttledClicks(toolbarWrapper)
                        .subscribe(aVoid -> {
                            logScreenEvent(StringResources.tz_homeservices_location_changed, "" + categoryId);
                            openLocationPicker();
                        }));
        // The bar stays hidden until data arrives in showAnimatedData or showContent.
        ViewUtils.hide(toolbarWrapper);

        // The coupon icon is shown and the overflow icon is hidden, but its parent still gets this
        // fragment as click listener.
        view.findViewById(IdResources.rsd_coupon_icon).setVisibility(View.VISIBLE);
        view.findViewById(IdResources.rsd_overflow).setVisibility(View.GONE);
        view.findViewById(IdResources.coupon_icon_parent).setOnClickListener(this);
        overflowParent = view.findViewById(IdResources.overflow_parent);
        overflowParent.setOnClickListener(this);
        // Creates couponsSubject; it must run before any coupon fragment asks for observeCoupons.
        subscribeCouponUpdates();

        parentRecyclerView = (RecyclerView) view.findViewById(IdResources.parent_recycler_view);

        loaderState = (JhampakView) view.findViewById(IdResources.loader_state);

        // set the retry error view with retry errror type
        retryErrorView = (ErrorView) view.findViewById(IdResources.tz_error_view);
        // Same id as retryErrorView, so the retry type and listener set in showError and showEmpty
        // apply to this view too.
        errorView = (ErrorView) view.findViewById(IdResources.tz_error_view);
        emptyStateView = view.findViewById(IdResources.tz_empty_state);

        // Must be created before subscribeItemClicks and subscribeBannerClicks, which read the
        // adapter's subjects.
        adapter = new HomeServicesAdapter(getActivity(), categoryId);
        // set RecyclerView parameters
        layoutManager = new LinearLayoutManager(getActivity());

        // Same id as parentRecyclerView, so both fields hold the list that getDataAnimatedView
        // returns.
        recyclerView = (RecyclerView) view.findViewById(IdResources.parent_recycler_view);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Rows have different view types, so the fixed-size hint is turned off.
        recyclerView.setHasFixedSize(false);

        emptyText = (TextView) view.findViewById(IdResources.empty_text);

        couponIconParent = (LinearLayout) view.findViewById(IdResources.tz_coupon_icon_parent);
        ZalretoApplication.getInstance().getProviderComponent().couponIconHelper().attach(couponIconParent);

        // Runs each time the view is created, after the adapter exists.
        fetchLocationIfNeeded();
        subscribeItemClicks();
        subscribeBannerClicks();
    }

    /**
     * Subscribes for clicks on a specific item in list
     */
    private void subscribeItemClicks() {
        // When the adapter exposes no subject, no click subscription is made.
        if (adapter.getAvailabilitySubject() != null) {
            // Each emitted position is passed on to the host activity.
            Subscription subscription = adapter.getAvailabilitySubject().subscribe(position -> updateHostActivity(position));
            subscriptions.add(subscription);
        }
    }

    /**
     * Subscribes for click on product banner
     * to show long description
     */
    private void subscribeBannerClicks() {
        if (adapter.getProductDetailSubject() != null) {
            // The emitted data may be null; showProductLongDescription turns that case into a
            // toast.
            Subscription subscription = adapter.getProductDetailSubject().subscribe(data -> showProductLongDescription(data));
            subscriptions.add(subscription);
        }
    }

    /**
     * Sets the category id in Home services activity
     * This is used to track the current category selection by the user
     * which is then passes in all the requests.
     */
    private void updateHostActivity(int position) {
        // The host must be a HomeServicesListActivity, because the cast comes before the null
        // check.
        HomeServicesHost activity = (HomeServicesListActivity) getActivity();
        if (activity != null) {
            activity.onCategorySelected(position);
        }
    }

    /**
     * Shows long description of product
     */
    private void showProductLongDescription(ProductLongDescriptionData data) {
        if (data != null) {
            // The dialog is added through the child fragment manager under a fixed tag, so it is
            // tied to this fragment's lifecycle.
            HomeServicesProductLongDescriptionDialog dialog = HomeServicesProductLongDescriptionDialog.newInstance(data);
            FragmentTransaction ft = getChildFragmentManager().beginTransaction();
            ft.add(dialog, "product_description_dialog_tag");
            ft.commit();
        } else {
            // Null data shows a toast that no long description is available.
            AppUtils.showToast(getContext(), getString(StringResources.tz_no_long_desc_available));
        }
    }

    /**
     * Fetches the location
     */
    private void fetchLocationIfNeeded() {
        // Services on with no saved location leads to a permission request; any other case goes to
        // loadCachedLocation, which asks for permission again when services are off and there is
        // still no saved location.
        if (AppUtils.isLocationEnabled() && UserManager.getInstance().getLocation() == null) {
            requestLocationPermission();
        } else
            loadCachedLocation();
    }

    private void loadCachedLocation() {
        // A saved location is simply reused, and no fetch happens.
        if (UserManager.getInstance().getLocation() != null)
            Logger.log(TAG, "Got users last location.");
        else {
            requestLocationPermission();
            // Marked pending after the request is started; the pipeline clears it later.
            locationPending = true;
        }
    }

    /**
     * Checks location settings, waits for the user to enable them when needed, takes the first
     * geocoded device fix within 10 seconds, tries again once without a limit on any error, then
     * saves the result and reloads on the main thread.
     */
    final void requestLocationUpdates() {
        Subscription subscription = LocationProvider.getHighAccuracyLocation(getContext())
                .flatMap(result -> {
                    // Kept so that onActivityResult can forward REQUEST_CHECK_SETTINGS results to
                    // this checker.
                    locationSettings = result.provider;
                    Observable<Boolean> enabled;
                    if (result.status == LocationSettingsChecker.LocationStatus.ENABLED) {
                        enabled = Observable.just(Boolean.valueOf(true));
                    } else {
                        // The settings dialog answers later through permissionResult; a false
                        // emission is dropped by the filter below, so no location is read.
                        locationSettings.requestLocationSettings(permissionResult);
                        enabled = permissionResult;
                    }
                    return enabled;
                })
                .filter(enabled -> enabled)
                .flatMap(enabled -> observeDeviceLocation()
                        .concatMap(location -> toUserLocation(location).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()))
                        .first()
                        .timeout(10L, TimeUnit.SECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(Schedulers.io())
                        .onErrorResumeNext(error -> {
                            // Any upstream error reaches this branch, not only the timeout; the
                            // second attempt has no timeout and also stops after its first value.
                            Logger.log(TAG, "Timeout, fetching again.");
                            return observeDeviceLocation()
                                    .concatMap(location -> toUserLocation(location).subscribeOn(Schedulers.computation()).observeOn(Schedulers.computation()))
                                    .first();
                        }))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserLocation>() {
                    // Completion follows the single value that first() lets through.
                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "User Location received.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure clears the pending flag and prints the stack trace; no reload
                        // happens.
                        locationPending = false;
                        Logger.log(TAG, "Something went wrong.");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(UserLocation location) {
                        // The location is saved before loadData so the presenter's request uses
                        // the new location.
                        locationPending = false;
                        Logger.log(TAG, "Location fetched by location services.");
                        UserManager.getInstance().saveLocation(location);

                        HomeServicesListPresenter presenter = (HomeServicesListPresenter) getPresenter();
                        presenter.loadData();
                    }
                });
        // Added to the shared composite so that onDestroy stops a fetch still in progress.
        subscriptions.add(subscription);
    }

    /**
     * Asks for fine and coarse location but reads only the fine result: denied or rationale opens
     * the manual picker, granted starts device updates, and any other state does nothing.
     */
    private void requestLocationPermission() {
        PermissionHandler.request(getContext(),
                new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"})
                .setListener(results -> {
                    switch (results.get("android.permission.ACCESS_FINE_LOCATION")) {
                        // permission not granted
                        case PermissionState.STATE_DENIED:
                        case PermissionState.STATE_RATIONALE:
                            openLocationPicker();
                            break;
                        // permission granted
                        case PermissionState.STATE_GRANTED:
                            requestLocationUpdates();
                            break;
                        default:
                            break;
                    }
                });
    }

    /**
     * Reads device fixes through the SmartLocation Google Play Services provider with BEST_EFFORT
     * parameters.
     */
    final Observable<Location> observeDeviceLocation() {
        return io.nlopez.smartlocation.rx.ObservableFactory.from(io.nlopez.smartlocation.SmartLocation.with(getContext())
                .location(new io.nlopez.smartlocation.location.providers.LocationGooglePlayServicesProvider())
                .config(io.nlopez.smartlocation.location.config.LocationParams.BEST_EFFORT));
    }

    /**
     * Wraps geocoding in a cold Observable that geocodes again on each subscription and calls
     * onNext once without onCompleted, so the first() calls above are what end the stream.
     */
    private Observable<UserLocation> toUserLocation(Location location) {
        return Observable.create(new Observable.OnSubscribe<UserLocation>() {
            @Override
            public void call(Subscriber<? super UserLocation> subscriber) {
                emitLocation(subscriber);

            }

            public void emitLocation(Subscriber<? super UserLocation> subscriber) {
                // Geocoding can block, which is why the callers subscribe to this on the
                // computation scheduler.
                UserLocation userLocation = LocationGeocoder.getAddressFromLocation(location);
                subscriber.onNext(userLocation);
            }
        });
    }

    /**
     * Callback from location picker and location settings check
     * to which the location changes are listened
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,
                                 Intent intent) {
        // 2090: location picker request
        if (requestCode == 2090) {

            // An OK result with a non-empty address is saved, shown as subtitle and reloaded; an
            // empty address is ignored.
            if (resultCode == Activity.RESULT_OK) {
                // The extra key is the same "picker_place" string that the event bus sends.
                UserLocation location = (UserLocation) intent.getSerializableExtra("picker_place");
                if (location != null && !TextUtils.isEmpty(location.formattedAddress)) {
                    UserManager.getInstance().saveLocation(location);
                    subTitleView.setText(location.formattedAddress);
                    ((HomeServicesListPresenter) getPresenter()).loadData();
                }
            } else if (getActivity() != null && !StringUtils.hasLocation(StringUtils.getUserLocation())) {
                // Leaving the picker without OK closes the screen only when no location is stored,
                // because the list cannot load without one.
                getActivity().finish();
            }
        } else if (requestCode == LocationSettingsChecker.REQUEST_CHECK_SETTINGS) {
            // handling result of the location settings check
            switch (resultCode) {
                // Declining the settings dialog opens the manual picker with the same extra and
                // request code 2090.
                case Activity.RESULT_CANCELED:
                    Intent i = new Intent(getContext(), LocationPickerActivityV2.class);
                    i.putExtra("current_location_option", true);
                    getActivity().startActivityForResult(i, 2090);
                    break;
            }
            // Every settings result, cancel included, is forwarded to the checker when one has
            // been captured; otherwise it goes to the base class.
            if (locationSettings != null) {
                locationSettings.onActivityResult(requestCode, resultCode, intent);
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }


    /**
     * Shows data according to animation
     */
    @Override
    public void showAnimatedData(HomeServicesListModel listModel) {
        // Subtitle falls back to the "location unavailable" text when there is no saved location
        // or its address is empty.
        super.showAnimatedData(listModel);
        ViewUtils.show(toolbarWrapper);

        UserLocation location = UserManager.getInstance().getLocation();
        if (location != null && !TextUtils.isEmpty(location.formattedAddress)) {
            subTitleView.setText(location.formattedAddress);
        } else {
            subTitleView.setText(getString(StringResources.tz_food_location_unavailable));
        }
        if (listModel != null) {
            // A model with no items still sets the title, logs a no-results error event with the
            // location text, and calls showContent to show the empty state; the adapter is not
            // changed.
            if (listModel.items == null || listModel.items.length == 0) {
                titleView.setText(String.format(getString(StringResources.tz_services_at), listModel.title));
                logErrorEvent(listModel.title, getString(StringResources.tz_no_results_location), HomeServicesHelper.getUserLocationText(getContext()));
                showContent();
            } else {
                titleView.setText(String.format(getString(StringResources.tz_services_at), listModel.title));
                ((ListViewState) getViewState()).setListData(listModel);
                adapter.setItems(buildListItems(listModel));
                adapter.notifyDataSetChanged();
            }
        } else {
            // A null model sets state 6 and shows the empty view.
            setState(6);
            showEmpty(new Throwable());
        }
    }

    /**
     * Create data which is passed to the adapter
     *
     * @param listModel complete list model
     * @return list of data to pass to adapter of list
     */
    private ArrayList<TypedItem> buildListItems(HomeServicesListModel listModel) {
        // Returns null only for a null model; otherwise a list, which may be empty.
        ArrayList<TypedItem> items = null;
        if (listModel != null) {
            items = new ArrayList<TypedItem>();
            // add the header item - banner and title

            // only add separator if banner is present
            if (listModel.banners != null) {
                TypedItem bannerItem = new TypedItem<>();
                bannerItem.viewType = 3;
                bannerItem.data = listModel.banners;
                items.add(bannerItem);

                TypedItem separatorItem = new TypedItem<>();
                separatorItem.viewType = 5;
                separatorItem.data = null;
                items.add(separatorItem);
            }

            if (!TextUtils.isEmpty(listModel.title)) {
                TypedItem titemItem = new TypedItem<>();
                titemItem.viewType = 4;
                titemItem.data = listModel.title;
            }

            // add the item with view type
            if (!HomeServicesHelper.isItemListEmpty(listModel)) {
                // Each item becomes type 2 when its deeplink is a product deeplink and type 1
                // otherwise, and an item-shown event is logged every time the list is built.
                for (HomeServicesItemListModel itemListModel : listModel.items) {
                    TypedItem typedItem = new TypedItem<>();
                    if (HomeServicesHelper.isProductDeeplink(itemListModel.deeplink))
                        typedItem.viewType = 2;
                    else
                        typedItem.viewType = 1;
                    typedItem.data = itemListModel;

                    items.add(typedItem);
                    logItemShown(HomeServicesHelper.getPriceText(itemListModel),
                            String.valueOf(itemListModel.itemId),
                            HomeServicesHelper.getDeeplinkType(itemListModel.deeplink),
                            itemListModel.title);
                }
                // The landing row of type 6 is added only when there is at least one item.
                if (isLandingPage()) {
                    TypedItem conctactItem = new TypedItem<>();
                    conctactItem.viewType = 6;
                    conctactItem.data = null;
                    items.add(conctactItem);
                }
            }
        }
        return items;
    }

    private boolean isLandingPage() {
        // Boolean.valueOf(String) never throws; null or any text other than "true" gives false.
        return Boolean.valueOf(isLanding);
    }

    /**
     * Data method
     *
     * @param listModel Model passed from the presenter
     */
    @Override
    public void showData(HomeServicesListModel listModel) {
        // The view is filled before the base class shows the data view.
        showAnimatedData(listModel);
        super.showData(listModel);
    }

    /**
     * Shows the empty state with the no results text
     */
    @Override
    public void showContent() {
        // Here content means the empty state, so the toolbar is forced visible and the no-results
        // text is set.
        super.showContent();
        toolbarWrapper.setVisibility(View.VISIBLE);
        emptyStateView.setVisibility(View.VISIBLE);
        emptyText.setText(getString(StringResources.tz_no_results_location));
    }

    /**
     * Creates the instance of presenter
     *
     * @return HomeServicesListPresenter
     */
    @android.support.annotation.NonNull
    @Override
    public HomeServicesListPresenter createPresenter() {
        // Uses the category values read in onCreate, so the presenter must be created after
        // onCreate.
        return new HomeServicesListPresenter(categoryId, superCategoryId);
    }

    /**
     * Creates the instance of viewstate
     *
     * @return ListViewState
     */
    @android.support.annotation.NonNull
    @Override
    public com.hannesdorfmann.mosby.mvp.viewstate.ViewState createViewState() {
        // Holds the list model stored by showAnimatedData.
        return new ListViewState();
    }

    /**
     * Calls the presenter load data method
     */
    @Override
    public void loadData() {
        ((HomeServicesListPresenter) getPresenter()).loadData();
    }

    /**
     * Returns the content view(the empty state view of list)
     *
     * @return View to be shown on top of all views
     */
    @Override
    public View getContentView() {
        // The base class treats the empty-state view as its content view.
        return emptyStateView;
    }

    /**
     * Returns the data view(the recycler view)
     *
     * @return View to be shown
     */
    @Override
    public View getDataView() {
        // Animated and plain data views are the same list.
        return getDataAnimatedView();
    }

    /**
     * Returns the data view(the recycler view)
     *
     * @return View to be shown
     */
    @Override
    public View getDataAnimatedView() {
        return parentRecyclerView;
    }

    /**
     * Returns the error view
     *
     * @return View to be shown on network error
     */
    @Override
    public View getErrorView() {
        // Error and empty states share one ErrorView; showError and showEmpty differ only by its
        // type and the event they log.
        return getEmptyView();
    }

    /**
     * Returns the empty state view
     *
     * @return View to be shown for no data
     */
    @Override
    public View getEmptyView() {
        return errorView;
    }

    /**
     * Returns the loading view
     *
     * @return returns view to be shown for loading
     */
    @Override
    public View getLoadingView() {
        // The loader view is shown while loading.
        return loaderState;
    }

    /**
     * Sets the error view with retry functionality
     */
    @Override
    public void showError(Throwable e) {
        // The retry listener is set again on each call; a retry hides the bar and the error view
        // and asks the presenter for new data.
        super.showError(e);
        // TYPE_NETWORK shows the retry layout. Retry hides the toolbar, reloads, and hides the view
        // until the next state arrives.
        retryErrorView.setErrorType(ErrorView.TYPE_NETWORK);
        retryErrorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hidden again because the next showAnimatedData or showContent shows it.
                ViewUtils.hide(toolbarWrapper);
                ((HomeServicesListPresenter) getPresenter()).loadData();
                retryErrorView.setVisibility(View.GONE);
            }
        });
        // Logged with no first description, the no-internet text and the user location text.
        logErrorEvent("", getString(StringResources.tz_mvp_internet_not_connected), HomeServicesHelper.getUserLocationText(getContext()));
    }

    /**
     * Sets the error view for the no data state
     */
    @Override
    public void showEmpty(Throwable e) {
        // Same steps as showError, but with the generic type and the no-data text.
        super.showEmpty(e);
        // TYPE_GENERIC is used for the no data state, with the same retry behaviour as showError.
        retryErrorView.setErrorType(ErrorView.TYPE_GENERIC);
        retryErrorView.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ViewUtils.hide(toolbarWrapper);
                ((HomeServicesListPresenter) getPresenter()).loadData();
                retryErrorView.setVisibility(View.GONE);
            }
        });
        logErrorEvent("", getString(StringResources.tz_no_data_error_line1), HomeServicesHelper.getUserLocationText(getContext()));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Also stops the bus, coupon, click and location subscriptions.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Logs the screen event
     *
     * @param eventDesc         string resource of the event description
     * @param catCategoryNumber category id
     */
    private void logScreenEvent(int eventDesc, String catCategoryNumber) {

        // Screen events use category "home_services", the category id as desc1 and the type
        // argument as desc2.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext());
        builder.setEventCategory("home_services")
                .setEventDescFromResource(eventDesc)
                .setDesc1(catCategoryNumber)
                .setDesc2(type);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Logs event when a specific item is shown in list
     *
     * @param price          price of the item
     * @param productId      product id of the product
     * @param deeplink       deeplink type of the item
     * @param deeplinkString title of the item
     */
    private void logItemShown(String price, String productId, String deeplink, String deeplinkString) {
        // Item-shown events carry the price as content and are sent under the event name from the
        // same string resource.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext());
        builder.setEventCategory("home_services")
                .setEventDescFromResource(StringResources.tz_homeservices_item_shown)
                .setContent(price)
                .setDesc1(productId)
                .setDesc2(deeplink)
                .setDesc3(deeplinkString);
        ClickEvents.sendEvent(getString(StringResources.tz_homeservices_item_shown), builder);
    }

    /**
     * Logs the error event
     *
     * @param desc1 String with additional information
     *              about the error
     * @param desc2 String description of the error
     * @param desc3 user location text
     */
    private void logErrorEvent(String desc1, String desc2, String desc3) {

        // Error events carry the title or an empty string, the error text and the user location
        // text.
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getContext());
        builder.setEventCategory("home_services")
                .setEventDescFromResource(StringResources.tz_homeservices_error)
                .setDesc1(desc1).setDesc2(desc2)
                .setDesc3(desc3);
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Opens the coupons fragment to list user coupons
     */
    public void openCouponsListing() {
        // prepare the request object
        CouponsListingRequest listingRequest = new CouponsListingRequest();
        // Any exception while building or adding the fragment is logged, and no coupon list is
        // shown.
        try {
            UserLocation userLocation = UserManager.getInstance().getLocation();
            // Latitude and longitude are set only when a location is stored; otherwise they stay
            // unset.
            if (userLocation != null) {
                listingRequest.latitude = String.valueOf(userLocation.lat);
                listingRequest.longitude = String.valueOf(userLocation.lon);
            }
            listingRequest.screen = "home_services";
            // couponsData stays null until a coupon selection of type 2 arrives, and is then
            // passed to each later listing.
            CouponsListingFragment fragment = CouponsListingFragment.newInstance(getString(StringResources.tz_coupons_home_services), "homeservices", listingRequest, couponsData);
            // Added through the child fragment manager under a fixed tag.
            getChildFragmentManager().beginTransaction().add(fragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * Subscribes for the coupon updates from the coupons listing fragment
     */
    private void subscribeCouponUpdates() {
        // A new subject is made on each initViews call, and its values are delivered on the main
        // thread.
        couponsSubject = PublishSubject.create();
        subscriptions.add(couponsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<CouponsSelection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CouponsSelection couponsSelection) {
                // Other selection types are ignored, and errors and completion do nothing.
                if (couponsSelection.selectionType == 2) {
                    // user has coupons, save the data list for later use
                    couponsData = couponsSelection.listing;
                }
            }
        }));
    }

    @Override
    public PublishSubject<CouponsSelection> observeCoupons() {
        // Returns the subject that the coupons listing publishes selections to.
        return couponsSubject;
    }

    @Override
    public PublishSubject<Boolean> observeFlag() {
        // No flag stream is offered; callers get null.
        return null;
    }

    /**
     * Shows the overflow menu in popup window
     */
    private void showOverflowMenu() {
        // A new popup is built on each overflow click.
        final PopupWindow popUp;
        popUp = new PopupWindow(getContext());

        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        View menuView = inflater.inflate(LayoutResources.tz_home_services_overflow, null);

        // help item opens the customer support deeplink
        menuView.findViewById(IdResources.tz_help_item).setOnClickListener(clickView -> {
            // The help row opens a support deeplink through the router and then closes the popup.
            DeepLinkRouter.resolveUrlIntent("supportapp://support.example/customersupport/landing?orderType=37")
                    .performAction(getContext());
            popUp.dismiss();
        });
        // Focusable and touchable outside, so a tap outside the popup closes it.
        popUp.setFocusable(true);
        popUp.setOutsideTouchable(true);
        popUp.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUp.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popUp.setContentView(menuView);
        // Adds 15dp of right padding to the menu content.
        popUp.getContentView().setPadding(0, 0, AppUtils.dpToPx(getContext(), 15), 0);

        //show the popup window at particular location
        popUp.showAsDropDown(overflowParent, 0, -50);
    }

    /**
     * Handles click events for the views
     */
    @Override
    public void onClick(View view) {
        // The overflow menu opens only while the fragment is added, since the popup needs a
        // context.
        int id = view.getId();
        if (id == IdResources.coupon_icon_parent) {
            openCouponsListing();
        } else if (id == IdResources.overflow_parent && isAdded()) {
            showOverflowMenu();
        }
    }

}
