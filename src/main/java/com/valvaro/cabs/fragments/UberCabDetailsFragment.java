/*
 * Drives the details and booking card for one cab: it shows the listing estimate and then fare
 * estimates, verifies a coupon automatically whenever a pickup location arrives, and opens a
 * coupon listing on request. Booking starts in resolveBookingFlow. It first makes sure a payment
 * method is chosen from the options loaded by fetchBookingOptions, then calls bookCab, asks the
 * user to continue in the cab app, or opens an external-app popup. Failures return through
 * onBookingError, where 409 bodies are routed by code to surge approval, re-login, a fare refresh
 * or server-driven error, timer and payment dialogs; several of these end by calling bookCab
 * again. Account linking runs through onActivityResult, which sends the received token to the
 * server before asking for booking confirmation. The selected payment method, surge ids, applied
 * coupon and cached options are shared by all these paths, and the Rx subscriptions gathered in
 * subscriptions are released in onDestroy.
 */
package com.valvaro.cabs.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cabs.module.res.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.coupons.data.CouponsListingData;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.utilities.CommonUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsEvent;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.google.gson.Gson;
import com.valvaro.cabs.CabBookingOptionsDialog;
import com.valvaro.cabs.CabContinueToExternalAppPopup;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.CabsCashBookingDialog;
import com.valvaro.cabs.CabsContinueToAppDialog;
import com.valvaro.cabs.CabsDisplayMode;
import com.valvaro.cabs.CabsRateCardPopup;
import com.valvaro.cabs.CabsSelectionListener;
import com.valvaro.cabs.CabsTimerDialog;
import com.valvaro.cabs.PaymentMethodOptionsDialog;
import com.valvaro.cabs.RideAppLauncher;
import com.valvaro.cabs.TransitSurgePopup;
import com.valvaro.cabs.UberSurgeDialog;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CouponInfo;
import com.valvaro.cabs.data.CouponVerifyRequest;
import com.valvaro.cabs.data.ErrorOption;
import com.valvaro.cabs.data.FareEstimate;
import com.valvaro.cabs.data.LocationCoupons;
import com.valvaro.cabs.data.OrderDetails;
import com.valvaro.cabs.data.PaymentMethodOptions;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.dialogs.ErrorOptionDialog;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.EventPayload;
import com.valvaro.cabs.service.CabsApi;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;
import modularity.cabs.CabAuthRetryDialog;
import modularity.cabs.CustomDotsProgressBar;
import modularity.cabs.LocationUtils;
import modularity.cabs.UberConnectLogin;
import modularity.cabs.UserProfile;
import modularity.subscription.SubscriptionPrefs;

import org.parceler.Parcels;

/**
 * The host activity is cast to CabsActivity in several methods, so this fragment assumes it runs
 * inside that activity. Taps on the apply-coupon layout reach onClick through the OnClickListener
 * interface.
 */
public class UberCabDetailsFragment extends CabBaseFragment implements View.OnClickListener {

    public static final String INVALID_PAYMENT_CODE = "invalid_payment";
    public static final String INVALID_PAYMENT_METHOD_CODE = "invalid_payment_method";
    /**
     * Request code paired with the surge dialog; onActivityResult reads the surge confirmation id
     * and order id under it and then books again.
     */
    public static final int SURGE_REQUEST_CODE = 13;
    protected static final String SURGE_CODE = "surge";
    private static final int SELECT_ONE = 1;
    private static final int SELECT_TWO = 2;
    /**
     * Request code for the installed-app login started in showBookingError; the web login started
     * by launchUberLogin uses the literal 106 instead, and onActivityResult tells the two apart by
     * these codes.
     */
    private static final int UBER_AUTH_REQUEST_CODE = 6145;
    /**
     * Error code in a 409 body that makes handleBookingErrorMap request a new fare calculation
     * instead of showing a failure.
     */
    private static final String INVALID_FARE_ID_CODE = "invalid_fare_id";
    private static final String INSUFFICIENT_BALANCE_CODE = "insufficient_balance";
    /**
     * Keys read from the error map when error_action_type is 3; the delay value is in seconds and
     * is converted to milliseconds before it reaches the timer dialog.
     */
    private static final String TITLE_KEY = "title";
    private static final String SUB_TEXT_KEY = "sub_text";
    private static final String DELAY_KEY = "delay";
    private static final String PAYTM_LOW_BALANCE_CODE = "paytm_low_balance";
    private static final String PAYMENT_METHOD_ID_KEY = "payment_method_id";
    private static final String BOOKING_TYPE_KEY = "booking_type";
    private static final String PAYMENT_OPTIONS_DIALOG_TAG = "paymentOptionsDialog";
    private static final String SURGE_TAG = "surgeTag";
    private static final String TYPE_KEY = "type";
    private static final String CHILD_BOTTOM_STACK_TAG = "child_bottom_stack";
    private static final String TIMER_DIALOG_TAG = "tag_timer_dialog";
    private static final String ERROR_DIALOG_TAG = "tag_error_dialog";
    private static final int SELECT_ONE_ALT = 1;
    /**
     * Package name compared, ignoring case, in openPaymentApp: when it is not installed, the cab
     * is opened through RideAppLauncher instead of the app store.
     */
    private static final String UBER_PACKAGE_NAME = "com.ubercab";
    static final String TAG = UberCabDetailsFragment.class.getSimpleName();
    // Icon of the payment options dialog for each booking error code
    static final Map<String, Integer> ERROR_ICONS = new HashMap<>();

    static {
        ERROR_ICONS.put(INVALID_PAYMENT_CODE, R.drawable.tz_something_went_wrong_icon);
        ERROR_ICONS.put(INSUFFICIENT_BALANCE_CODE, R.drawable.tz_uber_payment_option);
        ERROR_ICONS.put(PAYTM_LOW_BALANCE_CODE, R.drawable.tz_uber_payment_option);
    }

    /**
     * Cleared after the first drop-location event. While it is true, a non-null drop only triggers
     * a fare calculation for shared rides, so the first delivery from the sticky subscription does
     * not recalculate for a normal cab.
     */
    boolean firstDropPending = true;
    /**
     * True from showCouponLoader until hideCouponLoader, while the verify call in autoApplyCoupon
     * is running; coupon clicks and listing requests only show a toast while it is set.
     */
    boolean couponFetching = false;
    /**
     * Re-read from the activity on each setSelectedSeats call; it stays null when the activity is
     * not a CabsSelectionListener, and seat counts are then not reported.
     */
    private CabsSelectionListener hostListener;
    private ImageView cabLogoView;
    private TextView cabNameView;
    private TextView cabPriceView;
    TextView awayKmsView;
    private TextView surgeTimesView;
    private TextView bookTimeView;
    private TextView etaView;
    private TextView rateCardView;
    private TextView fareCalcView;
    private TextView couponCodeView;
    TextView applyCouponView;
    private LinearLayout couponAppliedLayout;
    private CustomDotsProgressBar dotsProgressBar;
    private FareEstimate fareData;
    /**
     * Latest payment-options request. It is unsubscribed before a new one starts, so an older
     * response cannot overwrite the state set by a newer one.
     */
    private Subscription optionsSubscription;
    /**
     * Payment method put on the next BookCabRequest. The options dialog, the default option, error
     * CTAs, the low-balance dialog and the cash fallback all set it. While it is null and the cab
     * has no default method, resolveBookingFlow asks for options first.
     */
    private BookCabRequest.PaymentMethod selectedPaymentMethod;
    /**
     * Last non-empty options response, null until fetchBookingOptions succeeds. Its defaultOption
     * flags are changed in place, so the chosen payment id carries 1 and every other option
     * carries 0.
     */
    private CabBookingOptionsData cabBookingOptions;
    /**
     * Emits the option the selector should show as chosen; an empty CabBookingOption is emitted
     * when loading fails or no option is marked default.
     */
    private rx.subjects.PublishSubject<Object> optionSelectSubject;
    private ProgressDialog progressDialog;
    /**
     * Both surge ids are set in onActivityResult after surge approval and are copied onto every
     * later booking request while they are non-empty.
     */
    private String surgeOrderId;
    private String surgeConfirmationId;
    /**
     * Set by showAppliedCoupon; it is sent with bookings and logged with book-now clicks, and an
     * empty value hides the applied-coupon layout.
     */
    private String appliedCouponCode;
    private View carInfoView;
    private CabsTimerDialog timerDialog;
    /**
     * Last auth params from showBookingError or launchUberLogin; they are reused to retry the web
     * login after a cancel or a failed app login.
     */
    private CabAuthParams cabAuthParams;
    private LinearLayout lowPeakLayout;
    private TextView lowPeakView;
    private ImageView fareChangeIcon;
    private CabBookingOptionsDialog optionsDialog;
    /**
     * Set when an options fetch fails and never reset in this class; from then on
     * resolveBookingFlow books without insisting on a payment choice.
     */
    private boolean optionsLoadFailed;
    private CabsApi cabsApi;
    /**
     * Options behind the low-balance and payment-method dialogs; the indices those dialogs return
     * are positions in its paymentMethods list.
     */
    PaymentMethodOptions paymentMethodOptions;
    // - Coupon Related fields
    LocationCoupons couponListingCache;
    /**
     * Fires true on each non-null pickup update. It only has a subscriber when bookingFlowType is
     * 0, and each emission then runs autoApplyCoupon.
     */
    rx.subjects.PublishSubject<Boolean> couponTriggerSubject;
    /**
     * Whether a coupon is in effect. Auto-apply and the listing fragment's loading subject both
     * set it, and it is passed back into the listing when that opens.
     */
    boolean couponApplied;
    /**
     * The host activity when it implements CouponObservable, else null; it carries the flag that
     * opens the listing and the coupon selections that go back to the host.
     */
    CouponObservable couponListener;

