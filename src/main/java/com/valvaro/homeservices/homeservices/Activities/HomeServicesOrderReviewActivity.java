/*
 * Shows the review step for a home-services order and lets the user confirm it. On creation the
 * activity reads the order request from the intent and sends it to the checkout call on a
 * background thread. The result either fills the screen through bindOrderData and
 * setupBillingAmounts, or shows an error view with a retry that repeats the same checkout. The
 * coupon fragments send a changed order and listing back through subjects; the order replaces
 * orderData and the screen is bound again. The confirm button books the order by its transaction
 * id and opens the summary screen. Every Rx subscription goes into one CompositeSubscription,
 * which is disposed in onDestroy.
 */
package com.valvaro.homeservices.homeservices.Activities;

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
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.CouponsListingFragment;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.network.NetworkUtils;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.EventLogger;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.analytics.TrackingEvent;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.TextView;
import com.zalreto.view.mvperrorview.ErrorView;
import com.valvaro.homeservices.homeservices.HomeServicesApplication;
import com.valvaro.homeservices.homeservices.Models.HomeServicesOrderRequestModel;
import com.valvaro.homeservices.homeservices.di.HomeServicesApi;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.resources.AppResources;

import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import modularity.subscription.SubscriptionBenefitView;

import org.parceler.Parcels;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Extends BaseActivity for loaders and payment hooks, and implements CouponObservable so coupon
 * components can reach the coupon subject.
 */
