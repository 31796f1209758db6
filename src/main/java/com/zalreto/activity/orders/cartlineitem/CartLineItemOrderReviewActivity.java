/*
 * Shows one order for review before payment. It first reads feature flags from the configuration
 * endpoint, then loads the order and binds its line items, addon charges, discount, wallet cash
 * and cashback into the layout. Each wallet cash or coupon action sends a request, gets back a
 * fresh OrderDataBean, replaces orderData and rebinds the screen through bindOrderData. Every
 * request runs on the io scheduler, reports on the main thread and is held in one
 * CompositeSubscription that onDestroy disposes. Payment starts from the proceed button through
 * startPayment, next to the overrides that supply the payment action and the success and failure
 * screens.
 */
package com.zalreto.activity.orders.cartlineitem;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.activity.orders.cartlineitem.adapter.CartLineItemAdapter;
import com.zalreto.activity.transactions.recharge.Data.CouponInfo;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.data.KeyValuePair;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.data.payment.OrderType;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.EditText;
import com.segment.analytics.Properties;
import com.linearlistview.LinearListView;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.HashMap;

/**
 * The activity is its own click listener, and onClick tells its clickable views apart by view id.
 */
public class CartLineItemOrderReviewActivity extends BaseActivity
        implements View.OnClickListener {
    /**
     * Used as the log tag for every failed request on this screen.
     */
    private static String TAG = CartLineItemOrderReviewActivity.class.getSimpleName();
    private CheckoutApi apiService;
    /**
     * Read from the launching intent in onCreate and used for the order, apply-points and
     * remove-points calls; the coupon calls use orderData.order.orderId instead.
     */
    private long orderId;
    private LinearLayout reviewLayout;
    /**
     * Null until the first successful loadOrder, then replaced as a whole by each wallet cash or
     * coupon response. The proceed click reads orderData.order, so it relies on a loaded order.
     */
    private OrderDataBean orderData;
    private LinearListView itemList;
    private TextView total;
    private TextView orderType;
    private TextView convenienceCharge, convenienceChargeLabel;
    private TextView packagingCharge;
    private TextView deliveryCharge;
    private LinearLayout convenienceChargeLayout;
    private LinearLayout packagingChargeLayout;
    private LinearLayout deliveryChargeLayout;
    private Button proceedButton;
    private TextView totalWithoutWalletCash;
    private TextView balanceCashAvailable;
    private TextView walletCashValue;
    /**
     * The state asked for by the last apply or remove call, set before the request goes out. After
     * success it sets the checkbox; after failure it decides which way to revert it.
     */
    private boolean walletCashApplied;
    /**
     * True when the checkbox itself was clicked, false when the surrounding row was clicked. Only
     * the checkbox flips its own checked state before onClick runs, so only that case needs a
     * revert when the request fails.
     */
    private boolean walletCashToggledByUser;
    private TextView couponText;
    /**
     * Set by loadFeatureFlags and never reset, so once true the wallet cash section is shown on
     * every bind.
     */
    private boolean walletCashAvailableForCategory;
    private CheckBox walletCashCheckBox;
    private LinearLayout totalLayout;
    private LinearLayout walletCashLayout;
    private RelativeLayout couponLayout;
    private View couponDivider;
    private View firstLine;
    private View thirdLine;
    private TextView couponError;
    private TextView applyCouponButton;
    private EditText couponInput;
    private RelativeLayout discountLayout;
    private TextView discount;
    private ImageView couponIcon;
    private boolean couponExpanded;
    /**
     * Set after any apply-coupon response, even one carrying couponError. While true, emptying the
     * coupon field removes the coupon on the server.
     */
    private boolean couponApplied;
    /**
     * Set from the configuration flags and combined with the order type in bindOrderData to decide
     * whether the coupon section appears.
     */
    private boolean expertManualCoupon;

    /**
     * Shared by every request on this screen and passed to startPayment as well, so a single
     * dispose in onDestroy ends them all.
     */
    CompositeSubscription subscriptions = new CompositeSubscription();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tz_activity_order_review);

        setupToolbarRes(true, R.string.tz_review_order_title);
        // The launching intent must carry extras; Bundle.getLong returns 0 when order_id is
        // absent.
        orderId = getIntent().getExtras().getLong("order_id");
        apiService = ZalretoApplication.getInstance().component().checkoutApi();

        convenienceChargeLayout = (LinearLayout) findViewById(R.id.convenience_charge_layout);
        packagingChargeLayout = (LinearLayout) findViewById(R.id.packaging_charge_layout);
        deliveryChargeLayout = (LinearLayout) findViewById(R.id.delivery_charge_layout);
        TextView packagingChargeLabel = (TextView) findViewById(R.id.packagingChargeLabel);
        TextView deliveryChargeLabel = (TextView) findViewById(R.id.deliveryChargeLabel);
        packagingCharge = (TextView) findViewById(R.id.packagingCharge);
        deliveryCharge = (TextView) findViewById(R.id.deliveryCharge);
        proceedButton = (Button) findViewById(R.id.proceedButton);
        convenienceCharge = (TextView) findViewById(R.id.convenienceCharge);
        orderType = (TextView) findViewById(R.id.order_type);
        TextView orderReviewLabel = (TextView) findViewById(R.id.orderReviewLabel);
        convenienceChargeLabel = (TextView) findViewById(R.id.convenienceChargeLabel);
        TextView couponDiscountText = (TextView) findViewById(R.id.coupon_discount_text);
        discount = (TextView) findViewById(R.id.discount);
        TextView totalLabel = (TextView) findViewById(R.id.totalLabel);
        TextView totalWithoutWalletCashLabel = (TextView) findViewById(R.id.totalWOGarmefenCashLabel);
        totalWithoutWalletCash = (TextView) findViewById(R.id.totalWOGarmefenCash);
        TextView walletCashLabel = (TextView) findViewById(R.id.HCCashLabel);
        balanceCashAvailable = (TextView) findViewById(R.id.balanceCashAvailable);
        walletCashValue = (TextView) findViewById(R.id.garmefenCashValue);
        couponText = (TextView) findViewById(R.id.coupon_text);
        // Hidden until bindOrderData finds a cashback above zero.
        couponText.setVisibility(View.GONE);
        walletCashCheckBox = (CheckBox) findViewById(R.id.isHCCashApplicable);
        total = (TextView) findViewById(R.id.total);
        itemList = (LinearListView) findViewById(R.id.item_list);
        totalLayout = (LinearLayout) findViewById(R.id.totalLL);
        walletCashLayout = (LinearLayout) findViewById(R.id.garmefenCashLL);
        discountLayout = (RelativeLayout) findViewById(R.id.discountRL);
        // Hidden until the order has a non-zero coupon discount.
        discountLayout.setVisibility(View.GONE);
        thirdLine = (View) findViewById(R.id.thirdLine);
        firstLine = (View) findViewById(R.id.first_line);

        // Clicks on the button, the wallet cash row and the checkbox all reach onClick, which
        // branches on the view id.
        proceedButton.setOnClickListener(this);
        walletCashLayout.setOnClickListener(this);
        walletCashCheckBox.setOnClickListener(this);

        reviewLayout = (LinearLayout) findViewById(R.id.review_layout);
        // Kept hidden while the flags and order load and made visible by the first bindOrderData,
        // so an empty layout is never shown.
        reviewLayout.setVisibility(View.GONE);

        couponError = (TextView) findViewById(R.id.coupon_error);
        couponIcon = (ImageView) findViewById(R.id.coupon_icon);
        couponLayout = (RelativeLayout) findViewById(R.id.coupon_layout);
        RelativeLayout couponLabelLayout = (RelativeLayout) findViewById(R.id.coupon_label_layout);
        couponLabelLayout.setOnClickListener(this);
        couponInput = (EditText) findViewById(R.id.enter_coupon);
        applyCouponButton = (TextView) findViewById(R.id.apply_coupon);
        couponDivider = findViewById(R.id.coupon_divider);
        applyCouponButton.setOnClickListener(this);
        setupCouponInput();

        // The wallet cash rows are hidden before any flag is read; bindOrderData shows them only
        // when a flag enabled them.
        hideWalletCashSection();

        // The flags must be known before the order binds, because bindOrderData reads them;
        // loadFeatureFlags starts loadOrder itself once the flags finish, whether or not they
        // loaded.
        loadFeatureFlags();
    }

    private void setupCouponInput() {
        // The AllCaps filter upper-cases typed text, so the code later sent by applyCoupon is
        // already in capitals.
        couponInput.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        couponInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(final CharSequence s, final int start, final int count,
                                          final int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, final int start, final int before,
                                      final int count) {
                // Clearing the field after a coupon was applied removes it on the server; without
                // a coupon applied, an empty field triggers nothing.
                if (couponApplied && s.length() == 0) {
                    removeCoupon();
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
            }
        });
        couponInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId,
                                          final KeyEvent event) {
                // The Done key applies the coupon only when the field has text. Returning false
                // lets the editor's default handling of the action still run.
                if (actionId == EditorInfo.IME_ACTION_DONE && !TextUtils
                        .isEmpty(couponInput.getText().toString())) {
                    applyCoupon();
                }
                return false;
            }
        });
    }


    /**
     * On failure the loader is hidden and the error logged, and nothing is bound, so the review
     * layout stays hidden.
     */
    private void loadOrder() {

        Subscription subscription = apiService.loadOrderPaymentCard(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkModule.<OrderDataBean>errorTransformer())
                .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                .subscribe(new Subscriber<OrderDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        Logger.log(TAG, e.toString());
                    }

                    @Override
                    public void onNext(OrderDataBean orderDataBean) {
                        hideLoader();
                        orderData = orderDataBean;
                        // Tracking runs after orderData is assigned because trackOrderReviewScreen
                        // reads it.
                        trackOrderReviewScreen();
                        bindOrderData();
                    }
                });

        subscriptions.add(subscription);
    }

    /**
     * Rebuilds every part of the screen from orderData. It runs after the first load and after
     * each wallet cash or coupon response, so all displayed values follow the latest server copy.
     * It never hides the wallet cash or coupon sections; it can only show them.
     */
    private void bindOrderData() {
        itemList.setAdapter(new CartLineItemAdapter(this, orderData.order.orderLineItems));
        reviewLayout.setVisibility(View.VISIBLE);
        if (walletCashAvailableForCategory) {
            showWalletCashSection();
        }
        // A null addonCharges hides all three charge rows; otherwise showCharges decides row by
        // row.
        if (orderData.order.pricing.addonCharges != null) {
            showCharges(orderData.order.pricing.addonCharges);
        } else {
            deliveryChargeLayout.setVisibility(View.GONE);
            packagingChargeLayout.setVisibility(View.GONE);
            convenienceChargeLayout.setVisibility(View.GONE);
        }
        // Without a convenience charge the order value is shown divided by ten and struck through.
        if (convenienceChargeLayout.getVisibility() != View.VISIBLE) {
            // The rupee string is followed by orderValue divided by 10.0. For example, an
            // orderValue of 500 shows the rupee sign followed by 50.0.
            convenienceCharge.setText(getString(R.string.tz_rupees_unicode) + (orderData.order.pricing.orderValue) / 10.0);
            convenienceCharge.setPaintFlags(convenienceCharge.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // The label takes its flags from the charge view, not from its own paint flags.
            convenienceChargeLabel.setPaintFlags(convenienceCharge.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        total.setText(getString(R.string.tz_rupees_unicode) + orderData.order.pricing.finalPayableValue);
        // Compared exactly with zero, so any non-zero discount shows the discount row and its
        // divider line.
        if (orderData.order.pricing.couponsDiscount == 0) {
            discountLayout.setVisibility(View.GONE);
            firstLine.setVisibility(View.GONE);
        } else {
            discountLayout.setVisibility(View.VISIBLE);
            firstLine.setVisibility(View.VISIBLE);
            discount.setText(getString(R.string.tz_rupees_unicode) + orderData.order.pricing.couponsDiscount);
        }

        // The checkbox follows the server's walletCashApplied. This overrides the value that
        // onWalletCashUpdated set just before the bind.
        walletCashCheckBox.setChecked(orderData.order.walletCashApplied);

        orderType.setText(orderData.order.orderType);
        // This amount is the payable value after the coupon and before wallet cash; the final
        // figure after wallet cash is shown in total above.
        totalWithoutWalletCash.setText(getString(R.string.tz_rupees_unicode) + " " + orderData.order.pricing.payableValueAfterCoupon);
        balanceCashAvailable.setText(getString(R.string.tz_wallet_balance) + " "
                + getResources().getString(R.string.tz_rupees_unicode) + orderData.totalPointsAvailable);
        // maxPointsApplied is shown with a leading minus as the wallet cash deduction.
        walletCashValue.setText("- " + getResources().getString(R.string.tz_rupees_unicode) + orderData.order.maxPointsApplied);
        if (orderData.order.pricing.cashback > 0) {
            couponText.setVisibility(View.VISIBLE);
            couponText.setText("You will get " + getResources().getString(R.string.tz_rupees_unicode) + orderData.order.pricing.cashback + " Zorvo cash for this order");
        } else {
            couponText.setVisibility(View.GONE);
        }

        // The order type must equal one of the two strings exactly, case included. Once shown, the
        // coupon section is never hidden again by this class.
        if (expertManualCoupon && (orderData.order.orderType.equals("ENTERTAINMENT") || orderData.order.orderType.equals("SHOPPING"))) {
            showCouponSection();
        }
        // This also ends the loader for removeWalletCash, whose onNext does not hide it itself.
        hideLoader();
    }

    /**
     * A row is shown only when its charge is non-null and not zero. For example, a delivery charge
     * of 0 hides its row while a packaging charge of 12.5 shows the rupee sign followed by 12.5.
     */
    private void showCharges(final OrderDataBean.Order2.Pricing.AddonCharges addonCharges) {
        if (addonCharges.totalDeliveryCharges != null
                && addonCharges.totalDeliveryCharges.doubleValue() != 0) {
            deliveryChargeLayout.setVisibility(View.VISIBLE);
            deliveryCharge.setText(getResources().getString(R.string.tz_rupees_unicode) + addonCharges.totalDeliveryCharges);
        } else {
            deliveryChargeLayout.setVisibility(View.GONE);
        }
        if (addonCharges.totalPackagingCharges != null
                && addonCharges.totalPackagingCharges.doubleValue() != 0) {
            packagingChargeLayout.setVisibility(View.VISIBLE);
            packagingCharge.setText(getResources().getString(R.string.tz_rupees_unicode) + addonCharges.totalPackagingCharges);
        } else {
            packagingChargeLayout.setVisibility(View.GONE);
        }
        if (addonCharges.convenienceCharges != null
                && addonCharges.convenienceCharges.doubleValue() != 0) {
            convenienceChargeLayout.setVisibility(View.VISIBLE);
            convenienceCharge.setText(getResources().getString(R.string.tz_rupees_unicode) + addonCharges.convenienceCharges);
        } else {
            convenienceChargeLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(final View v) {
        int viewId = v.getId();
        if (viewId == R.id.proceedButton) {
            // Meal orders broadcast the clear-order-wizard action before payment starts; the type
            // is compared ignoring case.
            if (orderData.order.orderType.equalsIgnoreCase(OrderType.MEAL.getOrderType())) {
                sendClearOrderWizardBroadcast();
            }
            // The action string matches getPaymentAction, and the button and shared subscriptions
            // are handed over with the order.
            startPayment(orderData, "VALIDATE", null, proceedButton, subscriptions);
        } else if (viewId == R.id.garmefenCashLL) {
            // A row tap does not change the checkbox, so its current checked state means wallet
            // cash is on now and should be removed.
            walletCashToggledByUser = false;
            if (walletCashCheckBox.isChecked()) {
                // remove wallet cash
                trackWalletCashToggle(false);
                removeWalletCash();
            } else {
                // apply wallet cash
                trackWalletCashToggle(true);
                applyWalletCash();
            }
        } else if (viewId == R.id.isHCCashApplicable) {
            // A checkbox tap has already flipped the checked state, so checked here means the user
            // wants wallet cash applied.
            walletCashToggledByUser = true;
            if (walletCashCheckBox.isChecked()) {
                // apply wallet cash
                trackWalletCashToggle(true);
                applyWalletCash();
            } else {
                // remove wallet cash
                trackWalletCashToggle(false);
                removeWalletCash();
            }
        } else if (viewId == R.id.apply_coupon) {
            applyCoupon();
        } else if (viewId == R.id.coupon_label_layout) {
            toggleCouponSection();
        }
    }

    /**
     * Sends the new toggle state as the first description, as the text true or false.
     */
    private void trackWalletCashToggle(boolean tickedOn) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(this);
        eventBuilder.setEventCategory("recharge")
                .setScreen("orderreview").setEventDescFromResource(R.string.tz_recharge_orderreview_usehelpchatcash)
                .setDesc1(String.valueOf(tickedOn));
        ClickEvents.sendBasicClick(eventBuilder);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests stops their callbacks from touching views after the
        // activity is gone.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getPaymentAction() {
        // The same action string that the proceed click passes to startPayment.
        return "VALIDATE";
    }

    @Override
    public Class getSuccessActivityClass() {
        return CartLineItemPaymentSuccessActivity.class;
    }

    @Override
    public Class getFailureActivityClass() {
        return CartLineItemPaymentFailedActivity.class;
    }

    @Override
    public void handlePaymentResult(final Intent intent) {
        // Only the category-landing flag finishes this screen. It is checked after launch_coupons,
        // so an intent carrying both flags leaves the screen open.
        if (intent.getBooleanExtra("launch_coupons", false)) {
        } else if (intent.getBooleanExtra("launch_category_landing_screen", false)) {
            getActivity().finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void sendClearOrderWizardBroadcast() {
        Intent clearOrderWizard = new Intent();
        // Sent as an implicit broadcast with only this action string and no extras.
        clearOrderWizard.setAction("com.zalreto.CLEAR_ORDER_WIZARD");
        sendBroadcast(clearOrderWizard);
    }

    private void applyWalletCash() {
        // When the checkbox is disabled, nothing happens: no loader and no request.
        if (walletCashCheckBox.isEnabled()) {
            showLoader();
            // The requested state is recorded before the request so the success and error paths
            // can read it.
            walletCashApplied = true;
            Subscription subscription = apiService.applyPoints(orderId)
                    .compose(NetworkModule.<OrderDataBean>errorTransformer())
                    .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderDataBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoader();
                            Logger.log(TAG, e.toString());
                            handleWalletCashError(e);
                        }

                        @Override
                        public void onNext(OrderDataBean orderDataBean) {
                            hideLoader();
                            onWalletCashUpdated(orderDataBean);
                        }
                    });

            subscriptions.add(subscription);
        }
    }

    private void removeWalletCash() {
        if (walletCashCheckBox.isEnabled()) {
            showLoader();
            // Set to false before the request; handleWalletCashError uses it to put the checkbox
            // back to checked if the removal fails.
            walletCashApplied = false;
            Subscription subscription = apiService.removePoints(orderId)
                    .compose(NetworkModule.<OrderDataBean>errorTransformer())
                    .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderDataBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.log(TAG, e.toString());
                            handleWalletCashError(e);
                        }

                        @Override
                        public void onNext(OrderDataBean orderDataBean) {
                            onWalletCashUpdated(orderDataBean);
                        }
                    });

            subscriptions.add(subscription);
        }
    }

    /**
     * Re-enables the checkbox and sets it to the requested state. bindOrderData then resets it
     * from the server's copy, so the server value wins.
     */
    private void onWalletCashUpdated(OrderDataBean orderDataBean) {
        walletCashCheckBox.setEnabled(true);
        orderData = orderDataBean;
        walletCashCheckBox.setChecked(walletCashApplied);
        bindOrderData();
    }

    private void handleWalletCashError(Throwable e) {
        walletCashCheckBox.setEnabled(true);
        hideLoader();
        // revert the checkbox only when the user ticked it directly
        if (walletCashToggledByUser) {
            // For example, the user ticks the box and applying fails: walletCashApplied is true,
            // so the box is set back to unchecked. A row tap never changed the box, so nothing
            // needs reverting.
            walletCashCheckBox.setChecked(!walletCashApplied);
        }
    }


    // reads the feature flags, then loads the order whether or not that succeeded
    public void loadFeatureFlags() {
        showLoader();
        // Only the error transformer is applied here, so a failure reaches onError, which still
        // goes on to load the order.
        Subscription subscription = apiService.loadConfigurations()
                .compose(NetworkModule.<KeyValuePair[]>errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<KeyValuePair[]>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                        loadOrder();
                    }

                    @Override
                    public void onNext(KeyValuePair[] keyValuePairs) {
                        for (KeyValuePair keyValuePair : keyValuePairs) {
                            // Key and value must match exactly, with the value being the lowercase
                            // text true. Flags are only ever switched on, never off.
                            if (keyValuePair.key.equals("expertManualCoupon") && keyValuePair.value.equals("true")) {
                                expertManualCoupon = true;
                            }
                            // Either of the two category flags turns on the wallet cash section
                            // for any order type.
                            if ((keyValuePair.key.equals("foodGarmefenCash") || keyValuePair.key.equals("laundryGarmefenCash")) && keyValuePair.value.equals("true")) {
                                walletCashAvailableForCategory = true;
                            }
                        }
                        loadOrder();
                    }
                });

        subscriptions.add(subscription);
    }


    private void applyCoupon() {
        // The tap is tracked before the empty-field check, so attempts with an empty field are
        // tracked too.
        trackCouponApply();
        // Text made only of whitespace counts as empty and shows a toast instead of a request.
        if (TextUtils.isEmpty(couponInput.getText()) || couponInput.getText().toString().trim().length() == 0) {
            ZalretoApplication.getInstance().showToast("Please enter coupon");
            return;
        }
        showLoader();
        CouponInfo couponInfo = new CouponInfo();
        // The code is sent as typed, without trimming.
        couponInfo.couponCode = couponInput.getText().toString();
        Subscription subscription = apiService.applyOrderCoupons(orderData.order.orderId, couponInfo)
                .compose(NetworkModule.<OrderDataBean>errorTransformer())
                .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                        hideLoader();
                    }

                    @Override
                    public void onNext(OrderDataBean orderDataBean) {
                        // Marked applied even when the response reports couponError, so clearing
                        // the field afterwards still sends a remove request.
                        couponApplied = true;
                        hideLoader();
                        orderData = orderDataBean;
                        // The screen is rebound before the error message is shown, so any pricing
                        // changes from the response appear together with the error.
                        bindOrderData();
                        if (orderDataBean.couponError) {
                            couponError.setVisibility(View.VISIBLE);
                            couponError.setText(orderDataBean.couponErrorMessage);
                            trackCouponError(orderDataBean.couponErrorMessage);
                        } else {
                            couponError.setVisibility(View.GONE);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    private void removeCoupon() {
        couponError.setVisibility(View.GONE);
        showLoader();
        HashMap<String, Object> params = new HashMap<>();
        // The remove request sends an empty parameter map as its body.
        Subscription subscription = apiService.removeOrderCoupons(orderData.order.orderId, params)
                .compose(NetworkModule.<OrderDataBean>errorTransformer())
                .compose(NetworkModule.<OrderDataBean>ignoreErrorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<OrderDataBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, e.toString());
                        hideLoader();
                    }

                    @Override
                    public void onNext(OrderDataBean orderDataBean) {
                        couponApplied = false;
                        hideLoader();
                        orderData = orderDataBean;
                        // When the response reports an error, the new orderData is kept but the
                        // screen is not rebound, so the old figures stay on screen until the next
                        // bind.
                        if (orderDataBean.couponError) {
                            couponError.setVisibility(View.VISIBLE);
                            couponError.setText(orderDataBean.couponErrorMessage);
                        } else {
                            bindOrderData();
                            couponError.setVisibility(View.GONE);
                        }
                    }
                });

        subscriptions.add(subscription);
    }

    private void toggleCouponSection() {
        // Collapsing also hides any coupon error; expanding shows only the input and the apply
        // button.
        if (couponExpanded) {
            couponExpanded = false;
            // The background is cleared before the arrow drawable is set.
            couponIcon.setBackgroundResource(0);
            couponIcon.setBackgroundResource(R.drawable.tz_arrow_down);
            couponInput.setVisibility(View.GONE);
            applyCouponButton.setVisibility(View.GONE);
            couponError.setVisibility(View.GONE);
        } else {
            couponExpanded = true;
            couponIcon.setBackgroundResource(0);
            couponIcon.setBackgroundResource(R.drawable.tz_arrow_up);
            couponInput.setVisibility(View.VISIBLE);
            applyCouponButton.setVisibility(View.VISIBLE);
        }
    }

    private void showCouponSection() {
        couponLayout.setVisibility(View.VISIBLE);
        couponDivider.setVisibility(View.VISIBLE);
    }

    public void showWalletCashSection() {
        // Ends with the total row, the wallet cash row and their divider all visible.
        hideWalletCashSection();
        totalLayout.setVisibility(View.VISIBLE);
        walletCashLayout.setVisibility(View.VISIBLE);
        thirdLine.setVisibility(View.VISIBLE);
    }

    public void hideWalletCashSection() {
        totalLayout.setVisibility(View.GONE);
        walletCashLayout.setVisibility(View.GONE);
        thirdLine.setVisibility(View.GONE);
    }

    public void trackOrderReviewScreen() {
        Properties event = new Properties();
        event.putValue("category", "Order Review");
        // Without an order, only the category property is sent.
        if (orderData != null && orderData.order != null) {
            event.putValue("feature_category", orderData.order.orderType);
            event.putValue("Available Garmefen cash balance", orderData.totalPointsAvailable + "");
            // The total order value is taken from the first line item alone, so the list must hold
            // at least one item.
            event.putValue("Total Order value", orderData.order.orderLineItems.get(0).price.totalValue + "");
            event.putValue("Garmefen cash redeemed", orderData.order.maxPointsApplied + "");
            // Cashback is sent as an integer, while the other amounts are sent as strings.
            event.putValue("Cashback user will get on order completion", Integer.valueOf(orderData.order.pricing.cashback));
            event.putValue("Total payable amount", orderData.order.pricing.finalPayableValue + "");
            if (orderData.order.pricing.cashback > 0) {
                event.putValue("Has offer", "yes");
            } else {
                event.putValue("Has offer", "no");
            }
        }
        AnalyticsTracker.trackEventWithData("Screen_OrderReview", event);
    }

    private void trackCouponApply() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(this);
        eventBuilder.setEventCategory("recharge")
                .setScreen("orderreview")
                .setEventDescFromResource(R.string.tz_recharge_orderreview_applyclicked)
                .setDesc1(couponInput.getText().toString())
                .setDesc2("sucess");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackCouponError(String error) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(this);
        eventBuilder.setEventCategory("recharge")
                .setScreen("orderreview")
                .setEventDescFromResource(R.string.tz_recharge_orderreview_applyclicked)
                .setDesc1(couponInput.getText().toString())
                .setDesc2(error);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    public void onStart() {
        // The proceed button is re-enabled each time the screen starts, before the superclass
        // onStart runs.
        proceedButton.setEnabled(true);
        super.onStart();
    }
}
