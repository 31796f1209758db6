/*
 * Drives the food cart screen. It takes the shared FoodCart singleton, syncs the cart with the
 * server, and then fills a FoodCartAdapter with cart rows, optional recommendations and a chosen
 * delivery address. Adapter events arrive through RxJava PublishSubjects that this activity
 * creates, hands to the adapter and subscribes to. The handlers generally update the cart
 * singleton first and then the local cartItems rows before redrawing. With ordering enabled, the
 * footer button steps through an auth check, cart creation, address choice and the order review,
 * and ctaText records the next step. Every network call's subscription is collected in one
 * CompositeSubscription that onDestroy disposes.
 */
package com.valvaro.food.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.view.TextView;
import com.library.zomato.ordering.order.RestaurantListActivity;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.adapter.FoodCartAdapter;
import com.valvaro.food.base.ListItemBase;
import com.valvaro.food.base.LoadingView;
import com.valvaro.food.base.ParentItemListener;
import com.valvaro.food.base.ParentItemStreams;
import com.valvaro.food.constants.AddressButtonLabels;
import com.valvaro.food.data.LabeledFlag;
import com.valvaro.food.data.CartRequest;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodCartAdditionModel;
import com.valvaro.food.data.FoodRestaurantDetailsData;
import com.valvaro.food.data.FoodRestaurantDetailsData.FoodItem;
import com.valvaro.food.data.FoodSaveAddressResponseData;
import com.valvaro.food.data.ParentFoodItem;
import com.valvaro.food.data.RecommendedFoodItemData;
import com.valvaro.food.data.RecommendedItemsHolder;
import com.valvaro.food.data.RecommendedItemsManager;
import com.valvaro.food.data.RestaurantItemsRequest;
import com.valvaro.food.data.SaveAddressResponse;
import com.valvaro.food.data.StatusResponse;
import com.valvaro.food.fragments.FoodOTPDialog;
import com.valvaro.food.fragments.FoodRestaurantCustomizeFragment;
import com.valvaro.food.fragments.FoodSimilarItemsBottomSheet;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.utils.FoodPrefs;
import com.valvaro.food.utils.FoodUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import modularity.cabs.ConfirmationDialog;

import org.parceler.Parcels;

public class FoodCartActivity extends AppBaseActivity implements ParentItemStreams, LoadingView, ParentItemListener {
    /**
     * Read as a boolean in handleIntent. When it is true, the screen heads for the order review as
     * soon as the auth check allows, instead of waiting for a footer click.
     */
    public static final String ORDER_EXTRA = "order";
    /**
     * Any non-empty value under this key makes onBackPressed start the restaurant listing.
     * openFoodListing also writes this key into the intent it sends to the item listing screen.
     */
    public static final String BACK_ACTION_EXTRA = "back_action";
    private static final String BOTTOM_SHEET_TAG = "bottom_sheet";
    private static final String POPUP_TAG = "popup";
    private static final String APPEAR_TAG = "appear";
    private static final String CLOSED_TAG = "closed";
    static final String TAG = FoodCartActivity.class.getSimpleName();

    RecommendedItemsManager recommendationManager;
    FoodCart cartManager;
    RecommendedItemsHolder recommendedCart, similarCart;
    /**
     * Rows of the cart section, one ParentFoodItem per distinct item id. findCartItemIndex,
     * removeCartItemAt and the quantity handler cast every element to ParentFoodItem, so nothing
     * else may be added here. refreshCartList copies these rows into the adapter after the cart
     * header.
     */
    List<ListItemBase> cartItems;
    String orderSource;
    int viewType;
    View checkoutFooter, tooltipLayout;
    /**
     * Next step of the footer button: "Add address", "Pick address" or "Proceed". refreshCartView
     * switches on the exact string and setProgressVisible compares it with "Proceed", so every
     * assignment below also copies the same text onto ctaButton.
     */
    @AddressButtonLabels
    String ctaText;
    Button ctaButton;
    /**
     * orderEnabled is copied once from the checkout details in initState and chooses between the
     * address flow and the plain checkout path. isItemAdded carries the result of the latest cart
     * add into the dispatch handlers, and resetItemAdded clears it right after each dispatch.
     */
    boolean orderEnabled, isItemAdded;
    FoodCartAdapter cartAdapter;
    /**
     * Public so that FoodCartAdapter, which receives these five subjects in its constructor, can
     * emit into them. The Integer in each pair is the position the adapter reports. The activity
     * subscribes to them in subscribeRecommendationSubjects and subscribeSubjects.
     */
    public rx.subjects.PublishSubject<Pair<Integer, ParentFoodItem>> recommendedAddSubject;
    public rx.subjects.PublishSubject<Pair<Integer, ParentFoodItem>> similarAddSubject;
    public rx.subjects.PublishSubject<Pair<Integer, RecommendedFoodItemData>> similarItemSubject;
    public rx.subjects.PublishSubject<Boolean> clearSubject;
    public rx.subjects.PublishSubject<Boolean> reloadSubject;

    private TextView preorderText;
    private TextView costText;
    private TextView taxesText;
    private RecyclerView cartRecyclerView;
    private RelativeLayout nonEmptyContainer;
    private RelativeLayout emptyContainer;
    /**
     * The tooltip message that updateTooltip chose last: "no_msg", "before_msg" or "after_msg". It
     * does not change the layout. The proceed-to-checkout and proceed-click events add it to their
     * descriptions.
     */
    private String tooltipMessageState = "no_msg";
    private TextView tooltipText;
    private View tooltipCloseImage;
    private FoodApiService foodApi;
    private List<FoodItem> cartFoodItems;
    private rx.subscriptions.CompositeSubscription subscriptions;
    /**
     * Handed to the adapter through the observe methods. Both subjects carry a Boolean, and
     * onCartItemToggled uses that Boolean to choose between adding and removing, whichever subject
     * the event came from.
     */
    private rx.subjects.PublishSubject<Pair<Boolean, ParentFoodItem>> addItemSubject, removeItemSubject;
    private rx.subjects.PublishSubject<List<FoodItem>> foodItemsSubject;
    private rx.subjects.PublishSubject<Pair<Integer, String>> quantityChangeSubject;
    /**
     * The address row set last by applySavedAddress. refreshCartList appends it after the cart and
     * recommendation rows, so a list rebuild keeps it.
     */
    private SaveAddressResponse addressItem;
    private String restaurantId, backAction;
    /**
     * handleIntent sets this when the order extra arrives with ordering enabled. authenticateUser
     * consumes it once, opening the review after a connected auth result and then clearing it.
     */
    private boolean openReviewAfterAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.trackAction("food_cart_screen");
        setContentView(R.layout.tz_activity_food_checkout);
        // Views are bound and state is built before any subscription. subscribeTooltipClose and
        // loadCart add to the CompositeSubscription created in initState and touch
        // tooltipCloseImage and checkoutFooter. handleIntent runs last because it reads
        // orderEnabled from initState and writes to ctaButton.
        bindViews();
        initState();
        subscribeTooltipClose();
        loadCart();

