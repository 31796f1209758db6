/*
 * Shows the restaurants of one food collection as a vertical list, with a horizontal row of filter
 * chips built from the collection's child items and a bottom bar for sort and cart. When the view
 * is created it reads the location, collection and sort from the arguments, fills the chip row and
 * requests restaurants through the food API service. Later chip changes, and sort selections
 * arriving on the filter subject, send a reset request that merges the collection's own filters,
 * the selected chips and the sort. Each response replaces, in place, the restaurantItems list that
 * the listing adapter renders, after swipe-view rows get a layout type chosen by how many vendors
 * serve them. Clicks from both adapters and the bottom bar are bound into one
 * CompositeSubscription, disposed in onDestroyView, and lead to vendor screens, an ordering SDK,
 * favourite updates or the sort sheet.
 */
package com.valvaro.food.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.controller.UserManager;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.zalreto.view.ScrollVisibilityController;
import com.zalreto.view.TextView;
import com.zalreto.view.ViewVisibilityController;
import com.zalreto.view.mvperrorview.ErrorView;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.RestaurantFilterEvents;
import com.valvaro.food.activity.FoodCartActivity;
import com.valvaro.food.activity.FoodItemListingActivity;
import com.valvaro.food.adapter.FoodFilterAdapter;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.base.RestaurantFilterStreams;
import com.valvaro.food.constants.LevelCode;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.data.RestaurantFilterData;
import com.valvaro.food.data.RestaurantListingFilter;
import com.valvaro.food.data.RestaurantListingRequest;
import com.valvaro.food.data.SearchResults;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.utils.FoodUtils;
import com.valvaro.food.views.FoodCollectionSortCartView;
import com.valvaro.food.views.FoodSortBottomSheet;
import com.valvaro.food.views.FoodpandaSpecialPartnerFlow;

import rx.android.schedulers.AndroidSchedulers;
import rx.observers.Subscribers;
import rx.schedulers.Schedulers;
import rx.subjects.ReplaySubject;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

/**
 * Of the four RestaurantFilterStreams getters, only observeSelectedFilters hands out a subject;
 * the other three return null, so callers here rely on the selected-filter stream alone.
 */
public class FoodCollectionsListingFragment extends BaseFragment implements RestaurantFilterStreams {

    /**
     * Compared case-insensitively with the operationType of searchWrapper entries: entries of this
     * type add their values as plain search strings to a request.
     */
    private static final String  SEARCH_OPERATION   = "search";
    /**
     * Entries of this type become key/value RestaurantListingFilter objects instead of search
     * strings.
     */
    private static final String  FILTER_OPERATION   = "filter";
    /**
     * Passed as the id argument of every RestaurantListingRequest built in buildRequest.
     */
    private static final int     NO_ID              = -1;
    /**
     * Tag under which onSortClicked adds the sort sheet to the child fragment manager.
     */
    private static final String SORT_BOTTOM_SHEET_TAG = "sort_bottom_sheet_tag";
    static final         String  TAG                = FoodCollectionsListingFragment.class.getSimpleName();

    private Toolbar    toolbar;
    private View shadowView;
    private View                  bottomView;

    private ErrorView                    errorView;
    private TextView                     noResultText;
    private JhampakView                  loadingView;
    private RelativeLayout               contentState;
    private RelativeLayout               emptyState;
    private RecyclerView                 listingRecycler;
    private RecyclerView                 filterRecycler;
    /**
     * Package-private bottom bar whose sort and cart layouts are click-bound in bindStreams; its
     * cart state is refreshed in onResume and after a cart discard.
     */
    FoodCollectionSortCartView         bottomBar;

    /**
     * Read from the arguments in setUpListings; its lat and lon go into every listing request,
     * intent and favourite request, and the screen launchers do nothing when it is null.
     */
    private UserLocation userLocation;

    /**
     * Sort currently applied. It starts as the argument, can be replaced by the applied
     * radio-button filter from the filter bus or by a sort selection, and is appended to requests.
     */
    RestaurantListingFilter                         selectedSort;
    /**
     * Filter-type entries of the collection's own searchWrapper, filled once in setUpListings and
     * included in every request.
     */
    private List<RestaurantListingFilter>                   sortFilters;

    /**
     * Public so other code can reach the same service instance the listing and favourite calls
     * use.
     */
    public FoodApiService                                                                 foodService;

    /**
     * Shared by reference with listingAdapter, so it is only cleared and refilled, never
     * reassigned; a new list object would leave the adapter rendering the old one.
     */
    List<FoodRestaurantListingData.RestaurantListingItem>   restaurantItems;
    /**
     * Shared the same way with filterAdapter, which reads the chips from it.
     */
    private List<SearchResults>                                                           filterItems;
    /**
     * Search-type values of the collection's searchWrapper, filled once and sent with both kinds
     * of request.
     */
    private List<String>                                                                  searchValues;
    /**
     * Unwrapped from the arguments; its child items become the chips and its searchWrapper
     * supplies the fixed searches and filters.
     */
    private FoodRestaurantListingData.CollectionGrid.CollectionItem                    collectionItem;

    private FoodFilterAdapter filterAdapter;
    FoodLandingAdapter          listingAdapter;

    /**
     * Holds every subscription made by this fragment, and is also handed to filterAdapter, so one
     * disposal in onDestroyView ends them all.
     */
    CompositeSubscription                                       subscriptions;

    /**
     * A ReplaySubject delivers all earlier emissions to a new subscriber. bindStreams subscribes
     * to it through observeSelectedFilters; in each emission the sort sits at second.second.
     */
    private ReplaySubject<Pair<String, Pair<RestaurantFilterData, RestaurantListingFilter>>>   filterSubject;

    private EventBus                                                                               eventBus;

    //Prevent multiple calls
    private boolean isLoading = false;

