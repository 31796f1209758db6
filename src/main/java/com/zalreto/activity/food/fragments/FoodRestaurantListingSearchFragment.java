/*
 * Runs a full-screen restaurant search dialog for the location passed to newInstance. Text typed
 * into the search bar is debounced and length-checked, then sent to FoodService.searchRestaurants,
 * and the returned items replace the contents of the list the adapter shows. Selections coming
 * back from the adapter either open FoodItemListingActivity or, for one vendor source, start
 * ordering through OrderSDK, first asking through a discard dialog when FoodCart already holds
 * items. Rx subscriptions are gathered in one CompositeSubscription that is built in onCreateView
 * and released in onDestroyView, so every view instance gets a fresh set. The screen switches
 * between three panels: a network error view, a panel for an empty or failed result, and the
 * results list.
 */
package com.zalreto.activity.food.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.util.Pair;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.activity.FoodItemListingActivity;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodRestaurantListingData;
import com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataFreshmenuTypeItem.FoodRestaurantListingDataFreshmenuTypeItemData;
import com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataRestaurantListingItem;
import com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem;
import com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData;
import com.zalreto.activity.food.data.FoodRestaurantListingData.FoodRestaurantListingDataRestaurantTypeItem.FoodRestaurantListingDataRestaurantTypeItemData.ServicableVendor;
import com.zalreto.activity.food.data.FoodSearchRequest;
import com.zalreto.activity.food.views.FoodRestaurantCheckOutBottomView;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.controller.UserController;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.FoodService;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.EditText;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.library.zomato.ordering.common.OrderSDK;
import com.library.zomato.ordering.common.OrderSDKConfig;

