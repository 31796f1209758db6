/*
 * Shows the shared FoodCart singleton as rows grouped by item id, lets the user change items, and
 * starts checkout. Add, remove, customize and replace requests arrive through four
 * BehaviorSubjects, which are exposed by the FoodCheckoutView getters; the activity itself is
 * passed to the cart adapter. Each handler updates FoodCart and the cartRows list, then notifies
 * the adapter at the affected position. A footer click authenticates the cart and opens either the
 * order review or an OTP dialog. The subjects are bound only when the cart has items at start, and
 * all subscriptions are released in onDestroy.
 */
package com.zalreto.activity.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.food.adapters.FoodCartAdapter;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodCartRow;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData;
import com.zalreto.activity.food.data.FoodUserAuthenticateResponse;
import com.zalreto.activity.food.fragments.FoodOTPDialog;
import com.zalreto.activity.food.fragments.FoodRestaurantCustomizeFragment;
import com.zalreto.activity.food.interfaces.FoodCheckoutView;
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
import com.zalreto.view.TextView;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.BehaviorSubject;
import rx.subscriptions.CompositeSubscription;

public class FoodCheckoutActivity extends BaseActivity implements FoodCheckoutView {

    private static final String TAG = FoodCheckoutActivity.class.getSimpleName();
    private static final String CUSTOMIZE_FRAGMENT_TAG = "customize_fragment";
    private RecyclerView cartRecyclerView;
    private FoodCartAdapter cartAdapter;
    private View footerView;
    private RelativeLayout emptyView;
    private RelativeLayout nonEmptyView;
    private TextView preorderText;

    /**
     * cartItems is the flat list taken from FoodCart. cartRows holds one row per distinct item id
     * and is the list the adapter indexes into.
     */
    private List<FoodRestaurantDetailsData.FoodItem> cartItems;
    private List<FoodCartRow> cartRows;
    /**
     * Read once at creation and reused for the authenticate call and the OTP dialog.
     */
    private String cartId;