    /**
     * The keys used here must match the ones read back in setUpListings. Parcels.wrap turns the
     * collection item and sort into Parcelables, and Parcels.unwrap restores them there.
     */
    public static FoodCollectionsListingFragment newInstance(UserLocation userLocation,
                                                             FoodRestaurantListingData.CollectionGrid.CollectionItem collectionItem,
                                                             RestaurantListingFilter selectedSort){
        Bundle bundle = new Bundle();
        FoodCollectionsListingFragment fragment = new FoodCollectionsListingFragment();
        bundle.putSerializable("food_location", userLocation);
        bundle.putParcelable("collection_data", Parcels.wrap(collectionItem));
        bundle.putParcelable("sort_filter", Parcels.wrap(selectedSort));
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sends the screen action once per fragment creation, not on each view recreation.
        AnalyticsTracker.trackAction("food_landing_search_screen");
    }

    @Override
    public void onResume() {
        super.onResume();
        // bottomBar is assigned in onCreateView, which runs before onResume, so it is set here;
        // the refresh shows cart changes made on screens opened from this list.
        bottomBar.updateCartState();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The order matters: bindViews assigns the views setUpListings configures, setUpListings
        // creates the subscriptions and adapters bindStreams subscribes to, and loadListing(false)
        // then runs the first fetch.
        View fragmentView = inflater.inflate(R.layout.tz_food_collection_listing_fragment, container, false);
        bindViews(fragmentView);
        setUpListings();
        bindStreams();
        loadListing(false);

        return fragmentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // setUpListings makes a new CompositeSubscription on each onCreateView, so this disposal
        // covers exactly the subscriptions of the view being destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Each cast must match the view type declared for that id in the layout, or the cast throws
     * when the view is created.
     */
    private void bindViews(View view) {
        toolbar = ((Toolbar) view.findViewById(R.id.toolbar_main));
        contentState = ((RelativeLayout) view.findViewById(R.id.content_state));
        emptyState = ((RelativeLayout) view.findViewById(R.id.empty_state));
        loadingView = ((JhampakView) view.findViewById(R.id.food_loading_view));
        listingRecycler = ((RecyclerView) view.findViewById(R.id.listing_items));
        filterRecycler = ((RecyclerView) view.findViewById(R.id.filter_items));
        bottomBar = ((FoodCollectionSortCartView) view.findViewById(R.id.food_bottom_bar));
        noResultText = (com.zalreto.view.TextView) view.findViewById(R.id.food_search_no_result_secondline);
        errorView = ((ErrorView) view.findViewById(R.id.food_error_view));
        shadowView = view.findViewById(R.id.shadow);
        bottomView = view.findViewById(R.id.bottom_view);
    }

    private void setUpListings() {
        // The event bus is only used by fetchFilters, which is reached only when a named sort was
        // passed in.
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        userLocation = (UserLocation) getArguments().getSerializable("food_location");
        collectionItem = Parcels.unwrap(getArguments().getParcelable("collection_data"));
        selectedSort = Parcels.unwrap(getArguments().getParcelable("sort_filter"));
        // Created before the adapters because filterAdapter takes this same object in its
        // constructor.
        subscriptions = new CompositeSubscription();

        foodService = FoodApplication.getInstance().component().foodApiService();
        filterSubject = ReplaySubject.create();

        // Lists are created before the adapters, which keep these exact instances.
        restaurantItems = new ArrayList<>();
        filterItems = new ArrayList<>();
        sortFilters = new ArrayList<>();
        searchValues = new ArrayList<>();

        listingAdapter = new FoodLandingAdapter(getActivity(), restaurantItems, "collections");
        filterAdapter = new FoodFilterAdapter(getActivity(), filterItems, subscriptions);
        // Set before the adapter is attached to the recycler, so the first layout already uses the
        // collapsed state.
        listingAdapter.isExpanded = false;

        // The adapter receives the collection before any restaurants are loaded.
        listingAdapter.setSelectedCollection(collectionItem);
        RecyclerView.ItemAnimator animator = new DefaultItemAnimator();
        listingRecycler.setItemAnimator(animator);
        listingRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        listingRecycler.setAdapter(listingAdapter);
        // The adapter keeps the recycler, which the swipe handlers use when they look up view
        // holders with findViewHolder.
        listingAdapter.setRecyclerView(listingRecycler);


        // The chip row scrolls sideways, unlike the vertical listing below it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        manager.setSmoothScrollbarEnabled(true);
        filterRecycler.setLayoutManager(manager);
        filterRecycler.setAdapter(filterAdapter);

        // collectionItem must be non-null here, since its name is read directly; an empty name
        // falls back to the generic collections title.
        if (!TextUtils.isEmpty(collectionItem.name)) {
            setupToolbarWithTitle(true, toolbar, collectionItem.name);
        } else {
            setupToolbarWithTitle(true, toolbar, getResources().getString(R.string.tz_food_collections));
        }

        // Both fixed lists are derived once from the collection, so later chip changes never alter
        // them.
        searchValues.addAll(searchValuesFromCollection());
        sortFilters.addAll(filtersFromCollection());

        // Ties scrolling of the listing to the visibility of bottomView through the two visibility
        // controllers.
        new ScrollVisibilityController(listingRecycler, new ViewVisibilityController(bottomView));

        // Only a sort with a non-empty name subscribes to the filter bus; that data can then
        // replace selectedSort with the applied radio-button filter.
        if (selectedSort != null && !TextUtils.isEmpty(selectedSort.name)) {
            fetchFilters();
        }
    }

    private void loadListing(boolean refresh){
        // Every load first switches to the loading view; a refresh then shows the loading view
        // over the content with the chip row kept visible.
        showLoading();
        // On refresh the chips keep their current selection and only get redrawn; on an initial or
        // reload call they are rebuilt from the collection, dropping any selection.
        if (refresh) {
            showListingState();
            filterAdapter.notifyDataSetChanged();
        } else {
            updateFilters(buildFilterItems());
        }
        // Every refresh, including a second one that arrives mid-flight, asks for a reset request
        // built from the selected chips and sort. Other calls send the plain collection request
        // without chip selections.
        if(refresh) {
            // Cleared in handleResponse, and in handleRequestError only when the network is
            // available. After an offline failure the flag stays true.
            isLoading = true;
            requestRestaurants(true);
        } else {
            requestRestaurants(false);
        }
    }

    /**
     * Both the success and the error callback receive the same reset flag, so the empty and
     * failure screens match the kind of request sent. A null collection gives the generic error
     * without any request.
     */
    private void requestRestaurants(boolean reset) {
        if(collectionItem != null) {
            // Main-thread schedulers let the callbacks change views directly; the error
            // transformer is applied before subscribing, so its result is what reaches
            // handleRequestError.
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(
                    foodService.fetchRestaurantsByLocation(buildRequest(reset)))
                    .compose(NetworkModule.errorTransformer())
                    .subscribe(data -> handleResponse(data, reset), throwable -> handleRequestError(reset)));
        } else {
            showGenericError();
        }
    }

