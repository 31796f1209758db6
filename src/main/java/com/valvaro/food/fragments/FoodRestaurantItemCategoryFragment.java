/*
 * Shows one menu category's food items in a list and turns add and remove clicks on them into cart
 * changes, analytics clicks and restaurant events. newInstance packs the arguments, and
 * onCreateView reads them back, picks an expandable or flat adapter, then calls refreshContent,
 * which fills the list and subscribes once to the itemClicks subject shared with the adapter. An
 * add goes through FoodCart.validateAdd: result 0 first asks to discard the current cart, result 1
 * adds at once, and items with required add-ons go through a customize dialog. The host can swap
 * the category later through setCategory, and onDestroyView stops adapter work and the view
 * subscriptions.
 */
package com.valvaro.food.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.food.R;
import com.valvaro.food.adapter.ExpandableFoodAdapter;
import com.valvaro.food.adapter.FoodDetailsAdapter;
import com.valvaro.food.base.RestaurantMenuContract;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.data.FoodRestaurantDetailsData.Category;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;
import com.valvaro.food.utils.FoodItemGrouper;
import com.valvaro.food.utils.FoodUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FoodRestaurantItemCategoryFragment extends BaseFragment {

    static final String TAG = FoodRestaurantItemCategoryFragment.class.getName();
    private static final String FOOD_ITEM_TYPE_KEY = "FoodItemType";
    private static final String FOOD_ITEM_CATEGORY_KEY = "FoodItemCategory";
    /**
     * Set in onAttach; if the activity is not a RestaurantMenuContract, the cast failure is only
     * logged and this stays null.
     */
    RestaurantMenuContract host;
    /**
     * Either an ExpandableFoodAdapter or a FoodDetailsAdapter, chosen by collapsible in
     * onCreateView; later code casts it according to that same flag.
     */
    public RecyclerView.Adapter adapter;
    private Category category;
    /**
     * The flat adapter is given this list object itself, so showCategory clears and refills it in
     * place rather than replacing it.
     */
    private List<FoodItem> foodItems;
    private int itemType;
    private double latitude;
    private double longitude;
    /**
     * Each pair is handled as an add when first is true and as a removal otherwise, with second as
     * the item.
     */
    public rx.subjects.PublishSubject<Pair<Boolean, FoodItem>> itemClicks;
    rx.subscriptions.CompositeSubscription viewSubscriptions;
    private View noResultsView;
    private View contentView;
    /**
     * Set to true only when the category has items and FoodItemGrouper.hasNonSpecialCategory
     * accepts them; it also picks the menu label sent with analytics.
     */
    private boolean collapsible;
    /**
     * Guards refreshContent so that each view subscribes to itemClicks at most once.
     */
    private boolean clicksSubscribed;

    /**
     * The category is wrapped with Parceler so it fits in the Bundle; latitude and longitude are
     * kept only for the restaurant events.
     */
    public static FoodRestaurantItemCategoryFragment newInstance(int itemType, FoodRestaurantDetailsData.Category category, double latitude, double longitude) {
        FoodRestaurantItemCategoryFragment fragment = new FoodRestaurantItemCategoryFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(FOOD_ITEM_TYPE_KEY, itemType);
        bundle.putParcelable(FOOD_ITEM_CATEGORY_KEY, Parcels.wrap(category));
        bundle.putDouble("latitude", latitude);
        bundle.putDouble("longitude", longitude);
        fragment.setArguments(bundle);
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
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle bundle) {
        View view = inflater.inflate(R.layout.tz_food_restaurant_item_category_fragement, container, false);
        // Arguments are read on every view creation, so a recreated view starts again from the
        // category given to newInstance, not one passed later to setCategory.
        itemType = getArguments().getInt(FOOD_ITEM_TYPE_KEY);
        category = Parcels.unwrap(getArguments().getParcelable(FOOD_ITEM_CATEGORY_KEY));
        latitude = getArguments().getDouble("latitude");
        longitude = getArguments().getDouble("longitude");
        foodItems = new ArrayList<>();
        // A fresh subject per view, handed to the new adapter, so clicks from an earlier view's
        // adapter never reach this view's subscription.
        itemClicks = rx.subjects.PublishSubject.create();
        if (!StringUtils.isNull(category) && !StringUtils.isEmptyList(category.foodItems) && FoodItemGrouper.hasNonSpecialCategory(category.foodItems)) {
            collapsible = true;
        }
        // The expandable adapter starts empty and receives items through setItems; the flat
        // adapter reads foodItems directly and only needs notifying.
        if (collapsible) {
            adapter = new ExpandableFoodAdapter(getActivity(), new ArrayList<>(), host, itemClicks);
        } else {
            adapter = new FoodDetailsAdapter(getActivity(), foodItems, host, itemClicks);
        }
        noResultsView = view.findViewById(R.id.food_item_no_results);
        contentView = view.findViewById(R.id.food_item_main_category_content);
        viewSubscriptions = new rx.subscriptions.CompositeSubscription();
        // Reset together with the new subject and subscription set, so refreshContent subscribes
        // again for this view.
        clicksSubscribed = false;
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.food_item_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshContent();
        return view;
    }

    /**
     * A null category shows the empty view. The click subscription is made once per view, the
     * first time the category has items.
     */
    private void refreshContent() {
        if (category == null || StringUtils.isEmptyList(category.foodItems)) {
            ViewUtils.show(noResultsView);
            ViewUtils.hide(contentView);
        } else {
            ViewUtils.hide(noResultsView);
            showCategory(category);
            if (!collapsible) {
                adapter.notifyDataSetChanged();
            } else {
                ((ExpandableFoodAdapter) adapter).setItems(foodItems);
            }
            if (!clicksSubscribed) {
            clicksSubscribed = true;
            // Resolves the cart state and filter label from the host at click time rather than at
            // subscribe time.
            viewSubscriptions.add(itemClicks.subscribe(pair -> {
                FoodCart foodCart = FoodCart.getInstance();
                if (pair.first) {
                    int result = foodCart.validateAdd(pair.second, host.getFilterLabels().first, host.getCartState());
                    // 0: the current cart has to be discarded before the item can be added
                    if (result == 0) {
                        FoodCartDiscardDialogFragment dialog = foodCart.showDiscardDialog(getActivity());
                        // The cart is cleared and the item added only after the user confirms the
                        // discard; the host is then told the cart changed.
                        viewSubscriptions.add(dialog.discardConfirmed.subscribe(discarded -> {
                            foodCart.clearCart();
                            addItemToCart(pair.second);
                            host.notifyChanged();
                        }));
                    } else if (result == 1) {
                        addItemToCart(pair.second);
                    }
                    // Tracking and the add event run for every validateAdd result, including when
                    // the add waits on the discard dialog or does not happen.
                    trackItemChange(pair);
                    logRestaurantEvent("food_cart_item_added", host.getRestaurantDetails().hotelId);
                } else {
                    // Removal passes only the cart state's order source, while adds pass the whole
                    // cart state.
                    foodCart.removeItem(pair.second, host.getFilterLabels().first, host.getCartState().getOrderSource());
                    trackItemChange(pair);
                    logRestaurantEvent("food_cart_item_removed", host.getRestaurantDetails().hotelId);
                }
            }, throwable -> Logger.logDebug(TAG, getString(R.string.tz_food_error_in_onplus_click)),
                    () -> Logger.logDebug(TAG, getString(R.string.tz_food_completed_on_plus))));
            }

        }
    }

    /**
     * Items with at least one required add-on need customizing: if the cart already holds an entry
     * with the same itemId, its first such entry is inserted again; otherwise the item is appended
     * to that list and a customize dialog opens, whose chosen items FoodUtils adds. Its
     * subscription goes into the inherited subscriptions set, not viewSubscriptions.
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
                subscriptions.add(fragment.itemsSubject.subscribe(items -> FoodUtils.handleItemAdditionAfterAddOnsSelection(TAG, foodCart, items,
                        host.getFilterLabels().first, host.getCartState())));
            }
        } else {
            foodCart.insertItem(item, host.getFilterLabels().first, host.getCartState());
        }
    }

    @Override
    public void onViewCreated(android.view.View view, android.os.Bundle bundle) {
        super.onViewCreated(view, bundle);
    }

    /**
     * Desc2 combines three flags: recommended (non-empty urRecommended), combo (non-empty
     * foodCombosList) and addon (non-empty baseCustomizeOption). For example, a recommended item
     * with add-ons but no combos gives "reco_addon", and an item with none of them gives "".
     */
    private void trackItemChange(Pair<Boolean, FoodItem> itemChange) {
        FoodItem foodItem = itemChange.second;
        String itemType = !TextUtils.isEmpty(foodItem.urRecommended) ? foodItem.foodCombosList != null && foodItem.foodCombosList.size() > 0 ?
                foodItem.customizeOptions != null && foodItem.customizeOptions.baseCustomizeOption != null && foodItem.customizeOptions.baseCustomizeOption.size() > 0 ?
                        "reco_combo_addon" : "reco_combo" : foodItem.customizeOptions != null && foodItem.customizeOptions.baseCustomizeOption != null && foodItem.customizeOptions.baseCustomizeOption.size() > 0 ?
                "reco_addon" : "recommended" : foodItem.foodCombosList != null && foodItem.foodCombosList.size() > 0 ? foodItem.customizeOptions != null && foodItem.customizeOptions.baseCustomizeOption != null && foodItem.customizeOptions.baseCustomizeOption.size() > 0 ?
                "combo_addon" : "combo" : foodItem.customizeOptions != null && foodItem.customizeOptions.baseCustomizeOption != null && foodItem.customizeOptions.baseCustomizeOption.size() > 0 ?
                "addon" : "";
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("food").setScreen("food_item_listing_screen").
                setDesc1(itemChange.first.booleanValue() ? getString(R.string.tz_food_added) : getString(R.string.tz_food_remove))
                .setDesc2(itemType).setContent(FoodUtils.getFoodSegmentContentId())
                .setEventDescFromResource(R.string.tz_food_item_list_item);
        String menu = getString(collapsible ? R.string.tz_food_collapsible_menu : R.string.tz_food_open_menu);
        // Desc3 is "categoryName-itemId-menu", or "itemId-menu" when there is no category name.
        if (category != null && !TextUtils.isEmpty(category.categoryName)) {
            eventBuilder.setDesc3(category.categoryName + "-" + foodItem.itemId + "-" + menu);
        } else {
            eventBuilder.setDesc3(foodItem.itemId + "-" + menu);
        }
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Copies the category's items into foodItems; a null category changes nothing. An empty
     * category clears the list and shows the no-results view but leaves contentView as it was.
     */
    private void showCategory(Category category) {
        if (category != null) {
            ViewUtils.hide(noResultsView);
            if (StringUtils.isEmptyList(category.foodItems)) {
                foodItems.clear();
                ViewUtils.show(noResultsView);
            } else {
                ViewUtils.show(contentView);
                foodItems.clear();
                foodItems.addAll(category.foodItems);
            }
            if (collapsible)
                ((ExpandableFoodAdapter) adapter).setItems(foodItems);

        }
    }

    /**
     * Does nothing until onCreateView has built the adapter. The adapter type stays the one chosen
     * for the first category, even if the new category would pick the other kind.
     */
    public void setCategory(Category category) {
        if (adapter != null) {
            showCategory(category);
            this.category = category;
            // The notify is deferred through a one-value Observable passed to
            // applyMainThreadSchedulers; if no click subscription exists yet and the new category
            // has items, refreshContent makes it.
            viewSubscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(rx.Observable.just(Integer.valueOf(1)))
                    .subscribe(ignored -> {
                        adapter.notifyDataSetChanged();
                        if (!clicksSubscribed && category != null && !StringUtils.isEmptyList(category.foodItems))
                            refreshContent();
                    }));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each adapter type has its own cleanup call before the view subscriptions are disposed.
        if (adapter instanceof ExpandableFoodAdapter) {
            ((ExpandableFoodAdapter) adapter).cancelPendingRequests();
        } else if (adapter instanceof FoodDetailsAdapter) {
            ((FoodDetailsAdapter) adapter).unsubscribe();
        }
        NetworkModule.disposeSubscription(viewSubscriptions);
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
