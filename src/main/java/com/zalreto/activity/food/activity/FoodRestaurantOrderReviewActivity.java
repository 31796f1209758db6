/*
 * Runs the food checkout screen. On start it builds an order request from the shared FoodCart,
 * asks the server to create the order, and at the same time loads saved addresses; the first saved
 * address becomes the delivery address and enables Proceed. Each OrderData that arrives (from
 * order creation, from HC cash apply or remove, or from the coupons fragment) is drawn by
 * setupOrderDetails into the details, items, charges, discounts, totals, HC cash and coupon views.
 * Proceed runs three steps in order: update the delivery address, validate the order, then call
 * the inherited startPayment. orderData, orderId, addressId, couponCode and hcCashApplied are
 * shared across these callbacks, and every Rx subscription goes to one CompositeSubscription that
 * onDestroy passes to NetworkUtils.unsubscribe.
 */
package com.zalreto.activity.food.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.food.adapter.FoodChargesAdapter;
import com.zalreto.activity.food.adapter.FoodSavedAddressAdapter;
import com.zalreto.activity.food.contract.FoodOrderView;
import com.zalreto.activity.food.data.ChargeItem;
import com.zalreto.activity.food.data.FoodCart;
import com.zalreto.activity.food.data.FoodItemListingData;
import com.zalreto.activity.food.data.FoodOrderRequest;
import com.zalreto.activity.food.data.FoodRestaurantDetailsData.FoodItem;
import com.zalreto.activity.food.data.FoodSaveAddressResponseData;
import com.zalreto.activity.food.data.FoodSavedAddressesResponse;
import com.zalreto.activity.transactions.recharge.Data.RechargeStatus;
import com.zalreto.controller.UserController;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.fragments.FoodCouponsApplyFragment;
import com.zalreto.data.order.OrderData;
import com.zalreto.data.order.OrderData.OrderDetails;
import com.zalreto.data.order.OrderData.OrderDetails.OrderItem;
import com.zalreto.data.order.OrderData.PaymentEntry;
import com.zalreto.directtalk.R;
import com.zalreto.network.api.FoodService;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.Analytics.AnalyticsEventBuilder;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.utilities.rx.RxUtils;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import org.parceler.Parcels;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Besides drawing the screen, it serves as the FoodOrderView (order data, order id, loading state,
 * provider label) and supplies the payment hooks that BaseActivity reads.
 */
public class FoodRestaurantOrderReviewActivity extends BaseActivity implements FoodOrderView {

    private static final String TAG = FoodRestaurantOrderReviewActivity.class.getName();
    /**
     * The add-address and saved-address screens both start with this code, so onActivityResult
     * handles their results the same way.
     */
    private static final int REQUEST_CODE_ADDRESS = 4545;
    /**
     * Passed as the third argument of startPayment once validation passes.
     */
    private final String orderSource = "FOOD";
    /**
     * Returned by getPaymentAction and passed to startPayment as the action.
     */
    private final String validateAction = "VALIDATE";
    /**
     * True means the current orderData has not been drawn yet. setOrderData sets it and
     * populateIfPending clears it after drawing, so an order is drawn once per update.
     */
    public boolean pendingPopulate = true;
    private LinearListView basicDetailsList;
    private LinearListView itemsList;
    private LinearListView taxesList;
    private LinearListView discountsList;
    private TextView subtotalText;
    private CheckBox hcCashCheckBox;
    private TextView hcCashBalanceText;
    private TextView hcCashDiscountText;
    private TextView totalPayableText;
    private TextView changeAddressText;
    private TextView addressName, addressText;
    private ImageView addressTagImageView;
    private TextView addButton;

    private View hcCashParent;
    private View totalPayableParent;
    private View subtotalParent;
    private View proceedButton;
    private View orderParentLayout;
    private View loader;
    private TextView addressStatusText;
    private JhampakView addressLoader;
    private RelativeLayout addressContainer;
    private LinearLayout addAddressContainer;
    /**
     * Stays null until the saved-address request or an address screen returns an id. Proceed calls
     * the server only when this is non-empty.
     */
    private String addressId;
    private TextView couponsCountText;
    private TextView appliedCouponText;
    private RelativeLayout couponAppliedLayout, couponLabelLayout;
    /**
     * Set from the coupons fragment's apply result and passed to the next fragment instance.
     */
    private String couponCode;

    private FoodService foodService;
    private OrdersApi ordersApi;

    /**
     * The most recent order from the server. It is replaced by order creation, by HC cash
     * responses and by coupon apply results, and it is read by analytics, coupons and payment.
     */
    private OrderData orderData;
    /**
     * The decimal string of orderDetails.orderId, built by concatenation. For example, an id of
     * 1234 becomes "1234". Every address, validate and HC cash call uses it.
     */
    private String orderId;
    /**
     * Written only through setHcCashApplied from the coupons fragment's applied-state stream. It
     * is sent to the next coupons fragment.
     */
    private boolean hcCashApplied;

    private String companyName;

