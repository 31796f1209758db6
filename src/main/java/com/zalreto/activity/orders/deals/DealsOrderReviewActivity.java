/*
 * Shows a review screen for the deal order passed in the launching Intent, fills in its bill,
 * coupon and wallet-cash details, and lets the user pick a coupon, toggle wallet cash or proceed
 * to pay. onCreate reads the extras, wires the views and listeners, requests the config that
 * decides whether the cash row appears, and calls bindOrderDetails. Each later reply that carries
 * a new OrderData replaces the orderData field and calls bindOrderDetails again, so the screen
 * follows the latest bill. Pay now first validates the deal on the server and calls startPayment
 * only on a valid result; onActivityResult then sends request code 100 results to the summary
 * screen. The config, coupon and cash subscriptions share one CompositeSubscription that is
 * released in onDestroy.
 */
package com.zalreto.activity.orders.deals;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.deeplink.DeepLinkRouter;
import com.zalreto.controller.UserController;
import com.zalreto.coupons.data.CouponRequest;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.valvaro.bills.data.BillDetails;
import com.zalreto.data.order.OrderData;
import com.zalreto.deals_v2.model.BillComponent;
import com.zalreto.directtalk.R;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.DealsService;
import com.zalreto.network.api.OrdersApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.Analytics;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.utilities.rx.RxViews;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;

import rx.Subscriber;
import rx.Subscription;

import java.net.URLEncoder;

/**
 * Overrides BaseActivity's hooks getHostActivity, getValidateAction, getSuccessTarget and
 * getFailureTarget. Acts as the click listener for the pay button, the cash row and the cash
 * checkbox, and onClick tells them apart by view id.
 */