import rx.Subscription;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FoodRestaurantListingSearchFragment extends BaseDialogFragment {
    private static final String FOOD_LOCATION_KEY = "foodLocation";
    private static final String TAG = FoodRestaurantListingSearchFragment.class.getSimpleName();
    private ImageView backArrow;
    private EditText searchBar;
    private FoodRestaurantCheckOutBottomView checkoutView;
    private com.zalreto.activity.food.adapters.FoodRestaurantListingAdapter adapter;
    /**
     * This is the same list instance handed to the adapter in onCreateView. Results reach the
     * screen only by clearing and refilling this list in place and then calling
     * notifyDataSetChanged, so it must never be reassigned after the adapter is built.
     */
    private List<FoodRestaurantListingDataRestaurantListingItem> foodItems;
    private RecyclerView resultsList;
    private FoodService searchApi;
    private CompositeSubscription subscriptions;
    private TextView resultsText;
    /**
     * searchParent holds the results header and list. loaderParent is shown while the first search
     * is pending and is reused for the no-results image and text. Code here keeps at most one of
     * these two visible alongside errorView.
     */
    private RelativeLayout searchParent, loaderParent;
    private ErrorView errorView;
    private JhampakView loadingView;
    private ImageView noResultsImage;
    private TextView noResultsText;
    /**
     * Read only inside initViews, so setInitialQuery has to be called before onCreateView runs, or
     * the query is ignored.
     */
    private String initialQuery;
    private UserLocation location;

    /**
     * The location travels as a Serializable in the fragment arguments, so it is still available
     * after the fragment is recreated from its arguments.
     */
    public static FoodRestaurantListingSearchFragment newInstance(UserLocation location) {
        Bundle args = new Bundle();
        FoodRestaurantListingSearchFragment fragment = new FoodRestaurantListingSearchFragment();
        args.putSerializable(FOOD_LOCATION_KEY, location);
        fragment.setArguments(args);
        return fragment;
    }

    public void setInitialQuery(String initialQuery) {
        this.initialQuery = initialQuery;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.food_restaurant_listing_search_fragment, container, false);
        subscriptions = new CompositeSubscription();
        searchApi = ZalretoApplication.getInstance().getApiComponent().getFoodService();
        foodItems = new ArrayList<>();
        adapter = new com.zalreto.activity.food.adapters.FoodRestaurantListingAdapter(getActivity(), foodItems);
        adapter.isSearchMode = true;
        // This must run after both subscriptions and adapter are created above, because it reads
        // the adapter's click streams and stores the results in subscriptions.
        bindAdapterClicks();
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder
                    (getActivity());
            analyticsEventBuilder.setCategory("food").setScreenName("food_landing_screen").setAction
                    (R.string.food_search_bar_clicked);
            Analytics.trackEvent(analyticsEventBuilder);
        }
        // This may be null if no location was passed. launchItemListing and startOnlineOrdering
        // check for that, but performSearch reads lat and lon without a check.
        location = (UserLocation) getArguments().getSerializable(FOOD_LOCATION_KEY);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the fragment as a title-less dialog using the FoodFilterDialog theme.
        setStyle(STYLE_NO_TITLE, R.style.FoodFilterDialog);
        AnalyticsTracker.trackScreen("food_landing_search_screen");
    }

    private void bindAdapterClicks() {
        subscriptions.a(adapter.restaurantSelections.i(this::onRestaurantSelected));

        subscriptions.a(adapter.freshmenuItemClicks.i(this::onRestaurantTapped));

        subscriptions.a(adapter.itemHighlights.i(this::highlightItem));
    }

    /**
     * The Pair's second element is cast to ServicableVendor. Its source string, compared ignoring
     * case, decides between opening the in-app item listing and starting ordering through
     * OrderSDK.
     */
    private void onRestaurantSelected(Pair integerT) {
        if (!"ZOMATO".equalsIgnoreCase(((ServicableVendor) integerT.second).source)) {
            launchItemListing(((ServicableVendor) integerT.second).source,
                    ((ServicableVendor) integerT.second).restaurantId);
        } else {
            final FoodCart cart = FoodCart.getInstance();
            // Ordering starts at once only when the cart is empty. Otherwise the discard dialog is
            // shown, and its confirmation stream leads to continueAfterCartCheck.
            if (!cart.hasItems()) {
                startOnlineOrdering(((ServicableVendor) integerT.second).restaurantId);
            } else {
                FoodCartDiscardDialogFragment foodCartDiscardDialogFragment = cart.showDiscardDialog(getActivity());
                subscriptions.a(foodCartDiscardDialogFragment.discardConfirmations.i(finished ->
                        continueAfterCartCheck(cart, integerT, finished)));
            }
        }

    }

    private void continueAfterCartCheck(FoodCart cart, Pair integerT, Boolean
            finished) {
        // The cart is cleared and the bottom checkout view refreshed before ordering starts, so
        // the view does not go on showing items that were discarded.
        cart.clear();
        checkoutView.refresh();
        startOnlineOrdering(((ServicableVendor) integerT.second).restaurantId);
    }

    /**
     * The Pair holds the item data first and its adapter position second. For example, with item 3
     * selected and a tap on item 5, item 3 gets isSelected false and is redrawn, item 5 gets
     * isSelected true and is redrawn, and selectedPosition becomes 5. A value of -1 means nothing
     * is selected.
     */
    private void highlightItem(Pair integerT) {
        if (adapter.selectedPosition != -1) {
            ((FoodRestaurantListingDataRestaurantTypeItem) foodItems.get(adapter.selectedPosition)).data.isSelected = false;
            adapter.notifyItemChanged(adapter.selectedPosition);
        }
        ((FoodRestaurantListingDataRestaurantTypeItemData) integerT.first).isSelected = true;
        adapter.notifyItemChanged((Integer) integerT.second);
        adapter.selectedPosition = (Integer) integerT.second;
    }


    private void onRestaurantTapped(FoodRestaurantListingDataFreshmenuTypeItemData item) {
        launchItemListing(item.source, item.restaurantId);
    }

    /**
     * Latitude and longitude are turned into strings by concatenation before being put in the
     * intent. When location is null, nothing is launched.
     */
    private void launchItemListing(String orderSource, String restaurantId) {
        if (location != null) {
            Intent i = new Intent(getActivity(), FoodItemListingActivity.class);
            i.putExtra("latitude", location.lat + "");
            i.putExtra("longitude", location.lon + "");
            i.putExtra("foodOrderSource", orderSource);
            i.putExtra("restaurantId", restaurantId);
            startActivity(i);
        }
    }

    private void startOnlineOrdering(String restaurantId) {
        if (location != null) {
            // The user's name, coordinates and phone are only set when available. The SDK is
            // started even without them.
            OrderSDK.setUsername(location.getAddress().getName());
            OrderSDK.setCoordinates(location.lat, location.lon);
        }
        if (UserController.getInstance().getUserProfile().getMobileNumber() != null) {
            OrderSDK.setPhone(UserController.getInstance().getUserProfile().getMobileNumber());
        }
        OrderSDKConfig.allowLocationSearch(true);
        try {
            // A restaurantId that is not numeric makes parseInt throw. The exception is caught and
            // printed, so no ordering screen opens.
            OrderSDK.startOnlineOrderingFromRestaurant(Integer.parseInt(restaurantId), getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes on every resume, so the bottom checkout view shows the cart's current contents
        // each time the fragment comes back to the foreground.
        checkoutView.refresh();
    }

    private void initViews(View rootView) {
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
        searchParent = (RelativeLayout) rootView.findViewById(R.id.food_search_parent);
        loaderParent = (RelativeLayout) rootView.findViewById(R.id.food_rest_loader_parent);
        backArrow = (ImageView) rootView.findViewById(R.id.search_back_arrow);
        searchBar = (EditText) rootView.findViewById(R.id.search_bar);
        resultsText = (TextView) rootView.findViewById(R.id.food_search_results_tv);
        noResultsImage = (ImageView) rootView.findViewById(R.id.food_search_sam);
        noResultsText = (TextView) rootView.findViewById(R.id.food_search_no_result_secondline);
        checkoutView = (FoodRestaurantCheckOutBottomView) rootView.findViewById(R.id.food_bottom_checkout);
        loadingView = (JhampakView) rootView.findViewById(R.id.food_loading_view);
        errorView = (ErrorView) rootView.findViewById(R.id.food_error_view);
        errorView.setErrorType(1);
        errorView.setErrorMessage(getString(R.string.mvp_internet_not_connected));
        resultsList =
                (RecyclerView) rootView.findViewById(R.id.food_searchitem_rv);
        resultsList.setItemAnimator(new DefaultItemAnimator());
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsList.setAdapter(adapter);
        searchBar.setHint(R.string.food_listing_search_hint);
        searchBar.requestFocus();

        subscriptions.add(RxViews.clicks(backArrow).subscribe(this::dismissDialog));
        // Tapping the reload text repeats the search with whatever text is in the box. This
        // bypasses the length check applied to typed input.
        subscriptions.add(RxViews.clicks(errorView.findViewById(R.id.on_error_reload_text)).subscribe(this::onSearchClicked));

        // Sets the starting panel: the error view when offline, otherwise loaderParent until the
        // first response arrives.
        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
            ViewUtils.show(errorView);
            ViewUtils.hide(searchParent, loaderParent);
        } else {
            ViewUtils.show(loaderParent);
            ViewUtils.hide(errorView, searchParent);
        }
        watchSearchInput();
        // The query is appended only after watchSearchInput has subscribed. The inserted text
        // therefore passes through the same debounced, length-checked pipeline as typed text.
        if (!CollectionUtils.isEmpty(initialQuery)) {
            searchBar.append(initialQuery);
        }
    }

    private void dismissDialog(Void aVoid) {
        getDialog().dismiss();
    }

    private void onSearchClicked(Void aVoid) {
        performSearch(searchBar.getText());
    }

    private void watchSearchInput() {
        // debounce emits only after 500 ms without a text change, so typing "pizza" quickly sends
        // one request rather than five. observeOn moves the work that follows onto the Android
        // main thread, where performSearch touches views.
        Subscription searchSubscription = RxTextView.textChanges(searchBar)
                .debounce(500L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .l(FoodRestaurantListingSearchFragment::isQueryLongEnough)
                .b(new Subscriber<CharSequence>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable throwable) {
                        Logger.logError(throwable);
                    }

                    @Override
                    public void a(CharSequence charSequence) {
                        performSearch(charSequence);
                    }
                });
        subscriptions.add(searchSubscription);


    }

    /**
     * Accepts only three characters or more: "pi" (length 2) gives false and "piz" (length 3)
     * gives true.
     */
    static Boolean isQueryLongEnough(CharSequence word) {
        return (word.length() > 2);
    }

    /**
     * The request carries the query text plus the coordinates from the location argument. The
     * loading view is shown and the error view hidden until one of the subscriber's handlers below
     * runs.
     */
    private void performSearch(CharSequence charSequence) {
        FoodSearchRequest request = new FoodSearchRequest(charSequence.toString(),
                location.lat, location.lon);
        ViewUtils.show(loadingView);
        ViewUtils.hide(errorView);
        subscriptions.a(RxUtils.applySchedulers(searchApi.searchRestaurants(request))
                .b(new Subscriber<FoodRestaurantListingData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable throwable) {
                        ViewUtils.hide(loadingView);
                        // A failed request while the network is down shows the error panel. A
                        // failure while online is shown with the same no-results state as an empty
                        // response.
                        if (!ZalretoApplication.getInstance().isNetworkAvailable()) {
                            ViewUtils.show(errorView);
                            ViewUtils.hide(searchParent, loaderParent);
                        } else {
                            searchParent.setVisibility(View.GONE);
                            loaderParent.setVisibility(View.VISIBLE);
                            noResultsImage.setImageResource(R.drawable.no_search_results);
                            noResultsText.setText(R.string.we_couldn_t_find_what_you_are_looking_for);
                        }
                    }

                    @Override
                    public void a(FoodRestaurantListingData searchResponse) {
                        ViewUtils.hide(loadingView);
                        // An empty items list leads to the no-results state in the else branch.
                        // The previous results stay in foodItems, but their panel is hidden.
                        if (searchResponse.items.size() > 0) {
                            loaderParent.setVisibility(View.GONE);
                            searchParent.setVisibility(View.VISIBLE);
                            resultsText.setText(R.string.food_listing_search_results_header);
                            foodItems.clear();
                            // Resetting selectedPosition to -1 before refilling stops
                            // highlightItem from clearing an index that pointed into the old
                            // results.
                            adapter.selectedPosition = -1;
                            foodItems.addAll(searchResponse.items);
                            adapter.notifyDataSetChanged();
                            searchBar.requestFocus();
                        } else {
                            searchParent.setVisibility(View.GONE);
                            loaderParent.setVisibility(View.VISIBLE);
                            noResultsImage.setImageResource(R.drawable.no_search_results);
                            noResultsText.setText(R.string.we_couldn_t_find_what_you_are_looking_for);
                        }
                    }
                }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkUtils.unsubscribe(subscriptions);
    }
}