    /**
     * Created in setupViews, so setupViews must run before bindActions and loadOrderData add to
     * it.
     */
    private CompositeSubscription subscriptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.zalreto.utilities.analytics.ScreenTracker.trackScreen("food_checkout_screen");
        setContentView(R.layout.activity_food_order_review);
        bindViews();
        setupViews();
        bindActions();
        loadOrderData();
    }

    private void bindViews() {
        basicDetailsList = (LinearListView) findViewById(R.id.food_order_basic_details);
        itemsList = (LinearListView) findViewById(R.id.food_orderline_items);
        taxesList = (LinearListView) findViewById(R.id.food_orderline_taxes);
        subtotalText = (TextView) findViewById(R.id.food_order_subtotal);
        discountsList = (LinearListView) findViewById(R.id.food_orderline_discounts);

        hcCashCheckBox = (CheckBox) findViewById(R.id.food_order_hccash_ckhbox);
        hcCashBalanceText = (TextView) findViewById(R.id.food_order_hccash_balance);
        hcCashDiscountText = (TextView) findViewById(R.id.food_order_hccash_discount);

        totalPayableText = (TextView) findViewById(R.id.food_order_total_payable_amount);

        addButton = (TextView) findViewById(R.id.add_button);
        changeAddressText = (TextView) findViewById(R.id.food_change_address);
        addressStatusText = (TextView) findViewById(R.id.get_address_status);
        addressContainer = (RelativeLayout) findViewById(R.id.address_container);
        addAddressContainer = (LinearLayout) findViewById(R.id.add_address_container);
        addressTagImageView = (ImageView) findViewById(R.id.address_tag_image_view);
        addressName = (TextView) findViewById(R.id.address_name);
        addressText = (TextView) findViewById(R.id.address_text);
        addressLoader = (JhampakView) findViewById(R.id.address_loader);

        hcCashParent = findViewById(R.id.food_hccash_parent);
        totalPayableParent = findViewById(R.id.food_total_payable_parent);
        subtotalParent = findViewById(R.id.food_subtotal_parent);

        proceedButton = findViewById(R.id.food_order_proceed);
        orderParentLayout = findViewById(R.id.food_order_parent_layout);
        loader = findViewById(R.id.food_order_loader);

        couponsCountText = (TextView) findViewById(R.id.count_available_coupons);
        couponAppliedLayout = (RelativeLayout) findViewById(R.id.coupon_applied_layout);
        appliedCouponText = (TextView) findViewById(R.id.desc_applied_coupon);
        couponLabelLayout = (RelativeLayout) findViewById(R.id.coupon_label_layout);
    }

    /**
     * Proceed starts disabled and is enabled only when an address id becomes known. The services
     * come from the application's API client.
     */
    private void setupViews() {
        setupToolbar(true, getString(R.string.food_checkout));
        companyName = FoodCart.getInstance().getCompanyName();
        subscriptions = new CompositeSubscription();

        ViewUtils.disable(proceedButton);

        foodService = ZalretoApplication.getInstance().getApiClient().getFoodService();
        ordersApi = ZalretoApplication.getInstance().getApiClient().getOrdersApi();

        //hide everything except loader
        ViewUtils.hide(hcCashParent, totalPayableParent, subtotalParent, orderParentLayout, proceedButton, couponAppliedLayout);
        ViewUtils.show(loader);
    }

    /**
     * Each click stream is subscribed through subscriptions so it ends with the activity. The
     * applied-coupon row and the coupon label row both open the coupons fragment.
     */
    private void bindActions() {
        subscriptions.add(RxViews.clicks(couponAppliedLayout).subscribe(this::onCouponAppliedClicked));
        subscriptions.add(RxViews.clicks(couponLabelLayout).subscribe(this::onCouponLabelClicked));
        subscriptions.add(RxViews.clicks(proceedButton).subscribe(this::onProceedClicked));
        subscriptions.add(RxViews.clicks(addButton).subscribe(this::openAddAddress));
        subscriptions.add(RxViews.clicks(changeAddressText).subscribe(this::openSavedAddresses));
    }

    private void onCouponLabelClicked(Void aVoid) {
        showCoupons();
    }

    private void onCouponAppliedClicked(Void aVoid) {
        showCoupons();
    }

    /**
     * The loader is shown first. With an address id, the chain runs updateDeliveryAddress, then
     * fetchOrder, then validateOrder, then handleValidation. Each failure goes to a handler that
     * shows a toast and hides the loader.
     */
    private void onProceedClicked(Void aVoid) {
        showLoader();
        if (CollectionUtils.isEmpty((CharSequence) addressId)) {
            showLoader();
        } else {
            // Logs the proceed event before any network call. This reads orderData, which is
            // always set by this point: Proceed only becomes visible in showProceed(false), after
            // the order response has stored orderData.
            trackCheckout(true);
            subscriptions.a(RxUtils.applySchedulers(foodService
                    .updateDeliveryAddress(orderId, addressId))
                    .subscribe(this::fetchOrder, this::onValidateError));
        }
    }

    /**
     * The address-update response body is ignored. This step exists only so validation starts
     * after the delivery address has been saved on the server.
     */
    private void fetchOrder(ResponseBody result) {
        subscriptions.a(RxUtils.applySchedulers(ordersApi.validateOrder(orderId))
                .subscribe(this::handleValidation, this::onPaymentError));
    }

    /**
     * A null status or an error status hides the loader and reports the problem: a server message
     * goes into a dialog, and a missing message gives the generic toast. Any other status starts
     * payment.
     */
    private void handleValidation(RechargeStatus status) {
        if (status == null) {
            ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
            hideLoader();
        } else if (status.hasError) {
            hideLoader();
            String message = status.message;
            if (CollectionUtils.isEmpty((CharSequence) message)) {
                ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
            } else {
                // Shows the server's validation message in an AlertDialog built on this activity,
                // with the OK label and dismissDialog as its handler.
                new AlertDialog.Builder(this)
                        .b(message)
                        .a(getString(R.string.food_ok), FoodRestaurantOrderReviewActivity::dismissDialog)
                        .c();
            }

        } else {
            // Validation passed, start the payment
            hideLoader();
            // Passes the current orderData, the "VALIDATE" action and the "FOOD" source to
            // BaseActivity's payment flow.
            startPayment(orderData, getPaymentAction(), orderSource);
        }
    }

    /**
     * Any exception thrown by dismiss is swallowed, so the dialog's button handler never throws.
     */
    private static void dismissDialog(DialogInterface dialog, int position) {
        try {
            dialog.dismiss();
        } catch (Exception e) {
        }
    }

    /**
     * Handles failure of the delivery-address update, the first step of the Proceed chain.
     */
    private void onValidateError(Throwable ex) {
        ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
        hideLoader();
    }

    /**
     * Handles failure of validateOrder, the second step of the Proceed chain. It uses the same
     * toast and loader reset as the address step.
     */
    private void onPaymentError(Throwable throwable) {
        ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
        hideLoader();
    }

    /**
     * Sends the company name to the add-address screen. The chosen address comes back through
     * onActivityResult under REQUEST_CODE_ADDRESS. Analytics is recorded only when AppUtils
     * reports it enabled.
     */
    private void openAddAddress(Void aVoid) {
        Intent intent = new Intent(this, FoodAddAddressActivity.class);
        intent.putExtra("foodCompanyName", companyName);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        if (AppUtils.isAnalyticsEnabled()) {
            AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(this);
            analyticsEventBuilder.setCategory("food")
                    .setScreenName("food_checkout_screen")
                    .setLabel(getString(R.string.food_add))
                    .setTimestamp(CollectionUtils.getCurrentTimestamp())
                    .setEventName(R.string.food_checkout_page_add_address);
            Analytics.track(analyticsEventBuilder);
        }
    }

    /**
     * Works like openAddAddress but opens the saved-address list. Both log the same event name;
     * only the label differs (food_select here, food_add there).
     */
    private void openSavedAddresses(Void aVoid) {
        Intent intent = new Intent(this, FoodSavedAddressActivity.class);
        intent.putExtra("foodCompanyName", companyName);
        startActivityForResult(intent, REQUEST_CODE_ADDRESS);
        if (AppUtils.isAnalyticsEnabled()) {
            AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(this);
            analyticsEventBuilder.setCategory("food")
                    .setScreenName("food_checkout_screen")
                    .setLabel(getString(R.string.food_select))
                    .setTimestamp(CollectionUtils.getCurrentTimestamp())
                    .setEventName(R.string.food_checkout_page_add_address);
            Analytics.track(analyticsEventBuilder);
        }
    }

    /**
     * The label is the one or zero string depending on whether orderDetails.hcCashApplied is set.
     * The secondary label is one when any payment entry with an empty message has status 0 or 1,
     * and zero otherwise. proceed picks the event: true for proceed-to-payment, false for HC cash
     * selected. Unlike the address events, this is not gated on isAnalyticsEnabled.
     */
    private void trackCheckout(boolean proceed) {
        String hcCash = orderData.orderDetails.hcCashApplied ? getString(R.string.food_number_one) : getString(R.string.food_number_zero);
        String coupons = (findInactiveEntry(orderData.orderDetails.paymentEntries) == null) && (findActiveEntry(orderData.orderDetails.paymentEntries) == null) ? getString(R.string.food_number_zero) : getString(R.string.food_number_one);

        AnalyticsEventBuilder analyticsEventBuilder = new AnalyticsEventBuilder(this);
        analyticsEventBuilder.setCategory("food")
                .setScreenName("food_checkout_screen")
                .setLabel(hcCash)
                .setSecondaryLabel(coupons)
                .setTimestamp(CollectionUtils.getCurrentTimestamp())
                .setCompanyName(FoodCart.getInstance().getCompanyName());
        if (proceed) {
            analyticsEventBuilder.setEventName(R.string.food_proceed_to_payment_clicked);
        } else {
            analyticsEventBuilder.setEventName(R.string.food_checkout_page_HC_cash_selected);
        }
        Analytics.track(analyticsEventBuilder);
    }

    /**
     * Returns the first entry whose message is empty and whose status is 1. It returns null when
     * CollectionUtils reports the list empty or when no entry matches.
     */
    private PaymentEntry findActiveEntry(List<PaymentEntry> paymentEntry) {
        if (!CollectionUtils.isEmpty(paymentEntry)) {
            for (PaymentEntry entry : paymentEntry) {
                if (CollectionUtils.isEmpty(entry.message) && (entry.status == 1)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Same scan as findActiveEntry, but it matches status 0.
     */
    private PaymentEntry findInactiveEntry(List<PaymentEntry> paymentEntry) {
        if (!CollectionUtils.isEmpty(paymentEntry)) {
            for (PaymentEntry entry : paymentEntry) {
                if (CollectionUtils.isEmpty(entry.message) && (entry.status == 0)) {
                    return entry;
                }
            }
        }
        return null;
    }

    /**
     * Builds a coupon request for the current order. Location is added only when the user has one;
     * the payment type is the provider id. The fragment is added by tag, without a container. Any
     * exception, such as orderData being null, is logged and no fragment is shown.
     */
    private void showCoupons() {
        CouponRequest couponRequest = new CouponRequest();
        try {
            UserLocation userLocation = UserController.getInstance().getUserLocation();
            if (userLocation != null) {
                couponRequest.latitude = String.valueOf(userLocation.lat);
                couponRequest.longitude = String.valueOf(userLocation.lon);
            }
            couponRequest.category = "food";
            couponRequest.orderId = orderData.orderDetails.orderId;
            couponRequest.paymentType = getPaymentType();

            FoodCouponsApplyFragment fragment
                    = FoodCouponsApplyFragment.newInstance(
                    couponRequest, orderData.appliedCoupon,
                    orderData.orderDetails.orderId, couponCode, hcCashApplied, "food", companyName, couponsListingData);

            // Three streams from the fragment are wired up. Apply results replace the order and
            // coupon code and redraw the screen. Replace results update the coupon count and
            // cache. The applied state updates hcCashApplied.
            subscriptions.a(fragment.getApplyResult().a(AndroidSchedulers.mainThread()).subscribe(this::onOrderAndCouponLoaded));
            subscriptions.a(fragment.getReplaceResult().a(AndroidSchedulers.mainThread()).subscribe(this::showCouponsCount));
            subscriptions.add(fragment.getAppliedState().subscribe(this::setHcCashApplied));

            getSupportFragmentManager().beginTransaction()
                    .add(fragment, "coupons_listing_fragment")
                    .commit();

        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * The last coupon listing received from a fragment's replace result. It is handed to the next
     * fragment and stays null until the first replace.
     */
    private CouponsListingData couponsListingData;

    /**
     * The pair carries the updated order and the applied coupon code. The screen is redrawn
     * directly, without going through pendingPopulate.
     */
    private void onOrderAndCouponLoaded(Pair<OrderData, String> result) {
        orderData = result.first;
        couponCode = result.second;
        setupOrderDetails(orderData);
    }

    /**
     * A null listing hides the count and keeps the previously cached listing. A non-null one
     * updates the count text, or hides it with GONE, and replaces the cache.
     */
    private void showCouponsCount(CouponsListingData couponsListingData) {
        if (couponsListingData != null) {
            ViewUtils.setTextOrVisibility(couponsCountText, couponsListingData.availableCoupons, View.GONE);
            this.couponsListingData = couponsListingData;
        } else {
            ViewUtils.hide(couponsCountText);
        }
    }

    private void setHcCashApplied(Boolean applied) {
        this.hcCashApplied = applied;
    }

    /**
     * Returns the provider id. If orderData, orderDetails or the provider is missing, the
     * exception is swallowed and 0 is returned.
     */
    private int getPaymentType() {
        int packageId = 0;
        try {
            packageId = orderData.orderDetails.provider.id;
        } catch (Exception e) {
        }
        return packageId;
    }

    /**
     * true shows the loader and hides the order content and Proceed; false does the reverse. The
     * order response calls it with false to reveal the screen.
     */
    private void showProceed(boolean showProceed) {
        if (showProceed) {
            ViewUtils.show(loader);
            ViewUtils.hide(orderParentLayout, proceedButton);
        } else {
            ViewUtils.hide(loader);
            ViewUtils.show(orderParentLayout, proceedButton);
        }
    }

    /**
     * Two requests start together, and either may finish first. The order response reveals the
     * content. The address response sets addressId and enables Proceed, and this is the only path
     * that enables Proceed before an address screen returns.
     */
    private void loadOrderData() {
        FoodOrderRequest orderRequest = buildOrderRequest();
        subscriptions.a(RxUtils.applySchedulers(foodService.createOrder(orderRequest))
                .subscribe(this::onOrderResponse, this::onOrderError));

        FoodCart foodCart = FoodCart.getInstance();
        FoodItemListingData listingData = foodCart.getListingData();
        // Query parameters for the saved-address request: list set to false, the locality and city
        // ids from the listing, and the cart's store id.
        HashMap<String, Object> map = new HashMap<>();
        map.put("list", false);
        map.put("externLocalityId", listingData.getExternalLocalityId());
        map.put("externalCityId", listingData.getExternalCityId());
        map.put("storeId", foodCart.getStoreId());
        subscriptions.a(RxUtils.applySchedulers(foodService.getSavedAddresses(companyName, map))
                .subscribe(new Subscriber<FoodSavedAddressesResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // If addresses fail to load, the add-address section is shown and Proceed
                        // stays disabled.
                        showAddressSection(false);
                        ViewUtils.hide(addressLoader);
                    }

                    @Override
                    public void onNext(FoodSavedAddressesResponse response) {
                        // A null response changes nothing, including the address loader.
                        if (response != null) {
                            ViewUtils.hide(addressLoader);
                            // With no saved addresses, the status text prompts the user to add
                            // one. Otherwise the first address in the list becomes the default
                            // delivery address.
                            if (response.addresses.isEmpty()) {
                                addressStatusText.setText(R.string.food_add_address_status);
                                showAddressSection(false);
                            } else {
                                showAddressSection(true);
                                FoodSaveAddressResponseData foodSaveAddressResponseData = response.addresses.get(0);
                                showAddress(foodSaveAddressResponseData);
                                addressId = foodSaveAddressResponseData.id;
                                ViewUtils.enable(proceedButton);
                            }
                        }
                    }
                }));
    }

    /**
     * The error message is chosen in this order: the generic text, replaced by the no-internet
     * text when offline, replaced by the first server message when there is one. For example,
     * offline with server messages ["Closed"], the toast shows "Closed". Any error closes the
     * screen.
     */
    private void onOrderResponse(OrderData response) {
        if (response != null && (response.orderDetails != null)) {
            if (response.orderDetails.hasError) {
                String errorMessage = getString(R.string.food_activity_error_message);
                if (!ZalretoApplication.getInstance().isInternetConnected()) {
                    errorMessage = getString(R.string.mvp_internet_not_connected);
                }
                if (!CollectionUtils.isEmpty(response.orderDetails.errorMessages)) {
                    errorMessage = (String) response.orderDetails.errorMessages.get(0);
                }
                Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
                finish();
            } else {
                // On success the order is stored, the content is shown, the coupon count is set or
                // hidden, and the order is drawn once through populateIfPending.
                orderData = response;
                orderId = orderData.orderDetails.orderId + "";
                showProceed(false);
                ViewUtils.setTextOrVisibility(couponsCountText, response.availableCoupons, View.GONE);
                populateIfPending();
            }
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
            finish();
        }
    }

    /**
     * A failed order creation logs the cause, shows the generic toast and closes the screen.
     */
    private void onOrderError(Throwable e) {
        Logger.log(TAG, e.getLocalizedMessage());
        ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
        finish();
    }

    /**
     * Shows exactly one of the two sections: the address card with its change link, or the
     * add-address prompt.
     */
    private void showAddressSection(boolean show) {
        if (show) {
            ViewUtils.hide(addAddressContainer);
            ViewUtils.show(addressContainer, changeAddressText);
        } else {
            ViewUtils.hide(addressContainer, changeAddressText);
            ViewUtils.show(addAddressContainer);
        }
    }

    @NonNull
    private FoodOrderRequest buildOrderRequest() {
        FoodCart cart = FoodCart.getInstance();
        FoodItemListingData listingData = cart.getListingData();

        FoodOrderRequest request = new FoodOrderRequest(listingData.getRestaurantId(), listingData.getExternalLocalityId(), listingData.latitude, listingData.longitude);
        request.info = new FoodOrderRequest.RequestInfo(listingData.getRestaurantId());

        List<FoodOrderRequest.RequestItem> items = new ArrayList<>();
        for (FoodItem foodItem : cart.getItems()) {
            FoodOrderRequest.RequestItem item = buildRequestItem(cart, listingData, foodItem);

            if (foodItem.type == 1 && !CollectionUtils.isEmpty(foodItem.comboSets)) {
                for (FoodItem.ComboSet comboSet : foodItem.comboSets) {
                    FoodItem comboItem = comboSet.getSelectedItem();
                    if (comboItem != null) {
                        item.comboItems.add(buildRequestItem(cart, listingData, comboItem));
                    }
                }
            }
            items.add(item);
        }
        request.items.addAll(items);

        return request;
    }

    @NonNull
    private FoodOrderRequest.RequestItem buildRequestItem(FoodCart cart, FoodItemListingData listingData, FoodItem foodItem) {
        FoodOrderRequest.RequestItem orderItem =
                new FoodOrderRequest.RequestItem(
                        (int) foodItem.quantity,
                        foodItem.name, foodItem.id, foodItem.type);

        FoodOrderRequest.RequestItem.ItemInfo itemInfo = new FoodOrderRequest.RequestItem.ItemInfo(
                cart.getStoreId(),
                listingData.getRestaurantName(),
                listingData.getCityName(),
                listingData.getLocalityName(),
                listingData.getAreaName(),
                cart.getStoreId());

        orderItem.itemInfo = itemInfo;

        addSelectedOptions(foodItem, orderItem);
        addExtraOptions(foodItem, orderItem);

        return orderItem;
    }

    /**
     * Adds only options with no sub-options, with the price converted to a string by
     * concatenation. Each group's options are added after the whole group is scanned. If anything
     * throws, for example a null customization, the stack trace is printed and only the groups
     * finished before that point are kept.
     */
    private void addSelectedOptions(FoodItem foodItem, FoodOrderRequest.RequestItem orderItem) {
        try {
            for (FoodItem.CustomizeOption customizeOption : foodItem.customization.selectedOptionGroups) {
                List<FoodOrderRequest.RequestItem.RequestOption> options = new ArrayList<>();
                for (FoodItem.CustomizeOption.FoodRestaurantDetailsDataFoodItemCustomizeOptionOptions option : customizeOption.options) {
                    if (CollectionUtils.isEmpty(option.subOptions)) {
                        options.add(new FoodOrderRequest.RequestItem.RequestOption(option.id, option.name, option.price + ""));
                    }
                }
                orderItem.selectedOptions.addAll(options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same filtering and failure behaviour as addSelectedOptions, applied to the extra option
     * groups and added to extraOptions.
     */
    private void addExtraOptions(FoodItem foodItem, FoodOrderRequest.RequestItem orderItem) {
        try {
            for (FoodItem.CustomizeOption customizeOption : foodItem.customization.extraOptionGroups) {
                List<FoodOrderRequest.RequestItem.RequestOption> options = new ArrayList<>();
                for (FoodItem.CustomizeOption.FoodRestaurantDetailsDataFoodItemCustomizeOptionOptions option : customizeOption.options) {
                    if (CollectionUtils.isEmpty(option.subOptions)) {
                        options.add(new FoodOrderRequest.RequestItem.RequestOption(option.id, option.name, option.price + ""));
                    }
                }
                orderItem.extraOptions.addAll(options);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Draws the current orderData only if it has not been drawn since the last setOrderData, then
     * clears the flag.
     */
    public void populateIfPending() {
        if (pendingPopulate) {
            setupOrderDetails(orderData);
            pendingPopulate = false;
        }
    }

    /**
     * Stores the order and its id string and marks it as not yet drawn. It does not redraw;
     * callers follow it with populateIfPending, as both HC cash handlers do.
     */
    @Override
    public void setOrderData(OrderData orderData) {
        pendingPopulate = true;
        this.orderData = orderData;
        orderId = orderData.orderDetails.orderId + "";
    }

    @Override
    public OrderData getOrderData() {
        return orderData;
    }

    @Override
    public String getOrderId() {
        return orderId;
    }

    /**
     * Only toggles the shared loader view. The order content is left as it is.
     */
    @Override
    public void setLoading(boolean loading) {
        if (loading) {
            ViewUtils.show(loader);
        } else {
            ViewUtils.hide(loader);
        }
    }

    /**
     * The provider name followed by a space. With no provider, the result is a single space.
     */
    @Override
    public String getProviderLabel() {
        return formatProviderLabel(orderData.orderDetails);
    }

    /**
     * Draws every section from one response. A null response or missing details shows the generic
     * toast and closes the screen. It is called by populateIfPending and directly by coupon apply
     * results.
     */
    private void setupOrderDetails(OrderData response) {
        if (response != null && response.orderDetails != null) {
            OrderDetails orderDetails = response.orderDetails;
            setupProviderAndRestaurant(orderDetails);
            setupOrderItems(orderDetails);
            setupCharges(orderDetails);
            setupDiscounts(orderDetails);
            setupTotals(orderDetails);
            setupHcCash(response);
            updateCouponViews(response);
        } else {
            ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
            finish();
        }
    }

    /**
     * Always two rows, provider name and restaurant name, either of which may be empty text. Each
     * list passes its own int to FoodChargesAdapter: 0 here, then 1, 2 and 3 for items, charges
     * and discounts.
     */
    private void setupProviderAndRestaurant(OrderDetails orderDetails) {
        List<ChargeItem> chargeItems = new ArrayList<>();

        ChargeItem providerItem = new ChargeItem();
        providerItem.label = getString(R.string.food_service_provider);
        providerItem.value = getProviderName(orderDetails);
        chargeItems.add(providerItem);

        ChargeItem restaurantItem = new ChargeItem();
        restaurantItem.label = getString(R.string.food_restaurant);
        restaurantItem.value = getRestaurantName(orderDetails);
        chargeItems.add(restaurantItem);

        basicDetailsList.setAdapter(new FoodChargesAdapter(this, chargeItems, 0));
    }

    /**
     * One row per order item with its name, price amount and quantity. An empty or missing item
     * list leaves the adapter that was set before.
     */
    private void setupOrderItems(OrderDetails orderDetails) {
        if (!CollectionUtils.isEmpty(orderDetails.items)) {
            List<ChargeItem> chargeItems = new ArrayList<>();
            for (OrderItem orderItem : orderDetails.items) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.label = orderItem.menuItem.name;
                chargeItem.amount = orderItem.price.amount;
                chargeItem.quantity = orderItem.quantity;
                chargeItems.add(chargeItem);
            }

            itemsList.setAdapter(new FoodChargesAdapter(this, chargeItems, 1));
        }
    }

    /**
     * Each charge is listed only when it is non-null and positive. For example, packing 0,
     * delivery 30 and taxes 12.5 give two rows, delivery then taxes. If no row qualifies, or the
     * charges or breakdown are missing, the list is hidden.
     */
    private void setupCharges(OrderDetails orderDetails) {
        List<ChargeItem> chargeItems = new ArrayList<>();

        if (orderDetails.charges == null || orderDetails.charges.breakdown == null) {
            ViewUtils.hide(taxesList);
        } else {
            OrderDetails.Charges.ChargeBreakdown breakdown = orderDetails.charges.breakdown;

            if (breakdown.packingCharges != null && breakdown.packingCharges > 0) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.label = getString(R.string.food_order_packing_charges);
                chargeItem.amount = breakdown.packingCharges;
                chargeItems.add(chargeItem);
            }

            if (breakdown.deliveryCharges != null && breakdown.deliveryCharges > 0) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.label = getString(R.string.food_delivery_charges);
                chargeItem.amount = breakdown.deliveryCharges;
                chargeItems.add(chargeItem);
            }

            if (breakdown.courierCharges != null && breakdown.courierCharges > 0) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.label = getString(R.string.food_courier_charges);
                chargeItem.amount = breakdown.courierCharges;
                chargeItems.add(chargeItem);
            }

            if (breakdown.convenienceCharges != null && breakdown.convenienceCharges > 0) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.label = getString(R.string.food_convenience_charges);
                chargeItem.amount = breakdown.convenienceCharges;
                chargeItems.add(chargeItem);
            }

            if (orderDetails.charges.taxes > 0) {
                ChargeItem chargeItem = new ChargeItem();
                chargeItem.label = getString(R.string.food_taxes);
                chargeItem.amount = orderDetails.charges.taxes;
                chargeItems.add(chargeItem);
            }

            if (CollectionUtils.isEmpty(chargeItems)) {
                ViewUtils.hide(taxesList);
            } else {
                ViewUtils.show(taxesList);
                taxesList.setAdapter(new FoodChargesAdapter(this, chargeItems, 2));
            }
        }
    }

    /**
     * The provider discount and credit rows are labelled with the provider name and a space before
     * the discount or credits text. Only positive amounts are listed, and the list is hidden when
     * none are.
     */
    private void setupDiscounts(OrderDetails orderDetails) {
        List<ChargeItem> discountItems = new ArrayList<>();

        if (orderDetails.charges == null) {
            ViewUtils.hide(discountsList);
            return;
        }

        ChargeItem restaurantDiscount = new ChargeItem();
        // Charges are read only after the null check above, like setupCharges and setupTotals.
        if (orderDetails.charges.restaurantDiscount > 0) {
            restaurantDiscount.label = getString(R.string.food_restaurant_discount);
            restaurantDiscount.amount = orderDetails.charges.restaurantDiscount;
            discountItems.add(restaurantDiscount);
        }

        if (orderDetails.charges.providerDiscount > 0) {
            ChargeItem disc = new ChargeItem();
            disc.label = formatProviderLabel(orderDetails) + getString(R.string.food_discount);
            disc.amount = orderDetails.charges.providerDiscount;
            discountItems.add(disc);
        }

        if (orderDetails.charges.providerCredits > 0) {
            ChargeItem disc = new ChargeItem();
            disc.label = formatProviderLabel(orderDetails) + getString(R.string.food_credits);
            disc.amount = orderDetails.charges.providerCredits;
            discountItems.add(disc);
        }

        if (CollectionUtils.isEmpty(discountItems)) {
            ViewUtils.hide(discountsList);
        } else {
            ViewUtils.show(discountsList);
            discountsList.setAdapter(new FoodChargesAdapter(this, discountItems, 3));
        }
    }

    /**
     * The subtotal row is always shown. The total payable row appears only when charges exist;
     * without charges, the subtotal text keeps whatever value it had before.
     */
    private void setupTotals(OrderDetails orderDetails) {
        ViewUtils.hide(totalPayableParent);
        ViewUtils.show(subtotalParent);

        if (orderDetails.charges != null) {
            subtotalText.setText(CollectionUtils.formatAmount(orderDetails.charges.subtotal));
            ViewUtils.show(totalPayableParent);
            totalPayableText.setText(CollectionUtils.formatTotalAmount(orderDetails.charges.totalPayable));
        }
    }

    /**
     * An applied coupon takes priority and shows its text. Otherwise the label row is shown, and a
     * coupon error message is shown as a toast only when the error flag is set and the message is
     * non-empty.
     */
    private void updateCouponViews(OrderData response) {
        if (!TextUtils.isEmpty(response.appliedCoupon)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponLabelLayout.setVisibility(View.GONE);
            appliedCouponText.setText(response.appliedCoupon);
        } else if (response.hasCouponError && !TextUtils.isEmpty(response.couponErrorMessage)) {
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.VISIBLE);
            ZalretoApplication.getInstance().showToast(response.couponErrorMessage);
        } else {
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A balance of 0 or less hides the whole HC cash section. When HC cash is disabled, the box is
     * unchecked and disabled and the discount is hidden. Otherwise the box mirrors
     * orderDetails.hcCashApplied and the discount appears only when HC cash is applied.
     */
    private void setupHcCash(OrderData response) {
        OrderDetails orderDetails = response.orderDetails;
        int hcCashBalance = response.hcCashBalance;
        if (hcCashBalance <= 0) {
            ViewUtils.hide(hcCashParent);
        } else {
            ViewUtils.show(hcCashParent);
            hcCashBalanceText.setText(getString(R.string.food_balance) +
                    CollectionUtils.formatAmount(hcCashBalance));

            if (response.hcCashDisabled) {
                setHcCashChecked(false);
                hcCashCheckBox.setEnabled(false);
                ViewUtils.hide(hcCashDiscountText);
            } else {
                hcCashCheckBox.setEnabled(true);
                setHcCashChecked(orderDetails.hcCashApplied);
                // Replaces the listener set by setHcCashChecked. Both listeners call applyHcCash
                // with the new state, so the effect is the same.
                hcCashCheckBox.setOnCheckedChangeListener(this::onHcCashToggled);

                if (orderDetails.hcCashApplied) {
                    ViewUtils.show(hcCashDiscountText);
                    hcCashDiscountText.setText(CollectionUtils.formatDiscountAmount(orderDetails.hcCashDiscount));
                } else {
                    ViewUtils.hide(hcCashDiscountText);
                }
            }
        }
    }

    /**
     * Each user toggle sends an apply or remove call for the current order.
     */
    private void onHcCashToggled(CompoundButton compoundButton, boolean apply) {
        applyHcCash(apply);
    }

    /**
     * Hands every subscription collected on the screen to NetworkUtils.unsubscribe, so callbacks
     * do not reach a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        com.zalreto.network.NetworkUtils.unsubscribe(subscriptions);
    }

    /**
     * Takes the restaurant name from the first order item. A missing item, restaurant or name
     * gives an empty string.
     */
    private String getRestaurantName(OrderDetails orderDetails) {
        String restaurantName = "";
        try {
            restaurantName = orderDetails.items.get(0).restaurant.name;
        } catch (Exception e) {
        }
        return restaurantName;
    }

    /**
     * Returns an empty string when the provider is null or its name is empty, so labels built on
     * it never contain "null".
     */
    private String getProviderName(OrderDetails orderDetails) {
        return orderDetails.provider != null && !CollectionUtils.isEmpty((CharSequence) orderDetails.provider.name) ? orderDetails.provider.name : "";
    }

    @Override
    protected void onActivityResult(int requestCode, int i1, Intent intent) {
        if (requestCode == 100) {
            if (i1 == RESULT_OK) {
                Intent newIntent = new Intent(FoodRestaurantOrderReviewActivity.this, getPaymentSuccessActivity());
                newIntent.putExtra("order_id", orderId);
                startActivity(newIntent);
            }

            if (i1 == RESULT_CANCELED) {
                Toast.makeText(FoodRestaurantOrderReviewActivity.this, R.string.food_payment_failed, Toast.LENGTH_SHORT).show();
            }
        }

        if (requestCode == REQUEST_CODE_ADDRESS) {
            if (i1 == RESULT_OK) {
                // On RESULT_OK the address is expected as a parcel under foodOrderAddress inside
                // the foodOrderAddressBundle extra. It becomes the delivery address and enables
                // Proceed.
                FoodSaveAddressResponseData foodOrderAddress = Parcels.unwrap(intent.getBundleExtra("foodOrderAddressBundle").getParcelable("foodOrderAddress"));
                showAddress(foodOrderAddress);
                this.addressId = foodOrderAddress.id;
                ViewUtils.enable(proceedButton);
            }
        }
    }

    /**
     * Switches to the address card and fills in the name, address text and the icon
     * FoodSavedAddressAdapter gives for the tag.
     */
    private void showAddress(FoodSaveAddressResponseData foodOrderAddress) {
        showAddressSection(true);
        addressName.setText(foodOrderAddress.name);
        addressText.setText(foodOrderAddress.address);

        addressTagImageView.setImageResource(FoodSavedAddressAdapter.getTagIcon(foodOrderAddress.tag));
    }

    @Override
    protected Activity getHostActivity() {
        return this;
    }

    /**
     * getPaymentAction and the class hooks below are read by BaseActivity's payment flow. The
     * success and details hooks both point to FoodOrderDetailsActivity.
     */
    @Override
    protected String getPaymentAction() {
        return validateAction;
    }

    @Override
    protected Class getPaymentSuccessActivity() {
        return FoodOrderDetailsActivity.class;
    }

    @Override
    protected Class getOrderDetailsActivity() {
        return FoodOrderDetailsActivity.class;
    }

    /**
     * The listener is detached while the box is set in code, so drawing an order never triggers an
     * HC cash server call. It is reattached afterwards.
     */
    private void setHcCashChecked(boolean chk) {
        hcCashCheckBox.setOnCheckedChangeListener(null);
        hcCashCheckBox.setChecked(chk);
        hcCashCheckBox.setOnCheckedChangeListener(this::onHcCashChanged);
    }

    private void onHcCashChanged(CompoundButton compoundButton, boolean apply) {
        applyHcCash(apply);
    }

    /**
     * Public so that labels built outside this class match the discount labels here.
     */
    public String formatProviderLabel(OrderDetails orderDetails) {
        return getProviderName(orderDetails) + " ";
    }

    /**
     * Shows the loader, then asks the server to apply or remove HC cash for orderId. Either call
     * returns the recalculated order.
     */
    private void applyHcCash(boolean apply) {
        ViewUtils.show(loader);
        if (apply) {
            subscriptions.a(RxUtils.applySchedulers(foodService.applyHcCash(orderId))
                    .subscribe(this::onHcCashApplied, this::onHcCashApplyError));
        } else {
            subscriptions.a(RxUtils.applySchedulers(foodService.removeHcCash(orderId))
                    .subscribe(this::onHcCashRemoved, this::onHcCashRemoveError));
        }
    }

    /**
     * Stores and redraws the returned order, then logs the HC cash event through
     * trackCheckout(false).
     */
    private void onHcCashApplied(OrderData response) {
        ViewUtils.hide(loader);
        setOrderData(response);
        populateIfPending();
        trackCheckout(false);
    }

    /**
     * Hides the loader, logs the failure and shows the generic toast. The checkbox keeps the state
     * the user chose.
     */
    private void onHcCashApplyError(Throwable e) {
        ViewUtils.hide(loader);
        Logger.log((Object) (getString(R.string.food_error_in_changing_hccash_apply) + e.getLocalizedMessage()));
        ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
    }

    /**
     * Same handling as onHcCashApplied, for the order returned after removal.
     */
    private void onHcCashRemoved(OrderData response) {
        ViewUtils.hide(loader);
        setOrderData(response);
        populateIfPending();
        trackCheckout(false);
    }

    /**
     * Same handling as onHcCashApplyError, with the removal log text.
     */
    private void onHcCashRemoveError(Throwable e) {
        ViewUtils.hide(loader);
        Logger.log((Object) (getString(R.string.food_error_in_changing_hccash_remove) + e.getLocalizedMessage()));
        ZalretoApplication.getInstance().showToast(getString(R.string.food_activity_error_message));
    }

    /**
     * Only defers to the superclass. Nothing is reloaded when the screen comes back to the
     * foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }
}
