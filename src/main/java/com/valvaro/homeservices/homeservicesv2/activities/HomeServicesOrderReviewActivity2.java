/*
 * Shows a home-service order for review before it is booked. onCreate reads the request model and
 * the order data from the launching Intent, binds the views and calls loadOrderReview, which sends
 * the request to the checkout endpoint on an IO thread and delivers the result on the main thread
 * to bindOrderData or showLoadError. bindOrderData stores the returned OrderDataBean in orderData,
 * and renderOrderDetails, bindBillingBreakup, the coupon flows and the tracking helpers all read
 * it from there. Coupon fragments opened from the coupon row push back a new OrderDataBean and
 * coupon code, which replace the stored ones and re-render the details. Confirming sends the
 * order's transaction id to bookOrder and, on success, opens the order summary and finishes; every
 * Rx subscription goes into one CompositeSubscription that is disposed in onDestroy.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.TrackingEvent;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.resources.AppResources.IdResources;
import com.valvaro.resources.AppResources.LayoutResources;
import com.valvaro.resources.AppResources.StringResources;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;
import com.valvaro.homeservices.homeservices.Activities.HomeServicesOrderSummaryActivity;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;

import rx.Subscription;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import modularity.subscription.SubscriptionBenefitView;

import org.parceler.Parcels;

/**
 * Handles clicks for the confirm button and the toolbar coupon icon through onClick, and exposes
 * its coupon selection stream through the CouponObservable methods near the end.
 */
