/*
 * A full-screen dialog that searches the host's menu by typed text and lets the user add or remove
 * the matching items from the cart. Text changes pass through a debounce and a three-character
 * minimum, are resolved by host.findFoodItem against a fixed exclusion set, and are shown in a
 * FoodDetailsAdapter set to search mode. Item clicks come from the host's observeSelectedItem
 * subject, shared with the adapter, and follow the validate, discard and customize path; after
 * each one the list and the checkout bar refresh. Views are bound in onCreateView, subscriptions
 * start in onActivityCreated only when the host has restaurant details, and they are disposed in
 * onDestroyView.
 */
package com.valvaro.food.fragments;

import android.app.Activity;
import android.os.Build;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.TextView;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodDetailsAdapter;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;
import com.valvaro.food.utils.FoodUtils;
import com.valvaro.food.views.FoodRestaurantCheckOutBottomView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FoodRestaurantItemSearchFragment extends BaseDialogFragment {

    static final String TAG = FoodRestaurantItemSearchFragment.class.getSimpleName();
    RestaurantMenuContract host;
    private RecyclerView resultsList;
    FoodDetailsAdapter adapter;
    private EditText searchBar;
    private List<FoodItem> results;
    /**
     * Taken once from host.getSelectedItems when searching starts and passed unchanged with every
     * query.
     */
    Set<FoodItem> excludedItems;
    FoodRestaurantCheckOutBottomView checkoutView;
    private Toolbar toolbar;
    private ImageView emptyImage;
    private TextView emptyMessage;
    private TextView emptySubtitle;
    private RelativeLayout mainContent;
    private RelativeLayout loaderParent;
    /**
     * Created in onCreateView and disposed in onDestroyView, so it covers exactly one view's
     * lifetime.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    private double latitude;
    private double longitude;

    public static FoodRestaurantItemSearchFragment newInstance(double latitiude, double longitude) {
        FoodRestaurantItemSearchFragment fragment = new FoodRestaurantItemSearchFragment();
        android.os.Bundle bundle = new android.os.Bundle();
        // The Bundle is attached before it is filled; the later puts still reach the fragment
        // because setArguments keeps this same Bundle object.
        fragment.setArguments(bundle);
        bundle.putDouble("latitude", latitiude);
        bundle.putDouble("longitude", longitude);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            host = (RestaurantMenuContract) getActivity();
        } catch (ClassCastException e) {
            Logger.log(e);
        }
    }

    @Override
    public void onCreate(android.os.Bundle bundle) {
        super.onCreate(bundle);
        setStyle(STYLE_NO_TITLE, R.style.FoodFilterDialog);
        AnalyticsTracker.trackAction("food_item_listing_search_screen");
    }

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle) {
        View view = inflater.inflate(R.layout.tz_food_restaurant_search_fragment, container, false);
        results = new ArrayList<>();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        latitude = getArguments().getDouble("latitude");
        longitude = getArguments().getDouble("longitude");
        bindViews(view);
        return view;
    }

    @Override
    public void onActivityCreated(android.os.Bundle bundle) {
        super.onActivityCreated(bundle);
        host.observeLoading().onNext(Boolean.valueOf(true));
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Without restaurant details nothing is subscribed and the dialog closes;
        // dismissAllowingStateLoss lets that happen even after state has been saved.
        if (host.getRestaurantDetails() == null) {
            dismissAllowingStateLoss();
        } else {
            subscribeSearch();
        }
    }

    public void bindViews(android.view.View view) {
        searchBar = (EditText) view.findViewById(R.id.search_bar);
        checkoutView = (FoodRestaurantCheckOutBottomView) view.findViewById(R.id.food_bottom_checkout);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar_main);
        loaderParent = (RelativeLayout) view.findViewById(R.id.food_rest_loader_parent);
        mainContent = (RelativeLayout) view.findViewById(R.id.food_search_main_content);
        emptyImage = (ImageView) view.findViewById(R.id.food_search_sam);
        emptyMessage = (TextView) view.findViewById(R.id.food_search_opinion_tv);
        emptySubtitle = (TextView) view.findViewById(R.id.food_search_no_result_secondline);
        // The adapter publishes clicks to the host's selected-item subject, which subscribeSearch
        // listens to, and it shares the results list that showResults refills.
        adapter = new FoodDetailsAdapter(getActivity(), results, host, host.observeSelectedItem());
        adapter.searchMode = true;
        resultsList = (RecyclerView) view.findViewById(R.id.food_searchitem_rv);
        resultsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        resultsList.setAdapter(adapter);
        setupToolbar(true, "", false);
        // The hint is the search prompt with the host's second filter label appended.
        searchBar.setHint(getString(R.string.tz_food_search_in) + host.getFilterLabels().second);
        searchBar.requestFocus();
    }


    /**
     * Uses checkoutView, searchBar and adapter, so it must run after bindViews; onActivityCreated
     * calls it only when the host has restaurant details.
     */
    public void subscribeSearch() {
        subscriptions.add(host.observeSelectedItem().subscribe(pair -> {
            FoodCart foodCart = FoodCart.getInstance();
            if (pair.first) {
                int result = foodCart.validateAdd(pair.second, host.getFilterLabels().first, host.getCartState());
                // 0: the current cart has to be discarded before the item can be added
                if (result == 0) {
                    FoodCartDiscardDialogFragment dialog = foodCart.showDiscardDialog(getActivity());
                    // The cart is cleared and the item added only once the user confirms the
                    // discard, and then the bar and list refresh.
                    subscriptions.add(dialog.discardConfirmed.subscribe(discarded -> {
                        foodCart.clearCart();
                        addItemToCart(pair.second);
                        checkoutView.refreshCart();
                        adapter.notifyDataSetChanged();
                    }));
                } else if (result == 1) {
                    addItemToCart(pair.second);
                }
                // Tracking and the add event run for every validateAdd result, including when the
                // add waits on the dialog or does not happen.
                trackItemChange(pair);
                logRestaurantEvent("food_cart_item_added", host.getRestaurantDetails().hotelId);
            } else {
                foodCart.removeItem(pair.second, host.getFilterLabels().first, host.getCartState().getOrderSource());
                trackItemChange(pair);
                logRestaurantEvent("food_cart_item_removed", host.getRestaurantDetails().hotelId);
            }
            // Every add or remove refreshes the rows and the checkout bar, so counts stay in step
            // with the cart.
            adapter.notifyDataSetChanged();
            checkoutView.refreshCart();
        }));
        checkoutView.refreshCart();
        // For example, typing "pi" never searches, and "piz" followed by 400 ms without further
        // typing calls findFoodItem("piz", excludedItems); a query shorter than three characters
        // leaves the earlier results on screen. The matches are delivered on the main thread
        // before they reach showResults.
        excludedItems = host.getSelectedItems();
        // searches start from three typed characters
        subscriptions.add(com.jakewharton.rxbinding.widget.RxTextView.textChangeEvents(searchBar)
                .debounce(400L, TimeUnit.MILLISECONDS)
                .map(event -> event.text().toString())
                .filter(query -> query.length() >= 3)
                .map(query -> host.findFoodItem(query, excludedItems))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(items -> showResults(items)));
        trackScreenView();
    }

    /**
     * Same rule as the category list: reuse the first cart entry with this itemId, or open the
     * customize dialog when there is none; after the dialog's items are added, the list and the
     * checkout bar refresh.
     */
    private void addItemToCart(FoodItem item) {
        FoodCart foodCart = FoodCart.getInstance();
        if (FoodUtils.getTotalMinAddonsForFoodItem(item) > 0) {
            List<FoodItem> itemsById = foodCart.getItemsById(item.itemId);
            if (!StringUtils.isEmptyList(itemsById) && !StringUtils.isEmptyList(foodCart.getItems())) {
                foodCart.insertItem(itemsById.get(0), host.getFilterLabels().first, host.getCartState());
            } else {
                itemsById.add(item);
                FoodRestaurantCustomizeFragment fragment = FoodRestaurantCustomizeFragment.newInstance(itemsById, getString(R.string.tz_customization_positive_cta_custom_text), true);
                getChildFragmentManager().beginTransaction().add(fragment, "customize_fragment").commit();
                subscriptions.add(fragment.itemsSubject.subscribe(items -> {
                    FoodUtils.handleItemAdditionAfterAddOnsSelection(TAG, foodCart, items,
                            host.getFilterLabels().first, host.getCartState());
                    adapter.notifyDataSetChanged();
                    checkoutView.refreshCart();
                }));
            }
        } else {
            foodCart.insertItem(item, host.getFilterLabels().first, host.getCartState());
        }
    }

    private void trackScreenView() {
        // Both analytics clicks in this class are sent only when AppUtils.isMobileEndsWith4Check()
        // returns true.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(getActivity());
            eventBuilder.setEventCategory("food")
                    .setScreen("food_item_listing_search_screen")
                    .setEventDescFromResource(R.string.tz_food_search_page);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    private void trackItemChange(Pair<Boolean, FoodItem> itemChange) {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setEventCategory("food").setScreen("food_item_listing_screen").
                    setDesc1(itemChange.first.booleanValue() ? getString(R.string.tz_food_added) : getString(R.string.tz_food_remove))
                    .setDesc2(StringUtils.isBlank((CharSequence) itemChange.second.offerCode) ? "0" : "1")
                    .setContent(FoodUtils.getFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_item_list_search_item);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    /**
     * An empty or null result shows the empty-state image, message and subtitle and hides the
     * list, but the earlier results stay in the adapter; a non-empty result replaces the list
     * contents in place.
     */
    private void showResults(List<FoodItem> items) {
        if (StringUtils.isEmptyList(items)) {
            ViewUtils.show(loaderParent, emptySubtitle);
            emptyImage.setImageDrawable(getResources().getDrawable(R.drawable.tz_no_search_results));
            emptyMessage.setText(R.string.tz_food_sorry);
            ViewUtils.hide(mainContent);
        } else {
            ViewUtils.show(mainContent);
            ViewUtils.hide(loaderParent);
            results.clear();
            results.addAll(items);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        checkoutView.refreshCart();
        adapter.notifyDataSetChanged();

    }

    /**
     * The back icon dismisses the dialog; elevation is applied only when requested and only on
     * Lollipop or later.
     */
    protected void setupToolbar(boolean showBack, String title, boolean showElevation) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.tz_back_grey_icon);
        toolbar.setNavigationOnClickListener(v -> dismiss());
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && showElevation) {
            toolbar.setElevation(10.0f);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        NetworkModule.disposeSubscription(subscriptions);
    }

    /**
     * Sends nothing when the restaurant id is null or empty; the coordinates come from the
     * fragment arguments.
     */
    private void logRestaurantEvent(String eventId, String restaurantId) {
        if (!TextUtils.isEmpty(restaurantId))
            SmartTriggerEvent.newBuilder(eventId, 1)
                    .put("restaurant_id", restaurantId)
                    .put("latitude", Double.valueOf(latitude))
                    .put("longitude", Double.valueOf(longitude))
                    .build().send();
    }


}