    /**
     * The empty public constructor lets the framework recreate the fragment; arguments are passed
     * through the static factories below.
     */
    public UberCabDetailsFragment() {
    }

    /**
     * Factory for the normal details card: the cab is wrapped with Parceler and stored under the
     * cabData argument key.
     */
    public static UberCabDetailsFragment trackCabBookedEvent(CabData.Data cabData) {
        UberCabDetailsFragment fragment = new UberCabDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cabData", Parcels.wrap(cabData));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory for tracking mode: the tracking response is wrapped with Parceler and stored under
     * cabTrackData, next to the isCabTrackMode flag set to true.
     */
    public static UberCabDetailsFragment isOrderUnderProcessing(TrackingCabResponse trackCabsAvailable) {
        UberCabDetailsFragment fragment = new UberCabDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cabTrackData", Parcels.wrap(trackCabsAvailable));
        bundle.putBoolean("isCabTrackMode", true);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Exposes the payment selection stream. It is fed by applyDefaultPayment, selectPaymentOption,
     * both mark-default helpers and the failure path of fetchBookingOptions.
     */
    public rx.Observable<Object> getOptionSelectSubject() {
        return optionSelectSubject;
    }

    /**
     * Only caches the activity as hostListener when it implements CabsSelectionListener;
     * setSelectedSeats calls it before each report, so a recreated activity is picked up.
     */
    private void trackBookNowClicked() {
        if (getActivity() instanceof CabsSelectionListener)
            hostListener = (CabsSelectionListener) getActivity();
    }

    /**
     * The subjects are created here, before onViewCreated and the location events subscribe to
     * them. As PublishSubjects they drop anything emitted before a subscriber attaches.
     */
    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cabsApi = CabsApplication.getInstance().component().getCabsApi();
        couponTriggerSubject = rx.subjects.PublishSubject.create();
        optionSelectSubject = rx.subjects.PublishSubject.create();
        couponApplied = false;
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container, @android.support.annotation.Nullable Bundle savedInstanceState) {
        View layoutView = inflater.inflate(R.layout.tz_cab_booking_fragment, container, false);

        // The coupon listing is wired only when the host implements CouponObservable; otherwise
        // couponListener stays null and no listing subscription exists.
        if (getActivity() instanceof CouponObservable) {
            couponListener = (CouponObservable) getActivity();
            subscribeCouponListing();
        }
        return layoutView;
    }


    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        lowPeakLayout = (LinearLayout) view.findViewById(R.id.ll_low_peak_price);
        lowPeakView = (TextView) view.findViewById(R.id.tv_cab_low_peak);
        fareChangeIcon = (ImageView) view.findViewById(R.id.iv_fare_change_icon);
        fareContainer = (LinearLayout) view.findViewById(R.id.ll_cab_price_surge);
        couponAppliedLayout = (LinearLayout) view.findViewById(R.id.ll_coupon_applied);
        LinearLayout applyCouponLayout = (LinearLayout) view.findViewById(R.id.ll_cab_apply_coupon);
        loadingView = (JhampakView) view.findViewById(R.id.jv_loader);
        cabLogoView = (ImageView) view.findViewById(R.id.iv_cab_book_logo);
        cabNameView = (TextView) view.findViewById(R.id.tv_cab_book_name);
        cabPriceView = (TextView) view.findViewById(R.id.tv_cab_book_price);
        awayKmsView = (TextView) view.findViewById(R.id.tv_cab_book_away_kms);
        surgeTimesView = (TextView) view.findViewById(R.id.tv_cab_surge_times);
        bookTimeView = (TextView) view.findViewById(R.id.tv_cab_book_time);
        etaView = (TextView) view.findViewById(R.id.tv_cab_eta_away);
        rateCardView = (TextView) view.findViewById(R.id.tv_cab_rate_card);
        fareCalcView = (TextView) view.findViewById(R.id.tv_cab_fare_calc);
        couponCodeView = (TextView) view.findViewById(R.id.tv_cab_coupon_code);
        applyCouponView = (TextView) view.findViewById(R.id.tv_cab_apply_coupon);
        carInfoView = view.findViewById(R.id.car_info);
        // Car-info taps are throttled by ViewObservables and show the info for the current
        // cabData; errors only go to logError.
        ViewObservables.throttledClicks(carInfoView).subscribe((Void aVoid) -> showCabInfo(cabData), UberCabDetailsFragment::logError);
        bindScannerInfo(view);
        // coupon related
        dotProgressLayout = (LinearLayout) view.findViewById(R.id.dot_progress_layout);
        dotsProgressBar = (CustomDotsProgressBar) view.findViewById(R.id.dot_progressbar);
        // Taps on the whole apply-coupon row are handled in onClick, which checks the
        // suspicious-user count before opening the listing.
        applyCouponLayout.setOnClickListener(this);

        // Rate-card taps are limited to one per second. A popup is built on each tap, but it is
        // only shown when a pickup location is known; without one a toast says the location could
        // not be fetched.
        final Subscription rateCardSubscription = com.jakewharton.rxbinding.view.RxView.clicks(rateCardView).throttleFirst(1, TimeUnit.SECONDS).subscribe(rx.observers.Subscribers.create((Void aVoid) -> {
            Logger.log(TAG, "clicked on rate card");
            CabsRateCardPopup rateCardPopup = CabsRateCardPopup.newInstance(cabData, pickupLocation);
            if (pickupLocation != null) {
                if (!rateCardPopup.isVisible()) {
                    showPopupDialog(rateCardPopup);
                }
            } else {
                ZalretoApplication.getInstance().showToast(getString(R.string.tz_unable_to_fetch_location));
            }
        }));

        if (((CabsActivity) getActivity()).detailsOpen) {
            // shakes the apply coupon text once, a second after the screen opens
            final Subscription timerSubscription = rx.Observable.just(1).delay(1, TimeUnit.SECONDS).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Integer count) -> {
                // Both relative-to-self offsets run from -8% to +8% of the view width. REVERSE
                // reverses each pass, and 10 repeats at 100 ms each give 11 passes, about 1.1 s.
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.08F,
                        Animation.RELATIVE_TO_SELF, 0.08F, Animation.RELATIVE_TO_SELF, 0.0F,
                        Animation.RELATIVE_TO_SELF, 0.0F);
                animation.setDuration(100L);
                animation.setRepeatMode(Animation.REVERSE);
                animation.setRepeatCount(10);
                applyCouponView.startAnimation(animation);
                ((CabsActivity) getActivity()).detailsOpen = false;
            });
            subscriptions.add(timerSubscription);
        }
        // Adding both subscriptions to subscriptions lets onDestroy release them with the rest.
        subscriptions.add(rateCardSubscription);

        // Coupon auto-apply only listens when bookingFlowType is 0. It is set up before
        // subscribeFareEvents so the first pickup event already finds a subscriber.
        if (cabData.bookingFlowType == 0) trackBookLaterClicked();
        // Outside tracking mode the listing estimate is drawn right away and fare and location
        // events are followed; in tracking mode neither happens.
        if (!isCabTrackMode) {
            onFareError();
            subscribeFareEvents();
        }
        subscribeActivityEvents();

        // Linked accounts load payment options silently, without a dialog, so a default method can
        // be selected before Book is tapped.
        if (cabData.authenticated) {
            fetchBookingOptions(false, false);
        }

        // Shared rides use their own setup. Otherwise bookingFlowType 1 starts booking at once
        // with the locations the activity already holds and hides the coupon loader.
        if (cabData.share) {
            setupShareMode();
        } else if (1 == cabData.bookingFlowType) {
            dropLocation = ((CabsActivity) getActivity()).getDropLocation();
            pickupLocation = ((CabsActivity) getActivity()).getPickLocation();
            startBookingFlow(0);
            ViewUtils.setVisibility(dotProgressLayout, View.GONE);
        }
        prepareTrackingMode();

        // Subscribed users get the call-to-action container hidden.
        if (SubscriptionPrefs.isSubscribed()) {
            hideCtaContainer();
        }

        ZalretoApplication.getInstance().getProviderComponent().highlightManager().register(applyCouponLayout);
    }

    /**
     * Shared error callback for Rx subscriptions; it only logs the throwable.
     */
    static void logError(Throwable throwable) {
        Logger.log(throwable);
    }

    private void trackBookLaterClicked() {
        // Runs autoApplyCoupon on the main thread for each true trigger; a trigger that arrives
        // while no pickup is known is ignored.
        couponTriggerSubject.subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Boolean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e);
            }

            @Override
            public void onNext(Boolean triggered) {
                if (triggered && pickupLocation != null) {
                    autoApplyCoupon();
                }
            }
        });
    }

    /**
     * Verifies the best coupon for this cab at the pickup location.
     */
    private void autoApplyCoupon() {
        // The loader goes up first, so coupon clicks get a toast until the verify call ends,
        // whether it succeeds or fails.
        showCouponLoader();
        CouponVerifyRequest verifyRequest = new CouponVerifyRequest();
        OrderDetails orderDetails = new OrderDetails();
        OrderDetails.Company company = new OrderDetails.Company();
        OrderDetails.CustomField customField = new OrderDetails.CustomField();
        OrderDetails.CustomField.Field field = new OrderDetails.CustomField.Field();
        // Fixed order metadata for the verify request; the same company id is also sent with the
        // coupon listing request.
        orderDetails.vertical = "TRANSIT";
        orderDetails.source = "MOBILE_APP";
        company.id = 6076;
        orderDetails.company = company;
        // The pickup goes out as one custom field whose value is latitude and longitude joined by
        // a colon, e.g. lat 12.97 and lon 77.59 give "12.97:77.59". Without a pickup no custom
        // field is sent.
        if (pickupLocation != null) {
            String latitude = String.valueOf(pickupLocation.lat);
            String longitude = String.valueOf(pickupLocation.lon);
            if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                field.name = "Pickup Lat/Long";
                field.id = "17";
                customField.field = field;
                customField.value = latitude + ":" + longitude;
                List<OrderDetails.CustomField> customFields = new ArrayList<>();
                customFields.add(customField);
                orderDetails.customFields = customFields;
            }
        }
        // Only the "auto" and "cab" service types set a sub-category; any other or empty value
        // leaves it unset, matching the coupon listing request.
        String serviceType = cabData.serviceType;
        if (!TextUtils.isEmpty(serviceType) && serviceType.equals("auto")) {
            orderDetails.subCategory = 26;
        } else if (!TextUtils.isEmpty(serviceType) && serviceType.equals("cab")) {
            orderDetails.subCategory = 23;
        }
        orderDetails.subsidiary = cabData.subsidiary;
        verifyRequest.order = orderDetails;
        CouponVerifyRequest.CabInfo cabInfo = new CouponVerifyRequest.CabInfo();
        cabInfo.type = cabData.type;
        cabInfo.externalCabId = cabData.externalCabId;
        verifyRequest.cab = cabInfo;
        // Both outcomes hide the loader. A failure logs its message as the reason; a response is
        // handled, may show the subscription benefit, and is kept in couponVerifyResponse.
        subscriptions.add(cabsApi.verifyCoupon(verifyRequest).compose(NetworkModule.apiTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CouponVerifyResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e);
                hideCouponLoader();
                logCouponAutoApplyFailed(e.getMessage());
            }

            @Override
            public void onNext(CouponVerifyResponse response) {
                hideCouponLoader();
                handleCouponResponse(response);
                if (response != null) {
                    showSubscriptionBenefit(response.subscriptionBenefitInfo);
                }
                couponVerifyResponse = response;
            }
        }));
    }

    /**
     * Swaps the apply-coupon text for the animated dots and marks a fetch as running;
     * hideCouponLoader reverses all of it.
     */
    private void showCouponLoader() {
        couponFetching = true;
        applyCouponView.setVisibility(View.GONE);
        dotProgressLayout.setVisibility(View.VISIBLE);
        dotsProgressBar.startAnimation();
    }

    private void hideCouponLoader() {
        couponFetching = false;
        dotProgressLayout.setVisibility(View.GONE);
        applyCouponView.setVisibility(View.VISIBLE);
        dotsProgressBar.stopAnimation();
    }

    /**
     * An applied coupon is saved as JSON under transit_coupon_applied, where bookCab reads it to
     * set the vendor type. A null response clears couponApplied; a non-null one that is neither
     * applied nor has a couponError leaves it unchanged.
     */
    private void handleCouponResponse(CouponVerifyResponse response) {
        if (response != null && response.couponApplied) {
            CouponInfo couponInfo = new CouponInfo();
            couponInfo.couponApplied = true;
            couponInfo.couponCode = response.couponCode;
            couponInfo.hcCouponDesc = response.couponDesc;
            // This cab type string is what bookCab compares against before it derives
            // couponVendorType from the saved coupon.
            couponInfo.cabType = "uber";
            couponInfo.vendorCoupon = response.isPartnerCoupon;
            PreferenceStore.getInstance().put("transit_coupon_applied", GsonProvider.getInstance().getGson().toJson(couponInfo));
            showAppliedCoupon(response.couponCode);
            couponApplied = true;
            logCouponAutoApplied(response.couponType, response.couponCode);
            // The toast needs both a code and a description and is skipped for subscribed users.
            if (!TextUtils.isEmpty(couponInfo.couponCode) && !TextUtils.isEmpty(couponInfo.hcCouponDesc) && !SubscriptionPrefs.isSubscribed()) {
                ZalretoApplication.getInstance().showToastMessage(couponInfo.hcCouponDesc);
            }
        } else if (response == null) {
            logCouponAutoApplyFailed("No Coupon");
            couponApplied = false;
        } else if (!StringUtils.isEmpty(response.couponError)) {
            logCouponAutoApplyFailed(response.couponError);
            couponApplied = false;
        }
    }

    private void logCouponAutoApplied(String couponType, String couponCode) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("cabs").setAction(R.string.tz_cabs_coupon_auto_applied_success).setValue(couponType).setDetail(couponCode);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * The failure event is only sent when CommonUtils.isMobileEndsWith4() returns true; otherwise
     * the reason is dropped.
     */
    private void logCouponAutoApplyFailed(String reason) {
        if (CommonUtils.isMobileEndsWith4()) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            eventBuilder.setCategory("cabs").setAction(R.string.tz_cabs_coupon_auto_applied_failed).setValue(reason);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Shared rides report their seat count to the host again each time this page becomes
        // visible.
        if (isVisibleToUser && cabData.share) {
            setSelectedSeats(seatCount);
        }
    }

    /**
     * Stores the seat count, refreshes hostListener from the activity and forwards the count when
     * a listener exists.
     */
    private void setSelectedSeats(int seats) {
        seatCount = seats;
        trackBookNowClicked();
        if (hostListener != null) {
            hostListener.onItemSelected(seats);
        }
    }

    /**
     * Fetches the payment options for booking.
     *
     * @param showDialog Should show the options dialog ?
     * @param flag       Handed to the options dialog
     */
    public void fetchBookingOptions(boolean showDialog, boolean flag) {
        // With options already cached, showing the dialog needs no request. Otherwise, when a
        // dialog is wanted it opens at once with whatever is cached, and the second showOptions
        // call after the response fills it in. Without a dialog the request runs silently.
        if (cabBookingOptions != null && showDialog) {
            showOptions(flag);
        } else {
            if (showDialog) {
                showOptions(flag);
            }
            final HashMap<String, String> paramsMap = new HashMap<>();
            paramsMap.put("type", "uber");
            // cabData.price is read without a check, so a non-null cabData is expected to carry a
            // price.
            if (cabData != null) {
                paramsMap.put("max", cabData.price.max);
                paramsMap.put("price_estimate", cabData.priceEstimate);
            }
            // Cancelling the previous request keeps only the latest response in play.
            if (optionsSubscription != null) {
                optionsSubscription.unsubscribe();
            }
            optionsSubscription = cabsApi.getPaymentOptions(paramsMap).compose(NetworkModule.apiTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CabBookingOptionsData>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    ((CabsActivity) getActivity()).hideBookingProgress();
                    handleOptionsError(e);
                    optionSelectSubject.onNext(new CabBookingOptionsData.CabBookingOption());
                    optionsLoadFailed = true;
                    logPaymentSelectorShown("");
                }

                @Override
                public void onNext(CabBookingOptionsData cabBookingOptionsData) {
                    ((CabsActivity) getActivity()).hideBookingProgress();
                    // Empty or missing option lists are ignored, so the cache and the current
                    // selection stay as they were.
                    if (cabBookingOptionsData != null && cabBookingOptionsData.data != null && cabBookingOptionsData.data.size() > 0) {
                        cabBookingOptions = cabBookingOptionsData;
                        // Both branches pick the default option; with a dialog open, showOptions
                        // first hands the fresh options to it.
                        if (showDialog) {
                            showOptions(flag);
                            applyDefaultPayment(cabBookingOptionsData);
                        } else {
                            applyDefaultPayment(cabBookingOptionsData);
                        }
                    }
                }
            });
            subscriptions.add(optionsSubscription);
        }
    }

    @Override
    protected void onFareError() {
        // Fills the card from the listing data in cabData: black price with the estimate, the
        // per-5-km label, and an ETA of -1 shown as "--" with the ETA view hidden. It returns
        // early when the fragment is detached, since resources and views are not usable then.
        if(getActivity() == null || !isAdded()){
            return;
        }
        cabLogoView.setImageResource(CabsActivity.getCabIcon(cabData.type, cabData.iconId));
        isAutoBookingProvider(cabData.lowPricingText, cabData.peakPricingText);
        cabNameView.setText(cabData.name);
        cabPriceView.setTextColor(getResources().getColor(R.color.text_black));
        cabPriceView.setText("₹" + cabData.priceEstimate);
        awayKmsView.setText(getString(R.string.tz_for_5_kms));
        if (cabData.eta == -1) {
            bookTimeView.setText("--");
            etaView.setVisibility(View.GONE);
        } else {
            bookTimeView.setText(cabData.eta + " mins");
            etaView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The peak text with an up icon wins when present, then the lower text with a down icon; with
     * neither the whole row is hidden.
     */
    private void isAutoBookingProvider(String lowerPrice, String peakPrice) {
        if (!TextUtils.isEmpty(peakPrice)) {
            lowPeakLayout.setVisibility(View.VISIBLE);
            lowPeakView.setText(peakPrice);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_up);
        } else if (!TextUtils.isEmpty(lowerPrice)) {
            lowPeakLayout.setVisibility(View.VISIBLE);
            lowPeakView.setText(lowerPrice);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_down);
        } else {
            lowPeakLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onFareReceived(FareEstimate fareEstimate) {
        // The estimate is kept for bookCab, which prefers its fare id and trip amount over the
        // listing values, and the card is redrawn from it.
        fareData = fareEstimate;
        updateFareDisplay();
    }

    @Override
    protected String getSourceName() {
        return "Cabs";
    }

    /**
     * Update display with the fare data
     */
    private void updateFareDisplay() {
        // Returns early while detached, because the theme lookup and string resources need a
        // context.
        if(getActivity() == null || !isAdded()){
            return;
        }
        cabPriceView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));

        // Equal minimum and maximum show one fare, e.g. "120" and "120" show ₹120; anything else,
        // including an empty minimum, shows the range.
        if (!TextUtils.isEmpty(fareData.minimumFare) && fareData.minimumFare.equals(fareData.maximumFare)) {
            cabPriceView.setText(getString(R.string.tz_fare_rupee, fareData.minimumFare + ""));
        } else {
            cabPriceView.setText(getString(R.string.tz_fare_range_rupee, fareData.minimumFare + "", fareData.maximumFare + ""));
        }
        if (dropLocation != null) {
            awayKmsView.setText(getString(R.string.tz_for_destination));
        } else {
            awayKmsView.setText(getString(R.string.tz_for_5_kms));
        }
        // Here the fare-drop text fills the lower slot and lowPeakPricingText the peak slot.
        isAutoBookingProvider(fareData.fareDropPricingText, fareData.lowPeakPricingText);
        // Shared rides show the original fare struck through in grey before the trip amount. For
        // example "250" and "180" give "₹250 ₹180" (9 chars); n = 2 + 3 covers the space, the
        // second ₹ and the amount, so the span runs over chars 0 to 3, "₹250".
        if (cabData.share && fareData != null) {
            cabPriceView.setTextColor(Color.BLACK);
            String faer = "₹" + fareData.originalFare + " " + "₹" + fareData.tripAmount;
            cabPriceView.setText(faer, android.widget.TextView.BufferType.SPANNABLE);
            int n = 2 + fareData.tripAmount.length();
            Spannable spannable = (Spannable) cabPriceView.getText();
            spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, faer.length() - n, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spannable.setSpan(new StrikethroughSpan(), 0, faer.length() - n, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }
    }

    /**
     * Books the cab, asks for a payment method first or hands over to the cab app.
     *
     * @return 0 when payment options are shown, 2 when handed over, else 1
     */
    @Override
    protected int resolveBookingFlow() {
        int result = 1;
        // Payment comes first: with no default, no choice made and options not known to have
        // failed, the options dialog opens and booking waits for a selection. Linked in-app
        // bookings go straight to bookCab and keep result 1.
        if (!cabData.hasDefaultPaymentMethod && selectedPaymentMethod == null && !optionsLoadFailed) {
            fetchBookingOptions(true, true);
            result = 0;
        } else if (cabData.inAppBooking) {
            if (cabData.authenticated) {
                bookCab();
            } else {
                showPopupDialog(CabsContinueToAppDialog.newInstance(cabData, pickupLocation, dropLocation, cabsApi));
                result = 2;
            }
        } else {
            openExternalAppPopup(null, cabData.type, true);
            result = 2;
        }
        return result;
    }

    /**
     * resolveBookingFlow calls this with no title, the cab type as action and isUnpaid true; all
     * three are passed through to the popup.
     */
    private void openExternalAppPopup(String title, String action, boolean isUnpaid) {
        showPopupDialog(CabContinueToExternalAppPopup.newInstance(cabData, pickupLocation, dropLocation, title, action, isUnpaid));
    }

    /**
     * Auth request
     */
    protected void showBookingError(String rideType) {
        // Loads auth params for the lower-cased ride type, then logs in through the cab app when
        // it is installed, with UBER_AUTH_REQUEST_CODE, or through the web flow in
        // launchUberLogin. Both results come back to onActivityResult. A failed params request is
        // only logged.
        final HashMap<String, String> paramsMap = new HashMap<String, String>();
        paramsMap.put(TYPE_KEY, rideType.toLowerCase());
        subscriptions.add(cabsApi.getCabAuthParams(paramsMap).compose(NetworkModule.apiTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CabAuthParams>() {

            @Override
            public void onCompleted() {
                Logger.log(TAG, "Cab Auth Params fetch call complete.");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log(TAG, e.toString());
            }

            @Override
            public void onNext(CabAuthParams cabAuthParams) {
                // Kept on the fragment so a cancelled or failed login can be retried with the same
                // params.
                UberCabDetailsFragment.this.cabAuthParams = cabAuthParams;
                if (UberConnectLogin.isUberInstalled(getContext())) {
                    UberConnectLogin ubercabLogin = new UberConnectLogin(
                            getContext(), UBER_AUTH_REQUEST_CODE,
                            cabAuthParams.clientId,
                            cabAuthParams.uberScopes);

                    ubercabLogin.startLoginFromFragment(UberCabDetailsFragment.this);
                } else {
                    launchUberLogin(cabAuthParams);
                }
            }
        }));
    }

    /**
     * Builds the web auth request: client id, scope, redirect and auth URL come from the params,
     * and the user's email, name and mobile go along as JSON encoded with Base64.DEFAULT under
     * signup_params.
     */
    protected void launchUberLogin(CabAuthParams cabAuthParams) {
        this.cabAuthParams = cabAuthParams;
        final HashMap<String, String> metaData = new HashMap<String, String>();
        metaData.put("client_id", cabAuthParams.clientId);
        metaData.put("scope", cabAuthParams.scope);
        metaData.put("redirect_uri", cabAuthParams.redirectUrl);
        metaData.put("oauth_url", cabAuthParams.oauthUrl);

        UserProfile userProfile = new UserProfile();
        userProfile.email = UserManager.getInstance().getUserInfo().getEmailId();
        userProfile.firstName = UserManager.getInstance().getUserInfo().getName();
        userProfile.mobileNumber = UserManager.getInstance().getUserInfo().getMobileNumber();
        String json = new Gson().toJson(userProfile);
        String profile = Base64.encodeToString(json.getBytes(),
                Base64.DEFAULT);
        metaData.put("signup_params", profile);

        // The flow object is only used for its class, which becomes the target activity; the
        // result returns under request code 106.
        final AuthFlow authFlow = AuthFlowFactory.create("code");
        final Intent authIntent = new Intent(getActivity(),
                authFlow.getClass());

        authIntent.putExtra("data", metaData);

        startActivityForResult(authIntent, 106);
    }

    /**
     * Posts the token to the account API. A 200 status marks the cab as authenticated and stores
     * the connected flag in preferences. The confirmation dialog follows any status, but an error
     * skips it and is only logged.
     */
    private void sendAuthToken(AuthToken token) {
        final Subscription subscribe = zalretoApiService
                .authenticateAccount(token)
                .subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<ApiStatus>() {

                    @Override
                    public void onCompleted() {
                        Logger.log(TAG, "auth token sending completed.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.log(TAG, "Error sending auth token");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ApiStatus apiResponse) {
                        Logger.log(TAG, "Auth token send to server.");
                        if (apiResponse.status == 200) {
                            cabData.authenticated = true;
                            PreferenceStore.getInstance().put("uber_connected", true);
                        }
                        showBookConfirmation();
                    }
                });
        subscriptions.add(subscribe);
    }

    /**
     * Yes books and logs, No only logs; the linking flow reaches bookCab only through Yes.
     */
    private void showBookConfirmation() {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(getActivity(),
                R.style.HCAlertDialogStyle);

        builder.setTitle(R.string.tz_confirm_booking_title);
        builder.setMessage(R.string.tz_do_you_want_to_book);
        builder.setPositiveButton(R.string.tz_yes, (dialog, which) -> {
            bookCab();
            logConfirmBooking("yes");
        });
        builder.setNegativeButton(R.string.tz_no, (dialog, which) -> logConfirmBooking("no"));
        builder.show();
    }

    /**
     * Logs the confirm choice; the cab type label and name detail are added only when they are
     * non-empty.
     */
    final void logConfirmBooking(String action) {
        if (cabData != null) {
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setCategory("cabs")
                    .setAction(R.string.tz_cabs_confirm_booking)
                    .setValue(action);
            if (cabData.type != null && !TextUtils.isEmpty(cabData.type))
                eventBuilder.setLabel(cabData.type);
            if (cabData.name != null && !TextUtils.isEmpty(cabData.name))
                eventBuilder.setDetail(cabData.name);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    final void bookCab() {
        final BookCabRequest request = new BookCabRequest();
        final BookCabRequest.Pick pick = new BookCabRequest.Pick();
        final BookCabRequest.Drop drop = new BookCabRequest.Drop();
        request.cabId = cabData.cabId;
        request.type = cabData.type;
        request.name = cabData.name;
        request.requestId = cabData.requestId;
        request.externalCabId = cabData.externalCabId;
        request.cabType = cabData.name;
        request.subsidiary = cabData.subsidiary;
        // Fare id and trip amount come from the latest fare estimate when it has them, else from
        // the listing; with no estimate yet, cabData.fareId and priceEstimate are sent.
        request.fareId = fareData != null && !TextUtils.isEmpty(fareData.fareId) ? fareData.fareId : cabData.fareId;
        request.tripAmount = fareData != null && !TextUtils.isEmpty(fareData.tripAmount) ? fareData.tripAmount : cabData.priceEstimate;
        // A coordinate of exactly 0 counts as missing. Nothing is sent after the toast.
        if (pickupLocation != null && pickupLocation.lat != 0 && pickupLocation.lon != 0) {
            pick.lat = pickupLocation.lat;
            pick.lon = pickupLocation.lon;
            pick.address = pickupLocation.formattedAddress;
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_location_not_available);
            return;
        }
        if (dropLocation != null && dropLocation.lat != 0 && dropLocation.lon != 0) {
            drop.lat = dropLocation.lat;
            drop.lon = dropLocation.lon;
            drop.address = dropLocation.formattedAddress;
        } else {
            // A missing drop only stops booking when destinationRequired is true, and
            // bookingFailureSubject then emits null to getBookingFailureSubject subscribers.
            // Otherwise an empty Drop is still attached.
            if (cabData.destinationRequired != null && cabData.destinationRequired) {
                bookingFailureSubject.onNext(null);
                return;
            }
        }
        request.drop = drop;
        request.pick = pick;
        // Surge ids stay on the fragment, so a booking retried after surge approval carries them.
        if (surgeConfirmationId != null && !TextUtils.isEmpty(surgeConfirmationId)) {
            request.surgeConfirmationId = surgeConfirmationId;
        }
        if (surgeOrderId != null && !TextUtils.isEmpty(surgeOrderId)) {
            request.orderId = surgeOrderId;
        }
        if (!TextUtils.isEmpty(appliedCouponCode)) {
            request.appliedCoupon = appliedCouponCode;
        }
        // The vendor type comes from the coupon saved by handleCouponResponse: 1 for a partner
        // coupon, 2 otherwise, and only when that coupon was saved for this cab type.
        String fetchStoredCoupon = PreferenceStore.getInstance().getString("transit_coupon_applied", "");
        if (!TextUtils.isEmpty(fetchStoredCoupon)) {
            CouponInfo couponInfo = GsonProvider.getInstance().fromJson(fetchStoredCoupon, CouponInfo.class);
            if (couponInfo != null && TextUtils.equals("uber", couponInfo.cabType))
                request.couponVendorType = couponInfo.vendorCoupon ? 1 : 2;
        }

        if (selectedPaymentMethod != null) {
            request.paymentMethod = selectedPaymentMethod;
        }

        // The seat count from setSelectedSeats goes along with every request, shared or not.
        request.selectedSeats = seatCount;

        setBookingRequestType(request, cabData.eta);

        handleBookingRequest(request);
    }

    private void logBookingError(@android.support.annotation.AnyRes int errorApi, String rideType, String errorCode) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs")
                .setAction(errorApi)
                .setValue(rideType)
                .setDetail(errorCode));
    }

    @Override
    protected void handleBookingFailure(HashMap<String, Object> errorMsg, EventPayload eventPayload) {
        // Routes server-driven errors by error_action_type, parsed from its string form so 2 and
        // 2.0 both match. Type 2 toasts and posts the result event, 3 opens the timer dialog, 1
        // loads error options, and any other type does nothing. Without an action type, the
        // message goes to the string overload.
        if (errorMsg.get("error_action_type") != null) {
            float errorType = Float.valueOf(errorMsg.get("error_action_type").toString());
            if (2.0F == errorType) {
                String toastMessage = getActivity().getString(R.string.tz_unable_to_book_cab);
                if (errorMsg.get("toast_message") != null)
                    toastMessage = errorMsg.get("toast_message").toString();
                ZalretoApplication.getInstance().showToast(toastMessage);
                // This reads code directly, so it assumes the server sends it with action type 2.
                // The logged text is the toast text shown, including its fallback.
                logBookingErrorPopup(R.string.tz_cabs_booking_error_shown, String.valueOf(1), errorMsg.get("code").toString(), String.valueOf(2), toastMessage, 0);
                eventBus.post(CabsEventBus.resultEvent, eventPayload);
            } else if (3.0F == errorType) {
                // The delay is read as seconds and truncated before it is scaled, e.g. "30" gives
                // 30000 ms and "2.5" gives 2000 ms.
                showTimerDialog(errorMsg.get(TITLE_KEY).toString(), errorMsg.get(SUB_TEXT_KEY).toString(), Float.valueOf(errorMsg.get(DELAY_KEY).toString()).longValue() * 1000, errorMsg.get("code").toString());
            } else if (1.0F == errorType) {
                fetchErrorOptions(null, errorMsg.get("code").toString(), 1);
            }
        } else {
            handleBookingFailure(errorMsg.get("message").toString(), eventPayload);
        }
    }

    private void showTransitSurgeDialog(String transitSurge) {
        new TransitSurgePopup(getActivity(), transitSurge).show();
    }

    public void showProgress() {
        // A blocking dialog that cannot be cancelled. Each call makes a new one, and hideProgress
        // only dismisses the most recent.
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Hang on...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * Common event for error popups; visibility is sent as the position and carries the error
     * option id, or 0 for client-built popups.
     */
    final void logBookingErrorPopup(@android.support.annotation.AnyRes int errorApi, String rideType, String errorCode, String cta, String option, int visibility) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setCategory("cabs")
                .setSource("uber_confirmation")
                .setPosition(String.valueOf(visibility))
                .setAction(errorApi)
                .setLabel(rideType)
                .setValue(errorCode)
                .setDetail(cta)
                .setInfo(option));
    }

    /**
     * Loads the server's error popup for errorCode, sending the selected payment method and
     * booking type when known. The progress dialog is hidden when the call ends either way. source
     * is logged as the ride type and handed to handleErrorOption: 1 from handleBookingFailure, 2
     * from the timer dialog.
     */
    private void fetchErrorOptions(@android.support.annotation.Nullable Integer bookingType, String errorCode, int source) {
        showProgress();
        final HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(TYPE_KEY, "uber");
        if (selectedPaymentMethod != null && !TextUtils.isEmpty(selectedPaymentMethod.id)) {
            paramsMap.put(PAYMENT_METHOD_ID_KEY, selectedPaymentMethod.id);
        }
        if (bookingType != null) {
            paramsMap.put(BOOKING_TYPE_KEY, bookingType + "");
        }
        paramsMap.put("display_name", cabData.name);
        final Subscription errorOptionsSubscription = cabsApi.getErrorOption(errorCode, paramsMap).compose(NetworkModule.apiTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnTerminate(UberCabDetailsFragment.this::hideProgress).subscribe(new rx.Subscriber<ErrorOption>() {

            @Override
            public void onCompleted() {
                Logger.log((Object) "error options call completed");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log((Object) ("Error : " + e.getMessage()));
            }

            @Override
            public void onNext(ErrorOption errorOption) {

                // When a dialog already sits under ERROR_DIALOG_TAG, it stays and the new response
                // is dropped.
                if (getChildFragmentManager().findFragmentByTag(ERROR_DIALOG_TAG) != null) {
                    Logger.log(TAG, "error dialog already shown");
                    return;
                }

                ErrorOptionDialog fragment = ErrorOptionDialog.newInstance(errorOption, errorCode, true);
                getChildFragmentManager().beginTransaction().add(fragment, ERROR_DIALOG_TAG).commit();
                // Each CTA tap runs the action first, then logs the title of the CTA at the same
                // index.
                fragment.getSelectionSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Integer position) -> {
                    handleErrorOption(errorOption, position, source);
                    logBookingErrorPopup(R.string.tz_cabs_booking_error_pop_up_ctas_clicked, String.valueOf(source), errorCode, errorOption.cta.get(position.intValue()).title, null, errorOption.id);
                });
                // Logs the popup as shown with its subtitle, then one shown event for each of its
                // CTAs.
                logBookingErrorPopup(R.string.tz_cabs_booking_error_shown, String.valueOf(source), errorCode, String.valueOf(1), errorOption.subTitle, errorOption.id);
                for (ErrorOption.Cta cta : errorOption.cta)
                    logBookingErrorPopup(R.string.tz_cabs_booking_error_pop_up_ctas_shown, String.valueOf(source), errorCode, cta.title, null, errorOption.id);

            }
        });
        subscriptions.add(errorOptionsSubscription);
    }

    /**
     * Runs the CTA at the given index by its actionType: 5 books with the CTA's payment id, 2
     * opens a payment app, 1 opens its deeplink, 4 calls retryBooking and 10 calls reloadCabs. 3
     * and any other value do nothing. The third parameter receives the source value.
     */
    private void handleErrorOption(ErrorOption errorOption, Integer option, int errorCode) {
        Logger.log(TAG, "handleErrorSelectedOption:" + option);
        ErrorOption.Cta cta = errorOption.cta.get(option);
        if (5 == cta.actionType) {
            handlePaymentOptionSelected(cta.data.paymentId);
        } else if (2 == cta.actionType) {
            openPaymentApp(cta.data.packageName);
        } else if (3 == cta.actionType) {
            // action type 3 needs nothing here
        } else if (1 == cta.actionType) {
            openDeeplink(cta.data.deeplink);
        } else if (4 == cta.actionType) {
            retryBooking();
        } else if (10 == cta.actionType) {
            reloadCabs();
        }
    }

    /**
     * Marks the option with the given id as default, selects it and clears the flag on the others,
     * then books. bookCab runs even when no option matches, keeping the earlier selection. Nothing
     * happens while options are not loaded.
     */
    private void handlePaymentOptionSelected(String paymentId) {
        if (cabBookingOptions != null && cabBookingOptions.data != null) {
            for (CabBookingOptionsData.CabBookingOption option : cabBookingOptions.data) {
                if (option.paymentMethodId.equals(paymentId)) {
                    option.defaultOption = 1;
                    optionSelectSubject.onNext(option);
                    BookCabRequest.PaymentMethod method = new BookCabRequest.PaymentMethod();
                    method.id = option.paymentMethodId;
                    method.type = option.type;
                    selectedPaymentMethod = method;
                } else {
                    option.defaultOption = 0;
                }
            }
            bookCab();
        }

    }

    private void fetchPaymentOptions(@android.support.annotation.Nullable Integer bookingType, String errorCode) {
        showProgress();
        final HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put(TYPE_KEY, "uber");
        if (selectedPaymentMethod != null && !TextUtils.isEmpty(selectedPaymentMethod.id)) {
            paramsMap.put(PAYMENT_METHOD_ID_KEY, selectedPaymentMethod.id);
        }
        if (bookingType != null) {
            paramsMap.put(BOOKING_TYPE_KEY, bookingType + "");
        }
        final Subscription apiSubscription = cabsApi.getErrorPaymentOptions(errorCode, paramsMap).compose(NetworkModule.apiTransformer()).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnTerminate(UberCabDetailsFragment.this::hideProgress).subscribe(new rx.Subscriber<PaymentMethodOptions>() {

            @Override
            public void onCompleted() {
                Logger.log((Object) "payment options call completed");
            }

            @Override
            public void onError(Throwable e) {
                Logger.log((Object) ("Error : " + e.getMessage()));
            }

            @Override
            public void onNext(PaymentMethodOptions paymentMethodOptions) {
                if (paymentMethodOptions == null || paymentMethodOptions.paymentMethods.size() <= 0) {
                    return;
                }
                UberCabDetailsFragment.this.paymentMethodOptions = paymentMethodOptions;
                if (bookingType != null && bookingType == 1 && paymentMethodOptions.paymentMethods.size() > 1) {
                    CabsCashBookingDialog cashDialog = CabsCashBookingDialog.newInstance(paymentMethodOptions.title,
                            paymentMethodOptions.subtext, paymentMethodOptions.paymentMethods.get(0).name, paymentMethodOptions.paymentMethods.get(1).name);
                    getChildFragmentManager().beginTransaction().add(cashDialog, PAYMENT_OPTIONS_DIALOG_TAG).commit();
                    ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                            .setCategory("cabs")
                            .setAction(R.string.tz_cabs_low_balance_popup_shown)
                            .setValue(ZalretoApplication.getInstanceContext().getString(R.string.tz_analytics_manual)));
                } else {
                    int icon = ERROR_ICONS.containsKey(errorCode) ? ERROR_ICONS.get(errorCode) : R.drawable.tz_uber_payment_option;
                    PaymentMethodOptionsDialog paymentMethodOptionsDialog = new PaymentMethodOptionsDialog(getActivity(), paymentMethodOptions, icon, errorCode);
                    paymentMethodOptionsDialog.show(errorCode);
                    paymentMethodOptionsDialog.getSelectionObservable().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe((Integer position) -> handlePaymentMethodPicked(position));
                }
            }
        });
        subscriptions.add(apiSubscription);
    }

    /**
     * Handles the two-button low-balance dialog. Result 1 picks the first payment method through
     * handlePaymentMethodPicked. Result 2 opens the second method's app, falling back to its store
     * page when the launch intent cannot be resolved or anything throws. Any other result only
     * logs the click, without a value.
     */
    public void observeCashDialog(CabsCashBookingDialog cashDialog) {
        cashDialog.getResultSubject().subscribe(new rx.Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer result) {
                ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setCategory("cabs").setAction(R.string.tz_cabs_low_balance_popup_cta_clicked);
                switch (result) {
                    case 1:
                        builder.setValue(paymentMethodOptions.paymentMethods.get(0).name);
                        handlePaymentMethodPicked(0);
                        break;
                    case 2:
                        builder.setValue(paymentMethodOptions.paymentMethods.get(1).name);
                        try {
                            Intent paytmIntent = ZalretoApplication.getInstanceContext().getPackageManager().getLaunchIntentForPackage(paymentMethodOptions.paymentMethods.get(1).packageName);
                            if (AppUtils.canResolveIntent(ZalretoApplication.getInstanceContext(), paytmIntent)) {
                                ZalretoApplication.getInstanceContext().startActivity(paytmIntent);
                            } else {
                                ZalretoApplication.getInstanceContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paymentMethodOptions.paymentMethods.get(1).packageName)));
                            }
                        } catch (Exception e) {
                            ZalretoApplication.getInstanceContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + paymentMethodOptions.paymentMethods.get(1).packageName)));
                        }
                        break;
                    default:
                        break;
                }
                ClickEvents.sendBasicClick(builder);
            }
        });
    }

    private void handlePaymentMethodPicked(Integer method) {
        // -1 means nothing was chosen. A method without a package name becomes the selected
        // payment and books at once; a method with one opens that app and leaves the selection as
        // it was, though it is still marked default.
        if (method.intValue() != -1 && paymentMethodOptions != null && paymentMethodOptions.paymentMethods.get(method) != null) {
            markDefaultPaymentOption(paymentMethodOptions.paymentMethods.get(method).paymentMethodId);
            if (TextUtils.isEmpty(paymentMethodOptions.paymentMethods.get(method).packageName)) {
                final BookCabRequest.PaymentMethod selectedPaymentMethod = new BookCabRequest.PaymentMethod();
                selectedPaymentMethod.id = paymentMethodOptions.paymentMethods.get(method).paymentMethodId;
                selectedPaymentMethod.type = paymentMethodOptions.paymentMethods.get(method).type;
                this.selectedPaymentMethod = selectedPaymentMethod;
                bookCab();
            } else {
                openPaymentApp(paymentMethodOptions.paymentMethods.get(method).packageName);
            }
        }
    }

    /**
     * Same marking as handlePaymentOptionSelected, without changing selectedPaymentMethod or
     * booking.
     */
    private void markDefaultPaymentOption(String paymentId) {
        if (cabBookingOptions != null && cabBookingOptions.data != null) {
            for (CabBookingOptionsData.CabBookingOption option : cabBookingOptions.data) {
                if (option.paymentMethodId.equals(paymentId)) {
                    option.defaultOption = 1;
                    optionSelectSubject.onNext(option);
                } else {
                    option.defaultOption = 0;
                }
            }
        }
    }

    private void showTimerDialog(String title, String subTitle, long delay, String state) {
        // Logs the popup and its cancel CTA as shown, with source 1 and option id 0;
        // observeTimerResult handles what the dialog returns.
        timerDialog = CabsTimerDialog.newInstance(delay, title, subTitle, state);
        getChildFragmentManager().beginTransaction().add(timerDialog, TIMER_DIALOG_TAG).commit();
        logBookingErrorPopup(R.string.tz_cabs_booking_error_shown, String.valueOf(1), state, String.valueOf(1), subTitle, 0);
        logBookingErrorPopup(R.string.tz_cabs_booking_error_pop_up_ctas_shown, String.valueOf(1), state, "cancel", null, 0);
    }

    /**
     * -1 loads error options with booking type 1 and source 2. 1 logs the timeout in seconds, e.g.
     * 30000 ms as "30", and books with the cash option. The waiting dialog is hidden after every
     * result.
     */
    public void observeTimerResult(final CabsTimerDialog timerDialogRef, final String errorCode) {
        timerDialogRef.getResultSubject().subscribe(new rx.Subscriber<Integer>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Integer op) {
                switch (op) {
                    case -1:
                        fetchErrorOptions(1, errorCode, 2);
                        break;
                    case 1:
                        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                                .setCategory("cabs")
                                .setAction(R.string.tz_cabs_low_balance_auto_booked_in_cash)
                                .setValue("" + timerDialogRef.getTimeoutMillis() / 1000L));
                        fetchPaymentOptionsCash();
                        break;
                    default:
                        break;
                }
                hideWaitingDialog();
            }
        });
    }

    /**
     * Books with the first cached option whose type is cash, ignoring case; without cached options
     * or a cash option nothing happens.
     */
    private void fetchPaymentOptionsCash() {
        if (cabBookingOptions != null) {
            int size = cabBookingOptions.data.size();
            for (int k = 0; k < size; k++) {
                CabBookingOptionsData.CabBookingOption option = cabBookingOptions.data.get(k);
                if (option.type.equalsIgnoreCase("cash")) {
                    selectedPaymentMethod = new BookCabRequest.PaymentMethod();
                    selectedPaymentMethod.id = option.paymentMethodId;
                    selectedPaymentMethod.type = option.type;
                    bookCab();
                    return;
                }
            }
        }
    }

    /**
     * An installed app is launched; the cab app is opened through RideAppLauncher when it is
     * missing; any other missing package opens its store page.
     */
    private void openPaymentApp(String packageName) {
        if (AppUtils.isPackageInstalled(packageName, getActivity())) {
            startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(packageName));
        } else if (UBER_PACKAGE_NAME.equalsIgnoreCase(packageName)) {
            RideAppLauncher.launchUberAppForCab(getActivity(), pickupLocation, null, cabData);
        } else {
            CommonUtils.openPlayStoreApp(packageName, getActivity());
        }
    }

    /**
     * Handle Surge situation
     *
     * @param surgeUrl  Surge confirmation url
     * @param surgeCode Order id of the surge confirmation
     */
    @Override
    protected void onBookingFailed(String surgeUrl, String surgeCode) {
        final UberSurgeDialog surgeDialog = UberSurgeDialog.newInstance(surgeUrl, surgeCode);
        // The target fragment and SURGE_REQUEST_CODE match the branch in onActivityResult that
        // stores the surge ids. The tag check keeps a second surge dialog from stacking on the
        // first.
        surgeDialog.setTargetFragment(this, SURGE_REQUEST_CODE);
        if (getChildFragmentManager().findFragmentByTag(SURGE_TAG) == null) {
            surgeDialog.show(getChildFragmentManager(), SURGE_TAG);
        }

    }

    private void subscribeFareEvents() {
        // Pickup updates come from cabListEvent. Drop updates come from cabDetailsEvent through
        // subscribeSticky, which is why firstDropPending guards the first one.
        subscriptions.add(eventBus.subscribe(CabsEventBus.cabListEvent, rx.observers.Subscribers.create((UserLocationEvent event) -> updateLocationFromEvent(this, event))));
        subscriptions.add(eventBus.subscribeSticky(CabsEventBus.cabDetailsEvent, rx.observers.Subscribers.create((UserLocationEvent event) -> updateDropLocationFromEvent(this, event))));
    }

    /**
     * Any event replaces the pickup, even with null; only a non-null pickup fires the coupon
     * trigger.
     */
    static void updateLocationFromEvent(UberCabDetailsFragment hub, UserLocationEvent locationEvent) {
        hub.pickupLocation = locationEvent.location;
        if (hub.pickupLocation != null && hub.couponTriggerSubject != null) {
            hub.couponTriggerSubject.onNext(true);
        }
    }

    /**
     * A non-null drop sets the destination label and recalculates, unless it is the first drop
     * event for a non-shared cab. A null drop clears the destination and always recalculates.
     * Either way, later events are no longer the first.
     */
    static void updateDropLocationFromEvent(UberCabDetailsFragment hub, UserLocationEvent locationEvent) {
        if (locationEvent.location != null) {
            Logger.log("onetap", "got drop location");
            hub.dropLocation = locationEvent.location;
            hub.awayKmsView.setText(R.string.tz_for_destination);
            if (!hub.firstDropPending || hub.cabData.share) {
                hub.requestFareCalculation();
            }
        } else {
            Logger.log("onetap", "desitnation drop location is null");
            hub.dropLocation = null;
            hub.requestFareCalculation();
        }
        hub.firstDropPending = false;
    }


    /**
     * Subscribe to activity actions
     */
    private void subscribeActivityEvents() {
        if (getActivity() instanceof CabsActivity) {
            final CabsActivity cabsActivity = (CabsActivity) getActivity();
            subscriptions.add(cabsActivity.getLocationsSubject().subscribe((List suggestions) -> {
                // Suggestions are only shown while no drop is set and this page is visible to the
                // user.
                if (dropLocation == null && getUserVisibleHint()) {
                    cabsActivity.showSuggestions(suggestions);
                }
            }));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 106 is the request code launchUberLogin starts the web auth flow with.
        // UBER_AUTH_REQUEST_CODE belongs to the installed-app login.
        if (requestCode == 106) {
            // Any other result code from the web flow is ignored.
            if (resultCode == Activity.RESULT_OK) {
                // The web flow returns the code under auth_code and the expiry under expiry, 0
                // when absent; the token type is the upper-cased cab type.
                String token = data.getStringExtra("auth_code");
                String refreshToken = data.getStringExtra("refresh_token");
                long expiry = data.getLongExtra("expiry", 0);
                AuthToken authToken = new AuthToken();
                authToken.type = "uber".toUpperCase();
                authToken.authToken = token;
                authToken.expiresOn = expiry;
                authToken.refreshToken = refreshToken;
                sendAuthToken(authToken);
                trackAddAccountStatus("uber", "Success");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // A cancel logs the failure and, when params are known, offers a retry dialog that
                // starts the web login again.
                trackAddAccountStatus("uber", "Failure");
                if (cabAuthParams != null) {
                    CabAuthRetryDialog retryDialog = new CabAuthRetryDialog(getActivity(), cabAuthParams, "Uber");
                    retryDialog.getAuthSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(result -> launchUberLogin(cabAuthParams));
                    retryDialog.show();
                    ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
                    eventBuilder.setCategory("cabs");
                    eventBuilder.setAction(R.string.tz_cabs_account_addition_nudge_shown);
                    eventBuilder.setLabel("uber");
                    eventBuilder.setSource("add accounts");
                    ClickEvents.sendBasicClick(eventBuilder);
                }
            }
        } else if (requestCode == SURGE_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // Approval stores both ids and books again with them; a denial clears only the
                // order id and leaves the confirmation id in place.
                surgeConfirmationId = data.getStringExtra("surge_url");
                surgeOrderId = data.getStringExtra("orderId");
                bookCab();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                Logger.log((Object) "User denied the surge approval");
                surgeOrderId = null;
            }
        } else if (requestCode == UBER_AUTH_REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                // The app login returns its values under other keys than the web flow. Any result
                // other than OK toasts and falls back to the web login with the stored params.
                String token = data.getStringExtra("ACCESS_TOKEN");
                String refreshToken = data.getStringExtra("REFRESH_TOKEN");
                long expiry = data.getLongExtra("EXPIRES_IN", 0);
                AuthToken authToken = new AuthToken();
                authToken.type = "uber".toUpperCase();
                authToken.authToken = token;
                authToken.expiresOn = expiry;
                authToken.refreshToken = refreshToken;

                sendAuthToken(authToken);
            } else {
                ZalretoApplication.getInstance().showToast(R.string.tz_unable_to_login);
                launchUberLogin(cabAuthParams);
            }
        }
    }

    private void trackAddAccountStatus(String cab, String status) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("cabs").setAction(R.string.tz_cabs_account_addition_status).setLabel(cab).setValue(status);
        // The status event is only sent when CommonUtils.isMobileEndsWith4() returns true.
        if (CommonUtils.isMobileEndsWith4())
            ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * Clicks on the fare calculator, at most one a second.
     *
     * @return An Observable of fare calculator taps
     */
    public rx.Observable<Void> getCouponsSubject() {
        // Each subscriber gets its own throttled click stream; the doOnNext side effect
        // recalculates only when a drop is set and always logs the tap.
        return com.jakewharton.rxbinding.view.RxView.clicks(fareCalcView).throttleFirst(1, TimeUnit.SECONDS).subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).doOnNext((Void aVoid) -> onFareCalculatorRequested(this, aVoid));
    }

    static void onFareCalculatorRequested(UberCabDetailsFragment hub, Void aVoid) {
        if (hub.dropLocation != null) hub.requestFareCalculation();
        hub.logFareCalculatorClick();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Rx subscriptions collected in subscriptions, including the options request
        // and all dialog selections added there.
        NetworkModule.unsubscribe(subscriptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shared rides hide the rate card and report their seat count again on each resume.
        if (cabData.share) {
            rateCardView.setVisibility(View.GONE);
            setSelectedSeats(seatCount);
        }
        // Screen event with the cab type, name, surge value when present, ETA, estimate and
        // whether a drop is set.
        final com.segment.analytics.Properties analyticsEvent = new com.segment.analytics.Properties();
        analyticsEvent.putValue("category", "Cabs");
        analyticsEvent.putValue("type", cabData.type);
        analyticsEvent.putValue("Subtype", cabData.name);
        if (cabData.surcharge != null)
            analyticsEvent.putValue("Surge value", cabData.surcharge.value);
        analyticsEvent.putValue("Estd time", cabData.eta);
        analyticsEvent.putValue("Estd min fare", cabData.priceEstimate);
        if (dropLocation != null) {
            analyticsEvent.putValue("Drop location", true);
        } else {
            analyticsEvent.putValue("Drop location", false);
        }

        AnalyticsTracker.trackEventWithData("Screen_CabsBookingScreen", analyticsEvent);
        Logger.log("onetap", "onResume called");

    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ll_cab_apply_coupon) {
            // Users with a suspicious-activity count above 0 get that dialog instead of the coupon
            // listing.
            if (UserManager.getInstance().getSuspiciousUserCount() > 0) {
                SuspiciousActivityDialog suspiciousActivityDialog = SuspiciousActivityDialog.newInstance("cabs_book_now", "couponApply_cabs");
                getChildFragmentManager().beginTransaction().add(suspiciousActivityDialog, CHILD_BOTTOM_STACK_TAG).commit();
            } else {
                logApplyCouponClick();
                if (couponFetching) {
                    showCouponsFetchingToast();
                } else {
                    // Emits on the host's flag stream; subscribeCouponListing subscribes to
                    // observeFlag() of the same host and opens the listing.
                    couponListener.observeFlag().onNext(true);
                }
            }
        }
    }

    final void showCouponsFetchingToast() {
        ZalretoApplication.getInstance().showToast(R.string.tz_fetching_coupons);
    }

    /**
     * Each flag opens a new coupon listing child fragment, unless a verify call is still running.
     */
    private void subscribeCouponListing() {
        couponListingCache = new LocationCoupons();
        subscriptions.add(couponListener.observeFlag().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<Boolean>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onNext(Boolean observeRequest) {
                if (couponFetching) {
                    showCouponsFetchingToast();
                } else {
                    CouponsListingRequest request = new CouponsListingRequest();
                    try {
                        if (pickupLocation != null) {
                            request.latitude = String.valueOf(pickupLocation.lat);
                            request.longitude = String.valueOf(pickupLocation.lon);
                            // The cache is tied to the pickup it was loaded for. Moving outside
                            // the 30000 threshold of LocationUtils.isWithinDistance drops the
                            // cached coupons. Without a pickup the request has no coordinates and
                            // the cache is left as it was.
                            if (couponListingCache.userLocation == null) {
                                couponListingCache.userLocation = pickupLocation;
                            } else if (!LocationUtils.isWithinDistance(pickupLocation, couponListingCache.userLocation, 30000L)) {
                                couponListingCache.coupons = null;
                                couponListingCache.userLocation = pickupLocation;
                            }
                        }
                        request.screen = "cabs_home_screen";
                        request.companyId = 6076;
                        if (cabData.subsidiary != null)
                            request.subsidiary = cabData.subsidiary;
                        String serviceType = cabData.serviceType;
                        if (!TextUtils.isEmpty(serviceType) && serviceType.equals("auto"))
                            request.subCategory = 26;
                        else if (!TextUtils.isEmpty(serviceType) && serviceType.equals("cab"))
                            request.subCategory = 23;

                        // The listing receives the cached coupons, which may be null, and the
                        // current applied state.
                        CabsCouponsApplyFragment details = CabsCouponsApplyFragment.newInstance(
                                request, "",
                                "transit", "uber",
                                cabData.externalCabId, couponListingCache.coupons, couponApplied);
                        // The listing's loading subject overwrites couponApplied; each new listing
                        // it loads is cached and sent to the host as selection type 3.
                        subscriptions.add(details.getLoadingSubject().subscribe((Boolean applied) -> UberCabDetailsFragment.this.couponApplied = applied));
                        subscriptions.add(details.getListingSubject().subscribe((CouponsListingData listingData) -> {
                            CouponsSelection selection = new CouponsSelection();
                            selection.selectionType = 3;
                            selection.listing = listingData;
                            couponListingCache.coupons = listingData;
                            couponListener.observeCoupons().onNext(selection);
                        }));
                        getChildFragmentManager().beginTransaction().add(details, "coupons_listing_fragment").commit();
                        trackCouponCounterOpened();
                    } catch (Exception e) {
                        Logger.log(TAG, e);
                    }
                }
            }
        }));
    }

    private void logApplyCouponClick() {
        // The value depends on CommonUtils.hasClipboardText, and the event is only sent when
        // CommonUtils.isMobileEndsWith4Check() returns true.
        String extraParams = CommonUtils.hasClipboardText(getActivity()) ? "empty" : "coupon_code";
        if (CommonUtils.isMobileEndsWith4Check())
            ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                    .setCategory("cabs")
                    .setAction(R.string.tz_cabs_apply_coupon_button_clicked)
                    .setValue(extraParams));
    }

    public rx.Observable<Void> getBookingFailureSubject() {
        return bookingFailureSubject;
    }

    /**
     * Also stores the code for bookCab; an empty or null code hides the applied layout.
     */
    public void showAppliedCoupon(String coupon) {
        appliedCouponCode = coupon;
        if (!TextUtils.isEmpty(coupon)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponCodeView.setText(coupon);
        } else {
            couponAppliedLayout.setVisibility(View.GONE);
        }
    }

    private void handleBookingErrorMap(HashMap<String, Object> errorMap, EventPayload eventPayload) {
        // An invalid token only acts when the pickup is valid: it clears the connected flag and
        // asks the user to continue in the app; otherwise nothing happens.
        if (errorMap.get("code").equals("invalid_access_token")) {
            if (pickupLocation != null && pickupLocation.lat != 0 && pickupLocation.lon != 0) {
                PreferenceStore.getInstance().put("uber_connected", false);
                showPopupDialog(CabsContinueToAppDialog.newInstance(cabData, pickupLocation, dropLocation, cabsApi));
                trackBookingError(errorMap.get("message").toString(), cabData.type, cabData.name);
            }
        } else if (errorMap.get("code").equals(SURGE_CODE)) {
            // surge_url, surge_id and orderId are read with toString, so a missing key throws into
            // the catch in onBookingError, which falls back to the generic failure.
            String surgeUrl = errorMap.get("surge_url").toString();
            errorMap.get("surge_id").toString();
            String orderId = errorMap.get("orderId").toString();
            if (!TextUtils.isEmpty(surgeUrl)) {
                onBookingFailed(surgeUrl, orderId);
            }
            trackBookingError(errorMap.get("message").toString(), cabData.type, cabData.name);
            Logger.log((Object) "Surge is applicable open webview and confirm");
        } else if (errorMap.get("code").equals(INVALID_FARE_ID_CODE)) {
            // A stale fare id triggers a new fare calculation and toasts the server message when
            // there is one.
            requestFareCalculation();
            if (!TextUtils.isEmpty(errorMap.get("message").toString())) {
                ZalretoApplication.getInstance().showToast(errorMap.get("message").toString());
            }
            trackBookingError(errorMap.get("message").toString(), cabData.type, cabData.name);
        } else {
            handleBookingFailure(errorMap, eventPayload);
        }
    }

    @Override
    protected void onBookingError(Throwable e) {
        // Only HTTP errors get failure handling; others just stop the progress and hide the
        // waiting dialog. A 409 whose body parses is routed by code. A parse or routing exception
        // and any other HTTP code lead to the generic failure.
        Logger.log(TAG, "Uber onCabErrorBooking " + e);
        ((CabsActivity) getActivity()).stopBookingProgress();
        EventPayload<Object> eventPayload = new EventPayload<>();
        eventPayload.type = BookingCardType.CAB_LISTING;
        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException exception = (retrofit2.adapter.rxjava.HttpException) e;
            if (exception.response().code() == 409) {
                try {
                    HashMap<String, Object> errorMap = parseErrorResponse(exception.response().errorBody().string());
                    if (errorMap != null) {
                        handleBookingErrorMap(errorMap, eventPayload);
                        hideWaitingDialog();
                        return;
                    }
                } catch (Exception errorMap) {
                    Logger.log(TAG, "Error while booking : " + errorMap);
                    handleBookingFailure((String) null, eventPayload);
                    return;
                }
            }
            handleBookingFailure((String) null, eventPayload);
        }
        hideWaitingDialog();
    }

    /**
     * Selects the first option marked default and sets hasDefaultPaymentMethod, which lets
     * resolveBookingFlow skip the options dialog. Without a default, an empty option is emitted
     * and an empty payment type is logged.
     */
    private void applyDefaultPayment(CabBookingOptionsData options) {
        boolean paymentSet = false;
        for (CabBookingOptionsData.CabBookingOption option : options.data) {
            if (option.defaultOption == 1) {
                option.disableDropdown = false;
                optionSelectSubject.onNext(option);
                BookCabRequest.PaymentMethod method = new BookCabRequest.PaymentMethod();
                method.id = option.paymentMethodId;
                method.type = option.type;
                selectedPaymentMethod = method;
                cabData.hasDefaultPaymentMethod = true;
                logPaymentSelectorShown(option.paymentName);
                paymentSet = true;
                break;
            }
        }
        if (!paymentSet) {
            logPaymentSelectorShown("");
            optionSelectSubject.onNext(new CabBookingOptionsData.CabBookingOption());
        }
    }

    private void showOptions(boolean isFailure) {
        // A detached fragment cannot show the dialog, so any open one is dismissed instead.
        if (!isAdded()) {
            handleOptionsError(null);
            return;
        }
        // A new dialog is built only when none is showing; it may start with null options during
        // the first request. An open dialog just receives the fresh options.
        if (optionsDialog == null || !optionsDialog.isShowing()) {
            optionsDialog = new CabBookingOptionsDialog(getActivity(), cabBookingOptions, isFailure);
            optionsDialog.show();
            subscriptions.add(optionsDialog.getSelectionSubject().subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new rx.Subscriber<CabBookingOptionsData.CabBookingOption>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(CabBookingOptionsData.CabBookingOption cabBookingOption) {
                    if (cabBookingOption != null)
                        selectPaymentOption(cabBookingOption);
                }
            }));
        } else if (cabBookingOptions != null)
            optionsDialog.setBookingOptions(cabBookingOptions);
    }

    /**
     * Dismisses an open options dialog; a toast follows only when there is an error to describe.
     */
    private void handleOptionsError(Throwable throwable) {
        if (optionsDialog != null && optionsDialog.isShowing())
            optionsDialog.dismiss();
        if (throwable != null) {
            ZalretoApplication.getInstance().showToast(CommonUtils.errorDisplayMessage(throwable));
        }
    }

    /**
     * The selection is stored even without cached options, but then no emission happens and no
     * default flag changes.
     */
    private void selectPaymentOption(CabBookingOptionsData.CabBookingOption option) {
        BookCabRequest.PaymentMethod method = new BookCabRequest.PaymentMethod();
        method.id = option.paymentMethodId;
        method.type = option.type;
        selectedPaymentMethod = method;
        if (cabBookingOptions != null && cabBookingOptions.data != null) {
            for (CabBookingOptionsData.CabBookingOption thisOption : cabBookingOptions.data) {
                if (option.paymentMethodId.equals(thisOption.paymentMethodId)) {
                    thisOption.defaultOption = 1;
                } else {
                    thisOption.defaultOption = 0;
                }
            }
            optionSelectSubject.onNext(option);
        }
    }

    @Override
    protected void logBookNowClicked(int animationState, @CabsDisplayMode int mode) {
        AnalyticsEvent.Builder eventBuilder = new AnalyticsEvent.Builder();
        eventBuilder.setEventCategory("cabs");
        eventBuilder.setContent("click");
        eventBuilder.setDesc1(cabData.type);
        eventBuilder.setDesc2(cabData.name);
        eventBuilder.setDesc3(String.valueOf(mode));
        if (cabData.surcharge != null) {
            eventBuilder.setDesc4(cabData.surcharge.value);
        }
        if (!TextUtils.isEmpty(cabData.priceEstimate)) {
            eventBuilder.setDesc5(cabData.priceEstimate);
        }
        if (pickupLocation != null && pickupLocation.lat != 0 && pickupLocation.lon != 0) {
            eventBuilder.setDesc6(String.valueOf(pickupLocation.lat));
            eventBuilder.setDesc7(String.valueOf(pickupLocation.lon));
        }
        if (dropLocation != null && dropLocation.lat != 0 && dropLocation.lon != 0) {
            eventBuilder.setDesc8(String.valueOf(dropLocation.lat));
            eventBuilder.setDesc9(String.valueOf(dropLocation.lon));
        }

        if (null != appliedCouponCode && !TextUtils.isEmpty(appliedCouponCode)) {
            eventBuilder.setDesc10(appliedCouponCode);
        }

        if (1 == animationState) {
            eventBuilder.setDesc11("Yes");
        } else {
            eventBuilder.setDesc11("No");
        }
        if (cabData.eta == -1)
            eventBuilder.setDesc12("No");
        else
            eventBuilder.setDesc12("Yes");

        eventBuilder.setEventDesc("Cabs_BookNowClicked");
        ZalretoApplication.getInstance().appComponent.eventLogger().onAdvancedClick(eventBuilder);
    }

    final void logFareCalculatorClick() {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("cabs").setAction(R.string.tz_cabs_fare_calculator_clicked);
        if (!TextUtils.isEmpty(cabData.type))
            eventBuilder.setLabel(cabData.type);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    @Override
    protected void onAnimationStateChanged(Integer animationState) {
        // Null or 0 resets the listing. Any other state is used as the seat count, recalculates
        // the fare and, for bookingFlowType 1, restarts the booking flow.
        if (animationState == null || animationState == 0) {
            resetCabListing();
        } else {
            setSelectedSeats(animationState);
            requestFareCalculation();
            if (1 == cabData.bookingFlowType) {
                startBookingFlow(0);
                ViewUtils.setVisibility(dotProgressLayout, View.GONE);
            }
        }
    }

    /**
     * Logs whether a default payment exists as the label and the chosen payment name, or an empty
     * string when none was picked.
     */
    private void logPaymentSelectorShown(String paymentType) {
        ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.setCategory("cabs");
        eventBuilder.setAction(R.string.tz_cabs_payment_selector_shown);
        eventBuilder.setLabel(String.valueOf(cabData.hasDefaultPaymentMethod));
        eventBuilder.setValue("uber");
        eventBuilder.setDetail(paymentType);
        ClickEvents.sendBasicClick(eventBuilder);
    }

}