        // The landing trigger is sent only on a fresh start. A recreation with saved state, such
        // as after a rotation, does not send it again.
        if (savedInstanceState == null) {
            SmartTriggerEvent
                    .newBuilder("food_cart_page_landed", 1)
                    .build()
                    .send();
        }
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Resets the pending-review flag and then picks one of three outcomes. If the order extra is
     * true and ordering is enabled, it authenticates and marks the review to open. If the extra is
     * true and ordering is disabled, proceedToCheckout runs at once. In every other case,
     * including an intent without extras, it authenticates only when ordering is enabled.
     * onNewIntent reuses this method, so a new intent can restart the auth chain on an existing
     * screen.
     */
    private void handleIntent(Intent intent) {
        openReviewAfterAuth = false;
        if (intent.getExtras() != null) {
            if (intent.getExtras().containsKey(BACK_ACTION_EXTRA)) {
                backAction = intent.getExtras().getString(BACK_ACTION_EXTRA);
            }
            if (intent.getExtras().getBoolean(ORDER_EXTRA, false)) {
                // In this branch the order review is opened once the auth check reports a
                // connected user.
                if (orderEnabled) {
                    openReviewAfterAuth = true;
                    authenticateUser();
                } else {
                    proceedToCheckout();
                }
            } else {
                if (orderEnabled) {
                    authenticateUser();
                }
            }
        } else {
            if (orderEnabled) {
                authenticateUser();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first. The restaurant listing is then started only when
        // backAction is non-empty; its content is never compared.
        super.onBackPressed();
        if (!TextUtils.isEmpty(backAction)) {
            startActivity(new Intent(this, FoodRestaurantListingActivity.class));
        }
    }

    private void subscribeTooltipClose() {
        subscriptions.add(ViewObservables.throttledClicks(tooltipCloseImage)
                .subscribe(aVoid -> {
                    // remember for this cart that the tooltip was dismissed
                    FoodPrefs prefs = FoodPrefs.getInstance();
                    // The dismissal is stored per cart note in FoodPrefs by setting the flag's
                    // enabled field to true. isTooltipShown reads the same flag, so updateTooltip
                    // stays silent for this cart from then on.
                    LabeledFlag bottomBarData = prefs.loadBottomBarDataOrCreate(cartManager.getCartNote());
                    bottomBarData.enabled = true;
                    prefs.saveBottomBarData(bottomBarData);
                    tooltipLayout.setVisibility(View.GONE);
                    logTooltipEvent(CLOSED_TAG);
                }));
    }

    private void bindViews() {
        cartRecyclerView = (android.support.v7.widget.RecyclerView) findViewById(R.id.cart_rv);
        nonEmptyContainer = (android.widget.RelativeLayout) findViewById(R.id.cart_nonempty_parent_view);
        emptyContainer = (android.widget.RelativeLayout) findViewById(R.id.cart_empty_parent_view);
        preorderText = (TextView) findViewById(R.id.cart_preorder_tv);
        checkoutFooter = findViewById(R.id.checkout_footer);
        costText = (TextView) findViewById(R.id.cart_cost);
        taxesText = (TextView) findViewById(R.id.cart_taxes);
        ctaButton = (android.widget.Button) findViewById(R.id.cta_btn);
        setupToolbarRes(true, R.string.tz_food_cart_activity_title);
        tooltipLayout = findViewById(R.id.tool_tip_layout);
        tooltipText = (TextView) findViewById(R.id.tool_tip);
        tooltipCloseImage = findViewById(R.id.tool_tip_close_image);
        // The tooltip starts hidden. Only updateTooltip makes it visible, once the cart and the
        // minimum-order data meet all of its checks.
        ViewUtils.hide(new View[]{tooltipLayout});
    }

    private void initState() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
        cartManager = FoodCart.getInstance();
        // A snapshot of the cart's distinct items, taken once here. refreshCartView and
        // populateCart use it to choose the empty or filled layout and to build one row per item.
        // Items added later reach the list through cartItems, not through this list.
        cartFoodItems = cartManager.getDistinctItems();
        recommendedCart = new RecommendedItemsHolder();
        similarCart = new RecommendedItemsHolder();
        recommendedCart.recommendedItems = new ArrayList<>();
        similarCart.recommendedItems = new ArrayList<>();
        cartItems = new ArrayList<>();
        foodApi = FoodApplication.getInstance().component()
                .foodApiService();
        orderSource = cartManager.getOrderSource();
        addItemSubject = rx.subjects.PublishSubject.create();
        removeItemSubject = rx.subjects.PublishSubject.create();
        foodItemsSubject = rx.subjects.PublishSubject.create();
        quantityChangeSubject = rx.subjects.PublishSubject.create();
        restaurantId = cartManager.getRestaurantId();
        recommendedAddSubject = rx.subjects.PublishSubject.create();
        similarAddSubject = rx.subjects.PublishSubject.create();
        similarItemSubject = rx.subjects.PublishSubject.create();
        clearSubject = rx.subjects.PublishSubject.create();
        reloadSubject = rx.subjects.PublishSubject.create();
        recommendationManager = new RecommendedItemsManager();
        orderEnabled = cartManager.getCheckoutDetails().orderingEnabled;
        cartAdapter = new FoodCartAdapter(this, this, recommendedAddSubject, similarAddSubject, similarItemSubject, clearSubject, reloadSubject);
    }

    /**
     * Syncs the cart with the server before the list is drawn. A blank cart id skips the network
     * and goes straight to trackCartStatus with "cart_id_null". Otherwise the footer is hidden
     * during the call. The loader is shown here only when ordering is disabled, because with
     * ordering enabled authenticateUser manages it. Success chains into fetchRecommendations.
     * Failure restores the footer and reports "1_error". Either way trackCartStatus runs once per
     * load, and that call is what builds the cart list.
     */
    private void loadCart() {
        CartRequest request = cartManager.buildRequest();
        if (!TextUtils.isEmpty(request.cartId)) {
            checkoutFooter.setVisibility(View.GONE);
            if (!orderEnabled) {
                showLoader();
            }
            subscriptions.add(
                    ObservableSchedulers.applyMainThreadSchedulers(foodApi.addRecommendedItem(request))
                            .compose(NetworkModule.errorTransformer()
                            )
                            .subscribe(
                                    response -> fetchRecommendations()
                                    ,
                                    throwable -> {
                                        checkoutFooter.setVisibility(View.VISIBLE);
                                        if (!orderEnabled) {
                                            hideLoader();
                                        }
                                        trackCartStatus("1_error", request.cartId);
                                    }));
        } else
            trackCartStatus("cart_id_null", null);

    }

    /**
     * Starts the ordering chain by resetting the CTA to "Add address" and running the auth check.
     * A connected user moves on to initiateOrderReview, which creates the cart and then calls
     * fetchSavedAddress. The review also opens at once if handleIntent asked for it. A user who is
     * not connected gets the OTP dialog built with true. A failed call logs, toasts and falls into
     * showError, which fetches restaurant details and may navigate away. The loader shown here
     * stays up until fetchSavedAddress or an error branch hides it.
     */
    private void authenticateUser() {
        showLoader();
        ctaText = "Add address";
        ctaButton.setText(ctaText);
        subscriptions.add(
                ObservableSchedulers.applyMainThreadSchedulers(foodApi.checkAuthValid(orderSource))
                        .compose(
                                NetworkModule.errorTransformer())
                        .subscribe(
                                response -> {
                                    if (StringUtils.isTrue(response.isConnected)) {
                                        initiateOrderReview();
                                        if (openReviewAfterAuth) {
                                            openReviewAfterAuth = false;
                                            openOrderReview();
                                        }
                                    } else {
                                        hideLoader();
                                        FoodOTPDialog.newInstance(orderSource, true)
                                                .show(getSupportFragmentManager(), getString(R.string.tz_food_otp));
                                    }
                                }
                                ,
                                throwable -> {
                                    hideLoader();
                                    Logger.logMessage(getString(R.string.tz_food_error_authentication_call)
                                            + throwable.getLocalizedMessage());
                                    ZalretoApplication.getInstance()
                                            .showToastWithInternetHandling(R.string.tz_food_activity_error_message);
                                    showError(null, null);
                                }));
    }

    void initiateOrderReview() {
        // Creates the server cart with the query from FoodUtils. Only a non-null response without
        // errorFlag continues to fetchSavedAddress. A null response or an error flag hides the
        // loader and shows the server message, or the default text when that message is blank.
        subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(foodApi.createCart(FoodUtils.prepareOrderReviewInitiateQuery()))
                .compose(NetworkModule.errorTransformer())
                .subscribe(
                        response -> {
                            if (response != null) {
                                if (!response.errorFlag) {
                                    fetchSavedAddress();
                                } else {
                                    hideLoader();
                                    showError(null, response.errorMessage);
                                }
                            } else {
                                hideLoader();
                                showError(null, null);
                            }
                        }
                        ,
                        throwable -> {
                            hideLoader();
                            showError(throwable, null);
                        }));
    }

