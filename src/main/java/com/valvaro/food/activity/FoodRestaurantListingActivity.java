/*
 * Shows the food restaurant listing for the user's delivery location, pages more restaurants in as
 * the list is scrolled, and reacts to filter, sort, collection, coupon and vendor actions. Startup
 * runs onCreate, then handleIntent (views, state, listeners), then a location-permission request
 * whose result calls resolveLocation, which picks a saved location or fetches one and calls
 * loadRestaurantListing. That method requests the first page and, on a hard load, one batched
 * request for carousels, ads, order status, the collection grid and filter data, each answered by
 * its own inner subscriber. All rows live in the single restaurantItems list: an order-status or
 * carousel row at index 0, a collection grid at index 0 or 1, restaurant and kitchen rows, and a
 * trailing loader row that getPageOffset discounts when asking for the next page. Every Rx
 * subscription goes into one CompositeSubscription that initState rebuilds and onDestroy disposes.
 */
package com.valvaro.food.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.dfp.AdCache;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.network.BatchRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.permissions.PermissionHandler;
import com.zalreto.surfacing.util.SurfacingUtils;
import com.zalreto.surfacing.view.SurfacingContainerView;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickAnalytics;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.CustomListingLinearLayoutManager;
import com.zalreto.view.JhampakView;
import com.zalreto.view.ScrollVisibilityController;
import com.zalreto.view.TextView;
import com.zalreto.view.ViewVisibilityController;
import com.zalreto.view.mvperrorview.ErrorView;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.FoodSuspiciousActivity;
import com.valvaro.food.R;
import com.valvaro.food.RestaurantFilterEvents;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.constants.LevelCode;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodCollectionData;
import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.data.RestaurantFilterData;
import com.valvaro.food.data.RestaurantListingFilter;
import com.valvaro.food.data.RestaurantListingRequest;
import com.valvaro.food.fragments.FoodCartDiscardDialogFragment;
import com.valvaro.food.fragments.FoodCollectionsPopupFragment;
import com.valvaro.food.fragments.FoodFTUEDialog;
import com.valvaro.food.fragments.FoodRestaurantFilterFragment;
import com.valvaro.food.fragments.FoodRestaurantListingSearchFragment;
import com.valvaro.food.base.RestaurantFilterStreams;
import com.valvaro.food.utils.FoodPrefs;
import com.valvaro.food.utils.FoodUtils;
import com.valvaro.food.views.FoodLandingSortFilterCartView;
import com.valvaro.food.views.FoodSortBottomSheet;
import com.valvaro.food.views.FoodpandaSpecialPartnerFlow;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Acts as the host of the listing screen and, through CouponObservable and
 * RestaurantFilterStreams, hands out the subjects through which coupon selections and filter or
 * sort choices reach this activity.
 */
public class FoodRestaurantListingActivity extends AppBaseActivity implements CouponObservable, RestaurantFilterStreams
{
    /**
     * Used as the logging tag, as the tag of the first-time dialog, and as a name given to the
     * custom layout manager.
     */
    static final String TAG = FoodRestaurantListingActivity.class.getSimpleName();

    /**
     * Looked up by tag in dismissCollectionsPopup and onBackPressed to find the popup that
     * showCollectionsPopup added.
     */
    public static final String COLLECTION_POPUP_TAG = "collection_popup_fragment";
    private static final String FILTER_FRAGMENT_TAG = "food_filter_fragment";
    private static final String SEARCH_FRAGMENT_TAG = "food_search_fragment";
    private static final String SORT_BOTTOM_SHEET_TAG = "sort_bottom_sheet_tag";
    /**
     * Cache keys for the two carousel variants kept in AdCache; the ad carousel is preferred over
     * the normal one whenever the cached ad carousel holds offers.
     */
    private static final String DFP_CAROUSEL_CACHE_KEY = "dfp_cache_dfp_food_carousel";
    private static final String NORMAL_CAROUSEL_CACHE_KEY = "dfp_cache_normal_food_carousel";
    /**
     * A sort or radio option whose value equals this string, compared without case, is treated as
     * no choice: showSortSheet logs it as empty and getAppliedRadioFilter skips it.
     */
    private static final String IS_DEFAULT_VALUE = "is_default";

    /**
     * Assigned in initState; every listing, grid, favourite and order-status request goes through
     * it.
     */
    FoodApiService foodDataManager;

    /**
     * Holds the current location that every request reads; initState releases any earlier instance
     * before replacing it, and onDestroy releases it.
     */
    LocationController locationHelper;

    FragmentManager fragmentManager;

    /**
     * appliedFilters is sent with every listing request and gets the sort filter merged in;
     * defaultFilters is only filled from intent extras, handed to the sort sheet, and set to null
     * once a sort is chosen.
     */
    List<RestaurantListingFilter> appliedFilters, defaultFilters;

    /**
     * appliedFilterData is compared with defaultFilterData in onFiltersApplied to decide
     * filterApplied; both are saved in onSaveInstanceState and restored in onRestoreInstanceState.
     */
    RestaurantFilterData appliedFilterData;
    RestaurantFilterData defaultFilterData;
    /**
     * The chosen sort, merged into appliedFilters by loadRestaurantListing as the entry named
     * sortby; applyDefaultSort and onSortSelected set it.
     */
    RestaurantListingFilter sortFilter;

    private RelativeLayout noFiltersResultsLayout;
    private RelativeLayout noLocationResultsLayout;
    private RelativeLayout loaderLayout;
    private View mainContentView;
    RelativeLayout tooltipLayout;
    FoodLandingSortFilterCartView cartView;
    private RecyclerView listingRecycler;
    FrameLayout collectionsPopupContainer;
    private View bottomView;
    private FrameLayout surfacingContainer;

    JhampakView loadingView;
    private ErrorView errorView;

    private CouponsListingData couponsData;

    LinearLayoutManager layoutManager;
    FoodLandingAdapter listingAdapter;
    private ClickHandler clickHandler;

    /**
     * Apart from couponsSubject, which setupCouponsSubject makes, these subjects are created anew
     * on each initState, so the adapter, popups and setupListeners always bind to the current set.
     */
    private rx.subjects.PublishSubject<Boolean> scrollSubject;
    private rx.subjects.PublishSubject<CouponsSelection> couponsSubject;
    private rx.subjects.PublishSubject<FoodCollectionData> actionSubject;
    private rx.subjects.PublishSubject<Boolean> popupDismissSubject;
    private rx.subjects.PublishSubject<android.support.v4.util.Pair<RestaurantFilterData, List<RestaurantListingFilter>>> filterSubject;
    private rx.subjects.PublishSubject<android.support.v4.util.Pair<String, android.support.v4.util.Pair<RestaurantFilterData, RestaurantListingFilter>>> sortSubject;
    private rx.subjects.PublishSubject<RestaurantFilterData> filterDataSubject;
    private rx.subjects.PublishSubject<List<RestaurantFilterData.FilterCollection.Filter>> filterCollectionsSubject;

    //constants for location indicators
    private static final String UNABLE_TO_FETCH = "UNABLE_TO_FETCH";
    private static final String THRESHOLD_CROSSED = "THRESHOLD_CROSSED";

    private int selectedPosition = -1;

    /**
     * Backing list of every row, passed to the adapter in initState; the code only clears and
     * mutates it in place and never assigns a new list to this field.
     */
    List<FoodRestaurantListingData.RestaurantListingItem> restaurantItems = new ArrayList<>();

    private ImageView tooltipIcon;
    private TextView tooltipText;
    private TextView tooltipSecondText;
    TextView filterView;
    private ImageView filterGreenIcon;

    // deeplink keys
    private final String searchTermKey;
    private final String screenKey;
    private final String kitchenKey;
    private final String backActionKey;

    // number of kitchen items in the listing, excluded from the page offset
    private int kitchenCount;

    /**
     * filterApplied drives the no-results layout and the filter analytics value; hasMore gates
     * paging and is reset to true on each first page; gpsEnabled is read once in resolveLocation
     * and reused by later analytics.
     */
    boolean filterApplied;
    boolean hasMore;
    boolean gpsEnabled;

    /**
     * These three are kept across reloads so showRestaurants can put the carousel or order status
     * and the collection grid back after it clears the list.
     */
    private FoodRestaurantListingData.RestaurantListingItem carouselItem;
    FoodRestaurantListingData.OrderStatusListingItem orderStatusItem;
    FoodRestaurantListingData.CollectionGrid collectionGrid;

    private View headerSearchLayout;
    private View tooltipCloseButton;

    // Intent params of the activity
    private Map<String, String> intentExtras;

    private String subtitleAddress;
    /**
     * The pending location fetch from refreshLocation; it is unsubscribed before a new fetch
     * starts so only the latest result reloads the listing.
     */
    private Subscription gridSubscription;
    List<FoodRestaurantListingData.CollectionGrid.CollectionItem> collectionGridItems;
    private List<FoodRestaurantListingData.CollectionGrid.CollectionItem> allCollectionItems;
    /**
     * Set after the first pagination event is logged, so logPagination runs at most once per
     * activity instance.
     */
    boolean paginationLogged;

    private EventBus eventBus;

    rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * hasMore starts true so the first scroll to the bottom can request a second page; the four
     * keys name the intent extras that trigger deep link actions instead of filters.
     */
    public FoodRestaurantListingActivity()
    {
        hasMore = true;
        filterApplied = false;
        searchTermKey = "searchTerm";
        screenKey = "screen";
        kitchenKey = "kitchen";
        backActionKey = "back_action";
    }

    /**
     * The layout must be set before handleIntent, because bindViews looks views up by id; the
     * landing event is sent only on a fresh start and only if a current location is already known,
     * since logScreenEvent skips the event otherwise.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AnalyticsTracker.trackAction("food_landing_screen");

        setContentView(R.layout.tz_activity_food_restaurant_listing);

        handleIntent(getIntent());

        if (savedInstanceState == null)
        {
            logScreenEvent("food_restaurant_listing_landed");
        }

        trackScreen("food");

    }

    /**
     * Refreshes the cart badge each time the screen returns to the front; each resume also adds
     * one more event bus subscription to the composite, and these are released only when the
     * composite is disposed.
     */
    @Override
    protected void onResume()
    {
        super.onResume();
        cartView.updateCartState();
        subscribeFilterEvents();
    }

