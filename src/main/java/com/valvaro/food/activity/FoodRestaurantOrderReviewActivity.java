/*
 * Runs the checkout review screen for a food cart, from loading the server's order breakdown to
 * starting payment. onCreate wires the views, then fetchOrderReview initiates the order; on
 * success the response becomes orderBean and is drawn by renderOrder, after which
 * fetchSavedAddresses picks a delivery address and enables proceeding. Coupon changes arrive
 * through a headless FoodCouponsApplyFragment, and the points checkbox round-trips through
 * applyPoints or removePoints; both replace orderBean and redraw the breakdown. Proceeding updates
 * the shipping address, validates the order and then hands off to startPayment. All Rx work lives
 * in one CompositeSubscription that onDestroy releases, and most handlers assume orderBean and
 * orderId are already loaded.
 */
package com.valvaro.food.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import host.provider.common.CommonHeaderProvider;

import com.zalreto.ZalretoApplication;
import com.zalreto.ThemeUtils;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ClickObservable;
import com.zalreto.utilities.rx.RxHelper;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.linearlistview.LinearListView;
import com.valvaro.food.FoodApplication;
import com.valvaro.food.R;
import com.valvaro.food.adapter.OrderReviewAdapter;
import com.valvaro.food.constants.ToggleState;
import com.valvaro.food.network.FoodApiService;
import com.valvaro.food.base.OrderPaymentView;
import com.valvaro.food.data.CartSummary;
import com.valvaro.food.data.FoodCart;
import com.valvaro.food.data.FoodSaveAddressResponseData;
import com.valvaro.food.data.FoodUserAddressesData;
import com.valvaro.food.data.OrderRequest;
import com.valvaro.food.fragments.FoodCouponsApplyFragment;
import com.valvaro.food.utils.FoodUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.subscription.SubscriptionBenefitView;
import modularity.subscription.SubscriptionPrefs;

import org.parceler.Parcels;

/**
 * Also acts as the OrderPaymentView host, so payment code reads the order through getOrderData,
 * getOrderId and getOrderStatus and reports back through setOrder and handlePaymentResult.
 */
public class FoodRestaurantOrderReviewActivity extends BaseActivity implements OrderPaymentView {
    /**
     * Recorded in the analytics value as the second half of "<coupons>-<mode>"; every user-opened
     * coupon listing resets the mode to this value.
     */
    private static final String MODE_MANUAL = "manual";
    private static final String STATUS_SHOWN = "shown";
    /**
     * The three ACTION_ ints select which action trackCheckout attaches to the shared checkout
     * event.
     */
    private static final int ACTION_APPLY_COUPON = 3;

    static final String TAG = FoodRestaurantOrderReviewActivity.class.getName();
    private static final String MODE_AUTOMATIC = "automatic";
    private static final String STATUS_NOT_SHOWN = "not_shown";
    private static final int ACTION_PROCEED = 1;
    private static final int ACTION_HC_CASH = 2;
    /**
     * Shared by the add-address and saved-address screens, so onActivityResult handles both
     * results with the same bundle keys.
     */
    public static final int REQUEST_CODE_ADDRESS = 4545;
    private final String FOOD_CATEGORY = "FOOD";
    /**
     * Returned from getScreenAction and passed to startPayment as the screen action.
     */
    private final String ACTION_VALIDATE = "VALIDATE";
    /**
     * Switched to MODE_AUTOMATIC only when renderCoupon finds an auto-applied coupon, and back to
     * MODE_MANUAL whenever the user opens the coupon listing.
     */
    String orderMode = MODE_MANUAL;
    /**
     * String form of the order's id, built by concatenating with "" once an order arrives; the
     * tracking helpers skip or send "-1" while it is still empty.
     */
    String orderId;
    OrderDataBean orderBean;
    boolean couponIsPercent;
    String selectedAddressId;
    String appliedCouponCode;
    String companyId;
    CouponsListingData couponsListingData;
    /**
     * Gate for renderOrderOnce: setOrder raises it and renderOrderOnce lowers it after drawing, so
     * each new order is drawn once.
     */
    public boolean isFirstLoad = true;
    /**
     * Every network call and click stream is added here so onDestroy can cancel all of them in one
     * step.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    public FoodApiService foodComponent;
    CheckoutApi hcCashService;
    private boolean autoCouponApplied;
    /**
     * Starts true while the three charge lists are hidden; toggleCharges shows the lists when it
     * finds true and hides them when it finds false, flipping the flag each time.
     */
    private boolean chargesExpanded;
    /**
     * Formatted total from renderTotals; charge-toggle analytics are sent only after it and
     * serviceProviderName are both filled.
     */
    private String payableAmountText;
    private String serviceProviderName;
    /**
     * Read once from the cart's checkout details; when true the address click handlers are never
     * registered and setAddressVisible hides the add and change controls.
     */
    private boolean hcCashAllowed;
    private CommonHeaderProvider providerComponent;

    private void bindAlignHcText() {
        // Fills the label's format string with the provider component's label for the value 2.
        ViewUtils.setText(alignHcText, String.format(ZalretoApplication.getInstanceContext().getString(R.string.tz_redeem_garmefen_cash_text), providerComponent.getLabel(2)));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so injected members are present for anything the
        // base class does during creation.
        FoodApplication.getInstance().component().inject(this);
        super.onCreate(savedInstanceState);
        providerComponent = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        AnalyticsTracker.trackScreen("food_checkout_screen");
        setContentView(R.layout.tz_activity_food_order_review);
        // Order matters: views must be bound before setupViews hides them and subscribeClicks
        // attaches streams to them, and the subscription container from setupViews must exist
        // before fetchOrderReview adds to it.
        bindViews();
        setupViews();
        subscribeClicks();
        fetchOrderReview();
        // If the adapters are still null here, only the hide of the three lists has an effect.
        refreshAdapters();
        bindAlignHcText();

    }

    /**
     * Hides the item, tax and extra-charge lists and asks each existing adapter to redraw; null
     * adapters are skipped.
     */
    private void refreshAdapters() {
        ViewUtils.hide(itemsList, taxesList, extraChargesList);
        if (itemsAdapter != null) {
            itemsAdapter.notifyDataSetChanged();
        }
        if (addressChargesAdapter != null) {
            addressChargesAdapter.notifyDataSetChanged();
        }
        if (extraChargesAdapter != null) {
            extraChargesAdapter.notifyDataSetChanged();
        }

    }