    /**
     * In both pairs, first decides the action inside handleItemChange: true adds and false
     * removes, whichever subject carried it.
     */
    private BehaviorSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> itemAddSubject;
    private BehaviorSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> itemRemoveSubject;
    /**
     * Pair of a row position in cartRows and an item id whose cart entries refill that row.
     */
    private BehaviorSubject<Pair<Integer, String>> itemReplaceSubject;
    private CompositeSubscription subscriptions;
    private BehaviorSubject<List<FoodRestaurantDetailsData.FoodItem>> itemsSubject;
    private FoodService api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackScreen("food_cart_screen");
        setContentView(R.layout.activity_food_checkout);
        // The order matters: setupScreen uses the views bound here and the data and subscriptions
        // created by initData.
        bindViews();
        initData();
        setupScreen();
    }

    private void bindViews() {
        cartRecyclerView = (RecyclerView) findViewById(R.id.cart_rv);
        nonEmptyView = (RelativeLayout) findViewById(R.id.cart_nonempty_parent_view);
        emptyView = (RelativeLayout) findViewById(R.id.cart_empty_parent_view);
        preorderText = (TextView) findViewById(R.id.cart_preorder_tv);
        footerView = findViewById(R.id.checkout_footer);
    }

    private void initData() {
        subscriptions = new CompositeSubscription();
        cartItems = FoodCart.getInstance().getItems();
        cartRows = new ArrayList<>();
        api = ZalretoApplication.getInstance().getApiManager().getFoodService();
        cartId = FoodCart.getInstance().getCartId();
        itemAddSubject = BehaviorSubject.create();
        itemRemoveSubject = BehaviorSubject.create();
        itemsSubject = BehaviorSubject.create();
        itemReplaceSubject = BehaviorSubject.create();
    }

    private void setupScreen() {
        setupToolbarRes(true, R.string.food_cart_activity_title);
        // The footer click is wired even for an empty cart.
        subscriptions.add(RxViews.clicks(footerView).subscribe(this::onRetryClicked));
        // With an empty cart no adapter is built and no subjects are bound; the null check in
        // onDestroy depends on this.
        if (CollectionUtils.isEmpty(cartItems)) {
            ViewUtils.hide(nonEmptyView);
            ViewUtils.show(emptyView);
        } else {
            setupCartList();
            bindSubjects();
            trackProceedClicked();
        }
    }

    private void onRetryClicked(final Void aVoid) {
        authenticateCart();
    }

    /**
     * The checkout event is logged before the request. The loader is hidden on both the success
     * and the error path.
     */
    private void authenticateCart() {
        trackCheckoutClicked();
        showLoader();
        subscriptions.add(RxUtils.applySchedulers(api.authenticateUser(cartId))
                .subscribe(this::handleAuthResult, this::onAuthError));
    }

    private void handleAuthResult(FoodUserAuthenticateResponse data) {
        // When verificationStatus is empty the user goes straight to order review. Otherwise an
        // OTP dialog keyed by cartId is shown.
        if (CollectionUtils.isEmpty(data.verificationStatus)) {
            openOrderReview();
        } else {
            FoodOTPDialog otpDialog = FoodOTPDialog.newInstance(cartId);
            otpDialog.show(getSupportFragmentManager(), getString(R.string.food_otp));
        }
        hideLoader();
    }

    private void onAuthError(final Throwable throwable) {
        hideLoader();
        Logger.log((Object) (getString(R.string.food_error_authentication_call) + throwable
                .getLocalizedMessage()));
        ZalretoApplication.getInstance().showToast(R.string.food_activity_error_message);
    }

    private void openOrderReview() {
        Intent intent = new Intent(FoodCheckoutActivity.this, FoodRestaurantOrderReviewActivity
                .class);
        startActivity(intent);
    }

    private void setupCartList() {
        // Only the first item with a given id creates a row, and that row is filled from
        // FoodCart.getItemsById. For example, items with ids A, A, B give two rows: A and B.
        for (final FoodRestaurantDetailsData.FoodItem item : cartItems) {
            if (findCartRow(item.id) != null) {
                continue;
            }
            FoodCartRow cartRow = new FoodCartRow();
            cartRow.add(FoodCart.getInstance().getItemsById(item.id));
            cartRows.add(cartRow);
        }

        updateFooter();

        cartAdapter = new FoodCartAdapter(this, cartRows, this);
        cartRecyclerView.setAdapter(cartAdapter);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        cartRecyclerView.setLayoutManager(layoutManager);
    }

    private void bindSubjects() {
        subscriptions.add(itemAddSubject.subscribe(this::onItemAdded));
        subscriptions.add(itemRemoveSubject.subscribe(this::onItemReset));
        subscriptions.add(itemsSubject.subscribe(this::showCustomizeScreen));
        subscriptions.add(itemReplaceSubject.subscribe(this::onItemReplaced));
    }

    final void onItemAdded(Pair<Boolean, FoodRestaurantDetailsData.FoodItem> foodItem) {
        // The handler works on a deep copy, so resetting customizations never touches the instance
        // that was emitted.
        FoodRestaurantDetailsData.FoodItem item = (FoodRestaurantDetailsData.FoodItem) CollectionUtils
                .deepCopy(foodItem.second, FoodRestaurantDetailsData.FoodItem.class);
        FoodCart cart = FoodCart.getInstance();
        if (cart.shouldResetCustomizations()) {
            item.resetCustomizations();
        }
        handleItemChange(Pair.create(foodItem.first, item));
    }

    final void onItemReset(Pair<Boolean, FoodRestaurantDetailsData.FoodItem> foodItem) {
        FoodRestaurantDetailsData.FoodItem item = (FoodRestaurantDetailsData.FoodItem) CollectionUtils
                .deepCopy(foodItem.second, FoodRestaurantDetailsData.FoodItem.class);
        // Every combo set on the copy is cleared before the change is applied.
        for (FoodRestaurantDetailsData.FoodItem.ComboSet comboSet : item.comboSets) {
            comboSet.resetSelection();
        }
        handleItemChange(Pair.create(foodItem.first, item));
    }

    final void onItemReplaced(Pair<Integer, String> foodItem) {
        // first must be a valid index into cartRows. The row's contents are replaced with the
        // cart's current entries for that id, not merged with them.
        FoodCartRow cartRow = cartRows.get(foodItem.first);
        cartRow.clear();
        cartRow.add(FoodCart.getInstance().getItemsById(foodItem.second));
        cartAdapter.notifyItemChanged(foodItem.first);
    }

    /**
     * True for add and false for delete
     */
    private void handleItemChange(Pair<Boolean, FoodRestaurantDetailsData.FoodItem> result) {
        FoodCart cart = FoodCart.getInstance();
        Logger.log(TAG, getString(R.string.food_items_present_list) + cart.getSummary().toString());
        final String cartKey = FoodCart.getInstance().getCartKey();
        // Rows change only when addItem returns 1. A probe row holding just the new item is passed
        // to indexOf, so locating the existing row relies on FoodCartRow's equality.
        if (result.first) {
            if (1 == cart.addItem(result.second)) {
                FoodCartRow cartRow = new FoodCartRow();
                cartRow.add(result.second);
                int position = cartRows.indexOf(cartRow);
                cartRows.get(position).add(result.second);
                trackItemChange(result);
                cartAdapter.notifyItemChanged(position);
            }
        } else {
            // If the row becomes empty it is removed and the adapter is told of a removal;
            // otherwise the row is marked changed. The footer is refreshed only on this remove
            // path.
            cart.removeItem(result.second, cartKey);
            FoodCartRow cartRow = new FoodCartRow();
            cartRow.add(result.second);
            if (cartRows.contains(cartRow)) {
                int position = cartRows.indexOf(cartRow);
                cartRows.get(position).removeItem(result.second);
                if (cartRows.get(position).getCount() == 0) {
                    cartRows.remove(position);
                    cartAdapter.notifyItemRemoved(position);
                } else {
                    cartAdapter.notifyItemChanged(position);
                }
            } else {
                Logger.log(TAG, getString(R.string.food_item_to_be_deleted));
            }
            trackItemChange(result);
            updateFooter();
        }
        // Once no rows remain, the screen switches to the empty view and the whole cart is
        // cleared.
        if (cartRows.size() <= 0) {
            nonEmptyView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            cart.clear();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the adapter only exists when the cart had items
        if (cartAdapter != null) {
            cartAdapter.release();
        }
        // Drops every subscription, including the customize-result subscriptions added per
        // fragment.
        NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * The fragment is added by tag with no container, and a new result subscription is added each
     * time it opens.
     */
    private void showCustomizeScreen(List<FoodRestaurantDetailsData.FoodItem> itemSet) {
        FoodRestaurantCustomizeFragment fragment = FoodRestaurantCustomizeFragment
                .newInstance(itemSet);
        getSupportFragmentManager()
                .beginTransaction()
                .add(fragment, CUSTOMIZE_FRAGMENT_TAG)
                .commit();
        subscriptions.add(fragment.resultSubject.subscribe(this::onCustomizationApplied));
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder
                    (ZalretoApplication.getInstance());
            eventBuilder.setCategory("food").setScreenName("food_item_listing_screen")
                    .setAction(getString(R.string.food_customize)).setTime(CollectionUtils.getCurrentTime())
                    .setEventName(R.string.food_cart_item_edit);
            Analytics.logEvent(eventBuilder);
        }
    }

    /**
     * itemSet must be non-empty, because the first element's id picks the row. The cart is updated
     * first so that getItemsById returns the customized entries when the row is rebuilt.
     */
    private void onCustomizationApplied(List itemSet) {
        FoodCart cart = FoodCart.getInstance();
        cart.updateItems(itemSet);
        String itemId = ((FoodRestaurantDetailsData.FoodItem) itemSet.get(0)).id;

        Pair<FoodCartRow, Integer> row = findCartRow(itemId);
        if (row != null) {
            FoodCartRow foodCartRow = row.first;
            foodCartRow.items.clear();
            foodCartRow.add(FoodCart.getInstance().getItemsById(itemId));
            cartAdapter.notifyItemChanged(row.second);
        }
    }

    /**
     * Returns the row together with its index, matching ids without regard to case. It returns
     * null for no rows, an empty id or no match; setupCartList uses the null to detect ids it has
     * not seen yet.
     */
    private Pair<FoodCartRow, Integer> findCartRow(String itemId) {
        if (CollectionUtils.isEmpty(cartRows) || CollectionUtils.isEmpty((CharSequence) itemId)) {
            return null;
        }

        int i = 0;
        for (FoodCartRow row : cartRows) {
            if (row.item.id.equalsIgnoreCase(itemId)) {
                return Pair.create(row, i);
            }
            ++i;
        }
        return null;
    }

    private void updateFooter() {
        FoodCart cart = FoodCart.getInstance();
        // For pre-orders the cart's message is shown; otherwise the text is hidden.
        if (cart.isPreOrder()) {
            ViewUtils.show(preorderText);
            preorderText.setText(cart.getPreOrderMessage());
        } else {
            ViewUtils.hide(preorderText);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * The action field carries the cart total as a string.
     */
    private void trackCheckoutClicked() {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(this);
        eventBuilder.setCategory("food").setScreenName("food_cart_screen").setTime(CollectionUtils.getCurrentTime())
                .setAction("" + FoodCart.getInstance().getTotalAmount())
                .setCartId(FoodCart.getInstance().getCartId())
                .setEventName(R.string.food_proceed_to_checkout_button_clicked);
        Analytics.logEvent(eventBuilder);
    }

    /**
     * Logged once from setupScreen when the cart has items.
     */
    private void trackProceedClicked() {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(this);
        eventBuilder.setCategory("food").setTime(CollectionUtils.getCurrentTime())
                .setCartId(FoodCart.getInstance().getCartId())
                .setEventName(R.string.food_proceed_clicked);
        Analytics.logEvent(eventBuilder);
    }

    private void trackItemChange(Pair<Boolean, FoodRestaurantDetailsData.FoodItem>
                                         changeData) {
        // Logged only when analytics is enabled. The customized flag is "1" when the item has a
        // non-empty customizationKey and "0" otherwise.
        if (AppUtils.isAnalyticsEnabled()) {
            Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder
                    (ZalretoApplication.getInstance());
            eventBuilder.setCategory("food").setScreenName("food_item_listing_screen")
                    .setAction(changeData.first ? getString(R.string.food_added) : getString(R
                            .string.food_remove))
                    .setCustomizedFlag(CollectionUtils.isEmpty((CharSequence) changeData
                            .second.customizationKey) ? "0" : "1")
                    .setTime(CollectionUtils.getCurrentTime()).setEventName(R
                            .string.food_cart_item_edit);
            Analytics.logEvent(eventBuilder);
        }
    }

    @Override
    public BehaviorSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>> getItemAddSubject() {
        return itemAddSubject;
    }

    @Override
    public BehaviorSubject<List<FoodRestaurantDetailsData.FoodItem>> getItemsSubject() {
        return itemsSubject;
    }

    @Override
    public BehaviorSubject<Pair<Boolean, FoodRestaurantDetailsData.FoodItem>>
    getItemRemoveSubject() {
        return itemRemoveSubject;
    }

    @Override
    public BehaviorSubject<Pair<Integer, String>> getItemReplaceSubject() {
        return itemReplaceSubject;
    }
}