    /**
     * Releases the location helper, cancels the adapter's pending requests and disposes every
     * subscription; onNoMoreResults still checks listingAdapter for null because of the fields set
     * to null here.
     */
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        locationHelper.release();
        listingAdapter.cancelRequests();
        NetworkModule.disposeSubscription(subscriptions);
        layoutManager = null;
        listingAdapter = null;
        listingRecycler = null;
    }

    /**
     * A new intent reruns the whole setup: views are bound again, state and subjects are rebuilt,
     * earlier subscriptions are disposed, and permission is asked again, which reloads the
     * listing.
     */
    @Override
    protected void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    // pick up params from intent
    private void handleIntent(Intent intent)
    {
        // The order matters: extras must be parsed first because initState turns them into
        // filters; bindViews must run before initState, which uses listingRecycler and cartView;
        // setupListeners needs the subjects and composite from initState; the permission request
        // goes last because its result starts loading.
        intentExtras = StringUtils.extrasToMap(intent);

        bindViews();
        initState();
        setupListeners();
        requestLocationPermission();
    }

    // check for permission before showing the listing
    private void requestLocationPermission()
    {
        // Only the fine-location result is read; the three codes listed in the switch all call
        // resolveLocation and any other code does nothing, so in that case the listing is never
        // loaded.
        PermissionHandler.request(this, new String[]{ android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION })
                         .setListener(permissionResults ->
                         {
                             switch (permissionResults.get(android.Manifest.permission.ACCESS_FINE_LOCATION))
                             {
                                 case -2:
                                     resolveLocation();
                                     break;
                                 case -1:
                                     resolveLocation();
                                     break;
                                 case 0:
                                     resolveLocation();
                                     break;
                                 default:
                                     break;
                             }
                         });
    }

    // linking with layout
    private void bindViews()
    {
        // Every view field used later is assigned here; bottomView starts hidden and is shown by
        // showRestaurants once rows exist.
        fragmentManager = getSupportFragmentManager();
        listingRecycler = (RecyclerView) findViewById(R.id.food_listing_item_rv);
        cartView = (FoodLandingSortFilterCartView) findViewById(R.id.food_bottom_bar);
        headerSearchLayout = findViewById(R.id.header_search_layout);
        tooltipLayout = (RelativeLayout) findViewById(R.id.food_rest_tooltip_parent);
        tooltipIcon = (ImageView) findViewById(R.id.food_rest_tooltip_iv);
        tooltipText = (TextView) findViewById(R.id.food_rest_tooltip_tv);
        tooltipSecondText = (TextView) findViewById(R.id.food_rest_tooltip_second_tv);
        filterView = (TextView) findViewById(R.id.food_filter_iv);
        mainContentView = findViewById(R.id.htab_maincontent);
        noFiltersResultsLayout = (RelativeLayout) findViewById(R.id.food_no_results_found_parent_filters);
        noLocationResultsLayout = (RelativeLayout) findViewById(R.id.food_no_results_found_parent_location);
        loaderLayout = (RelativeLayout) findViewById(R.id.food_rest_loader_parent);
        tooltipCloseButton = findViewById(R.id.food_rest_tooltip_closex);
        loadingView = (JhampakView) findViewById(R.id.food_loading_view);
        errorView = (ErrorView) findViewById(R.id.food_error_view);
        filterGreenIcon = (ImageView) findViewById(R.id.food_filter_green_icon);
        collectionsPopupContainer = (FrameLayout) findViewById(R.id.collections_popup_container);
        bottomView = findViewById(R.id.bottom_view);
        surfacingContainer = (FrameLayout) findViewById(R.id.tz_surfacing_element_container);
        ViewUtils.hide(new View[]{ bottomView });
    }

    private void initState()
    {
        // Releasing the earlier location helper and disposing the earlier composite keep a rerun
        // from onNewIntent from leaving old location callbacks or streams alive.
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        if (locationHelper != null)
        {
            locationHelper.release();
        }
        locationHelper = new LocationController(this);
        if (subscriptions != null)
        {
            NetworkModule.disposeSubscription(subscriptions);
        }
        subscriptions = new rx.subscriptions.CompositeSubscription();
        actionSubject = rx.subjects.PublishSubject.create();
        popupDismissSubject = rx.subjects.PublishSubject.create();
        scrollSubject = rx.subjects.PublishSubject.create();
        filterSubject = rx.subjects.PublishSubject.create();
        sortSubject = rx.subjects.PublishSubject.create();
        filterDataSubject = rx.subjects.PublishSubject.create();
        filterCollectionsSubject = rx.subjects.PublishSubject.create();
        kitchenCount = 0;
        // Runs after the composite exists and before setupToolbar, which adds its click
        // subscription to that composite; it also needs cartView from bindViews to set the filter
        // badge.
        parseFiltersFromIntent();
        setupToolbar();
        foodDataManager = FoodApplication.getInstance().component().foodApiService();
        collectionGridItems = new ArrayList<>();
        allCollectionItems = new ArrayList<>();
        layoutManager = new CustomListingLinearLayoutManager(this, TAG);
        listingRecycler.setLayoutManager(layoutManager);
        // The adapter gets the shared row list and the screen name main_landing; the collection
        // and popup-dismiss streams it is given are the same subjects bindAdapterStreams
        // subscribes to.
        listingAdapter = new FoodLandingAdapter(this, restaurantItems, "main_landing");
        listingAdapter.setCollectionStream(actionSubject);
        listingAdapter.setToggleStream(popupDismissSubject);
        listingRecycler.setAdapter(listingAdapter);
        listingAdapter.setRecyclerView(listingRecycler);

        new ScrollVisibilityController(listingRecycler, new ViewVisibilityController(bottomView));

        clickHandler = ZalretoApplication.getInstance().component().clickHandler();
    }

    private void setupListeners()
    {
        // Each click source is throttled, so a quick double tap fires its action once; the
        // subscriptions are collected for disposal in onDestroy.
        subscriptions.add
            (ViewObservables.throttledClicks(findViewById(R.id.food_no_location_btn)).subscribe(click -> refreshLocation()));

        // These layouts stay hidden until showRestaurants decides which one applies to the first
        // load.
        ViewUtils.hide(noFiltersResultsLayout, noLocationResultsLayout, mainContentView, tooltipLayout);

        // search
        subscriptions.add
            (ViewObservables.throttledClicks(findViewById(R.id.food_searchlayout)).subscribe(click -> openSearch()));

        subscriptions.add
            (ViewObservables.throttledClicks(findViewById(R.id.food_no_results_filter_btn)).subscribe(click -> showFilterFragment()));

        subscriptions.add
            (ViewObservables.throttledClicks(errorView.findViewById(R.id.on_error_reload_text)).subscribe(click -> reloadListing()));

        subscriptions.add
            (ViewObservables.throttledClicks(tooltipCloseButton).subscribe(click -> ViewUtils.hide(new View[]{ tooltipLayout })));

        // scrolling down asks for the next page of the listing
        listingRecycler.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);

                // Only downward scrolls of more than 10 pixels in one callback count; upward
                // scrolling gives a negative dy and never triggers paging.
                if (dy > 10)
                {
                    scrollSubject.onNext(Boolean.valueOf(true));
                }

            }
        });

        // debounce collapses a burst of scroll events into one call 200 ms after the last one;
        // observeOn is needed because debounce emits on a background scheduler and onListScrolled
        // touches the adapter.
        subscriptions.add(scrollSubject.debounce(200L, TimeUnit.MILLISECONDS)
                                     .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                     .subscribe(scrolled -> onListScrolled(), error -> Logger.log(getString(R.string.tz_food_error_in_scroll))));


        bindAdapterStreams();
        setupCouponsSubject();


        // sort
        subscriptions.add
            (ViewObservables.throttledClicks(cartView.sortLayout)
                            .subscribe(click -> showSortSheet(), error -> Logger.error(TAG, error)));

        // filter
        subscriptions.add
            (ViewObservables.throttledClicks(cartView.filterLayout)
                            .subscribe(click -> showFilterFragment(), error -> Logger.error(TAG, error)));

        // cart
        subscriptions.add
            (ViewObservables.throttledClicks(cartView.cartLayout)
                            .subscribe(click -> openCart(), error -> Logger.error(TAG, error)));

        // Both fields get the same object, so equals in onFiltersApplied reports no filter until a
        // different filter data object arrives on the filter group stream.
        subscriptions.add(observeFilterData()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(filterData ->
            {
                defaultFilterData = filterData;
                appliedFilterData = filterData;
            }));

        // Filter group choices go to onFiltersApplied and sort choices to onSortSelected; both
        // reload the first page on the main thread.
        subscriptions.add(observeFilterGroups()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onFiltersApplied));

        subscriptions.add(observeSelectedFilters()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::onSortSelected));

    }

    private void openSearch()
    {
        // The fragment is added without a container; commitAllowingStateLoss keeps a tap made
        // after the state was saved from throwing.
        FoodRestaurantListingSearchFragment fragment = FoodRestaurantListingSearchFragment.newInstance(locationHelper.getCurrentLocation());
        fragmentManager.beginTransaction()
                       .add(fragment, SEARCH_FRAGMENT_TAG)
                       .commitAllowingStateLoss();
        logScreenEvent("food_search_clicked");
    }

    private void reloadListing()
    {
        // With a filter applied, the error view's reload asks for the first page again without the
        // batched extras; otherwise the activity is recreated, and the filter data comes back
        // through onSaveInstanceState and onRestoreInstanceState.
        if (filterApplied)
        {
            Logger.debug(TAG, "Recreating with filter enabled");
            loadRestaurantListing(locationHelper.getCurrentLocation(), true);
            cartView.setFilter(false);
        }
        else
        {
            recreate();
        }
    }

    /**
     * Pages only while hasMore is set; the end is reached when the first visible position plus the
     * visible child count equals the item count, for example 14 + 6 = 20 for a 20-row list.
     */
    private void onListScrolled()
    {
        if (hasMore)
        {
            int itemCount = layoutManager.getItemCount();
            if (itemCount != 0 && layoutManager.findFirstVisibleItemPosition() + layoutManager.getChildCount() == itemCount)
            {
                loadNextPage();
                if (!paginationLogged)
                {
                    logPagination();
                    paginationLogged = true;
                }
            }
        }
    }

    private void showSortSheet()
    {
        // The sort sheet receives defaultFilters, which is non-null only after filters came from
        // intent extras and no sort has been chosen since.
        FoodSortBottomSheet sortBottomSheet = FoodSortBottomSheet.newInstance(defaultFilters);
        sortBottomSheet.setFromActivity(true);
        getSupportFragmentManager().beginTransaction()
                                   .add(sortBottomSheet, SORT_BOTTOM_SHEET_TAG)
                                   .commit();

        // The analytics value is empty when no sort is set or the sort's single value is the
        // default marker, and filled otherwise; a sort whose value list has any other size also
        // counts as filled.
        if (AppUtils.isMobileEndsWith4Check())
        {
            ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventBuilderParent("food")
                        .setScreenName("food_landing_screen")
                        .setActionName("sort")
                        .setLabel("1")
                        .setTagTextId(R.string.tz_food_filter_clicked);

            if (sortFilter != null)
            {
                if (sortFilter.value.size() == 1 && sortFilter.value.get(0).equalsIgnoreCase(IS_DEFAULT_VALUE))
                {
                    eventBuilder.setValue(getString(R.string.tz_food_empty));
                }
                else
                {
                    eventBuilder.setValue(getString(R.string.tz_food_filled));
                }
            }
            else
            {
                eventBuilder.setValue(getString(R.string.tz_food_empty));
            }

            ClickAnalytics.sendBasicClick(eventBuilder);
        }
    }

    private void openCart()
    {
        // Opens the cart screen only when the shared cart holds items; otherwise a toast is shown
        // and nothing else changes.
        if (FoodCart.getInstance().hasItems())
        {
            startActivity(new Intent(this, FoodCartActivity.class));
        }
        else
        {
            ZalretoApplication.getInstance().showToast("No Items in the cart");
        }
    }

    /**
     * The pair holds the chosen filter data first and the filter list second; the badge and
     * filterApplied follow whether the data differs from the defaults, and the first page is
     * reloaded with the new list without the batched extras.
     */
    private void onFiltersApplied(android.support.v4.util.Pair filterPair)
    {
        appliedFilterData = (RestaurantFilterData) filterPair.first;
        if (filterView != null)
        {
            if (!appliedFilterData.equals(defaultFilterData))
            {
                filterApplied = true;
                cartView.setFilter(true);
            }
            else
            {
                filterApplied = false;
                cartView.setFilter(false);
            }
        }
        // The new list replaces appliedFilters; loadRestaurantListing then merges the current
        // sortFilter into it before the request.
        appliedFilters = (List) filterPair.second;
        loadRestaurantListing(locationHelper.getCurrentLocation(), false);
    }

    /**
     * The inner pair holds filter data and the chosen sort; the outer first value is not read.
     * Filter data is seeded from the sort only when neither field has been set yet, as after
     * refreshAndLoadRestaurantListing.
     */
    private void onSortSelected(android.support.v4.util.Pair sortPair)
    {
        if (appliedFilterData == null && defaultFilterData == null)
        {
            appliedFilterData = (RestaurantFilterData) ((android.support.v4.util.Pair) sortPair.second).first;
            defaultFilterData = (RestaurantFilterData) ((android.support.v4.util.Pair) sortPair.second).first;
        }
        // Clearing defaultFilters means the next sort sheet no longer gets the intent-provided
        // filters.
        defaultFilters = null;
        sortFilter = (RestaurantListingFilter) ((android.support.v4.util.Pair) sortPair.second).second;
        loadRestaurantListing(locationHelper.getCurrentLocation(), false);
    }

    /**
     * Both filter data objects are wrapped for the bundle before super runs, so recreate and
     * process restore keep the applied and default filter state.
     */
    @Override
    public void onSaveInstanceState(Bundle outputState)
    {
        outputState.putParcelable("foodAppliedFilterData", Parcels.wrap(appliedFilterData));
        outputState.putParcelable("foodDefaultFilterData", Parcels.wrap(defaultFilterData));
        super.onSaveInstanceState(outputState);
    }

    /**
     * Android calls this after onStart, so the restored filter data replaces what onCreate's setup
     * had left in these two fields.
     */
    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState)
    {
        super.onRestoreInstanceState(savedInstanceState);
        appliedFilterData = (RestaurantFilterData) Parcels.unwrap(savedInstanceState.getParcelable("foodAppliedFilterData"));
        defaultFilterData = (RestaurantFilterData) Parcels.unwrap(savedInstanceState.getParcelable("foodDefaultFilterData"));
    }

    //options menu for coupons
    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // The menu holds the coupons and help items that onPrepareOptionsMenu binds and
        // onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.tz_food_restaurant_grid_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu)
    {
        // Each provider binds its menu item whenever the menu is prepared, so the items reflect
        // current state when the menu is shown.
        ZalretoApplication.getInstance().getProviderComponent().couponMenuProvider()
                         .bindMenuItem(menu.findItem(R.id.action_coupons));
        ZalretoApplication.getInstance().getProviderComponent().helpMenuProvider().bindMenuItem(menu.findItem(R.id.action_faq));
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Users with a suspicious-user count above zero are sent to a separate screen in a new
        // task instead of coupons; every selection is also passed to super.
        int id = item.getItemId();

        if (id == R.id.action_coupons)
        {
            if (UserManager.getInstance().getSuspiciousUserCount() > 0)
            {
                Intent intent = new Intent(this, FoodSuspiciousActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
            else
            {
                openCoupons();
                logScreenEvent("food_coupon_clicked");
            }
        }
        else if (id == R.id.action_faq)
        {
            openHelp();
            logScreenEvent("food_header_help_clicked");
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Both cases show the tooltip banner and add a new click subscription to it; THRESHOLD_CROSSED
     * switches the listing to the passed location on tap, while UNABLE_TO_FETCH ignores the
     * location (callers pass null) and retries the fetch. Any other action string leaves the
     * banner unchanged.
     */
    private void updateLocationBanner(String action, UserLocation location)
    {
        switch (action)
        {
            case THRESHOLD_CROSSED:
                ViewUtils.show(new View[]{ tooltipLayout });
                tooltipIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_location));
                tooltipText.setText(R.string.tz_food_far_away);
                tooltipSecondText.setPaintFlags(tooltipSecondText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tooltipSecondText.setText(R.string.tz_food_tap_to_change_location);
                subscriptions.add
                    (ViewObservables.throttledClicks(tooltipLayout).subscribe(click -> switchToFetchedLocation(location)));
                break;
            case UNABLE_TO_FETCH:
                // if unable to fetch location.
                ViewUtils.show(new View[]{ tooltipLayout });
                tooltipIcon.setImageDrawable(getResources().getDrawable(R.drawable.tz_location));
                tooltipText.setText(R.string.tz_food_old_location);
                tooltipSecondText.setPaintFlags(tooltipSecondText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                tooltipSecondText.setText(R.string.tz_food_tap_to_change);
                subscriptions.add
                    (ViewObservables.throttledClicks(tooltipLayout).subscribe(click -> retryLocation()));
                break;
            default:
                //do nothing
                break;
        }
    }

    /**
     * Clears the rows, hard-loads the listing at the fetched location and forces a grid reload;
     * the listing must come first because loadRestaurantListing calls setLocation and
     * loadRestaurantGrid reads getCurrentLocation for its coordinates.
     */
    private void switchToFetchedLocation(UserLocation location)
    {
        if (AppUtils.isMobileEndsWith4Check())
        {
            ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
            eventBuilder.setEventBuilderParent("food")
                        .setScreenName("food_landing_screen")
                        .setValue(gpsEnabled ? getString(R.string.tz_food_on) : getString(R.string.tz_food_off))
                        .setTagTextId(R.string.tz_food_location_update_gps);
            ClickAnalytics.sendBasicClick(eventBuilder);
        }
        restaurantItems.clear();
        loadRestaurantListing(location, true);
        loadRestaurantGrid(true);
        ViewUtils.hide(new View[]{ tooltipLayout });
    }

    /**
     * Logs the retry with the GPS state recorded by resolveLocation, then fetches a location again
     * and hides the banner.
     */
    private void retryLocation()
    {
        if (AppUtils.isMobileEndsWith4Check())
        {
            ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
            eventBuilder.setEventBuilderParent("food")
                        .setScreenName("food_landing_screen")
                        .setValue(gpsEnabled ? getString(R.string.tz_food_on) : getString(R.string.tz_food_off))
                        .setTagTextId(R.string.tz_food_location_update_gps);
            ClickAnalytics.sendBasicClick(eventBuilder);
        }
        refreshLocation();
        ViewUtils.hide(new View[]{ tooltipLayout });
    }

    /**
     * Update the user address in the listing activity toolbar.
     *
     * @param location
     *     UserLocation object containing the location details.
     */
    private void updateToolbarAddress(String title, String toolbarSubtitle, UserLocation location)
    {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        ViewUtils.show(new View[]{ toolbar.findViewById(R.id.toolbar_wrapper) });

        // The subtitle falls back from formattedAddress to locality to city: with a blank
        // formatted address and locality set, locality is shown; when both are blank, city is used
        // even if it is blank too.
        subtitleAddress = location.formattedAddress;
        if (StringUtils.isBlank(subtitleAddress))
        {
            subtitleAddress = location.locality;
            if (StringUtils.isBlank(location.locality))
            {
                subtitleAddress = location.city;
            }
        }

        TextView subtitle = (TextView) toolbar.findViewById(R.id.toolbar_sub_title);

        subtitle.setText(subtitleAddress);


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // always route the response to location authority
        locationHelper.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The whole toolbar wrapper is clickable and refreshes the location, which resets filters and
     * reloads the listing.
     */
    protected void setupToolbar()
    {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        View layout = toolbar.findViewById(R.id.toolbar_wrapper);

        subscriptions.add
            (ViewObservables.throttledClicks(layout).subscribe(click -> onToolbarAddressClicked()));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
        }

    }

    /**
     * Logs the header tap, then refreshes the location and sends a screen event with the location
     * known at tap time.
     */
    private void onToolbarAddressClicked()
    {
        logLocationClick(getString(R.string.tz_food_location));
        refreshLocation();
        logScreenEvent("food_header_location_clicked");
    }

    /**
     * Loads the listing from network.
     *
     * @param location
     *     UserLocation object.
     * @param hardScroll
     *     whether the carousels, order status, grid and filters are loaded as well.
     */
    private void loadRestaurantListing(UserLocation location, boolean hardScroll)
    {
        // A null location ends the screen, since there is nothing to list; otherwise the loader
        // replaces all content and the rows are cleared before the request starts.
        if (location == null)
        {
            finish();
        }
        else
        {

            showLoader();

            // Stores the location first so the request below and the batched requests in
            // loadCarousels read these coordinates from locationHelper.
            locationHelper.setLocation(location);

            // clear existing restaurants and load a new listing
            restaurantItems.clear();
            listingAdapter.notifyDataSetChanged();
            listingAdapter.setActivity(locationHelper);
            listingRecycler.smoothScrollToPosition(0);
            // adding sort filter as well in filter request only if it is not null ie it has some value got from filter view
            if (sortFilter != null && !TextUtils.isEmpty(sortFilter.name))
            {
                if (!StringUtils.isEmptyList(appliedFilters))
                {
                    for (int i = 0; i < appliedFilters.size(); i++)
                    {
                        if (!TextUtils.isEmpty(appliedFilters.get(i).name) && appliedFilters.get(i).name.equalsIgnoreCase("sortby"))
                        {
                            appliedFilters.remove(i);
                        }
                    }
                    appliedFilters.add(sortFilter);
                }
                else
                {
                    appliedFilters = new ArrayList<>();
                    appliedFilters.add(sortFilter);
                }
            }


            // The first page is requested with offset 0; a failure calls showRestaurants with
            // firstPage false, which shows the error view instead of an empty-results layout.
            Subscription subscription =
                ObservableSchedulers
                    .applyMainThreadSchedulers(foodDataManager.fetchRestaurantsByLocation(new RestaurantListingRequest(locationHelper.getCurrentLocation().lat, locationHelper.getCurrentLocation().lon, 0, appliedFilters, null, null)))
                    .compose(NetworkModule.networkTransformer())
                    .subscribe(listingData -> onListingLoaded(location, listingData), error -> showRestaurants(null, location, false));
            subscriptions.add(subscription);

            // Carousels, ads, order status, grid and filters are fetched only on a hard load;
            // filter and sort changes pass false and reuse what earlier loads kept.
            if (hardScroll)
            {
                loadCarousels();
            }
        }
    }

    /**
     * A null body is treated as an empty first page; the kitchen deep link is handled only after
     * rows exist for the adapter to select from.
     */
    private void onListingLoaded(UserLocation location, FoodRestaurantListingData listingData)
    {
        if (listingData != null)
        {
            showRestaurants(listingData.restaurantListingItems, location, true);
            openKitchenIfRequested();
        }
        else
        {
            showRestaurants(null, location, true);
        }
    }

    /**
     * Shows the restaurants in the listing.
     *
     * @param restaurantListingItems
     *     restaurants of the first page.
     * @param locationOfInterest
     *     UserLocation object.
     * @param firstPage
     *     false when the request failed.
     */
    private void showRestaurants(List<FoodRestaurantListingData.RestaurantListingItem> restaurantListingItems, UserLocation locationOfInterest, boolean firstPage)
    {
        // Every first page resets rows, kitchenCount and hasMore, so paging starts again from the
        // new results.
        restaurantItems.clear();
        kitchenCount = 0;
        hasMore = true;

        hideAllViews();

        // show main views
        ViewUtils.show(mainContentView, headerSearchLayout, listingRecycler, bottomView);

        // For an empty page the choice is: no network shows the connection error; a failed request
        // shows the no-data error and logs it; otherwise no filter shows the no-location layout
        // and an applied filter shows the no-filter-results layout.
        if (StringUtils.isEmptyList(restaurantListingItems))
        {
            ViewUtils.hide(headerSearchLayout, listingRecycler, collectionsPopupContainer, tooltipLayout, bottomView);

            if (!ZalretoApplication.getInstance().isNetworkAvailable())
            {
                ViewUtils.show(new View[]{ errorView });
                errorView.setErrorType(1);
                errorView.setErrorText(getString(R.string.tz_mvp_internet_not_connected));
            }
            else if (!firstPage)
            {
                ViewUtils.show(new View[]{ errorView });
                errorView.setErrorType(0);
                errorView.setErrorText(getString(R.string.tz_no_data_error_line1));
                logListingError();
            }
            else if (!filterApplied)
            {
                // If Filters are not applied
                ViewUtils.show(new View[]{ noLocationResultsLayout });
            }
            else
            {
                // If Filters are applied
                ViewUtils.show(new View[]{ noFiltersResultsLayout });
            }
        }
        else
        {
            // add carousal and order status back
            if (carouselItem != null)
            {
                restaurantItems.add(0, carouselItem);
            }
            if (orderStatusItem != null)
            {
                removeCarouselItem();
                restaurantItems.add(0, orderStatusItem);
            }

            displayRestaurants(restaurantListingItems);

            // The grid is re-added after the restaurants and loader are in, because
            // addCollectionGrid counts restaurant rows and places the grid under any top row.
            if (collectionGrid != null)
            {
                addCollectionGrid(collectionGrid);
            }

            // With six rows or fewer, for example carousel, four restaurants and the loader, the
            // loader row is dropped; hasMore stays true, so a later scroll to the end can still
            // request a page.
            if (restaurantItems.size() <= 6)
            {
                removeLoaderItem();
                listingAdapter.notifyDataSetChanged();
            }


            // The first-time dialog is shown once per user, when the prefs check marks the first
            // visit and the remote config enables it.
            if (FoodPrefs.getInstance().checkAndMarkFirstTimeUser() && ZalretoApplication.getInstance().getProviderComponent().ftueConfig().isFtueEnabled())
            {
                FoodFTUEDialog.newInstance().show(getSupportFragmentManager(), TAG);
            }

            logListingShown();
        }
    }

    /**
     * Cancels a pending fetch so only the newest location result reaches
     * refreshAndLoadRestaurantListing; fetch errors are only printed.
     */
    final void refreshLocation()
    {
        if (gridSubscription != null && !gridSubscription.isUnsubscribed())
        {
            gridSubscription.unsubscribe();
        }

        gridSubscription = locationHelper.getLocationFromSavedOrFetch()
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(this::refreshAndLoadRestaurantListing, error -> error.printStackTrace());

        subscriptions.add(gridSubscription);
    }

    /**
     * Removes all applied filters and the sort selection, then loads the listing for the location.
     *
     * @param location
     *     UserLocation object
     */
    private void refreshAndLoadRestaurantListing(UserLocation location)
    {
        // A null location is ignored; otherwise filters, sort and filter data are reset before the
        // hard reload, so the next filter data or sort seeds both filter data fields again.
        if (location != null)
        {
            appliedFilters = new ArrayList<>();
            // A sort with a null name makes loadRestaurantListing skip the sort merge, because
            // TextUtils.isEmpty treats null as empty.
            sortFilter = new RestaurantListingFilter(null);

            defaultFilterData = null;
            appliedFilterData = null;
            updateToolbarAddress(getString(R.string.tz_food_delivering_to), "", location);

            filterApplied = false;
            ViewUtils.hide(new View[]{ tooltipLayout });

            loadRestaurantListing(location, true);
            loadRestaurantGrid(true);

            cartView.setFilter(false);
        }
    }

    /**
     * With a saved location the listing loads at once and a fresh fix is compared in the
     * background; without one, the loading view stays up until a location arrives, and a failure
     * ends the screen.
     */
    final void resolveLocation()
    {
        // update filter subscription
        eventBus.post(RestaurantFilterEvents.restaurantFilterBus, new RestaurantFilterData());

        gpsEnabled = LocationController.isGpsEnabled();

        if (locationHelper.hasSavedLocation())
        {
            final UserLocation locationOfInterest = locationHelper.getSavedLocation();
            updateToolbarAddress(getString(R.string.tz_food_delivering_to), "", locationOfInterest);
            loadRestaurantListing(locationOfInterest, true);
            // The search deep link is checked before the offers one; since each clears the extras
            // when it acts, at most one of them runs for an intent.
            openSearchIfRequested();
            openOffersIfRequested();

            // With GPS on, a fresh fix is compared with the saved location and may raise the
            // far-away banner; with GPS off, the banner asking to update the location is shown
            // straight away.
            if (gpsEnabled)
            {
                ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
                eventBuilder.setEventBuilderParent("food")
                            .setScreenName("food_landing_screen")
                            .setValue(getString(R.string.tz_food_gps_on))
                            .setActionName(getString(R.string.tz_food_previous_location))
                            .setTagTextId(R.string.tz_food_landing_page_initiated);
                ClickAnalytics.sendBasicClick(eventBuilder);

                subscriptions.add(
                    locationHelper.observeLocationEnabled()
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(fetchedLocation -> setFetchedLocation(locationOfInterest, fetchedLocation), error -> onLocationFetchFailed())
                );
            }
            else
            {
                ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
                eventBuilder.setEventBuilderParent("food")
                            .setScreenName("food_landing_screen")
                            .setValue(getString(R.string.tz_food_gps_off))
                            .setActionName(getString(R.string.tz_food_previous_location))
                            .setTagTextId(R.string.tz_food_landing_page_initiated);
                ClickAnalytics.sendBasicClick(eventBuilder);

                // show existing location indicating user to enable our Location
                updateLocationBanner(UNABLE_TO_FETCH, (UserLocation) null);
            }
        }
        else
        {
            ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
            eventBuilder.setEventBuilderParent("food")
                        .setScreenName("food_landing_screen")
                        .setValue(gpsEnabled ? getString(R.string.tz_food_gps_on) : getString(R.string.tz_food_gps_off))
                        .setActionName(getString(R.string.tz_food_no_previous_location))
                        .setTagTextId(R.string.tz_food_landing_page_initiated);
            ClickAnalytics.sendBasicClick(eventBuilder);

            // if we have no previous location fetch location
            ViewUtils.show(new View[]{ loadingView });

            subscriptions.add(locationHelper.observeLocation()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onLocationChangePermissionSuccess, error -> onLocationNotFound()));
        }
    }

    /**
     * A fresh fix always becomes the saved location, but the listing stays at the old location;
     * only a move beyond defaultScale shows the banner that lets the user switch.
     */
    private void setFetchedLocation(UserLocation savedLocation, UserLocation fetchedLocation)
    {
        if (fetchedLocation != null)
        {
            locationHelper.saveLocation(fetchedLocation);
            if (locationHelper.isBeyondDistance(savedLocation, fetchedLocation, LocationController.defaultScale))
            {
                updateLocationBanner(THRESHOLD_CROSSED, fetchedLocation);
            }
        }
        else
        {
            updateLocationBanner(UNABLE_TO_FETCH, fetchedLocation);
        }
    }

    /**
     * A failed fetch keeps the saved location listed and shows the banner whose tap retries the
     * fetch.
     */
    private void onLocationFetchFailed()
    {
        Logger.log(getString(R.string.tz_food_error_in_getting_location));
        updateLocationBanner(UNABLE_TO_FETCH, (UserLocation) null);
    }

    /**
     * A first location found without a saved one: the loading view is hidden, the address shown,
     * the location saved and a hard load started; only the search deep link is checked on this
     * path.
     */
    private void onLocationChangePermissionSuccess(UserLocation locationOfInterest)
    {
        ViewUtils.hide(new View[]{ loadingView });
        // load everything based on this location
        updateToolbarAddress(getString(R.string.tz_food_delivering_to), "", locationOfInterest);
        locationHelper.saveLocation(locationOfInterest);

        loadRestaurantListing(locationOfInterest, true);

        openSearchIfRequested();

    }

    /**
     * Without any location the screen cannot list anything, so it closes after hiding the loading
     * view.
     */
    private void onLocationNotFound()
    {
        ViewUtils.hide(new View[]{ loadingView });
        Logger.log(getString(R.string.tz_food_location_not_found));
        finish();
    }

    /**
     * Shows the cached carousel first, then requests carousels, order status, collection grid and filters in one batch.
     */
    private void loadCarousels()
    {
        // The cached carousel is inserted first so it can appear before the network answers; each
        // builder below subscribes its own inner subscriber before the batch runs, and those
        // subscribers place the results.
        BatchRequest batchRequest = new BatchRequest();
        loadCarouselsFromCache();

        batchRequest
            .addRequest(buildExploreOffersRequest())
            .addRequest(buildAdRequest())
            .addRequest(buildOrderStatusRequest())
            .addRequest(buildCollectionGridRequest())
            .addRequest(buildFiltersRequest());

        batchRequest.executeWithParams(AppUtils.getRegistrationId(), AppUtils.getRegistrationId());
    }

    private void loadCarouselsFromCache()
    {
        Logger.debug(TAG, "Fetching Carousals From Cache ");

        // Both cached variants are read; the ad carousel wins when it holds offers, otherwise the
        // normal one is used if it has offers, and with neither nothing is inserted.
        FoodRestaurantListingData.DfpCarouselTypeItem carouselTypeItem = (FoodRestaurantListingData.DfpCarouselTypeItem) AdCache.load(DFP_CAROUSEL_CACHE_KEY, FoodRestaurantListingData.DfpCarouselTypeItem.class);
        FoodRestaurantListingData.CarouselTypeItem normalCarouselTypeItem = (FoodRestaurantListingData.CarouselTypeItem) AdCache.load(NORMAL_CAROUSEL_CACHE_KEY, FoodRestaurantListingData.CarouselTypeItem.class);

        if (!StringUtils.isNull(carouselTypeItem) && !StringUtils.isEmptyList(carouselTypeItem.data.adExploreOffers))
        {
            Logger.debug(TAG, "Showing DFP Food Carousals From Cache " + carouselTypeItem.data.adExploreOffers.size());

            carouselItem = carouselTypeItem;

            for (AdExploreOffer exploreOffer : carouselTypeItem.data.adExploreOffers)
            {
                // Offers without an ad unit id are tracked under the fallback id
                // food_carousal_banner; the last argument is true here and false in
                // buildDfpCarousel.
                String unitId = StringUtils.isNull(exploreOffer.adUnitId) ? "food_carousal_banner" : exploreOffer.adUnitId;

                DfpAdHelper.trackDfpAdAdded(carouselTypeItem.data.adExploreOffers.indexOf(exploreOffer), unitId, exploreOffer.orderId, exploreOffer.lineItemId, exploreOffer.creativeId, true);
            }

            insertCarouselItem((FoodRestaurantListingData.RestaurantListingItem) carouselTypeItem);
        }
        else if (!StringUtils.isNull(normalCarouselTypeItem) && !StringUtils.isEmptyArray(normalCarouselTypeItem.data.exploreOffers))
        {
            Logger.debug(TAG, "Showing Normal Food Carousals From Cache " + normalCarouselTypeItem.data.exploreOffers.length);

            carouselItem = normalCarouselTypeItem;
            insertCarouselItem((FoodRestaurantListingData.RestaurantListingItem) normalCarouselTypeItem);
        }
    }

    /**
     * The explore offers answer is never inserted directly: ExploreOffersSubscriber only caches
     * it, and the normal carousel on screen is always read back from the cache.
     */
    private BatchRequest.RequestBuilder<ExploreOffer[]> buildExploreOffersRequest()
    {
        BatchRequest.RequestBuilder<ExploreOffer[]> exploreOffersBatchRequestBuilder = new BatchRequest.RequestBuilder<>(ExploreOffer[].class);

        exploreOffersBatchRequestBuilder
            .setMethod("GET")
            .setPath("/mobileapp/v4/banner/FOOD?isVersionSpecific=false");

        Subscription exploreOfferSubscription = exploreOffersBatchRequestBuilder.getSubscriber()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new ExploreOffersSubscriber());

        subscriptions.add(exploreOfferSubscription);

        return exploreOffersBatchRequestBuilder;
    }

    /**
     * The ad server request is tracked before it is sent; AdRequestSubscriber then either asks for
     * native ads or falls back to the cached normal carousel.
     */
    private BatchRequest.RequestBuilder<AdRequestData> buildAdRequest()
    {
        BatchRequest.RequestBuilder<AdRequestData> batchRequestBuilder = new BatchRequest.RequestBuilder<>(AdRequestData.class);

        DfpAdHelper.trackAdServerRequest("3");

        batchRequestBuilder
            .setPath("/notification/adserver/ad/3")
            .setMethod("GET");


        Subscription adsRequestSubscription = batchRequestBuilder.getSubscriber()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new AdRequestSubscriber());

        subscriptions.add(adsRequestSubscription);

        return batchRequestBuilder;
    }

    /**
     * The answer goes to OrderStatusSubscriber, which shows an order status row only when the
     * summary is present.
     */
    private BatchRequest.RequestBuilder<FoodRestaurantListingData.OrderStatusListingItem> buildOrderStatusRequest()
    {
        BatchRequest.RequestBuilder<FoodRestaurantListingData.OrderStatusListingItem> batchRequestBuilder = new BatchRequest.RequestBuilder<>(FoodRestaurantListingData.OrderStatusListingItem.class);

        batchRequestBuilder
            .setMethod("GET")
            .setPath("/food/v1/ost/summary/status");

        Subscription orderStatusSubscription = batchRequestBuilder.getSubscriber()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new OrderStatusSubscriber());

        subscriptions.add(orderStatusSubscription);

        return batchRequestBuilder;
    }

    /**
     * The body carries the current coordinates and offset 0; it reads getCurrentLocation, so it
     * relies on loadRestaurantListing having set the location first.
     */
    private BatchRequest.RequestBuilder<FoodRestaurantListingData.CollectionGrid> buildCollectionGridRequest()
    {

        HashMap<String, Object> locationMap = new HashMap<>();
        locationMap.put("latitude", locationHelper.getCurrentLocation().lat);
        locationMap.put("longitude", locationHelper.getCurrentLocation().lon);
        locationMap.put("offset", 0);

        BatchRequest.RequestBuilder<FoodRestaurantListingData.CollectionGrid> gridRequestBatchRequestBuilder = new BatchRequest.RequestBuilder<>(FoodRestaurantListingData.CollectionGrid.class);

        gridRequestBatchRequestBuilder
            .setMethod("POST")
            .setPath("/food/v1/location/grid")
            .setBody(locationMap);

        Subscription gridRequestSubscription = gridRequestBatchRequestBuilder.getSubscriber()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new CollectionGridSubscriber());

        subscriptions.add(gridRequestSubscription);

        return gridRequestBatchRequestBuilder;
    }

    /**
     * The answer goes to FilterDataSubscriber, which marks a default radio option and posts the
     * data on the event bus for applyDefaultSort.
     */
    private BatchRequest.RequestBuilder<RestaurantFilterData> buildFiltersRequest()
    {
        BatchRequest.RequestBuilder<RestaurantFilterData> batchRequestBuilder = new BatchRequest.RequestBuilder<>(RestaurantFilterData.class);

        batchRequestBuilder
            .setMethod("GET")
            .setPath("/food/v1/filters");

        Subscription filterDataSubscription = batchRequestBuilder.getSubscriber()
            .subscribeOn(rx.schedulers.Schedulers.io())
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(new FilterDataSubscriber());

        subscriptions.add(filterDataSubscription);

        return batchRequestBuilder;
    }

    public void loadDfpAds(final AdRequestData adRequestData)
    {
        // Each ad unit in the response is requested in parallel through flatMap; null holders are
        // dropped and toList emits once, after every request has finished.
        final List adUnits = adRequestData.adData;
        AdRequestData.AdUnit[] adsArray = (AdRequestData.AdUnit[]) adUnits.toArray(new AdRequestData.AdUnit[adUnits.size()]);

        // The elapsed time tracked in onNext runs from here to that single combined emission, for
        // example 400 ms when the slowest unit takes that long.
        final long startTime = System.currentTimeMillis();

        Subscription dfpAdSubscription = rx.Observable.from(adsArray)
            .flatMap(adUnit -> DfpAdHelper.requestNativeAd(adUnit, adRequestData.dfpProjectId.longValue(), "3"))
            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .filter(holder -> holder != null)
            .toList()
            .subscribe(new rx.Subscriber<List<NativeTemplateAdHolder>>()
            {
                @Override
                public void onCompleted()
                {

                }

                // onError is empty, so an error from any unit ends the stream without the tracking
                // call or a carousel update.
                @Override
                public void onError(Throwable e)
                {

                }

                @Override
                public void onNext(List<NativeTemplateAdHolder> nativeTemplateAdHolders)
                {
                    final long endTime = System.currentTimeMillis();

                    DfpAdHelper.trackConsolidatedResponse("3", adUnits.size(), nativeTemplateAdHolders.size(), endTime - startTime);

                    buildDfpCarousel(nativeTemplateAdHolders);

                }
            });

        subscriptions.add(dfpAdSubscription);
    }

    /**
     * Turns each native ad holder into an offer for a new ad carousel row of type dfp_carousel,
     * reading the deep link and ids from the ad's text fields.
     */
    private void buildDfpCarousel(List<NativeTemplateAdHolder> nativeTemplateAdHolders)
    {
        FoodRestaurantListingData.DfpCarouselTypeItem dfpCarouselTypeItem = new FoodRestaurantListingData.DfpCarouselTypeItem();
        dfpCarouselTypeItem.data = new FoodRestaurantListingData.DfpCarouselTypeItem.Data();
        dfpCarouselTypeItem.type = "dfp_carousel";

        ArrayList<AdExploreOffer> dfpExploreAdList = new ArrayList<>();

        // convert each holder into an explore offer
        for (NativeTemplateAdHolder holder : nativeTemplateAdHolders)
        {
            AdExploreOffer adExploreOffer = new AdExploreOffer();
            adExploreOffer.dfpImageUri = AdExploreMapper.getImageUrl(holder.nativeAd);
            adExploreOffer.deeplink = AdExploreMapper.getTextOrNull("deep_link", holder.nativeAd);
            adExploreOffer.dfpAdData = holder.nativeAd;
            adExploreOffer.adUnitId = holder.templateId;
            adExploreOffer.orderId = AdExploreMapper.getTextOrNull("order_id", holder.nativeAd);
            adExploreOffer.lineItemId = AdExploreMapper.getTextOrNull("line_item_id", holder.nativeAd);
            adExploreOffer.creativeId = AdExploreMapper.getTextOrNull("creative_id", holder.nativeAd);

            String unitId = StringUtils.isNull(adExploreOffer.adUnitId) ? "food_carousal_banner" : adExploreOffer.adUnitId;

            // The index passed is the offer's position before it is added, so the offers are
            // tracked as 0, 1, 2 in list order.
            DfpAdHelper.trackDfpAdAdded(dfpExploreAdList.size(), unitId, AdExploreMapper.getTextOrNull("order_id", holder.nativeAd), AdExploreMapper.getTextOrNull("line_item_id", holder.nativeAd), AdExploreMapper.getTextOrNull("creative_id", holder.nativeAd), false);
            dfpExploreAdList.add(adExploreOffer);
        }

        dfpCarouselTypeItem.data.adExploreOffers = dfpExploreAdList;

        // A non-empty ad carousel is cached for the next launch and shown; an empty one falls back
        // to the cached normal carousel, which may be null, in which case insertCarouselItem does
        // nothing.
        if (!dfpExploreAdList.isEmpty())
        {
            cacheDfpCarousel(dfpCarouselTypeItem);
            carouselItem = dfpCarouselTypeItem;
        }
        else
        {
            carouselItem = (FoodRestaurantListingData.RestaurantListingItem) AdCache.load(NORMAL_CAROUSEL_CACHE_KEY, FoodRestaurantListingData.CarouselTypeItem.class);
        }

        insertCarouselItem(carouselItem);

    }

    /**
     * Stores the carousel built in ExploreOffersSubscriber so later loads and the ad fallback can
     * show it; a null item is not stored.
     */
    private void cacheNormalCarousel(FoodRestaurantListingData.CarouselTypeItem carouselTypeItem)
    {
        if (!StringUtils.isNull(carouselTypeItem))
        {
            Logger.debug(TAG, "store normal Carousal Data In Cache " + carouselTypeItem.data.exploreOffers.length);
            AdCache.save(NORMAL_CAROUSEL_CACHE_KEY, carouselTypeItem);
        }
    }

    /**
     * Tracks how many ad offers were cached, then stores the carousel under the ad cache key read
     * by loadCarouselsFromCache.
     */
    private void cacheDfpCarousel(FoodRestaurantListingData.DfpCarouselTypeItem dfpCarouselTypeItem)
    {

        Logger.debug(TAG, "store Dfp FoodCarousal in cache" + dfpCarouselTypeItem.data.adExploreOffers.size());
        DfpAdHelper.trackDfpDataCached("3", "manual", dfpCarouselTypeItem.data.adExploreOffers.size());

        AdCache.save(DFP_CAROUSEL_CACHE_KEY, dfpCarouselTypeItem);
    }

    private void loadRestaurantGrid(boolean isSwipeToReload)
    {
        // Requests the grid only when forced or when no grid is kept yet; errors are only logged,
        // leaving any current grid row in place.
        if (isSwipeToReload || collectionGrid == null)
        {
            subscriptions.add(foodDataManager.fetchLocationGrid(new RestaurantListingRequest(locationHelper.getCurrentLocation().lat, locationHelper.getCurrentLocation().lon, 0, null, null, null))
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(grid -> onCollectionGridLoaded(isSwipeToReload, grid), error -> Logger.debug(TAG, error.getLocalizedMessage())));
        }
    }

    void onCollectionGridLoaded(boolean isSwipeToReload, FoodRestaurantListingData.CollectionGrid grid)
    {
        // A grid needs at least four items and a view type; buildCollectionItems fills the shared
        // item lists, and the new row's item list is collectionGridItems itself, so the next build
        // clears and refills the list this row shows.
        if (grid != null && !StringUtils.isEmptyList(grid.collectionItems) && grid.collectionItems.size() >= 4 && !TextUtils.isEmpty(grid.viewType))
        {
            buildCollectionItems(grid.collectionItems, grid.viewType);
            collectionGrid = new FoodRestaurantListingData.CollectionGrid();
            collectionGrid.collectionItems = new ArrayList<>();
            collectionGrid.type = grid.viewType;
            collectionGrid.collectionItems = collectionGridItems;
            insertCollectionGrid(collectionGrid, isSwipeToReload);
        }
    }


    /**
     * Does nothing before the first page has rows; then showRestaurants puts the kept carouselItem
     * back. It skips only when row 0 is typed ORDER_STATUS and is an order status object.
     */
    private void insertCarouselItem(FoodRestaurantListingData.RestaurantListingItem carouselItem)
    {
        if (carouselItem != null && !StringUtils.isEmptyList(restaurantItems))
        {
            if (!isOrderStatusAtTop() || !(restaurantItems.get(0) instanceof FoodRestaurantListingData.OrderStatusListingItem))
            {
                // A carousel already at the top is swapped in place so the list never holds two
                // carousel rows.
                if (isCarouselAtTop())
                {
                    // replace existing carousal item
                    restaurantItems.remove(0);
                    restaurantItems.add(0, carouselItem);
                    listingAdapter.notifyItemChanged(0);
                }
                else
                {
                    // insert carousal in listing
                    restaurantItems.add(0, carouselItem);
                    listingAdapter.notifyItemInserted(0);
                }
            }
        }
    }

    /**
     * Adds the order status on top only when none is there yet, and also adds a surfacing view to
     * its container; with no rows yet, nothing is added until showRestaurants re-adds the kept
     * item.
     */
    private void insertOrderStatus(FoodRestaurantListingData.OrderStatusListingItem orderStatusItem)
    {
        if (!StringUtils.isEmptyList(restaurantItems))
        {
            if (!isOrderStatusAtTop())
            {
                restaurantItems.add(0, orderStatusItem);
                listingAdapter.notifyDataSetChanged();
                SurfacingUtils.addSurfacingView(surfacingContainer, new SurfacingContainerView(this, 8, 7, 0));
            }
        }
    }

    /**
     * Overwrites an order status at index 0 or pushes one on top; it does not notify, which
     * onOrderStatusRefreshed does after calling it.
     */
    private void replaceOrderStatus(FoodRestaurantListingData.OrderStatusListingItem orderStatusItem)
    {
        if (!StringUtils.isEmptyList(restaurantItems))
        {
            if (isOrderStatusAtTop() && (restaurantItems.get(0) instanceof FoodRestaurantListingData.OrderStatusListingItem))
            {
                // replace existing status item
                restaurantItems.set(0, orderStatusItem);
            }
            else
            {
                restaurantItems.add(0, orderStatusItem);
            }
        }
    }


    /**
     * Only row 0 is checked: a normal carousel is recognised by its class and an ad carousel by
     * its type; callers notify the adapter afterwards.
     */
    final void removeCarouselItem()
    {
        if (!StringUtils.isEmptyList(restaurantItems))
        {
            if ((restaurantItems.get(0) instanceof FoodRestaurantListingData.CarouselTypeItem) || ("dfp_carousel".equals(restaurantItems.get(0).type)))
            {
                restaurantItems.remove(0);
            }
        }
    }

    private void insertCollectionGrid(FoodRestaurantListingData.CollectionGrid collectionGrid, boolean isRefresh)
    {
        // A refresh drops existing grid rows before adding the new one; otherwise the grid is
        // added only when rows exist and none is at index 0 or 1.
        if (isRefresh)
        {
            removeCollectionItems();
            addCollectionGrid(collectionGrid);
        }
        else
        {
            // insert only if no grid previously
            if (!StringUtils.isEmptyList(restaurantItems) && !hasCollectionAtTop())
            {
                addCollectionGrid(collectionGrid);
            }

        }
    }

    private void addCollectionGrid(FoodRestaurantListingData.CollectionGrid collectionGrid)
    {
        // Example: with a carousel at 0 and seven restaurant rows the grid goes to index 1 below
        // it; with restaurants only it goes to index 0; with five or fewer restaurant rows nothing
        // is added.
        if (hasEnoughRestaurants())
        {
            if (!isCarouselAtTop() && !isOrderStatusAtTop())
            {
                // insert at 0
                restaurantItems.add(0, collectionGrid);
                listingAdapter.notifyItemInserted(0);
            }
            else
            {
                // insert at 1
                restaurantItems.add(1, collectionGrid);
                listingAdapter.notifyItemInserted(1);
            }
        }
    }

    private boolean isCarouselAtTop()
    {
        if (StringUtils.isEmptyList(restaurantItems))
        {
            return false;
        }
        else
        {
            // Matches the type strings carousel and dfp_carousel, set by ExploreOffersSubscriber
            // and buildDfpCarousel or stored with the cached items.
            return "carousel".equals(restaurantItems.get(0).type) || "dfp_carousel".equals(restaurantItems.get(0).type);
        }
    }

    private boolean isOrderStatusAtTop()
    {
        if (StringUtils.isEmptyList(restaurantItems))
        {
            return false;
        }
        else
        {
            // The ORDER_STATUS type is assigned by both order status handlers before insertion; a
            // null row 0 counts as no order status.
            return restaurantItems.get(0) != null && "ORDER_STATUS".equalsIgnoreCase(restaurantItems.get(0).type);
        }
    }

    /**
     * addCollectionGrid only places a grid at index 0 or 1, so checking those two rows is enough
     * to find one.
     */
    private boolean hasCollectionAtTop()
    {
        if (StringUtils.isEmptyList(restaurantItems))
        {
            return false;
        }
        else
        {
            // Index 1 is read only when the list has at least two rows.
            return isCollectionType(restaurantItems.get(0).type) || (restaurantItems.size() > 1 && isCollectionType(restaurantItems.get(1).type));
        }
    }

    private boolean isCollectionType(String type)
    {
        // These are the same four view types buildCollectionItems handles; any other string is not
        // treated as a grid row.
        switch (type)
        {
            case "COLLECTION_3_AND_VIEW_MORE":
            case "COLLECTION_4_AND_VIEW_MORE":
            case "COLLECTION_4_AND_4":
            case "COLLECTION_CAROUSEL":
                return true;
            default:
                return false;
        }
    }


    /**
     * Example: ten items of type COLLECTION_3_AND_VIEW_MORE give a grid of the first three
     * non-null items plus a more tile, while the popup list keeps all ten. The four-plus-more type
     * shows five tiles, COLLECTION_4_AND_4 up to eight without a more tile, the carousel type
     * every item, and an unknown type none.
     */
    private void buildCollectionItems(List<FoodRestaurantListingData.CollectionGrid.CollectionItem> collectionItems, String type)
    {
        List<FoodRestaurantListingData.CollectionGrid.CollectionItem> displayItems = new ArrayList<>();
        FoodRestaurantListingData.CollectionGrid.CollectionItem more = new FoodRestaurantListingData.CollectionGrid.CollectionItem();

        // The more tile uses the same string for id, name and grid name, and grid type 1 to tell
        // it apart from real items.
        more.id = getResources().getString(R.string.tz_food_collections_more_grid_item);
        more.name = getResources().getString(R.string.tz_food_collections_more_grid_item);
        more.gridType = 1;
        more.gridName = getResources().getString(R.string.tz_food_collections_more_grid_item);

        switch (type)
        {
            case "COLLECTION_3_AND_VIEW_MORE":
                for (int index = 0; index < collectionItems.size(); index++)
                {
                    if (collectionItems.get(index) != null && displayItems.size() < 3)
                    {
                        displayItems.add(collectionItems.get(index));
                    }
                }
                displayItems.add(more);
                break;
            case "COLLECTION_4_AND_VIEW_MORE":
                for (int index = 0; index < collectionItems.size(); index++)
                {
                    if (collectionItems.get(index) != null && displayItems.size() < 4)
                    {
                        displayItems.add(collectionItems.get(index));
                    }
                }
                displayItems.add(more);
                break;
            case "COLLECTION_4_AND_4":
                for (int index = 0; index < collectionItems.size(); index++)
                {
                    if (collectionItems.get(index) != null && displayItems.size() < 8)
                    {
                        displayItems.add(collectionItems.get(index));
                    }
                }
                break;
            case "COLLECTION_CAROUSEL":
                displayItems.addAll(collectionItems);
                break;
            default:
                break;
        }

        // items shown in the grid
        collectionGridItems.clear();

        // all items, shown in the popup
        allCollectionItems.clear();
        collectionGridItems.addAll(displayItems);
        allCollectionItems.addAll(collectionItems);
    }


    /**
     * Hands name, phone, location search and coordinates to the ordering SDK before starting it; a
     * failure to parse or start is caught and printed, so the tap then has no visible effect.
     */
    private void startOrderingFromRestaurant(String id)
    {
        final UserLocation userLocation = locationHelper.getCurrentLocation();

        if (userLocation != null)
        {
            OrderSDK.setUsername(userLocation.getAddress().getFirstName());
        }

        if (UserManager.getInstance().getUserInfo().getMobileNumber() != null)
        {
            OrderSDK.setPhone(UserManager.getInstance().getUserInfo().getMobileNumber());
        }

        OrderSDKConfig.allowLocationSearch(true);

        OrderSDK.setCoordinates(userLocation.lat, userLocation.lon);

        try
        {
            OrderSDK.startOnlineOrderingFromRestaurant(Integer.parseInt(id), this);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    private void openCoupons()
    {
        // Coordinates are added only when a current location is known; couponsData is the last
        // selection received on couponsSubject, passed back so the fragment can use it.
        CouponsListingRequest request = new CouponsListingRequest();
        try
        {

            final UserLocation userLocation = locationHelper.getCurrentLocation();

            if (userLocation != null)
            {
                request.latitude = String.valueOf(userLocation.lat);
                request.longitude = String.valueOf(userLocation.lon);
            }

            request.screen = "food_landing_screen";

            final CouponsListingFragment couponsListingFragment = CouponsListingFragment.newInstance(getString(R.string.tz_coupons_food), "food", request, couponsData);

            getSupportFragmentManager().beginTransaction()
                                       .add(couponsListingFragment, "coupons_listing_fragment")
                                       .commit();
        }
        catch (Exception e)
        {
            Logger.error(TAG, e);
        }

        // The header click is logged even when the fragment failed to open.
        logHeaderClick(getString(R.string.tz_food_coupon_counter));
    }

    private void openHelp()
    {
        // Opens support through a deep link resolved by the app's router, then logs the help tap.
        DeepLinkRouter.resolveUrlIntent("supportapp://support.example/customersupport/landing?orderType=19")
                      .performAction(this);

        logLocationClick(getString(R.string.tz_food_help));
    }

    private void toggleNormalFavourite(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data, String restaurantId, @LevelCode int state, final int position)
    {
        // Needs a restaurant id and a current location; the id must be numeric, since Long.valueOf
        // throws on any other text.
        if ((!TextUtils.isEmpty(restaurantId)) && (locationHelper.getCurrentLocation() != null))
        {

            HashMap<String, Object> idMap = new HashMap<>();
            idMap.put("restaurantId", Long.valueOf(restaurantId));
            idMap.put("active", state);
            idMap.put("latitude", locationHelper.getCurrentLocation().lat);
            idMap.put("longitude", locationHelper.getCurrentLocation().lon);

            // On completion the tapped row is redrawn at the given position; the favourite state
            // is copied into the row data only in onNormalFavouriteUpdated.
            subscriptions.add(foodDataManager
                .updateFavouriteRestaurants(idMap)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(response -> onNormalFavouriteUpdated(data, response), this::onFavouriteFailed, () -> listingAdapter.notifyItemChanged(position)));

        }
    }

    /**
     * The row's favourite flag takes the server's state only when the response carries a message,
     * which is also shown as a toast.
     */
    private void onNormalFavouriteUpdated(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data, FoodFavouriteResponseData response)
    {
        if (response != null && !TextUtils.isEmpty(response.message))
        {
            data.favourite = response.state;
            ZalretoApplication.getInstance().showToast(response.message);
        }
    }

    /**
     * Shows a toast from a string resource and logs the error; the row's favourite flag is left
     * unchanged.
     */
    private void onFavouriteFailed(Throwable e)
    {
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_get_airport_cities_error));
        Logger.debug(TAG, e.getLocalizedMessage());
    }

    /**
     * Same request as toggleNormalFavourite for the swipe-view rows, but without a completion
     * handler, so no row is redrawn here.
     */
    private void toggleAnimatedFavourite(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data, String restaurantId, @LevelCode int state, final int position)
    {

        if ((!TextUtils.isEmpty(restaurantId)) && (locationHelper.getCurrentLocation() != null))
        {

            HashMap<String, Object> idMap = new HashMap<>();
            idMap.put("restaurantId", Long.valueOf(restaurantId));
            idMap.put("active", state);
            idMap.put("latitude", locationHelper.getCurrentLocation().lat);
            idMap.put("longitude", locationHelper.getCurrentLocation().lon);

            subscriptions.add(foodDataManager
                .updateFavouriteRestaurants(idMap)
                .compose(NetworkModule.networkTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(response -> onAnimatedFavouriteUpdated(data, response), this::onFavouriteFailed));

        }
    }

    /**
     * Copies the server's favourite state into the swipe-view row data only when the response
     * carries a message.
     */
    private void onAnimatedFavouriteUpdated(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data, FoodFavouriteResponseData response)
    {
        if (response != null && !TextUtils.isEmpty(response.message))
        {
            data.favourite = response.state;
            ZalretoApplication.getInstance().showToast(response.message);
        }
    }

    /**
     * Passes the chosen collection, the current location and the current sort to the collection
     * screen, so it opens with the same sort.
     */
    private void openCollectionListing(FoodRestaurantListingData.CollectionGrid.CollectionItem selectedItem)
    {
        Intent collectionActivityIntent = new Intent(this, FoodCollectionsListingActivity.class);
        collectionActivityIntent.putExtra("collection_data", Parcels.wrap(selectedItem));
        collectionActivityIntent.putExtra("food_location", locationHelper.getCurrentLocation());
        collectionActivityIntent.putExtra("sort_filter", Parcels.wrap(sortFilter));
        startActivity(collectionActivityIntent);
    }

    /**
     * The popup gets the same action and dismiss subjects the adapter uses, so picks inside it
     * reach onCollectionAction and closing reaches dismissCollectionsPopup. It is added when the
     * container is empty and replaces what is there otherwise; with no items the container is
     * hidden.
     */
    final void showCollectionsPopup()
    {
        if (!StringUtils.isEmptyList(allCollectionItems))
        {
            FoodCollectionsPopupFragment collectionsPopupFragment = FoodCollectionsPopupFragment.newInstance(allCollectionItems);
            collectionsPopupFragment.setSelectionSubject(actionSubject);
            collectionsPopupFragment.setDismissSubject(popupDismissSubject);
            collectionsPopupContainer.setVisibility(View.VISIBLE);
            if (fragmentManager.findFragmentById(R.id.collections_popup_container) == null)
            {
                fragmentManager.beginTransaction()
                               .add(R.id.collections_popup_container, collectionsPopupFragment, COLLECTION_POPUP_TAG)
                               .commit();
            }
            else
            {
                fragmentManager.beginTransaction()
                               .replace(R.id.collections_popup_container, collectionsPopupFragment, COLLECTION_POPUP_TAG)
                               .commit();
            }
        }
        else
        {
            collectionsPopupContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the item listing only when a current location is known, because buildListingIntent
     * reads its coordinates.
     */
    private void openRestaurantListing(String environment, String resId, String resName)
    {
        if (locationHelper.getCurrentLocation() != null)
        {
            startActivity(buildListingIntent(environment, resId, resName, FoodItemListingActivity.class));
        }
    }

    /**
     * Same as openRestaurantListing but for the partner screen, with the title and logo URL added
     * as extras.
     */
    final void openPartnerFlow(String environment, String resId, String resName, String headerMessage, String partnerLogo)
    {
        if (locationHelper.getCurrentLocation() != null)
        {
            Intent partnerIntent = buildListingIntent(environment, resId, resName, FoodpandaSpecialPartnerFlow.class);
            partnerIntent.putExtra("title", headerMessage);
            partnerIntent.putExtra("url", partnerLogo);
            startActivity(partnerIntent);
        }
    }

    private Intent buildListingIntent(String environment, String resId, String resName, Class<?> destinationClass)
    {
        final UserLocation userLocation = locationHelper.getCurrentLocation();

        final Intent itemListingIntent = new Intent(this, destinationClass);
        // Coordinates are sent as strings, built by concatenation with an empty string.
        itemListingIntent.putExtra("latitude", "" + userLocation.lat);
        itemListingIntent.putExtra("longitude", "" + userLocation.lon);
        itemListingIntent.putExtra("foodOrderSource", environment);
        itemListingIntent.putExtra("restaurantId", resId);
        itemListingIntent.putExtra("loc", resName);
        return itemListingIntent;
    }

    final void showFilterFragment()
    {
        // The filter screen gets the applied and default filter data and the current list, so it
        // can show the current picks and a reset to defaults.
        FoodRestaurantFilterFragment foodRestaurantFilterFragment = FoodRestaurantFilterFragment.newInstance(appliedFilterData, defaultFilterData, appliedFilters);
        fragmentManager.beginTransaction()
                       .add(foodRestaurantFilterFragment, FILTER_FRAGMENT_TAG)
                       .commitAllowingStateLoss();

        if (AppUtils.isMobileEndsWith4Check())
        {
            ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
            eventBuilder.setEventBuilderParent("food")
                        .setScreenName("food_landing_screen")
                        .setValue(filterApplied ? getString(R.string.tz_food_filled) : getString(R.string.tz_food_empty))
                        .setActionName("filter")
                        .setLabel("1")
                        .setTagTextId(R.string.tz_food_filter_clicked);
            ClickAnalytics.sendBasicClick(eventBuilder);
        }

        logScreenEvent("food_filter_clicked");
    }

    final boolean openSearchIfRequested()
    {
        // Extras are cleared once the search opens, so the same intent cannot open it again and
        // the offers or kitchen checks later find nothing.
        if (!StringUtils.isEmptyMap(intentExtras) && intentExtras.containsKey(searchTermKey))
        {
            String query = intentExtras.get(searchTermKey);
            FoodRestaurantListingSearchFragment fragment = FoodRestaurantListingSearchFragment.newInstance(locationHelper.getCurrentLocation());
            fragment.setInitialQuery(query);
            fragmentManager.beginTransaction()
                           .add(fragment, SEARCH_FRAGMENT_TAG)
                           .commitAllowingStateLoss();
            intentExtras.clear();
            return true;
        }

        return false;
    }

    private boolean openOffersIfRequested()
    {
        // Only the screen value showoffers, compared without case, opens coupons; any other value
        // leaves the extras in place.
        if (!StringUtils.isEmptyMap(intentExtras) && intentExtras.containsKey(screenKey))
        {
            if ("showoffers".equalsIgnoreCase(intentExtras.get(screenKey)))
            {
                openCoupons();
                intentExtras.clear();
                return true;
            }
        }
        return false;
    }

    final boolean openKitchenIfRequested()
    {
        // Runs after each first page loads; the extras are kept until a non-blank kitchen key can
        // be handed to an existing adapter.
        if (!StringUtils.isEmptyMap(intentExtras) && intentExtras.containsKey(kitchenKey))
        {
            String key = intentExtras.get(kitchenKey);
            if (!StringUtils.isBlank(key) && listingAdapter != null)
            {
                listingAdapter.selectKitchenBySource(key);
                intentExtras.clear();
                return true;
            }
        }
        return false;
    }

    // intent extras without any of the deeplink keys are treated as filters
    private void parseFiltersFromIntent()
    {
        // Runs only when none of the four deep link keys is present; each extra becomes a filter
        // named by its key, with comma-separated values split. Example: extras cuisine=1,2 and
        // sortby=rating give filters cuisine [1, 2] and sortby [rating].
        if (!StringUtils.isEmptyMap(intentExtras) && (!intentExtras.containsKey(searchTermKey) && !intentExtras.containsKey(screenKey) && !intentExtras.containsKey(kitchenKey) && !intentExtras.containsKey(backActionKey)))
        {
            appliedFilters = new ArrayList<>();
            defaultFilters = new ArrayList<>();
            for (Map.Entry<String, String> entry : intentExtras.entrySet())
            {
                List<String> values = new ArrayList<>();
                String value = entry.getValue();
                if (!value.contains(","))
                {
                    values.add(value);
                }
                else
                {
                    String[] splits = value.split(",");
                    for (int i = 0; i < splits.length; i++)
                    {
                        values.add(splits[i]);
                    }
                }

                RestaurantListingFilter filter = new RestaurantListingFilter(entry.getKey());
                filter.value.addAll(values);

                // The same filter objects go into both lists, so a change made through one list is
                // seen through the other.
                appliedFilters.add(filter);
                defaultFilters.add(filter);
            }

            if (appliedFilters.size() > 0)
            {
                cartView.setFilter(true);
            }

            // Clearing the extras here leaves the deep link checks later in the flow with an empty
            // map.
            intentExtras.clear();
        }
    }

    private void subscribeFilterEvents()
    {
        // Filter data posted on the bus, by resolveLocation and FilterDataSubscriber, reaches
        // applyDefaultSort on the main thread.
        subscriptions.add(eventBus.subscribeOnMain(RestaurantFilterEvents.restaurantFilterBus, rx.observers.Subscribers.create(this::applyDefaultSort, error -> Logger.error(TAG, error))));
    }

    /**
     * Only the first RADIO_BUTTON collection is read. Its applied, non-default option becomes the
     * sort and triggers a reload only when no sort was set or equalsCheckForSort reports a
     * different sort; with no usable applied option nothing changes.
     */
    private void applyDefaultSort(RestaurantFilterData filterData)
    {
        if (filterData != null && !StringUtils.isEmptyList(filterData.filterCollections))
        {
            for (int k = 0; k < filterData.filterCollections.size(); k++)
            {
                RestaurantFilterData.FilterCollection filterCollection = filterData.filterCollections.get(k);
                if (filterCollection.filterUIType.equalsIgnoreCase("RADIO_BUTTON"))
                {
                    RestaurantListingFilter filter = getAppliedRadioFilter(filterCollection.filters);
                    if (filter != null && !TextUtils.isEmpty(filter.name) && !StringUtils.isEmptyList(filter.value))
                    {
                        if (sortFilter != null && !TextUtils.isEmpty(sortFilter.name) && !StringUtils.isEmptyList(sortFilter.value))
                        {
                            if (!sortFilter.equalsCheckForSort(filter))
                            {
                                sortFilter = filter;
                                loadRestaurantListing(locationHelper.getCurrentLocation(), false);
                            }
                            return;
                        }
                        sortFilter = filter;
                        loadRestaurantListing(locationHelper.getCurrentLocation(), false);
                    }
                    return;
                }
            }
        }
    }

    /**
     * Returns the first applied option with a non-empty search value other than the default
     * marker, as a filter named by its search key with that one value; null when none qualifies.
     */
    private RestaurantListingFilter getAppliedRadioFilter(List<RestaurantFilterData.FilterCollection.Filter> filters)
    {
        for (RestaurantFilterData.FilterCollection.Filter filter : filters)
        {
            if (filter.isApplied && !TextUtils.isEmpty(filter.searchValue) && !IS_DEFAULT_VALUE.equalsIgnoreCase(filter.searchValue))
            {
                List<String> values = new ArrayList<>();
                values.add(filter.searchValue);
                return new RestaurantListingFilter(filter.searchKey, values);
            }
        }
        return null;
    }

    /**
     * Each adapter event stream is routed to its handler; the three kitchen streams all open the
     * item listing with the kitchen's source, restaurant id and locality.
     */
    private void bindAdapterStreams()
    {
        subscriptions.add(listingAdapter.orderStatusRefreshStream.subscribe(refresh -> refreshOrderStatus(), error -> Logger.error(TAG, error)));
        subscriptions.add(listingAdapter.swiggyZomatoCardClicks.subscribe(this::onSwiggyZomatoSwipe, error -> Logger.error(TAG, error)));
        subscriptions.add(listingAdapter.swiggyFoodpandaCardClicks.subscribe(this::onSwiggyFoodpandaSwipe, error -> Logger.error(TAG, error)));
        subscriptions.add(listingAdapter.zomatoFoodpandaCardClicks.subscribe(this::onZomatoFoodpandaSwipe, error -> Logger.error(TAG, error)));
        subscriptions.add(listingAdapter.allVendorsCardClicks.subscribe(this::onAllVendorsSwipe, error -> Logger.error(TAG, error)));
        subscriptions.add(listingAdapter.normalRestaurantSubject.subscribe(this::onNormalVendorClicked, error -> Logger.error(TAG, error)));
        subscriptions.add(listingAdapter.animatedRestaurantSubject.subscribe(this::onAnimatedVendorClicked, error -> Logger.error(TAG, error)));
        subscriptions.add(listingAdapter.normalRestaurantClicks.subscribe(this::onRestaurantSelected));
        subscriptions.add(listingAdapter.kitchenSubject.subscribe(kitchen -> openRestaurantListing(kitchen.foodOrderSource, kitchen.restaurantId, kitchen.locality)));
        subscriptions.add(listingAdapter.adjustableKitchenSubject.subscribe(kitchen -> openRestaurantListing(kitchen.foodOrderSource, kitchen.restaurantId, kitchen.locality)));
        subscriptions.add(listingAdapter.resizableKitchenSubject.subscribe(kitchen -> openRestaurantListing(kitchen.foodOrderSource, kitchen.restaurantId, kitchen.locality)));
        subscriptions.add(listingAdapter.normalFavouriteClicks.subscribe(this::onNormalFavouriteClicked));
        subscriptions.add(listingAdapter.animatedFavouriteClicks.subscribe(this::onAnimatedFavouriteClicked));
        subscriptions.add(actionSubject.subscribe(this::onCollectionAction, error -> Logger.error(TAG, error)));
        subscriptions.add(popupDismissSubject.subscribe(dismiss -> dismissCollectionsPopup(), error -> Logger.error(TAG, error)));
    }

    /**
     * Called when the adapter asks for a refresh; the result goes to onOrderStatusRefreshed on the
     * main thread.
     */
    private void refreshOrderStatus()
    {
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(foodDataManager.fetchOrderSummaryStatus())
            .compose(NetworkModule.networkTransformer())
            .subscribeOn(rx.schedulers.Schedulers.io())
            .subscribe(this::onOrderStatusRefreshed, error -> Logger.error(TAG, error)));
    }

    /**
     * A returned status replaces or adds the top row after any carousel at index 0 is removed; a
     * null status removes the row and forgets the item, so showRestaurants will not add it back.
     */
    private void onOrderStatusRefreshed(FoodRestaurantListingData.OrderStatusListingItem orderStatus)
    {
        if (orderStatus != null)
        {
            orderStatusItem = orderStatus;
            orderStatusItem.type = "ORDER_STATUS";
            removeCarouselItem();
            replaceOrderStatus(orderStatus);
            listingAdapter.notifyDataSetChanged();
            ZalretoApplication.getInstance().showToast("Your order status is updated");
        }
        else
        {
            removeOrderStatusItem();
            orderStatusItem = null;
        }
    }

    /**
     * The pair holds the row data and its adapter position. The swipe runs only when the adapter
     * holds this holder and findViewHolder finds the row of this view type at that position;
     * lastClickTime is stamped before animating, so the next isClickEligible check sees this tap,
     * and toAnimate chooses animate or reset.
     */
    private void onSwiggyZomatoSwipe(android.support.v4.util.Pair swipePair)
    {
        int position = (Integer) swipePair.second;
        RecyclerView.ViewHolder viewHolder = listingAdapter.findViewHolder("SWIGGY_AND_ZOMATO_ONLY", position);
        if (listingAdapter.swiggyZomatoHolder != null && viewHolder != null)
        {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first))
            {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first).toAnimate)
                {
                    listingAdapter.swipeAnimator.animateSwiggyZomato(position);
                }
                else
                {
                    listingAdapter.swipeAnimator.resetSwiggyZomato(position);
                }
            }
            else
            {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * Same flow as the handler above, for the view type looked up below and its own animate and
     * reset calls.
     */
    private void onSwiggyFoodpandaSwipe(android.support.v4.util.Pair swipePair)
    {
        int position = (Integer) swipePair.second;
        RecyclerView.ViewHolder viewHolder = listingAdapter.findViewHolder("SWIGGY_AND_FOODPANDA_ONLY", position);
        if (listingAdapter.swiggyFoodpandaHolder != null && viewHolder != null)
        {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first))
            {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first).toAnimate)
                {
                    listingAdapter.swipeAnimator.animateSwiggyFoodpanda(position);
                }
                else
                {
                    listingAdapter.swipeAnimator.resetSwiggyFoodpanda(position);
                }
            }
            else
            {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * Same flow as the first swipe handler, for the view type looked up below.
     */
    private void onZomatoFoodpandaSwipe(android.support.v4.util.Pair swipePair)
    {
        int position = (Integer) swipePair.second;
        RecyclerView.ViewHolder viewHolder = listingAdapter.findViewHolder("ZOMATO_AND_FOODPANDA_ONLY", position);
        if (listingAdapter.zomatoFoodpandaHolder != null && viewHolder != null)
        {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first))
            {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first).toAnimate)
                {
                    listingAdapter.swipeAnimator.animateZomatoFoodpanda(position);
                }
                else
                {
                    listingAdapter.swipeAnimator.resetZomatoFoodpanda(position);
                }
            }
            else
            {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * Same flow as the first swipe handler, for the view type used by rows served by all three
     * vendors.
     */
    private void onAllVendorsSwipe(android.support.v4.util.Pair swipePair)
    {
        int position = (Integer) swipePair.second;
        RecyclerView.ViewHolder viewHolder = listingAdapter.findViewHolder("SWIGGY_ZOMATO_FOODPANDA", position);
        if (listingAdapter.allVendorsHolder != null && viewHolder != null)
        {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first))
            {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) swipePair.first).toAnimate)
                {
                    listingAdapter.swipeAnimator.animateAllVendors(position);
                }
                else
                {
                    listingAdapter.swipeAnimator.resetAllVendors(position);
                }
            }
            else
            {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * The first source opens the item listing; the second opens the partner flow when the row has
     * a partner URL and the item listing otherwise; the third starts the ordering SDK straight
     * away with an empty cart, or after the user confirms that the cart may be discarded. Any
     * other source does nothing.
     */
    private void onNormalVendorClicked(android.support.v4.util.Pair vendorPair)
    {
        final FoodRestaurantListingData.NormalRestaurantTypeItem.Data data = (FoodRestaurantListingData.NormalRestaurantTypeItem.Data) vendorPair.first;
        final FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendor = (FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors) vendorPair.second;
        switch (vendor.foodOrderSource)
        {
            case "SWIGGY":
                openRestaurantListing(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "FOODPANDA":
                if (!TextUtils.isEmpty(data.foodpandaSpecialPartnerUrl))
                {
                    openPartnerFlow(vendor.foodOrderSource, vendor.restaurantId, "", data.title, data.foodpandaSpecialPartnerUrl);
                    break;
                }
                openRestaurantListing(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "ZOMATO":
            {
                final FoodCart cart = FoodCart.getInstance();
                if (!cart.hasItems())
                {
                    startOrderingFromRestaurant(vendor.restaurantId);
                    break;
                }
                // ask before discarding the current cart
                FoodCartDiscardDialogFragment fragment = cart.showDiscardDialog(this);
                // On confirmation the cart is emptied and its badge refreshed before ordering
                // starts; without confirmation nothing happens.
                subscriptions.add(fragment.discardConfirmed.subscribe(confirmed ->
                {
                    cart.clearCart();
                    cartView.updateCartState();
                    startOrderingFromRestaurant(vendor.restaurantId);
                }));
                break;
            }
            default:
                break;
        }
    }

    /**
     * Same choices as onNormalVendorClicked, except that an unknown source opens the item listing
     * with the vendor's address as its location name.
     */
    private void onAnimatedVendorClicked(android.support.v4.util.Pair vendorPair)
    {
        final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data = (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) vendorPair.first;
        final FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendor = (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors) vendorPair.second;
        switch (vendor.foodOrderSource)
        {
            case "SWIGGY":
                openRestaurantListing(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "FOODPANDA":
                if (!TextUtils.isEmpty(data.foodpandaSpecialPartnerUrl))
                {
                    openPartnerFlow(vendor.foodOrderSource, vendor.restaurantId, "", data.title, data.foodpandaSpecialPartnerUrl);
                    break;
                }
                openRestaurantListing(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "ZOMATO":
            {
                final FoodCart cart = FoodCart.getInstance();
                if (!cart.hasItems())
                {
                    startOrderingFromRestaurant(vendor.restaurantId);
                    break;
                }
                // ask before discarding the current cart
                FoodCartDiscardDialogFragment fragment = cart.showDiscardDialog(this);
                subscriptions.add(fragment.discardConfirmed.subscribe(confirmed ->
                {
                    cart.clearCart();
                    cartView.updateCartState();
                    startOrderingFromRestaurant(vendor.restaurantId);
                }));
                break;
            }
            default:
                openRestaurantListing(vendor.foodOrderSource, vendor.restaurantId, vendor.address);
                break;
        }
    }

    /**
     * The adapter's selectedPosition marks the selected row. Tapping it again deselects it;
     * otherwise a previously selected normal row is deselected and redrawn, and the tapped row is
     * selected. Example: row 3 selected, tap row 5, so row 3 is cleared and selectedPosition
     * becomes 5.
     */
    private void onRestaurantSelected(android.support.v4.util.Pair selectionPair)
    {
        FoodRestaurantListingData.NormalRestaurantTypeItem.Data data = (FoodRestaurantListingData.NormalRestaurantTypeItem.Data) selectionPair.first;
        if (listingAdapter.selectedPosition != -1 && ((Integer) selectionPair.second).intValue() < restaurantItems.size()
            && listingAdapter.selectedPosition == ((Integer) selectionPair.second).intValue())
        {
            // tapping the selected restaurant again deselects it
            data.isSelected = false;
            listingAdapter.notifyItemChanged(((Integer) selectionPair.second).intValue());
            listingAdapter.selectedPosition = -1;
        }
        else
        {
            if (listingAdapter.selectedPosition != -1 && listingAdapter.selectedPosition < restaurantItems.size())
            {
                if (restaurantItems.get(listingAdapter.selectedPosition) instanceof FoodRestaurantListingData.NormalRestaurantTypeItem)
                {
                    ((FoodRestaurantListingData.NormalRestaurantTypeItem) restaurantItems.get(listingAdapter.selectedPosition)).data.isSelected = false;
                }
                listingAdapter.notifyItemChanged(listingAdapter.selectedPosition);
            }
            // When nothing was selected before, the row below the tapped one is redrawn as well.
            if (listingAdapter.selectedPosition == -1)
            {
                data.isSelected = true;
                listingAdapter.notifyItemChanged(((Integer) selectionPair.second).intValue() + 1);
            }
            data.isSelected = true;
            listingAdapter.notifyItemChanged(((Integer) selectionPair.second).intValue());
            listingAdapter.selectedPosition = (Integer) selectionPair.second;
        }
    }

    /**
     * Sends the opposite state: a row at 1 asks for 0 and a row at 0 asks for 1; any other value
     * sends nothing.
     */
    private void onNormalFavouriteClicked(android.support.v4.util.Pair favouritePair)
    {
        FoodRestaurantListingData.NormalRestaurantTypeItem.Data data = (FoodRestaurantListingData.NormalRestaurantTypeItem.Data) favouritePair.first;
        if (data.favourite == 1)
        {
            toggleNormalFavourite(data, data.restaurantId, 0, ((Integer) favouritePair.second).intValue());
        }
        else if (data.favourite == 0)
        {
            toggleNormalFavourite(data, data.restaurantId, 1, ((Integer) favouritePair.second).intValue());
        }
    }

    /**
     * Same toggle as onNormalFavouriteClicked for swipe-view rows.
     */
    private void onAnimatedFavouriteClicked(android.support.v4.util.Pair favouritePair)
    {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data = (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) favouritePair.first;
        if (data.favourite == 1)
        {
            toggleAnimatedFavourite(data, data.restaurantId, 0, ((Integer) favouritePair.second).intValue());
        }
        else if (data.favourite == 0)
        {
            toggleAnimatedFavourite(data, data.restaurantId, 1, ((Integer) favouritePair.second).intValue());
        }
    }

    /**
     * Needs an id and a title; action type 0 opens the collection screen, 1 opens the popup with
     * all items, and any other type does nothing.
     */
    private void onCollectionAction(FoodCollectionData collectionData)
    {
        if (!TextUtils.isEmpty(collectionData.getId()) && !TextUtils.isEmpty(collectionData.getTitle()))
        {
            if (collectionData.getActionType() == 0)
            {
                openCollectionListing(collectionData.getCollectionItem());
            }
            else if (collectionData.getActionType() == 1)
            {
                showCollectionsPopup();
            }
        }
        else
        {
            ZalretoApplication.getInstance().showToast(R.string.tz_sam_error_msg);
        }
    }

    /**
     * Removes the popup only while it is visible, then hides its container; onBackPressed runs the
     * same check.
     */
    private void dismissCollectionsPopup()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(COLLECTION_POPUP_TAG);
        if (fragment != null && fragment instanceof FoodCollectionsPopupFragment && fragment.isVisible())
        {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            collectionsPopupContainer.setVisibility(View.GONE);
        }
    }

    /**
     * The loader is removed before appending and added again after, so exactly one loader stays
     * last. Example: a page of a restaurant, a kitchen and a swipe-view row adds 1 to
     * kitchenCount, retypes the swipe row, then appends the three rows and a loader. An empty page
     * changes nothing.
     */
    private void appendRestaurants(List<FoodRestaurantListingData.RestaurantListingItem> restaurantListingItems)
    {
        if (!StringUtils.isEmptyList(restaurantListingItems))
        {
            removeLoaderItem();
            for (int i = 0; i < restaurantListingItems.size(); i++)
            {
                if (restaurantListingItems.get(i).type.equals("KITCHEN_CAROUSEL") || restaurantListingItems.get(i).type.equals("KITCHEN")
                    || restaurantListingItems.get(i).type.equals("ADJUSTABLE_KITCHEN"))
                {
                    kitchenCount++;
                }
                if (restaurantListingItems.get(i).type.equalsIgnoreCase("RESTAURANT_SWIPE_VIEW"))
                {
                    // Swipe-view rows are cast to the animated type, so each row of type
                    // RESTAURANT_SWIPE_VIEW has to be of that class.
                    assignVendorType((FoodRestaurantListingData.AnimatedRestaurantTypeItem) restaurantListingItems.get(i));
                }
            }
            restaurantItems.addAll(restaurantListingItems);
            addLoaderItem();
        }
    }

    // picks the swipe view type from the vendors serving the restaurant
    private void assignVendorType(FoodRestaurantListingData.AnimatedRestaurantTypeItem item)
    {
        // Rows with two or more vendors are marked as able to animate. Each count of one to three
        // vendors gets a view type from the presence flags; a single known vendor still gets a
        // two-vendor type, and only a single unknown vendor gets SINGLE_RESTAURANT. With four or
        // more vendors the type stays RESTAURANT_SWIPE_VIEW.
        if (item != null && item.data != null && !StringUtils.isEmptyList(item.data.servicableVendors))
        {
            item.data.isEligibleToAnimation = item.data.servicableVendors.size() >= 2;
            boolean hasSwiggy = FoodUtils.hasRestaurantVendorForType(item.data, "SWIGGY");
            boolean hasZomato = FoodUtils.hasRestaurantVendorForType(item.data, "ZOMATO");
            boolean hasFoodpanda = FoodUtils.hasRestaurantVendorForType(item.data, "FOODPANDA");
            switch (item.data.servicableVendors.size())
            {
                case 1:
                    if (!hasSwiggy && !hasZomato)
                    {
                        if (hasFoodpanda)
                        {
                            item.type = "SWIGGY_AND_FOODPANDA_ONLY";
                            break;
                        }
                        item.type = "SINGLE_RESTAURANT";
                        break;
                    }
                    item.type = "SWIGGY_AND_ZOMATO_ONLY";
                    break;
                case 2:
                    if (hasSwiggy && hasZomato)
                    {
                        item.type = "SWIGGY_AND_ZOMATO_ONLY";
                        break;
                    }
                    if (hasSwiggy && hasFoodpanda)
                    {
                        item.type = "SWIGGY_AND_FOODPANDA_ONLY";
                        break;
                    }
                    item.type = "ZOMATO_AND_FOODPANDA_ONLY";
                    break;
                case 3:
                    item.type = "SWIGGY_ZOMATO_FOODPANDA";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Appends the rows and then redraws the whole list, since the loader moves and rows change on
     * both ends.
     */
    private void displayRestaurants(List<FoodRestaurantListingData.RestaurantListingItem> restaurantListingItems)
    {
        appendRestaurants(restaurantListingItems);
        listingAdapter.notifyDataSetChanged();
    }

    /**
     * Hides every state view, so the caller can show exactly one state afterwards.
     */
    private void hideAllViews()
    {
        ViewUtils.hide(loaderLayout, noLocationResultsLayout, noFiltersResultsLayout, mainContentView, listingRecycler, collectionsPopupContainer, errorView, bottomView);
    }

    /**
     * Hides the listing and all state views and shows only the loader layout;
     * loadRestaurantListing calls it before each first-page request.
     */
    public void showLoader()
    {
        hideAllViews();
        ViewUtils.show(new View[]{ loaderLayout });
    }

    /**
     * The subject is created once per setupListeners run and handed out by observeCoupons; only
     * selections of type 2 store their listing, which openCoupons passes back to the coupons
     * screen.
     */
    private void setupCouponsSubject()
    {
        couponsSubject = rx.subjects.PublishSubject.create();
        subscriptions.add(couponsSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CouponsSelection>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
            }

            @Override
            public void onNext(CouponsSelection couponsSelection)
            {
                if (couponsSelection.selectionType == 2)
                {
                    couponsData = couponsSelection.listing;
                }
            }
        }));
    }

    /**
     * Asks for the page starting at getPageOffset, with the same filters as the first page; any
     * error is treated as the end of the list.
     */
    final void loadNextPage()
    {
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(foodDataManager.fetchRestaurantsByLocation(new RestaurantListingRequest(locationHelper.getCurrentLocation().lat, locationHelper.getCurrentLocation().lon, getPageOffset(), appliedFilters, null, null)))
            .compose(NetworkModule.networkTransformer())
            .subscribe(this::onNextPageLoaded, error -> onNoMoreResults()));
    }

    /**
     * An empty page ends paging; otherwise rows are appended and the fetch is logged as normal or
     * filtered by whether appliedFilters is empty.
     */
    private void onNextPageLoaded(FoodRestaurantListingData listingData)
    {
        if (StringUtils.isEmptyList(listingData.restaurantListingItems))
        {
            onNoMoreResults();
        }
        else
        {
            displayRestaurants(listingData.restaurantListingItems);
            if (StringUtils.isEmptyList(appliedFilters))
            {
                logListingFetched(String.valueOf(listingData.page), String.valueOf("normal"));
            }
            else
            {
                logListingFetched(String.valueOf(listingData.page), String.valueOf("filtered"));
            }
        }
    }

    /**
     * Clearing hasMore stops onListScrolled from paging until showRestaurants resets it on the
     * next first page; the loader row is removed and the list redrawn.
     */
    final void onNoMoreResults()
    {
        ZalretoApplication.getInstance().showToast(R.string.tz_food_no_more_results);
        hasMore = false;
        removeLoaderItem();
        if (listingAdapter != null)
        {
            listingAdapter.notifyDataSetChanged();
        }
    }

    // number of restaurants already listed, without loader, carousel, collection grid and kitchens
    private int getPageOffset()
    {
        // Counts only real restaurant rows, so the server can be asked for the next page from that
        // offset. The trailing loader, a carousel or order status row at index 0, a collection grid at index 0
        // or 1, and every kitchen row are subtracted. Worked example: 12 rows = carousel, grid, 2
        // kitchens, 7 restaurants and a loader. That gives 12 - 1 (loader) = 11, - 1 (carousel) =
        // 10, - 1 (grid) = 9, - 2 (kitchenCount) = 7.
        if (StringUtils.isEmptyList(restaurantItems))
        {
            return 0;
        }
        int size = restaurantItems.size();
        int lastIndex = restaurantItems.size() - 1;
        if ("loader".equalsIgnoreCase(restaurantItems.get(lastIndex).type))
        {
            size--;
        }
        // A carousel of either type or an order status row at the top is subtracted here.
        if (!StringUtils.isEmptyList(restaurantItems) && ("carousel".equalsIgnoreCase(restaurantItems.get(0).type) || isCarouselAtTop() || isOrderStatusAtTop()))
        {
            size--;
        }
        // The && and || are not grouped: the grid check on index 1 runs even when the first part
        // is false (only when a second row exists), and the grid subtraction happens before
        // kitchenCount is taken away.
        return (!StringUtils.isEmptyList(restaurantItems) && isCollectionType(restaurantItems.get(0).type) || restaurantItems.size() > 1 && isCollectionType(restaurantItems.get(1).type) ? size - 1 : size) - kitchenCount;
    }

    /**
     * The type loader is what removeLoaderItem and getPageOffset look for at the last index.
     */
    private void addLoaderItem()
    {
        FoodRestaurantListingData.LoaderTypeItem loaderItem = new FoodRestaurantListingData.LoaderTypeItem();
        loaderItem.type = "loader";
        restaurantItems.add(loaderItem);
    }

    /**
     * Only the last row is checked, so a loader anywhere else stays; the caller redraws the list.
     */
    private void removeLoaderItem()
    {
        if (!StringUtils.isEmptyList(restaurantItems))
        {
            int lastIndex = restaurantItems.size() - 1;
            if ("loader".equalsIgnoreCase(restaurantItems.get(lastIndex).type))
            {
                restaurantItems.remove(lastIndex);
            }
        }
    }

    /**
     * Scans the rows before the last one, removes the first ORDER_STATUS row found, redraws and
     * hides the surfacing container; with no such row nothing changes.
     */
    final void removeOrderStatusItem()
    {
        if (!StringUtils.isEmptyList(restaurantItems))
        {
            int lastIndex = restaurantItems.size() - 1;
            for (int i = 0; i < lastIndex; i++)
            {
                if (restaurantItems.get(i) != null && restaurantItems.get(i).type.equalsIgnoreCase("ORDER_STATUS"))
                {
                    restaurantItems.remove(i);
                    listingAdapter.notifyDataSetChanged();
                    surfacingContainer.setVisibility(View.GONE);
                    return;
                }
            }
        }
    }

    private void removeCollectionItems()
    {
        // Scans the rows before the last one for grid view types and removes them, then redraws
        // the whole list even when nothing was removed.
        if (!StringUtils.isEmptyList(restaurantItems))
        {
            int lastIndex = restaurantItems.size() - 1;
            for (int i = 0; i < lastIndex; i++)
            {
                if (isCollectionType(restaurantItems.get(i).type))
                {
                    restaurantItems.remove(i);
                }
            }
        }
        listingAdapter.notifyDataSetChanged();
    }

    // the collection grid is shown only when more than five restaurants are listed
    private boolean hasEnoughRestaurants()
    {
        // Counts restaurant rows before the last index, the last row normally being the loader:
        // seven restaurant rows and a loader give 7 and a grid is allowed; five give false.
        boolean enough = false;
        if (!StringUtils.isEmptyList(restaurantItems))
        {
            int lastIndex = restaurantItems.size() - 1;
            int restaurantCount = 0;
            for (int i = 0; i < lastIndex; i++)
            {
                restaurantCount = isRestaurantType(restaurantItems.get(i).type) ? restaurantCount + 1 : restaurantCount;
            }
            enough = restaurantCount > 5;
        }
        return enough;
    }

    private boolean isRestaurantType(String type)
    {
        // Includes the view types assignVendorType sets, so swipe rows still count as restaurants
        // after they are retyped; null or empty types never count.
        if (TextUtils.isEmpty(type))
        {
            return false;
        }
        switch (type)
        {
            case "RESTAURANT":
            case "RESTAURANT_SWIPE_VIEW":
            case "SWIGGY_AND_FOODPANDA_ONLY":
            case "SWIGGY_AND_ZOMATO_ONLY":
            case "SWIGGY_ZOMATO_FOODPANDA":
            case "ZOMATO_AND_FOODPANDA_ONLY":
            case "SINGLE_RESTAURANT":
                return true;
            default:
                return false;
        }
    }

    /**
     * Gives callers the subject made in setupCouponsSubject; coupon selections pushed into it are
     * handled on the main thread.
     */
    @Override
    public rx.subjects.PublishSubject<CouponsSelection> observeCoupons()
    {
        return couponsSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Boolean> observeFlag()
    {

        return null;
    }

    /**
     * Returns the subjects that setupListeners subscribes to, so anything emitting on them drives
     * onFiltersApplied, onSortSelected and the filter data fields.
     */
    @Override
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<RestaurantFilterData, List<RestaurantListingFilter>>> observeFilterGroups()
    {
        return filterSubject;
    }


    @Override
    public rx.subjects.PublishSubject<android.support.v4.util.Pair<String, android.support.v4.util.Pair<RestaurantFilterData, RestaurantListingFilter>>> observeSelectedFilters()
    {
        return sortSubject;
    }

    @Override
    public rx.subjects.PublishSubject<RestaurantFilterData> observeFilterData()
    {
        return filterDataSubject;
    }

    @Override
    public rx.subjects.PublishSubject<List<RestaurantFilterData.FilterCollection.Filter>> observeFilterOptions()
    {
        return filterCollectionsSubject;
    }

    /**
     * Sent only when AppUtils.isMobileEndsWith4Check passes; the value is the label of the header
     * item tapped.
     */
    private void logLocationClick(String location)
    {
        if (AppUtils.isMobileEndsWith4Check())
        {
            ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
            eventBuilder.setEventBuilderParent("food")
                        .setScreenName("food_landing_screen")
                        .setValue(location)
                        .setTagTextId(R.string.tz_food_header_address_clicked);
            ClickAnalytics.sendBasicClick(eventBuilder);
        }
    }

    /**
     * Unlike logLocationClick this is not gated and always sends, using the same header tag with
     * the given action as value.
     */
    private void logHeaderClick(String action)
    {
        ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(this);
        eventBuilder.setEventBuilderParent("food")
                    .setScreenName("food_landing_screen")
                    .setValue(action)
                    .setTagTextId(R.string.tz_food_header_address_clicked);
        ClickAnalytics.sendBasicClick(eventBuilder);
    }

    /**
     * Sent once per activity instance, as onListScrolled sets paginationLogged after the first
     * call.
     */
    final void logPagination()
    {
        ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventBuilderParent("food")
                    .setScreenName("food_landing_screen")
                    .setTagTextId(R.string.tz_food_landing_pagination);
        ClickAnalytics.sendBasicClick(eventBuilder);
    }

    /**
     * The page number goes in the value and normal or filtered in the action; the address label is
     * added only after updateToolbarAddress has set it.
     */
    private void logListingFetched(String pageNo, String filterStatus)
    {
        ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventBuilderParent("food")
                    .setTagTextId(R.string.tz_food_restaurant_list_fetched)
                    .setValue(pageNo)
                    .setActionName(filterStatus);

        if (!TextUtils.isEmpty(subtitleAddress))
            eventBuilder.setLabel(subtitleAddress);

        ClickAnalytics.sendBasicClick(eventBuilder);
    }

    // smart trigger event with the location of interest
    final void logScreenEvent(String action)
    {
        // The event is dropped when no location helper or current location exists yet, as on a
        // fresh start before a location is resolved.
        if (locationHelper != null && locationHelper.getCurrentLocation() != null)
        {
            final double latitude = locationHelper.getCurrentLocation().lat;
            final double longitude = locationHelper.getCurrentLocation().lon;

            SmartTriggerEvent.newBuilder(action, 1)
                             .put("latitude", Double.valueOf(latitude))
                             .put("longitude", Double.valueOf(longitude))
                             .build()
                             .send();
        }
    }

    private void logListingShown()
    {
        ClickHandler.ClickEventBuilder clickEventBuilder = new ClickHandler.ClickEventBuilder();
        clickEventBuilder
            .setEventCategory("food")
            .setEventDesc(getString(R.string.tz_food_restaurant_list_shown))
            .setScreen("main_landing");

        clickHandler.onBasicClick(clickEventBuilder);

    }

    private void logListingError()
    {
        ClickAnalytics.EventBuilder eventBuilder = new ClickAnalytics.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventBuilderParent("food")
                    .setTagTextId(R.string.tz_food_home_page_error)
                    .setValue(getString(R.string.tz_no_data_error_line1));

        ClickAnalytics.sendBasicClick(eventBuilder);
    }

    /**
     * Back first closes a visible collections popup; only when none is visible does it leave the
     * screen.
     */
    @Override
    public void onBackPressed()
    {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(COLLECTION_POPUP_TAG);
        if (fragment != null && fragment instanceof FoodCollectionsPopupFragment && fragment.isVisible())
        {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
            collectionsPopupContainer.setVisibility(View.GONE);
        }
        else
        {
            super.onBackPressed();
        }
    }

    /**
     * Marks the first option of the first RADIO_BUTTON collection as applied before the data is
     * posted; other options keep their flags, and a first option carrying the default marker
     * yields no sort in getAppliedRadioFilter.
     */
    void selectDefaultRadioFilter(RestaurantFilterData restaurantFilterData)
    {
        if (restaurantFilterData != null && restaurantFilterData.filterCollections.size() > 0)
        {
            for (int k = 0; k < restaurantFilterData.filterCollections.size(); k++)
            {
                RestaurantFilterData.FilterCollection filterCollection = restaurantFilterData.filterCollections.get(k);

                if (filterCollection.filterUIType.equalsIgnoreCase("RADIO_BUTTON"))
                {
                    // Handle radio button filters, by default first option will be selected.
                    filterCollection.filters.get(0).isApplied = true;
                    return;
                }
            }
        }
    }

    /**
     * Handles the grid answer from the batch like onCollectionGridLoaded, but never as a refresh,
     * so a grid already at index 0 or 1 is kept.
     */
    private class CollectionGridSubscriber extends rx.Subscriber<FoodRestaurantListingData.CollectionGrid>
    {

        @Override
        public void onCompleted()
        {

        }

        @Override
        public void onError(Throwable e)
        {
            Logger.error(TAG, e);
        }

        @Override
        public void onNext(FoodRestaurantListingData.CollectionGrid grid)
        {
            if (grid != null && !StringUtils.isEmptyList(grid.collectionItems) && grid.collectionItems.size() >= 4
                && !TextUtils.isEmpty(grid.viewType))
            {
                buildCollectionItems(grid.collectionItems, grid.viewType);
                collectionGrid = new FoodRestaurantListingData.CollectionGrid();
                collectionGrid.collectionItems = new ArrayList<>();
                collectionGrid.type = grid.viewType;
                collectionGrid.collectionItems = collectionGridItems;
                insertCollectionGrid(collectionGrid, false);
            }
        }
    }

    /**
     * A status is shown only with a summary; the type ORDER_STATUS is set so the top-row checks
     * recognise it, and any carousel at index 0 is removed first.
     */
    private class OrderStatusSubscriber extends rx.Subscriber<FoodRestaurantListingData.OrderStatusListingItem>
    {
        @Override
        public void onCompleted()
        {
        }

        @Override
        public void onError(Throwable e)
        {
            Logger.error(TAG, e);
        }

        @Override
        public void onNext(FoodRestaurantListingData.OrderStatusListingItem orderStatusListingItem)
        {
            if (orderStatusListingItem != null && orderStatusListingItem.orderSummary != null)
            {
                orderStatusItem = orderStatusListingItem;
                orderStatusItem.type = "ORDER_STATUS";
                removeCarouselItem();
                insertOrderStatus(orderStatusListingItem);
            }
        }
    }

    /**
     * Non-null filter data gets its default radio option marked and is posted on the event bus,
     * where applyDefaultSort may set a sort and reload.
     */
    private class FilterDataSubscriber extends rx.Subscriber<RestaurantFilterData>
    {
        @Override
        public void onCompleted()
        {

        }

        @Override
        public void onError(Throwable e)
        {
            Logger.error(TAG, e);
        }

        @Override
        public void onNext(RestaurantFilterData restaurantFilterData)
        {
            if (restaurantFilterData != null)
            {
                selectDefaultRadioFilter(restaurantFilterData);
                eventBus.post(RestaurantFilterEvents.restaurantFilterBus, restaurantFilterData);
            }
        }
    }

    /**
     * A usable ad response leads to native ad requests; otherwise the cached normal carousel is
     * inserted, which does nothing when none is cached or no rows exist yet.
     */
    private class AdRequestSubscriber extends rx.Subscriber<AdRequestData>
    {
        @Override
        public void onCompleted()
        {

        }

        @Override
        public void onError(Throwable e)
        {
            DfpAdHelper.trackAdServerResponse("3", -1, true);
            Logger.error(TAG, e);
        }

        @Override
        public void onNext(AdRequestData adRequestData)
        {
            if (!StringUtils.isNull(adRequestData) && DfpAdHelper.isDfpEnabled(adRequestData))
            {
                DfpAdHelper.trackAdServerResponse("3", 1, false);
                loadDfpAds(adRequestData);
            }
            else
            {
                DfpAdHelper.trackAdServerResponse("3", 0, false);
                carouselItem = (FoodRestaurantListingData.RestaurantListingItem) AdCache.load(NORMAL_CAROUSEL_CACHE_KEY, FoodRestaurantListingData.CarouselTypeItem.class);
                insertCarouselItem(carouselItem);
            }
        }
    }

    /**
     * Non-empty offers are wrapped in a carousel of type carousel and only cached; they are shown
     * on a later load or through the ad fallback, both of which read the cache.
     */
    private class ExploreOffersSubscriber extends rx.Subscriber<ExploreOffer[]>
    {
        @Override
        public void onCompleted()
        {

        }

        @Override
        public void onError(Throwable e)
        {
            Logger.error(TAG, e);
        }

        @Override
        public void onNext(ExploreOffer[] exploreOffers)
        {

            if (!StringUtils.isEmptyArray(exploreOffers))
            {
                FoodRestaurantListingData.CarouselTypeItem normalCarouselItem = new FoodRestaurantListingData.CarouselTypeItem();
                normalCarouselItem.data = new FoodRestaurantListingData.CarouselTypeItem.Data();
                normalCarouselItem.type = "carousel";
                normalCarouselItem.data.exploreOffers = exploreOffers;

                cacheNormalCarousel(normalCarouselItem);
            }
        }
    }
}
