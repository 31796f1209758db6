/*
 * Shows the review screen for a hotel booking and drives it from review to payment. The order
 * summary comes either from a network fetch keyed by an order id or from a serialized extra in the
 * launching intent; views are bound only once that summary is present. The traveller is picked in
 * a bottom sheet fragment, and two publish subjects carry open and clear requests back into this
 * activity. Applying cash points or a coupon replaces hotelOrder.booking and rebinds the payment
 * summary. Submitting validates the inputs, posts the traveller details, then either starts online
 * payment or shows a pay-at-hotel confirmation dialog whose confirm callback starts a
 * cash-on-delivery payment. Every Rx subscription goes into one CompositeSubscription that is
 * released in onDestroy.
 */
package com.valvaro.hotels.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.support.percent.PercentRelativeLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.base.model.PaymentMethod;
import com.zalreto.activity.payment.PaymentConfig;
import com.zalreto.activity.base.BaseActivity;
import com.zalreto.bottomsheet.annotations.GenderTypes;
import com.zalreto.bottomsheet.fragment.BaseTravellerBottomSheetFragment;
import com.zalreto.bottomsheet.interfaces.BaseBottomSheetApiListener;
import com.zalreto.bottomsheet.interfaces.BaseTravellerBottomSheetDataListener;
import com.zalreto.bottomsheet.interfaces.CategorySubmitValidatorListener;
import com.zalreto.bottomsheet.models.BaseTravellerBottomSheetDataAndMapWrapper;
import com.zalreto.bottomsheet.models.BottomSheetEntry;
import com.zalreto.bottomsheet.models.CentralTravellerProfileModelWrapper;
import com.zalreto.bottomsheet.models.TravellerResponseModelWrapper;
import com.zalreto.bottomsheet.annotations.SalutationTypes;
import com.zalreto.centraltravellerprofile.model.CentralTravellerProfileModel;
import com.zalreto.centraltravellerprofile.validator.FormValidator;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.coupons.fragments.OrderCouponsApplyFragment;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.analytics.SmartTriggerEvent;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.zalreto.utilities.rx.RxCallables;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.ErrorClearingTextWatcher;
import com.zalreto.view.TextView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.valvaro.hotels.HotelsApplication;
import com.valvaro.hotels.R;
import com.valvaro.hotels.constants2.SortDirection;
import com.valvaro.hotels.dialogs.HotelBookingDialog;
import com.valvaro.hotels.dialogs.HotelOrderFareBreakupDialog;
import com.valvaro.hotels.listeners.IndexedValueListener;
import com.valvaro.hotels.models.BookingSummary;
import com.valvaro.hotels.models.HotelBookingFareItem;
import com.valvaro.hotels.models.TravellerDetails;
import com.valvaro.hotels.models.TravellersResponse;
import com.valvaro.hotels.dependencies.HotelBookingApi;
import com.valvaro.hotels.helpers.HotelErrorReporter;
import com.valvaro.hotels.helpers.HotelRequestHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import host.provider.common.CommonHeaderProvider;
import modularity.subscription.SubscriptionBenefitView;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Besides the screen itself, the interfaces make this activity the callback target for the
 * traveller bottom sheet (onProfilesLoaded, onDataReady, getSubmitValidator) and for the
 * confirmation dialog's result (onValueChanged). The BaseActivity overrides near the end supply
 * the payment action, the result screens and the order hand-off.
 */
public class HotelOrderReviewActivity extends BaseActivity implements BaseBottomSheetApiListener, BaseTravellerBottomSheetDataListener, CategorySubmitValidatorListener, IndexedValueListener {

    /**
     * Fragment tag for the traveller bottom sheet; showTravellerSheet looks it up first so that a
     * sheet that is already added is not added a second time.
     */
    private static final String BOTTOM_SHEET_TAG = "bottom_sheet";
    static final String TAG = HotelOrderReviewActivity.class.getSimpleName();
    /**
     * Fallback for the confirmation dialog duration when the order carries no timer: 1000 × 5 =
     * 5000 ms.
     */
    private static final long DEFAULT_DURATION_MS = 1000L * 5L;

    private TextView titleBooking;
    private TextView hotelName;
    private TextView hotelCity;
    private TextView travelDates;
    private TextView cashAmount;
    private TextView cashBalance;
    private TextView applyCouponLabel;
    private TextView couponAppliedLabel;
    private TextView recommendedLabel;
    private TextView appliedCouponDesc;
    private TextView editCouponButton;
    private TextView finalPayableAmount;
    private TextView taxLabel;
    private TextView roomDetailsView;
    Button ctaButton;
    private Button codPrimaryButton;
    private Button codSecondaryButton;
    private ImageView hotelImage;
    private ImageView couponArrow;
    private ImageView couponAppliedIcon;

    private TextInputEditText emailInput;
    private RelativeLayout tzCashLayout;
    private FrameLayout couponApplyLayout;
    private RelativeLayout checkoutDetailsLayout;
    private RelativeLayout codCtaLayout;
    private RelativeLayout payableCodLayout;
    private RelativeLayout contentView;
    private TextView payableAmountCod;
    private TextView paymentHeader;
    /**
     * Prefilled contact values from hotelOrder.contact, kept so trackContactChanges can log edits.
     * When the order has no contact they stay empty, so any value typed later is logged as a
     * change.
     */
    private String previousPhone = "";
    private String previousEmail = "";
    TextInputEditText mobileInput;
    TextInputLayout mobileLayout;
    TextInputLayout emailLayout;
    CheckBox tzCashCheckBox;
    TextInputEditText travellerNameInput;

    /**
     * Resolved once, when the field is initialised; it is used only in onValueChanged to fetch
     * payment options for the cash-on-delivery flow.
     */
    MobileAppApi orderService = ZalretoApplication.getInstance().component().mobileAppApi();
    /**
     * Set by the inject(this) call in onCreate; used by applyTzCash and removeTzCash to add or
     * remove cash points on the order.
     */
    @Inject
    CheckoutApi networkApi;
    /**
     * Assigned in onCreate; getLabel(2) supplies the cash label used in the checkbox text and in
     * the fare breakup row for redeemed cash.
     */
    CommonHeaderProvider cashFormatter;

    private View applyCouponLayout;

    private TextView useTzCashLabel;
    private HotelBookingDialog bookingDialog;
    private RelativeLayout bookerDetailLayout;
    private CentralTravellerProfileModel selectedTraveller;
    private ImageView travellerCrossIcon;
    private TextView missingDetailsError;
    /**
     * Emits open requests for the traveller sheet; subscribeToBottomSheet turns each enabled entry
     * into a showTravellerSheet call.
     */
    private rx.subjects.PublishSubject<BottomSheetEntry> travellerSelectionSubject = rx.subjects.PublishSubject.create();
    /**
     * Emits the traveller being cleared; subscribeToTravellerProfiles resets that traveller's
     * flags in travellerList.
     */
    private rx.subjects.PublishSubject<CentralTravellerProfileModel> travellerClearSubject = rx.subjects.PublishSubject.create();
    /**
     * Passed to each newly created bottom sheet and set to false after the first onDataReady, so
     * only the first sheet is built with true.
     */
    private boolean firstLoad = true;
    /**
     * Kept current by the email text watcher in bindClickListeners; validateInputs reads this flag
     * instead of checking the field again.
     */
    boolean emailValid;
    /**
     * The instance handed to the bottom sheet. onDataReady clears and refills it in place instead
     * of replacing it, and the mark methods flip isSelected and isChecked on its entries.
     */
    private List<CentralTravellerProfileModel> travellerList;
    /**
     * Maps a traveller id to its traveller number from the sheet; a cleared traveller is stored
     * with -1 rather than removed.
     */
    private HashMap<Integer, Integer> travellerNumberMap;
    /**
     * String form of the chosen traveller's id, sent as the id of the booking request; empty when
     * that id is null.
     */
    private String travellerId;
    private BaseTravellerBottomSheetFragment travellerBottomSheet;
    @Inject
    HotelBookingApi hotelBookingService;
    private SubscriptionBenefitView subscriptionBenefitView;

