/*
 * Drives the review step of a bill payment. It gets an order in one of two ways: by asking the
 * bill service for it with a bill id, or by reading a serialized details object from the launching
 * intent. It then binds one of three fee layouts, the wallet-cash row and the coupon section from
 * that order. Toggling wallet cash calls the checkout API, and picking a coupon goes through a
 * coupons fragment; each returned order replaces orderData and is bound again through
 * bindOrderDetails. Proceed validates the order by id before calling the base class's
 * startPayment, and subscriptions added to disposables are released together in onDestroy.
 */
package com.valvaro.bills.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.util.Pair;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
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
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.zalreto.data.KeyValuePair;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.ImageLoader;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.segment.analytics.Properties;
import com.google.gson.Gson;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.bills.R;
import com.valvaro.bills.adapter.DisplayPropertyAdapter;
import com.valvaro.bills.core.BillPaymentModule;
import com.valvaro.bills.data.BillPaymentConvenienceFees;
import com.valvaro.bills.data.BillPaymentDetails;
import com.valvaro.bills.data.BillReference;
import com.valvaro.bills.dialog.BillPaymentConvenienceFeesDialog;
import com.valvaro.bills.model.ConvenienceFeesListener;
import com.valvaro.bills.api.BillPaymentService;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

import modularity.subscription.SubscriptionBenefitView;

public class BillPaymentReviewActivity extends BaseActivity implements View.OnClickListener, ConvenienceFeesListener {

    public static final String orderIdExtra = "OrderID";
    /**
     * Values of billPaymentLayoutType that select the fee layout in setupVariant. variantOne and
     * variantTwo also serve as the collapsed and expanded states stored in currentVariant.
     */
    private static final int variantOne = 1;
    private static final int variantTwo = 2;
    private static final int variantThree = 3;
    /**
     * Starting value of currentVariant, equal to variantOne, so the first tap on a panel expands
     * it.
     */
    private static final int variantDefault = 1;
    private static final int variantAlternate = 2;
    /**
     * Fee text shown struck through when the order has no positive convenience fee; for example, a
     * fee of 0 shows the amount placeholder filled with "10" and crossed out.
     */
    private static final String defaultFeeAmount = "10";
    static final String TAG = BillPaymentReviewActivity.class.getName();
    private Button proceedButton;
    private com.zalreto.view.TextView totalText;
    private CheckBox garmefenCashCheckBox;
    private RelativeLayout couponLayout;
    private View couponDivider;
    private RelativeLayout couponLabelLayout;
    TextView availableCouponsText;
    private RelativeLayout couponAppliedLayout;
    private com.zalreto.view.TextView garmefenCashValueText;
    private com.zalreto.view.TextView walletBalanceText;
    private LinearLayout garmefenCashLayout;
    private BillPaymentService billPaymentService;
    private CheckoutApi apiService;
    /**
     * Collects the network and click subscriptions started here. They are disposed as a group in
     * onDestroy, so late results no longer reach the views.
     */
    private CompositeSubscription disposables = new CompositeSubscription();
    /**
     * The current order. It is replaced by applyOrderData and by the coupons fragment callback,
     * and read by the binding methods, so it must be set before any of them run.
     */
    OrderDataBean orderData;
    /**
     * True when the checkbox itself was tapped and false when the surrounding row was.
     * handleOrderError reverts the visible check mark only in the first case.
     */
    private boolean userToggledCheckbox;
    /**
     * The wallet-cash state the last request asked for. applyOrderData copies it into the
     * checkbox, and handleOrderError shows its opposite after a failed checkbox tap.
     */
    private boolean applyingGarmefenCash;
    private TextView appliedCouponText;
    /**
     * Code of the coupon currently applied, taken from the order or from the coupons fragment, and
     * passed back to the fragment the next time it opens.
     */
    String couponCode;
    private com.zalreto.view.TextView recommendedText;
    /**
     * Listing returned by the coupons fragment, passed into the next fragment instance when
     * coupons are opened again.
     */
    CouponsListingData couponsListingData;
    /**
     * Whether the server marked the applied coupon as recommended; forwarded to the coupons
     * fragment.
     */
    private boolean recommendedCouponApplied;
    private ImageView couponIconDown;
    /**
     * Cached fee breakdown. It stays null until the first successful fetch; after that, expanding
     * layout two reuses it without another request.
     */
    private BillPaymentConvenienceFees convenienceFees;
    private View orderReviewParent;
    private SubscriptionBenefitView subscriptionBenefitView;
    private com.zalreto.view.TextView warningMessage;
    private RecyclerView displayPropertyRecycler;
    /**
     * The full response the order came from. It holds the bill details, layout type and fee texts
     * that orderData lacks.
     */
    private BillPaymentDetails billOrderData;
    private ImageView vendorLogo;
    private com.zalreto.view.TextView rechargeCouponText;
    /**
     * Id of the bound order, or -1 until an order arrives; the proceed handler validates the order
     * with this id.
     */
    private long activeOrderId = -1;
    /**
     * Expanded state of the detail panel in layouts one and two: variantOne means collapsed and
     * variantTwo means expanded.
     */
    private int currentVariant;
    private View variationOneLayout;
    private View variationOneTotalParent;
    private com.zalreto.view.TextView variationOneTotalText;
    private ImageView variationOneArrow;
    private View variationOneDetails;
    private com.zalreto.view.TextView variationOneBillAmount;
    com.zalreto.view.TextView variationOneFeeLabel;
    private com.zalreto.view.TextView variationOneFeeValue;
    private com.zalreto.view.TextView variationOnePartialText;
    private View variationTwoLayout;
    private com.zalreto.view.TextView variationTwoBillAmount;
    private View variationTwoConvenienceParent;
    private com.zalreto.view.TextView variationTwoFeeLabel;
    private com.zalreto.view.TextView variationTwoFeeValue;
    private ImageView variationTwoArrow;
    private View variationTwoDetails;
    private com.zalreto.view.TextView variationTwoFeeTitle;
    private com.zalreto.view.TextView variationTwoFeeContent;
    private View variationThreeLayout;
    private com.zalreto.view.TextView variationThreeBillAmount;
    com.zalreto.view.TextView variationThreeFeeLabel;
    private com.zalreto.view.TextView variationThreeFeeValue;
    private com.zalreto.view.TextView variationThreePartialText;
    /**
     * Supplies the currency label inserted into the wallet-cash caption.
     */
    private CommonHeaderProvider currencyFormatter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        BillPaymentModule.getInstance().getInjector().injectReviewActivity(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tz_bill_payment_order_review);