    private void bindViews() {
        basicDetailsList = (LinearListView) findViewById(R.id.food_order_basic_details);
        itemsList = (LinearListView) findViewById(R.id.food_orderline_items);
        taxesList = (LinearListView) findViewById(R.id.food_orderline_taxes);
        extraChargesList = (LinearListView) findViewById(R.id.food_extra_charges);
        subtotalText = (TextView) findViewById(R.id.food_order_subtotal);
        discountsList = (LinearListView) findViewById(R.id.food_orderline_discounts);
        hcCashCheckBox = (CheckBox) findViewById(R.id.food_order_hccash_ckhbox);
        hcBalanceText = (TextView) findViewById(R.id.food_order_hccash_balance);
        hcDiscountText = (TextView) findViewById(R.id.food_order_hccash_discount);
        totalPayableText = (TextView) findViewById(R.id.food_order_total_payable_amount);
        addButton = (TextView) findViewById(R.id.add_button);
        changeAddressText = (TextView) findViewById(R.id.food_change_address);
        addressStatusText = (TextView) findViewById(R.id.get_address_status);
        addressContainer = (RelativeLayout) findViewById(R.id.address_container);
        addAddressContainer = (LinearLayout) findViewById(R.id.add_address_container);
        addressTagImage = (ImageView) findViewById(R.id.address_tag_image_view);
        addressNameText = (TextView) findViewById(R.id.address_name);
        addressText = (TextView) findViewById(R.id.address_text);
        addressLoader = (JhampakView) findViewById(R.id.address_loader);
        hcCashParent = findViewById(R.id.food_hccash_parent);
        totalPayableParent = findViewById(R.id.food_total_payable_parent);
        subtotalParent = findViewById(R.id.food_subtotal_parent);
        proceedButton = (Button) findViewById(R.id.food_order_proceed);
        orderParentLayout = findViewById(R.id.food_order_parent_layout);
        orderLoader = findViewById(R.id.food_order_loader);
        availableCouponsText = (TextView) findViewById(R.id.count_available_coupons);
        couponAppliedLayout = (RelativeLayout) findViewById(R.id.coupon_applied_layout);
        appliedCouponDescText = (TextView) findViewById(R.id.desc_applied_coupon);
        couponLabelLayout = (RelativeLayout) findViewById(R.id.coupon_label_layout);
        recommendedText = (TextView) findViewById(R.id.recommended_textView);
        arrowImage = (ImageView) findViewById(R.id.arrow_img);
        peakTimeHelpLayout = findViewById(R.id.peak_time_help_layout);
        peakTimeText = (TextView) findViewById(R.id.peak_time_text);
        peakTimeCloseImage = findViewById(R.id.peak_time_close_image);
        subscriptionBenefitView = (SubscriptionBenefitView)findViewById(R.id.tz_subscription_benefit_view);
        alignHcText = (TextView) findViewById(R.id.align_hctext);
        couponIconDown = (ImageView) findViewById(R.id.coupon_icon_down);
        // Tints the coupon arrow with the theme's primary color read from the icon's own context.
        int couponColor = ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, couponIconDown.getContext());
        AppUtils.applyColorFilter(couponIconDown.getDrawable(), couponColor);

    }

    /**
     * Puts the screen in its loading state: proceed disabled until an address is chosen, every
     * order section hidden until the review response arrives, and the charge flag set to match the
     * hidden lists.
     */
    private void setupViews() {
        setupToolbar(true, getString(R.string.tz_food_checkout));
        autoCouponApplied = false;
        chargesExpanded = true;
        orderDataStore = FoodCart.getInstance();
        // The cart's order source doubles as the company id sent with address requests and
        // analytics.
        companyId = orderDataStore.getOrderSource();
        hcCashAllowed = orderDataStore.getCheckoutDetails().hcCashAllowed;
        subscriptions = new rx.subscriptions.CompositeSubscription();
        ViewUtils.disable(proceedButton);
        foodComponent = FoodApplication.getInstance().component().foodApiService();
        hcCashService = ZalretoApplication.getInstance().component().checkoutApi();
        ViewUtils.hide(hcCashParent, totalPayableParent, subtotalParent, orderParentLayout, proceedButton, couponAppliedLayout, peakTimeHelpLayout);
        ViewUtils.hide(itemsList, extraChargesList, taxesList);
    }

    private void subscribeClicks() {
        // The close icon only hides the warning strip for now; a later renderWarning or address
        // status can show it again.
        subscriptions.add(ClickObservable.from(peakTimeCloseImage).subscribe(v -> peakTimeHelpLayout.setVisibility(View.GONE), FoodRestaurantOrderReviewActivity::logError));
        subscriptions.add(ClickObservable.from(couponAppliedLayout).subscribe(v -> {
            orderMode = MODE_MANUAL;
            openCouponsListing();
        }));
        subscriptions.add(ClickObservable.from(couponLabelLayout).subscribe(v -> {
            orderMode = MODE_MANUAL;
            openCouponsListing();
        }));
        // throttleFirst keeps only the first tap in each 300 ms window, so two taps 100 ms apart
        // toggle the charge lists once instead of opening and closing them.
        subscriptions.add(com.jakewharton.rxbinding.view.RxView.clicks(subtotalParent).throttleFirst(300L, TimeUnit.MILLISECONDS).subscribe(v -> toggleCharges(), FoodRestaurantOrderReviewActivity::logFailure));
        subscriptions.add(ClickObservable.from(proceedButton).subscribe(v -> onProceedClicked()));
        // Address add and change are clickable only when points are not allowed for this checkout.
        if (!hcCashAllowed) {
            subscriptions
                    .add(ClickObservable.from(addButton).subscribe(v -> openAddAddress()));
            subscriptions.add(ClickObservable.from(changeAddressText).subscribe(v -> openSavedAddresses()));
        }

    }

    static void logError(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    /**
     * Proceeding needs a chosen address; without one it shows the generic error toast and removes
     * the loader. Otherwise it saves the address on the order and, only on success, chains into
     * validateOrder and from there to payment.
     */
    private void onProceedClicked() {
        showLoader();
        trackProceedClicked();
        if (StringUtils.isBlank(selectedAddressId)) {
            ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
            hideLoader();
        } else {
            // trackCheckout reads orderBean.order, so this runs only after an address exists,
            // which fetchSavedAddresses sets after the order has loaded.
            trackCheckout(ACTION_PROCEED);
            subscriptions.add(RxHelper.applySchedulers(foodComponent.updateShippingAddress(orderId, selectedAddressId))
                    .compose(NetworkModule.errorHandler()).subscribe(response -> validateOrder(), error -> showOrderError()));
        }
    }

    /**
     * Asks the checkout service to validate the order and picks one of three outcomes: a null
     * result gives the generic toast, a result without errorFlag starts payment, and an error
     * result shows its message in a dialog or the generic toast when the message is blank. Every
     * branch removes the loader.
     */
    private void validateOrder() {
        subscriptions.add(RxHelper.applySchedulers(hcCashService.validateOrder(orderId)).subscribe(result -> {
            if (result == null) {
                ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
                hideLoader();
            } else if (!result.errorFlag) {
                hideLoader();
                // startPayment receives the proceed button and the shared subscriptions, so
                // payment streams are released with the rest in onDestroy.
                startPayment(orderBean, getScreenAction(), FOOD_CATEGORY, proceedButton, subscriptions);
            } else {
                hideLoader();
                String message = result.message;
                if (StringUtils.isBlank(message)) {
                    ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
                } else {
                    new android.support.v7.app.AlertDialog.Builder(this).setMessage(message)
                            .setPositiveButton(getString(R.string.tz_food_ok), (dialog, which) -> {
                                try {
                                    dialog.dismiss();
                                } catch (Exception e) {
                                    // the dialog may already be gone
                                }
                            }).show();
                }
            }
        }, error -> showOrderError()));
    }

    private void showOrderError() {
        ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
        hideLoader();
    }

    /**
     * Both address screens are opened for a result with REQUEST_CODE_ADDRESS and carry the company
     * id under "foodCompanyName"; the click event is sent only when event tracking is enabled.
     */
    private void openAddAddress() {
        Intent intent = new Intent(this, FoodAddAddressActivity.class);
        intent.putExtra("foodCompanyName", companyId);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        if (AppUtils.isEventTrackingEnabled()) {
            ClickEvents.Builder builder = new ClickEvents.Builder(this);
            builder.setCategory("food")
                    .setScreen("food_checkout_screen")
                    .setLabel(getString(R.string.tz_food_add))
                    .setContentId(FoodUtils.getFoodSegmentContentId())
                    .setAction(R.string.tz_food_checkout_page_add_address);
            ClickEvents.send(builder);
        }
    }

    private void openSavedAddresses() {
        Intent intent = new Intent(this, FoodSavedAddressActivity.class);
        intent.putExtra("foodCompanyName", companyId);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        if (AppUtils.isEventTrackingEnabled()) {
            ClickEvents.Builder builder = new ClickEvents.Builder(this);
            builder.setCategory("food")
                    .setScreen("food_checkout_screen")
                    .setLabel(getString(R.string.tz_food_select))
                    .setContentId(FoodUtils.getFoodSegmentContentId())
                    .setAction(R.string.tz_food_checkout_page_add_address);
            ClickEvents.send(builder);
        }
    }

    /**
     * Flips the shown/hidden state of the item, tax and extra-charge lists together. Each list's
     * rows get count 1 when shown and 0 when hidden, and the arrow turns to 180 degrees when the
     * lists open and back to 0 when they close. Adapters that were never created give null lists,
     * which setChargesVisibility skips.
     */
    final void toggleCharges() {
        List<CartSummary> itemItems = null;
        if (itemsAdapter != null) {
            itemItems = itemsAdapter.getItems();
        }
        List<CartSummary> taxItems = null;
        if (addressChargesAdapter != null) {
            taxItems = addressChargesAdapter.getItems();
        }
        List<CartSummary> list = null;
        if (extraChargesAdapter != null) {
            list = extraChargesAdapter.getItems();
        }
        if (chargesExpanded) {
            chargesExpanded = false;
            // The "to_open" label goes with showing the lists, "to_close" with hiding them.
            trackChargesToggle(String.valueOf("to_open"));
            setChargesVisibility(itemsList, itemItems, itemsAdapter, 1);
            setChargesVisibility(taxesList, taxItems, addressChargesAdapter, 1);
            setChargesVisibility(extraChargesList, list, extraChargesAdapter, 1);
            arrowImage.setRotation(180.0F);
            return;
        }
        chargesExpanded = true;
        trackChargesToggle(String.valueOf("to_close"));
        setChargesVisibility(itemsList, itemItems, itemsAdapter, 0);
        setChargesVisibility(taxesList, taxItems, addressChargesAdapter, 0);
        setChargesVisibility(extraChargesList, list, extraChargesAdapter, 0);
        arrowImage.setRotation(0.0F);
    }

    private void trackChargesToggle(String eventName) {
        // Skipped until renderTotals and renderBasicDetails have filled both values, so taps
        // before the first render send nothing.
        if (!TextUtils.isEmpty(payableAmountText) && !TextUtils.isEmpty(serviceProviderName)) {
            ClickEvents.Builder builder = new ClickEvents.Builder(ZalretoApplication.getInstanceContext());
            builder.setCategory("food")
                    .setAction(R.string.tz_food_bill_amount_drop)
                    .setLabel(eventName)
                    .setValue(payableAmountText)
                    .setExtra(serviceProviderName);
            ClickEvents.send(builder);
        }
    }

    /**
     * Writes toggleState into every row's count, sets the list GONE for 0 or VISIBLE for 1, and
     * redraws. A null or empty item list leaves the list view and adapter untouched, which also
     * keeps a null adapter from being used.
     */
    private void setChargesVisibility(LinearListView listView, List<CartSummary> items, OrderReviewAdapter adapter, @ToggleState int toggleState) {
        if (!StringUtils.isEmptyList(items)) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).count = toggleState;
            }
            if (toggleState == 0) {
                listView.setVisibility(View.GONE);
            } else if (toggleState == 1) {
                listView.setVisibility(View.VISIBLE);
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds one checkout event: the label says whether points are applied on the order and the
     * value joins coupon presence with orderMode, for example "<one>-automatic" after an
     * auto-applied coupon. Needs orderBean loaded. For ACTION_PROCEED the label is replaced by the
     * applied coupon code.
     */
    private void trackCheckout(int actionType) {
        String hasBalance = orderBean.order.hcCashApplied ? getString(R.string.tz_food_number_one) : getString(R.string.tz_food_number_zero);
        // Counts as having coupons when the order holds an unrestricted coupon of discount type 0
        // or 1.
        String hasCoupons = findManualCoupon(orderBean.order.coupons) == null && findAutoCoupon(orderBean.order.coupons) == null ? getString(R.string.tz_food_number_zero) : getString(R.string.tz_food_number_one);
        ClickEvents.Builder builder = new ClickEvents.Builder(this);
        builder.setCategory("food")
                .setScreen("food_checkout_screen")
                .setContentId(FoodUtils.getFoodSegmentContentId())
                .setLabel(hasBalance)
                .setValue(hasCoupons + "-" + orderMode)
                .setExtra(companyId);
        if (actionType == ACTION_PROCEED) {
            builder.setAction(R.string.tz_food_proceed_to_payment_clicked);
            builder.setLabel(appliedCouponCode);
            builder.setContentId(FoodUtils.getFoodSegmentContentId());
        } else if (actionType == ACTION_HC_CASH) {
            builder.setAction(R.string.tz_food_checkout_page_HC_cash_selected);
            builder.setContentId(FoodUtils.getFoodSegmentContentId());
        } else if (actionType == ACTION_APPLY_COUPON) {
            builder.setAction(R.string.tz_food_checkout_apply_coupon_clicked);
        }
        ClickEvents.send(builder);
    }

    private void trackCouponClicked(String eventName, String couponStatus) {
        // Coupon events are dropped until orderId is known.
        if (!TextUtils.isEmpty(orderId)) {
            SmartTriggerEvent.newBuilder(eventName, 1).put("order_id", orderId).put("coupon_status", couponStatus).build().send();
        }
    }

    /**
     * Unlike the other trackers this one always sends, using "-1" as the order id when none is
     * known yet, so failed loads are recorded too.
     */
    final void trackPageLoad(String eventName, String pageLoadStatus) {
        if (!TextUtils.isEmpty(orderId)) {
            SmartTriggerEvent.newBuilder(eventName, 1).put("order_id", orderId).put("page_load_status", pageLoadStatus).build().send();
        } else {
            SmartTriggerEvent.newBuilder(eventName, 1).put("order_id", "-1").put("page_load_status", pageLoadStatus).build().send();
        }
    }

    final void trackProceedClicked() {
        if (!TextUtils.isEmpty(orderId)) {
            SmartTriggerEvent.newBuilder("food_order_review_cta_clicked", 1).put("order_id", orderId).build().send();
        }
    }

    /**
     * Builds a coupon listing request for the current order, with the user's location when
     * available, and adds FoodCouponsApplyFragment without a container under the
     * "coupons_listing_fragment" tag. Its order stream replaces orderBean and the coupon code and
     * redraws at once; its listing stream updates the available-coupons text; its applied stream
     * records whether the coupon is a percentage. Any exception, such as a null orderBean before
     * the order loads, is only logged, and no fragment is added.
     */
    final void openCouponsListing() {
        CouponsListingRequest request = new CouponsListingRequest();
        try {
            UserLocation location = UserManager.getInstance().getLocation();
            if (location != null) {
                request.latitude = String.valueOf(location.lat);
                request.longitude = String.valueOf(location.lon);
            }
            request.screen = "food";
            request.orderId = orderBean.order.orderId;
            request.companyId = getCouponCompanyId();
            FoodCouponsApplyFragment fragment = FoodCouponsApplyFragment.newInstance(request, orderBean.couponAppliedMessage, orderBean.order.orderId, appliedCouponCode, couponIsPercent, "food", companyId, couponsListingData, autoCouponApplied);
            // The order and listing results are moved to the main thread because they touch views;
            // the applied stream only sets a flag.
            subscriptions.add(fragment.getOrderSubject()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(pair -> {
                        orderBean = pair.first;
                        appliedCouponCode = pair.second;
                        renderOrder(orderBean);
                    }));
            subscriptions.add(fragment.getListingSubject()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                        if (data != null) {
                            ViewUtils.setTextOrHide(availableCouponsText, data.msg, 8);
                            couponsListingData = data;
                        } else {
                            ViewUtils.hide(availableCouponsText);
                        }
                    }));
            subscriptions.add(fragment.getAppliedSubject()
                    .subscribe(isPercent -> couponIsPercent = isPercent));
            getSupportFragmentManager().beginTransaction()
                    .add(fragment, "coupons_listing_fragment")
                    .commit();
            trackCheckout(ACTION_APPLY_COUPON);
        } catch (Exception e) {
            Logger.error(TAG, e);
        }
    }

    /**
     * Falls back to 0 when the order, its company or any link in between is missing.
     */
    private int getCouponCompanyId() {
        try {
            return orderBean.order.company.id;
        } catch (Exception e) {
            return 0;
        }

    }

    /**
     * Swaps the full-screen loader with the order content and proceed button.
     */
    private void setProceedLoading(boolean show) {
        if (show) {
            ViewUtils.show(orderLoader);
            ViewUtils.hide(orderParentLayout, proceedButton);
            return;
        }
        ViewUtils.hide(orderLoader);
        ViewUtils.show(orderParentLayout, proceedButton);
    }

    /**
     * Starts the review by initiating the order from the cart query; the response is handled by
     * onOrderReviewLoaded or onOrderReviewFailed.
     */
    private void fetchOrderReview() {
        OrderRequest orderRequest = FoodUtils.prepareOrderReviewInitiateQuery();
        subscriptions.add(RxHelper.applySchedulers(foodComponent.initiateOrder(orderRequest)).compose(NetworkModule.errorHandler()).subscribe(this::onOrderReviewLoaded, this::onOrderReviewFailed));
    }

    /**
     * A null bean or order, or an order with errorFlag, closes the screen after a toast and a
     * failure page-load event. For errorFlag the toast shows the server's first error message,
     * else a no-internet message when offline, else the generic error.
     */
    private void onOrderReviewLoaded(OrderDataBean bean) {
        if (bean != null && bean.order != null) {
            if (bean.order.errorFlag) {
                String string = getString(R.string.tz_food_activity_error_message);
                String message = !ZalretoApplication.getInstance().isNetworkAvailable()
                        ? getString(R.string.tz_mvp_internet_not_connected) : string;
                Toast.makeText(this, !StringUtils.isEmptyList(bean.order.errorMessages) ? bean.order.errorMessages.get(0) : message,
                        Toast.LENGTH_SHORT).show();
                trackPageLoad("food_order_review_landed", "failure");
                finish();
            } else {
                orderBean = bean;
                // orderId is filled before renderOrderOnce so the coupon and page-load events sent
                // during rendering carry the real id rather than being skipped or sent as "-1".
                onOrderUpdated(orderBean);
                orderId = "" + orderBean.order.orderId;
                setProceedLoading(false);
                ViewUtils.setTextOrHide(availableCouponsText, bean.couponMessage, 8);
                trackPageLoad("food_order_review_landed", "success");
                renderOrderOnce();
                // Addresses load only after a valid order, so selectedAddressId is never set while
                // orderBean is null.
                fetchSavedAddresses();
            }
        } else {
            ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
            trackPageLoad("food_order_review_landed", "failure");
            finish();
        }
    }

    /**
     * Any transport or handler error ends the screen after logging, a toast and a failure
     * page-load event.
     */
    private void onOrderReviewFailed(Throwable throwable) {
        Logger.error(TAG, throwable.getLocalizedMessage());
        ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
        trackPageLoad("food_order_review_landed", "failure");
        finish();
    }

    /**
     * Picks the address picked in the cart (else the first one returned) and enables the proceed
     * button only then. An empty list, a null response or an error leave the button in its current
     * state and show the add-address prompt.
     */
    final void fetchSavedAddresses() {
        subscriptions.add(RxHelper.applySchedulers(foodComponent.fetchSavedAddresses(companyId, FoodUtils.getSavedAddressQueryForOrderReviewPage())).compose(NetworkModule.errorHandler())
                .subscribe(new rx.Subscriber<FoodUserAddressesData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable error) {
                        setAddressVisible(false);
                        ViewUtils.hide(addressLoader);
                    }

                    @Override
                    public void onNext(FoodUserAddressesData addressesData) {
                        // Each branch hides the address loader; only the non-empty branch sets
                        // selectedAddressId.
                        if(addressesData != null) {
                            ViewUtils.hide(addressLoader);
                                String status = addressesData.status;
                                // A non-empty status reuses the warning strip, replacing any
                                // warning text renderWarning put there.
                                if (!TextUtils.isEmpty(status)) {
                                    peakTimeHelpLayout.setVisibility(View.VISIBLE);
                                    peakTimeText.setText(status);
                                }
                                if (addressesData.categoryAddresses.isEmpty()) {
                                    addressStatusText.setText(R.string.tz_food_add_address_status);
                                    setAddressVisible(false);
                                } else {
                                    setAddressVisible(true);
                                    FoodSaveAddressResponseData selectedAddress = addressesData.categoryAddresses.get(0);
                                    // The address picked in the cart, when the list holds it.
                                    for (FoodSaveAddressResponseData address : addressesData.categoryAddresses) {
                                        // Compares the cart's address id in string form with each
                                        // returned id; with addressId 42 an address whose id is
                                        // "42" replaces the default, and when several match the
                                        // last one wins.
                                        if (String.valueOf(orderDataStore.getCheckoutDetails().addressId).equals(address.id)) {
                                            selectedAddress = address;
                                        }
                                    }
                                    showSelectedAddress(selectedAddress);
                                    selectedAddressId = selectedAddress.id;
                                    ViewUtils.enable(proceedButton);
                                }
                        } else {
                            ViewUtils.hide(addressLoader);
                            setAddressVisible(false);
                            addressStatusText.setText(R.string.tz_food_add_address_status);
                        }
                    }
                }));
    }

    /**
     * Switches between the chosen-address card and the add-address prompt and logs which one is
     * shown. When points are allowed the add and change controls are hidden in both cases, leaving
     * at most the address card.
     */
    private void setAddressVisible(boolean show) {
        if (show) {
            ViewUtils.hide(addAddressContainer);
            ViewUtils.show(addressContainer, changeAddressText);
            trackAddressView(STATUS_SHOWN);
            if (hcCashAllowed) {
                ViewUtils.hide(addAddressContainer, changeAddressText);
            }
        } else {
            ViewUtils.hide(addressContainer, changeAddressText);
            ViewUtils.show(addAddressContainer);
            trackAddressView(STATUS_NOT_SHOWN);
            if (hcCashAllowed) {
                ViewUtils.hide(addressContainer, addAddressContainer, changeAddressText);
            }
        }
    }

    /**
     * Draws only when setOrder has marked a new order; a second call for the same order does
     * nothing.
     */
    public void renderOrderOnce() {
        if (isFirstLoad) {
            renderOrder(orderBean);
            isFirstLoad = false;
        }
    }

    @Override
    public void setOrder(OrderDataBean orderBean) {
        isFirstLoad = true;
        this.orderBean = orderBean;
        onOrderUpdated(this.orderBean);
        this.orderId = "" + this.orderBean.order.orderId;
    }

    @Override
    public OrderDataBean getOrderData() {
        return orderBean;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    @Override
    public void setPaymentEnabled(boolean isEnable) {
        if (isEnable) {
            ViewUtils.show(orderLoader);
        } else {
            ViewUtils.hide(orderLoader);
        }
    }

    @Override
    public String getOrderStatus() {
        // Returns the provider name plus a space, the same prefix used on coupon discount rows.
        return getCouponPrefix(orderBean.order);
    }

    /**
     * Draws every section from one response; a null response or order closes the screen with the
     * generic toast.
     */
    private void renderOrder(OrderDataBean orderResponse) {
        if (orderResponse != null && orderResponse.order != null) {
            OrderDataBean.Order2 order = orderResponse.order;
            renderWarning(orderResponse);
            renderBasicDetails(order);
            renderItems(order);
            renderTaxes(order);
            renderExtraCharges(order);
            renderDiscounts(order);
            renderTotals(order);
            renderHcCash(orderResponse);
            // renderSubscription runs after renderCoupon so that, for subscribed users, its hiding
            // of both coupon layouts overrides what renderCoupon just showed.
            renderCoupon(orderResponse);
            renderSubscription(orderResponse);
            onOrderUpdated(orderResponse);
            return;
        }
        ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
        finish();
    }

    /**
     * Only subscribed users are affected: the coupon layouts are hidden and the tracker gets the
     * benefit title when one exists, else just the category. The benefit view is never hidden here
     * once shown.
     */
    private void renderSubscription(OrderDataBean orderResponse) {
        if(orderResponse.isSubscribedUser) {
            ViewUtils.hide(couponAppliedLayout,couponLabelLayout);
            if(orderResponse.subscriptionBenefitInfo != null) {
                ZalretoApplication.getInstance().component().subscriptionTracker().send(2, new String[]{"food", orderResponse.subscriptionBenefitInfo.title});
                subscriptionBenefitView.setVisibility(View.VISIBLE);
                subscriptionBenefitView.setBenefit(orderResponse.subscriptionBenefitInfo);
            } else {
                ZalretoApplication.getInstance().component().subscriptionTracker().send(3, new String[]{"food"});
            }
        }
    }

    /**
     * Shows the response's warning text in the strip, or hides the strip when the warning is
     * empty.
     */
    private void renderWarning(OrderDataBean response) {
        if (!TextUtils.isEmpty(response.warningMessage)) {
            peakTimeHelpLayout.setVisibility(View.VISIBLE);
            peakTimeText.setText(response.warningMessage);
            return;
        }
        peakTimeHelpLayout.setVisibility(View.GONE);
    }

    /**
     * Always builds two rows, provider name and the first line item's seller name, with count 1
     * and adapter mode 0. Stores the provider name for charge-toggle analytics.
     */
    private void renderBasicDetails(OrderDataBean.Order2 order) {
        List<CartSummary> data = new ArrayList<>();
        CartSummary serviceProvider = new CartSummary();
        serviceProvider.label = getString(R.string.tz_food_service_provider);
        serviceProvider.code = getProviderName(order);
        serviceProvider.count = 1;
        data.add(serviceProvider);
        serviceProviderName = serviceProvider.code;
        CartSummary restaurant = new CartSummary();
        restaurant.label = getString(R.string.tz_food_restaurant);
        restaurant.code = getPackagingDescription(order);
        restaurant.count = 1;
        data.add(restaurant);
        if (!StringUtils.isEmptyList(data)) {
            basicDetailsList.setVisibility(View.VISIBLE);
        } else {
            basicDetailsList.setVisibility(View.GONE);
        }
        basicDetailsList.setAdapter(new OrderReviewAdapter(this, data, 0));
    }

    /**
     * Builds one row per order line with name, line total and quantity. Rows start at count 0 and
     * the list hidden; reapplyChargesState or toggleCharges decides visibility. With no line items
     * the previous adapter stays in place.
     */
    private void renderItems(OrderDataBean.Order2 order) {
        if (!StringUtils.isEmptyList(order.orderLineItems)) {
            List<CartSummary> data = new ArrayList<>();
            for (OrderDataBean.Order2.OrderLineItem orderLineItem : order.orderLineItems) {
                CartSummary cartSummary = new CartSummary();
                cartSummary.label = orderLineItem.product.productName;
                cartSummary.amount = orderLineItem.pricing.totalLineitemValue;
                cartSummary.quantity = orderLineItem.quantity;
                cartSummary.count = 0;
                data.add(cartSummary);
            }
            ViewUtils.hide(itemsList);
            itemsAdapter = new OrderReviewAdapter(this, data, 1);
            itemsList.setAdapter(itemsAdapter);
        }
    }

    /**
     * Adds a row only for each add-on charge that is present and above zero, then for tax above
     * zero; tax is listed only when an add-on charges object exists. For packaging 20, delivery 0,
     * courier null, convenience 0 and tax 5.5 the list gets two rows: packing charges 20 and GST
     * 5.5.
     */
    private void renderTaxes(OrderDataBean.Order2 order) {
        List<CartSummary> data = new ArrayList<>();
        if (order.pricing != null && order.pricing.addonCharges != null) {
            OrderDataBean.Order2.Pricing.AddonCharges addonCharges = order.pricing.addonCharges;
            if (addonCharges.totalPackagingCharges != null && addonCharges.totalPackagingCharges > 0.0) {
                CartSummary packingCharges = new CartSummary();
                packingCharges.label = getString(R.string.tz_food_order_packing_charges);
                packingCharges.amount = addonCharges.totalPackagingCharges;
                packingCharges.count = 0;
                data.add(packingCharges);
            }
            if (addonCharges.totalDeliveryCharges != null && addonCharges.totalDeliveryCharges > 0.0) {
                CartSummary deliveryCharges = new CartSummary();
                deliveryCharges.label = getString(R.string.tz_food_delivery_charges);
                deliveryCharges.amount = addonCharges.totalDeliveryCharges;
                deliveryCharges.count = 0;
                data.add(deliveryCharges);
            }
            if (addonCharges.totalCourierCharges != null && addonCharges.totalCourierCharges > 0.0) {
                CartSummary courierCharges = new CartSummary();
                courierCharges.label = getString(R.string.tz_food_courier_charges);
                courierCharges.amount = addonCharges.totalCourierCharges;
                courierCharges.count = 0;
                data.add(courierCharges);
            }
            if (addonCharges.convenienceCharges != null && addonCharges.convenienceCharges > 0.0) {
                CartSummary convenienceCharges = new CartSummary();
                convenienceCharges.label = getString(R.string.tz_food_convenience_charges);
                convenienceCharges.amount = addonCharges.convenienceCharges;
                convenienceCharges.count = 0;
                data.add(convenienceCharges);
            }
            if (order.pricing.totalTax > 0.0) {
                CartSummary gst = new CartSummary();
                gst.label = getString(R.string.tz_food_gst);
                gst.amount = order.pricing.totalTax;
                gst.count = 0;
                data.add(gst);
            }
            // Both branches leave the list hidden; only toggleCharges makes it visible.
            if (StringUtils.isEmptyList(data)) {
                ViewUtils.hide(taxesList);
            } else {
                ViewUtils.hide(taxesList);
                addressChargesAdapter = new OrderReviewAdapter(this, data, 2);
                taxesList.setAdapter(addressChargesAdapter);
            }
            return;
        }
        ViewUtils.hide(taxesList);
    }

    /**
     * One row per extra charge, using its key as the label and its value as the amount. No pricing
     * or an empty list hides the list and keeps any earlier adapter.
     */
    private void renderExtraCharges(OrderDataBean.Order2 order) {
        List<CartSummary> data = new ArrayList<>();
        if (order.pricing != null && order.pricing.extraCharges != null && order.pricing.extraCharges.size() != 0) {
            for (OrderDataBean.Order2.Pricing.PricingExtraCharge extraCharge : order.pricing.extraCharges) {
                CartSummary cartSummary = new CartSummary();
                cartSummary.label = extraCharge.key;
                cartSummary.amount = extraCharge.value;
                cartSummary.count = 0;
                data.add(cartSummary);
            }
            if (StringUtils.isEmptyList(data)) {
                ViewUtils.hide(extraChargesList);
            } else {
                ViewUtils.hide(extraChargesList);
                extraChargesAdapter = new OrderReviewAdapter(this, data, 5);
                extraChargesList.setAdapter(extraChargesAdapter);
            }
            return;
        }
        ViewUtils.hide(extraChargesList);
    }

    /**
     * Lists each discount above zero, always visible, with count 1. For a restaurant discount of
     * 50, coupon discount of 0 and coupon credits of 10 the list shows two rows, the second
     * labelled with the provider prefix and the credits text. Coupon labels come from
     * getCouponPrefix, so a blank company name leaves just a leading space.
     */
    private void renderDiscounts(OrderDataBean.Order2 order) {
        List<CartSummary> data = new ArrayList<>();
        if (order.pricing == null) {
            ViewUtils.hide(discountsList);
            return;
        }
        CartSummary summary = new CartSummary();
        if (order.pricing.restaurantDiscount > 0.0) {
            summary.label = getString(R.string.tz_food_restaurant_discount);
            summary.amount = order.pricing.restaurantDiscount;
            summary.count = 1;
            data.add(summary);
        }
        if (order.pricing.couponDiscount > 0.0) {
            summary = new CartSummary();
            summary.label = getCouponPrefix(order) + getString(R.string.tz_discount);
            summary.amount = order.pricing.couponDiscount;
            summary.count = 1;
            data.add(summary);
        }
        if (order.pricing.couponCredits > 0.0) {
            summary = new CartSummary();
            summary.label = getCouponPrefix(order) + getString(R.string.tz_food_credits);
            summary.amount = order.pricing.couponCredits;
            summary.count = 1;
            data.add(summary);
        }
        if (StringUtils.isEmptyList(data)) {
            ViewUtils.hide(discountsList);
            return;
        }
        ViewUtils.show(discountsList);
        discountsList.setAdapter(new OrderReviewAdapter(this, data, 3));
    }

    /**
     * The subtotal section always shows; the total section shows only with pricing. A positive
     * total puts the formatted amount in parentheses inside the proceed label, so 250 becomes
     * "(<formatted 250>)"; zero or less uses the fixed "Place order" text.
     */
    private void renderTotals(OrderDataBean.Order2 order) {
        ViewUtils.hide(totalPayableParent);
        ViewUtils.show(subtotalParent);
        if (order.pricing != null) {
            subtotalText.setText(StringUtils.formatRupees(order.pricing.subtotal));
            ViewUtils.show(totalPayableParent);
            payableAmountText = StringUtils.formatRupeesOrZero(order.pricing.totalPayable);
            totalPayableText.setText(payableAmountText);
            if (order.pricing.totalPayable > 0.0) {
                proceedButton.setText(String.format(getResources().getString(R.string.tz_food_order_proceed_cta_with_price), "(" + payableAmountText + ")"));
            } else {
                proceedButton.setText(String.valueOf("Place order"));
            }
        }
    }

    /**
     * Three states: an applied-coupon message shows the applied layout and records the first
     * coupon's code, percentage flag and auto-applied state; a coupon error shows the plain coupon
     * label and logs failures; otherwise the plain label shows with no events. Both layouts are
     * decorated in every case.
     */
    private void renderCoupon(OrderDataBean orderResponse) {
        if (!TextUtils.isEmpty(orderResponse.couponAppliedMessage)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponLabelLayout.setVisibility(View.GONE);
            appliedCouponDescText.setText(orderResponse.couponAppliedMessage);
            if (!StringUtils.isEmptyList(orderResponse.order.coupons)) {
                OrderDataBean.CouponInfo info = orderResponse.order.coupons.get(0);
                if (!StringUtils.isBlank(info.couponCode)) {
                    appliedCouponCode = info.couponCode;
                    // Any discountType above 0 is treated as a percentage coupon.
                    if (info.discountType > 0) {
                        couponIsPercent = true;
                    } else {
                        couponIsPercent = false;
                    }
                    if (info.autoApplied) {
                        autoCouponApplied = true;
                        recommendedText.setVisibility(View.VISIBLE);
                        // The auto-applied toast is skipped for subscribed users, though the mode
                        // switch and analytics still happen.
                        if (!SubscriptionPrefs.isSubscribed()) {
                            ZalretoApplication.getInstance().showToast(String.format(
                                    getString(R.string.tz_coupon_auto_applied),
                                    info.couponCode));
                        }
                        orderMode = MODE_AUTOMATIC;
                        trackCheckout(ACTION_APPLY_COUPON);
                        trackCouponAutoApplied(info.couponClass, info.couponCode);
                    } else {
                        autoCouponApplied = false;
                        recommendedText.setVisibility(View.INVISIBLE);
                    }
                }
            }
            trackCouponClicked("food_order_review_coupon_clicked", "success");

        } else if (orderResponse.couponError) {
            trackCouponAutoFailed();
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.VISIBLE);
            trackCouponClicked("food_order_review_coupon_clicked", "failure");
        } else {
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.VISIBLE);
        }
        ZalretoApplication.getInstance().getProviderComponent().couponViewDecorator().decorate(couponLabelLayout);
        ZalretoApplication.getInstance().getProviderComponent().couponViewDecorator().decorate(couponAppliedLayout);
    }

    private void trackCouponAutoApplied(String couponClass, String couponCode) {
        ClickEvents.Builder builder = new ClickEvents.Builder(ZalretoApplication.getInstanceContext());
        builder.setCategory("food")
                .setAction(R.string.tz_food_coupon_auto_applied_success)
                .setLabel(couponClass)
                .setValue(couponCode);
        ClickEvents.send(builder);
    }

    private void trackAddressView(String eventName) {
        ClickEvents.Builder builder = new ClickEvents.Builder(ZalretoApplication.getInstanceContext());
        builder.setCategory("food")
                .setAction(R.string.tz_food_order_review_address)
                .setLabel(eventName);
        ClickEvents.send(builder);
    }

    private void trackCouponAutoFailed() {
        ClickEvents.Builder builder = new ClickEvents.Builder(ZalretoApplication.getInstanceContext());
        builder.setCategory("food")
                .setAction(R.string.tz_food_coupon_auto_applied_failed);
        ClickEvents.send(builder);
    }

    /**
     * Returns the first coupon with no restrictions and discount type 1, or null for a null or
     * empty list.
     */
    private OrderDataBean.CouponInfo findAutoCoupon(List<OrderDataBean.CouponInfo> coupons) {
        if (!StringUtils.isEmptyList(coupons)) {
            for (OrderDataBean.CouponInfo coupon : coupons) {
                if (StringUtils.isEmptyList(coupon.restrictions) && coupon.discountType == 1) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /**
     * Same search as findAutoCoupon, but for discount type 0.
     */
    private OrderDataBean.CouponInfo findManualCoupon(List<OrderDataBean.CouponInfo> coupons) {
        if (!StringUtils.isEmptyList(coupons)) {
            for (OrderDataBean.CouponInfo coupon : coupons) {
                if (StringUtils.isEmptyList(coupon.restrictions) && coupon.discountType == 0) {
                    return coupon;
                }
            }
        }
        return null;
    }

    /**
     * Hides the points section when the balance is zero or less. A disabled order shows the
     * balance with the checkbox unchecked and locked; otherwise the checkbox mirrors hcCashApplied
     * and the discount line shows the redeemed amount as a negative value.
     */
    private void renderHcCash(OrderDataBean orderResponse) {
        OrderDataBean.Order2 order = orderResponse.order;
        int points = orderResponse.totalPointsAvailable;
        if (points <= 0) {
            ViewUtils.hide(hcCashParent);
            return;
        }
        ViewUtils.show(hcCashParent);
        ZalretoApplication.getInstance().getProviderComponent().hcCashViewDecorator().decorate(hcCashParent);
        hcBalanceText.setText(getString(R.string.tz_food_balance) + StringUtils.formatRupees(points));
        if (orderResponse.hcDisabled) {
            // setHcCashChecked detaches the listener while setting the state, so drawing the order
            // never triggers an applyPoints or removePoints call.
            setHcCashChecked(false);
            hcCashCheckBox.setEnabled(false);
            ViewUtils.hide(hcDiscountText);
            return;
        }
        hcCashCheckBox.setEnabled(true);
        setHcCashChecked(order.hcCashApplied);
        hcCashCheckBox.setOnCheckedChangeListener((button, isChecked) -> applyHcCash(isChecked));
        if (order.hcCashApplied) {
            ViewUtils.show(hcDiscountText);
            hcDiscountText.setText(StringUtils.formatNegativeRupees(order.cashRedeemed));
            return;
        }
        ViewUtils.hide(hcDiscountText);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Cancels every pending call and click stream so no callback touches views of a destroyed
        // activity.
        NetworkModule.unsubscribe(subscriptions);
    }

    /**
     * Any failure, such as no line items or a missing seller, gives an empty name.
     */
    private String getPackagingDescription(OrderDataBean.Order2 order) {
        try {
            return order.orderLineItems.get(0).seller.sellerName;
        } catch (Exception e) {
            return "";
        }
    }

    private String getProviderName(OrderDataBean.Order2 order) {
        return (order.company == null || StringUtils.isBlank(order.company.companyName)) ? "" : order.company.companyName;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result is expected to carry the "foodOrderAddressBundle" bundle with a
        // parceled address under "foodOrderAddress"; that address becomes the selection and
        // enables proceeding.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            Bundle bundle = data.getBundleExtra("foodOrderAddressBundle");
            FoodSaveAddressResponseData addressData = (FoodSaveAddressResponseData) Parcels.unwrap(bundle.getParcelable("foodOrderAddress"));
            showSelectedAddress(addressData);
            selectedAddressId = addressData.id;
            ViewUtils.enable(proceedButton);
        }
    }

    /**
     * Shows the card and fills name, address text and tag icon; the 4 passed to setTextOrHide
     * matches View.INVISIBLE's value.
     */
    private void showSelectedAddress(FoodSaveAddressResponseData addressData) {
        setAddressVisible(true);
        ViewUtils.setTextOrHide(addressNameText, addressData.firstName, 4);
        ViewUtils.setTextOrHide(addressText, addressData.address, 4);
        addressTagImage.setImageResource(StringUtils.getAddressIconRes(addressData.tag));
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    @Override
    public String getScreenAction() {
        return ACTION_VALIDATE;
    }

    @Override
    public Class getPrimaryActivityClass() {
        // Payment flow ends on the order details screen for both primary and secondary targets.
        return FoodOrderDetailsActivity.class;
    }

    @Override
    public Class getSecondaryActivityClass() {
        return FoodOrderDetailsActivity.class;
    }

    @Override
    public void handlePaymentResult(Intent data) {
        if (data.getBooleanExtra("launch_coupons", false)) {
            orderMode = MODE_MANUAL;
            openCouponsListing();
        } else if (data.getBooleanExtra("launch_category_landing_screen", false)) {
            getHostActivity().finish();
        }
    }

    /**
     * Clears the listener around setChecked so the programmatic change does not fire applyHcCash,
     * then restores it.
     */
    private void setHcCashChecked(boolean isChecked) {
        hcCashCheckBox.setOnCheckedChangeListener(null);
        hcCashCheckBox.setChecked(isChecked);
        hcCashCheckBox.setOnCheckedChangeListener((button, checked) -> applyHcCash(checked));
    }

    public String getCouponPrefix(OrderDataBean.Order2 order2) {
        return (getProviderName(order2) + " ");
    }

    /**
     * Shows the loader and calls applyPoints when checked or removePoints when unchecked. On
     * success the returned order goes through setOrder and renderOrderOnce, then
     * reapplyChargesState restores the charge lists that rendering hid. On error the loader is
     * removed, the error is logged and a toast is shown.
     */
    private void applyHcCash(boolean isChecked) {
        ViewUtils.show(orderLoader);
        if (isChecked) {
            subscriptions.add(RxHelper.applySchedulers(foodComponent.applyPoints(orderId)).compose(NetworkModule.errorHandler()).subscribe(bean -> {
                ViewUtils.hide(orderLoader);
                setOrder(bean);
                renderOrderOnce();
                reapplyChargesState();
                trackCheckout(ACTION_HC_CASH);
            }, error -> {
                ViewUtils.hide(orderLoader);
                Logger.log(getString(R.string.tz_food_error_in_changing_hccash_apply) + error.getLocalizedMessage());
                ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
            }));
            return;
        }
        subscriptions.add(RxHelper.applySchedulers(foodComponent.removePoints(orderId)).compose(NetworkModule.errorHandler()).subscribe(bean -> {
            ViewUtils.hide(orderLoader);
            setOrder(bean);
            renderOrderOnce();
            reapplyChargesState();
            trackCheckout(ACTION_HC_CASH);
        }, error -> {
            ViewUtils.hide(orderLoader);
            Logger.log(getString(R.string.tz_food_error_in_changing_hccash_remove) + error.getLocalizedMessage());
            ZalretoApplication.getInstance().showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
        }));
    }

    private FoodCart orderDataStore;
    private OrderReviewAdapter itemsAdapter;
    private OrderReviewAdapter addressChargesAdapter;
    private OrderReviewAdapter extraChargesAdapter;
    private LinearListView basicDetailsList;
    private LinearListView itemsList;
    private LinearListView taxesList;
    private LinearListView extraChargesList;
    private TextView subtotalText;
    private LinearListView discountsList;
    private CheckBox hcCashCheckBox;
    private TextView hcBalanceText;
    private TextView hcDiscountText;
    private TextView totalPayableText;
    Button proceedButton;
    private TextView addButton;
    private TextView changeAddressText;
    private TextView addressStatusText;
    private RelativeLayout addressContainer;
    private LinearLayout addAddressContainer;
    private ImageView addressTagImage;

    // Flips the flag first so that toggleCharges() re-applies the current expanded state.
    final void reapplyChargesState() {
        // Redrawing rebuilds the charge adapters with count 0 and hidden lists. With the flag
        // false (lists shown), setting it true makes toggleCharges show them again; with it true
        // (lists hidden), setting it false makes toggleCharges hide them again. The flag ends
        // where it began.
        if (chargesExpanded) {
            chargesExpanded = false;
            toggleCharges();
            return;
        }
        chargesExpanded = true;
        toggleCharges();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    TextView availableCouponsText;
    private TextView addressNameText;
    private TextView addressText;
    private JhampakView addressLoader;
    private View hcCashParent;
    private View totalPayableParent;
    private View subtotalParent;
    private View orderParentLayout;
    View orderLoader;
    private RelativeLayout couponAppliedLayout;
    private TextView appliedCouponDescText;
    private RelativeLayout couponLabelLayout;
    private TextView recommendedText;
    private ImageView arrowImage;
    View peakTimeHelpLayout;
    private TextView peakTimeText;
    private View peakTimeCloseImage;
    private TextView alignHcText;
    private ImageView couponIconDown;
    private SubscriptionBenefitView subscriptionBenefitView;

    static void logFailure(Throwable throwable) {
        Logger.error(TAG, throwable);
    }

    @Override
    public void onStart() {
        // Enabled on every start; onProceedClicked still refuses a blank selectedAddressId with
        // the error toast.
        proceedButton.setEnabled(true);
        super.onStart();
    }
}
