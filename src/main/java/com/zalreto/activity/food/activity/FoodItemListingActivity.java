/*
 * Shows a restaurant's menu as category tabs with a veg-only filter, a favourite toggle, item
 * search and a checkout bar, and acts as the view that the category and search fragments query.
 * onCreate binds the views, creates the subjects and the subscription set, listens for refresh
 * signals and requests restaurant details for the id, source and location in the intent. A
 * response with an id and categories is copied into working category lists, which drive the pager
 * and header, and starts the listening to cart updates; any other response or an error shows a
 * toast and closes the screen. Cart updates that arrive while the screen is paused are kept in a
 * flag and applied on the next resume.
 */
package com.zalreto.activity.food.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.util.Pair;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SwitchCompat;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.food.adapters.FoodCategoryPagerAdapter;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodItemListingData;
import com.zalreto.activity.food.data.FoodRequest;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData.Category;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem;
import com.zalreto.activity.food.fragments.FoodRestaurantItemCategoryFragment;
import com.zalreto.activity.food.fragments.FoodRestaurantItemSearchFragment;
import com.zalreto.activity.food.interfaces.FoodItemListingView;
import com.zalreto.activity.food.views.FoodRestaurantCheckOutBottomView;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FoodItemListingActivity extends BaseActivity implements FoodItemListingView {

    /**
     * The search fragment is added under this tag without a container view.
     */
    private static final String SEARCH_FRAGMENT_TAG = "FoodItemSearchFragment";
    /**
     * Property key for the order source in the screen analytics event.
     */
    private static final String DESC_KEY = "desc_1";
    private static final String TAG = FoodItemListingActivity.class.getName();
    public static final String RESTAURANT_ID_KEY = "restaurantId";
    public static final String FOOD_ORDER_SOURCE_KEY = "foodOrderSource";
    public static final String LATITUDE_KEY = "latitude";
    public static final String LONGITUDE_KEY = "longitude";
    public static final String LOCALITY_KEY = "locality";

    private CoordinatorLayout contentLayout;
    private CollapsingToolbarLayout collapsingToolbar;
    private ImageView headerImage;
    private View loadingParent;

    /**
     * Row one holds rating, delivery time and cost, and row two holds the offer;
     * bindRestaurantHeader decides which parts to show.
     */
    private View metadataLayout, headerRowOne, headerRowTwo, ratingLayout, deliveryLayout, costLayout, offerLayout;
    private TextView ratingTextView, deliveryTextView, costTextView, headerOfferTextView;
    private SwitchCompat vegSwitch;

    private FoodService foodService;

    private ViewPager categoryPager;
    private FoodCategoryPagerAdapter categoryAdapter;
    private TabLayout tabLayout;
    private FoodRestaurantItemSearchFragment searchFragment;
    /**
     * One working copy per entry of restaurant.categories, in the same order; the pager adapter is
     * built on this list, and applyVegFilter relies on index i here matching index i there.
     */
    private List<FoodRestaurantDetailsData.Category> items = new ArrayList<>();
    private FoodRestaurantDetailsData restaurant;
    private Menu menu;

    private FoodRestaurantCheckOutBottomView checkOutView;

    /**
     * Created in initState and handed to fragments through getFilterSubject.
     */
    private rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> filterSubject;
    /**
     * Each emission, from any holder that gets it through getRefreshSubject, clears the searching
     * flag.
     */
    private rx.subjects.PublishSubject<Boolean> refreshSubject;
    private rx.subscriptions.CompositeSubscription subscriptions;

    /**
     * True between onResume and onPause; decides whether a cart update refreshes at once or waits.
     */
    private boolean resumed;
    private boolean pendingUpdate;
    /**
     * Stops a second search fragment from being added until the refresh subject reports the search
     * closed.
     */
    private boolean searching = false;
    private boolean favourite = false;
    private boolean vegOnly = false;
    /**
     * Starts as two empty strings and is set from the loaded restaurant's id and name.
     */
    private Pair<String, String> restaurantPair = new Pair<>("", "");
    private String orderSource;
    private FoodItemListingData itemListingData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_item_listing);
        // initViews must run first because initState hides contentLayout, and loadRestaurant needs
        // the foodService that initState fetches.
        initViews();
        initState();
        subscribeRefresh();
        loadRestaurant();
    }

    private void initViews() {
        contentLayout = (CoordinatorLayout) findViewById(R.id.htab_maincontent);
        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.htab_appbar);
        collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.htab_collapse_toolbar);
        headerImage = (ImageView) findViewById(R.id.htab_header);
        loadingParent = findViewById(R.id.food_loading_parent);

        metadataLayout = findViewById(R.id.header_metadata_layout);
        headerRowOne = findViewById(R.id.header_row_one);
        headerRowTwo = findViewById(R.id.header_row_two);
        ratingLayout = findViewById(R.id.header_rating_layout);
        deliveryLayout = findViewById(R.id.header_delivery_layout);
        costLayout = findViewById(R.id.header_cost_layout);
        offerLayout = findViewById(R.id.header_offer_layout);

        ratingTextView = (TextView) findViewById(R.id.header_rating_textview);
        deliveryTextView = (TextView) findViewById(R.id.header_delivery_textview);
        costTextView = (TextView) findViewById(R.id.header_cost_textview);
        headerOfferTextView = (TextView) findViewById(R.id.header_offer_textview);

        vegSwitch = (SwitchCompat) findViewById(R.id.switchButton);
        categoryPager = (ViewPager) findViewById(R.id.food_category_pager);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        checkOutView = (FoodRestaurantCheckOutBottomView) findViewById(R.id.food_bottom_checkout);
    }

    private void initState() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        foodService = ZalretoApplication.getInstance().getApiProvider().getFoodService();
        collapsingToolbar.setTitleEnabled(false);
        filterSubject = rx.subjects.PublishSubject.create();
        refreshSubject = rx.subjects.PublishSubject.create();
        // Content stays hidden until populateRestaurant has categories to show.
        ViewUtils.hideViews(contentLayout);
        setupToolbarRes(true, R.string.title_my_order);
    }

    private void subscribeRefresh() {
        subscriptions.add(refreshSubject.subscribe(closed -> onSearchClosed(closed)));
    }

    private void onSearchClosed(Boolean closed) {
        searching = false;
    }

    private void loadRestaurant() {
        String id = CollectionUtils.getStringExtra(getIntent(), RESTAURANT_ID_KEY);
        orderSource = CollectionUtils.getStringExtra(getIntent(), FOOD_ORDER_SOURCE_KEY);

        if (CollectionUtils.isEmpty((CharSequence) id) || CollectionUtils.isEmpty((CharSequence) orderSource)) {
            finish();
        }

        // Latitude and longitude go to the request as strings; onRestaurantLoaded parses them
        // later, and missing or malformed values become 0.
        String lat = CollectionUtils.getStringExtra(getIntent(), LATITUDE_KEY);
        String lng = CollectionUtils.getStringExtra(getIntent(), LONGITUDE_KEY);
        String locality = CollectionUtils.getStringExtra(getIntent(), LOCALITY_KEY);

        subscriptions.a(RxUtils.applySchedulers(foodService.getRestaurantDetails(new FoodRequest(lat, lng, id, orderSource, locality)))
                .b(details -> onRestaurantLoaded(lat, lng, details), error -> onLoadError(error)));
        trackScreen();
    }

    private void onRestaurantLoaded(String latitude, String longitude, FoodRestaurantDetailsData restaurant) {
        // A null response, an empty id or no categories is handled the same way as a load error.
        if (restaurant == null || CollectionUtils.isEmpty((CharSequence) restaurant.id)
                || CollectionUtils.isEmptyList(restaurant.categories)) {
            showErrorAndFinish();
            return;
        }

        this.restaurantPair = Pair.a(restaurant.id, restaurant.name);
        this.restaurant = restaurant;
        itemListingData = new FoodItemListingData(restaurant, orderSource, parsePrice(latitude), parsePrice(longitude));
        populateRestaurant();
        bindRestaurantHeader();
    }

    final void onLoadError(Throwable error) {
        Logger.log(TAG, error.getLocalizedMessage());
        showErrorAndFinish();
    }

    /**
     * The message depends on connectivity at the time of failure: no network gives the
     * not-connected text, and otherwise the not-serviceable text.
     */
    private void showErrorAndFinish() {
        String error;
        if (!ZalretoApplication.getInstance().isNetworkConnected()) {
            error = getString(R.string.mvp_internet_not_connected);
        } else {
            error = getString(R.string.food_currently_not_servicable);
        }
        Toast.makeText(FoodItemListingActivity.this, error, Toast.LENGTH_SHORT).show();
        finish();
    }

    private void bindRestaurantHeader() {
        try {
            // Row one wins whenever any of rating, delivery time or cost is set, and then each set
            // field is shown; the offer row appears only when all three are empty. Example: rating
            // "4.2" with an offer shows only the rating, while an offer alone shows only the
            // offer.
            if (!TextUtils.isEmpty(restaurant.rating) || !TextUtils.isEmpty(restaurant.deliveryTime) || !TextUtils.isEmpty(restaurant.cost)) {
                ViewUtils.showViews(metadataLayout, headerRowOne);
            } else if (!TextUtils.isEmpty(restaurant.offer)) {
                ViewUtils.showViews(metadataLayout, headerRowTwo, offerLayout);
                headerOfferTextView.setText(restaurant.offer);
                return;
            } else {
                return;
            }

            if (!TextUtils.isEmpty(restaurant.rating)) {
                ViewUtils.showViews(ratingLayout);
                ratingTextView.setText(restaurant.rating);
            }
            if (!TextUtils.isEmpty(restaurant.deliveryTime)) {
                ViewUtils.showViews(deliveryLayout);
                deliveryTextView.setText(restaurant.deliveryTime);
            }
            if (!TextUtils.isEmpty(restaurant.cost)) {
                ViewUtils.showViews(costLayout);
                costTextView.setText(restaurant.cost);
            }
        } catch (Exception e) {
            // Exceptions are only logged, and views already made visible stay visible.
            Logger.log(TAG, e.getLocalizedMessage());
        }
    }

    private void populateRestaurant() {
        if (CollectionUtils.isEmptyList(restaurant.categories)) {
            return;
        }
        ViewUtils.hideViews(loadingParent);
        ViewUtils.showViews(contentLayout);
        favourite = CollectionUtils.isTrue(restaurant.favourite);
        // The menu is stored by onPrepareOptionsMenu and may still be null when details arrive; in
        // that case the favourite item is not revealed here.
        if (menu != null) {
            menu.findItem(R.id.action_favourite).setVisible(true);
        }
        ViewUtils.loadImage(this, headerImage, restaurant.imageUrl, R.color.gray_dark);
        items.clear();
        // Working copies of the categories; the veg filter rebuilds their item lists.
        for (Category category : restaurant.categories) {
            Category copy = new Category();
            copy.name = category.name;
            copy.id = category.id;
            copy.description = category.description;
            copy.imageUrl = category.imageUrl;
            // The lists are copied so that clearing a copy in applyVegFilter leaves
            // restaurant.categories intact, since the filter reads its source items from there.
            copy.items.addAll(category.items);
            items.add(copy);
        }
        setupPager();
        setToolbarTitle(restaurant.name);
        checkOutView.refresh();
        // The cart update subscription starts only after a restaurant with categories has loaded.
        subscriptions.a(FoodCart.getInstance().cartUpdates.i(updated -> onPendingUpdate(updated)));
        vegSwitch.setOnCheckedChangeListener((button, checked) -> onVegToggled(button, checked));
    }

    private void onPendingUpdate(Boolean updated) {
        if (resumed) {
            refreshAll();
        } else {
            pendingUpdate = true;
        }
    }

    private void onVegToggled(CompoundButton button, boolean checked) {
        vegOnly = checked;
        onVegFilterChanged();
    }

    private void setupPager() {
        // The adapter is built on the same items list that applyVegFilter rewrites in place.
        categoryAdapter = new FoodCategoryPagerAdapter(getSupportFragmentManager(), items);
        categoryPager.setAdapter(categoryAdapter);
        tabLayout.setupWithViewPager(categoryPager);
    }

    private void refreshAll() {
        checkOutView.refresh();
        updateFragments();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.food_restaurant_details_menu, menu);
        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        this.menu = menu;
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        boolean handled = false;
        int i = item.getItemId();
        // A search click while a search is already open falls through to the base class.
        if (i == R.id.action_search && !searching) {
            searching = true;
            trackSearchClick();
            searchFragment = FoodRestaurantItemSearchFragment.newInstance();
            getSupportFragmentManager().beginTransaction().add(searchFragment, SEARCH_FRAGMENT_TAG).commit();
            handled = true;
        } else if (i == R.id.action_favourite) {
            // The icon flips at once; setFavourite sends the request in the background, and a
            // failure is only logged.
            favourite = !favourite;
            item.setIcon(favourite ? R.drawable.like_active_icon : R.drawable.heart_transparent_unfilled);
            setFavourite(restaurantPair.a, favourite);
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    private void trackSearchClick() {
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(this);
            analyticsEventBuilder.setCategory("food")
                    .setScreen("food_item_listing_screen")
                    .setTimestamp(CollectionUtils.getCurrentTimestamp())
                    .setAction(R.string.food_item_list_search_clicked);
            Analytics.track(analyticsEventBuilder);
        }
    }

    /**
     * The same request map, holding only the restaurant id, goes to addFavourite when add is true
     * and to removeFavourite when it is false.
     */
    private void setFavourite(String id, boolean add) {
        rx.Observable<Void> observable;
        HashMap<String, Object> request = new HashMap<>();
        request.put(RESTAURANT_ID_KEY, id);
        observable = foodService.addFavourite(request);

        if (!add) {
            observable = foodService.removeFavourite(request);
        }
        subscriptions.add(RxUtils.applySchedulers(observable).subscribe(result -> onFavouriteSaved(result), error -> logError(error)));
    }

    private void onFavouriteSaved(Void result) {
        //No operation
    }

    private void logError(Throwable error) {
        Logger.log(TAG, error.getLocalizedMessage());
    }

    @Override
    public List<FoodRestaurantDetailsData.Category> getItems() {
        return items;
    }

    @Override
    public void onVegFilterChanged() {
        applyVegFilter();
        updateFragments();
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder analyticsEventBuilder = new Analytics.AnalyticsEventBuilder(this);
            analyticsEventBuilder.setCategory("food")
                    .setScreen("food_item_listing_screen")
                    .setValue(vegOnly ? getString(R.string.food_on) : getString(R.string.food_off))
                    .setTimestamp(CollectionUtils.getCurrentTimestamp())
                    .setAction(R.string.food_item_list_veg_filter);
            Analytics.track(analyticsEventBuilder);
        }
    }

    private void applyVegFilter() {
        List<Category> restaurantItems = restaurant.categories;
        if (CollectionUtils.isEmptyList(restaurantItems)) {
            return;
        }
        for (Category category : items) {
            category.items.clear();
        }
        // Index i walks restaurant.categories and items together. A source category with no items
        // leaves its copy with the empty list just cleared. Example: with vegOnly true, a category
        // whose items have veg true and veg false keeps only the first.
        for (int i = 0; i < restaurantItems.size(); i++) {
            Category restaurantCategory = restaurantItems.get(i);
            if (CollectionUtils.isEmptyList(restaurantCategory.items)) {
                continue;
            }
            List<FoodItem> sortedItems = items.get(i).items;
            for (int j = 0; j < restaurantCategory.items.size(); j++) {
                FoodItem item = restaurantCategory.items.get(j);
                if (isItemVisible(item)) {
                    sortedItems.add(item);
                }
            }
        }
    }

    private void updateFragments() {
        // Hands each working category to the fragment at the same position in the adapter.
        for (int i = 0; i < categoryAdapter.getCount(); i++) {
            Category category = items.get(i);
            ((FoodRestaurantItemCategoryFragment) categoryAdapter.getItem(i)).setCategory(category);
        }
    }

    @Override
    public Set<FoodItem> collectAllItems() {
        // Being a set, items listed under several categories collapse into one entry, as judged by
        // FoodItem equality.
        Set<FoodItem> allItems = new HashSet<>();
        if (restaurant != null && restaurant.categories != null) {
            List<Category> restaurantItems = restaurant.categories;
            if (!CollectionUtils.isEmptyList(restaurantItems)) {
                for (Category category : restaurantItems) {
                    allItems.addAll(category.items);
                }
            }
        }

        return allItems;
    }

    @Override
    public List<FoodItem> filterItems(String filter, Set<FoodItem> items) {
        Set<FoodItem> titleItems = new LinkedHashSet<>();
        Set<FoodItem> descItems = new LinkedHashSet<>();
        List<FoodItem> filteredItems = new ArrayList<>();
        if (!CollectionUtils.isEmpty((CharSequence) filter)) {
            String lowercase = filter.toLowerCase();
            for (FoodItem item : items) {
                if (!CollectionUtils.isEmpty((CharSequence) item.name) && item.name.toLowerCase().contains(lowercase)) {
                    titleItems.add(item);
                }
                if (!CollectionUtils.isEmpty((CharSequence) item.description) && item.description.toLowerCase().contains(lowercase)) {
                    descItems.add(item);
                }
            }
            // The linked set ignores items already matched by name, so none appears twice and the
            // name matches keep their lead.
            titleItems.addAll(descItems);
            filteredItems.addAll(titleItems);
        }
        return filteredItems;
    }

    @Override
    public void clearCart() {
        // Only redraws the checkout bar; the cart itself is not changed here.
        checkOutView.refresh();
    }

    @Override
    public Pair<String, String> getSelectedRestaurant() {
        return restaurantPair;
    }

    @Override
    public FoodItemListingData getItemData() {
        return itemListingData;
    }

    @Override
    public FoodRestaurantDetailsData getRestaurant() {
        return restaurant;
    }

    @Override
    public rx.subjects.PublishSubject<Boolean> getRefreshSubject() {
        return refreshSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> getFilterSubject() {
        return filterSubject;
    }

    private boolean isItemVisible(FoodItem item) {
        // With vegOnly false every item is visible; with it true, only items whose veg flag is
        // true.
        return (vegOnly && CollectionUtils.isTrue(item.veg)) || !vegOnly;
    }

    @Override
    protected void onResume() {
        super.onResume();
        getSupportActionBar().m();
        resumed = true;
        // Applies a cart update that arrived while paused, then clears the flag.
        if (pendingUpdate) {
            refreshAll();
            pendingUpdate = false;
        }
        // The checkout bar is refreshed on every resume, even when no update was pending.
        checkOutView.refresh();
    }

    @Override
    protected void onPause() {
        super.onPause();
        resumed = false;
        getSupportActionBar().n();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }

    private void trackScreen() {
        // The screen event is sent only when an order source was supplied.
        if (!TextUtils.isEmpty(orderSource)) {
            com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
            properties.putValue(DESC_KEY, CollectionUtils.formatValue(orderSource));
            AnalyticsTracker.trackEvent("food_item_listing_screen", properties);
        }
    }

    /**
     * Returns 0 for null, empty or unparsable input; for example, "12.97" gives 12.97 and "abc"
     * gives 0. It is used here for latitude and longitude.
     */
    private double parsePrice(String price) {
        double parsedPrice = 0;
        if (!CollectionUtils.isEmpty((CharSequence) price)) {
            try {
                parsedPrice = Double.parseDouble(price);
            } catch (Exception e) {
                //No operation
            }
        }
        return parsedPrice;
    }

}