public class DealsOrderReviewActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Intent extra key for the number of coupons chosen; it is read into selectedCouponsCount and
     * defaults to 0.
     */
    public static final String SELECTED_COUPONS = "selected_coupons";
    /**
     * Intent extra key for the offer id that placeOrder sends to validateDeal.
     */
    public static final String OFFER_ID = "offer_id";
    protected OrdersApi cashApi;
    protected DealsService dealApi;
    protected Button payNowButton;
    protected ErrorView errorView;
    protected ViewGroup mainLayout;
    protected boolean initialized;
    /**
     * Current order and bill. Coupon selection and cash apply or remove replies replace it whole,
     * and every binding, tracking and request method reads it. Its bill must hold at least one
     * item, because index 0 is read throughout.
     */
    protected OrderData orderData;
    protected int selectedCouponsCount;
    private static String TAG = DealsOrderReviewActivity.class.getSimpleName();
    /**
     * Code returned with the last coupon selection; it is passed back to
     * OrderCouponsApplyFragment.newInstance the next time the listing opens.
     */
    private String appliedCouponCode;
    private RelativeLayout couponAppliedLayout;
    private RelativeLayout couponLabelLayout;
    private TextView balanceCashAvailable;
    private TextView garmefenCashValue;
    private TextView finalPayableValue;
    private TextView storeName;
    private TextView dealTitle;
    private TextView dealDescription;
    private TextView couponsQty;
    private TextView couponsPrice;
    private TextView availableCouponsCount;
    private TextView appliedCouponDescription;
    private CheckBox garmefenCashCheckbox;
    private LinearLayout garmefenCashLayout;
    /**
     * The state asked for by the last apply or remove request, set before the reply arrives.
     * onCashUpdateError reverts the checkbox to its opposite, and trackProceedClick reports it.
     */
    private boolean garmefenCashApplied;
    private rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    private boolean dealIsOnline;
    private boolean dealIsRedeemable;
    private String storeWebsite;
    private String offerId;
    private ImageView couponIconDown;
    private TextView redeemGarmefenCashLabel;
    /**
     * True when the last cash toggle came from the checkbox itself and false when it came from the
     * surrounding row; it decides whether a failed update reverts the checkbox.
     */
    private boolean checkboxClicked;
    /**
     * Last coupon listing received from the fragment, handed back to it on the next open; it stays
     * null until the first listing arrives.
     */
    private CouponsListingData couponsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_deals_order_review);

        // Both clients come from the application-wide API client and must be set before
        // loadGarmefenCashStatus and placeOrder use them.
        cashApi = ZalretoApplication.getInstance().getApiClient().getOrdersApi();
        dealApi = ZalretoApplication.getInstance().getApiClient().getDealsService();

        Intent oIntent = getIntent();

        setupToolbar(true, getString(R.string.order_review_label));

        // The order_data extra is required: trackScreenView dereferences it on the next call, so a
        // launch without it throws a NullPointerException inside onCreate.
        orderData = (OrderData) oIntent.getSerializableExtra("order_data");

        trackScreenView();

        dealIsOnline = oIntent.getBooleanExtra("deal_is_online", false);
        dealIsRedeemable = oIntent.getBooleanExtra("deal_is_redeemable", false);
        storeWebsite = oIntent.getStringExtra("store_website");
        offerId = oIntent.getStringExtra(OFFER_ID);

        selectedCouponsCount = oIntent.getIntExtra(SELECTED_COUPONS, 0);

        storeName = (TextView) findViewById(R.id.store_name);
        dealTitle = (TextView) findViewById(R.id.deal_title);
        dealDescription = (TextView) findViewById(R.id.deal_description);
        couponsQty = (TextView) findViewById(R.id.coupons_qty);
        couponsPrice = (TextView) findViewById(R.id.coupons_price);
        ViewGroup couponLayout = (ViewGroup) findViewById(R.id.coupon_layout);
        availableCouponsCount = (TextView) findViewById(R.id.count_available_coupons);
        couponAppliedLayout = (RelativeLayout) findViewById(R.id.coupon_applied_layout);
        couponLabelLayout = (RelativeLayout) findViewById(R.id.coupon_label_layout);
        appliedCouponDescription = (TextView) findViewById(R.id.desc_applied_coupon);
        garmefenCashValue = (TextView) findViewById(R.id.garmefen_cash_value);
        finalPayableValue = (TextView) findViewById(R.id.final_payable_value);
        garmefenCashCheckbox = (CheckBox) findViewById(R.id.isHCCashApplicable);
        balanceCashAvailable = (TextView) findViewById(R.id.balance_cash_available);
        payNowButton = (Button) findViewById(R.id.pay_now_button);
        garmefenCashLayout = (LinearLayout) findViewById(R.id.garmefenCashLL);
        couponIconDown=(ImageView)findViewById(R.id.coupon_icon_down);
        redeemGarmefenCashLabel = (TextView) findViewById(R.id.redeem_garmefen_cash_label);

        errorView = (ErrorView) findViewById(R.id.deal_error_state);
        mainLayout = (ViewGroup) findViewById(R.id.main_layout);

        // The error view starts hidden and the down arrow on the coupon row starts visible.
        errorView.setVisibility(View.GONE);
        couponIconDown.setVisibility(View.VISIBLE);

        garmefenCashLayout.setOnClickListener(this);
        garmefenCashCheckbox.setOnClickListener(this);
        payNowButton.setOnClickListener(this);

        // Starts hidden-by-layout; the cash row is shown only when the configs call returns key
        // "dealGarmefenCash" with value "true".
        loadGarmefenCashStatus();

        initialized = true;

        // Tapping the coupon row opens the coupons listing
        subscriptions.add(RxViews.clicks(couponLayout).subscribe(this::onCouponsTrigger));

        // Runs last, after every view is found; with a zero wallet balance it also removes the
        // cash row's click listener set above.
        bindOrderDetails();
    }

    /**
     * Adapts the Void click event from RxViews to showCouponsFragment.
     */
    private void onCouponsTrigger(Void aVoid) {
        showCouponsFragment();
    }

    /**
     * Validates the offer, order id and first item's quantity on an IO thread and delivers the
     * result on the main thread. onClick has already disabled the pay button, and each of the two
     * handlers turns it back on.
     */
    private void placeOrder() {
        showLoader();
        dealApi.validateDeal(offerId, orderData.bill.orderId, orderData.bill.items.get(0).quantity)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .b(this::onValidationResult, this::onPayFailure);
    }

    private void onValidationResult(BillComponent validation) {
        handleValidation(validation);
    }

    /**
     * Undoes what the pay-button tap did: it re-enables the button and restores its listener, then
     * hides the loader and shows a generic error toast.
     */
    final void onPayFailure(Throwable throwable) {
        payNowButton.setEnabled(true);
        payNowButton.setOnClickListener(this);
        hideLoader();
        ZalretoApplication.getInstance().showToast(R.string.error_occurred_string);
    }

    protected void handleError(Throwable throwable) {
        hideLoader();
        Logger.log("Something went wrong while hitting the api");
    }

    /**
     * Re-arms the pay button in both outcomes. A valid result starts payment with the VALIDATE
     * action and the deals vertical. An invalid one opens a dialog deep link with the server
     * message URL-encoded, so a message like Sold out & closed travels as Sold+out+%26+closed and
     * cannot break the query string.
     */
    private void handleValidation(BillComponent validation) {
        payNowButton.setEnabled(true);
        payNowButton.setOnClickListener(this);
        if (validation.valid) {
            startPayment(orderData, "VALIDATE", "deals");
        } else {
            DeepLinkRouter.from("garmefen://garmefen/deals/dialog/generic?message=" + URLEncoder.encode(validation.message)).open(this);
        }
        hideLoader();
    }

    @Override
    protected Activity getHostActivity() {
        return this;
    }

    /**
     * Same action string that handleValidation passes to startPayment.
     */
    @Override
    protected String getValidateAction() {
        return "VALIDATE";
    }

    /**
     * Success and failure both lead to the summary screen; onActivityResult picks between these
     * two targets.
     */
    @Override
    protected Class getSuccessTarget() {
        return DealsOrderSummaryActivity.class;
    }

    @Override
    protected Class getFailureTarget() {
        return DealsOrderSummaryActivity.class;
    }

    /**
     * Rebuilds the price, coupon and cash views from orderData and runs again after each reply
     * that replaces it. All item data comes from the first bill item.
     */
    protected void bindOrderDetails() {
        ViewUtils.setTextOrVisibility(availableCouponsCount, orderData.availableCoupons, View.GONE);

        storeName.setText(orderData.bill.items.get(0).deal.title);
        if (!TextUtils.isEmpty(orderData.bill.items.get(0).deal.title)) {
            dealTitle.setText(orderData.bill.items.get(0).deal.title);
            dealTitle.setVisibility(View.GONE);
        } else {
            dealTitle.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(orderData.bill.items.get(0).deal.description)) {
            dealDescription.setText(orderData.bill.items.get(0).deal.description);
        } else {
            dealDescription.setVisibility(View.GONE);
        }

        // Prices are cast to int, dropping any fraction: a deal price of 199.9 with quantity 2
        // shows as the rupee sign, then 199 x 2.
        couponsQty.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.bill.items.get(0).deal.price + " x " + orderData.bill.items.get(0).quantity);

        couponsPrice.setText(getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.bill.items.get(0).price.total);

        balanceCashAvailable.setText(getString(R.string.wallet_balance) + " " + getResources().getString(R.string.rupees_unicode) + " " + orderData.walletBalance);

        // With a zero balance the row and checkbox stop responding to taps, and the balance, label
        // and value texts turn gray.
        if (orderData.walletBalance == 0) {
            garmefenCashLayout.setOnClickListener(null);
            garmefenCashCheckbox.setClickable(false);
            balanceCashAvailable.setTextColor(getResources().getColor(R.color.gray));
            redeemGarmefenCashLabel.setTextColor(getResources().getColor(R.color.gray));
            garmefenCashValue.setTextColor(getResources().getColor(R.color.gray));

        }

        // Redeemed cash is shown as a negative amount, truncated to whole rupees.
        garmefenCashValue.setText("- " + getResources().getString(R.string.rupees_unicode) + " " + (int) orderData.bill.garmefenCashRedeemed);

        // The coupon area has three states. An applied coupon description shows the applied panel.
        // Otherwise the label panel shows, and the server's coupon message is also surfaced when
        // it is flagged and non-empty.
        if (!TextUtils.isEmpty(orderData.couponDescription)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponLabelLayout.setVisibility(View.GONE);
            appliedCouponDescription.setText(orderData.couponDescription);
        } else if (orderData.showCouponMessage && !TextUtils.isEmpty(orderData.couponMessage)) {
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.VISIBLE);
            ZalretoApplication.getInstance().showMessage(orderData.couponMessage);
        } else {
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(android.view.View.VISIBLE);
        }

        // The checkbox follows the bill's applied flag, not the last tap.
        garmefenCashCheckbox.setChecked(orderData.bill.garmefenCashApplied);
        finalPayableValue.setText(getString(R.string.rupees_unicode) + " " + (int) orderData.bill.payment.payable);
    }

    /**
     * Fetches the config pairs and shows the cash row as soon as one matches. An error is only
     * logged, so the row keeps its layout visibility.
     */
    public void loadGarmefenCashStatus() {

        Subscription sub = cashApi.getConfigs()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .a(NetworkUtils.defaultTransformer())
                .subscribe(new Subscriber<BillDetails[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                    }

                    @Override
                    public void onNext(BillDetails[] billDetails) {

                        for (BillDetails singleBillDetails : billDetails) {
                            // The comparison is case-sensitive, so a value of True or TRUE does
                            // not show the row.
                            if (singleBillDetails.key.equals("dealGarmefenCash") && singleBillDetails.value.equals("true")) {
                                showGarmefenCash();
                                break;

                            }
                        }
                    }
                });

        subscriptions.add(sub);
    }

    public void showGarmefenCash() {
        garmefenCashLayout.setVisibility(View.VISIBLE);

    }

    /**
     * Only request code 100 is handled. OK and cancelled results both pass the current orderData
     * to their target and finish this screen; any other result code leaves it open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (requestCode == 100) {
            if (resultCode == Activity.RESULT_OK) {
                Intent i = new Intent(this, getSuccessTarget());
                i.putExtra("order_data", orderData);
                startActivity(i);
                finish();
            }

            if (resultCode == Activity.RESULT_CANCELED) {
                Intent i = new Intent(this, getFailureTarget());
                i.putExtra("order_data", orderData);
                startActivity(i);
                finish();
            }

        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.pay_now_button:
                // The button is disabled and loses its listener so repeated taps cannot start a
                // second validation; handleValidation or onPayFailure restores both.
                payNowButton.setEnabled(false);
                payNowButton.setOnClickListener(null);
                trackProceedClick();
                placeOrder();
                break;

            // A row tap does not change the checkbox, so its current state is the one to leave:
            // checked means remove, unchecked means apply.
            case R.id.garmefenCashLL:
                checkboxClicked = false;
                if (garmefenCashCheckbox.isChecked()) {
                    trackGarmefenCashToggle(false);
                    removeGarmefenCash();
                } else {
                    trackGarmefenCashToggle(true);
                    applyGarmefenCash();
                }

                break;

            // A checkbox tap has already flipped the box, so the new state is the one to request:
            // checked means apply, unchecked means remove.
            case R.id.isHCCashApplicable:
                checkboxClicked = true;
                if (garmefenCashCheckbox.isChecked()) {
                    trackGarmefenCashToggle(true);
                    applyGarmefenCash();
                } else {
                    trackGarmefenCashToggle(false);
                    removeGarmefenCash();
                }
                break;

        }

    }

    /**
     * Show Coupons Listing Fragment
     */
    private void showCouponsFragment() {
        // Builds the request from the user location when one exists, plus the order id and bill
        // category, then adds the listing as a fragment with a tag and no container. Any exception
        // during this, such as a bill without a category, is logged and no listing is shown.
        CouponRequest couponRequest = new CouponRequest();
        try {
            UserLocation location = UserController.getInstance().getUserLocation();
            if (location != null) {
                couponRequest.latitude = String.valueOf(location.lat);
                couponRequest.longitude = String.valueOf(location.lon);
            }
            couponRequest.screen = "screen_deal_order_summary";
            couponRequest.orderId = orderData.bill.orderId;
            couponRequest.categoryId = orderData.bill.category.id;
            OrderCouponsApplyFragment couponsListingFragment = OrderCouponsApplyFragment.newInstance(couponRequest, orderData.couponDescription, orderData.bill.orderId, appliedCouponCode, "deals", couponsData);
            // Selections replace the order and the applied code, and listings update the available
            // count. Both subscriptions join the shared composite, so each opening adds two more.
            subscriptions.add(couponsListingFragment.couponSelections()
                    .subscribe(this::onCouponSelectionResult));
            subscriptions.add(couponsListingFragment.couponsListing()
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(this::showAvailableCoupons));
            getSupportFragmentManager().beginTransaction().add(couponsListingFragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.logException(TAG, e);
        }
    }

    /**
     * The order from the selection replaces the old one whole before the rebind, so every total
     * shown comes from the selection result.
     */
    private void onCouponSelectionResult(android.support.v4.util.Pair pair) {
        orderData = (OrderData) pair.a;
        appliedCouponCode = (String) pair.b;

        bindOrderDetails();
    }

    /**
     * A null listing hides the count and keeps the previous couponsData; otherwise both the count
     * and the cached listing are updated.
     */
    private void showAvailableCoupons(CouponsListingData couponsListingData) {
        if (couponsListingData != null) {

            ViewUtils.setTextOrVisibility(availableCouponsCount, couponsListingData.availableCoupons, View.GONE);
            couponsData = couponsListingData;
        }else
        {
            ViewUtils.hideViews(availableCouponsCount);
        }
    }

    /**
     * Sends one event whose label is the requested state: true for apply, false for remove.
     */
    private void trackGarmefenCashToggle(boolean checkboxChecked) {
        Analytics.AnalyticsEventBuilder eventBuilder = new Analytics.AnalyticsEventBuilder(this);
        eventBuilder.setCategory("recharge")
                .setFeatureCategory("deals")
                .setAction(R.string.deal_orderreview_usehelpchatcash)
                .setLabel("" + checkboxChecked);
        Analytics.track(eventBuilder);
    }

    protected void applyGarmefenCash() {
        // The disabled checkbox acts as the in-flight guard: a second toggle is ignored until the
        // server replies and onGarmefenCashUpdated enables it again.
        if (garmefenCashCheckbox.isEnabled()) {
            showLoader();
            garmefenCashCheckbox.setEnabled(false);
            // Recorded before the request so that onCashUpdateError can revert the checkbox to its
            // opposite.
            garmefenCashApplied = true;
            Subscription sub = cashApi.applyGarmefenCash(orderData.bill.orderId)
                    .a(NetworkUtils.defaultTransformer())
                    .a(NetworkUtils.responseTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .doOnTerminate(this::onCashApplyDone)
                    .subscribe(new Subscriber<OrderData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e.toString());
                            onCashUpdateError(e);
                        }

                        @Override
                        public void onNext(OrderData orderData) {
                            onGarmefenCashUpdated(orderData);
                        }
                    });

            subscriptions.add(sub);
        }
    }

    final void onCashApplyDone() {
        hideLoader();
    }

    private void removeGarmefenCash() {
        if (garmefenCashCheckbox.isEnabled()) {
            showLoader();
            garmefenCashCheckbox.setEnabled(false);
            garmefenCashApplied = false;
            Subscription sub = cashApi.removeGarmefenCash(orderData.bill.orderId)
                    .a(NetworkUtils.defaultTransformer())
                    .a(NetworkUtils.responseTransformer())
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .doOnTerminate(this::onCashRemoveDone)
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderData>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e.toString());
                            onCashUpdateError(e);
                        }

                        @Override
                        public void onNext(OrderData orderData) {
                            onGarmefenCashUpdated(orderData);
                        }
                    });

            subscriptions.add(sub);
        }
    }

    final void onCashRemoveDone() {
        hideLoader();
    }

    /**
     * Re-enables the checkbox and takes the reply as the new order. The reply's applied flag is
     * set last, so it wins over the requested state set just before it; then everything is
     * rebound.
     */
    private void onGarmefenCashUpdated(OrderData data) {
        hideLoader();
        garmefenCashCheckbox.setEnabled(true);
        orderData = data;

        garmefenCashCheckbox.setChecked(garmefenCashApplied);

        garmefenCashCheckbox.setChecked(data.bill.garmefenCashApplied);
        bindOrderDetails();
    }

    /**
     * Enables the checkbox again, so a later tap can retry apply or remove; only a checkbox tap is
     * reverted, since a row tap never changed the checkbox.
     */
    private void onCashUpdateError(Throwable throwable) {
        hideLoader();
        garmefenCashCheckbox.setEnabled(true);
        // Example: the checkbox is tapped to checked and the apply fails; garmefenCashApplied is
        // true, so the box goes back to unchecked.
        if (checkboxClicked)
            garmefenCashCheckbox.setChecked(!garmefenCashApplied);
    }

    /**
     * Reports the toggle state, balance and totals at the moment of proceeding; Has offer is yes
     * only for a positive cashback. Any exception, such as an order without items, is caught and
     * logged, so tracking cannot stop the placeOrder call that follows in onClick.
     */
    public void trackProceedClick() {
        try {
            com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
            properties.putValue("Action", "click");
            properties.putValue("category", "Order Review");
            properties.putValue("feature_category", "Deals");
            properties.putValue("Redeem Garmefen Cash Checkbox checked", "" + garmefenCashApplied);
            properties.c("Available Garmefen cash balance", "" + orderData.walletBalance);
            properties.c("Total Order value", "" + orderData.bill.items.get(0).price.total);
            properties.c("Garmefen cash redeemed", "" + orderData.bill.garmefenCashRedeemed);
            properties.c("Total payable amount", "" + orderData.bill.payment.payable);
            if (orderData.bill.payment.cashback > 0)
                properties.putValue("Has offer", "yes");
            else
                properties.putValue("Has offer", "no");

            AnalyticsTracker.trackEvent("OrderReview_Proceed_Click", properties);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Unlike trackProceedClick it has no try, so when onCreate calls it, orderData must already
     * hold a bill with payment and at least one item.
     */
    public void trackScreenView() {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("category", "Order Review");
        properties.putValue("feature_category", "Deals");
        properties.c("Available Garmefen cash balance", "" + orderData.walletBalance);
        properties.c("Total Order value", "" + orderData.bill.items.get(0).price.total);
        properties.c("Garmefen cash redeemed", "" + orderData.bill.garmefenCashRedeemed);
        properties.c("Cashback user will get on order completion", orderData.bill.payment.cashback);
        properties.c("Total payable amount", "" + orderData.bill.payment.payable);

        if (orderData.bill.payment.cashback > 0)
            properties.putValue("Has offer", "yes");
        else
            properties.putValue("Has offer", "no");

        AnalyticsTracker.trackScreen("Screen_OrderReview", properties);
    }

    /**
     * Releases the config, coupon and cash subscriptions gathered in the composite.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkUtils.unsubscribe(subscriptions);
    }
}
