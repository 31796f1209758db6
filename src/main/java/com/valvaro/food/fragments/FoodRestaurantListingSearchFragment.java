/*
 * Shows a full-screen search dialog over food restaurant listings. Typed text is debounced,
 * filtered and sent with the user's coordinates to the food API, and the results get their display
 * types set before they go into a list the adapter shares. The adapter's click subjects feed
 * handlers here that run card swipe animations, toggle selection, update favourites over the
 * network, or open a restaurant screen, a partner web flow or the ordering SDK. Each subscription
 * made here is added to one CompositeSubscription that onCreateView creates and onDestroyView
 * disposes. The location must arrive through newInstance, since the search and favourite requests
 * and the launched screens all read its coordinates.
 */
package com.valvaro.food.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.BaseDialogFragment;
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
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.EditText;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.activity.FoodItemListingActivity;
import com.valvaro.food.adapter.FoodLandingAdapter;
import com.valvaro.food.constants.LevelCode;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodFavouriteResponseData;
import com.valvaro.food.data.FoodRestaurantListingData;
import com.valvaro.food.data.SearchRequest;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.utils.FoodUtils;
import com.valvaro.food.views.FoodRestaurantCheckOutBottomView;
import com.valvaro.food.views.FoodpandaSpecialPartnerFlow;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FoodRestaurantListingSearchFragment extends BaseDialogFragment {

    /**
     * Prefix for log lines; the click-eligibility messages append their text to it with no
     * separator.
     */
    static final String TAG = FoodRestaurantListingSearchFragment.class.getSimpleName();
    /**
     * Argument key under which newInstance stores the serialized location and onCreateView reads
     * it back.
     */
    private static final String LOCATION_KEY = "foodLocation";
    /**
     * Created in onCreateView over items; its subjects drive the click handlers, and its
     * selectedPosition and swipeAnimator are changed directly from this class.
     */
    FoodLandingAdapter adapter;
    /**
     * The same list instance is handed to the adapter, so searches clear and refill it in place
     * and then notify the adapter instead of replacing the list.
     */
    List<FoodRestaurantListingData.RestaurantListingItem> items;
    /**
     * Read from the arguments; when it is null, the launch and favourite paths skip their work.
     */
    private UserLocation userLocation;
    EditText searchBar;
    private ImageView backArrow;
    private ImageView searchImage;
    private RelativeLayout searchParent, loaderParent;
    private RecyclerView resultsRecycler;
    private TextView searchResultsText;
    private TextView noResultText;
    /**
     * Taken from the app component in onCreateView; serves both the search request and the
     * favourite requests.
     */
    public FoodApiService foodService;
    /**
     * Set from outside before the view is built; unlike the location, it is not kept in the
     * arguments bundle.
     */
    private String initialQuery;
    private FoodRestaurantCheckOutBottomView checkoutView;
    /**
     * Holds every subscription made while the view exists; recreated in each onCreateView before
     * anything is added to it.
     */
    CompositeSubscription subscriptions;
    private JhampakView loadingView;
    private ErrorView errorView;

    /**
     * Builds the dialog with the location stored as a Serializable argument, so the location is
     * kept in the arguments while the initial query is not.
     */
    public static FoodRestaurantListingSearchFragment newInstance(UserLocation location) {
        Bundle bundle = new Bundle();
        FoodRestaurantListingSearchFragment foodRestaurantListingSearchFragment = new FoodRestaurantListingSearchFragment();
        bundle.putSerializable(LOCATION_KEY, location);
        foodRestaurantListingSearchFragment.setArguments(bundle);
        return foodRestaurantListingSearchFragment;
    }

    /**
     * Takes effect only if called before onCreateView runs, because bindViews reads the field once
     * to pre-fill the search bar.
     */
    public void setInitialQuery(String query) {
        this.initialQuery = query;
    }

    /**
     * Builds state in a fixed order: the composite and adapter must exist before bindAdapterClicks
     * adds to the composite, and the location must be read before bindViews, whose pre-filled
     * query can start a search that needs the coordinates.
     */
    @Override
    @android.support.annotation.Nullable
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        View returnView = inflater.inflate(R.layout.tz_food_restaurant_listing_search_fragment,
                container, false);

        // A fresh composite for each view, since the previous one is disposed in onDestroyView.
        subscriptions = new CompositeSubscription();
        foodService = FoodApplication.getInstance().component().foodApiService();
        items = new ArrayList<>();
        // The adapter receives the items list itself, so later in-place changes to items are what
        // it displays.
        adapter = new FoodLandingAdapter(getActivity(), items, "search");
        adapter.isExpanded = true;
        bindAdapterClicks();
        // The analytics click is sent only when this check passes; otherwise nothing is recorded
        // for opening the search.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(getActivity());
            builder.setEventCategory("food")
                    .setScreen("food_landing_screen")
                    .setEventDescFromResource(R.string.tz_food_search_bar_clicked);
            ClickEvents.sendBasicClick(builder);
        }
        // Relies on the arguments set by newInstance; the cast expects the Serializable stored
        // under LOCATION_KEY.
        userLocation = (UserLocation) getArguments().getSerializable(LOCATION_KEY);
        bindViews(returnView);
        return returnView;
    }

    /**
     * Applies the no-title dialog style before the dialog is created and records the screen view
     * once for each fragment creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FoodFilterDialog);
        AnalyticsTracker.trackAction("food_landing_search_screen");
    }

    /**
     * Routes each adapter stream to one handler. The first six streams also get a static error
     * logger, while the last five have none. Must run after subscriptions and adapter exist.
     */
    private void bindAdapterClicks() {

        subscriptions.add(adapter.swiggyZomatoCardClicks.subscribe(this::onSwiggyZomatoAnimationClick, FoodRestaurantListingSearchFragment::logSwiggyZomatoError));
        subscriptions.add(adapter.swiggyFoodpandaCardClicks.subscribe(this::onSwiggyFoodpandaAnimationClick, FoodRestaurantListingSearchFragment::logSwiggyFoodpandaError));
        subscriptions.add(adapter.zomatoFoodpandaCardClicks.subscribe(this::onZomatoFoodpandaAnimationClick, FoodRestaurantListingSearchFragment::logZomatoFoodpandaError));
        subscriptions.add(adapter.allVendorsCardClicks.subscribe(this::onAllVendorsAnimationClick, FoodRestaurantListingSearchFragment::logAllVendorsError));
        subscriptions.add(adapter.normalRestaurantSubject.subscribe(this::onNormalVendorClick, FoodRestaurantListingSearchFragment::logNormalVendorClickError));
        subscriptions.add(adapter.animatedRestaurantSubject.subscribe(this::onAnimatedVendorClick, FoodRestaurantListingSearchFragment::logAnimatedVendorClickError));
        subscriptions.add(adapter.normalRestaurantClicks.subscribe(this::onNormalRestaurantSelected));
        subscriptions.add(adapter.kitchenSubject.subscribe(this::onKitchenClick));
        subscriptions.add(adapter.resizableKitchenSubject.subscribe(this::onResizableKitchenClick));
        subscriptions.add(adapter.normalFavouriteClicks.subscribe(this::onNormalFavouriteClick));
        subscriptions.add(adapter.animatedFavouriteClicks.subscribe(this::onAnimatedFavouriteClick));
    }

    /**
     * Handles a tap on a swipe card of the first two-vendor type; pair.first is the card data and
     * pair.second its adapter position. Nothing happens unless the adapter's holder for this type
     * and the view holder at that position are both found and the animator's eligibility check
     * passes. Then the click time is stamped, and the card's toAnimate flag chooses between
     * animating and resetting.
     */
    private void onSwiggyZomatoAnimationClick(android.support.v4.util.Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder viewHolder = adapter.findViewHolder("SWIGGY_AND_ZOMATO_ONLY", position);
        if (adapter.swiggyZomatoHolder != null && viewHolder != null) {
            if (adapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                // Stamped before animating, so that the next isClickEligible call can compare
                // against this click.
                adapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    adapter.swipeAnimator.animateSwiggyZomato(position);
                } else {
                    adapter.swipeAnimator.resetSwiggyZomato(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    /**
     * Errors from the click stream are only logged; under RxJava the stream ends after an error,
     * so later taps on these cards are no longer handled.
     */
    static void logSwiggyZomatoError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Uses the same gate as the first two-vendor handler, but looks up the holder by the second
     * pair type and drives that type's own animate and reset methods.
     */
    private void onSwiggyFoodpandaAnimationClick(android.support.v4.util.Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder viewHolder = adapter.findViewHolder("SWIGGY_AND_FOODPANDA_ONLY", position);
        if (adapter.swiggyFoodpandaHolder != null && viewHolder != null) {
            if (adapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                adapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    adapter.swipeAnimator.animateSwiggyFoodpanda(position);
                } else {
                    adapter.swipeAnimator.resetSwiggyFoodpanda(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    static void logSwiggyFoodpandaError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Handles the third two-vendor card type. The type string passed to findViewHolder must equal
     * the one assignAnimatedTypes writes, or no holder is found and the tap does nothing.
     */
    private void onZomatoFoodpandaAnimationClick(android.support.v4.util.Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder viewHolder = adapter.findViewHolder("ZOMATO_AND_FOODPANDA_ONLY", position);
        if (adapter.zomatoFoodpandaHolder != null && viewHolder != null) {
            if (adapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                adapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    adapter.swipeAnimator.animateZomatoFoodpanda(position);
                } else {
                    adapter.swipeAnimator.resetZomatoFoodpanda(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    static void logZomatoFoodpandaError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Handles cards that offer all three vendors, a type that assignAnimatedTypes gives only to
     * cards listing exactly three vendors.
     */
    private void onAllVendorsAnimationClick(android.support.v4.util.Pair pair) {
        int position = (Integer) pair.second;
        RecyclerView.ViewHolder viewHolder = adapter.findViewHolder("SWIGGY_ZOMATO_FOODPANDA", position);
        if (adapter.allVendorsHolder != null && viewHolder != null) {
            if (adapter.swipeAnimator.isClickEligible((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first)) {
                adapter.swipeAnimator.lastClickTime = System.currentTimeMillis();
                if (((FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first).toAnimate) {
                    adapter.swipeAnimator.animateAllVendors(position);
                } else {
                    adapter.swipeAnimator.resetAllVendors(position);
                }
            } else {
                Logger.log(TAG + "not satisfied click eligibility");
            }
        }
    }

    static void logAllVendorsError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Opens the chosen vendor of a plain listing card; pair.first is the card data and pair.second
     * the vendor picked. One vendor code opens the listing screen directly. Another opens the
     * partner web flow when the card has a partner URL, else the listing screen. A third hands off
     * to the ordering SDK, first asking to discard a non-empty cart. Any other code is ignored.
     */
    private void onNormalVendorClick(android.support.v4.util.Pair pair) {
        FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors vendor =
                (FoodRestaurantListingData.NormalRestaurantTypeItem.Data.ServicableVendors) pair.second;
        switch (vendor.foodOrderSource) {
            case "SWIGGY":
                startRestaurantActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "FOODPANDA": {
                FoodRestaurantListingData.NormalRestaurantTypeItem.Data data =
                        (FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first;
                if (!TextUtils.isEmpty(data.foodpandaSpecialPartnerUrl)) {
                    // The locality is passed empty, and the card title becomes the banner title of
                    // the partner screen.
                    startFoodpandaFlow(vendor.foodOrderSource, vendor.restaurantId, "", data.title,
                            data.foodpandaSpecialPartnerUrl);
                    break;
                }
                startRestaurantActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            }
            case "ZOMATO": {
                FoodCart cartManager = FoodCart.getInstance();
                if (!cartManager.hasItems()) {
                    startOnlineOrdering(vendor.restaurantId);
                    break;
                }
                // The cart has items: ask before discarding them
                FoodCartDiscardDialogFragment discardDialog = cartManager.showDiscardDialog(getActivity());
                // Clearing the cart and ordering run only when discardConfirmed emits; the emitted
                // value itself is not checked.
                subscriptions.add(discardDialog.discardConfirmed.subscribe(confirmed -> {
                    cartManager.clearCart();
                    startOnlineOrdering(vendor.restaurantId);
                }));
                break;
            }
            default:
                break;
        }
    }

    static void logNormalVendorClickError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Mirrors onNormalVendorClick for swipe cards, with one difference: an unknown vendor code
     * still opens the listing screen, passing the vendor's address as the locality.
     */
    private void onAnimatedVendorClick(android.support.v4.util.Pair pair) {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors vendor =
                (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data.ServicableVendors) pair.second;
        switch (vendor.foodOrderSource) {
            case "SWIGGY":
                startRestaurantActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            case "FOODPANDA": {
                FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data =
                        (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first;
                if (!TextUtils.isEmpty(data.foodpandaSpecialPartnerUrl)) {
                    startFoodpandaFlow(vendor.foodOrderSource, vendor.restaurantId, "", data.title,
                            data.foodpandaSpecialPartnerUrl);
                    break;
                }
                startRestaurantActivity(vendor.foodOrderSource, vendor.restaurantId, "");
                break;
            }
            case "ZOMATO": {
                FoodCart cartManager = FoodCart.getInstance();
                if (!cartManager.hasItems()) {
                    startOnlineOrdering(vendor.restaurantId);
                    break;
                }
                // The cart has items: ask before discarding them
                FoodCartDiscardDialogFragment discardDialog = cartManager.showDiscardDialog(getActivity());
                subscriptions.add(discardDialog.discardConfirmed.subscribe(confirmed -> {
                    cartManager.clearCart();
                    startOnlineOrdering(vendor.restaurantId);
                }));
                break;
            }
            default:
                // Here the vendor address fills the locality slot, while the known codes above
                // pass an empty one.
                startRestaurantActivity(vendor.foodOrderSource, vendor.restaurantId, vendor.address);
                break;
        }
    }

    static void logAnimatedVendorClickError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * Toggles single selection among plain cards; pair.second is the tapped position. For example,
     * with position 3 selected, tapping 3 clears it and sets selectedPosition to -1. Tapping 5
     * instead clears 3 (if that row is still a plain card), selects 5, redraws both rows and
     * stores 5.
     */
    private void onNormalRestaurantSelected(android.support.v4.util.Pair pair) {
        // The tapped position must also still lie inside the current list before it counts as a
        // second tap on the selected row.
        if (adapter.selectedPosition != -1 && ((Integer) pair.second).intValue() < items.size()
                && adapter.selectedPosition == ((Integer) pair.second).intValue()) {
            ((FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first).isSelected = false;
            adapter.notifyItemChanged(((Integer) pair.second).intValue());
            adapter.selectedPosition = -1;
        } else {
            // Deselect the previously selected restaurant before selecting the new one
            if (adapter.selectedPosition != -1 && adapter.selectedPosition < items.size()) {
                // After a new search the row at the old position may hold a different item type,
                // so its flag is cleared only when it is a plain card; the row is redrawn either
                // way.
                if (items.get(adapter.selectedPosition) instanceof FoodRestaurantListingData.NormalRestaurantTypeItem) {
                    ((FoodRestaurantListingData.NormalRestaurantTypeItem) items.get(adapter.selectedPosition)).data.isSelected = false;
                }
                adapter.notifyItemChanged(adapter.selectedPosition);
            }
            ((FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first).isSelected = true;
            adapter.notifyItemChanged(((Integer) pair.second).intValue());
            adapter.selectedPosition = (Integer) pair.second;
        }
    }

    /**
     * Kitchen tiles skip vendor choice and open the listing screen with the tile's own locality.
     */
    private void onKitchenClick(FoodRestaurantListingData.KitchenTypeItem.Data data) {
        startRestaurantActivity(data.foodOrderSource, data.restaurantId, data.locality);
    }

    private void onResizableKitchenClick(FoodRestaurantListingData.ResizableKitchenItemType.ResizableKitchenItem item) {
        startRestaurantActivity(item.foodOrderSource, item.restaurantId, item.locality);
    }

    /**
     * Sends the opposite of the current flag: 1 requests 0 and 0 requests 1, while any other value
     * sends nothing.
     */
    private void onNormalFavouriteClick(android.support.v4.util.Pair pair) {
        FoodRestaurantListingData.NormalRestaurantTypeItem.Data data =
                (FoodRestaurantListingData.NormalRestaurantTypeItem.Data) pair.first;
        if (data.favourite == 1) {
            toggleFavourite(data, data.restaurantId, 0, ((Integer) pair.second).intValue());
        } else if (data.favourite == 0) {
            toggleFavourite(data, data.restaurantId, 1, ((Integer) pair.second).intValue());
        }
    }

    private void onAnimatedFavouriteClick(android.support.v4.util.Pair pair) {
        FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data =
                (FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data) pair.first;
        if (data.favourite == 1) {
            toggleAnimatedFavourite(data, data.restaurantId, 0, ((Integer) pair.second).intValue());
        } else if (data.favourite == 0) {
            toggleAnimatedFavourite(data, data.restaurantId, 1, ((Integer) pair.second).intValue());
        }
    }

    /**
     * Does nothing when there is no location, since the intent has to carry its coordinates.
     */
    private void startRestaurantActivity(String foodOrderSource, String identifier, String locality) {
        if (userLocation != null) {
            Intent intent = createRestaurantIntent(foodOrderSource, identifier, locality, FoodItemListingActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Works like startRestaurantActivity but opens the partner flow screen, adding the banner
     * title and URL extras on top of the shared ones.
     */
    final void startFoodpandaFlow(String foodOrderSource, String identifier, String locality, String bannerTitle, String url) {
        if (userLocation != null) {
            Intent intent = createRestaurantIntent(foodOrderSource, identifier, locality, FoodpandaSpecialPartnerFlow.class);
            intent.putExtra("title", bannerTitle);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    /**
     * Assumes userLocation is non-null, which each caller checks first. Coordinates travel as
     * strings built by concatenation, so a latitude of 12.5 becomes "12.5".
     */
    private Intent createRestaurantIntent(String foodOrderSource, String identifier, String locality
            , Class<?> klass) {
        Intent intent = new Intent(getActivity(), klass);
        intent.putExtra("latitude", "" + userLocation.lat);
        intent.putExtra("longitude", "" + userLocation.lon);
        intent.putExtra("foodOrderSource", foodOrderSource);
        intent.putExtra("restaurantId", identifier);
        intent.putExtra("loc", locality);
        return intent;
    }

    /**
     * Sets user details on the ordering SDK, then opens it at the given restaurant. The identifier
     * must parse as an int: a value such as "abc" makes parseInt throw, the catch only prints the
     * stack trace, and no screen opens.
     */
    private void startOnlineOrdering(String identifier) {
        if (userLocation != null) {
            // The username and coordinates are set only when a location exists.
            OrderSDK.setUsername(userLocation.getAddress().getFirstName());
            OrderSDK.setCoordinates(userLocation.lat, userLocation.lon);
        }
        // The phone is set only when the user record has a mobile number.
        if (UserManager.getInstance().getUserInfo().getMobileNumber() != null) {
            OrderSDK.setPhone(UserManager.getInstance()
                    .getUserInfo().getMobileNumber());
        }
        // Location search is enabled before ordering starts, so the configuration is in place
        // when the ordering screen opens.
        OrderSDKConfig.allowLocationSearch(true);
        try {
            OrderSDK.startOnlineOrderingFromRestaurant(Integer.parseInt(identifier), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Refreshes the checkout bar on every resume, so it shows cart changes made in screens started
     * from here.
     */
    @Override
    public void onResume() {
        super.onResume();
        checkoutView.refreshCart();

    }

    /**
     * Finds the views, wires the recycler to the shared adapter, and picks the first visible panel
     * from connectivity. It then subscribes to the search bar before pre-filling it. The
     * text-change stream therefore picks up the appended initial query, and a query longer than
     * two characters starts a search once the debounce passes.
     */
    private void bindViews(View returnView) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        searchParent = (RelativeLayout) returnView.findViewById(R.id.food_search_parent);
        loaderParent = (RelativeLayout) returnView.findViewById(R.id.food_rest_loader_parent);

        backArrow = (ImageView) returnView.findViewById(R.id.search_back_arrow);
        searchBar = (EditText) returnView.findViewById(R.id.search_bar);
        searchResultsText = (TextView) returnView.findViewById(R.id.food_search_results_tv);
        searchImage = (ImageView) returnView.findViewById(R.id.food_search_sam);
        noResultText = (TextView) returnView.findViewById(R.id.food_search_no_result_secondline);
        checkoutView = (FoodRestaurantCheckOutBottomView)
                returnView.findViewById(R.id.food_bottom_checkout);
        loadingView = (JhampakView) returnView.findViewById(R.id.food_loading_view);

        errorView = (ErrorView) returnView.findViewById(R.id.food_error_view);
        // Error type and text are set once here, so every later display of the error view shows
        // the no-connection message.
        errorView.setErrorType(1);
        errorView.setErrorText(getString(R.string.tz_mvp_internet_not_connected));


        resultsRecycler = (RecyclerView) returnView.findViewById(R.id.food_searchitem_rv);
        resultsRecycler.setItemAnimator(new android.support.v7.widget.DefaultItemAnimator());
        resultsRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsRecycler.setAdapter(adapter);
        adapter.setRecyclerView(resultsRecycler);
        searchBar.setHint(R.string.tz_food_listing_search_hint);
        searchBar.requestFocus();

        subscriptions.add(ViewObservables.throttledClicks(backArrow)
                .subscribe(click -> getDialog().dismiss()));
        // Reload searches with the bar's current text as it is, without the length filter applied
        // to typed input.
        subscriptions.add(ViewObservables.throttledClicks(errorView.findViewById(R.id.on_error_reload_text))
                .subscribe(click -> searchRestaurants(searchBar.getText())));

        // When offline at open, only the error view shows. When online, the loader panel shows;
        // the no-results layout reuses that same panel.
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            ViewUtils.show(errorView);
            ViewUtils.hide(searchParent, loaderParent);
        } else {
            ViewUtils.show(loaderParent);
            ViewUtils.hide(errorView, searchParent);
        }
        // Subscribing first matters, because the append below then emits through the same stream.
        subscribeToSearchInput();
        if (!StringUtils.isBlank(initialQuery)) {
            searchBar.append(initialQuery);
        }

    }

    /**
     * Text changes pass through a 500 ms debounce, so typing "pizza" quickly yields one emission
     * of "pizza" instead of five. The RxJava debounce emits off the main thread, which is why
     * observeOn comes before the filter and the search. Errors are only logged and end the stream,
     * so typing after that starts no searches.
     */
    private void subscribeToSearchInput() {
        // Search only once the query is longer than two characters
        Subscription subscribe = RxTextView.textChanges(searchBar)
                .debounce(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .filter(sequence -> sequence.length() > 2).subscribe(new Subscriber
                        <CharSequence>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logThrowable(e);
                    }

                    @Override
                    public void onNext(CharSequence charSequence) {
                        searchRestaurants(charSequence);
                    }
                });
        subscriptions.add(subscribe);


    }

    /**
     * Builds a request from the text and the location's coordinates, shows the loading view and
     * subscribes, adding each new subscription to the composite. The search query is tracked as
     * soon as the request is made, whatever its outcome.
     */
    private void searchRestaurants(CharSequence searchQuery) {
        // userLocation must be set here, since this path has no null check of its own.
        SearchRequest request = new SearchRequest(searchQuery.toString(),
                userLocation.lat, userLocation.lon);

        ViewUtils.show(loadingView);
        ViewUtils.hide(errorView);
        Subscription subscribe = ObservableSchedulers.applyMainThreadSchedulers(foodService.searchRestaurants(request)).compose(NetworkModule.errorTransformer())
                .subscribe(new Subscriber<FoodRestaurantListingData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ViewUtils.hide(loadingView);
                        // Failures split on connectivity: offline shows the error view with its
                        // reload link, while any other failure reuses the no-results layout.
                        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
                            ViewUtils.show(errorView);
                            ViewUtils.hide(searchParent, loaderParent);
                        } else {
                            searchParent.setVisibility(View.GONE);
                            loaderParent.setVisibility(View.VISIBLE);
                            searchImage.setImageResource(R.drawable.tz_no_search_results);
                            noResultText.setText(R.string.tz_we_couldn_t_find_what_you_are_looking_for);
                        }
                    }

                    @Override
                    public void onNext(FoodRestaurantListingData data) {
                        ViewUtils.hide(loadingView);
                        // A non-empty result replaces the list: items is cleared and refilled in
                        // place, after assignAnimatedTypes has rewritten the swipe-card types.
                        if (data.restaurantListingItems.size() > 0) {
                            loaderParent.setVisibility(View.GONE);
                            searchParent.setVisibility(View.VISIBLE);
                            searchResultsText.setText(R.string.tz_food_listing_search_results_header);
                            items.clear();
                            // Types are rewritten before the items reach the adapter's list, so
                            // notifyDataSetChanged already sees the final types.
                            assignAnimatedTypes(data.restaurantListingItems);
                            items.addAll(data.restaurantListingItems);
                            adapter.notifyDataSetChanged();
                            // Focus goes back to the search bar so typing can continue after the
                            // list redraws.
                            searchBar.requestFocus();
                            trackRestaurantListShown();
                        } else {
                            /**
                             * No results found case,display no-results view here
                             */
                            searchParent.setVisibility(View.GONE);
                            loaderParent.setVisibility(View.VISIBLE);
                            searchImage.setImageResource(R.drawable.tz_no_search_results);
                            noResultText.setText(R.string.tz_we_couldn_t_find_what_you_are_looking_for);
                        }
                    }
                });
        subscriptions.add(subscribe);
        /**
         * track search query here
         */
        trackSearchQuery(searchQuery.toString());
    }


    /**
     * Gives each swipe card a display type from its vendors. Only items whose type equals
     * "RESTAURANT_SWIPE_VIEW", ignoring case, are touched, and only when their vendor list is
     * non-empty. Cards with two or more vendors are marked eligible for animation. Exactly two
     * vendors give the matching pair type, exactly three give the all-vendors type, and larger
     * counts keep the original type. For example, a card with only the second and third vendor
     * codes fails the first two checks of the two-vendor case and gets the third pair type.
     */
    private void assignAnimatedTypes(List<FoodRestaurantListingData.RestaurantListingItem> items) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type.equalsIgnoreCase("RESTAURANT_SWIPE_VIEW")) {
                // The cast relies on the parser having created an AnimatedRestaurantTypeItem for
                // this type string.
                FoodRestaurantListingData.AnimatedRestaurantTypeItem animatedRestaurantTypeItem = (FoodRestaurantListingData.AnimatedRestaurantTypeItem) items.get(i);
                if (animatedRestaurantTypeItem != null && animatedRestaurantTypeItem.data != null && !StringUtils.isEmptyList(animatedRestaurantTypeItem.data.servicableVendors)) {
                    animatedRestaurantTypeItem.data.isEligibleToAnimation = animatedRestaurantTypeItem.data.servicableVendors.size() >= 2;
                    boolean hasSwiggy = FoodUtils.hasRestaurantVendorForType(animatedRestaurantTypeItem.data, "SWIGGY");
                    boolean hasZomato = FoodUtils.hasRestaurantVendorForType(animatedRestaurantTypeItem.data, "ZOMATO");
                    boolean hasFoodpanda = FoodUtils.hasRestaurantVendorForType(animatedRestaurantTypeItem.data, "FOODPANDA");
                    switch (animatedRestaurantTypeItem.data.servicableVendors.size()) {
                        // A single vendor still gets a pair type. The first or second code maps to
                        // the first-and-second type, the third code to the first-and-third type,
                        // and any other code to "SINGLE_RESTAURANT".
                        case 1:
                            if (hasSwiggy || hasZomato) {
                                animatedRestaurantTypeItem.type = "SWIGGY_AND_ZOMATO_ONLY";
                            } else if (hasFoodpanda) {
                                animatedRestaurantTypeItem.type = "SWIGGY_AND_FOODPANDA_ONLY";
                            } else {
                                animatedRestaurantTypeItem.type = "SINGLE_RESTAURANT";
                            }
                            break;
                        case 2:
                            // The else branch also catches any pair not matched above, such as two
                            // vendors sharing one code.
                            if (hasSwiggy && hasZomato) {
                                animatedRestaurantTypeItem.type = "SWIGGY_AND_ZOMATO_ONLY";
                            } else if (hasSwiggy && hasFoodpanda) {
                                animatedRestaurantTypeItem.type = "SWIGGY_AND_FOODPANDA_ONLY";
                            } else {
                                animatedRestaurantTypeItem.type = "ZOMATO_AND_FOODPANDA_ONLY";
                            }
                            break;
                        case 3:
                            animatedRestaurantTypeItem.type = "SWIGGY_ZOMATO_FOODPANDA";
                            break;
                        default:
                    }
                }
            }
        }
    }


    /**
     * Disposes the view's subscriptions, which covers the search, click and favourite streams;
     * onCreateView builds a new composite if the view is created again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);

    }

    /**
     * Sends the requested favourite state with the restaurant id and coordinates, and is skipped
     * when the id is empty or there is no location. The id must be numeric, since Long.valueOf
     * throws before any request is made. The card's flag takes the server's state only when the
     * reply has a message. The row is redrawn on completion, so a failed call shows a toast and
     * leaves the row unchanged.
     */
    private void toggleFavourite(FoodRestaurantListingData.NormalRestaurantTypeItem.Data data, String identifier
            , @LevelCode int status, int position) {

        if (!TextUtils.isEmpty(identifier)
                && userLocation != null) {
            HashMap<String, Object> requestBody = new HashMap<>();
            requestBody.put("restaurantId", Long.valueOf(identifier));
            requestBody.put("active", status);
            requestBody.put("latitude", userLocation.lat);
            requestBody.put("longitude", userLocation.lon);
            // Subscribed on the IO scheduler and observed on the main thread, so the card data and
            // the adapter are touched only on the main thread.
            Subscription subscription = foodService.updateFavouriteRestaurants(requestBody).compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((FoodFavouriteResponseData response) -> {
                                if (response != null && !TextUtils.isEmpty(response.message)) {
                                    data.favourite = response.state;
                                    ZalretoApplication.getInstance().showToast(response.message);
                                }
                            }
                            , (Throwable throwable) -> {
                                ZalretoApplication.getInstance().showToast(getString(R.string.tz_get_airport_cities_error));
                                Logger.logMessage(TAG, throwable.getLocalizedMessage());
                            }
                            , () -> adapter.notifyItemChanged(position));

            subscriptions.add(subscription);
        }

    }

    /**
     * Follows the same request and update rules as toggleFavourite, applied to swipe-card data.
     */
    private void toggleAnimatedFavourite(FoodRestaurantListingData.AnimatedRestaurantTypeItem.Data data
            , String identifier
            , @LevelCode int status, int position) {

        if (!TextUtils.isEmpty(identifier)
                && userLocation != null) {
            HashMap<String, Object> requestBody = new HashMap<>();
            requestBody.put("restaurantId", Long.valueOf(identifier));
            requestBody.put("active", status);
            requestBody.put("latitude", userLocation.lat);
            requestBody.put("longitude", userLocation.lon);
            Subscription subscription = foodService.updateFavouriteRestaurants(requestBody).compose(NetworkModule.errorTransformer())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe((FoodFavouriteResponseData response) -> {
                                if (response != null && !TextUtils.isEmpty(response.message)) {
                                    data.favourite = response.state;
                                    ZalretoApplication.getInstance().showToast(response.message);
                                }
                            }
                            , (Throwable throwable) -> {
                                ZalretoApplication.getInstance().showToast(getString(R.string.tz_get_airport_cities_error));
                                Logger.logMessage(TAG, throwable.getLocalizedMessage());
                            }
                            , () -> adapter.notifyItemChanged(position));
            subscriptions.add(subscription);
        }

    }

    /**
     * Sent after each non-empty result set, with "search" as its first description.
     */
    private void trackRestaurantListShown() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                ZalretoApplication.getInstanceContext());
        builder.setEventCategory("food")
                .setEventDescFromResource(R.string.tz_food_restaurant_list_shown)
                .setDesc1("search");
        ClickEvents.sendBasicClick(builder);
    }

    /**
     * Sent for every search request. The query goes into the first description only when it is not
     * blank, so a reload with empty text records the event without a query.
     */
    private void trackSearchQuery(String searchQuery) {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(
                ZalretoApplication.getInstanceContext());
        builder.setEventCategory("food")
                .setEventDescFromResource(R.string.tz_food_search_query);
        if (!StringUtils.isBlank(searchQuery)) {
            builder.setDesc1(searchQuery);
        }
        ClickEvents.sendBasicClick(builder);
    }
}