    HotelOrderFareBreakupDialog fareBreakupDialog;
    BookingSummary hotelOrder;
    /**
     * Guards showFareBreakup. It is false while bindPaymentSummary rebuilds the fare rows and true
     * only once the rows are set on the dialog.
     */
    boolean fareBreakupReady;

    /**
     * Set by setCouponApplied from booking.isRecommended and passed to the next coupon fragment.
     */
    private boolean couponRecommended;

    /**
     * Cached from the coupon fragment's listing subject and handed back to the next fragment, so a
     * reopened coupon list can start from the last listing.
     */
    CouponsListingData couponsListing;
    private CouponsListingRequest couponsRequest;
    /**
     * The code of the applied coupon, updated both by the coupon fragment's order subject and by
     * setCouponApplied.
     */
    String couponCode;
    CompositeSubscription disposables;

    private View bookingPartnerView;

    ScrollView scrollView;
    /**
     * Stored in onValueChanged so that the same config the cash-on-delivery method was found in is
     * passed on to the payment call.
     */
    PaymentConfig paymentOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so the @Inject fields are already set when
        // base-class code in onCreate runs.
        HotelsApplication.getInstance().component().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tz_activity_booking_review_hotel);
        contentView = (RelativeLayout) findViewById(R.id.hotel_review_content_view);
        // Created before handleIntent because the fetch branch there adds its subscription to it
        // at once.
        disposables = new CompositeSubscription();
        cashFormatter = ZalretoApplication.getInstance().getProviderComponent().commonHeaderProvider();

        handleIntent(getIntent());
    }

    /**
     * With an order_id extra, the summary is fetched and the content stays hidden behind a loader;
     * with a hotel_booking_order_data extra, the serialized summary is bound at once; with a null
     * intent the activity shows an error and closes.
     */
    private void handleIntent(Intent i) {
        if (i != null) {
            if (i.hasExtra("order_id")) {
                long orderId = i.getLongExtra("order_id", 0L);
                // Hidden until the fetch completes; initViews makes it visible again through
                // setHotelOrder and populateOrderViews.
                ViewUtils.hide(contentView);
                showLoader();
                // Errors are passed through NetworkModule.errorTransformer and end in onLoadError.
                // Results are delivered on the main thread, so both handlers can touch views.
                disposables.add(ObservableSchedulers.applyMainThreadSchedulers(hotelBookingService.getBookingReview(orderId))
                        .compose(NetworkModule.errorTransformer()).subscribe(this::setHotelOrder, this::onLoadError));
            } else if (i.hasExtra("hotel_booking_order_data")) {
                hotelOrder = (BookingSummary) i.getSerializableExtra("hotel_booking_order_data");
                populateOrderViews();
            }
        } else {
            ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
            finish();
        }
    }

    private void setHotelOrder(BookingSummary orderReply) {
        hideLoader();
        this.hotelOrder = orderReply;
        populateOrderViews();
    }

    /**
     * Any load failure closes the screen after a toast, because nothing can be shown without the
     * order.
     */
    final void onLoadError(Throwable t) {
        hideLoader();
        Logger.log(TAG, t);
        ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_err_occurred);
        finish();
    }

    /**
     * Steps must run in this order. initViews looks up every view and needs
     * hotelOrder.booking.order for the coupon request. The bind methods use those views.
     * bindClickListeners runs before bindHotelDetails so the email and mobile watchers are already
     * subscribed when the contact fields are prefilled.
     */
    private void populateOrderViews() {
        if (hotelOrder == null) {
            ZalretoApplication.getInstance().showToast(R.string.tz_error_text);
            finish();
            return;
        }
        // Hands the booking to the base class through the override, which also stores it back on
        // hotelOrder.booking.
        onOrderUpdated(hotelOrder.booking);
        initViews();
        bindClickListeners();
        bindHotelDetails();
        bindPaymentSummary();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.tz_menu_hotels_landing, menu);
        menu.removeItem(R.id.menu_item_bookings);
        menu.removeItem(R.id.menu_item_help);
        RelativeLayout countLayout = (RelativeLayout) menu.findItem(R.id.menu_item_coupons).getActionView();
        disposables.add(ViewObservables.throttledClicks(countLayout).subscribe(v -> {
            showCouponsListing();
            HotelErrorReporter.logError(R.string.tz_hotel_coupons_icon_clicked_hotel_details, "hotel_order_review", "", "", "", "");
        }, e -> Logger.log(TAG, e)));
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The coupons item is passed to the shared visibility handler each time the menu is
        // prepared.
        ZalretoApplication.getInstance().getProviderComponent().couponsVisibilityHandler().apply(menu.findItem(R.id.menu_item_coupons));
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Looks up every view, prepares the coupon request and fare dialog, and wires the traveller
     * subjects. It runs once per loaded order and needs hotelOrder to be non-null.
     */
    private void initViews() {
        ViewUtils.show(contentView);
        setupToolbar(true, getString(R.string.tz_booking_review));
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_main);
        toolbar.setTitleTextAppearance(this, R.style.Toolbar_TitleText);
        AppUtils.applyTypefaceRecursive(toolbar, ZalretoApplication.regularTypeface);
        tzCashLayout = (RelativeLayout) findViewById(R.id.layout_tz_cash);
        emailInput = (TextInputEditText) findViewById(R.id.input_email);
        tzCashCheckBox = (CheckBox) findViewById(R.id.checkbox_tz_cash);
        cashBalance = (TextView) findViewById(R.id.cash_balance);
        cashAmount = (TextView) findViewById(R.id.cash_amount);
        applyCouponLabel = (TextView) findViewById(R.id.label_apply_coupon);
        finalPayableAmount = (TextView) findViewById(R.id.final_payable_amount);
        payableCodLayout = (RelativeLayout) findViewById(R.id.layout_payable_cod);
        payableAmountCod = (TextView) findViewById(R.id.payable_amount_cod);
        paymentHeader = (TextView) findViewById(R.id.payment_header);
        taxLabel = (TextView) findViewById(R.id.label_tax);
        ctaButton = (Button) findViewById(R.id.cta_btn);
        codPrimaryButton = (Button) findViewById(R.id.cta_1_cod);
        codSecondaryButton = (Button) findViewById(R.id.cta_2_cod);
        hotelImage = (ImageView) findViewById(R.id.iv_hotel);
        titleBooking = (TextView) findViewById(R.id.title_booking);
        hotelCity = (TextView) findViewById(R.id.booking_hotel_city);
        hotelName = (TextView) findViewById(R.id.hotel_booking);
        travelDates = (TextView) findViewById(R.id.booking_travel_dates);
        couponApplyLayout = (FrameLayout) findViewById(R.id.layout_coupon_apply);
        couponAppliedLabel = (TextView) findViewById(R.id.label_coupon_applied);
        couponAppliedIcon = (ImageView) findViewById(R.id.icon_coupon_applied);
        recommendedLabel = (TextView) findViewById(R.id.recommended_textView);
        appliedCouponDesc = (TextView) findViewById(R.id.desc_applied_coupon);
        editCouponButton = (TextView) findViewById(R.id.cta_edit_coupon);
        couponArrow = (ImageView) findViewById(R.id.arrow_coupon);
        mobileInput = (TextInputEditText) findViewById(R.id.input_mobile);
        mobileLayout = (TextInputLayout) findViewById(R.id.layout_mobile);
        // Attached to the mobile field only; email errors are set and cleared by the email watcher
        // in bindClickListeners.
        mobileInput.addTextChangedListener(new ErrorClearingTextWatcher(mobileLayout));
        emailLayout = (TextInputLayout) findViewById(R.id.layout_email);
        checkoutDetailsLayout = (RelativeLayout) findViewById(R.id.layout_checkout_details);
        // The COD button row is a PercentRelativeLayout, which is held through its RelativeLayout
        // supertype.
        codCtaLayout = (PercentRelativeLayout) findViewById(R.id.layout_cod_hotel_cta);
        // cashMessage is declared further down the class; it is bound here together with the other
        // views.
        cashMessage = (TextView) findViewById(R.id.cash_message);

        scrollView = (ScrollView) findViewById(R.id.scroll_view);
        subscriptionBenefitView = (SubscriptionBenefitView) findViewById(R.id.tz_subscription_benefit_view);
        applyCouponLayout = findViewById(R.id.label_apply_coupon_layout);

        roomDetailsView = (TextView) findViewById(R.id.tv_booking_room_details);
        bookingPartnerView = findViewById(R.id.layout_booking_partner);
        useTzCashLabel = (TextView) findViewById(R.id.label_use_tz_cash);

        fareBreakupDialog = HotelOrderFareBreakupDialog.newInstance();
        couponsRequest = new CouponsListingRequest();

        // Latitude and longitude are left unset on the coupon request when no user location is
        // known.
        UserLocation location = UserManager.getInstance().getLocation();
        if (location != null) {
            couponsRequest.latitude = String.valueOf(location.lat);
            couponsRequest.longitude = String.valueOf(location.lon);
        }
        couponsRequest.screen = "hotel_order_review";
        // Ties the coupon listing to this order and its company; this needs booking.order and its
        // company to be present.
        couponsRequest.orderId = hotelOrder.booking.order.orderId;
        couponsRequest.companyId = hotelOrder.booking.order.company.id;
        trackOrderPageShown(hotelOrder);

        // The cash label from the formatter replaces the placeholder in the "use cash" text.
        useTzCashLabel.setText(String.format(getString(R.string.tz_use_valvaro_cash), cashFormatter.getLabel(2)));

        // Index 2 of getCompoundDrawables is the right-hand drawable (the order is left, top,
        // right, bottom); it is tinted with the theme's accent colour. The same is done for the
        // COD amount below.
        Drawable rightDrawableActual = finalPayableAmount.getCompoundDrawables()[2];
        AppUtils.applyColorFilter(rightDrawableActual, AppUtils.getThemeAttributeValue(R.attr.colorAccent, finalPayableAmount.getContext()));

        Drawable rightDrawableActualCod = payableAmountCod.getCompoundDrawables()[2];
        AppUtils.applyColorFilter(rightDrawableActualCod, AppUtils.getThemeAttributeValue(R.attr.colorAccent, payableAmountCod.getContext()));

        // Both collections are created before the subjects are subscribed, because the subscribers
        // and the bottom sheet read them.
        travellerList = new ArrayList<>();
        travellerNumberMap = new HashMap<>();
        subscribeToBottomSheet(getTravellerSelectionSubject());
        subscribeToTravellerProfiles(getTravellerClearSubject());

        missingDetailsError = (TextView) findViewById(R.id.tz_tv_error_missing_details);
        bookerDetailLayout = (RelativeLayout) findViewById(R.id.layout_booker_detail);
        travellerNameInput = (TextInputEditText) findViewById(R.id.tz_traveller_full_name);
        travellerCrossIcon = (ImageView) findViewById(R.id.tz_traveller_cross_and_more_icon);
        AppUtils.setTint(travellerCrossIcon, AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getActivity()));
    }

    /**
     * Entries with enabled false are ignored. For an enabled entry its label is passed as the
     * gender argument and its priority as the type; requestTravellerChange sends "general" and 1.
     */
    private void subscribeToBottomSheet(rx.subjects.PublishSubject<BottomSheetEntry> travellerSelectSubject) {
        disposables.add(travellerSelectSubject.subscribe(entry -> {
            if (entry.enabled) {
                showTravellerSheet(entry.label, entry.priority);
            }
        }, e -> Logger.log(TAG, e)));
    }

    private void subscribeToTravellerProfiles(rx.subjects.PublishSubject<CentralTravellerProfileModel> travellerClearSubject) {
        disposables.add(travellerClearSubject.subscribe(model -> markTravellerDeselected(model), e -> Logger.log(TAG, e)));
    }

    /**
     * Reuses the sheet found under BOTTOM_SHEET_TAG while it is added. Only a newly created sheet
     * gets a subscription to its responses, so reopening a live sheet does not subscribe twice.
     * The sheet is built on the shared travellerList and the current firstLoad value.
     */
    private void showTravellerSheet(@GenderTypes String gender, int type) {
        travellerBottomSheet = (BaseTravellerBottomSheetFragment) getSupportFragmentManager().findFragmentByTag(BOTTOM_SHEET_TAG);
        if (StringUtils.isNull(travellerBottomSheet) || !travellerBottomSheet.isAdded()) {
            travellerBottomSheet = BaseTravellerBottomSheetFragment.newInstance(42, travellerList, firstLoad, type, gender);
            subscribeToTravellerResponses(travellerBottomSheet.travellerResponseObservable());
            getSupportFragmentManager().beginTransaction().add(travellerBottomSheet, BOTTOM_SHEET_TAG).commit();
        }

    }

    /**
     * Each traveller picked in the sheet is first marked in travellerList and travellerNumberMap,
     * then shown in the name field.
     */
    private void subscribeToTravellerResponses(rx.subjects.PublishSubject<TravellerResponseModelWrapper> travellerResponseSubject) {
        disposables.add(travellerResponseSubject.subscribe(wrapper -> {
            markTravellerSelected(wrapper);
            bindSelectedTraveller(wrapper);
        }, e -> Logger.log(TAG, e)));
    }

    @Override
    public void onDataReady(BaseTravellerBottomSheetDataAndMapWrapper dataAndMapWrapper) {
        if (firstLoad) {
            firstLoad = false;
        }
        travellerList.clear();
        travellerList.addAll(dataAndMapWrapper.responseModelList);
        travellerNumberMap = dataAndMapWrapper.map;
    }

    /**
     * The loop has no break, so every entry whose id equals the response's id is marked. For
     * example, picking id 7 with traveller number 2 sets isSelected to true and isChecked to false
     * on each id-7 entry and stores 7 → 2.
     */
    private void markTravellerSelected(TravellerResponseModelWrapper responseWrapper) {
        for (int i = 0; i < travellerList.size(); i++) {
            if (responseWrapper.responseModel.id.equals(travellerList.get(i).id)) {
                travellerList.get(i).isSelected = true;
                travellerList.get(i).isChecked = false;
                travellerNumberMap.put(responseWrapper.responseModel.id, responseWrapper.travellerNumber);
            }
        }
    }


    /**
     * Mirror of markTravellerSelected for the clear subject. Each entry whose id matches is
     * unselected and unchecked, and its map value becomes -1.
     */
    private void markTravellerDeselected(CentralTravellerProfileModel model) {
        int i = 0;
        while (i < travellerList.size()) {
            if (model.id.equals(travellerList.get(i).id)) {
                travellerList.get(i).isSelected = false;
                travellerList.get(i).isChecked = false;
                travellerNumberMap.put(model.id, -1);
            }
            i++;
        }
    }


    /**
     * Shows the traveller as "first last" in the name field, switches the trailing icon to the
     * cross used for clearing, and removes any missing-traveller error. The tracked label also
     * includes salutationDisplay.
     */
    private void bindSelectedTraveller(@android.support.annotation.NonNull TravellerResponseModelWrapper model) {
        selectedTraveller = new CentralTravellerProfileModel();
        selectedTraveller = model.responseModel;
        // For example, an id of 17 becomes "17"; a null id becomes an empty string.
        travellerId = StringUtils.isNotNull(model.responseModel.id) ? String.valueOf(model.responseModel.id) : "";
        ViewUtils.setText(travellerNameInput, String.format("%s %s", model.responseModel.firstName, model.responseModel.lastName));
        ViewUtils.resetImage(travellerCrossIcon, R.drawable.tz_cross_gray);
        setTravellerErrorVisible(false);
        trackTravellerSelected(String.format("%s %s %s", model.responseModel.salutationDisplay, model.responseModel.firstName, model.responseModel.lastName));
    }

    private void trackTravellerSelected(String travellerName) {
        HotelErrorReporter.logError(R.string.tz_hotel_traveller_selected, "hotel_order_review", getString(R.string.tz_hotel_add_new_traveller), travellerName, "", "");
    }

    /**
     * All click streams are throttled through ViewObservables and their errors are only logged.
     * The checkbox instead uses a plain listener, because it must undo its own toggle at once.
     */
    private void bindClickListeners() {
        disposables.add(ViewObservables.throttledClicks(ctaButton).subscribe(v -> proceedToPay(false), e -> Logger.log(TAG, e)));
        // billPaymentLayoutType decides which COD button means pay-at-hotel. With type 1 the
        // primary button sends false (pay now) and the secondary sends true (pay at hotel); with
        // any other type the roles swap. bindHotelDetails labels the buttons to match.
        disposables.add(ViewObservables.throttledClicks(codPrimaryButton).subscribe(v -> proceedToPay(hotelOrder.booking.billPaymentLayoutType != 1), e -> Logger.log(TAG, e)));
        disposables.add(ViewObservables.throttledClicks(codSecondaryButton).subscribe(v -> proceedToPay(hotelOrder.booking.billPaymentLayoutType == 1), e -> Logger.log(TAG, e)));
        // An empty or blank email clears the error but leaves emailValid false, so validateInputs
        // still asks for an address. Text that does not match Patterns.EMAIL_ADDRESS shows the
        // invalid-email error.
        disposables.add(RxTextView.textChanges(emailInput).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(sequence -> {
            if (sequence.toString().trim().length() == 0) {
                emailLayout.setError(null);
                emailValid = false;
            } else if (Patterns.EMAIL_ADDRESS.matcher(sequence).matches()) {
                emailValid = true;
                emailLayout.setError(null);
            } else {
                emailValid = false;
                emailLayout.setError(getString(R.string.tz_invalid_email_error));
            }
        }, e -> Logger.log(TAG, e)));
        // Only non-empty text whose first character fails isValidMobileStartDigit gets through.
        // That text is wiped and the phone error is set after the wipe; the empty text from
        // setText("") is then dropped by the length check.
        disposables.add(RxTextView.textChanges(mobileInput).filter(sequence -> sequence.length() >= 1 && !AppUtils.isValidMobileStartDigit(sequence.charAt(0))).subscribe(sequence -> {
            mobileInput.setText("");
            mobileLayout.setError(getString(R.string.tz_error_valid_phone_number));
        }, e -> Logger.log(TAG, e)));
        // Tapping the booker row or the name field opens the traveller sheet only while no name is
        // shown; with a traveller selected these taps do nothing.
        disposables.add(ViewObservables.throttledClicks(bookerDetailLayout).subscribe(v -> {
            if (StringUtils.isBlank(travellerNameInput.getText().toString().trim())) {
                requestTravellerChange();
            }
        }, e -> Logger.log(TAG, e)));
        disposables.add(ViewObservables.throttledClicks((View) travellerNameInput).subscribe(v -> {
            if (StringUtils.isBlank(travellerNameInput.getText().toString().trim())) {
                requestTravellerChange();
            }
        }, e -> Logger.log(TAG, e)));
        // The same icon serves both actions: with no name it opens the sheet, otherwise it clears
        // the chosen traveller (bindSelectedTraveller shows a cross here, clearSelectedTraveller
        // restores the arrow).
        disposables.add(ViewObservables.throttledClicks(travellerCrossIcon).subscribe(v -> {
            if (StringUtils.isBlank(travellerNameInput.getText().toString().trim())) {
                requestTravellerChange();
            } else {
                clearSelectedTraveller();
            }
        }, e -> Logger.log(TAG, e)));
        disposables.add(ViewObservables.throttledClicks(couponApplyLayout).subscribe(v -> showCouponsListing(), e -> Logger.log(TAG, e)));
        disposables.add(ViewObservables.throttledClicks(finalPayableAmount).subscribe(v -> showFareBreakup(), e -> Logger.log(TAG, e)));
        disposables.add(ViewObservables.throttledClicks(payableAmountCod).subscribe(v -> showFareBreakup(), e -> Logger.log(TAG, e)));
        disposables.add(ViewObservables.throttledClicks(taxLabel).subscribe(v -> showFareBreakup(), e -> Logger.log(TAG, e)));
        // isChecked already reflects the user's tap here, so a newly checked box means apply and
        // an unchecked one means remove.
        tzCashCheckBox.setOnClickListener(view -> {
            if (tzCashCheckBox.isChecked()) {
                applyTzCash();
            } else {
                removeTzCash();
            }
            // Undo the click's toggle; the checked state is set again from the server response.
            tzCashCheckBox.toggle();
        });
    }


    /**
     * The current selection is emitted before the field is nulled; PublishSubject passes it on to
     * markTravellerDeselected, which resets that traveller's flags.
     */
    final void clearSelectedTraveller() {
        travellerCrossIcon.setImageResource(R.drawable.tz_arrow_down);
        travellerNameInput.setText("");
        travellerClearSubject.onNext(selectedTraveller);
        selectedTraveller = null;
    }

    public rx.subjects.PublishSubject<BottomSheetEntry> getTravellerSelectionSubject() {
        return travellerSelectionSubject;
    }

    public rx.subjects.PublishSubject<CentralTravellerProfileModel> getTravellerClearSubject() {
        return travellerClearSubject;
    }

    /**
     * Opens the sheet through the selection subject instead of directly, so the open request takes
     * the same path as any other BottomSheetEntry.
     */
    final void requestTravellerChange() {
        BottomSheetEntry entry = new BottomSheetEntry();
        entry.enabled = true;
        entry.priority = 1;
        entry.label = "general";
        travellerSelectionSubject.onNext(entry);
        HotelErrorReporter.logError(R.string.tz_hotel_change_traveller_clicked, "hotel_order_review", "", "", "", "");
    }

    /**
     * isPayThroughValvaro is true only for the pay-at-hotel choice; the booking is submitted only
     * after validateInputs passes, and the analytics event is logged after the submit call starts.
     */
    private void proceedToPay(boolean isPayThroughValvaro) {
        if (validateInputs()) {
            submitBooking(isPayThroughValvaro);
            HotelErrorReporter.logError(R.string.tz_hotel_cta_clicked_review_page, "hotel_order_review",
                    String.valueOf(hotelOrder.booking.order.pricing.totalAmount), TextUtils.isEmpty(hotelOrder.booking.couponAppliedMessage) ? "no" : "yes", hotelOrder.hotelCode, hotelOrder.tripDate,
                    isPayThroughValvaro ? getString(R.string.tz_hotel_pay_at_hotel) : getString(R.string.tz_hotel_pay_now), hotelOrder.isCod == 1 ? "1" : "0");

        }
    }

    // Emits the first enabled COD payment method, or null when there is none.
    @android.support.annotation.NonNull
    private Observable<PaymentMethod> findCodPaymentMethod(PaymentConfig paymentOptions) {
        // Searches recommended methods before others. A match needs a paymentType equal to "COD"
        // ignoring case and isGrayed equal to 0. For example, a recommended COD with isGrayed 1 is
        // skipped and a "cod" entry in others with isGrayed 0 is emitted. Every path emits exactly
        // one value and then completes.
        return Observable.create(subscriber -> {
            if (paymentOptions != null) {
                boolean found = false;
                if (!StringUtils.isEmpty(paymentOptions.recommended)) {
                    for (PaymentMethod method : paymentOptions.recommended) {
                        if ("COD".equalsIgnoreCase(method.paymentType) && method.isGrayed == 0) {
                            subscriber.onNext(method);
                            found = true;
                            break;
                        }
                    }
                }
                if (!found && !StringUtils.isEmpty(paymentOptions.others)) {
                    for (PaymentMethod method : paymentOptions.others) {
                        if ("COD".equalsIgnoreCase(method.paymentType) && method.isGrayed == 0) {
                            subscriber.onNext(method);
                            found = true;
                            break;
                        }
                    }
                }
                if (!found) {
                    subscriber.onNext(null);
                }
            } else {
                subscriber.onNext(null);
            }
            subscriber.onCompleted();
        });
    }

    /**
     * Checks the fields in order: traveller name, then a non-blank mobile, then emailValid; only
     * the first failing field gets its error. For example, with a traveller set, a blank mobile
     * and a bad email, only the mobile error is shown. The keyboard is hidden first so the error
     * and scroll target are not covered.
     */
    private boolean validateInputs() {
        boolean valid = false;
        AppUtils.hideKeyboard(this);
        String travellerName = travellerNameInput.getText().toString().trim();
        if (StringUtils.isBlank(travellerName)) {
            setTravellerErrorVisible(true);
        } else {
            setTravellerErrorVisible(false);
            if (StringUtils.isBlank(mobileInput.getText().toString())) {
                showFieldError(mobileLayout, mobileInput, R.string.tz_enter_mobile);
            } else if (!emailValid) {
                showFieldError(emailLayout, emailInput, R.string.tz_enter_email_address_string);
            } else {
                valid = true;
            }
        }
        return valid;
    }

    /**
     * The red boundary on the booker row and the error text are shown and hidden together;
     * background resource 0 removes the boundary.
     */
    private void setTravellerErrorVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisibility(missingDetailsError, View.VISIBLE);
            bookerDetailLayout.setBackgroundResource(R.drawable.tz_red_boundary_rectangle);
        } else {
            ViewUtils.setVisibility(missingDetailsError, View.GONE);
            bookerDetailLayout.setBackgroundResource(0);
        }
    }

    /**
     * These fallbacks ("" for names, "NA" for salutation) are what the booking request carries
     * when no traveller has been chosen.
     */
    final String getSelectedFirstName() {
        return StringUtils.isNotNull(selectedTraveller) ? selectedTraveller.firstName : "";
    }

    final String getSelectedLastName() {
        return StringUtils.isNotNull(selectedTraveller) ? selectedTraveller.lastName : "";
    }

    @SalutationTypes
    private String getSelectedSalutation() {
        return StringUtils.isNotNull(selectedTraveller) ? selectedTraveller.salutation : "NA";
    }

    /**
     * Shows the loader, then logs any change to the prefilled contact values before submitting.
     * Email and phone are read from the views here on the main thread and captured by the callable
     * below.
     */
    private void submitBooking(boolean isPayThroughValvaro) {
        showLoader();
        String email = emailInput.getText().toString().trim();
        String phone = mobileInput.getText().toString().trim();
        String firstName = getSelectedFirstName();
        String lastName = getSelectedLastName();
        trackContactChanges(email, phone, firstName, lastName);

        // subscribeOn(Schedulers.computation()) applies to the whole upstream, so building the
        // request runs off the main thread; results return on the main thread. A response with
        // isError 0 becomes the current booking. An error response shows its message, or a generic
        // one, and emits null, which the subscriber treats as failure.
        disposables.add(RxCallables.fromCallable(() -> buildBookingRequest(email, phone, getSelectedFirstName(), getSelectedLastName()))
                .flatMap(request -> hotelBookingService.processBooking(request)).compose(NetworkModule.errorTransformer()).subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(response -> Observable.<OrderDataBean>create(subscriber -> {
                    if (response != null) {
                        if (response.isError.intValue() == 0) {
                            subscriber.onNext(hotelOrder.booking);
                        } else if (!TextUtils.isEmpty(response.message)) {
                            ZalretoApplication.getInstance().showToastWithInternetHandling(response.message);
                            subscriber.onNext(null);
                        } else {
                            ZalretoApplication.getInstance()
                                    .showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
                            subscriber.onNext(null);
                        }
                    }
                })).subscribe(bean -> {
                    // The loader is hidden before branching. Pay-now starts payment with the
                    // "VALIDATE" action. Pay-at-hotel is blocked with a shake of the cash message
                    // while cash points are applied. Otherwise the confirmation dialog opens, and
                    // its result arrives in onValueChanged.
                    hideLoader();
                    if (bean != null) {
                        if (!isPayThroughValvaro) {
                            startPayment(bean, getPaymentAction(), "hotels", ctaButton, disposables);
                            HotelErrorReporter.logError(R.string.tz_hotel_cta_clicked_review_page, "hotel_order_review",
                                    String.valueOf(1), String.valueOf(hotelOrder.booking.order.orderId), "", String.valueOf(1));
                        } else if (hotelOrder.booking.order.garmefenCashApplied) {
                            ViewUtils.shakeView(this, cashMessage);
                            ViewUtils.focusOn(this, cashMessage);
                        } else {
                            showBookingConfirmationDialog();
                            HotelErrorReporter.logError(R.string.tz_hotel_cta_clicked_review_page, "hotel_order_review",
                                    String.valueOf(2), String.valueOf(hotelOrder.booking.order.orderId), "", String.valueOf(1));
                        }
                    } else {
                        ZalretoApplication.getInstance()
                                .showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
                    }
                }, throwable -> {
                    // Failures from building the request, the network call or the error
                    // transformer all end here with a generic toast and a logged process_booking
                    // failure.
                    hideLoader();
                    ZalretoApplication.getInstance()
                            .showToastWithInternetHandling(getString(R.string.tz_food_activity_error_message));
                    HotelErrorReporter.logFailure("process_booking", AppUtils.getErrorMessage(throwable), "hotel_order_review");
                }));

    }

    /**
     * Salutation and the order's transactionId are read when this runs, not when submitBooking
     * started; travellerId comes from the last traveller chosen in the sheet.
     */
    final TravellerDetails buildBookingRequest(String email, String phone, String firstName, String lastName) {
        TravellerDetails req = new TravellerDetails();
        req.email = email;
        req.phone = phone;
        req.firstName = firstName;
        req.lastName = lastName;
        req.salutation = getSelectedSalutation();
        req.transactionId = hotelOrder.booking.order.transactionId;
        req.id = travellerId;
        return req;
    }

    /**
     * The click is logged even when the dialog is not shown because the fare rows are not ready.
     */
    final void showFareBreakup() {
        HotelErrorReporter.logError(R.string.tz_hotel_fare_breakup_clicked, "hotel_order_review", "", "", "", "");
        if (fareBreakupDialog != null && fareBreakupReady) {
            getSupportFragmentManager().beginTransaction().add(fareBreakupDialog, "hotel_booking_fare_breakup_dialog").commit();
        }
    }

    /**
     * Builds a new coupon fragment each time from the current order, coupon code and cached
     * listing. Any exception while building or adding it is logged rather than thrown.
     */
    final void showCouponsListing() {
        try {
            OrderCouponsApplyFragment fragment = OrderCouponsApplyFragment.newInstance(couponsRequest, hotelOrder.booking.couponAppliedMessage, hotelOrder.booking.order.orderId,
                    couponCode, "hotels", couponsListing, couponRecommended);
            // A coupon change from the fragment replaces the booking and coupon code, then rebinds
            // the summary so prices, cash and the coupon row all reflect the server's order.
            disposables.add(fragment.getOrderSubject().subscribe(pair -> {
                hotelOrder.booking = (OrderDataBean) pair.first;
                couponCode = (String) pair.second;
                bindPaymentSummary();
            }));
            // Delivered on the main thread; a null listing leaves the earlier cached listing in
            // place.
            disposables.add(fragment.getListingSubject().observeOn(AndroidSchedulers.mainThread()).subscribe(listingData -> {
                if (listingData != null) {
                    couponsListing = listingData;
                }
            }));
            getSupportFragmentManager().beginTransaction().add(fragment, "coupons_listing_fragment").commit();
        } catch (Exception e) {
            Logger.log(TAG, e);
        }
    }

    /**
     * Fills the hotel card, prefills contact fields, picks the COD or single-button layout, labels
     * the COD buttons and prepares the confirmation dialog. The name view shows hotelLocation and
     * the city view shows hotelCode.
     */
    private void bindHotelDetails() {
        HotelRequestHelper.bindPartnerLogo(this, hotelOrder.companyType, hotelOrder.partnerText, bookingPartnerView);

        ViewUtils.setText(titleBooking, getString(R.string.tz_booking_details));
        ViewUtils.setText(hotelName, hotelOrder.hotelLocation);
        ViewUtils.setText(hotelCity, hotelOrder.hotelCode);
        ViewUtils.setText(travelDates, hotelOrder.tripDate);
        // For example, roomType "Deluxe" with 2 rooms and 3 guests gives "Deluxe | 2 Rooms | 3
        // Guests"; with an empty roomType it gives "2 Rooms | 3 Guests".
        String roomsGuests = !TextUtils.isEmpty(hotelOrder.roomType) ? String.format("%s | %s Rooms | %s Guests", hotelOrder.roomType, hotelOrder.rooms, hotelOrder.guests)
                : String.format("%s Rooms | %s Guests", hotelOrder.rooms, hotelOrder.guests);
        ViewUtils.setText(roomDetailsView, roomsGuests);

        if (hotelOrder.travellerName != null)
            HotelErrorReporter.logError(R.string.tz_hotel_traveller_button_shown_hotel_review, "hotel_order_review", "", "", "", "");

        // Setting these fields runs them through the watchers already subscribed in
        // bindClickListeners, so a prefilled valid email sets emailValid to true. The previous
        // values used by trackContactChanges are recorded at the same time.
        if (hotelOrder.contact != null) {
            if (!TextUtils.isEmpty(hotelOrder.contact.mobile)) {
                mobileInput.setText(hotelOrder.contact.mobile);
                previousPhone = hotelOrder.contact.mobile;
            }
            if (!TextUtils.isEmpty(hotelOrder.contact.email)) {
                emailInput.setText(hotelOrder.contact.email);
                previousEmail = hotelOrder.contact.email;
            }
        }
        AppUtils.loadImageOrPlaceholder(hotelImage, this, R.drawable.tz_mountain_grey_bitmap, hotelOrder.hotelId);
        updateOrderTypeVisibility();

        // For example, a null timer leaves 5000 ms, while a timer of 8000 gives the dialog 8000
        // ms.
        long duration = DEFAULT_DURATION_MS;
        //Setting timer for showing confirmation dialog if there is any.
        if (hotelOrder.timer != null) {
            duration = hotelOrder.timer;
        }
        if (hotelOrder.booking.billPaymentLayoutType == 1) {
            ViewUtils.setText(codPrimaryButton, getString(R.string.tz_pay_now));
            ViewUtils.setText(codSecondaryButton, getString(R.string.tz_pay_at_hotel));
        } else {
            ViewUtils.setText(codPrimaryButton, getString(R.string.tz_pay_at_hotel));
            ViewUtils.setText(codSecondaryButton, getString(R.string.tz_pay_now));
        }
        // Created here but only added to the screen in showBookingConfirmationDialog.
        bookingDialog = HotelBookingDialog.newInstance(duration);
        trackReviewPageShown();
    }

    /**
     * A null companyType is sent as an empty string; any exception while logging is caught so that
     * showing the page cannot fail because of tracking.
     */
    private void trackReviewPageShown(){
        try {
            String type = hotelOrder.companyType == null ? "" : String.valueOf(hotelOrder.companyType);
            HotelErrorReporter.logError(R.string.tz_hotel_review_page_shown, "hotel_order_review", "",
                    String.valueOf(hotelOrder.booking.order.orderId), "", type);
        }
        catch(Exception e){
            Logger.log(TAG, e.getStackTrace());
        }

    }

    /**
     * isCod equal to 1 shows the two-button COD row, the COD amount and the payment header; any
     * other value shows only the checkout block with the single ctaButton.
     */
    private void updateOrderTypeVisibility() {
        if (hotelOrder.isCod == 1) {
            ViewUtils.hide(checkoutDetailsLayout);
            ViewUtils.show(codCtaLayout, payableCodLayout, paymentHeader);
        } else {
            ViewUtils.hide(codCtaLayout, payableCodLayout, paymentHeader);
            ViewUtils.show(checkoutDetailsLayout);
        }
    }

    /**
     * Runs on first load, after each coupon change and after every cash apply or remove, including
     * failed ones. This keeps the checkbox, amounts and coupon row in line with
     * hotelOrder.booking.
     */
    final void bindPaymentSummary() {
        fareBreakupReady = false;

        // The cash checkbox is enabled only when the balance is above zero.
        if (hotelOrder.booking.totalPointsAvailable > 0) {
            tzCashCheckBox.setEnabled(true);
        } else {
            tzCashCheckBox.setEnabled(false);
        }

        if (hotelOrder.booking.order.maxPointsApplied > 0.0) {
            // The amount is cast to int, so the decimal part is dropped: 150.75 points applied
            // shows as "- " plus the currency symbol and "150".
            ViewUtils.setText(cashAmount, "- " + getResources().getString(R.string.tz_rupees_unicode) + (int) hotelOrder.booking.order.maxPointsApplied);
        } else {
            ViewUtils.hide(cashAmount);
        }

        // The checkbox follows the server flag, which is why the click listener undoes the user's
        // toggle.
        tzCashCheckBox.setChecked(hotelOrder.booking.order.garmefenCashApplied);
        // For COD orders with cash applied, the warning message appears in the accent colour; this
        // is the text submitBooking shakes when pay-at-hotel is chosen. Without cash, cashMessage
        // appears in black. Non-COD orders hide the line.
        if (hotelOrder.isCod == 1) {
            if (hotelOrder.booking.order.garmefenCashApplied) {
                cashMessage.setTextColor(ContextCompat.getColor(this, R.color.valvaroColorAccent85));
                ViewUtils.setTextOrVisibility(cashMessage, hotelOrder.warningMessage, View.GONE);
            } else {
                cashMessage.setTextColor(ContextCompat.getColor(this, R.color.text_black));
                ViewUtils.setTextOrVisibility(cashMessage, hotelOrder.cashMessage, View.GONE);
            }
        } else {
            ViewUtils.hide(cashMessage);
        }

        // Payable amounts are also cast to int, and the same value is shown in the checkout and
        // COD layouts.
        ViewUtils.setText(cashBalance, getString(R.string.tz_wallet_balance) + " " + getResources().getString(R.string.tz_rupees_unicode) + hotelOrder.booking.totalPointsAvailable);
        ViewUtils.setText(finalPayableAmount, getString(R.string.tz_rupees_unicode) + (int) hotelOrder.booking.order.pricing.payableAmount);
        ViewUtils.setText(payableAmountCod, getString(R.string.tz_rupees_unicode) + (int) hotelOrder.booking.order.pricing.payableAmount);

        // A non-empty couponAppliedMessage is what marks a coupon as applied; every other case
        // shows the apply prompt.
        if (!TextUtils.isEmpty(hotelOrder.booking.couponAppliedMessage)) {
            setCouponApplied(true);
        } else if (hotelOrder.booking.couponError) {
            setCouponApplied(false);
        } else {
            setCouponApplied(false);
        }
        // buildFareItems has no scheduler, so it runs inside this call and fareBreakupReady is
        // normally true before bindPaymentSummary returns; an error leaves it false.
        disposables.add(buildFareItems().subscribe(items -> {
            fareBreakupDialog.setFareList(items);
            fareBreakupReady = true;
        }, e -> {
            Logger.log(TAG, e);
            fareBreakupReady = false;
        }));
        // Subscribed users do not see the coupon row at all. The tracker gets code 2 with the
        // benefit title when benefit info is present, otherwise code 3.
        if (hotelOrder.booking.isSubscribedUser) {
            ViewUtils.hide(couponAppliedLabel, couponAppliedIcon, recommendedLabel, appliedCouponDesc, editCouponButton, applyCouponLabel,
                    couponArrow, applyCouponLayout);
            if (hotelOrder.booking.subscriptionBenefitInfo != null) {
                ZalretoApplication.getInstance().component().subscriptionTracker()
                        .send(Integer.valueOf(2), new String[]{"hotels", hotelOrder.booking.subscriptionBenefitInfo.title});
                subscriptionBenefitView.setVisibility(View.VISIBLE);
                subscriptionBenefitView.setBenefit(hotelOrder.booking.subscriptionBenefitInfo);
            } else {
                ZalretoApplication.getInstance().component().subscriptionTracker().send(Integer.valueOf(3), new String[]{"hotels"});
            }
        }
        // The shared handlers are applied after this method's own show and hide calls on the cash
        // and coupon layouts.
        ZalretoApplication.getInstance().getProviderComponent().cashVisibilityHandler().apply(tzCashLayout);
        ZalretoApplication.getInstance().getProviderComponent().couponsVisibilityHandler().apply(couponApplyLayout);
    }

    @android.support.annotation.NonNull
    private Observable<List<HotelBookingFareItem>> buildFareItems() {
        return Observable.create(subscriber -> {
            try {
                List<HotelBookingFareItem> items = new ArrayList<>();
                for (OrderDataBean.Order2.Item item : hotelOrder.booking.order.items) {
                    // For example, nights 2 and rooms 1 build "(2 nights x 1 room)", with singular
                    // or plural picked from the string resources by comparing each count with 1.
                    String stayDetails = "(" + new StringBuilder().append(item.nights).append(" ")
                            .append(item.nights == 1 ? getString(R.string.tz_night)
                            : getString(R.string.tz_nights)).toString() + " x " + new StringBuilder()
                            .append(item.rooms).append(" ")
                            .append(item.rooms == 1 ? getString(R.string.tz_room)
                            : getString(R.string.tz_rooms)).toString() + ")";
                    items.add(new HotelBookingFareItem(item.roomType.name, String.valueOf((int) item.price.amount), stayDetails, false, 1));
                }
                if (hotelOrder.booking.order.pricing.taxes > 0.0) {
                    items.add(new HotelBookingFareItem(getString(R.string.tz_taxes_surcharges),
                            String.valueOf((int) hotelOrder.booking.order.pricing.taxes), "", false, 1));
                }
                if (hotelOrder.booking.order.pricing.discount > 0.0) {
                    items.add(new HotelBookingFareItem(getString(R.string.tz_hotel_discount),
                            String.valueOf((int) hotelOrder.booking.order.pricing.discount), "", true, 1));
                }
                items.add(new HotelBookingFareItem("", "", "", false, 0));
                boolean hasDeductions;
                if (hotelOrder.booking.order.maxPointsApplied > 0.0) {
                    items.add(new HotelBookingFareItem(String.format(getString(R.string.tz_valvaro_cash_redeemed),
                            cashFormatter.getLabel(2)), String.valueOf((int) hotelOrder.booking.order.maxPointsApplied), "", true, 2));
                    hasDeductions = true;
                } else {
                    hasDeductions = false;
                }
                if (hotelOrder.booking.order.pricing.promoDiscount > 0.0) {
                    items.add(new HotelBookingFareItem(getString(R.string.tz_promo_code),
                            String.valueOf((int) hotelOrder.booking.order.pricing.promoDiscount), "", true, 2));
                    hasDeductions = true;
                }
                if (hasDeductions) {
                    items.add(new HotelBookingFareItem("", "", "", false, 0));
                }
                items.add(new HotelBookingFareItem(getString(R.string.tz_total_payable),
                        String.valueOf((int) hotelOrder.booking.order.pricing.payableAmount), "", false, 1));
                items.add(new HotelBookingFareItem("", "", "", false, 0));
                subscriber.onNext(items);
                subscriber.onCompleted();
            } catch (Exception e) {
                subscriber.onError(e);
            }
        });
    }

    /**
     * The applied state fills the description and copies a non-blank couponCode from the booking.
     * The recommended label becomes invisible rather than gone, so it keeps its space. The
     * not-applied state leaves couponCode and couponRecommended unchanged.
     */
    private void setCouponApplied(boolean showApplied) {
        if (!showApplied) {
            couponApplyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
            ViewUtils.hide(couponAppliedLabel, couponAppliedIcon, recommendedLabel, appliedCouponDesc, editCouponButton);
            ViewUtils.show(applyCouponLabel, couponArrow);
        } else {
            couponApplyLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.coupon_applied_bg));
            ViewUtils.setText(appliedCouponDesc, hotelOrder.booking.couponAppliedMessage);
            if (!StringUtils.isBlank(hotelOrder.booking.couponCode)) {
                couponCode = hotelOrder.booking.couponCode;
                if (hotelOrder.booking.isRecommended) {
                    couponRecommended = true;
                    ViewUtils.show(recommendedLabel);
                } else {
                    couponRecommended = false;
                    ViewUtils.makeInvisible(recommendedLabel);
                }
            } else {
                ViewUtils.makeInvisible(recommendedLabel);
            }
            ViewUtils.hide(applyCouponLabel, couponArrow);
            ViewUtils.show(couponAppliedLabel, couponAppliedIcon, appliedCouponDesc, editCouponButton);
        }

    }

    final void applyTzCash() {
        showLoader();
        // The server returns the whole updated booking. The block passed here hides the progress
        // dialog and rebinds the summary, so the checkbox ends up showing garmefenCashApplied from
        // hotelOrder.booking rather than the user's tap.
        disposables.add(ObservableSchedulers.applyMainThreadSchedulers(networkApi.applyPoints(hotelOrder.booking.order.orderId)).doAfterTerminate(() -> {
            hideLoader();
            bindPaymentSummary();
        }).subscribe(bean -> {
            // The booking is replaced before the doAfterTerminate block rebinds. On error the
            // booking stays as it was, so the rebind puts the checkbox back to its earlier server
            // state.
            hotelOrder.booking = bean;
        }, e -> {
            Logger.log(TAG, e);
            ZalretoApplication.getInstance().showToast(R.string.tz_pref_loading_fail);
        }));
    }

    /**
     * Same flow as applyTzCash, calling removePoints: the loader is hidden and the summary rebinds
     * whether or not the call succeeds.
     */
    final void removeTzCash() {
        showLoader();
        disposables.add(ObservableSchedulers.applyMainThreadSchedulers(networkApi.removePoints(hotelOrder.booking.order.orderId)).doAfterTerminate(() -> {
            hideLoader();
            bindPaymentSummary();
        }).subscribe(bean -> {
            hotelOrder.booking = bean;
        }, e -> {
            Logger.log(TAG, e);
            ZalretoApplication.getInstance().showToast(R.string.tz_pref_loading_fail);
        }));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /**
     * Bound in initViews. It holds the COD cash note, and submitBooking shakes it when
     * pay-at-hotel is tried with cash applied.
     */
    TextView cashMessage;

    /**
     * Releases every subscription added to disposables, including the network calls still in
     * flight.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        NetworkModule.disposeSubscription(disposables);
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    /**
     * Passed to startPayment by submitBooking as the payment action.
     */
    @Override
    public String getPaymentAction() {
        return "VALIDATE";
    }

    /**
     * Success and failure both lead to the same order details screen.
     */
    @Override
    public Class getSuccessActivityClass() {
        return HotelOrderDetailsActivity.class;
    }

    @Override
    public Class getFailureActivityClass() {
        return HotelOrderDetailsActivity.class;
    }

    /**
     * A result carrying launch_coupons reopens the coupon list; launch_category_landing_screen
     * closes this screen. Other results are ignored.
     */
    @Override
    public void onPaymentResult(Intent intent) {
        if (intent.getBooleanExtra("launch_coupons", false)) {
            showCouponsListing();
        } else if (intent.getBooleanExtra("launch_category_landing_screen", false)) {
            getActivity().finish();
        }
    }

    private void trackContactChanges(String email, String phone, String firstName, String lastName) {
        if (!previousEmail.equalsIgnoreCase(email)) {
            HotelErrorReporter.logError(R.string.tz_hotel_traveller_details_email_changed, "hotel_order_review", previousEmail, email, "", "");
        }
        if (!previousPhone.equalsIgnoreCase(phone)) {
            HotelErrorReporter.logError(R.string.tz_hotel_traveller_details_phone_changed, "hotel_order_review", previousPhone, phone, "", "");
        }

    }

    /**
     * Sets the message only when the layout shows no error yet and the resource id is not 0.
     * getLocalVisibleRect fills scrollBounds and returns false when no part of the view is
     * visible; in that case a smooth scroll to the view's on-screen y coordinate is posted.
     */
    private void showFieldError(TextInputLayout input, View view, @android.support.annotation.AnyRes int errorMessageRes) {
        if (input != null && errorMessageRes != 0 && TextUtils.isEmpty(input.getError())) {
            input.setError(getString(errorMessageRes));
        }
        int[] coords = new int[2];
        view.getLocationOnScreen(coords);
        Rect scrollBounds = new Rect();
        scrollView.getHitRect(scrollBounds);
        if (!view.getLocalVisibleRect(scrollBounds)) {
            scrollView.post(() -> scrollView.smoothScrollTo(0, coords[1]));
        }
    }

    /**
     * Adds the dialog prepared in bindHotelDetails with its timer; its confirm or cancel result
     * comes back through onValueChanged.
     */
    final void showBookingConfirmationDialog() {
        getSupportFragmentManager().beginTransaction().add(bookingDialog, "hotel_booking_dialog").commit();
        HotelErrorReporter.logError(R.string.tz_hotel_review_page_confirmation_popup_shown, "hotel_order_review", String.valueOf(hotelOrder.booking.order.orderId),
                "", "", "");
    }

    @Override
    public void onOrderUpdated(OrderDataBean bean) {
        super.onOrderUpdated(bean);
        hotelOrder.booking = bean;
    }

    @Override
    public void onValueChanged(@SortDirection int direction, long value) {
        if (direction == 1) {
            showLoader();
            // paymentOptions is stored before the search so that the COD payment receives the same
            // config the method was found in.
            disposables.add(ObservableSchedulers.applyMainThreadSchedulers(orderService.getPaymentOptions(hotelOrder.booking.order.orderId)).flatMap(config -> {
                paymentOptions = config;
                return findCodPaymentMethod(config);
            }).first().subscribeOn(Schedulers.computation()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(method -> {
                        hideLoader();
                        if (method != null) {
                            setOrderData(hotelOrder.booking);
                            paymentInterface.initiatePaymentWithMethod(this, hotelOrder.booking, paymentOptions, method, hotelOrder.booking.order.txnId, ctaButton, disposables);
                        } else {
                            ZalretoApplication.getInstance().showToastWithInternetHandling(R.string.tz_cod_error);
                        }
                    }, e -> {
                        hideLoader();
                        ZalretoApplication.getInstance()
                                .showToastWithInternetHandling(R.string.tz_food_activity_error_message);
                    }));
            // The confirmation is logged as soon as the request starts, not after the payment
            // call.
            HotelErrorReporter.logError(R.string.tz_hotel_review_page_confirmation_popup_confirmed, "hotel_order_review", String.valueOf(hotelOrder.booking.order.orderId),
                    "", "", "");
        } else if (direction == -1) {
            HotelErrorReporter.logError(R.string.tz_hotel_review_page_confirmation_popup_cancelled, "hotel_order_review", String.valueOf(hotelOrder.booking.order.orderId),
                    String.valueOf(value / 1000L), "", "");
        }
    }

    @Override
    public void onProfilesLoaded(rx.subjects.PublishSubject<CentralTravellerProfileModelWrapper> subject) {
        disposables.add(hotelBookingService.getUserProfile().compose(NetworkModule.errorTransformer()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).map(this::toTravellerModels)
                .subscribe(list -> {
                    CentralTravellerProfileModelWrapper wrapper = new CentralTravellerProfileModelWrapper();
                    if (StringUtils.isEmpty(list)) {
                        wrapper.errorType = 2;
                    } else {
                        wrapper.list = list;
                    }
                    subject.onNext(wrapper);
                }, e -> {
                    CentralTravellerProfileModelWrapper wrapper = new CentralTravellerProfileModelWrapper();
                    Logger.log(TAG, (Object) e);
                    if (e instanceof IOException) {
                        wrapper.errorType = 1;
                    } else {
                        wrapper.errorType = 0;
                    }
                    subject.onNext(wrapper);
                }));
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (bookingDialog != null && bookingDialog.isAdded()) {
            bookingDialog.dismiss();
        }
    }

    @Override
    public void onStart() {
        if (ctaButton != null) {
            ctaButton.setEnabled(true);
        }
        super.onStart();
    }

    /**
     * Copies each traveller into the model the bottom sheet uses. Integer.parseInt means an id
     * such as "12" becomes 12, and a non-numeric id throws, which fails the whole mapping.
     */
    private List<CentralTravellerProfileModel> toTravellerModels(TravellersResponse response) {
        List<CentralTravellerProfileModel> models = new ArrayList<>();
        for (int i = 0; i < response.travellers.size(); ++i) {
            CentralTravellerProfileModel model = new CentralTravellerProfileModel();
            model.id = Integer.parseInt(response.travellers.get(i).id);
            model.firstName = response.travellers.get(i).firstName;
            model.lastName = response.travellers.get(i).lastName;
            model.email = response.travellers.get(i).email;
            model.mobile = response.travellers.get(i).phone;
            model.salutation = response.travellers.get(i).salutation;
            model.salutationDisplay = response.travellers.get(i).salutationDisplay;
            models.add(model);
        }

        return models;
    }

    @Override
    public FormValidator getSubmitValidator() {
        FormValidator validator = new FormValidator();
        return validator;
    }

    /**
     * Sends the page-shown event with the order id as a Long and hotelLocation as the hotel name;
     * initViews calls it once per loaded order.
     */
    private void trackOrderPageShown(BookingSummary bookingResult){
        SmartTriggerEvent.newBuilder("hotels_order_review_page_shown", 1).put("order_id",
                Long.valueOf(bookingResult.booking.order.orderId)).put("hotel_name", bookingResult.hotelLocation).build().send();
    }

}
