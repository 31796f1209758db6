/*
 * Shows a dialog for searching one restaurant's menu items and for adding or removing results in
 * the shared FoodCart. Text from the search bar is turned into query strings, and only queries of
 * three or more characters go to the host activity's searchItems, together with the host's
 * selected items; the results then replace the list the adapter holds. Toggles from the adapter
 * arrive through the host's items subject and follow the same add, remove and discard-dialog flow
 * as the category list, with the bottom checkout view refreshed after each change. The host
 * activity has to implement FoodItemListingView; if its restaurant data is null, the dialog
 * dismisses itself before anything is subscribed.
 */
package com.zalreto.activity.food.fragments;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.adapters.FoodItemAdapter;
import com.zalreto.activity.food.interfaces.FoodItemListingView;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem;
import com.zalreto.activity.food.views.FoodRestaurantCheckOutBottomView;
import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class FoodRestaurantItemSearchFragment extends BaseDialogFragment {
    private EditText searchEditText;
    private FoodRestaurantCheckOutBottomView checkoutView;
    private Toolbar toolbar;
    private FoodItemAdapter adapter;
    /**
     * Backing list shared with the adapter; showResults refills it in place.
     */
    private List<FoodItem> results;
    private RecyclerView recyclerView;
    private RelativeLayout loaderParent, contentParent;
    private ImageView noResultsImage;
    private TextView noResultsText, noResultsSecondLine;
    /**
     * Taken from the host activity in subscribeSearch and passed unchanged to every search.
     */
    private Set<FoodItem> selectedItems;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private FoodItemListingView callbacks;

    /**
     * The bundle stays empty because all data comes from the host activity.
     */
    public static FoodRestaurantItemSearchFragment newInstance() {
        FoodRestaurantItemSearchFragment fragment = new FoodRestaurantItemSearchFragment();
        final Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // If the cast fails, the exception is only logged and callbacks stays null.
            this.callbacks = (FoodItemListingView) getActivity();
        } catch (ClassCastException exception) {
            Logger.logException(exception);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.FoodFilterDialog);
        // The screen is tracked on each onCreate, whether or not a search follows.
        AnalyticsTracker.trackScreen("food_item_listing_search_screen");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.food_restaurant_search_fragment, container, false);
        // Must exist before bindViews, which builds the adapter around this list.
        this.results = new ArrayList<>();
        this.subscriptions = new rx.subscriptions.CompositeSubscription();
        bindViews(v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        callbacks.getLoaderSubject().a(true);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // With no restaurant data the dialog closes at once, and nothing is subscribed.
        // dismissAllowingStateLoss permits this even after the host's state has been saved.
        if (callbacks.getRestaurantData() == null) {
            dismissAllowingStateLoss();
        } else {
            subscribeSearch();
        }

    }

    public void bindViews(View v) {
        searchEditText = (EditText) v.findViewById(R.id.search_bar);
        checkoutView = (FoodRestaurantCheckOutBottomView) v.findViewById(R.id.food_bottom_checkout);
        toolbar = (Toolbar) v.findViewById(R.id.toolbar_main);
        loaderParent = (RelativeLayout) v.findViewById(R.id.food_rest_loader_parent);
        contentParent = (RelativeLayout) v.findViewById(R.id.food_search_main_content);
        noResultsImage = (ImageView) v.findViewById(R.id.food_search_sam);
        noResultsText = (TextView) v.findViewById(R.id.food_search_opinion_tv);
        noResultsSecondLine = (TextView) v.findViewById(R.id.food_search_no_result_secondline);
        // The adapter reports clicks through the host's items subject, the same one
        // subscribeSearch listens to. searchMode is switched on for this list only.
        adapter = new FoodItemAdapter(getActivity(), results, callbacks, callbacks.getItemsSubject());
        adapter.searchMode = true;
        recyclerView = (RecyclerView) v.findViewById(R.id.food_searchitem_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // The toolbar has an empty title and no elevation.
        setupToolbar(true, "", false);
        // The hint joins the search-in text and a value from the restaurant details with no
        // separator added.
        searchEditText.setHint(getString(R.string.food_search_in) + callbacks.getRestaurantDetails().b);
        searchEditText.requestFocus();
    }

    public void subscribeSearch() {
        // Adapter toggles go to handleItemToggle for the cart update.
        subscriptions.a(callbacks.getItemsSubject()
                .i(this::handleItemToggle));
        // Shows the current cart state before any search has run.
        checkoutView.refresh();
        this.selectedItems = callbacks.getSelectedItems();
        // Each text event becomes a query string and short queries are dropped. For example, "pa"
        // is skipped and "pan" is searched through the host. The main-thread scheduler is applied
        // before showResults, which touches views, and the 400 ms step is timed on the event
        // stream.
        subscriptions.a(com.jakewharton.rxbinding.widget.RxTextView.d(searchEditText).d(400L, TimeUnit.MILLISECONDS)
                .r(FoodRestaurantItemSearchFragment::extractQuery)
                .l(FoodRestaurantItemSearchFragment::isLongEnough)
                .r(this::searchItems)
                .a(rx.android.schedulers.AndroidSchedulers.mainThread())
                .i(this::showResults));
        trackSearchScreen();
    }

    /**
     * A true first value adds and a false one removes. The list and checkout view are refreshed
     * right away, even while a discard dialog is still open.
     */
    private void handleItemToggle(Pair<Boolean, FoodItem> actions) {
        FoodCart cart = FoodCart.getInstance();
        if (actions.a) {
            // Adding failed; ask whether to discard the current cart
            if (cart.addItem(actions.b, this.callbacks.getRestaurantDetails().a, this.callbacks.getCartSource()) == 0) {
                FoodCartDiscardDialogFragment dialog = cart.createDiscardDialog(getActivity());
                subscriptions.add(dialog.discardSubject.subscribe(shouldDiscard -> onDiscardConfirmed(cart, actions, shouldDiscard)));
            }
            trackItemEvent(actions);
        } else {
            cart.removeItem(actions.b, this.callbacks.getRestaurantDetails().a);
            trackItemEvent(actions);
        }
        adapter.notifyDataSetChanged();
        checkoutView.refresh();
    }

    private void onDiscardConfirmed(FoodCart cart, Pair<Boolean, FoodItem> actions, Boolean shouldDiscard) {
        // Empties the cart and adds the rejected item again, then refreshes both the checkout view
        // and the list.
        cart.clearCart();
        cart.addItem(actions.b, this.callbacks.getRestaurantDetails().a, this.callbacks.getCartSource());
        checkoutView.refresh();
        adapter.notifyDataSetChanged();
    }

    /**
     * Turns each after-text-change event into the current query string.
     */
    private static String extractQuery(com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent event) {
        return event.a().toString();
    }

    static Boolean isLongEnough(String s) {
        // The length counts chars, so "piz" passes and "pi" does not.
        return s.length() >= 3;
    }

    /**
     * Delegates the actual search to the host activity, scoped by the selected items.
     */
    private List searchItems(String query) {
        return callbacks.searchItems(query,selectedItems);
    }

    private void trackSearchScreen() {
        if (AppUtils.isAnalyticsEnabled()) {
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder(getActivity());
            builder.setCategory("food")
                    .setScreen("food_item_listing_search_screen")
                    .setLabelResId(R.string.food_search_page);
            Analytics.track(builder);
        }
    }

    /**
     * Same event as in the category list, but labelled as a search item; the value is "1" when the
     * item has a note.
     */
    private void trackItemEvent(Pair<Boolean, FoodItem> actions) {
        if (AppUtils.isAnalyticsEnabled()) {
            AnalyticsEventBuilder builder = new AnalyticsEventBuilder(ZalretoApplication.getInstance());
            builder.setCategory("food")
                    .setScreen("food_item_listing_screen")
                    .setAction(actions.a ? getString(R.string.food_added) : getString(R.string.food_remove))
                    .setValue(CollectionUtils.isEmpty(actions.b.note) ? "0" : "1")
                    .setSessionId(CollectionUtils.getSessionId())
                    .setLabelResId(R.string.food_item_list_search_item);
            Analytics.track(builder);
        }
    }

    private void showResults(List<FoodItem> list) {
        // Empty or null results reuse the loader area for the no-results image and text and hide
        // the content. The earlier results stay in the list behind the hidden content.
        if (CollectionUtils.isEmpty(list)) {
            ViewUtils.showViews(loaderParent, noResultsSecondLine);
            noResultsImage.setImageDrawable(getResources().getDrawable(R.drawable.no_search_results));
            noResultsText.setText(R.string.food_sorry);
            ViewUtils.hideViews(contentParent);
        } else {
            // Non-empty results replace the list in place and the adapter is notified.
            ViewUtils.showViews(contentParent);
            ViewUtils.hideViews(loaderParent);
            this.results.clear();
            this.results.addAll(list);
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the cart state each time the dialog resumes.
        checkoutView.refresh();
        adapter.notifyDataSetChanged();
    }

    protected void setupToolbar(boolean showTitle, String title, boolean enableElevation) {
        toolbar.setTitle(title);
        toolbar.setNavigationIcon(R.drawable.back_grey_icon);
        toolbar.setNavigationOnClickListener(this::onNavigationClick);
        AppUtils.styleToolbar(toolbar, ZalretoApplication.toolbarColor);
        // setElevation only exists from Lollipop on, so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (enableElevation) {
                toolbar.setElevation(10.0f);
            }
        }
    }

    private void onNavigationClick(View view) {
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends the toggle, search and discard-dialog subscriptions together with the view.
        NetworkUtils.unsubscribe(subscriptions);
    }

}