    void fetchSavedAddress() {
        subscriptions.add(
                ObservableSchedulers.applyMainThreadSchedulers(foodApi.fetchSavedAddresses(orderSource, FoodUtils.getSavedAddressQueryForCartPage()))
                        .compose(NetworkModule.errorTransformer())
                        .subscribe(
                                addressesData -> {
                                    // A non-empty category list whose first entry is non-null sets
                                    // "Pick address". Any other result, including a failed call
                                    // below, sets "Add address". The loader is hidden on every
                                    // outcome, which ends the chain started in authenticateUser.
                                    if (addressesData != null && !StringUtils.isEmptyList(addressesData.categoryAddresses)
                                            && addressesData.categoryAddresses.get(0) != null) {
                                        hideLoader();
                                        ctaText = "Pick address";
                                        ctaButton.setText(ctaText);
                                    } else {
                                        hideLoader();
                                        ctaText = "Add address";
                                        ctaButton.setText(ctaText);
                                    }
                                }
                                ,
                                throwable -> {
                                    ctaText = "Add address";
                                    ctaButton.setText(ctaText);
                                    hideLoader();
                                }));
    }

    /**
     * Checkout path taken when ordering is disabled, either from the footer click or from the
     * order extra. It repeats the auth check. A connected user opens the review directly;
     * otherwise the OTP dialog is built with false. Unlike authenticateUser, an auth failure here
     * only logs and toasts, without showError.
     */
    void proceedToCheckout() {
        logProceedToCheckout();
        showLoader();
        subscriptions.add(
                ObservableSchedulers.applyMainThreadSchedulers(foodApi.checkAuthValid(orderSource))
                        .compose(NetworkModule.errorTransformer())
                        .subscribe(
                                response -> {
                                    if (StringUtils.isTrue(response.isConnected)) {
                                        openOrderReview();
                                    } else {
                                        FoodOTPDialog.newInstance(orderSource, false)
                                                .show(getSupportFragmentManager(), getString(R.string.tz_food_otp));
                                    }
                                    hideLoader();
                                }
                                ,
                                throwable -> {
                                    hideLoader();
                                    Logger.logMessage(getString(R.string.tz_food_error_authentication_call)
                                            + throwable.getLocalizedMessage());
                                    ZalretoApplication.getInstance()
                                            .showToastWithInternetHandling(R.string.tz_food_activity_error_message);
                                }));

    }

    /**
     * loadCart and fetchRecommendations call this once per load. It binds the footer and builds
     * the list, logs the load outcome with a flag such as "2_success" and a reason that is usually
     * the cart id, then refreshes the tooltip.
     */
    public void trackCartStatus(String flag, String reason) {
        refreshCartView();
        logProceedClick(flag, reason);
        updateTooltip();
    }

    private void refreshCartView() {
        // Clicks are throttled. With ordering enabled, "Add address" and "Pick address" open their
        // screens with request code 4545, so onActivityResult receives the chosen address.
        // "Proceed" logs, opens the review and sends the checkout trigger. Any other ctaText value
        // does nothing. With ordering disabled, every click reruns proceedToCheckout.
        subscriptions.add(ViewObservables.throttledClicks(checkoutFooter)
                .subscribe(aVoid -> {
                    if (orderEnabled) {
                        switch (ctaText) {
                            case "Add address": {
                                Intent intent = new Intent(this, FoodAddAddressActivity.class);
                                intent.putExtra("foodCompanyName", orderSource);
                                startActivityForResult(intent, 4545);
                                logAddAddress();
                                break;
                            }
                            case "Pick address": {
                                Intent intent = new Intent(this, FoodSavedAddressActivity.class);
                                intent.putExtra("foodCompanyName", orderSource);
                                startActivityForResult(intent, 4545);
                                logPickAddress();
                                break;
                            }
                            case "Proceed":
                                logProceedToCheckout();
                                openOrderReview();
                                SmartTriggerEvent
                                        .newBuilder("food_checkout_clicked", 1)
                                        .build()
                                        .send();
                                break;
                            default:
                                break;
                        }
                    } else {
                        proceedToCheckout();
                    }
                }));
        // An empty snapshot shows the empty layout and hides the tooltip. Otherwise totals, rows,
        // the row subjects and the cart-change stream are set up, so those subjects are subscribed
        // only when the cart had items at load time.
        if (StringUtils.isEmptyList(cartFoodItems)) {
            ViewUtils.hide(new View[]{nonEmptyContainer});
            ViewUtils.show(new View[]{emptyContainer});
            ViewUtils.hide(new View[]{tooltipLayout});
        } else {
            updateTotals();
            populateCart();
            subscribeSubjects();
            subscribeCartChanges();
        }
    }

    /**
     * Requests recommendations for the current restaurant and cart id. The loader is hidden only
     * in the ordering-disabled case, matching loadCart, and the footer comes back on both success
     * and failure. On failure "2_error" is reported and the error is logged.
     */
    void fetchRecommendations() {
        HashMap<String, String> recommendationReq = new HashMap<>();
        String cartId = cartManager.getCartId();
        recommendationReq.put("restaurantId", cartManager.getRestaurantId());
        recommendationReq.put("cartId", cartId);
        subscriptions.add(
                ObservableSchedulers.applyMainThreadSchedulers(foodApi.fetchRecommendedItem(
                        recommendationReq))
                        .compose(NetworkModule.errorTransformer())
                        .subscribe(
                                restaurantDetailsData -> {
                                    if (!orderEnabled) {
                                        hideLoader();
                                    }
                                    checkoutFooter.setVisibility(View.VISIBLE);
                                    // trackCartStatus runs before the recommendations are handled.
                                    // populateCart has therefore already added the cart header and
                                    // rows, and the recommendation header and holder are appended
                                    // after them.
                                    trackCartStatus("2_success", cartId);
                                    if (recommendationManager.isValidData(restaurantDetailsData)) {
                                        // Stores the view type that addSimilarItemToCart later
                                        // uses. The third value logged by logCheckoutScreen is the
                                        // cart id passed here. Invalid data only logs "not_shown"
                                        // and leaves the list as it is.
                                        viewType = recommendationManager.getViewType(restaurantDetailsData.viewType);
                                        logCheckoutScreen("shown", cartId);
                                        cartAdapter.addItem(createSectionHeader(getString(R.string.tz_you_might_also_like), false));
                                        recommendationManager.setData(restaurantDetailsData, recommendedCart, similarCart);
                                        recommendationManager.buildRecommendations();
                                        cartAdapter.addItem(recommendedCart);
                                        cartAdapter.notifyDataSetChanged();
                                        subscribeRecommendationSubjects();
                                    } else {
                                        logCheckoutScreen("not_shown", cartId);
                                    }
                                }
                                ,
                                throwable -> {
                                    if (!orderEnabled) {
                                        hideLoader();
                                    }
                                    checkoutFooter.setVisibility(View.VISIBLE);
                                    trackCartStatus("2_error", cartId);
                                    Logger.logError(TAG, throwable);
                                }));
    }

    /**
     * A blank message falls back to the default error string. After the toast and the log,
     * fetchRestaurantDetails(false) runs, so every error routed here can leave the cart for the
     * item listing, or for the restaurant list when the restaurant cannot serve.
     */
    private void showError(Throwable throwable, String errorMessage) {
        if (StringUtils.isBlank(errorMessage)) {
            errorMessage = getString(R.string.tz_virality_api_error);
        }
        ZalretoApplication.getInstance().showToast(errorMessage);
        logCartPageError(errorMessage);
        fetchRestaurantDetails(false);
        if (throwable != null) {
            Logger.logError(TAG, throwable);
        }
    }

    /**
     * Both add subjects go to onRecommendedAdd, so an addition from either stream uses entity type
     * 2. When the add succeeds, the entry at the reported position is dropped from the
     * recommendations. similarItemSubject opens the similar-items sheet.
     */
    public void subscribeRecommendationSubjects() {
        recommendedAddSubject
                .subscribe(
                        this::onRecommendedAdd
                        ,
                        FoodCartActivity::logFetchError);
        similarAddSubject
                .subscribe(
                        this::onRecommendedAdd
                        ,
                        FoodCartActivity::logSubmitError);
        similarItemSubject
                .subscribe(
                        this::showSimilarItems
                        ,
                        FoodCartActivity::logCartError);
    }

