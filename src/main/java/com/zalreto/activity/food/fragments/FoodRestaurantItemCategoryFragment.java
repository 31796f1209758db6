/*
 * Lists the food items of one menu category and turns the adapter's plus and minus clicks into
 * changes to the shared FoodCart singleton. The category comes from the arguments unless
 * setCategory already supplied one; refreshItems copies its items into the list the adapter holds
 * and subscribes to clicks. When the cart rejects an added item, a discard dialog is offered, and
 * confirming it clears the cart and adds the item again. The host activity has to implement
 * FoodItemListingView, which supplies restaurant details and the cart source and is told when a
 * discard changes the cart.
 */
package com.zalreto.activity.food.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.adapters.FoodItemAdapter;
import com.zalreto.activity.food.interfaces.FoodItemListingView;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData.Category;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.rx.RxUtils;

import java.util.ArrayList;
import java.util.List;

import org.parceler.Parcels;

public class FoodRestaurantItemCategoryFragment extends BaseFragment {

    private static final String TAG = FoodRestaurantItemCategoryFragment.class.getName();
    private static final String ARG_TYPE = "FoodItemType";
    private static final String ARG_CATEGORY = "FoodItemCategory";
    /**
     * setCategory uses a null adapter as the sign that the view does not exist yet.
     */
    public FoodItemAdapter adapter;
    private Category category;
    /**
     * Backing list shared with the adapter; updates clear and refill it in place and then notify
     * the adapter, so the adapter never needs a new list.
     */
    private List<FoodItem> items;
    private View noResultsView;
    private View contentView;
    /**
     * Handed to the adapter when the view is built; a new subject is made on every onCreateView.
     */
    public rx.subjects.PublishSubject<Pair<Boolean,FoodItem>> plusClicks;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private FoodItemListingView listener;
    private int categoryType;

    public static FoodRestaurantItemCategoryFragment newInstance(int type, Category category) {
        FoodRestaurantItemCategoryFragment fragment = new FoodRestaurantItemCategoryFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_TYPE, type);
        args.putParcelable(ARG_CATEGORY, Parcels.wrap(category));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the cast fails, the exception is only logged and listener stays null.
            this.listener = (FoodItemListingView) getActivity();
        } catch (ClassCastException exception) {
            Logger.logException(exception);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.food_restaurant_item_category_fragement, container, false);
        // Arguments are read in onCreateView; the bundle category is only used when no category
        // has been set yet.
        categoryType = getArguments().getInt(ARG_TYPE);
        if (category == null) {
            category = Parcels.unwrap(getArguments().getParcelable(ARG_CATEGORY));
        }
        // A fresh list on every view creation, so items from an earlier view never carry over.
        items = new ArrayList<>();
        plusClicks = rx.subjects.PublishSubject.create();
        adapter = new FoodItemAdapter(getActivity(), items, listener, plusClicks);
        noResultsView = view.findViewById(R.id.food_item_no_results);
        contentView = view.findViewById(R.id.food_item_main_category_content);
        // Created before refreshItems, which adds the click subscription to it.
        subscriptions=new rx.subscriptions.CompositeSubscription();
        RecyclerView rv = (RecyclerView) view.findViewById(R.id.food_item_rv);
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        rv.setAdapter(adapter);
        // Fills the list, or shows the no-results view, and starts listening for clicks.
        refreshItems();
        return view;
    }

    private void refreshItems() {
        if (CollectionUtils.isEmpty(category.items)) {
            ViewUtils.showViews(noResultsView);
            ViewUtils.hideViews(contentView);
        } else {
            ViewUtils.hideViews(noResultsView);
            showItems(category);
            adapter.notifyDataSetChanged();
        }
        // Plus-clicks are subscribed whether or not the category has items, so items set later
        // still react to adapter clicks.
        subscriptions.a(adapter.itemClicks
                .b(this::handlePlusClick,
                        this::onPlusError,
                        this::onPlusCompleted));
    }

    /**
     * A true first value adds the item and a false one removes it; both cases are tracked.
     */
    private void handlePlusClick(Pair<Boolean, FoodItem> actions) {
        FoodCart cart = FoodCart.getInstance();
        if (actions.a) {
            // Adding failed; ask whether to discard the current cart
            if (cart.addItem(actions.b, listener.getRestaurantDetails().a, listener.getCartSource()) == 0) {
                FoodCartDiscardDialogFragment dialog = cart.createDiscardDialog(getActivity());
                // The dialog subscription goes into the fragment's set, so it ends when the view
                // is destroyed.
                subscriptions.add(dialog.discardSubject
                        .subscribe(shouldDiscard -> onDiscardConfirmed(cart, actions, shouldDiscard)));
            }
            trackPlusEvent(actions);
        } else {
            cart.removeItem(actions.b, listener.getRestaurantDetails().a);
            trackPlusEvent(actions);
        }
    }

    private void onDiscardConfirmed(FoodCart cart, Pair<Boolean, FoodItem> actions, Boolean shouldDiscard) {
        // Empties the cart, adds the item that was rejected, then tells the host activity that the
        // cart changed.
        cart.clearCart();
        cart.addItem(actions.b, listener.getRestaurantDetails().a, listener.getCartSource());
        listener.onCartUpdated();
    }

    private void onPlusError(Throwable error) {
        Logger.logError(TAG, getString(R.string.food_error_in_onplus_click));
    }

    final void onPlusCompleted() {
        Logger.logError(TAG, getString(R.string.food_completed_on_plus));
    }

    private void trackPlusEvent(Pair<Boolean, FoodItem> actions) {
        if (AppUtils.isAnalyticsEnabled()) {
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("food")
                    .setScreen("food_item_listing_screen")
                    .setAction(actions.a ? getString(R.string.food_added) : getString(R.string.food_remove))
                    .setValue(CollectionUtils.isEmpty(actions.b.note) ? "0" : "1")
                    .setSessionId(CollectionUtils.getSessionId())
                    .setLabelResId(R.string.food_item_list_item);
            Analytics.track(builder);
        }
    }

    /**
     * A null category is ignored. Otherwise the list is cleared and either refilled with the
     * category's items or left empty with the no-results view shown.
     */
    private void showItems(Category category) {
        if (category != null) {
            ViewUtils.hideViews(noResultsView);
            if (CollectionUtils.isEmpty(category.items)) {
                this.items.clear();
                ViewUtils.showViews(noResultsView);
            } else {
                ViewUtils.showViews(contentView);
                this.items.clear();
                this.items.addAll(category.items);
            }
        }
    }

    /**
     * Before the view exists the call is ignored, and the field is not set either, so onCreateView
     * still takes the category from the arguments. Afterwards the list is refilled and a one-value
     * trigger observable requests an adapter refresh.
     */
    public void setCategory(Category category) {
        if (adapter != null) {
            showItems(category);
            this.category = category;
            subscriptions.a(RxUtils.asTrigger(rx.Observable.just(Integer.valueOf(1)))
                    .subscribe(this::onRefreshRequested));
        }
    }

    private void onRefreshRequested(Integer trigger) {
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter is released before the subscriptions are ended.
        adapter.release();
        NetworkUtils.unsubscribe(subscriptions);
    }
}