        vendorLogo = (ImageView) findViewById(R.id.tz_bill_payment_vendor_logo);
        // Looks up the views of all three layouts and resets currentVariant to collapsed. It must
        // run before setupVariant, which shows one of those layouts.
        bindVariationViews();
        totalText = (com.zalreto.view.TextView) findViewById(R.id.total);
        LinearLayout totalLL = (LinearLayout) findViewById(R.id.totalLL);
        garmefenCashLayout = (LinearLayout) findViewById(R.id.garmefenCashLL);
        proceedButton = (Button) findViewById(R.id.proceedButton);
        walletBalanceText = (com.zalreto.view.TextView) findViewById(R.id.balanceCashAvailable);
        garmefenCashValueText = (com.zalreto.view.TextView) findViewById(R.id.garmefenCashValue);
        garmefenCashCheckBox = (CheckBox) findViewById(R.id.isHCCashApplicable);
        // Starts unchecked; the real state comes from the order in bindOrderDetails.
        garmefenCashCheckBox.setChecked(false);
        couponLayout = (RelativeLayout) findViewById(R.id.coupon_layout);
        couponDivider = findViewById(R.id.coupon_divider);
        couponLabelLayout = (RelativeLayout) findViewById(R.id.coupon_label_layout);
        com.zalreto.view.TextView couponMailUsView = (com.zalreto.view.TextView) findViewById(R.id.coupon_mail_us);
        availableCouponsText = (TextView) findViewById(R.id.count_available_coupons);
        couponAppliedLayout = (RelativeLayout) findViewById(R.id.coupon_applied_layout);
        appliedCouponText = (TextView) findViewById(R.id.desc_applied_coupon);
        rechargeCouponText = (com.zalreto.view.TextView) findViewById(R.id.recharge_coupon_text);
        recommendedText = (com.zalreto.view.TextView) findViewById(R.id.recommended_textView);
        warningMessage = (com.zalreto.view.TextView) findViewById(R.id.warning_message);
        com.zalreto.view.TextView HCCashLabel = (com.zalreto.view.TextView) findViewById(R.id.HCCashLabel);
        orderReviewParent = findViewById(R.id.tz_billpaymeny_order_review_parent);
        subscriptionBenefitView = (SubscriptionBenefitView) findViewById(R.id.tz_subscription_benefit_view);
        displayPropertyRecycler = (RecyclerView) findViewById(R.id.tz_display_property_recycler);
        // The row and the checkbox both route to onClick, which tells them apart to decide whether
        // a tap means apply or remove.
        garmefenCashLayout.setOnClickListener(this);
        garmefenCashCheckBox.setOnClickListener(this);
        couponLayout.setOnClickListener(this);
        couponMailUsView.setOnClickListener(this);
        billPaymentService = BillPaymentModule.getInstance().getInjector().getBillManager();
        apiService = ZalretoApplication.getInstance().component().checkoutApi();
        currencyFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();
        recommendedCouponApplied = false;
        // Throttled taps on the coupon row open the coupon listing through
        // BillPaymentReviewCallback.
        disposables.add(ViewObservables.throttledClicks(couponLayout).subscribe(BillPaymentReviewCallback.create(this)));