    static void logFetchError(final Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void logSubmitError(final Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    static void logCartError(final Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    /**
     * The sheet opens only when the tapped recommendation has similar items. The Integer from the
     * pair is passed to the sheet along with the item.
     */
    private void showSimilarItems(Pair<Integer, RecommendedFoodItemData> itemsL) {
        if (!StringUtils.isEmptyList(itemsL.second.similarItems)) {
            FoodSimilarItemsBottomSheet foodSimilarItemsBottomSheet = FoodSimilarItemsBottomSheet
                    .newInstance(itemsL.first.intValue(), itemsL.second);
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(foodSimilarItemsBottomSheet, BOTTOM_SHEET_TAG).commit();
        }
    }

    private void subscribeCartChanges() {
        // Every change signal from the cart singleton recomputes the totals and the tooltip. The
        // emitted value itself is ignored.
        subscriptions.add(cartManager.changeSubject
                .subscribe(
                        changed -> updateTotals()
                        ,
                        FoodCartActivity::logUnknownError));
    }

    static void logUnknownError(Throwable throwable) {
        Logger.logError(TAG, throwable);
    }

    void updateTotals() {
        double totals = cartManager.getTotalPrice();
        String orderSource = cartManager.getOrderSource();
        showTotalCost(totals);
        showCompanySubtext(orderSource);
        updateTooltip();
        // updateTooltip returns early for an empty cart without touching visibility. This explicit
        // hide covers a cart that has just been emptied.
        if (!cartManager.hasItems()) {
            tooltipLayout.setVisibility(View.GONE);
        }
    }

    /**
     * taxesText is made visible together with the cost. showCompanySubtext, which updateTotals
     * calls right after, then sets its final visibility and text. The amount is formatted by
     * StringUtils.formatRupees.
     */
    private void showTotalCost(double totals) {
        if (!TextUtils.isEmpty(String.valueOf(totals))) {
            costText.setVisibility(View.VISIBLE);
            taxesText.setVisibility(View.VISIBLE);
            String totalPrice = StringUtils.formatRupees(totals);
            costText.setText(totalPrice);
        } else {
            costText.setVisibility(View.GONE);
            taxesText.setVisibility(View.GONE);
        }
    }

    /**
     * Matches the order source without regard to case. Three of the listed sources share one
     * subtext string and the other two share a second one. An empty or unlisted source hides the
     * line.
     */
    public void showCompanySubtext(String orderSource) {
        if (!TextUtils.isEmpty(orderSource)) {
            if (orderSource.equalsIgnoreCase("BEHROUZ")) {
                taxesText.setVisibility(View.VISIBLE);
                taxesText.setText(getResources().getString(R.string.tz_food_checkout_subtext_fasoos));
            } else if (orderSource.equalsIgnoreCase("FAASOS")) {
                taxesText.setVisibility(View.VISIBLE);
                taxesText.setText(getResources().getString(R.string.tz_food_checkout_subtext_fasoos));

            } else if (orderSource.equalsIgnoreCase("SWIGGY") || orderSource.equalsIgnoreCase("FOODPANDA")) {
                taxesText.setVisibility(View.VISIBLE);
                taxesText.setText(getResources().getString(R.string.tz_food_checkout_subtext_swiggy));
            } else if (orderSource.equalsIgnoreCase("FRESHMENU")) {
                taxesText.setVisibility(View.VISIBLE);
                taxesText.setText(getResources().getString(R.string.tz_food_checkout_subtext_fasoos));
            } else {
                taxesText.setVisibility(View.GONE);
            }
        } else {
            taxesText.setVisibility(View.GONE);
        }
    }

    void showClosedRestaurantDialog() {
        // The description is filled with the checkout restaurant's name, and the appearance is
        // logged before any choice. In the listener, value 1 opens the restaurant list and logs
        // "GoTo", value 2 only logs "cancel", and other values are ignored.
        ConfirmationDialog confirmationDialog =
                ConfirmationDialog.newInstance(getString(R.string.tz_food_res_is_closed),
                        String.format(getString(R.string.tz_food_res_is_closed_desc), cartManager.getCheckoutRestaurantName()), "OK", "Cancel");
        getSupportFragmentManager().beginTransaction()
                .add(confirmationDialog, POPUP_TAG)
                .commit();
        logAddMoreItems("closed_popup_appear", null);
        confirmationDialog.setListener(which -> {
            switch (which) {
                case 1:
                    startActivity(new Intent(this, RestaurantListActivity.class));
                    logAddMoreItems(null, "GoTo");
                    break;
                case 2:
                    logAddMoreItems(null, "cancel");
                    break;
                default:
                    break;
            }
        });
    }

    private void openFoodListing(FoodCart cartManager, FoodRestaurantDetailsData restaurantDetailsData) {
        // Passes the checkout coordinates, order source, restaurant id, an empty location and the
        // fetched details wrapped with Parceler. FLAG_ACTIVITY_CLEAR_TOP with NEW_TASK makes
        // Android close the activities above an existing listing instance instead of stacking a
        // new one.
        Intent intent = new Intent(this, FoodItemListingActivity.class);
        intent.putExtra("latitude", cartManager.getCheckoutDetails().getLatitude());
        intent.putExtra("longitude", cartManager.getCheckoutDetails().getLongitude());
        intent.putExtra("foodOrderSource", orderSource);
        intent.putExtra("restaurantId", restaurantId);
        intent.putExtra("loc", "");
        intent.putExtra(BACK_ACTION_EXTRA, "RestaurantListingActivity");
        intent.putExtra("data", Parcels.wrap(restaurantDetailsData));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /**
     * Returns early, leaving visibility unchanged, unless all of these hold: restaurant ids
     * present and equal ignoring case, items in the cart, a positive minimum order, non-empty
     * tooltip text, a positive total, and no stored dismissal. The appear event is logged before
     * the gap is checked, so it is logged even when the gap then hides the tooltip.
     */
    private void updateTooltip() {
        if (TextUtils.isEmpty(restaurantId))
            return;
        if (cartManager == null)
            return;

        if (!cartManager.hasItems())
            return;
        if (cartManager.getCheckoutDetails() == null)
            return;
        if (cartManager.getCheckoutDetails().minOrderValue <= 0)
            return;
        if (TextUtils.isEmpty(cartManager.getCheckoutDetails().tooltipText))
            return;
        if (TextUtils.isEmpty(cartManager.getRestaurantId()))
            return;
        if (!restaurantId.equalsIgnoreCase(cartManager.getRestaurantId()))
            return;
        if (cartManager.getTotalPrice() <= 0)
            return;
        if (isTooltipShown())
            return;
        logTooltipEvent(APPEAR_TAG);
        // The total is truncated to an int before the gap is taken. With a minimum of 300, a total
        // of 249.99 becomes 249, giving sub 51 and the "not met" text with 51. A total of 350
        // gives -50 and the "met" text. A total of 150 gives 150, which is over 100, so the
        // tooltip hides and the state returns to "no_msg".
        int totalCartAmount = (int) cartManager.getTotalPrice();
        int dynamicMinOrderValue = cartManager.getCheckoutDetails().minOrderValue;
        String dynamicTooltipText = cartManager.getCheckoutDetails().tooltipText;
        int sub = dynamicMinOrderValue - totalCartAmount;
        if (sub <= 0) {
            tooltipLayout.setVisibility(View.VISIBLE);
            tooltipText.setText(getResources().getString(R.string.tz_food_cart_tooltip_text_min_order_value_met, dynamicTooltipText));
            tooltipMessageState = "after_msg";
        } else if (sub <= 100) {
            tooltipLayout.setVisibility(View.VISIBLE);
            tooltipText.setText(getResources().getString(R.string.tz_food_cart_tooltip_text_min_order_value_not_met,
                    String.valueOf(sub), dynamicTooltipText));
            tooltipMessageState = "before_msg";
        } else if (sub > 100) {
            tooltipLayout.setVisibility(View.GONE);
            tooltipMessageState = "no_msg";
        }
    }

    /**
     * Returns the flag that the tooltip close click sets to true for the current cart note. While
     * it is true, updateTooltip bails out before showing anything.
     */
    private boolean isTooltipShown() {
        return FoodPrefs.getInstance().loadBottomBarDataOrCreate(cartManager.getCartNote()).enabled;
    }

    void openOrderReview() {
        Intent intent = new Intent(FoodCartActivity.this, FoodRestaurantOrderReviewActivity.class);
        startActivity(intent);
    }

    /**
     * Builds one ParentFoodItem per distinct item and fills it with every cart entry of that id,
     * using list type 1002. The header is created with its top-divider flag set. The adapter and
     * layout manager are attached here, so the RecyclerView gets an adapter only when the snapshot
     * had items.
     */
    private void populateCart() {
        for (FoodItem item : cartFoodItems) {
            ParentFoodItem parentFoodItem = new ParentFoodItem();
            parentFoodItem.addAllToList(cartManager.getItemsById(item.itemId), 1002);
            cartItems.add(parentFoodItem);
        }
        updatePreorderVisibility();
        cartAdapter.addItem(createSectionHeader(getString(R.string.tz_food_cart_header), true));
        cartAdapter.addItems(cartItems);
        cartRecyclerView.setAdapter(cartAdapter);
        cartRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    public void refreshCartList() {
        // Rebuilds the adapter in a fixed order: cart header, cart rows, then the recommendation
        // header and holder if any recommendations remain, then the address row. When cartItems is
        // empty the adapter is left empty, which drops the recommendations and the address as
        // well.
        cartAdapter.clearItems();
        if (cartItems.size() > 0) {
            cartAdapter.addItem(createSectionHeader(getString(R.string.tz_food_cart_header), true));
            cartAdapter.addItems(cartItems);
            if (recommendedCart.recommendedItems.size() > 0) {
                cartAdapter.addItem(createSectionHeader(getString(R.string.tz_you_might_also_like), false));
                cartAdapter.addItem(recommendedCart);
            }
            if (addressItem != null) {
                cartAdapter.addItem(addressItem);
            }
        }
        cartAdapter.notifyDataSetChanged();
    }

    private void subscribeSubjects() {
        // A clear request runs fetchRestaurantDetails(true). That opens the item listing when the
        // restaurant can serve, or the closed-restaurant dialog when it cannot.
        subscriptions.add(clearSubject.subscribe(
                        clicked -> fetchRestaurantDetails(true)
                        ,
                        throwable -> {
                            hideLoader();
                            Logger.logError(TAG, throwable);
                        }));
        subscriptions.add(addItemSubject
                .subscribe(pair -> {
                    // work on a copy of the item, not on the one shown in the list
                    ParentFoodItem parentFoodItem = StringUtils.deepCopy(pair.second, ParentFoodItem.class);
                    // With item-level customization, the copy's variant and addon choices are
                    // wiped. Any customize sheet that addItemToCart opens for it therefore starts
                    // with nothing selected.
                    if (cartManager.hasItemLevelCustomization()) {
                        parentFoodItem.baseItem.clearVariantsNAddonsSelection();
                    }
                    onCartItemToggled(Pair.create(pair.first, parentFoodItem));
                }));
        subscriptions.add(removeItemSubject.subscribe(
                pair -> {
                    // Before the toggle, the copy gets the first option of every combo set
                    // selected. That adjusted copy is what onCartItemToggled passes to the cart
                    // removal and to the row lookup.
                    ParentFoodItem parentFoodItem = StringUtils.deepCopy(pair.second, ParentFoodItem.class);
                    for (FoodItem.ComboSet comboSet : parentFoodItem.baseItem.comboSets) {
                        comboSet.selectFirstItemInComboSets();
                    }
                    onCartItemToggled(Pair.create(pair.first, parentFoodItem));
                }));
        subscriptions.add(foodItemsSubject.subscribe(
                this::openCustomizeFragment));
        subscriptions.add(reloadSubject.subscribe(
                reload -> {
                    // Uses the same request code 4545 as the "Pick address" step, so the chosen
                    // address also arrives through onActivityResult and applySavedAddress.
                    Intent intent = new Intent(this, FoodSavedAddressActivity.class);
                    intent.putExtra("foodCompanyName", orderSource);
                    startActivityForResult(intent, 4545);
                    logChangeAddress();
                }));
        subscriptions.add(quantityChangeSubject
                .subscribe(pair -> {
                    // The pair holds a row position in cartItems and an item id. The row is
                    // emptied and refilled with the cart's current entries for that id. A position
                    // outside cartItems makes the ArrayList lookup throw.
                    ParentFoodItem parentFoodItem = (ParentFoodItem) cartItems.get(pair.first);
                    parentFoodItem.clearItem();
                    parentFoodItem.addAllToList(cartManager.getItemsById(pair.second), 1002);
                    cartAdapter.notifyDataSetChanged();
                }));
    }

    private void updatePreorderVisibility() {
        // Shows the cart's pre-order message while any pre-order item remains; otherwise hides it.
        // onCartItemToggled calls this again after each removal.
        if (cartManager.hasPreOrderItems()) {
            ViewUtils.show(new View[]{preorderText});
            preorderText.setText(cartManager.getPreOrderMessage());
        } else {
            ViewUtils.hide(new View[]{preorderText});
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    void logProceedToCheckout() {
        // Sent only when the cart has an order source. desc1 carries the item total and desc2 the
        // current tooltip state.
        if (!TextUtils.isEmpty(cartManager.getOrderSource())) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(this);
            eventBuilder.setEventCategory("food")
                    .setScreen("food_cart_screen")
                    .setContentId(StringUtils.fetchFoodSegmentContentId())
                    .setDesc1(cartManager.getItemTotal() + "")
                    .setDesc3(cartManager.getOrderSource())
                    .setEventDescFromResource(R.string.tz_food_proceed_to_checkout_button_clicked);
            if (!TextUtils.isEmpty(tooltipMessageState)) {
                eventBuilder.setDesc2(tooltipMessageState);
            }
            ClickEvents.send(eventBuilder);
        }
    }

    private void logCheckoutScreen(String reason, String restaurantId) {
        ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        // desc3 is filled from the parameter named restaurantId, which fetchRecommendations fills
        // with the cart id.
        e_builder.setEventCategory("food")
                .setScreen("food_checkout_screen")
                .setDesc1(cartManager.getTotalPrice() + "")
                .setDesc2(reason)
                .setDesc3(restaurantId)
                .setEventDescFromResource(R.string.tz_food_cart_reco_appear);
        ClickEvents.send(e_builder);
    }

    private void logProceedClick(String flag, String reason) {
        ClickHandler clickHandler = ZalretoApplication.getInstance().component().clickHandler();
        ClickHandler.ClickEventBuilder e_builder = new ClickHandler.ClickEventBuilder();
        e_builder.setEventCategory("food")
                .setContent(StringUtils.fetchFoodSegmentContentId())
                .setEventDesc(getString(R.string.tz_food_proceed_clicked))
                .setDesc1(flag)
                .setDesc3(cartManager.getOrderSource());
        // Joins the reason and the tooltip state with a dash. For example, the "cart_id_null" load
        // passes a null reason, which Java string concatenation turns into "null-no_msg" while no
        // tooltip has been chosen.
        if (!TextUtils.isEmpty(tooltipMessageState)) {
            e_builder.setDesc2(reason + "-" + tooltipMessageState);
        } else {
            e_builder.setDesc2(reason);
        }
        clickHandler.onBasicClick(e_builder);
    }

    private void logCartPageError(String errorMessage) {
        ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        e_builder.setEventCategory("food")
                .setEventDescFromResource(R.string.tz_food_cart_page_error)
                .setDesc1(errorMessage);
        ClickEvents.send(e_builder);
    }

    private void logItemEdit(FoodItem item, boolean added) {
        // Logs only when AppUtils.isMobileEndsWith4Check returns true. The reason is "reco_combo"
        // for a recommended item with combos, "recommended" for a recommended item without them,
        // "combo" for combos alone, and an empty string otherwise.
        if (AppUtils.isMobileEndsWith4Check()) {
            String reason = "";
            if (!TextUtils.isEmpty(item.urRecommended)) {
                if (item.foodCombosList != null && item.foodCombosList.size() > 0) reason = "reco_combo";
                else reason = "recommended";
            } else {
                if (item.foodCombosList != null && item.foodCombosList.size() > 0) reason = "combo";
            }
            ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            e_builder.setEventCategory("food")
                    .setScreen("food_item_listing_screen")
                    .setDesc1(added ? getString(R.string.tz_food_added) : getString(R.string.tz_food_remove))
                    .setDesc2(reason)
                    .setContentId(StringUtils.fetchFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_cart_item_edit);
            ClickEvents.send(e_builder);
        }
    }

    private void logCustomizeEdit(List<FoodItem> foodItemList) {
        if (AppUtils.isMobileEndsWith4Check()) {
            // Only the first item of the list decides the reason, in the same way as logItemEdit
            // but with addon suffixes: "reco_combo_addon", "reco_add_on", "combo_addon" or
            // "add_on".
            FoodItem item = foodItemList.get(0);
            String reason = !TextUtils.isEmpty(item.urRecommended) ?
                    (item.foodCombosList != null && item.foodCombosList.size() > 0) ?
                            "reco_combo_addon" : "reco_add_on" : (item.foodCombosList != null && item.foodCombosList.size() > 0) ? "combo_addon" : "add_on";
            ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            e_builder.setEventCategory("food")
                    .setScreen("food_item_listing_screen")
                    .setDesc1(getString(R.string.tz_food_customize))
                    .setDesc2(reason)
                    .setContentId(StringUtils.fetchFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_cart_item_edit);
            ClickEvents.send(e_builder);
        }
    }

    /**
     * desc2 carries the parent item's index and desc3 its base item id. logRecommendedRemoved uses
     * the same layout with the index returned by the recommendations manager.
     */
    private void logRecommendedAdded(ParentFoodItem parentFoodItem) {
        ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        e_builder.setEventCategory("food")
                .setScreen("food_checkout_screen")
                .setDesc1("add")
                .setDesc2(parentFoodItem.index + "")
                .setDesc3(parentFoodItem.baseItem.itemId + "")
                .setEventDescFromResource(R.string.tz_food_cart_reco_item);
        ClickEvents.send(e_builder);
    }

    private void logRecommendedRemoved(int index, FoodItem foodItem) {
        ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        e_builder.setEventCategory("food")
                .setScreen("food_checkout_screen")
                .setDesc1("remove")
                .setDesc2(index + "")
                .setDesc3(foodItem.itemId + "")
                .setEventDescFromResource(R.string.tz_food_cart_reco_item);
        ClickEvents.send(e_builder);
    }

    void logTooltipEvent(String typeValue) {
        // Records "appear" or "closed" for the tooltip, adding the order source when there is one.
        // Like the other gated loggers, it sends nothing unless AppUtils.isMobileEndsWith4Check
        // returns true.
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            e_builder.setEventCategory("food")
                    .setEventDescFromResource(R.string.tz_food_cart_tool_tip)
                    .setDesc1(typeValue);
            if (!TextUtils.isEmpty(cartManager.getOrderSource()))
                e_builder.setDesc3(cartManager.getOrderSource());
            ClickEvents.send(e_builder);
        }
    }

    void logAddMoreItems(String textView, String restaurantId) {
        // desc1 and desc2 take whatever the caller passes. The closed dialog, for example, sends
        // "closed_popup_appear" with null, then null with "GoTo" or "cancel".
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            e_builder.setEventCategory("food")
                    .setEventDescFromResource(R.string.tz_food_cart_add_more_items)
                    .setDesc1(textView)
                    .setDesc2(restaurantId);
            ClickEvents.send(e_builder);
        }
    }

    void logChangeAddress() {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            e_builder.setEventCategory("food")
                    .setScreen("food_cart_screen")
                    .setContentId(StringUtils.fetchFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_cart_page_change_address);
            ClickEvents.send(e_builder);
        }
    }

    void logAddAddress() {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            e_builder.setEventCategory("food")
                    .setScreen("food_cart_screen")
                    .setContentId(StringUtils.fetchFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_cart_page_add_address);
            ClickEvents.send(e_builder);
        }
    }

    void logPickAddress() {
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.EventBuilder e_builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            e_builder.setEventCategory("food")
                    .setScreen("food_cart_screen")
                    .setContentId(StringUtils.fetchFoodSegmentContentId())
                    .setEventDescFromResource(R.string.tz_food_cart_page_pick_address);
            ClickEvents.send(e_builder);
        }
    }

    /**
     * The adapter pulls its streams through these four methods. observeSelectedParentItem returns
     * the add stream, observeFoodItems the customize stream, observeParentItemState the remove
     * stream, and observeComboSetSelection the row-refresh stream handled in subscribeSubjects.
     */
    @Override
    public rx.subjects.PublishSubject<Pair<Boolean, ParentFoodItem>> observeSelectedParentItem() {
        return addItemSubject;
    }

    @Override
    public rx.subjects.PublishSubject<List<FoodItem>> observeFoodItems() {
        return foodItemsSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Pair<Boolean, ParentFoodItem>> observeParentItemState() {
        return removeItemSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Pair<Integer, String>> observeComboSetSelection() {
        return quantityChangeSubject;
    }

    @Override
    public void onParentItemSelected(ParentFoodItem parentFoodItem) {
        // Marks the item as a similar recommendation and adds it through entity type 3, so
        // addSimilarItemToCart builds its row.
        parentFoodItem.isSimilarRecommendedItem = true;
        onSimilarAdd(parentFoodItem);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Acts only with ordering enabled. A request to show progress while the CTA is not
        // "Proceed" fetches restaurant details, which may leave the screen. Any other case reruns
        // cart creation; that ends in fetchSavedAddress, which sets the CTA back to "Pick address"
        // or "Add address".
        if (orderEnabled) {
            if (!ctaText.equalsIgnoreCase("Proceed") && visible) {
                fetchRestaurantDetails(false);
            } else {
                initiateOrderReview();
            }
        }
    }

    private void onCartItemToggled(Pair<Boolean, ParentFoodItem> booleanParentFoodItemPair) {
        // The Boolean in the pair decides the action. True adds through entity type 1, marked as
        // an add-button action. False removes the base item from the cart singleton first, then
        // updates the matching row and the pre-order line.
        Logger.logDebug(TAG, getString(R.string.tz_food_items_present_list) + cartManager.getItems().toString());
        String checkoutRestaurantId = cartManager.getRestaurantId();
        String checkoutOrderSource = cartManager.getOrderSource();
        if (booleanParentFoodItemPair.first.booleanValue()) {
            FoodCartAdditionModel model = new FoodCartAdditionModel();
            model.isThroughAddCta = true;
            model.parentFoodItem = booleanParentFoodItemPair.second;
            addItemToCart(1, model);
        } else {
            cartManager.removeItem(booleanParentFoodItemPair.second.baseItem, checkoutRestaurantId, checkoutOrderSource);
            ParentFoodItem tempParentItem = new ParentFoodItem();
            tempParentItem.addToList(booleanParentFoodItemPair.second.baseItem);
            // The row lookup builds a throwaway ParentFoodItem that holds only the base item and
            // relies on ParentFoodItem's equality to find the matching row. A miss only writes a
            // debug log.
            if (cartItems.contains(tempParentItem)) {
                int position = cartItems.indexOf(tempParentItem);
                ((ParentFoodItem) cartItems.get(position)).removeFromList(booleanParentFoodItemPair.second.baseItem);
                removeCartItemAt(position, booleanParentFoodItemPair.second);
            } else {
                Logger.logDebug(TAG, getString(R.string.tz_food_item_to_be_deleted));
            }
            logItemEdit(booleanParentFoodItemPair.second.baseItem, false);
            updatePreorderVisibility();
        }
        // Runs after both branches. Once no rows remain, the empty layout is shown and the cart
        // singleton is cleared.
        if (cartItems.size() <= 0) {
            nonEmptyContainer.setVisibility(View.GONE);
            emptyContainer.setVisibility(View.VISIBLE);
            ViewUtils.hide(new View[]{tooltipLayout});
            cartManager.clearCart();
        }
    }

    private void onRecommendedAdd(Pair<Integer, ParentFoodItem> integerParentFoodItemPair) {
        FoodCartAdditionModel model = new FoodCartAdditionModel();
        // The reported position is kept so that addRecommendedItemToCart can remove that entry
        // from the recommendations after a successful add.
        model.normalRecommendedItemPosition = integerParentFoodItemPair.first.intValue();
        model.parentFoodItem = integerParentFoodItemPair.second;
        addItemToCart(2, model);
    }

    private void onSimilarAdd(ParentFoodItem parentFoodItem) {
        FoodCartAdditionModel model = new FoodCartAdditionModel();
        model.parentFoodItem = parentFoodItem;
        addItemToCart(3, model);
    }

    private void addItemToCart(int entityType, FoodCartAdditionModel model) {
        // Chooses one of three routes. If the item has no required addons, it is added directly.
        // If it needs addons but the cart has no entry for it, or item-level customization is on,
        // the customize sheet opens with the cart's entries plus this item, and the addition waits
        // for the sheet's itemsSubject. Otherwise the cart's first existing entry for that id is
        // added again as a repeat. Each route sets isItemAdded, dispatches, then resets it, and
        // the dispatch handlers depend on that order.
        FoodItem item = model.parentFoodItem.baseItem;
        FoodCart cart = FoodCart.getInstance();
        if (FoodUtils.getTotalMinAddonsForFoodItem(item) > 0) {
            List<FoodItem> items = cart.getItemsById(item.itemId);
            if (StringUtils.isEmptyList(items) || cart.hasItemLevelCustomization()) {
                items.add(item);
                FoodRestaurantCustomizeFragment fragmentCustomize = FoodRestaurantCustomizeFragment.newInstance(
                        items, getString(R.string.tz_customization_positive_cta_custom_text), true);
                getSupportFragmentManager().beginTransaction().add(fragmentCustomize, "customize_fragment").commit();
                subscriptions.add(fragmentCustomize.itemsSubject.subscribe(
                        customizedItems -> {
                            // verifyItemsUpdated decides isItemAdded before dispatch. The row's
                            // base item becomes the last customized entry, and foodItemId comes
                            // from the first one. A non-blank foodItemId is what tells the
                            // dispatch handlers to rebuild the row from the cart instead of
                            // appending the model's row.
                            isItemAdded = verifyItemsUpdated(TAG, customizedItems);
                            model.parentFoodItem.baseItem = customizedItems.get(customizedItems.size() - 1);
                            model.foodItemId = customizedItems.get(0).itemId;
                            dispatchAddition(entityType, model);
                            resetItemAdded();
                        }));
            } else {
                // Counts as added only when the cart's addItem returns 1. The row then takes the
                // existing entry as its base item, so addItemWithAddons finds the matching row.
                isItemAdded = 1 == cart.addItem(items.get(0));
                model.parentFoodItem.baseItem = items.get(0);
                dispatchAddition(entityType, model);
                resetItemAdded();
            }
        } else {
            isItemAdded = 1 == cart.addItem(item);
            dispatchAddition(entityType, model);
            resetItemAdded();
        }
    }

    /**
     * Writes customized items back into the cart singleton. If the cart has no entry for the first
     * item's id, every item is added. Otherwise all but the last are updated in place, each failed
     * update is logged, and the last is added. For example, three returned items mean two updates
     * and one add. The result reflects only the final step, and an empty list returns false.
     */
    private boolean verifyItemsUpdated(String logTag, List<FoodItem> updatedItems) {
        int updateCount;
        boolean isUpdated = false;
        if (StringUtils.isEmptyList(updatedItems)) {
            return isUpdated;
        }
        if (StringUtils.isEmptyList(cartManager.getItemsById(updatedItems.get(0).itemId))) {
            for (FoodItem updateListItem : updatedItems) {
                updateCount = cartManager.addItem(updateListItem);
                isUpdated = 1 == updateCount;
            }
        } else {
            for (int i = 0; i < updatedItems.size(); i++) {
                FoodItem foodItem = updatedItems.get(i);
                if (i < (updatedItems.size() - 1)) {
                    isUpdated = cartManager.updateItem(foodItem);
                    if (!isUpdated) {
                        Logger.logError(logTag, new Throwable("Unable to update " + "food item in cart"));
                    }
                } else {
                    updateCount = cartManager.addItem(foodItem);
                    isUpdated = 1 == updateCount;
                }
            }
        }
        return isUpdated;
    }

    /**
     * Entity type 1 comes from onCartItemToggled, 2 from onRecommendedAdd and 3 from onSimilarAdd.
     * Any other value is ignored.
     */
    private void dispatchAddition(int entityType, FoodCartAdditionModel model) {
        switch (entityType) {
            case 1:
                addItemWithAddons(model, model.isThroughAddCta);
                break;

            case 2:
                addRecommendedItemToCart(model);
                break;

            case 3:
                addSimilarItemToCart(model);
                break;
        }
    }

    private void addItemWithAddons(FoodCartAdditionModel model, boolean isAddBtnAction) {
        // Does nothing unless the add succeeded. A customized add rebuilds the row from the cart
        // through updateCartItem. A plain add finds the existing row through ParentFoodItem
        // equality and appends the base item to it.
        if (isItemAdded) {
            if (!StringUtils.isBlank(model.foodItemId)) {
                updateCartItem(model.foodItemId);
                logItemEdit(model.parentFoodItem.baseItem, isAddBtnAction);
            } else {
                ParentFoodItem item = new ParentFoodItem();
                FoodItem baseModel = model.parentFoodItem.baseItem;
                item.addToList(baseModel);
                int position = cartItems.indexOf(item);
                ((ParentFoodItem) cartItems.get(position)).addToList(baseModel);
                logItemEdit(baseModel, isAddBtnAction);
            }
            cartAdapter.notifyDataSetChanged();
        }
    }

    private void addRecommendedItemToCart(FoodCartAdditionModel model) {
        // After a successful add, a customized item gets a new row only when no row with its id
        // exists, and the row is then refilled from the cart. A plain add always appends the row.
        // The item is then retyped as similar, its recommendation entry is removed at the stored
        // position, and the list is rebuilt.
        if (isItemAdded) {
            if (!StringUtils.isBlank(model.foodItemId)) {
                if (findCartItemIndex(model.foodItemId) == null) {
                    cartItems.add(model.parentFoodItem);
                }
                updateCartItem(model.foodItemId);
            } else {
                cartItems.add(model.parentFoodItem);
            }
            recommendationManager.setSimilarType(model.parentFoodItem);
            int position = model.normalRecommendedItemPosition;
            recommendationManager.removeItemAt(position);
            refreshCartList();
            logRecommendedAdded(model.parentFoodItem);
        }
    }

    private void addSimilarItemToCart(FoodCartAdditionModel model) {
        // Works like addRecommendedItemToCart but removes nothing from the recommendations. It
        // sets the row's item type from the view type stored in fetchRecommendations before the
        // list is rebuilt.
        if (isItemAdded) {
            if (!StringUtils.isBlank(model.foodItemId)) {
                if (findCartItemIndex(model.foodItemId) == null) {
                    cartItems.add(model.parentFoodItem);
                }
                updateCartItem(model.foodItemId);
            } else {
                cartItems.add(model.parentFoodItem);
            }
            recommendationManager.setItemTypeForView(model.parentFoodItem, viewType);
            refreshCartList();
            logRecommendedAdded(model.parentFoodItem);
        }
    }

    void resetItemAdded() {
        isItemAdded = false;
    }

    private void removeCartItemAt(int position, ParentFoodItem booleanParentFoodItemPair) {
        final int index = position;
        // The row is dropped only once its list is empty; otherwise it is only redrawn. For a
        // removed similar item, the manager updates its similar list. An item with the similar
        // type has its original type restored and is written back. In both cases the index the
        // manager returns is logged, and the whole list is rebuilt.
        if (((ParentFoodItem) cartItems.get(index)).getListSize() == 0) {
            cartItems.remove(index);
            if (recommendationManager.isSimilarItem(booleanParentFoodItemPair)) {
                int removedIndex = recommendationManager.updateSimilarItems(booleanParentFoodItemPair);
                logRecommendedRemoved(removedIndex, booleanParentFoodItemPair.baseItem);
            } else if (recommendationManager.isSimilarType(booleanParentFoodItemPair)) {
                recommendationManager.restoreItemType(booleanParentFoodItemPair);
                int removedIndex = recommendationManager.applyItemUpdate(booleanParentFoodItemPair);
                logRecommendedRemoved(removedIndex, booleanParentFoodItemPair.baseItem);
            }
            refreshCartList();
        } else {
            cartAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The adapter's own subscriptions are released first, then the activity's composite
        // through NetworkModule, so network callbacks no longer touch views after destruction.
        if (cartAdapter != null) {
            cartAdapter.unsubscribe();
        }
        NetworkModule.disposeSubscription(subscriptions);
    }

    private void openCustomizeFragment(List<FoodItem> itemList) {
        // Emissions from foodItemsSubject open this sheet. Saved choices replace the cart's
        // entries and refill the row of the first item's id. The edit event is logged when the
        // sheet opens, not when its choices arrive.
        FoodRestaurantCustomizeFragment fragmentCustomize = FoodRestaurantCustomizeFragment.newInstance(itemList);
        getSupportFragmentManager().beginTransaction().add(fragmentCustomize, "customize_fragment").commit();
        subscriptions.add(
                fragmentCustomize.itemsSubject
                        .subscribe(customizedItems -> {
                            cartManager.replaceItems(customizedItems);
                            updateCartItem(customizedItems.get(0).itemId);
                        }));
        logCustomizeEdit(itemList);
    }

    private void updateCartItem(String foodItemId) {
        // Clears the row's quantity list and refills it from the cart's current entries for the
        // id. Nothing happens when no row has that id.
        Pair<ParentFoodItem, Integer> itemUpdateData = findCartItemIndex(foodItemId);

        if (itemUpdateData != null) {
            ParentFoodItem parentItem = itemUpdateData.first;

            parentItem.quantityList.clear();
            parentItem.addAllToList(cartManager.getItemsById(foodItemId), 1002);

            cartAdapter.notifyDataSetChanged();
        }
    }

    private Pair<ParentFoodItem, Integer> findCartItemIndex(String itemId) {
        // A linear scan that compares item ids without regard to case and returns the first
        // matching row with its position. It returns null for an empty list, a blank id or no
        // match.
        if (StringUtils.isEmptyList(cartItems) || StringUtils.isBlank(itemId)) {
            return null;
        }
        int index = 0;
        for (ListItemBase item : cartItems) {
            if (((ParentFoodItem) item).baseItem.itemId.equalsIgnoreCase(itemId)) {
                return Pair.create((ParentFoodItem) item, index);
            }
            index++;
        }
        return null;
    }

    private void fetchRestaurantDetails(boolean isCheckAvailability) {
        // The loader is shown before the null checks, and the request sends the checkout
        // coordinates, restaurant id, order source and an empty string. A reply counts as usable
        // only if it has a hotel id, non-empty categories and a true servicable flag, and then the
        // item listing opens. If not, an availability check shows the closed dialog, and any other
        // caller is sent to the restaurant list.
        showLoader();
        FoodCart cart = cartManager;
        if (cart != null && cart.getCheckoutDetails() != null) {
            RestaurantItemsRequest query = new RestaurantItemsRequest(
                    cart.getCheckoutDetails().getLatitude(), cart.getCheckoutDetails().getLongitude(), restaurantId, orderSource, "");
            subscriptions.add(ObservableSchedulers.applyMainThreadSchedulers(foodApi.fetchRestaurantItems(query))
                    .compose(NetworkModule.errorTransformer())
                    .subscribe(restaurantDetailsData -> {
                                hideLoader();
                                if (restaurantDetailsData != null && !StringUtils.isBlank(restaurantDetailsData.hotelId)
                                        && !StringUtils.isEmptyList(restaurantDetailsData.categories)
                                        && StringUtils.isTrue(restaurantDetailsData.servicable)) {
                                    openFoodListing(cart, restaurantDetailsData);
                                    if (isCheckAvailability) {
                                        logAddMoreItems("Open", null);
                                    }
                                } else if (isCheckAvailability) {
                                    showClosedRestaurantDialog();
                                } else {
                                    startActivity(new Intent(this, RestaurantListActivity.class));
                                }
                            },
                            throwable -> {
                                hideLoader();
                                Logger.logError(TAG, throwable);
                                int errorMessage = R.string.tz_food_activity_error_message;
                                // The toast reports a lost connection when the network is
                                // unavailable, and the generic error message otherwise.
                                Toast.makeText(this,
                                        !ZalretoApplication.getInstance().isNetworkAvailable()
                                                ? R.string.tz_mvp_internet_not_connected : errorMessage,
                                        Toast.LENGTH_SHORT).show();
                            }));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code 4545 with RESULT_OK are read. The address comes from the
        // "foodOrderAddress" parcel inside the "foodOrderAddressBundle" bundle and is unwrapped
        // with Parceler. A null address falls back to the "Pick address" step.
        if (requestCode == 4545 && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("foodOrderAddressBundle");
            FoodSaveAddressResponseData responseData = Parcels.unwrap(bundle.getParcelable("foodOrderAddress"));
            if (responseData != null) {
                applySavedAddress(responseData);
            } else {
                ctaText = "Pick address";
                ctaButton.setText(ctaText);
            }
        }
    }

    private void applySavedAddress(FoodSaveAddressResponseData responseData) {
        // Moves the footer to "Proceed" and makes the new address the only address row. Existing
        // rows of type 1006 that are SaveAddressResponse objects are removed before the new row is
        // added, and the list scrolls to its end.
        addressItem = new SaveAddressResponse();
        addressItem.addressData = responseData;
        ctaText = "Proceed";
        ctaButton.setText(ctaText);

        if (!StringUtils.isEmptyList(cartAdapter.items)) {
            for (int i = 0; i < cartAdapter.items.size(); i++) {
                ListItemBase savedAddressResponse = cartAdapter.items.get(i);
                if (!StringUtils.isNull(savedAddressResponse)
                        && savedAddressResponse.type == 1006
                        && savedAddressResponse instanceof SaveAddressResponse) {
                    cartAdapter.items.remove(savedAddressResponse);
                    cartAdapter.notifyItemRemoved(i);
                }
            }
        }

        cartAdapter.addItem(addressItem);

        cartAdapter.notifyDataSetChanged();
        if (!StringUtils.isEmptyList(cartAdapter.items)) {
            cartRecyclerView.smoothScrollToPosition(cartAdapter.items.size() - 1);
        }
        // A non-blank address id is parsed as a long into the singleton's checkout details, and
        // prepopulateAddress is set with it.
        if (!StringUtils.isBlank(addressItem.addressData.id)) {
            cartManager.getCheckoutDetails().addressId = Long.parseLong(addressItem.addressData.id);
            cartManager.getCheckoutDetails().prepopulateAddress = true;
        }
    }

    /**
     * A StatusResponse serves as the section header row, with type 1003. Its dismissed field
     * carries the top-divider choice: the cart header passes true and the recommendations header
     * passes false.
     */
    private StatusResponse createSectionHeader(String text, boolean hasTopDividerView) {
        StatusResponse sectionHeader = new StatusResponse();
        sectionHeader.dismissed = hasTopDividerView;
        sectionHeader.message = text;
        sectionHeader.type = 1003;
        return sectionHeader;
    }

}