    /**
     * With reset, filters are the collection filters, then the selected chip filters, then
     * selectedSort, and chip searches go in the last argument. For example, collection filter
     * cuisine, chip filter veg and sort rating give [cuisine, veg, rating]. Without reset, chips
     * are ignored and the last argument is null. Empty lists are always sent as null.
     */
    private RestaurantListingRequest buildRequest(boolean reset) {
        RestaurantListingRequest request;
        if (reset) {
            List<RestaurantListingFilter> filters = allFilters();
            List<String> searches = allSearchValues();
            request = new RestaurantListingRequest(userLocation.lat, userLocation.lon, NO_ID,
                    StringUtils.isEmptyList(filters) ? null : filters, StringUtils.isEmptyList(searchValues) ? null : searchValues, StringUtils.isEmptyList(searches) ? null : searches);
        } else {
            List<RestaurantListingFilter> filters = new ArrayList<>();
            filters.addAll(sortFilters);
            // In the non-reset request the sort is added only when it has a name; allFilters adds
            // any non-null sort.
            if (selectedSort != null && !TextUtils.isEmpty(selectedSort.name)) {
                filters.add(selectedSort);
            }
            request = new RestaurantListingRequest(userLocation.lat, userLocation.lon, NO_ID,
                    StringUtils.isEmptyList(filters) ? null : filters, StringUtils.isEmptyList(searchValues) ? null : searchValues, null);
        }
        return request;
    }

    /**
     * An empty or null response has two outcomes: a non-reset request shows the full empty state,
     * while a reset request calls showResults, which keeps the chip row visible so another
     * selection can be tried.
     */
    private void handleResponse(FoodRestaurantListingData data, boolean reset) {
        if (data == null || StringUtils.isEmptyList(data.restaurantListingItems)
                || StringUtils.isEmptyList(data.restaurantListingItems)) {
            if (!reset) {
                showEmptyState();
            } else {
                showResults();
            }
        } else {
            // Vendor types are assigned before showItems so the adapter picks the right layout
            // when it binds the new rows.
            assignVendorTypes(data.restaurantListingItems);
            showItems(data, reset);
            // Analytics fire only for responses that contain rows.
            trackListingShown();
        }
        isLoading = false;
    }