public class HomeServicesOrderReviewActivity2 extends com.zalreto.activity.base.BaseActivity implements View.OnClickListener,
        CouponObservable {

    /**
     * Log tag passed to Logger.logException when opening a coupon fragment fails.
     */
    private static String TAG = HomeServicesOrderReviewActivity2.class.getSimpleName();
    /**
     * Intent extra holding the Parceler-wrapped HomeServicesOrderRequestModel that is sent to the
     * checkout endpoint.
     */
    public static final String EXTRA_PAYLOAD = "Payload";
    public static final String EXTRA_OFFER_ID = "offer_id";
    /**
     * Read with a default of 0 when the launching Intent does not carry it.
     */
    public static final String EXTRA_SELECTED_COUPONS = "selected_coupons";
    /**
     * Checkpoint type id that renderOrderDetails looks for when it picks the time-slot text to
     * show.
     */
    public final int SERVICE_TYPE_ID = 62;

    /**
     * Unwrapped from EXTRA_PAYLOAD; reportError allows it to be null and then sends empty item,
     * attribute and date fields.
     */
    protected HomeServicesOrderRequestModel orderRequestModel;
    /**
     * Starts as the "order_data" extra, then is replaced by each successful checkout load and by
     * each coupon fragment result. The render, billing and tracking methods dereference it without
     * a null check, so they rely on it being set.
     */
    protected OrderDataBean orderData;
    protected CheckoutApi networkService;
    protected HomeServicesApi apiService;
    /**
     * Holds every subscription this screen creates, so a single dispose in onDestroy covers
     * network calls, click streams and coupon subjects.
     */
    protected rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();
    protected Button confirmButton;

    protected int selectedCouponCount;

    protected ScrollView scrollView;
    protected ErrorView errorView;
    protected ViewGroup mainLayout;
    /**
     * Filled by renderOrderDetails and sent as desc2 and desc3 of the order review events; both
     * stay empty until the first render.
     */
    protected String dateText = "";
    protected String timeSlotText = "";

    private ImageView couponIconDown;
    /**
     * Current coupon code, taken from the order data or from the coupon fragment result, and
     * passed back into OrderCouponsApplyFragment on the next open.
     */
    String couponCode;
    /**
     * True only while the applied coupon came back marked as recommended; passed to the coupon
     * apply fragment.
     */
    private boolean isRecommendedCouponApplied;
    protected boolean isLoading;
    private ViewGroup couponLayout, addressMainLayout;
    TextView availableCouponsText;
    private TextView finalPayableText;
    private View priceContainer, priceContainerDivider;
    private View billingAmountContainer;
    private View billingAmountDivider;
    private TextView billingAmountText;
    private ImageView breakupArrowImage;
    private View billingBreakupContainer;
    private TextView totalServicesCostText;
    private View convenienceChargeContainer;
    private TextView convenienceChargeCostText;
    private View totalTaxContainer;
    private TextView totalTaxText;
    private SubscriptionBenefitView subscriptionBenefitView;
    private TextView servicesTaxText;
    private TextView serviceNameText;
    private TextView serviceQuantityText;
    private TextView serviceUnitPriceText;
    private TextView serviceProviderText;
    private TextView servicePriceText;
    private TextView serviceTimeText;

    private RelativeLayout couponLabelLayout, couponAppliedLayout;
    private TextView appliedCouponDescText;
    private TextView addressNameText;
    private TextView addressText;
    private ImageView addressTagImage;
    private TextView recommendedText;
    /**
     * Cached coupon listing, handed to both coupon fragments so they can reuse it. It is updated
     * from couponsSubject and from the apply fragment's listing stream.
     */
    CouponsListingData couponsListingData;

    /**
     * The field starts at 0, which matches neither state below, so toggleBreakup does nothing
     * until bindBillingBreakup sets it to COLLAPSED_STATE.
     */
    private int breakupState;

    private static final int COLLAPSED_STATE = 1;
    private static final int EXPANDED_STATE = 2;
    /**
     * EventTracker taken from the presenter subcomponent; reportError is the only shown user.
     */
    private EventTracker presenter;

    /**
     * Created only in subscribeCouponsEvents, which runs only when the support action bar exists;
     * otherwise observeCoupons returns null.
     */
    private rx.subjects.PublishSubject<CouponsSelection> couponsSubject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResources.tz_activity_homeservices_order_review);

        networkService = ZalretoApplication.getInstance().component().checkoutApi();

        // Must run before anything can call reportError, because that method calls
        // presenter.track.
        initComponent();

        apiService = HomeServicesApplication.getInstance().component().homeServicesApi();

        Intent intent = getIntent();

        // Unwraps the Parceler payload that loadOrderReview sends to the checkout endpoint.
        orderRequestModel = Parcels.unwrap(getIntent().getParcelableExtra(EXTRA_PAYLOAD));

        // Besides styling the toolbar, this wires the coupon icon click and creates
        // couponsSubject.
        setupToolbar();

        // getSerializableExtra returns null when the extra is absent, so orderData may be null
        // until the checkout result arrives.
        orderData = (OrderDataBean) intent.getSerializableExtra("order_data");
        offerId = intent.getStringExtra(EXTRA_OFFER_ID);
        selectedCouponCount = intent.getIntExtra(EXTRA_SELECTED_COUPONS, 0);

        serviceNameText = (TextView) findViewById(IdResources.tz_tv_service_name);
        serviceQuantityText = (TextView) findViewById(IdResources.tz_tv_service_quantity);
        serviceUnitPriceText = (TextView) findViewById(IdResources.tz_tv_service_price);
        serviceProviderText = (TextView) findViewById(IdResources.service_provider);
        servicePriceText = (TextView) findViewById(IdResources.service_price);

        couponLayout = (ViewGroup) findViewById(IdResources.coupon_layout);
        availableCouponsText = (TextView) findViewById(IdResources.count_available_coupons);

        couponAppliedLayout = (RelativeLayout) findViewById(IdResources.coupon_applied_layout);
        couponLabelLayout = (RelativeLayout) findViewById(IdResources.coupon_label_layout);
        appliedCouponDescText = (TextView) findViewById(IdResources.desc_applied_coupon);

        finalPayableText = (TextView) findViewById(IdResources.final_payable_value);

        confirmButton = (Button) findViewById(IdResources.tz_confirm_order);
        couponIconDown = (ImageView) findViewById(IdResources.coupon_icon_down);

        errorView = (ErrorView) findViewById(IdResources.error_state);
        mainLayout = (ViewGroup) findViewById(IdResources.main_layout);

        recommendedText = (TextView)findViewById(IdResources.recommended_textView);

        // Content and error views stay hidden until loadOrderReview delivers either data or an
        // error.
        errorView.setVisibility(View.GONE);
        couponIconDown.setVisibility(View.VISIBLE);

        confirmButton.setOnClickListener(this);

        scrollView = (ScrollView) findViewById(IdResources.scrollView);
        scrollView.setVisibility(View.GONE);
        addressMainLayout = (ViewGroup) findViewById(IdResources.address_main_ll);

        isLoading = true;
        isRecommendedCouponApplied = false;

        serviceTimeText = (TextView) findViewById(IdResources.service_time);

        addressNameText = (TextView) findViewById(IdResources.address_name);
        addressText = (TextView) findViewById(IdResources.address_text);
        addressTagImage = (ImageView) findViewById(IdResources.address_tag_image_view);

        servicesTaxText = (TextView) findViewById(IdResources.services_tax_text);
        servicesTaxText.setVisibility(View.GONE);

        // The price and billing views below are looked up after this call. The result is delivered
        // through AndroidSchedulers.mainThread(), which posts to the main looper, so bindOrderData
        // cannot run before onCreate has assigned those fields.
        loadOrderReview();

        ZalretoApplication.getInstance().getProviderComponent().couponViewBinder().bind(couponLayout);
        // Throttled clicks on the coupon row open the apply fragment and then track the edit
        // click; both read orderData.
        subscriptions.add(ViewObservables.throttledClicks(couponLayout)
                .subscribe(ignored -> {
                    openCouponsApply();
                    trackCouponEditClicked();
                }));

        priceContainer = findViewById(IdResources.tz_price_container);
        priceContainerDivider = findViewById(IdResources.tz_price_container_divider);
        billingAmountContainer = findViewById(IdResources.tz_billing_amount_container);
        billingAmountDivider = findViewById(IdResources.tz_billing_amount_divider);
        billingAmountText = (TextView) findViewById(IdResources.tz_tv_billing_amount_value);
        breakupArrowImage = (ImageView) findViewById(IdResources.tz_arrow_image);
        billingBreakupContainer = findViewById(IdResources.tz_billing_amount_breakup_container);
        totalServicesCostText = (TextView) findViewById(IdResources.tz_tv_total_services_cost);
        convenienceChargeContainer = findViewById(IdResources.tz_convenience_charge_container);
        convenienceChargeCostText = (TextView) findViewById(IdResources.tz_tv_convenience_charge_cost);
        totalTaxContainer = findViewById(IdResources.tz_total_tax_container);
        totalTaxText = (TextView) findViewById(IdResources.tz_tv_total_tax);
        subscriptionBenefitView = (SubscriptionBenefitView) findViewById(IdResources.tz_subscription_benefit_view);
    }

    /**
     * Builds the presenter subcomponent by adding HomeServicesPresenterModule to the home-services
     * component, then takes its manager as the EventTracker.
     */
    private void initComponent() {
        presenter = HomeServicesApplication.getInstance()
                .component()
                .plus(new HomeServicesPresenterModule())
                .getHomeServicesManager();
    }

    /**
     * Everything after setSupportActionBar depends on getSupportActionBar being non-null; without
     * it the title, the coupon icon listener and the coupon subscription are all skipped.
     */
    private void setupToolbar(){
        Toolbar toolbar = (Toolbar) findViewById(IdResources.toolbar_main);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            AppUtils.applyToolbarTypeface(toolbar,ZalretoApplication.regularTypeface);
            // Action bar elevation is set only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                getSupportActionBar().setElevation(10.0F);
            }
            TextView mToolbarTitle = (TextView) findViewById(IdResources.tz_toolbar_title);
            mToolbarTitle.setText(getString(StringResources.tz_activity_title_recharge_review));
            // A click on the coupon icon reaches onClick, which opens the coupons listing.
            findViewById(IdResources.tz_coupon_icon_parent).setOnClickListener(this);
            subscribeCouponsEvents();
        }
    }

    /**
     * Creates a fresh subject and observes it on the main thread. Only selections with
     * selectionType 2 are used, and they replace couponsListingData; every other selection is
     * ignored.
     */
    private void subscribeCouponsEvents() {
        couponsSubject = rx.subjects.PublishSubject.create();
        subscriptions.add(couponsSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CouponsSelection>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CouponsSelection couponsSelection) {
                if (couponsSelection.selectionType == 2) {
                    couponsListingData = couponsSelection.listing;
                }
            }
        }));
    }



    /**
     * Builds a listing request tagged for home services, with the latitude and longitude added
     * only when a user location is known. It then adds the listing fragment with a tag and no
     * container. Any exception is logged and no fragment is shown.
     */
    public void openCouponsListing(){
        CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
        try {
            UserLocation location = UserManager.getInstance().getLocation();
            if (location != null) {
                couponsListingRequest.latitude = String.valueOf(location.lat);
                couponsListingRequest.longitude = String.valueOf(location.lon);
            }
            couponsListingRequest.screen = "home_services";

            CouponsListingFragment couponsListingFragment = CouponsListingFragment.newInstance(getString(StringResources.tz_coupons_home_services),
                    "homeservices", couponsListingRequest,couponsListingData);
            // Uses the same fragment tag as openCouponsApply.
            getSupportFragmentManager().beginTransaction().add(couponsListingFragment, "coupons_listing_fragment").commit();

        } catch (Exception e){
            Logger.logException(TAG, e);
        }
    }

    /**
     * Runs the checkout on an IO thread and delivers the result on the main thread. It is also
     * what the error view's retry button calls.
     */
    protected void loadOrderReview() {
        showLoader();

        subscriptions.add(apiService.checkout(orderRequestModel)
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::bindOrderData,
                        this::showLoadError));
    }

    /**
     * orderData is assigned after setOrderData(data) but before renderOrderDetails and
     * bindBillingBreakup. Those two read the field, not the argument, so it must be set before
     * they run.
     */
    protected void bindOrderData(OrderDataBean data) {
        hideLoader();
        setOrderData(data);
        errorView.setVisibility(View.GONE);
        mainLayout.setVisibility(View.VISIBLE);
        scrollView.setVisibility(View.VISIBLE);
        confirmButton.setVisibility(View.VISIBLE);
        orderData = data;
        isLoading = false;
        // renderOrderDetails runs before the page-shown event because it fills dateText and
        // timeSlotText, which that event sends.
        renderOrderDetails();
        bindBillingBreakup();
        trackOrderReviewEvent(StringResources.tz_hs_order_review_page_shown);
    }

    /**
     * Hides the content, shows the error view and reports the failure. An IOException maps to the
     * network error type and anything else to the generic type.
     */
    protected void showLoadError(Throwable throwable) {
        hideLoader();
        mainLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        if (throwable instanceof IOException) {
            errorView.setErrorType(ErrorView.TYPE_NETWORK);
        } else {
            errorView.setErrorType(ErrorView.TYPE_GENERIC);
        }
        // Retry shows the loader and hides the error view again, then repeats the checkout call
        // with the same orderRequestModel.
        errorView.setRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoader();
                errorView.setVisibility(View.GONE);
                loadOrderReview();
            }
        });
        // getMessage may return null; it is passed on as the error description unchanged.
        reportError(throwable.getMessage());
    }

    /**
     * Picks one of three price layouts from the first item's price. A zero price shows the
     * on-inspection text in the simple price row. A non-zero price with no tax and no convenience
     * charge shows that price in the simple row. Otherwise the billing row shows the billing
     * amount, with an expandable breakup. For example, a price of 500 with a convenience charge of
     * 20 and tax 0 shows the convenience row and hides the tax row.
     */
    private void bindBillingBreakup() {
        if (orderData.order.items.get(0).price.amount != 0) {
            if (hasBreakup()) {
                billingAmountText.setText(getString(StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.pricing.billingAmount)));
                totalServicesCostText.setText(getString(StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.items.get(0).price.amount)));
                if (hasConvenienceCharge()) {
                    ViewUtils.show(convenienceChargeContainer);
                    convenienceChargeCostText.setText(getString(StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.pricing.charges.convenienceCharge)));
                } else {
                    ViewUtils.hide(convenienceChargeContainer);
                }
                if (hasTax()) {
                    ViewUtils.show(totalTaxContainer);
                    totalTaxText.setText(getString(StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.pricing.totalTax)));
                } else {
                    ViewUtils.hide(totalTaxContainer);
                }
                ViewUtils.show(billingAmountContainer, billingAmountDivider);
                ViewUtils.hide(priceContainer, priceContainerDivider, billingBreakupContainer);
                // The breakup always starts collapsed; the arrow rotation set by toggleBreakup
                // follows from this state.
                breakupState = COLLAPSED_STATE;
                // The 1 passed to throttledClicks sets the throttle window for taps on the billing
                // row; each tap that gets through flips the breakup.
                Subscription clickSub = ViewObservables.throttledClicks(billingAmountContainer, 1).subscribe(ignored -> toggleBreakup());

                subscriptions.add(clickSub);
            } else {
                servicePriceText.setText(getString(StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.items.get(0).price.amount)));
                ViewUtils.show(priceContainer, priceContainerDivider);
                ViewUtils.hide(billingAmountContainer, billingBreakupContainer, billingAmountDivider);
            }
        } else {
            servicePriceText.setText(getString(StringResources.tz_on_inspection));
            ViewUtils.show(priceContainer, priceContainerDivider);
            ViewUtils.hide(billingAmountContainer, billingBreakupContainer, billingAmountDivider);
        }
    }

    private boolean hasBreakup() {
        return hasTax() || hasConvenienceCharge();
    }

    /**
     * The StringUtils.isNull test comes first, so the comparison with 0 only runs when it passes.
     */
    private boolean hasConvenienceCharge() {
        return !StringUtils.isNull(orderData.order.pricing.charges.convenienceCharge) && orderData.order.pricing.charges.convenienceCharge != 0;
    }

    private boolean hasTax() {
        return orderData.order.pricing.totalTax != 0;
    }

    /**
     * Flips between the two states, showing the breakup with the arrow turned 180 degrees or
     * hiding it with the arrow at 0. Any other state value leaves the views as they are.
     */
    final void toggleBreakup() {
        switch (breakupState) {
            case COLLAPSED_STATE:
                ViewUtils.show(billingBreakupContainer);
                breakupArrowImage.setRotation(180);
                breakupState = EXPANDED_STATE;
                break;
            case EXPANDED_STATE:
                ViewUtils.hide(billingBreakupContainer);
                breakupArrowImage.setRotation(0);
                breakupState = COLLAPSED_STATE;
                break;
        }
    }

    /**
     * Fills the service, address, coupon, schedule and subscription sections from orderData. It
     * runs after each checkout load and again after each coupon fragment result, so the coupon
     * tracking events inside it fire again on every render.
     */
    protected void renderOrderDetails() {

        ViewUtils.setTextOrVisibility(availableCouponsText, orderData.couponMessage, View.GONE);
        serviceProviderText.setText(orderData.order.company.companyName);
        ViewUtils.setTextOrVisibility(serviceNameText, orderData.order.items.get(0).service.name, View.GONE);
        // With a price, the name is narrowed to 170dp so the quantity and unit price fit beside
        // it; with no price it takes the full width and those two views are hidden.
        if (orderData.order.items.get(0).price.amount != 0) {
            serviceNameText.setLayoutParams(new RelativeLayout.LayoutParams(AppUtils.dpToPxSystem(170), ViewGroup.LayoutParams.WRAP_CONTENT));
            // The (int) casts drop any fractional part of the unit quantity and unit price, while
            // the final payable amount below is printed as is.
            ViewUtils.setTextOrVisibility(serviceQuantityText, getString(StringResources.tz_order_review_quantity_string, String.valueOf((int) orderData.order.items.get(0).service.unitQuantity), String.valueOf(orderData.order.items.get(0).quantity)), View.GONE);
            ViewUtils.setTextOrVisibility(serviceUnitPriceText, getString(StringResources.tz_amount_placeholder_string, String.valueOf((int) orderData.order.items.get(0).price.amount)), View.GONE);
            finalPayableText.setText(getString(StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.pricing.payableAmount)));
        } else {
            serviceNameText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            ViewUtils.hide(serviceQuantityText, serviceUnitPriceText);
            finalPayableText.setText(getString(StringResources.tz_on_inspection));
        }

        // The address section is shown only when the order carries an address, and is hidden
        // otherwise.
        if (orderData != null && orderData.order.address != null) {
            addressMainLayout.setVisibility(View.VISIBLE);
            addressNameText.setText(orderData.order.address.name);
            addressText.setText(orderData.order.address.fullAddress);
            addressTagImage.setImageResource(StringUtils.getAddressIconRes(orderData.order.address.tag));
        } else {
            addressMainLayout.setVisibility(View.GONE);
        }

        // A non-empty applied message switches to the applied-coupon layout. A recommended coupon
        // is tracked as auto-applied and shows the recommended label; any other coupon code is
        // tracked as entered. With a blank code only the label is hidden.
        if (!TextUtils.isEmpty(orderData.couponAppliedMessage)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponLabelLayout.setVisibility(View.GONE);
            appliedCouponDescText.setText(orderData.couponAppliedMessage);
            if(!StringUtils.isBlank(orderData.couponCode)) {
                couponCode = orderData.couponCode;
                if(orderData.isRecommended) {
                    recommendedText.setVisibility(View.VISIBLE);
                    isRecommendedCouponApplied = true;
                    trackAutoCouponApplied(orderData.couponClass, orderData.couponCode);
                } else {
                    recommendedText.setVisibility(View.INVISIBLE);
                    trackCouponEntered(orderData.couponCode);
                    isRecommendedCouponApplied = false;
                }
            } else {
                recommendedText.setVisibility(View.INVISIBLE);
            }
        } else {
            // A coupon error changes only the tracking; both branches show the same coupon label
            // layout.
            if(orderData.couponError){
                trackAutoCouponFailed();
                couponAppliedLayout.setVisibility(View.GONE);
                couponLabelLayout.setVisibility(View.VISIBLE);
            } else {
                couponAppliedLayout.setVisibility(View.GONE);
                couponLabelLayout.setVisibility(View.VISIBLE);
            }
        }

        // For the Checkin time period
        String checkpointTimeString = "";
        // Takes the time of the first checkpoint whose type id equals SERVICE_TYPE_ID and stops
        // there; if none matches, the slot text stays empty.
        for (int i = 0; i < orderData.order.checkpoints.size(); i++) {
            if (SERVICE_TYPE_ID == orderData.order.checkpoints.get(i).type.id) {
                checkpointTimeString = orderData.order.checkpoints.get(i).time;
                break;
            }
        }

        // Formats the scheduled time, as epoch milliseconds, into day and short month name in the
        // default locale and time zone, then upper-cases the result for display and tracking.
        SimpleDateFormat formatDate = new SimpleDateFormat("dd-MMM");
        Date date = new Date(Long.valueOf(orderData.order.scheduledTime));
        String dateString = formatDate.format(date);

        dateText = dateString.toUpperCase();
        timeSlotText = checkpointTimeString;

        serviceTimeText.setText(dateString.toUpperCase() + "\n" + checkpointTimeString);
        // Subscribed users get neither coupon layout, whatever the coupon branch above chose. The
        // benefit view is shown and logged with its title when benefit info exists; otherwise only
        // the screen name is logged.
        if (orderData.isSubscribedUser) {
            couponAppliedLayout.setVisibility(View.GONE);
            couponLabelLayout.setVisibility(View.GONE);
            if (orderData.subscriptionBenefitInfo != null) {
                ZalretoApplication.getInstance().component().subscriptionEventLogger().log(Integer.valueOf(2), new String[]{"home_services", orderData.subscriptionBenefitInfo.title});
                subscriptionBenefitView.setVisibility(View.VISIBLE);
                subscriptionBenefitView.setBenefit(orderData.subscriptionBenefitInfo);
            } else {
                ZalretoApplication.getInstance().component().subscriptionEventLogger().log(Integer.valueOf(3), new String[]{"home_services"});
            }
        }
        // Rebinds the coupon label layout on every render so it reflects the latest order data.
        ZalretoApplication.getInstance().getProviderComponent().couponViewBinder().bind(couponLabelLayout);
    }

    /**
     * Sends an "HS" click event for a manually entered coupon, with the service slot start time as
     * content and the order id and code as descriptions.
     */
    private void trackCouponEntered(String couponCode){
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(this);
        event.setEventCategory("HS")
                .setEventDescFromResource(StringResources.tz_hs_coupon_entered)
                .setScreen("hs_order_review_page")
                .setContent(String.valueOf(getServiceTimestamp()))
                .setDesc1(String.valueOf(orderData.order.id))
                .setDesc2(couponCode);

        ClickEvents.sendBasicClick(event);
    }
    /**
     * Sends an "HS" order review event named by the given string resource, with the order id and
     * the date and slot text from the last render.
     */
    private void trackOrderReviewEvent(int eventNameRes) {
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(this);
        event.setEventCategory("HS")
                .setEventDescFromResource(eventNameRes)
                .setScreen("hs_order_review_page")
                .setContent(String.valueOf(getServiceTimestamp()))
                .setDesc1(String.valueOf(orderData.order.id))
                .setDesc2(dateText )
                .setDesc3(timeSlotText);
        ClickEvents.sendBasicClick(event);
    }


    /**
     * Unlike the "HS" events, this uses the application context and the "home_services" category,
     * and sets no screen or content.
     */
    private void trackAutoCouponApplied(String couponClass, String couponCode) {
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        event.setEventCategory("home_services")
                .setEventDescFromResource(StringResources.tz_homeservices_coupon_auto_applied_success)
                .setDesc1(couponClass)
                .setDesc2(couponCode);
        ClickEvents.sendBasicClick(event);
    }

    private void trackAutoCouponFailed(){
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        event.setEventCategory("home_services")
                .setEventDescFromResource(StringResources.tz_homeservices_coupon_auto_applied_failure);
        ClickEvents.sendBasicClick(event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public String getScreenAction() {
        return "VALIDATE";
    }

    @Override
    public Class getSuccessActivityClass() {
        return HomeServicesOrderSummaryActivity.class;
    }

    @Override
    public Class getPrimaryActivityClass() {
        return HomeServicesOrderSummaryActivity.class;
    }

    /**
     * A "launch_coupons" flag reopens the coupon apply fragment, and
     * "launch_category_landing_screen" closes this screen; with neither flag nothing happens.
     */
    @Override
    public void handlePaymentResult(Intent intent) {
        if (intent.getBooleanExtra("launch_coupons", false)) {
            openCouponsApply();
        } else if (intent.getBooleanExtra("launch_category_landing_screen", false)) {
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        // Confirm tracks the proceed click, then books the order by its transaction id. Success
        // opens the order summary with this order's id and finishes this screen, so back
        // navigation does not return here. Failure shows a toast and tracks the error message.
        if (id == IdResources.tz_confirm_order) {
            try {
                trackProceedClick();
                HashMap<String, String> paramsMap = new HashMap<>();
                paramsMap.put("transactionId", orderData.order.transactionId);
                showLoader();
                subscriptions.add(apiService
                        .bookOrder(paramsMap)
                        .subscribeOn(rx.schedulers.Schedulers.io())
                        .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(response -> {
                                    hideLoader();
                                    Intent summaryIntent = new Intent(this, HomeServicesOrderSummaryActivity.class);
                                    summaryIntent.putExtra("orderType", 37);
                                    summaryIntent.putExtra("order_id", orderData.order.id);
                                    summaryIntent.putExtra("order_expand", false);
                                    summaryIntent.putExtra("delievery_add_expand", false);
                                    summaryIntent.putExtra("is_from_order_review", 1);
                                    startActivity(summaryIntent);
                                    finish();
                                },
                                error -> {
                                    hideLoader();
                                    ZalretoApplication.getInstance().showToast(StringResources.tz_error_occurred_string);
                                    trackConfirmError(error.getMessage());
                                }));
                // This event is sent as soon as the booking request is started, without waiting
                // for its result.
                trackOrderReviewEvent(StringResources.tz_hs_order_review_page_confirm);
            } catch (Exception e) {

            }
        } else if (id == IdResources.tz_coupon_icon_parent) {
            openCouponsListing();
        }
    }

    /**
     * Runs inside the booking error callback; the try block makes any failure while building or
     * sending the event only get logged.
     */
    final void trackConfirmError(String errorDesc) {
        try {
            ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(this);
            event.setEventCategory("HS")
                    .setEventDescFromResource(StringResources.tz_hs_confirm_order_error)
                    .setScreen("hs_order_review_page")
                    .setContent(String.valueOf(getServiceTimestamp()))
                    .setDesc1(String.valueOf(orderData.order.id))
                    .setDesc2(errorDesc);
            ClickEvents.sendBasicClick(event);
        } catch (Exception e) {
            Logger.logException(e);
        }
    }

    /**
     * Sends an "HS" event for a tap on the coupon row, with the slot start time and the order id.
     */
    final void trackCouponEditClicked() {
        ClickEvents.EventBuilder event = new ClickEvents.EventBuilder(this);
        event.setEventCategory("HS")
                .setEventDescFromResource(StringResources.tz_hs_coupon_edit_clicked)
                .setScreen("hs_order_review_page")
                .setContent(String.valueOf(getServiceTimestamp()))
                .setDesc1(String.valueOf(orderData.order.id));
        ClickEvents.sendBasicClick(event);
    }

    private String offerId;

    /**
     * Builds a coupon request scoped to this order and its company, then opens the apply fragment
     * with the current applied message, code, cached listing and recommended flag. Any exception
     * is logged and no fragment is shown.
     */
    final void openCouponsApply() {
        CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
        try {
            UserLocation location = UserManager.getInstance().getLocation();
            if (location != null) {
                couponsListingRequest.latitude = String.valueOf(location.lat);
                couponsListingRequest.longitude = String.valueOf(location.lon);
            }
            couponsListingRequest.screen = "screen_deal_order_summary";
            couponsListingRequest.orderId = orderData.order.id;
            couponsListingRequest.companyId = orderData.order.company.id;

            OrderCouponsApplyFragment couponsApplyFragment = OrderCouponsApplyFragment.newInstance(couponsListingRequest, orderData.couponAppliedMessage, orderData.order.id, couponCode,"homeservices",couponsListingData,isRecommendedCouponApplied);
            // A result replaces orderData and couponCode and re-renders the details. Only
            // renderOrderDetails runs here, so the billing rows set by bindBillingBreakup keep the
            // values from the last load.
            subscriptions.add(couponsApplyFragment.getOrderSubject().subscribe(pair -> {
                orderData = (OrderDataBean) pair.first;
                couponCode = (String) pair.second;
                renderOrderDetails();
            }));
            // A non-null listing updates the available-coupons text and the cache; a null listing
            // hides that text and keeps the old cache.
            subscriptions.add(couponsApplyFragment.getListingSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(listingData -> {
                if (listingData != null) {
                    ViewUtils.setTextOrVisibility(availableCouponsText, listingData.msg, View.GONE);
                    couponsListingData = listingData;
                } else {
                    ViewUtils.hide(availableCouponsText);
                }
            }));
            getSupportFragmentManager().beginTransaction().add(couponsApplyFragment, "coupons_listing_fragment").commit();

        } catch (Exception e) {
            Logger.logException(TAG, e);
        }

    }

    /**
     * Sends a proceed event with the order's price, status, payable amount and points. Points
     * redeemed is reported as "yes" only when the redeemed count is above 0. Any failure while
     * building or sending it is logged, so the booking call still runs.
     */
    public void trackProceedClick(){
        try{

            TrackingEvent.Builder clickEventBuilder = new TrackingEvent.Builder();
            clickEventBuilder.setCategory("home_services");
            clickEventBuilder.setAction("click");
            clickEventBuilder.setLabel("Order Review");
            clickEventBuilder.setFlag("false");
            clickEventBuilder.setPointsAvailable(""+orderData.totalPointsAvailable);
            clickEventBuilder.setServicePrice(""+orderData.order.items.get(0).price.amount);
            clickEventBuilder.setOrderStatus(""+orderData.order.status);
            clickEventBuilder.setPayableAmount(""+orderData.order.pricing.payableAmount);
            clickEventBuilder.setOrderId(""+orderData.order.id);

            if (orderData.order.pricing.pointsRedeemed > 0) {
                clickEventBuilder.setPointsRedeemed("yes");
            }else{
                clickEventBuilder.setPointsRedeemed("no");
            }

            clickEventBuilder.setEventName("OrderReview_Proceed_Click");

            ZalretoApplication.getInstance().appComponent.analyticsManager().track(clickEventBuilder);
        } catch(Exception e) {
            Logger.logException(e);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The composite holding every subscription made on this screen is passed to
        // NetworkModule.disposeSubscription when the activity is destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public rx.subjects.PublishSubject<CouponsSelection> observeCoupons() {
        return couponsSubject;
    }

    @Override
    public rx.subjects.PublishSubject<Boolean> observeFlag() {
        return null;
    }

    /**
     * Reports a failed checkout load. Attributes are filled only when the request has exactly two
     * non-null attributes, whose values are joined through the hyphen placeholder string; any
     * other count gives an empty string. A null request model leaves the item, attributes and date
     * all empty.
     */
    private void reportError(String errorDesc) {
        AnalyticsEvent analyticsEvent = new AnalyticsEvent();
        analyticsEvent.eventName = getString(StringResources.tz_hs_order_review_page_shown_error);
        analyticsEvent.screen = "hs_order_review_page";
        analyticsEvent.errorMessage = errorDesc;

        if (orderRequestModel != null) {
            analyticsEvent.itemId = String.valueOf(orderRequestModel.itemId);
            HomeServicesOrderRequestModel.OrderAttribute[] attributes = orderRequestModel.orderAttributes;
            if (!StringUtils.isEmptyArray(attributes) && attributes.length == 2 && attributes[0] != null && attributes[1] != null) {
                analyticsEvent.attributes = getString(StringResources.tz_placeholder_with_hyphen, attributes[0].attributeValue, attributes[1].attributeValue);
            } else {
                analyticsEvent.attributes = "";
            }
            analyticsEvent.deliveryDate = orderRequestModel.promiseDeliveryDate;
        } else {
            analyticsEvent.itemId = "";
            analyticsEvent.attributes = "";
            analyticsEvent.deliveryDate = "";
        }
        presenter.track(analyticsEvent);
    }

    /**
     * Walks orderData, the order, the first item, its service and the slot, returning that slot's
     * start time. It returns 0 as soon as any link is null or the item list is empty, so the
     * tracking helpers can call it before data loads.
     */
    protected long getServiceTimestamp() {
        return orderData != null && orderData.order != null && !StringUtils.isEmptyList(orderData.order.items) && orderData.order.items.get(0).service != null && orderData.order.items.get(0).service.slot != null ? orderData.order.items.get(0).service.slot.startTime : 0;
    }
}