        // Two launch paths. A bill id starts a network load that binds the screen later, while a
        // serialized order bundle is bound at once. An empty id, or a bundle without order data,
        // closes the screen; with neither extra, nothing is bound here.
        if (getIntent() != null && getIntent().hasExtra("bill_id")) {
            String billId = getIntent().getStringExtra("bill_id");
            if (!TextUtils.isEmpty(billId)) {
                loadBillOrder(billId);
            } else {
                finish();
            }
        } else if (getIntent() != null && getIntent().hasExtra("bill_order_data")) {
            Bundle bundle = getIntent().getBundleExtra("bill_order_data");
            billOrderData = (BillPaymentDetails) bundle.getSerializable("bill_order_data");
            if (billOrderData != null && billOrderData.billPaymentOrderData != null) {
                orderData = billOrderData.billPaymentOrderData;
                applyOrderData(orderData);
                ViewUtils.setTextOrVisibility(availableCouponsText, orderData.couponMessage, View.GONE);
                // The same binding order as the network path: order id, then layout variant, then
                // shared details, then tracking. loadOrderBanner is called only on the network
                // path.
                activeOrderId = orderData.order.orderId;
                setupVariant();
                bindOrderDetails();
                trackScreenView();
            } else {
                finish();
            }
        }
        // Runs on both paths; the returned flags decide whether the wallet-cash row and the coupon
        // section become visible.
        loadFeatureFlags();
        ViewUtils.setText(HCCashLabel, String.format(getString(R.string.tz_redeem_garmefen_cash_text), currencyFormatter.getLabel(2)));
        couponIconDown = (ImageView) findViewById(R.id.coupon_icon_down);
        // Tints the coupon arrow with the theme's primary colour.
        AppUtils.applyColorFilter(couponIconDown.getDrawable(), ThemeUtils.getThemeAttributeValue(R.attr.colorPrimary, couponIconDown.getContext()));
    }

    /**
     * Looks up the views of all three fee layouts. Each bindVariation method later shows one
     * layout and hides the other two.
     */
    private void bindVariationViews() {
        currentVariant = variantDefault;
        variationOneLayout = findViewById(R.id.layout_variation_1);
        variationOneTotalParent = findViewById(R.id.total_bill_parent_variation_1);
        variationOneTotalText = (com.zalreto.view.TextView) findViewById(R.id.tv_total_bill_amount);
        variationOneArrow = (ImageView) findViewById(R.id.arrow_img_variation_1);
        variationOneDetails = findViewById(R.id.bill_details_variation_1);
        variationOneBillAmount = (com.zalreto.view.TextView) findViewById(R.id.tv_bill_amount_variation_1);
        variationOneFeeLabel = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_fee_variation_1);
        variationOneFeeValue = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_fee_val_variation_1);
        variationOnePartialText = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_partial_text_variation_1);
        variationTwoLayout = findViewById(R.id.layout_variation_2);
        variationTwoBillAmount = (com.zalreto.view.TextView) findViewById(R.id.tv_bill_amount_variation_2);
        variationTwoConvenienceParent = findViewById(R.id.convenience_detail_parent_variation_2);
        variationTwoFeeLabel = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_fee_variation_2);
        variationTwoFeeValue = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_fee_val_variation_2);
        variationTwoArrow = (ImageView) findViewById(R.id.arrow_img_variation_2);
        variationTwoDetails = findViewById(R.id.convenience_details_variation_2);
        variationTwoFeeTitle = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_title_variation_2);
        variationTwoFeeContent = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_content_variation_2);
        variationThreeLayout = findViewById(R.id.layout_variation_3);
        variationThreeBillAmount = (com.zalreto.view.TextView) findViewById(R.id.tv_bill_amount_variation_3);
        variationThreeFeeLabel = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_fee_variation_3);
        variationThreeFeeValue = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_fee_val_variation_3);
        variationThreePartialText = (com.zalreto.view.TextView) findViewById(R.id.tv_convenience_partial_text_variation_3);
        // Index 2 of getCompoundDrawables is the right-hand drawable. This is the info icon that
        // the touch listeners hit-test, tinted here with the theme accent.
        AppUtils.applyColorFilter(variationOneFeeLabel.getCompoundDrawables()[2], ThemeUtils.getThemeAttributeValue(
                R.attr.colorAccent, variationOneFeeLabel.getContext()));
    }

    private void loadBillOrder(String billId) {
        // The content stays hidden until the order arrives. On error the screen is closed with a
        // message, since nothing has been bound.
        ViewUtils.hide(orderReviewParent);
        showLoader();
        BillReference reference = new BillReference();
        reference.billId = billId;
        // The service call runs on the io scheduler and delivers on the main thread, where onNext
        // binds views.
        Subscription subscription = billPaymentService.payBillV5(reference).compose(NetworkModule.networkTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BillPaymentDetails>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.toString());
                        hideLoader();
                        ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_pref_loading_fail));
                        finish();
                    }

                    @Override
                    public void onNext(BillPaymentDetails data) {
                        // A response without order data closes the screen. Otherwise the order is
                        // applied and the content revealed, then the variant, details, banner and
                        // screen-view tracking follow in that order. orderData is assigned before
                        // setupVariant because setupVariant reads it.
                        if (data != null && data.billPaymentOrderData != null) {
                            billOrderData = data;
                            applyOrderData(data.billPaymentOrderData);
                            ViewUtils.show(orderReviewParent);
                            Logger.debug(TAG, "Order data bean" + new Gson().toJson(data));
                            billOrderData = data;
                            orderData = billOrderData.billPaymentOrderData;
                            ViewUtils.setTextOrVisibility(availableCouponsText, orderData.couponMessage, View.GONE);
                            activeOrderId = orderData.order.orderId;
                            setupVariant();
                            bindOrderDetails();
                            loadOrderBanner();
                            trackScreenView();
                        } else {
                            finish();
                        }
                    }
                });

        disposables.add(subscription);
    }

    /**
     * Opens the fee dialog only when getConvenienceFeeAmount is positive, passing that value as a
     * string along with the cached breakdown, which may still be null; otherwise it shows a toast.
     * The tracked event carries the order id, total amount and fee as its three descriptions.
     */
    final void showConvenienceFeeDialog() {
        if (getConvenienceFeeAmount() > 0) {
            BillPaymentConvenienceFeesDialog dialog = BillPaymentConvenienceFeesDialog.newInstance(String.valueOf(getConvenienceFeeAmount()), convenienceFees);
            getSupportFragmentManager().beginTransaction().add(dialog, "convenience_fee_dialog").commit();
            trackEvent(R.string.tz_bill_convenience_fee_Info_icon_clicked, String.valueOf(orderData.order.orderId),
                    String.valueOf(orderData.order.amountDetails.totalAmount),
                    String.valueOf(orderData.order.amountDetails.fees.convenienceFee));
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_no_coupons_conditions_message));
        }
    }

    @Override
    public Activity getHostActivity() {
        return this;
    }

    /**
     * Action string that validateOrder passes to startPayment.
     */
    @Override
    public String getScreenAction() {
        return "VALIDATE";
    }

    /**
     * Besides naming the next screen, sets this activity's result to OK so the caller sees
     * success; the secondary variant below does the same.
     */
    @Override
    public Class getPrimaryActivityClass() {
        setResult(RESULT_OK);
        return UserBillPaymentSummaryActivity.class;
    }

    @Override
    public Class getSecondaryActivityClass() {
        setResult(RESULT_OK);
        return UserBillPaymentSummaryActivity.class;
    }

    /**
     * Handles the payment result intent, which must not be null. A launch_coupons flag reopens the
     * coupon listing, a launch_category_landing_screen flag closes this screen, and any other
     * result leaves the screen as it is.
     */
    @Override
    public void handlePaymentResult(Intent extras) {
        if (extras.getBooleanExtra("launch_coupons", false)) {
            openCouponsListing();
        } else if (extras.getBooleanExtra("launch_category_landing_screen", false)) {
            getHostActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {

        // A tap on the row arrives before the checkbox changes, so a checked box means remove. A
        // tap on the checkbox itself has already flipped it, so checked means apply.
        int id = v.getId();
        if (id == R.id.garmefenCashLL) {
            userToggledCheckbox = false;
            if (garmefenCashCheckBox.isChecked()) {
                removeGarmefenCash();
            } else {
                payWithGarmefenCash();
            }
        } else if (id == R.id.isHCCashApplicable) {
            userToggledCheckbox = true;
            if (garmefenCashCheckBox.isChecked()) {
                payWithGarmefenCash();
            } else {
                removeGarmefenCash();
            }
        } else if (id == R.id.coupon_mail_us) {
            // Opens the support contact through the app's web-view helper with one recipient.
            AppUtils.openWebViewDefault(getHostActivity(), "", "", new String[]{"community@helpdesk.example"});
        } else if (id == R.id.total_bill_parent_variation_1) {
            toggleVariationOne();
        } else if (id == R.id.convenience_detail_parent_variation_2) {
            toggleVariationTwo();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Hides any loader still showing when the screen leaves the foreground.
        hideLoader();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscriptions in disposables so late network results no longer reach the
        // destroyed views.
        NetworkModule.disposeSubscription(disposables);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Fetches key/value configuration. Only an exact, case-sensitive match of a key with the value
     * "true" reveals the wallet-cash row or the coupon section, and nothing here hides them again.
     * The loader is shown only on the bundle path, because loadBillOrder already shows one for the
     * bill-id path.
     */
    public void loadFeatureFlags() {
        if (getIntent() != null && !getIntent().hasExtra("bill_id")) {
            showLoader();
        }
        Subscription s = apiService.loadConfigurations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkModule.networkTransformer())
                .subscribe(new Subscriber<KeyValuePair[]>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        hideLoader();
                        Logger.debug(TAG, e.toString());
                    }

                    @Override
                    public void onNext(KeyValuePair[] featureFlags) {
                        hideLoader();
                        for (KeyValuePair pair : featureFlags) {
                            if (pair.key.equals("rechargeGarmefenCash") && pair.value.equals("true")) {
                                showGarmefenCash();
                            }
                            if (pair.key.equals("rechargeManualCoupon") && pair.value.equals("true")) {
                                showCouponSection();
                            }
                        }

                    }
                });
        disposables.add(s);
    }

    /**
     * Makes the wallet-cash row visible and lets the shared view decorator restyle it.
     */
    public void showGarmefenCash() {
        garmefenCashLayout.setVisibility(View.VISIBLE);
        ZalretoApplication.getInstance().getProviderComponent().viewDecorator().decorate(garmefenCashLayout);
    }

    private void showCouponSection() {
        couponLayout.setVisibility(View.VISIBLE);
        couponDivider.setVisibility(View.VISIBLE);
    }

    /**
     * Binds the fields shared by all layouts: logo, toolbar title, total, proceed handling, wallet
     * cash and coupons. It reads billOrderData.billDetails without a null check, so billOrderData
     * and its billDetails must be set first. It runs again after each order update.
     */
    final void bindOrderDetails() {
        if (billOrderData != null && billOrderData.billDetails != null && billOrderData.billDetails.billerDetail != null && !TextUtils
                .isEmpty(billOrderData.billDetails.billerDetail.vendorLogo)) {
            ImageLoader.loadImage(this, billOrderData.billDetails.billerDetail.vendorLogo, vendorLogo, R.drawable.tz_light_gray_placeholder);
        }
        String headerText = billOrderData.billDetails.headerText;
        // Falls back to the default review title when the server sends no header text.
        setupToolbar(true, TextUtils.isEmpty(headerText) ? getString(R.string.tz_bill_payment_review) : headerText);
        totalText.setText(getString(R.string.tz_rupees_unicode) + orderData.order.amountDetails.totalAmount);
        double rechargeAmount = orderData.order.amountDetails.totalAmount;
        // Taps within two seconds of an accepted tap are dropped, so a quick double tap does not
        // validate twice.
        RxView.clicks(proceedButton).throttleFirst(2L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.toString());
                        hideLoader();
                    }

                    @Override
                    public void onNext(Void aVoid) {
                        // Only the first item's price is checked. A positive amount proceeds to
                        // validation; zero or less shows a toast and disables the button until
                        // onStart enables it again.
                        if (orderData.order.items.get(0).price.amount > 0) {
                            validateOrder(activeOrderId);
                            trackEvent(R.string.tz_bills_order_review_proceed_clicked, String.valueOf(activeOrderId), "", "");
                        } else {
                            ZalretoApplication.getInstance().showToast(R.string.tz_negative_order_amount);
                            proceedButton.setEnabled(false);
                        }
                    }
                });
        walletBalanceText.setText(getString(R.string.tz_wallet_balance) + " " + getResources().getString(R.string.tz_rupees_unicode) + orderData.totalPointsAvailable);
        garmefenCashValueText.setText("- " + getResources().getString(R.string.tz_rupees_unicode) + orderData.order.hcCashAmount);
        // When the server disables wallet cash, the checkbox keeps its current state but cannot be
        // clicked. Otherwise the server's hcCashApplied value replaces what applyOrderData set.
        if (orderData.hcDisabled) {
            garmefenCashCheckBox.setClickable(false);
        } else {
            garmefenCashCheckBox.setClickable(true);
            garmefenCashCheckBox.setChecked(orderData.order.hcCashApplied);
        }
        // An applied-coupon message switches the section to its applied form. The code is stored
        // only when it is not blank, and the recommended badge and success tracking follow
        // isRecommended. With no message the plain label shows, and a couponError flag also
        // records a failed auto-apply.
        if (!TextUtils.isEmpty(orderData.couponAppliedMessage)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponLabelLayout.setVisibility(View.GONE);
            appliedCouponText.setText(orderData.couponAppliedMessage);
            if (!StringUtils.isBlank(orderData.couponCode)) {
                couponCode = orderData.couponCode;
                if (orderData.isRecommended) {
                    recommendedText.setVisibility(View.VISIBLE);
                    recommendedCouponApplied = true;
                    trackCouponAutoApplied(orderData.couponClass, orderData.couponCode);
                } else {
                    recommendedText.setVisibility(View.INVISIBLE);
                    recommendedCouponApplied = false;
                }
            } else {
                recommendedText.setVisibility(View.INVISIBLE);
            }
        } else {
            if (orderData.couponError) {
                trackCouponAutoApplyFailed();
                couponAppliedLayout.setVisibility(View.GONE);
                couponLabelLayout.setVisibility(View.VISIBLE);
            } else {
                couponAppliedLayout.setVisibility(View.GONE);
                couponLabelLayout.setVisibility(View.VISIBLE);
            }
        }
        // With no wallet balance, the row and the checkbox stop responding. This runs after the
        // hcDisabled branch and overrides its clickable setting.
        if (orderData.totalPointsAvailable == 0) {
            garmefenCashLayout.setOnClickListener(null);
            garmefenCashCheckBox.setClickable(false);
        }
        // Subscribed users have both coupon layouts hidden. The subscription tracker logs code 2
        // with the benefit title when benefit info exists and code 3 otherwise; the benefit view
        // is shown only in the first case.
        if (orderData.isSubscribedUser) {
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.GONE);
            if (orderData.subscriptionBenefitInfo != null) {
                ZalretoApplication.getInstance().component().subscriptionTracker()
                        .logEvent(2, "bill_payments", orderData.subscriptionBenefitInfo.title);
                subscriptionBenefitView.setVisibility(View.VISIBLE);
                subscriptionBenefitView.setBenefit(orderData.subscriptionBenefitInfo);
            } else {
                ZalretoApplication.getInstance().component().subscriptionTracker()
                        .logEvent(3, "bill_payments");
            }
        }
        ZalretoApplication.getInstance().getProviderComponent().viewDecorator().decorate(couponLabelLayout);
    }

    /**
     * When bill details exist, shows or hides the warning message and lists the display
     * properties. It then picks a fee layout by billPaymentLayoutType: 1, 2 and 3 map to their
     * layouts, and any other value falls back to layout three.
     */
    private void setupVariant() {
        if (billOrderData.billDetails != null) {
            if (!TextUtils.isEmpty(billOrderData.warningMessage)) {
                warningMessage.setText(billOrderData.warningMessage);
                ViewUtils.show(warningMessage);
            } else {
                ViewUtils.hide(warningMessage);
            }
            DisplayPropertyAdapter adapter = new DisplayPropertyAdapter(billOrderData.billDetails.displayProperties);
            displayPropertyRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            displayPropertyRecycler.setAdapter(adapter);
        }
        // A missing fee becomes 0, so the layout binders can add and compare it without unboxing
        // null.
        if (orderData.order.amountDetails.fees.convenienceFee == null) {
            orderData.order.amountDetails.fees.convenienceFee = 0d;
        }
        switch (billOrderData.billPaymentLayoutType) {
            case variantOne:
                bindVariationOne();
                break;
            case variantTwo:
                bindVariationTwo();
                break;
            case variantThree:
                bindVariationThree();
                break;
            default:
                bindVariationThree();
        }
    }

    private void bindVariationOne() {
        ViewUtils.show(variationOneLayout);
        ViewUtils.hide(variationTwoLayout, variationThreeLayout);
        // The total is the item price plus the fee; for example, 500.0 + 10.0 gives "510.0" in the
        // amount placeholder. With no fee, the total equals the price.
        variationOneTotalText.setText(getString(R.string.tz_amount_placeholder_string, String.valueOf(Double.valueOf(orderData.order.items.get(0).price.amount +
                orderData.order.amountDetails.fees.convenienceFee))));
        variationOneTotalParent.setOnClickListener(this);
        // The breakdown starts collapsed, matching the starting value of currentVariant.
        ViewUtils.hide(variationOneDetails);
        variationOneBillAmount.setText(getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.items.get(0).price.amount)));
        // Uses the server-supplied fee label when present, otherwise the default processing-fee
        // string; layouts two and three do the same.
        variationOneFeeLabel
                .setText(!TextUtils.isEmpty(billOrderData.convenienceFeeText) ? billOrderData.convenienceFeeText : getString(R.string.tz_bill_processing_fee));
        // Only a press whose x falls within the icon's width from the label's right edge opens the
        // dialog and consumes the event. For example, a 300 px label with a 48 px icon reacts from
        // x = 252. Other touches return false and reach the normal handlers.
        variationOneFeeLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a touch on the trailing info icon opens the fee dialog
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() >= (variationOneFeeLabel.getWidth() - variationOneFeeLabel
                            .getCompoundDrawables()[2].getBounds().width())) {
                        showConvenienceFeeDialog();
                        return true;
                    }
                }
                return false;
            }
        });
        // A positive fee is shown as it is. Zero shows defaultFeeAmount struck through; for
        // example, a fee of 0 displays "10" crossed out.
        if (orderData.order.amountDetails.fees.convenienceFee != null && orderData.order.amountDetails.fees.convenienceFee > 0) {
            variationOneFeeValue.setText(getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.amountDetails.fees.convenienceFee)));
        } else {
            variationOneFeeValue.setText(getString(R.string.tz_amount_placeholder_string, defaultFeeAmount));
            variationOneFeeValue.setPaintFlags(variationOneFeeValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Optional partial-fee note, hidden when the server sends none.
        if (!TextUtils.isEmpty(billOrderData.convenienceFeePartialText)) {
            variationOnePartialText.setText(billOrderData.convenienceFeePartialText);
            variationOnePartialText.setVisibility(View.VISIBLE);
        } else {
            variationOnePartialText.setVisibility(View.GONE);
        }
    }

    /**
     * Flips the layout-one breakdown. Collapsed shows it and turns the arrow 180 degrees; expanded
     * hides it and resets the arrow. currentVariant records the new state.
     */
    private void toggleVariationOne() {
        switch (currentVariant) {
            case variantOne:
                ViewUtils.show(variationOneDetails);
                variationOneArrow.setRotation(180f);
                currentVariant = variantTwo;
                break;
            case variantTwo:
                ViewUtils.hide(variationOneDetails);
                variationOneArrow.setRotation(0f);
                currentVariant = variantOne;
                break;
        }
    }

    /**
     * Layout two has no info-icon touch handling. Its breakdown starts hidden and opens through
     * the parent row instead.
     */
    private void bindVariationTwo() {
        ViewUtils.show(variationTwoLayout);
        ViewUtils.hide(variationOneLayout, variationThreeLayout);
        ViewUtils.hide(variationTwoDetails);
        variationTwoBillAmount.setText(getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.items.get(0).price.amount)));
        variationTwoFeeLabel
                .setText(!TextUtils.isEmpty(billOrderData.convenienceFeeText) ? billOrderData.convenienceFeeText : getString(R.string.tz_bill_processing_fee));
        if (orderData.order.amountDetails.fees.convenienceFee != null && orderData.order.amountDetails.fees.convenienceFee > 0) {
            variationTwoFeeValue.setText(getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.amountDetails.fees.convenienceFee)));
        } else {
            variationTwoFeeValue.setText(getString(R.string.tz_amount_placeholder_string, defaultFeeAmount));
            variationTwoFeeValue.setPaintFlags(variationTwoFeeValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        variationTwoConvenienceParent.setOnClickListener(this);
    }

    /**
     * Expanding layout two needs the fee breakdown, so a collapsed panel goes through
     * fetchConvenienceFees and becomes expanded only once the details arrive. An expanded panel
     * collapses at once.
     */
    private void toggleVariationTwo() {
        switch (currentVariant) {
            case variantOne:
                fetchConvenienceFees();
                break;
            case variantTwo:
                ViewUtils.hide(variationTwoDetails);
                variationTwoArrow.setRotation(0f);
                currentVariant = variantOne;
                break;
        }
    }

    /**
     * With a positive amount, the first expansion requests the breakdown and later ones reuse the
     * cache. On success the callbacks show the details and cache them; on error they hide the
     * loader and show a toast, leaving the cache empty so the next tap tries again. A zero amount
     * only shows a toast.
     */
    private void fetchConvenienceFees() {
        if (getConvenienceFeeAmount() > 0) {
            if (convenienceFees == null) {
                showLoader();
                disposables.add(
                        billPaymentService.getConvenienceFees(String.valueOf(getConvenienceFeeAmount()))
                                .compose(NetworkModule.networkTransformer())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(BillPaymentReviewFeesCallback.create(this), BillPaymentReviewErrorCallback
                                        .create(this))
                );
            } else {
                showConvenienceFeeDetails(convenienceFees);
            }
        } else {
            ZalretoApplication.getInstance().showToastMessage(getString(R.string.tz_no_coupons_conditions_message));
        }
    }

    /**
     * Fills in the title and content, hiding either one when it has no text, then marks the panel
     * expanded with the arrow turned.
     */
    private void showConvenienceFeeDetails(BillPaymentConvenienceFees feeDetails) {
        hideLoader();
        ViewUtils.setTextOrVisibility(variationTwoFeeTitle, feeDetails.title, View.GONE);
        ViewUtils.setTextOrVisibility(variationTwoFeeContent, feeDetails.content, View.GONE);
        ViewUtils.show(variationTwoDetails);
        variationTwoArrow.setRotation(180f);
        currentVariant = variantTwo;
    }

    /**
     * Returns the biller's companyId, or 0 when orderData, its order or the biller is missing.
     * Callers treat a positive result as the condition for showing fee information, and send it as
     * the fee amount and as the coupon request's company id.
     */
    private int getConvenienceFeeAmount() {
        return orderData != null && orderData.order != null && orderData.order.biller != null ? orderData.order.biller.companyId : 0;
    }

    /**
     * Biller name for analytics, or empty when any link in the chain is null.
     */
    private String getBillName() {
        return orderData != null && orderData.order != null && orderData.order.biller != null ? orderData.order.biller.name : "";
    }

    /**
     * Layout three matches layout one without the collapsible total: the same label choice,
     * info-icon touch handling, fee value rule and partial-text note.
     */
    private void bindVariationThree() {
        ViewUtils.show(variationThreeLayout);
        ViewUtils.hide(variationOneLayout, variationTwoLayout);
        variationThreeBillAmount.setText(getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.items.get(0).price.amount)));
        variationThreeFeeLabel
                .setText(!TextUtils.isEmpty(billOrderData.convenienceFeeText) ? billOrderData.convenienceFeeText : getString(R.string.tz_bill_processing_fee));
        variationThreeFeeLabel.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // a touch on the trailing info icon opens the fee dialog
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (event.getX() >= (variationThreeFeeLabel.getWidth() - variationThreeFeeLabel.getCompoundDrawables()[2].getBounds().width())) {
                        showConvenienceFeeDialog();
                        return true;
                    }
                }
                return false;
            }
        });
        if (orderData.order.amountDetails.fees.convenienceFee != null && orderData.order.amountDetails.fees.convenienceFee > 0) {
            variationThreeFeeValue.setText(getString(R.string.tz_amount_placeholder_string, String.valueOf(orderData.order.amountDetails.fees.convenienceFee)));
        } else {
            variationThreeFeeValue.setText(getString(R.string.tz_amount_placeholder_string, defaultFeeAmount));
            variationThreeFeeValue.setPaintFlags(variationThreeFeeValue.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        if (!TextUtils.isEmpty(billOrderData.convenienceFeePartialText)) {
            variationThreePartialText.setText(billOrderData.convenienceFeePartialText);
            variationThreePartialText.setVisibility(View.VISIBLE);
        } else {
            variationThreePartialText.setVisibility(View.GONE);
        }
    }

    /**
     * Records a successful coupon auto-apply under the billpayment category, with the coupon class
     * and code as descriptions.
     */
    private void trackCouponAutoApplied(String couponClass, String couponCode) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("billpayment").setEventDescFromResource(R.string.tz_bill_payment_coupon_auto_applied_success).setDesc1(
                couponClass).setDesc2(couponCode);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    private void trackCouponAutoApplyFailed() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventCategory("billpayment").setEventDescFromResource(R.string.tz_bill_payment_coupon_auto_applied_failed);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Asks the server whether the order can be paid. An operator outage is checked first and only
     * shows a toast. A true status starts payment through the base class with this screen's action
     * and the proceed button; anything else shows the server's message. Errors only hide the
     * loader.
     */
    private void validateOrder(long orderId) {
        showLoader();

        Subscription subscription = apiService.validateOrderById(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkModule.networkTransformer())
                .subscribe(new Subscriber<com.zalreto.activity.transactions.recharge.Data.RechargeStatus>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.toString());
                        hideLoader();
                    }

                    @Override
                    public void onNext(com.zalreto.activity.transactions.recharge.Data.RechargeStatus data) {
                        hideLoader();
                        if (data.operatorDown) {
                            Toast.makeText(getHostActivity(), getResources().getString(R.string.tz_operator_down), Toast.LENGTH_SHORT).show();
                        } else if (data.status) {
                            startPayment(orderData, getScreenAction(), "bill_payment", proceedButton, disposables);
                        } else {
                            ZalretoApplication.getInstance().showToast(data.message);
                        }
                    }
                });
        disposables.add(subscription);
    }

    /**
     * Requests an informational line for the order. It is shown only when the response is marked
     * visible and has a message, and nothing here hides it again.
     */
    private void loadOrderBanner() {
        Subscription subscription = apiService.getOrderAmountInfo(orderData.order.orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(NetworkModule.networkTransformer())
                .subscribe(new Subscriber<com.zalreto.activity.transactions.recharge.Data.OrderAmountInfo>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, e.toString());
                    }

                    @Override
                    public void onNext(com.zalreto.activity.transactions.recharge.Data.OrderAmountInfo data) {
                        if (data.isVisible && data.msg != null) {
                            rechargeCouponText.setVisibility(View.VISIBLE);
                            rechargeCouponText.setText(data.msg);
                        }
                    }
                });
        disposables.add(subscription);
    }

    /**
     * The checkbox's enabled state works as an in-flight guard: it is disabled before the request,
     * so further taps are ignored until applyOrderData enables it again. applyingGarmefenCash is
     * set first, so both the success and error paths know which state was requested.
     */
    private void payWithGarmefenCash() {
        if (garmefenCashCheckBox.isEnabled()) {
            showLoader();
            garmefenCashCheckBox.setEnabled(false);
            applyingGarmefenCash = true;
            Subscription subscription = apiService.applyPointsV6(orderData.order.orderId)
                    .compose(NetworkModule.networkTransformer())
                    .compose(NetworkModule.apiErrorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderDataBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            Logger.debug(TAG, e.toString());
                            hideLoader();
                            handleOrderError(e);
                        }

                        @Override
                        public void onNext(OrderDataBean data) {
                            hideLoader();
                            applyOrderData(data);
                        }
                    });
            disposables.add(subscription);
        }

    }

    /**
     * Mirror of payWithGarmefenCash that asks the server to take wallet cash off the order, using
     * the same enabled-state guard against overlapping requests.
     */
    private void removeGarmefenCash() {
        if (garmefenCashCheckBox.isEnabled()) {
            showLoader();
            garmefenCashCheckBox.setEnabled(false);
            applyingGarmefenCash = false;
            Subscription subscription = apiService.removePointsV6(orderData.order.orderId)
                    .compose(NetworkModule.networkTransformer())
                    .compose(NetworkModule.apiErrorTransformer())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<OrderDataBean>() {
                        @Override
                        public void onCompleted() {
                            Logger.debug(TAG, "finally here");
                        }

                        @Override
                        public void onError(Throwable e) {
                            hideLoader();
                            Logger.debug(TAG, e.toString());
                            handleOrderError(e);
                        }

                        @Override
                        public void onNext(OrderDataBean data) {
                            hideLoader();
                            applyOrderData(data);
                        }
                    });
            disposables.add(subscription);
        }

    }

    /**
     * A user with a positive suspicious-activity count gets a warning dialog instead of coupons.
     * Otherwise a listing request is built with the location when known, the order id, and
     * getConvenienceFeeAmount as the company id. The fragment's two streams, updated orders with
     * their coupon code and the coupon listing, feed the callbacks below. An exception while
     * building is only logged.
     */
    final void openCouponsListing() {
        if (UserManager.getInstance().getSuspiciousUserCount() > 0) {
            SuspiciousActivityDialog dialog = SuspiciousActivityDialog.newInstance("billpayment_review", "couponApply_billpayment");
            getSupportFragmentManager().beginTransaction().add(dialog, "bill_payment_review_suspicious").commit();
        } else {
            CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
            try {
                UserLocation userLocation = UserManager.getInstance().getLocation();
                if (userLocation != null) {
                    couponsListingRequest.latitude = String.valueOf(userLocation.lat);
                    couponsListingRequest.longitude = String.valueOf(userLocation.lon);
                }
                couponsListingRequest.screen = "billpayment_review";
                couponsListingRequest.orderId = orderData.order.orderId;
                couponsListingRequest.companyId = getConvenienceFeeAmount();
                OrderCouponsApplyFragment couponsFragment = OrderCouponsApplyFragment.newInstance(couponsListingRequest, orderData.couponAppliedMessage,
                        orderData.order.orderId, couponCode, "utility", couponsListingData, recommendedCouponApplied);
                // Each opening adds two more subscriptions to disposables.
                disposables.add(couponsFragment.getOrderSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(BillPaymentReviewBalanceCallback.create
                        (this)));
                disposables.add(couponsFragment.getListingSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(BillPaymentReviewCouponsCallback.create
                        (this)));
                getSupportFragmentManager().beginTransaction().add(couponsFragment, "coupons_listing_fragment").commit();
            } catch (Exception e) {
                Logger.error(TAG, e);
            }
        }

    }

    /**
     * Enables the checkbox again, adopts the new order and sets the requested wallet-cash state.
     * bindOrderDetails then binds the screen again and may replace that check state with the
     * server's hcCashApplied.
     */
    private void applyOrderData(OrderDataBean orderData) {
        garmefenCashCheckBox.setEnabled(true);
        this.orderData = orderData;
        this.garmefenCashCheckBox.setChecked(applyingGarmefenCash);
        bindOrderDetails();
    }

    /**
     * After a failed apply or remove, the checkbox stays disabled. If the checkbox itself was
     * tapped, its check mark, already flipped by the tap, is set to the opposite of the requested
     * state; for example, a failed apply leaves it unchecked.
     */
    private void handleOrderError(Throwable e) {
        hideLoader();
        garmefenCashCheckBox.setEnabled(false);
        if (userToggledCheckbox) {
            garmefenCashCheckBox.setChecked(!applyingGarmefenCash);
        }
    }

    /**
     * Sends a click event with the three strings as desc1 to desc3 in order, marked as not a test
     * event.
     */
    private void trackEvent(int action, String position, String orderId, String rechargeAmount) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventDescFromResource(action)
                .setDesc1(position)
                .setDesc2(orderId)
                .setDesc3(rechargeAmount)
                .setTestEvent("false");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Same as trackEvent, but also sets a content type on the event.
     */
    private void trackEventWithDescription(int action, String desc, String orderId, String rechargeAmount, String
            contentType) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventDescFromResource(action)
                .setContent(contentType)
                .setDesc1(desc)
                .setDesc2(orderId)
                .setDesc3(rechargeAmount)
                .setTestEvent("false");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Variant that carries only one description.
     */
    private void trackEventSimple(int action, String position) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setEventDescFromResource(action)
                .setDesc1(position)
                .setTestEvent("false");
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Enables proceed each time the screen starts, undoing the disable that follows a non-positive
     * amount.
     */
    @Override
    public void onStart() {
        proceedButton.setEnabled(true);
        super.onStart();
    }

    /**
     * Sends the review screen view with the bill name, first item price and wallet balance as
     * strings. It does nothing before an order is bound.
     */
    private void trackScreenView() {
        if (orderData != null) {
            Properties analyticsEvent = new Properties();
            analyticsEvent.putValue("bill_name", getBillName());
            analyticsEvent.putValue("bill_amount", String.valueOf(orderData.order.items.get(0).price.amount));
            analyticsEvent.putValue("hc_cash_balance", String.valueOf(orderData.totalPointsAvailable));
            AnalyticsTracker.trackEventWithData("Screen_Bills_OrderReview", analyticsEvent);
        }

    }

    /**
     * Caches the breakdown so later expansions and the fee dialog reuse it.
     */
    @Override
    public void onConvenienceFeesReceived(BillPaymentConvenienceFees convenienceFees) {
        this.convenienceFees = convenienceFees;
    }

    /**
     * Opens the coupon listing for each throttled tap on the coupon row. Like the other callbacks
     * here, it keeps a strong reference to the activity.
     */
    static class BillPaymentReviewCallback implements Action1<Void> {

        private final BillPaymentReviewActivity activity;

        private BillPaymentReviewCallback(BillPaymentReviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Void unused) {
            activity.openCouponsListing();
        }

        static BillPaymentReviewCallback create(BillPaymentReviewActivity activity) {
            return new BillPaymentReviewCallback(activity);
        }
    }

    /**
     * Handles a fee response: non-null details are shown in layout two and then cached, while null
     * is ignored.
     */
    static class BillPaymentReviewFeesCallback implements Action1<BillPaymentConvenienceFees> {

        private final BillPaymentReviewActivity activity;

        private BillPaymentReviewFeesCallback(BillPaymentReviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(BillPaymentConvenienceFees feeDetails) {
            if (feeDetails != null) {
                activity.showConvenienceFeeDetails(feeDetails);
                activity.onConvenienceFeesReceived(feeDetails);
            }
        }

        static BillPaymentReviewFeesCallback create(BillPaymentReviewActivity activity) {
            return new BillPaymentReviewFeesCallback(activity);
        }
    }

    /**
     * Handles a failed fee request: hides the loader, logs the error and shows the generic
     * conditions toast, leaving the cache untouched.
     */
    static class BillPaymentReviewErrorCallback implements Action1<Throwable> {

        private final BillPaymentReviewActivity activity;

        private BillPaymentReviewErrorCallback(BillPaymentReviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Throwable throwable) {
            activity.hideLoader();
            Logger.error(TAG, throwable);
            ZalretoApplication.getInstance()
                    .showToastMessage(activity.getString(R.string.tz_no_coupons_conditions_message));
        }

        static BillPaymentReviewErrorCallback create(BillPaymentReviewActivity activity) {
            return new BillPaymentReviewErrorCallback(activity);
        }
    }

    /**
     * Receives updates from the coupons fragment as an untyped Pair. The first element must be an
     * OrderDataBean and the second the coupon code String, or the casts throw. The order then
     * replaces orderData and is bound again.
     */
    static class BillPaymentReviewBalanceCallback implements Action1<Pair> {

        private final BillPaymentReviewActivity activity;

        private BillPaymentReviewBalanceCallback(BillPaymentReviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(Pair orderUpdate) {
            activity.orderData = (OrderDataBean) orderUpdate.first;
            activity.couponCode = (String) orderUpdate.second;
            activity.bindOrderDetails();
        }

        static BillPaymentReviewBalanceCallback create(BillPaymentReviewActivity activity) {
            return new BillPaymentReviewBalanceCallback(activity);
        }
    }

    /**
     * Stores a non-null coupon listing and shows its message in the count view. A null listing
     * hides that view and keeps the previously cached listing.
     */
    static class BillPaymentReviewCouponsCallback implements Action1<CouponsListingData> {

        private final BillPaymentReviewActivity activity;

        private BillPaymentReviewCouponsCallback(BillPaymentReviewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void call(CouponsListingData couponsListingData) {
            if (couponsListingData != null) {
                ViewUtils.setTextOrVisibility(activity.availableCouponsText, couponsListingData.msg, View.GONE);
                activity.couponsListingData = couponsListingData;
            } else {
                ViewUtils.hide(activity.availableCouponsText);
            }
        }

        static BillPaymentReviewCouponsCallback create(BillPaymentReviewActivity activity) {
            return new BillPaymentReviewCouponsCallback(activity);
        }
    }
}