    /**
     * Offline failures show the offline error, type 1. Other failures split like empty responses:
     * non-reset hides the content, reset calls showNoResults so the chip row stays usable.
     */
    private void handleRequestError(boolean reset) {
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            showOfflineError();
        } else {
            if (!reset) {
                showEmptyState();
            } else {
                showNoResults();
            }
            isLoading = false;
        }
    }

    // Picks the swipe layout type from the vendors that serve each swipe-view restaurant
    private void assignVendorTypes(List<FoodRestaurantListingData.RestaurantListingItem> items) {
        for(int i = 0; i < items.size(); ++i) {
            // type is compared by calling equalsIgnoreCase on it, so every item must carry a
            // non-null type.
            if(items.get(i).type.equalsIgnoreCase("RESTAURANT_SWIPE_VIEW")) {
                FoodRestaurantListingData.AnimatedRestaurantTypeItem animatedRestaurantTypeItem =
                        (FoodRestaurantListingData.AnimatedRestaurantTypeItem) items.get(i);
                if(animatedRestaurantTypeItem == null || animatedRestaurantTypeItem.data == null
                        || StringUtils.isEmptyList(animatedRestaurantTypeItem.data.servicableVendors))
                    continue;
                FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data = animatedRestaurantTypeItem.data;
                // For example, two serving vendors give true and one vendor gives false.
                data.isEligibleToAnimation = data.servicableVendors.size() >= 2;
                boolean hasSwiggy = FoodUtils.hasRestaurantVendorForType(data, "SWIGGY");
                boolean hasZomato = FoodUtils.hasRestaurantVendorForType(data, "ZOMATO");
                boolean hasFoodpanda = FoodUtils.hasRestaurantVendorForType(data, "FOODPANDA");

                // These type strings must match the ones the swipe handlers pass to
                // findViewHolder, or a tap on such a row will not find its holder.
                switch(data.servicableVendors.size()) {
                    case 2:
                        // With two vendors, the first two checked flags take priority; any other
                        // pair falls through to the last pair type.
                        if(hasSwiggy && hasZomato) {
                            animatedRestaurantTypeItem.type = "SWIGGY_AND_ZOMATO_ONLY";
                        } else if(hasSwiggy && hasFoodpanda) {
                            animatedRestaurantTypeItem.type = "SWIGGY_AND_FOODPANDA_ONLY";
                        } else {
                            animatedRestaurantTypeItem.type = "ZOMATO_AND_FOODPANDA_ONLY";
                        }
                        break;
                    case 3:
                        animatedRestaurantTypeItem.type = "SWIGGY_ZOMATO_FOODPANDA";
                        break;
                    case 1:
                        if(hasSwiggy || hasZomato) {
                            animatedRestaurantTypeItem.type = "SWIGGY_AND_ZOMATO_ONLY";
                        } else if(hasFoodpanda) {
                            animatedRestaurantTypeItem.type = "SWIGGY_AND_FOODPANDA_ONLY";
                        } else {
                            animatedRestaurantTypeItem.type = "SINGLE_RESTAURANT";
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * A reset scrolls back to the top, so the new result set is shown from its first row.
     */
    private void showItems(FoodRestaurantListingData data, boolean reset){
        showContentState();
        replaceItems(data.restaurantListingItems);
        if (reset) {
            listingRecycler.scrollToPosition(0);
            listingAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The list is refilled in place because the adapter holds this same instance.
     */
    private void replaceItems(List<FoodRestaurantListingData.RestaurantListingItem> items){
        restaurantItems.clear();
        restaurantItems.addAll(items);
        listingAdapter.notifyDataSetChanged();
    }

    /**
     * An empty chip list hides the chip row and its shadow and leaves the old items as they were;
     * showListingState, showNoResults and showResults show the row again.
     */
    private void updateFilters(List<SearchResults> items) {
        if (!StringUtils.isEmptyList(items)) {
            filterItems.clear();
            filterItems.addAll(items);
            filterAdapter.notifyDataSetChanged();
        } else {
            filterRecycler.setVisibility(View.GONE);
            shadowView.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing starts when the location is null, because buildIntent reads its lat and lon.
     */
    private void startListingActivity(String source, String restaurant, String offerApplicableFor) {
        if(userLocation != null)
            startActivity(buildIntent(source, restaurant, offerApplicableFor, FoodItemListingActivity.class));
    }

    /**
     * Opens the special-partner flow screen with the same extras as the listing screen, plus the
     * title and URL that screen receives.
     */
    final void startSpecialPartnerFlow(String source, String restaurant, String offerApplicableFor, String title, String url) {
        if(userLocation != null) {
            Intent intent = buildIntent(source, restaurant, offerApplicableFor, FoodpandaSpecialPartnerFlow.class);
            intent.putExtra("title", title);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Latitude and longitude are sent as strings by concatenating with an empty string; the loc
     * extra carries the offerApplicableFor value.
     */
    private Intent buildIntent(String source, String restaurant, String offerApplicableFor,
                               Class<?> context) {
        Intent foodIntent = new Intent(getActivity(), context);
        foodIntent.putExtra("latitude", "" + userLocation.lat);
        foodIntent.putExtra("longitude", "" + userLocation.lon);
        foodIntent.putExtra("foodOrderSource", source);
        foodIntent.putExtra("restaurantId", restaurant);
        foodIntent.putExtra("loc", offerApplicableFor);
        return foodIntent;
    }

    /**
     * Passes the address line, phone and coordinates to the ordering SDK, then starts ordering.
     * The restaurant id must parse as an int; a NumberFormatException from parseInt, or any SDK
     * exception, is caught and printed, so ordering does not start.
     */
    private void startOrdering(String restaurantId) {
        if (userLocation != null) {
            OrderSDK.setUsername(userLocation.getAddress().getLine1());
        }

        if (UserManager.getInstance().getUserInfo().getMobileNumber() != null) {
            OrderSDK.setPhone(UserManager.getInstance().getUserInfo().getMobileNumber());
        }
        // Location search is allowed in the SDK before ordering starts.
        OrderSDKConfig.allowLocationSearch(true);
        OrderSDK.setCoordinates(userLocation.lat, userLocation.lon);
        try {
            OrderSDK.startOnlineOrderingFromRestaurant(Integer.parseInt(restaurantId), getActivity());
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    /**
     * Shows rows and the bottom bar while hiding the empty, error and loading views.
     */
    private void showContentState() {
        ViewUtils.hide(emptyState, errorView, loadingView);
        ViewUtils.show(contentState, listingRecycler, bottomBar);
    }

    /**
     * Hides contentState as a whole, chip row included, so the message stands alone; used for
     * failures of non-reset requests.
     */
    private void showEmptyState(){
        ViewUtils.show(emptyState);
        ViewUtils.hide(contentState, errorView, loadingView, bottomBar);
        noResultText.setText(R.string.tz_we_couldn_t_find_what_you_are_looking_for);
    }

    /**
     * Keeps the chip row and its shadow inside contentState visible while hiding only the list, so
     * chips stay selectable after a failed reset request.
     */
    private void showNoResults(){
        ViewUtils.show(emptyState, contentState, shadowView, filterRecycler);
        ViewUtils.hide(listingRecycler, errorView, loadingView, bottomBar);
        noResultText.setText(R.string.tz_we_couldn_t_find_what_you_are_looking_for);
    }

    /**
     * Error type 0 is the generic variant; showOfflineError differs only in passing 1.
     */
    private void showGenericError() {
        ViewUtils.show(errorView);
        ViewUtils.hide(emptyState, contentState,  loadingView, bottomBar);
        errorView.setErrorType(0);
    }

    private void showOfflineError(){
        ViewUtils.show(errorView);
        ViewUtils.hide(emptyState, contentState,  loadingView, bottomBar);
        errorView.setErrorType(1);
    }

    /**
     * Hides contentState and the bottom bar, so during the first load neither chips nor rows show.
     */
    private void showLoading(){
        ViewUtils.show(loadingView);
        ViewUtils.hide(emptyState, contentState, errorView, bottomBar);
    }

    /**
     * Shows the loading view together with the chip row and hides only the listing, so a chip
     * change shows progress without hiding the chips.
     */
    private void showListingState() {
        ViewUtils.show(loadingView, contentState, filterRecycler, shadowView);
        ViewUtils.hide(emptyState, errorView, listingRecycler, bottomBar);
    }

    /**
     * Used for empty reset responses: same views as showNoResults, but it leaves the empty-state
     * text as it was.
     */
    private void showResults() {
        ViewUtils.hide(loadingView, errorView, listingRecycler, bottomBar);
        ViewUtils.show(contentState, filterRecycler, shadowView, emptyState);
    }

    /**
     * A chip contributes only when its query is non-empty, its results are non-empty and hasMore
     * is true. Each of its results whose key and operation type are set, whose operation is filter
     * and whose value list is non-empty becomes one filter with a copied value list. Example: a
     * chip holding a filter result diet=[veg] and a search result yields one filter, diet=[veg].
     */
    private List<RestaurantListingFilter> collectFilters() {
        List<RestaurantListingFilter> filters = new ArrayList<>();
        if (!StringUtils.isEmptyList(filterAdapter.getItems())) {
            for (int i=0; i<filterAdapter.getItems().size(); i++) {
                if (!TextUtils.isEmpty(filterAdapter.getItems().get(i).query) && !StringUtils.isEmptyList(filterAdapter.getItems().get(i).results) &&
                        filterAdapter.getItems().get(i).hasMore) {
                    for (int j=0; j<filterAdapter.getItems().get(i).results.size(); j++) {
                        if (!TextUtils.isEmpty(filterAdapter.getItems().get(i).results.get(j).key) && !TextUtils.isEmpty(filterAdapter.getItems().get(i).results.get(j).operationType) &&
                                filterAdapter.getItems().get(i).results.get(j).operationType.equalsIgnoreCase(FILTER_OPERATION) && !StringUtils.isEmptyList(filterAdapter.getItems().get(i).results.get(j).value)) {
                            List<String> values = new ArrayList<>();
                            values.addAll(filterAdapter.getItems().get(i).results.get(j).value);
                            filters.add(new RestaurantListingFilter(filterAdapter.getItems().get(i).results.get(j).key, values));
                        }
                    }
                }
            }
        }
        return filters;
    }

    /**
     * Same chip and result checks as collectFilters, but keeps search-operation results and
     * flattens their values into one list; the same chip can supply both filters and searches.
     */
    private List<String> collectSearchValues() {
        List<String> searches = new ArrayList<>();
        if (!StringUtils.isEmptyList(filterAdapter.getItems())) {
            for (int i=0; i<filterAdapter.getItems().size(); i++) {
                if (!TextUtils.isEmpty(filterAdapter.getItems().get(i).query) && !StringUtils.isEmptyList(filterAdapter.getItems().get(i).results) &&
                        filterAdapter.getItems().get(i).hasMore) {
                    for (int j=0; j<filterAdapter.getItems().get(i).results.size(); j++) {
                        if (!TextUtils.isEmpty(filterAdapter.getItems().get(i).results.get(j).key) && !TextUtils.isEmpty(filterAdapter.getItems().get(i).results.get(j).operationType) &&
                                filterAdapter.getItems().get(i).results.get(j).operationType.equalsIgnoreCase(SEARCH_OPERATION) && !StringUtils.isEmptyList(filterAdapter.getItems().get(i).results.get(j).value)) {
                            searches.addAll(filterAdapter.getItems().get(i).results.get(j).value);
                        }
                    }
                }
            }
        }
        return searches;
    }

    /**
     * Order in the request: collection filters, then chip filters, then the sort last. A non-null
     * sort is added even if its name is empty.
     */
    private List<RestaurantListingFilter> allFilters() {
        List<RestaurantListingFilter> filters = new ArrayList<>();
        filters.addAll(sortFilters);
        filters.addAll(collectFilters());
        if (selectedSort != null) {
            filters.add(selectedSort);
        }
        return filters;
    }

    /**
     * Returns a new list built only from chip searches; the collection's fixed searches travel in
     * their own argument.
     */
    private List<String> allSearchValues() {
        List<String> searchItems = new ArrayList<>();
        searchItems.addAll(collectSearchValues());
        return searchItems;
    }

    /**
     * Each child item with a name and a non-empty searchWrapper becomes one chip whose query is
     * that name; other child items are left out.
     */
    private List<SearchResults> buildFilterItems() {
        List<SearchResults> results = new ArrayList<>();
        if (!StringUtils.isEmptyList(collectionItem.childItems)) {
            for (int i=0; i<collectionItem.childItems.size(); i++) {
                if (!TextUtils.isEmpty(collectionItem.childItems.get(i).name) && !StringUtils.isEmptyList(collectionItem.childItems.get(i).searchWrapper)) {
                    results.add(new SearchResults(collectionItem.childItems.get(i).name, collectionItem.childItems.get(i).searchWrapper));
                }
            }
        }
        return results;
    }

    /**
     * Entries whose operation type matches search add their whole value list, so such entries need
     * a non-null value list, as addAll would throw otherwise.
     */
    private List<String> searchValuesFromCollection() {
        List<String> searchValues = new ArrayList<>();
        if (!StringUtils.isEmptyList(collectionItem.searchWrapper)) {
            for (int i=0; i<collectionItem.searchWrapper.size(); i++) {
                if (!TextUtils.isEmpty(collectionItem.searchWrapper.get(i).operationType) && collectionItem.searchWrapper.get(i).operationType.equalsIgnoreCase(SEARCH_OPERATION)) {
                    searchValues.addAll(collectionItem.searchWrapper.get(i).value);
                }
            }
        }
        return searchValues;
    }

    /**
     * Each filter-type entry becomes one filter keyed by the entry's key with a copy of its
     * values; unlike collectFilters, an empty value list is still kept.
     */
    private List<RestaurantListingFilter> filtersFromCollection() {
        List<RestaurantListingFilter> filters = new ArrayList<>();
        if (!StringUtils.isEmptyList(collectionItem.searchWrapper)) {
            for (int i=0; i<collectionItem.searchWrapper.size(); i++) {
                if (!TextUtils.isEmpty(collectionItem.searchWrapper.get(i).operationType) && collectionItem.searchWrapper.get(i).operationType.equalsIgnoreCase(FILTER_OPERATION)) {
                    List<String> values = new ArrayList<>();
                    values.addAll(collectionItem.searchWrapper.get(i).value);
                    filters.add(new RestaurantListingFilter(collectionItem.searchWrapper.get(i).key, values));
                }
            }
        }
        return filters;
    }


    /**
     * Each stream is added to the shared subscriptions so they all end in onDestroyView. Swipe
     * streams emit a data and position pair, vendor streams a data and vendor pair.
     */
    private void bindStreams() {
        subscriptions.add(listingAdapter.swiggyZomatoCardClicks
                .subscribe(pair -> onSwiggyZomatoSwipe(pair), throwable -> Logger.logError(TAG, throwable)));

        subscriptions.add(listingAdapter.swiggyFoodpandaCardClicks
                .subscribe(pair -> onSwiggyFoodpandaSwipe(pair), throwable -> Logger.logError(TAG, throwable)));

        subscriptions.add(listingAdapter.zomatoFoodpandaCardClicks
                .subscribe(pair -> onZomatoFoodpandaSwipe(pair), throwable -> Logger.logError(TAG, throwable)));

        subscriptions.add(listingAdapter.allVendorsCardClicks
                .subscribe(pair -> onAllVendorsSwipe(pair), throwable -> Logger.logError(TAG, throwable)));

        subscriptions.add(listingAdapter.normalRestaurantSubject
                .subscribe(pair -> onNormalVendorClicked(pair), throwable -> Logger.logError(TAG, throwable)));

        subscriptions.add(listingAdapter.animatedRestaurantSubject
                .subscribe(pair -> onAnimatedVendorClicked(pair), throwable -> Logger.logError(TAG, throwable)));

        // This subscription and the kitchen, favourite and sort ones have no error handler.
        subscriptions.add(listingAdapter.normalRestaurantClicks
                .subscribe(pair -> onRestaurantSelected(pair)));

        subscriptions.add(listingAdapter.kitchenSubject
                .subscribe(data -> startListingActivity(data.foodOrderSource, data.restaurantId, data.locality)));

        subscriptions.add(listingAdapter.adjustableKitchenSubject
                .subscribe(item -> startListingActivity(item.foodOrderSource, item.restaurantId, item.locality)));


        subscriptions.add(listingAdapter.resizableKitchenSubject
                .subscribe(item -> startListingActivity(item.foodOrderSource, item.restaurantId, item.locality)));

        // Reloading after an error repeats the initial path: chips are rebuilt from the collection
        // and the non-reset request is sent.
        subscriptions.add(ViewObservables.throttledClicks(errorView.findViewById(R.id.on_error_reload_text))
                .subscribe(ignored -> loadListing(false)));

        subscriptions.add(listingAdapter.normalFavouriteClicks
                .subscribe(pair -> onNormalFavouriteClicked(pair)));

        subscriptions.add(listingAdapter.animatedFavouriteClicks
                .subscribe(pair -> onAnimatedFavouriteClicked(pair)));

        // Every chip selection change triggers a refresh, which sends a reset request built from
        // the current chip state.
        subscriptions.add(filterAdapter.selectionChanges()
                .subscribe(changed -> loadListing(true),
                        throwable -> Logger.logError(TAG, throwable)));

        // Sort emissions are moved to the main thread before onSortSelected changes views and
        // starts a request.
        subscriptions.add(observeSelectedFilters()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> onSortSelected(pair)));

        // Throttled clicks limit how often the sort sheet can be opened from repeated taps.
        subscriptions.add(ViewObservables.throttledClicks(bottomBar.sortLayout)
                .subscribe(ignored -> onSortClicked(), throwable -> Logger.logError(TAG, throwable)));

        subscriptions.add(ViewObservables.throttledClicks(bottomBar.cartLayout)
                .subscribe(ignored -> onCartClicked(), throwable -> Logger.logError(TAG, throwable)));
    }

    /**
     * pair.first is the row data and pair.second its position. It acts only when the adapter holds
     * a holder of this type and findViewHolder finds one at that position. An eligible click
     * records lastClickTime, then toAnimate decides between the animate and reset calls.
     */
    private void onSwiggyZomatoSwipe(Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder holder = listingAdapter.findViewHolder("SWIGGY_AND_ZOMATO_ONLY", position);
        if (listingAdapter.swiggyZomatoHolder != null && holder != null) {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    listingAdapter.swipeAnimator.animateSwiggyZomato(position);
                } else {
                    listingAdapter.swipeAnimator.resetSwiggyZomato(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * Same flow as the other swipe handlers, for the pair type with the first and third checked
     * vendors.
     */
    private void onSwiggyFoodpandaSwipe(Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder holder = listingAdapter.findViewHolder("SWIGGY_AND_FOODPANDA_ONLY", position);
        if (listingAdapter.swiggyFoodpandaHolder != null && holder != null) {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    listingAdapter.swipeAnimator.animateSwiggyFoodpanda(position);
                } else {
                    listingAdapter.swipeAnimator.resetSwiggyFoodpanda(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * Same flow, for the pair type with the second and third checked vendors.
     */
    private void onZomatoFoodpandaSwipe(Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder holder = listingAdapter.findViewHolder("ZOMATO_AND_FOODPANDA_ONLY", position);
        if (listingAdapter.zomatoFoodpandaHolder != null && holder != null) {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    listingAdapter.swipeAnimator.animateZomatoFoodpanda(position);
                } else {
                    listingAdapter.swipeAnimator.resetZomatoFoodpanda(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * Same flow, for rows served by all three vendors.
     */
    private void onAllVendorsSwipe(Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder holder = listingAdapter.findViewHolder("SWIGGY_ZOMATO_FOODPANDA", position);
        if (listingAdapter.allVendorsHolder != null && holder != null) {
            if (listingAdapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                listingAdapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    listingAdapter.swipeAnimator.animateAllVendors(position);
                } else {
                    listingAdapter.swipeAnimator.resetAllVendors(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * The switch on foodOrderSource is case-sensitive. The first source opens the item listing
     * screen. The second opens the special-partner flow when its URL is set, otherwise the
     * listing. The third starts SDK ordering, asking first to discard a non-empty cart. Any other
     * source does nothing.
     */
    private void onNormalVendorClicked(Pair pair) {
        FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendor =
                (FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors) pair.second;
        switch (vendor.foodOrderSource) {
            case "SWIGGY":
                startListingActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "FOODPANDA":
                FoodRestaurantListingData.NormalRestaurantTypeItem.Data data =
                        (FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first;
                if (!TextUtils.isEmpty(data.foodpandaSpecialPartnerUrl)) {
                    startSpecialPartnerFlow(vendor.foodOrderSource, vendor.restaurantId, "", data.title,
                            data.foodpandaSpecialPartnerUrl);
                    break;
                }
                startListingActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "ZOMATO": {
                // FoodCart is a single shared instance, so the cart being checked is the one the
                // bottom bar shows.
                FoodCart cart = FoodCart.getInstance();
                if (!cart.hasItems()) {
                    startOrdering(vendor.restaurantId);
                    break;
                }
                // Items already in the cart have to be discarded before ordering elsewhere
                FoodCartDiscardDialogFragment dialog = cart.showDiscardDialog(getActivity());
                // The discard subscription is added to the shared subscriptions, so it ends with
                // the view even if the dialog is still open.
                subscriptions.add(dialog.discardConfirmed.subscribe(confirmed -> onNormalCartDiscarded(cart, pair)));
                break;
            }
            default:
                break;
        }
    }

    /**
     * The cart is cleared and the bar refreshed before ordering, so the bar no longer shows the
     * discarded items once ordering starts.
     */
    private void onNormalCartDiscarded(FoodCart cart, Pair pair) {
        cart.clearCart();
        bottomBar.updateCartState();
        startOrdering(((FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors) pair.second).restaurantId);
    }

    /**
     * Same switch as onNormalVendorClicked for swipe-view rows, except that unknown sources open
     * the item listing screen with the vendor's address as its location extra.
     */
    private void onAnimatedVendorClicked(Pair pair) {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendor =
                (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors) pair.second;
        switch (vendor.foodOrderSource) {
            case "SWIGGY":
                startListingActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "FOODPANDA":
                FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data =
                        (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first;
                if (!TextUtils.isEmpty(data.foodpandaSpecialPartnerUrl)) {
                    startSpecialPartnerFlow(vendor.foodOrderSource, vendor.restaurantId, "", data.title,
                            data.foodpandaSpecialPartnerUrl);
                    break;
                }
                startListingActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "ZOMATO": {
                FoodCart cart = FoodCart.getInstance();
                if (!cart.hasItems()) {
                    startOrdering(vendor.restaurantId);
                    break;
                }
                // Items already in the cart have to be discarded before ordering elsewhere
                FoodCartDiscardDialogFragment dialog = cart.showDiscardDialog(getActivity());
                // The pair is captured so the discard callback can read the restaurant id after
                // confirmation.
                subscriptions.add(dialog.discardConfirmed.subscribe(confirmed -> onAnimatedCartDiscarded(cart, pair)));
                break;
            }
            default:
                startListingActivity(vendor.foodOrderSource, vendor.restaurantId, vendor.address);
                break;
        }
    }

    private void onAnimatedCartDiscarded(FoodCart cart, Pair pair) {
        cart.clearCart();
        bottomBar.updateCartState();
        startOrdering(((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors) pair.second).restaurantId);
    }

    /**
     * pair.second is the tapped position and selectedPosition uses -1 for no selection. Tapping
     * the selected row again clears its flag and resets selectedPosition. Otherwise a previous
     * normal-row selection within the list bounds is cleared, and the tapped row is marked and
     * remembered.
     */
    private void onRestaurantSelected(Pair pair) {
        int position = (Integer) pair.second;
        if (listingAdapter.selectedPosition != -1 && position < restaurantItems.size()
                && listingAdapter.selectedPosition == position) {
            ((FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first).isSelected = false;
            listingAdapter.notifyItemChanged(position);
            listingAdapter.selectedPosition = -1;
        } else {
            if (listingAdapter.selectedPosition != -1 && listingAdapter.selectedPosition < restaurantItems.size()) {
                if (restaurantItems.get(listingAdapter.selectedPosition) instanceof FoodRestaurantListingData.NormalRestaurantTypeItem) {
                    ((FoodRestaurantListingData.NormalRestaurantTypeItem) restaurantItems.get(listingAdapter.selectedPosition)).data.isSelected = false;
                }
                listingAdapter.notifyItemChanged(listingAdapter.selectedPosition);
            }
            if (listingAdapter.selectedPosition == -1) {
                ((FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first).isSelected = true;
                listingAdapter.notifyItemChanged(position + 1);
            }
            ((FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first).isSelected = true;
            listingAdapter.notifyItemChanged(position);
            listingAdapter.selectedPosition = position;
        }
    }

    /**
     * A favourite value of 1 requests 0 and 0 requests 1; other values send nothing.
     */
    private void onNormalFavouriteClicked(Pair pair) {
        FoodRestaurantListingData.NormalRestaurantTypeItem.Data data =
                (FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first;
        if (data.favourite == 1) {
            toggleFavourite(data, data.restaurantId, 0, (Integer) pair.second);
        } else if (data.favourite == 0) {
            toggleFavourite(data, data.restaurantId, 1, (Integer) pair.second);
        }
    }

    /**
     * Same toggle for swipe-view rows, which have their own data type and overload of
     * toggleFavourite.
     */
    private void onAnimatedFavouriteClicked(Pair pair) {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data =
                (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first;
        if (data.favourite == 1) {
            toggleFavourite(data, data.restaurantId, 0, (Integer) pair.second);
        } else if (data.favourite == 0) {
            toggleFavourite(data, data.restaurantId, 1, (Integer) pair.second);
        }
    }

    /**
     * The emission is a pair whose second is itself a pair; its second member is the new sort,
     * which then drives a reset request.
     */
    private void onSortSelected(Pair pair) {
        selectedSort = (RestaurantListingFilter) ((Pair) pair.second).second;
        loadListing(true);
    }

    /**
     * The sheet is added to the child fragment manager under the sort tag. Analytics report empty
     * when there is no sort, or when its only value is is_default compared case-insensitively, and
     * filled otherwise.
     */
    private void onSortClicked() {
        FoodSortBottomSheet sheet = FoodSortBottomSheet.newInstance(null);
        sheet.setFromActivity(false);
        getChildFragmentManager().beginTransaction().add(sheet, SORT_BOTTOM_SHEET_TAG).commit();
        if (AppUtils.isAnalyticsEnabled()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("food").setScreenName("food_landing_screen").setDesc2("sort").setDesc3("2")
                    .setEventDescFromResource(R.string.tz_food_filter_clicked);
            if (selectedSort != null) {
                // A non-null sort must have a non-null value list, since its size is read
                // directly.
                if (selectedSort.value.size() == 1 && selectedSort.value.get(0).equalsIgnoreCase("is_default")) {
                    eventBuilder.setDesc1(getString(R.string.tz_food_empty));
                } else {
                    eventBuilder.setDesc1(getString(R.string.tz_food_filled));
                }
            } else {
                eventBuilder.setDesc1(getString(R.string.tz_food_empty));
            }
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * The cart screen opens only when the shared cart has items; otherwise a toast is shown.
     */
    private void onCartClicked() {
        if (FoodCart.getInstance().hasItems()) {
            startActivity(new Intent(getContext(), FoodCartActivity.class));
        } else {
            ZalretoApplication.getInstance().showToast("No Items in the cart");
        }
    }

    /**
     * restaurantId must parse as a long, since Long.valueOf throws otherwise. The request runs on
     * the io scheduler and reports on the main thread; throttleFirst passes the first emission
     * within each second. The row is redrawn on completion, so its icon shows the state
     * applyFavouriteResponse wrote.
     */
    private void toggleFavourite(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data, String restaurantId,
                                 @LevelCode int active, int position) {
        if (!TextUtils.isEmpty(restaurantId) && userLocation != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("restaurantId", Long.valueOf(restaurantId));
            params.put("active", active);
            params.put("latitude", userLocation.lat);
            params.put("longitude", userLocation.lon);
            subscriptions.add(foodService.updateFavouriteRestaurants(params).compose(NetworkModule.errorTransformer()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(response -> applyFavouriteResponse(data, response), throwable -> onFavouriteFailed(throwable),
                            () -> listingAdapter.notifyItemChanged(position)));
        }
    }

    /**
     * Static so the callback only holds the row data. The state changes only when the response
     * carries a non-empty message, which is then shown as a toast.
     */
    private static void applyFavouriteResponse(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data,
                                               FoodFavouriteResponseData response) {
        if (response != null && !TextUtils.isEmpty(response.message)) {
            data.favourite = response.state;
            ZalretoApplication.getInstance().showToast(response.message);
        }
    }

    /**
     * Same request as the normal-row overload, differing only in the row data type it updates.
     */
    private void toggleFavourite(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data, String restaurantId,
                                 @LevelCode int active, int position) {
        if (!TextUtils.isEmpty(restaurantId) && userLocation != null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("restaurantId", Long.valueOf(restaurantId));
            params.put("active", active);
            params.put("latitude", userLocation.lat);
            params.put("longitude", userLocation.lon);
            subscriptions.add(foodService.updateFavouriteRestaurants(params).compose(NetworkModule.errorTransformer()).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).throttleFirst(1L, TimeUnit.SECONDS)
                    .subscribe(response -> applyFavouriteResponse(data, response), throwable -> onFavouriteFailed(throwable),
                            () -> listingAdapter.notifyItemChanged(position)));
        }
    }

    /**
     * Same update rule as the normal-row overload: no message, no state change.
     */
    private static void applyFavouriteResponse(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data,
                                               FoodFavouriteResponseData response) {
        if (response != null && !TextUtils.isEmpty(response.message)) {
            data.favourite = response.state;
            ZalretoApplication.getInstance().showToast(response.message);
        }
    }

    /**
     * On failure the row keeps its old favourite value and is not redrawn; only a toast and a log
     * entry result.
     */
    private void onFavouriteFailed(Throwable throwable) {
        ZalretoApplication.getInstance().showToast(getString(R.string.tz_get_airport_cities_error));
        Logger.logError(TAG, throwable.getLocalizedMessage());
    }


    @Override
    public ReplaySubject<Pair<RestaurantFilterData, List<RestaurantListingFilter>>> observeFilterGroups() {
        return null;
    }

    @Override
    public ReplaySubject<Pair<String, Pair<RestaurantFilterData, RestaurantListingFilter>>> observeSelectedFilters() {
        // The subject is created in setUpListings, so calling this before onCreateView returns
        // null.
        return filterSubject;
    }

    @Override
    public ReplaySubject<RestaurantFilterData> observeFilterData() {
        return null;
    }

    @Override
    public ReplaySubject<List<RestaurantFilterData.FilterCollection.Filter>> observeFilterOptions() {
        return null;
    }

    /**
     * Subscribes to the filter bus on the main thread. The received data only replaces
     * selectedSort and does not reload by itself; the new sort is used by the next request.
     */
    private void fetchFilters() {
        subscriptions.add(eventBus.subscribeOnMain(RestaurantFilterEvents.restaurantFilterBus,
                Subscribers.<RestaurantFilterData>create(data -> onFilterDataReceived(data),
                        throwable -> Logger.logError(TAG, throwable))));
    }

    /**
     * Only the first collection whose UI type is RADIO_BUTTON counts; selectedSort becomes its
     * applied filter, or null when none is applied, and later collections are skipped.
     * filterUIType must be non-null for every collection checked before that one.
     */
    private void onFilterDataReceived(RestaurantFilterData data) {
        if (data != null && !StringUtils.isEmptyList(data.filterCollections)) {
            for (int i = 0; i < data.filterCollections.size(); i++) {
                RestaurantFilterData.FilterCollection collection = data.filterCollections.get(i);
                if (collection.filterUIType.equalsIgnoreCase("RADIO_BUTTON")) {
                    selectedSort = findAppliedFilter(collection.filters);
                    return;
                }
            }
        }
    }

    /**
     * Returns the first applied filter as a single-value filter, for example searchKey sort with
     * searchValue rating gives sort=[rating]; null when none is applied.
     */
    private RestaurantListingFilter findAppliedFilter(List<RestaurantFilterData.FilterCollection.Filter> filters) {
        RestaurantListingFilter filter;
        for (RestaurantFilterData.FilterCollection.Filter filterValue : filters) {
            if (filterValue.isApplied) {
                List<String> values = new ArrayList<>();
                values.add(filterValue.searchValue);
                filter = new RestaurantListingFilter(filterValue.searchKey, values);
                return filter;
            }
        }
        return null;
    }

    /**
     * Sent after each response that has rows, whether or not it was a reset, with collections as
     * its first description.
     */
    private void trackListingShown(){
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("food").setEventDescFromResource(R.string.tz_food_restaurant_list_shown)
                .setDesc1("collections");
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