public class HomeServicesOrderReviewActivity extends BaseActivity
    implements View.OnClickListener, CouponObservable {

  public final static String PAYLOAD_EXTRA = "Payload";
  public static final String OFFER_ID_EXTRA = "offer_id";
  public static final String SELECTED_COUPONS_EXTRA = "selected_coupons";
  /**
   * STATE_COLLAPSED and STATE_EXPANDED are the only two values billingExpandState takes, and
   * toggleBillingBreakup switches between them.
   */
  private static final int STATE_COLLAPSED = 1;
  private static final int STATE_EXPANDED = 2;
  private static String TAG = HomeServicesOrderReviewActivity.class.getSimpleName();
  protected Button confirmOrderButton;
  protected HomeServicesOrderRequestModel orderRequest;
  protected boolean isLoading;
  protected ScrollView scrollView;
  protected HomeServicesApi orderService;
  protected OrderDataBean orderData;
  private String offerId;
  /**
   * Holds the subscriptions for the checkout call, booking, click streams and coupon subjects, so
   * that all of them are released together in onDestroy.
   */
  protected CompositeSubscription subscriptions = new CompositeSubscription();
  protected ErrorView errorView;
  protected ViewGroup mainLayout;
  private TextView recommendedText;
  protected CheckoutApi apiClient;
  /**
   * serviceDate and serviceTimeSlot stay empty until bindOrderData runs, and are then sent as
   * details with order review events.
   */
  protected String serviceDate = "";
  protected String serviceTimeSlot = "";
  protected int selectedCouponsCount;
  TextView availableCouponsText;
  /**
   * Holds the code of the coupon now applied. bindOrderData sets it and the apply fragment's
   * result replaces it, and it is passed back to that fragment so the fragment can show the
   * current choice.
   */
  String couponCode;
  /**
   * The last coupon listing received, either from couponsSubject or from the apply fragment. It is
   * handed to new coupon fragments so they can reuse it.
   */
  CouponsListingData couponsListingData;
  /**
   * In bindOrderData, the first order attribute whose type id equals this value supplies the time
   * slot text.
   */
  public final int orderCategoryCode = 62;
  private TextView serviceNameText, serviceQuantityText, servicePriceText, serviceProviderText,
      servicePriceValueText, finalPayableText;
  private boolean couponRecommended;
  private ImageView couponIconDown;
  private RelativeLayout couponAppliedLayout, couponLabelLayout;
  private TextView appliedCouponDescText;
  private ViewGroup couponLayout;
  private ViewGroup addressLayout;
  private TextView serviceTimeText, addressNameText, addressText;
  private ImageView addressTagImage;
  private TextView servicesTaxText;
  private View priceContainer, priceContainerDivider, billingAmountContainer,
      billingAmountDivider;
  private TextView billingAmountText;
  private ImageView arrowImage;
  private View billingBreakupContainer;
  private TextView totalServicesCostText;

  private View convenienceChargeContainer;
  private TextView convenienceChargeText;

  private View totalTaxContainer;
  private TextView totalTaxText;

  /**
   * Holds STATE_COLLAPSED or STATE_EXPANDED. It is only meaningful after setupBillingAmounts has
   * shown the billing amount row.
   */
  private int billingExpandState;

  private SubscriptionBenefitView subscriptionBenefitView;

  /**
   * Coupon selections come in on this subject. It is created only when the toolbar sets up a
   * support action bar, so it stays null otherwise.
   */
  private rx.subjects.PublishSubject<CouponsSelection> couponsSubject;

  // presenter
  private EventTracker presenter;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(AppResources.LayoutResources.tz_activity_homeservices_order_review);

    // The checkout API client comes from the app-wide component, and the home-services API comes
    // from the home-services component a few lines below.
    apiClient = ZalretoApplication.getInstance().component().checkoutApi();

    initPresenter();

    orderService = HomeServicesApplication.getInstance().component().homeServicesApi();

    Intent intent = getIntent();

    // The request payload must be in the intent under PAYLOAD_EXTRA. loadOrderReview sends it to
    // checkout without checking it first.
    orderRequest = Parcels.unwrap(getIntent().getParcelableExtra(PAYLOAD_EXTRA));

    // setupToolbar also creates couponsSubject, so it has to run before anything calls
    // observeCoupons.
    setupToolbar();

    // This first orderData comes from the intent, and showOrderDetails later overwrites it with
    // the checkout response.
    orderData = (OrderDataBean) intent.getSerializableExtra("order_data");
    offerId = intent.getStringExtra("offer_id");
    selectedCouponsCount = intent.getIntExtra(SELECTED_COUPONS_EXTRA, 0);
    serviceNameText = findViewById(AppResources.IdResources.tz_tv_service_name);
    serviceQuantityText = findViewById(AppResources.IdResources.tz_tv_service_quantity);
    servicePriceText = findViewById(AppResources.IdResources.tz_tv_service_price);
    serviceProviderText = findViewById(AppResources.IdResources.service_provider);
    servicePriceValueText = findViewById(AppResources.IdResources.service_price);
    couponLayout = findViewById(AppResources.IdResources.coupon_layout);
    availableCouponsText = findViewById(AppResources.IdResources.count_available_coupons);
    couponAppliedLayout = findViewById(AppResources.IdResources.coupon_applied_layout);
    couponLabelLayout = findViewById(AppResources.IdResources.coupon_label_layout);
    appliedCouponDescText = findViewById(AppResources.IdResources.desc_applied_coupon);
    finalPayableText = findViewById(AppResources.IdResources.final_payable_value);
    confirmOrderButton = findViewById(AppResources.IdResources.tz_confirm_order);
    couponIconDown = findViewById(AppResources.IdResources.coupon_icon_down);
    errorView = findViewById(AppResources.IdResources.error_state);
    mainLayout = findViewById(AppResources.IdResources.main_layout);
    recommendedText = findViewById(AppResources.IdResources.recommended_textView);
    // The error view and the scroll content start hidden, and the loader is the only visible state
    // until checkout answers.
    errorView.setVisibility(View.GONE);
    couponIconDown.setVisibility(View.VISIBLE);
    confirmOrderButton.setOnClickListener(this);

    scrollView = (ScrollView) findViewById(AppResources.IdResources.scrollView);
    scrollView.setVisibility(View.GONE);
    addressLayout = findViewById(AppResources.IdResources.address_main_ll);

    isLoading = true;
    couponRecommended = false;
    serviceTimeText = findViewById(AppResources.IdResources.service_time);
    addressNameText = findViewById(AppResources.IdResources.address_name);
    addressText = findViewById(AppResources.IdResources.address_text);
    addressTagImage = findViewById(AppResources.IdResources.address_tag_image_view);
    servicesTaxText = findViewById(AppResources.IdResources.services_tax_text);
    servicesTaxText.setVisibility(View.GONE);

    // The result arrives through the main-thread scheduler, so showOrderDetails runs after
    // onCreate returns. By then the billing views found below have been assigned.
    loadOrderReview();

    // Throttled clicks keep a fast double tap on the coupon row from adding the apply fragment
    // twice.
    Subscription subscription = ViewObservables.throttledClicks(couponLayout)
        .subscribe(v -> {
          openCouponsApplyScreen();
          logCouponEditClicked();
        });
    subscriptions.add(subscription);

    // Initiate new views
    priceContainer = findViewById(AppResources.IdResources.tz_price_container);
    priceContainerDivider = findViewById(AppResources.IdResources.tz_price_container_divider);
    billingAmountContainer = findViewById(AppResources.IdResources.tz_billing_amount_container);
    billingAmountDivider = findViewById(AppResources.IdResources.tz_billing_amount_divider);
    billingAmountText = findViewById(AppResources.IdResources.tz_tv_billing_amount_value);
    arrowImage = findViewById(AppResources.IdResources.tz_arrow_image);
    billingBreakupContainer = findViewById(AppResources.IdResources.tz_billing_amount_breakup_container);
    totalServicesCostText = findViewById(AppResources.IdResources.tz_tv_total_services_cost);
    convenienceChargeContainer = findViewById(AppResources.IdResources.tz_convenience_charge_container);
    convenienceChargeText = findViewById(AppResources.IdResources.tz_tv_convenience_charge_cost);
    totalTaxContainer = findViewById(AppResources.IdResources.tz_total_tax_container);
    totalTaxText = findViewById(AppResources.IdResources.tz_tv_total_tax);
    subscriptionBenefitView = findViewById(AppResources.IdResources.tz_subscription_benefit_view);
  }

  /**
   * Gets the event tracker from a subcomponent built with a new HomeServicesPresenterModule.
   * reportErrorState sends its events through this tracker.
   */
  private void initPresenter() {
    presenter = HomeServicesApplication.getInstance().component().plus(new HomeServicesPresenterModule())
        .getHomeServicesManager();
  }

  /**
   * All steps after setSupportActionBar depend on a non-null support action bar. Without one, the
   * title is not set, the coupon icon gets no click listener and couponsSubject is never created.
   */
  private void setupToolbar() {
    Toolbar toolbar = findViewById(AppResources.IdResources.toolbar_main);
    setSupportActionBar(toolbar);

    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);

      AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);

      // Sets the action bar elevation only on Lollipop or later.
      if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
        getSupportActionBar().setElevation(10.0F);
      }

      TextView title = findViewById(AppResources.IdResources.tz_toolbar_title);
      title.setText(getString(AppResources.StringResources.tz_activity_title_recharge_review));

      findViewById(AppResources.IdResources.tz_coupon_icon_parent).setOnClickListener(this);
      subscribeToCoupons();
    }
  }

  /**
   * Received selections are delivered on the main thread. Errors and completion are ignored.
   */
  private void subscribeToCoupons() {
    couponsSubject = rx.subjects.PublishSubject.create();
    Subscription s = couponsSubject.observeOn(AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CouponsSelection>() {
      @Override public void onError(Throwable e) {

      }

      @Override public void onNext(CouponsSelection couponsSelection) {
        // Only selections with selectionType 2 replace the cached listing, and every other
        // selection is dropped.
        if (couponsSelection.selectionType == 2) {
          couponsListingData = couponsSelection.listing;
        }
      }

      @Override public void onCompleted() {

      }
    });
    subscriptions.add(s);
  }

  /**
   * Builds a listing request for the home-services screen, adding latitude and longitude only when
   * the user has a known location. It then adds the listing fragment without a container view. Any
   * exception, including one from the fragment transaction, is logged and the screen stays as it
   * is.
   */
  public void openCouponsListing() {
    CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
    try {
      UserLocation location = UserManager.getInstance().getLocation();
      if (location != null) {
        couponsListingRequest.latitude = String.valueOf(location.lat);
        couponsListingRequest.longitude = String.valueOf(location.lon);
      }
      couponsListingRequest.screen = "home_services";
      CouponsListingFragment couponsListingFragment = CouponsListingFragment.newInstance(
          getString(AppResources.StringResources.tz_coupons_home_services), "homeservices",
          couponsListingRequest, couponsListingData);
      getSupportFragmentManager().beginTransaction()
          .add(couponsListingFragment, "coupons_listing_fragment")
          .commit();
    } catch (Exception e) {
      Logger.logException(TAG, e);
    }
  }

  /**
   * Runs the checkout on the IO scheduler and handles the result on the main thread. A success
   * goes to showOrderDetails and any failure goes to showError. Each call adds a new subscription
   * to subscriptions.
   */
  protected void loadOrderReview() {
    showLoader();
    Subscription subscription = orderService.checkout(orderRequest)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::showOrderDetails, this::showError);
    subscriptions.add(subscription);
  }

  /**
   * Shows the content and hides the error view. bindOrderData runs before the event is logged, so
   * serviceDate and serviceTimeSlot already hold the returned order's values when the page-shown
   * event is sent.
   */
  protected void showOrderDetails(OrderDataBean input) {
    hideLoader();
    setOrderData(input);
    errorView.setVisibility(View.GONE);
    mainLayout.setVisibility(View.VISIBLE);
    scrollView.setVisibility(View.VISIBLE);
    confirmOrderButton.setVisibility(View.VISIBLE);
    orderData = input;
    isLoading = false;
    bindOrderData();
    setupBillingAmounts();
    logOrderReviewEvent(AppResources.StringResources.tz_hs_order_review_page_shown);
  }

  /**
   * Replaces the content with the error view and reports the failure message to analytics.
   */
  protected void showError(Throwable input) {
    hideLoader();

    mainLayout.setVisibility(View.GONE);
    errorView.setVisibility(View.VISIBLE);

    // An IOException, which is how network failures usually surface, gets the network error type,
    // and every other throwable gets the generic type.
    if (input instanceof IOException) {
      errorView.setErrorType(ErrorView.TYPE_NETWORK);
    } else {
      errorView.setErrorType(ErrorView.TYPE_GENERIC);
    }

    // A retry hides the error view and repeats the full checkout with the same orderRequest.
    errorView.setRetryListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        showLoader();
        errorView.setVisibility(View.GONE);
        loadOrderReview();
      }
    });
    reportErrorState(input.getMessage());
  }

  /**
   * Chooses one of three price layouts using the first order item. A zero price shows the "on
   * inspection" text in the single price row. A non-zero price with no tax and no convenience
   * charge shows just that price, for example 500. A non-zero price with tax or a charge shows the
   * billing amount row, collapsed, with the item cost and each non-zero extra in a breakup that
   * opens on tap.
   */
  private void setupBillingAmounts() {
    if (orderData.order.items.get(0).price.amount != 0) {
      if (hasExtraCharges()) {
        billingAmountText.setText(
            getString(AppResources.StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.bill.billingAmount)));
        totalServicesCostText.setText(getString(AppResources.StringResources.tz_amount_placeholder_string,
            String.valueOf(orderData.order.items.get(0).price.amount)));
        if (hasConvenienceCharge()) {
          ViewUtils.show(convenienceChargeContainer);
          convenienceChargeText.setText(getString(AppResources.StringResources.tz_amount_placeholder_string,
              String.valueOf(orderData.order.bill.charges.convenienceCharge)));
        } else {
          ViewUtils.hide(convenienceChargeContainer);
        }

        if (hasTax()) {
          ViewUtils.show(totalTaxContainer);
          totalTaxText.setText(
              getString(AppResources.StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.bill.totalTax)));
        } else {
          ViewUtils.hide(totalTaxContainer);
        }
        ViewUtils.show(billingAmountContainer, billingAmountDivider);
        ViewUtils.hide(priceContainer, priceContainerDivider, billingBreakupContainer);
        // Every run of the extra-charges branch starts collapsed, whatever state the breakup was
        // in before.
        billingExpandState = STATE_COLLAPSED;

        // Tapping the billing amount row opens or closes the breakup through toggleBillingBreakup.
        Subscription subscription =
            ViewObservables.throttledClicks(billingAmountContainer, 1L).subscribe(v -> toggleBillingBreakup());
        subscriptions.add(subscription);
      } else {
        servicePriceValueText.setText(getString(AppResources.StringResources.tz_amount_placeholder_string,
            String.valueOf(orderData.order.items.get(0).price.amount)));
        ViewUtils.show(priceContainer, priceContainerDivider);
        ViewUtils.hide(billingAmountContainer, billingBreakupContainer, billingAmountDivider);
      }
    } else {
      servicePriceValueText.setText(getString(AppResources.StringResources.tz_on_inspection));
      ViewUtils.show(priceContainer, priceContainerDivider);
      ViewUtils.hide(billingAmountContainer, billingBreakupContainer, billingAmountDivider);
    }
  }

  /**
   * True when the bill has either a non-zero tax or a non-zero convenience charge, and this is
   * what puts the breakup layout on screen.
   */
  private boolean hasExtraCharges() {
    return hasTax() || hasConvenienceCharge();
  }

  /**
   * The convenience charge counts only when it is present and not zero, so a missing value hides
   * its row the same way zero does.
   */
  private boolean hasConvenienceCharge() {
    return !com.zalreto.utilities.StringUtils.isNull(orderData.order.bill.charges.convenienceCharge)
        && orderData.order.bill.charges.convenienceCharge != 0;
  }

  private boolean hasTax() {
    return orderData.order.bill.totalTax != 0;
  }

  /**
   * Switches between the two states, showing the breakup with the arrow turned 180 degrees or
   * hiding it with the arrow back at 0. Any other state value, such as the 0 a field starts with,
   * leaves the view unchanged.
   */
  final void toggleBillingBreakup() {
    switch (billingExpandState) {
      case STATE_COLLAPSED:
        ViewUtils.show(billingBreakupContainer);
        arrowImage.setRotation(180);
        billingExpandState = STATE_EXPANDED;
        break;

      case STATE_EXPANDED:
        ViewUtils.hide(billingBreakupContainer);
        arrowImage.setRotation(0);
        billingExpandState = STATE_COLLAPSED;
        break;
    }
  }

  /**
   * Builds an analytics event for a failed checkout from orderRequest and sends it through the
   * presenter. With no request, itemId, attributes and promiseDeliveryDate are all set to empty
   * strings.
   */
  private void reportErrorState(String errorMessage) {
    AnalyticsEvent event = new AnalyticsEvent();
    event.title = getString(AppResources.StringResources.tz_hs_order_review_page_shown_error);
    event.screen = "hs_order_review_page";
    event.errorMessage = errorMessage;
    if (orderRequest != null) {
      event.itemId = String.valueOf(orderRequest.itemId);
      HomeServicesOrderRequestModel.OrderAttribute[] orderAttributes = orderRequest.orderAttributes;
      // The two attribute values are joined with the hyphen template only when there are exactly
      // two attributes and both are non-null. Any other count gives an empty attributes string.
      if (!StringUtils.isEmpty(orderAttributes)
          && orderAttributes.length == 2
          && orderAttributes[0] != null
          && orderAttributes[1] != null) {
        event.attributes = getString(AppResources.StringResources.tz_placeholder_with_hyphen,
            orderAttributes[0].attributeValue, orderAttributes[1].attributeValue);
      } else {
        event.attributes = "";
      }
      event.promiseDeliveryDate = orderRequest.promiseDeliveryDate;
    } else {
      event.itemId = "";
      event.attributes = "";
      event.promiseDeliveryDate = "";
    }
    presenter.track(event);
  }

  /**
   * Fills the screen from orderData. Only the first order item is read, so the order must have at
   * least one item. Coupon and subscription events are logged as a side effect, so each rebind
   * after a coupon change logs them again.
   */
  protected void bindOrderData() {
    ViewUtils.setTextOrVisibility(availableCouponsText, orderData.couponMessage, View.GONE);
    serviceProviderText.setText(orderData.order.provider.name);
    ViewUtils.setTextOrVisibility(serviceNameText, orderData.order.items.get(0).service.name, View.GONE);
    // With a known price, the service name is narrowed to 170 dp to leave room for the quantity
    // and price. With a zero price, the name takes the full width and the payable amount shows the
    // "on inspection" text.
    if (orderData.order.items.get(0).price.amount != 0) {
      serviceNameText.setLayoutParams(
          new RelativeLayout.LayoutParams(AppUtils.dpToPxSystem(170), RelativeLayout.LayoutParams.WRAP_CONTENT));
      ViewUtils.setTextOrVisibility(serviceQuantityText,
          getString(AppResources.StringResources.tz_order_review_quantity_string,
              String.valueOf((int) orderData.order.items.get(0).service.units),
              String.valueOf(orderData.order.items.get(0).quantity)), View.GONE);
      ViewUtils.setTextOrVisibility(servicePriceText,
          getString(AppResources.StringResources.tz_amount_placeholder_string,
              String.valueOf((int) orderData.order.items.get(0).price.amount)), View.GONE);
      finalPayableText.setText(
          getString(AppResources.StringResources.tz_amount_placeholder_string, String.valueOf(orderData.order.bill.payableAmount)));
    } else {
      serviceNameText.setLayoutParams(
          new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
      ViewUtils.hide(serviceQuantityText, servicePriceText);
      finalPayableText.setText(getString(AppResources.StringResources.tz_on_inspection));
    }

    if (orderData != null && orderData.order.address != null) {
      addressLayout.setVisibility(View.VISIBLE);
      addressNameText.setText(orderData.order.address.name);
      addressText.setText(orderData.order.address.text);
      addressTagImage.setImageResource(StringUtils.getAddressTagIcon(orderData.order.address.tag));
    } else {
      addressLayout.setVisibility(View.GONE);
    }
    // A non-empty applied message means the server applied a coupon, so the applied panel replaces
    // the label. The recommended badge and the auto-applied event appear only when the response
    // marks the coupon as recommended.
    if (!TextUtils.isEmpty(orderData.couponAppliedMessage)) {
      couponAppliedLayout.setVisibility(View.VISIBLE);
      couponLabelLayout.setVisibility(View.GONE);
      appliedCouponDescText.setText(orderData.couponAppliedMessage);

      if (!StringUtils.isEmpty((CharSequence) orderData.couponCode)) {
        couponCode = orderData.couponCode;
        if (orderData.isRecommended) {
          recommendedText.setVisibility(View.VISIBLE);
          couponRecommended = true;
          logCouponAutoApplied(orderData.couponClass, orderData.couponCode);
        } else {
          recommendedText.setVisibility(View.INVISIBLE);
          logCouponEntered(orderData.couponCode);
          couponRecommended = false;
        }
      } else {
        recommendedText.setVisibility(View.INVISIBLE);
      }
    } else {

      // Both branches give the same layout, showing the label panel and hiding the applied panel.
      // The only difference is that a coupon error also logs the auto-apply failure event.
      if (orderData.couponError) {
        logCouponAutoApplyFailure();
        couponAppliedLayout.setVisibility(View.GONE);
        couponLabelLayout.setVisibility(View.VISIBLE);
      } else {
        couponAppliedLayout.setVisibility(View.GONE);
        couponLabelLayout.setVisibility(View.VISIBLE);
      }
    }

    // The time slot stays empty when no attribute has the matching type id. Otherwise the first
    // match wins.
    String timeSlot = "";
    for (int index = 0; index < orderData.order.attributes.size(); index++) {
      if (orderCategoryCode == orderData.order.attributes.get(index).type.id) {
        timeSlot = orderData.order.attributes.get(index).value;
        break;
      }
    }

    // deliveryDate is read as a string of epoch milliseconds. A value that isn't numeric makes
    // Long.valueOf throw a NumberFormatException. The result is shown as day and upper-cased month
    // abbreviation in the device locale, with the time slot on the next line.
    DateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM");
    String dateValue =
        simpleDateFormat.format(new Date(Long.valueOf(orderData.order.deliveryDate).longValue()));
    serviceDate = dateValue.toUpperCase();
    serviceTimeSlot = timeSlot;
    serviceTimeText.setText(dateValue.toUpperCase() + "\n" + timeSlot);

    // Subscribed users never see either coupon panel. Event 2 is logged with the benefit title and
    // the benefit view is shown when benefit info exists; otherwise only event 3 is logged.
    if (orderData.isSubscribedUser) {
      couponAppliedLayout.setVisibility(View.GONE);
      couponLabelLayout.setVisibility(View.GONE);
      if (orderData.subscriptionBenefitInfo != null) {
        ZalretoApplication.getInstance()
            .component()
            .subscriptionTracker()
            .logSubscriptionEvent(2, new String[] { "home_services", orderData.subscriptionBenefitInfo.title });
        subscriptionBenefitView.setVisibility(View.VISIBLE);
        subscriptionBenefitView.setBenefit(orderData.subscriptionBenefitInfo);
      } else {
        ZalretoApplication.getInstance().component().subscriptionTracker().logSubscriptionEvent(3, "home_services");
      }
    }
  }

  /**
   * Logs the code of a coupon the user applied themselves. The label is the service start time, or
   * 0 when the order has no schedule.
   */
  private void logCouponEntered(String couponDesc) {
    EventBuilder eventBuilder = new EventBuilder(this);
    eventBuilder.setCategory("HS")
        .setAction(AppResources.StringResources.tz_hs_coupon_entered)
        .setScreen("hs_order_review_page")
        .setLabel(String.valueOf(getServiceDateMillis()))
        .setAttribute(String.valueOf(orderData.order.id))
        .setDetail(couponDesc);
    EventLogger.sendBasicClick(eventBuilder);
  }

  /**
   * The title is a string resource id used as the event action. It is called both when the page is
   * shown and when the order is confirmed.
   */
  private void logOrderReviewEvent(int title) {
    EventBuilder eventBuilder = new EventBuilder(this);
    eventBuilder.setCategory("HS")
        .setAction(title)
        .setScreen("hs_order_review_page")
        .setLabel(String.valueOf(getServiceDateMillis()))
        .setAttribute(String.valueOf(orderData.order.id))
        .setDetail(serviceDate)
        .setExtraDetail(serviceTimeSlot);
    EventLogger.sendBasicClick(eventBuilder);
  }

  /**
   * Uses the application context and the "home_services" category instead of "HS", with the coupon
   * class as the attribute and the code as the detail.
   */
  private void logCouponAutoApplied(String title, String desc) {
    EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
    eventBuilder.setCategory("home_services")
        .setAction(AppResources.StringResources.tz_homeservices_coupon_auto_applied_success)
        .setAttribute(title)
        .setDetail(desc);
    EventLogger.sendBasicClick(eventBuilder);
  }

  private void logCouponAutoApplyFailure() {
    EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
    eventBuilder.setCategory("home_services")
        .setAction(AppResources.StringResources.tz_homeservices_coupon_auto_applied_failure);
    EventLogger.sendBasicClick(eventBuilder);
  }

  /**
   * Only request code 100 is handled. Both success and cancel open the order summary with the
   * order id and close this screen, and any other result code leaves the screen open.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 100) {
      if (resultCode == RESULT_OK) {
        Intent intent = new Intent(this, getSuccessActivityClass());
        intent.putExtra("order_id", orderData.order.id);
        startActivity(intent);
        finish();
      }

      if (resultCode == RESULT_CANCELED) {
        Intent intent = new Intent(this, getFailureActivityClass());
        intent.putExtra("order_id", orderData.order.id);
        startActivity(intent);
        finish();
      }
    }
  }

  @Override public Activity getActivity() {
    return this;
  }

  @Override public String getScreenAction() {
    return "VALIDATE";
  }

  /**
   * Both the success and the failure class point to the order summary screen, so the result is the
   * same screen either way.
   */
  @Override public Class getSuccessActivityClass() {
    return HomeServicesOrderSummaryActivity.class;
  }

  @Override public Class getFailureActivityClass() {
    return HomeServicesOrderSummaryActivity.class;
  }

  /**
   * A request to launch coupons takes priority. The category landing flag only closes this screen,
   * and an intent carrying neither flag does nothing.
   */
  @Override public void handlePaymentResult(Intent intent) {
    if (intent.getBooleanExtra("launch_coupons", false)) {
      openCouponsApplyScreen();
    } else if (intent.getBooleanExtra("launch_category_landing_screen", false)) {
      getActivity().finish();
    }
  }

  @Override public void onClick(View view) {
    int id = view.getId();
    // Confirming logs the proceed click, then books by transaction id on the IO scheduler. On
    // success it opens the summary with the order id and flags, then finishes; on failure it shows
    // a toast and logs the error message. The catch leaves the screen as it is when building the
    // request throws. The coupons listing fragment is added after this block whether or not it
    // threw.
    if (id == AppResources.IdResources.tz_confirm_order) {
      try {
        trackProceedClick();
        HashMap<String, String> hashMap = new HashMap<>();
        // orderData must already hold the checkout response here, because booking sends only its
        // transactionId.
        hashMap.put("transactionId", orderData.order.transactionId);
        showLoader();
        Subscription subscription = orderService.bookOrder(hashMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(response -> {
              hideLoader();
              Intent intent = new Intent(this, HomeServicesOrderSummaryActivity.class);
              intent.putExtra("orderType", 37);
              intent.putExtra("order_id", orderData.order.id);
              intent.putExtra("order_expand", false);
              intent.putExtra("delievery_add_expand", false);
              intent.putExtra("is_from_order_review", 1);
              startActivity(intent);
              finish();
            }, error -> {
              hideLoader();
              ZalretoApplication.getInstance().showToast(AppResources.StringResources.tz_error_occurred_string);
              logConfirmOrderError(error.getMessage());
            });
        subscriptions.add(subscription);
        logOrderReviewEvent(AppResources.StringResources.tz_hs_order_review_page_confirm);
      } catch (Exception e) {

      }
      openCouponsListing();
    } else if (id == AppResources.IdResources.tz_coupon_icon_parent) {
      openCouponsListing();
    }
  }

  /**
   * The try block keeps a failure to build or send this event from reaching the booking error
   * handler that calls it.
   */
  final void logConfirmOrderError(String message) {
    try {
      EventBuilder eventBuilder = new EventBuilder(this);
      eventBuilder.setCategory("HS")
          .setAction(AppResources.StringResources.tz_hs_confirm_order_error)
          .setScreen("hs_order_review_page")
          .setLabel(String.valueOf(getServiceDateMillis()))
          .setAttribute(String.valueOf(orderData.order.id))
          .setDetail(message);
      EventLogger.sendBasicClick(eventBuilder);
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Uses the same label and attribute as the other order review events, but has no detail.
   */
  final void logCouponEditClicked() {
    EventBuilder eventBuilder = new EventBuilder(this);
    eventBuilder.setCategory("HS")
        .setAction(AppResources.StringResources.tz_hs_coupon_edit_clicked)
        .setScreen("hs_order_review_page")
        .setLabel(String.valueOf(getServiceDateMillis()))
        .setAttribute(String.valueOf(orderData.order.id));
    EventLogger.sendBasicClick(eventBuilder);
  }

  /**
   * Opens the coupon apply fragment with the current order, provider, applied message, code,
   * cached listing and recommended flag. Its two subjects bring changes back into this activity.
   * An updated order rebinds the screen, and a new listing updates the available-coupons text, or
   * hides it when the listing is null.
   */
  final void openCouponsApplyScreen() {
    CouponsListingRequest couponsListingRequest = new CouponsListingRequest();
    try {
      UserLocation location = UserManager.getInstance().getLocation();
      if (location != null) {
        couponsListingRequest.latitude = String.valueOf(location.lat);
        couponsListingRequest.longitude = String.valueOf(location.lon);
      }
      // The screen name here differs from the "home_services" screen used by openCouponsListing,
      // so the two fragments ask for coupons in different contexts.
      couponsListingRequest.screen = "screen_deal_order_summary";
      couponsListingRequest.orderId = orderData.order.id;
      couponsListingRequest.companyId = orderData.order.provider.id;
      OrderCouponsApplyFragment couponsApplyFragment = OrderCouponsApplyFragment.newInstance(
          couponsListingRequest, orderData.couponAppliedMessage, orderData.order.id, couponCode,
          "homeservices", couponsListingData, couponRecommended);
      // an applied coupon returns the updated order together with its code
      subscriptions.add(couponsApplyFragment.getOrderSubject().subscribe(pair -> {
        orderData = (OrderDataBean) pair.first;
        couponCode = (String) pair.second;
        bindOrderData();
      }));
      subscriptions.add(couponsApplyFragment.getListingSubject()
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(listingData -> {
            if (listingData != null) {
              ViewUtils.setTextOrVisibility(availableCouponsText, listingData.msg, View.GONE);
              couponsListingData = listingData;
            } else {
              ViewUtils.hide(availableCouponsText);
            }
          }));
      getSupportFragmentManager().beginTransaction()
          .add(couponsApplyFragment, "coupons_listing_fragment")
          .commit();
    } catch (Exception e) {
      Logger.logException(TAG, e);
    }
  }

  /**
   * Sends the proceed click with points, price, discount and payable amount taken from orderData.
   * pointsRedeemed is "yes" only when more than zero points were redeemed. Any exception is
   * logged, so tracking can't stop the booking call that follows it.
   */
  public void trackProceedClick() {
    try {
      TrackingEvent.Builder builder = new TrackingEvent.Builder();
      builder.setCategory("home_services");
      builder.setEventType("click");
      builder.setScreenName("Order Review");
      builder.setStatus("false");
      builder.setPointsAvailable("" + orderData.totalPointsAvailable);
      builder.setServicePrice("" + orderData.order.items.get(0).price.amount);
      builder.setDiscount("" + orderData.order.discount);
      builder.setPayableAmount("" + orderData.order.bill.payableAmount);
      builder.setOrderId("" + orderData.order.id);
      if (orderData.order.bill.pointsRedeemed > 0) {
        builder.setPointsRedeemed("yes");
      } else {
        builder.setPointsRedeemed("no");
      }
      builder.setEventName("OrderReview_Proceed_Click");
      ZalretoApplication.getInstance().appComponent.eventTracker().track(builder);
    } catch (Exception e) {
      Logger.logException(e);
    }
  }

  /**
   * Disposing the composite stops the pending checkout, booking and coupon callbacks from touching
   * views after the activity is destroyed.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    NetworkUtils.disposeSubscription(subscriptions);
  }

  /**
   * Returns null when setupToolbar found no support action bar, because couponsSubject is created
   * only in that case.
   */
  @Override public rx.subjects.PublishSubject<CouponsSelection> observeCoupons() {
    return couponsSubject;
  }

  @Override public rx.subjects.PublishSubject<Boolean> observeFlag() {
    return null;
  }

  /**
   * Gives the first item's scheduled start time, used as the label on the HS events. It returns 0
   * when the order, its items, the first item's service or the schedule is missing, so logging
   * never fails on an incomplete order.
   */
  protected long getServiceDateMillis() {
    if (orderData != null && orderData.order != null
      && !StringUtils.isEmpty(orderData.order.items)
      && orderData.order.items.get(0).service != null
      && orderData.order.items.get(0).service.schedule != null) {
      return orderData.order.items.get(0).service.schedule.startTime;
    }
    return 0;
  }
}
