/*
 * Abstract fragment that shows the details of one selected cab: fare, ETA, rate card and coupon
 * state. It also handles booking failures. Pickup and drop locations arrive over the event bus.
 * When bookingFlowType is 0, each pickup pushes true into locationReadySubject, which triggers an
 * automatic coupon check. Drop locations refresh the fare. Taps on the coupon label go through the
 * host activity's flag subject back into abortBooking, which opens a coupon listing fragment and
 * caches its results by pickup. An HTTP 409 booking error is parsed in one of two ways. It either
 * starts re-authentication (auth params, then startAuthFlow, then onActivityResult with 105, then
 * sendAuthToken, then a confirm dialog that calls the subclass's resolveBookingAction), or it
 * leads to a server-provided error options dialog. Every Rx subscription added to the shared
 * subscriptions collection lives as long as that collection.
 */
package com.valvaro.cabs.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cabs.generated.resources.R;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.authentication.flow.AuthFlow;
import com.zalreto.authentication.flow.AuthFlowFactory;
import com.zalreto.controller.UserManager;
import com.zalreto.coupons.CouponsSelection;
import com.zalreto.coupons.data.CouponObservable;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.coupons.data.CouponsListingRequest;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.AnalyticsTracker;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickEvents.EventBuilder;
import com.zalreto.utilities.rx.ViewObservables;
import com.zalreto.utilities.rx.eventbus.events.UserLocationEvent;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.zalreto.view.dialog.SuspiciousActivityDialog;
import com.valvaro.cabs.CabBookingOptionsView;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.CabsRateCardPopup;
import com.valvaro.cabs.CabsSelectionListener;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CheckoutData;
import com.valvaro.cabs.data.CouponInfo;
import com.valvaro.cabs.data.ErrorOption;
import com.valvaro.cabs.data.FareEstimate;
import com.valvaro.cabs.data.LocationCoupons;
import com.valvaro.cabs.data.OrderRequest;
import com.valvaro.cabs.dialogs.ErrorOptionDialog;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.EventPayload;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.constants.BookingCardType;

import rx.Subscription;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;
import modularity.cabs.CabAuthRetryDialog;
import modularity.cabs.CustomDotsProgressBar;
import modularity.cabs.LocationUtils;
import modularity.subscription.SubscriptionPrefs;

import org.parceler.Parcels;

/**
 * Subclasses supply resolveBookingAction, which runs only after the user confirms the dialog shown
 * once an auth token has been sent. The CabBookingOptionsView contract is met by setOptionsEnabled
 * and by getBookingOptions, which hands out bookingOptionsSubject.
 */
public abstract class OlaRideBaseDetailsFragment
        extends CabBaseFragment implements View.OnClickListener, CabBookingOptionsView {

    /**
     * Tag under which the suspicious-activity dialog is added to the child fragment manager when a
     * coupon tap is blocked.
     */
    protected static final String CHILD_BOTTOM_STACK_TAG = "child_bottom_stack";
    static final String TAG = OlaRideBaseDetailsFragment.class.getSimpleName();
    /**
     * Bundle key whose Parcels-wrapped value restores bookingOptions in onCreate.
     */
    protected static final String PAYMENT_OPTIONS_KEY = "payment_options";
    /**
     * onViewCreated compares cabData.bookingFlowType with this value. A non-share cab with flow
     * type 1 starts the booking flow at once, using the activity's stored pick and drop locations.
     */
    protected static final int DEFAULT_BOOKING_FLOW_TYPE = 1;

    protected View carInfoView;
    private TextView lowPeakTextView;
    private ImageView fareChangeIcon;
    protected LinearLayout lowPeakLayout;
    protected LinearLayout couponAppliedLayout;
    protected ImageView bookLogoView;
    protected TextView bookNameView;
    protected TextView bookPriceView;
    protected TextView surgeTimesView;
    protected TextView bookTimeView;
    protected TextView fareCalcView;
    protected TextView awayKmsView;
    protected TextView couponCodeView;
    /**
     * When this is non-null, setOptionsEnabled can show its payment options dialog. When it is
     * null, that method returns false and shows nothing.
     */
    protected CabBookingOptionsData bookingOptions;
    protected CabsSelectionListener fareStatus;
    /**
     * Set for every applied coupon, partner or not. pendingCouponCode is set only for partner
     * coupons (see setAppliedCoupon).
     */
    protected String appliedCouponCode;
    protected String pendingCouponCode;
    /**
     * Not read or written in this class.
     */
    protected FareEstimate locationTracker;
    /**
     * Created afresh in abortBooking. It holds the coupon listing together with the pickup it was
     * fetched for, so that reopening the listing near the same pickup can reuse the coupons.
     */
    protected LocationCoupons locationCache;
    /**
     * Stays true until the first drop-location event is handled. While it is true, a drop location
     * refreshes the fare only for shared cabs.
     */
    protected boolean awaitingDestination = true;
    /**
     * True only while verifyCoupon's request is in flight, between showCouponLoading and
     * hideCouponLoading. A coupon tap during that time shows a "fetching coupons" toast instead of
     * opening the listing.
     */
    protected boolean bookingInProgress = false;
    protected rx.subjects.PublishSubject<Object> rideEventSubject;
    /**
     * Assigned only when the host activity implements CouponObservable. Its flag subject carries
     * coupon-listing requests, and its coupons subject receives the listings.
     */
    protected CouponObservable couponsHost;
    /**
     * Receives true each time a non-null pickup location arrives on the cab list event.
     * handleAnimationCancel turns each such value into a coupon check.
     */
    protected rx.subjects.PublishSubject<Boolean> locationReadySubject;
    /**
     * Receives the default booking option picked in applyDefaultBookingOption. Since it is a
     * PublishSubject, subscribers see only the values emitted after they subscribe.
     */
    protected rx.subjects.PublishSubject<CabBookingOptionsData.CabBookingOption> bookingOptionsSubject;
    /**
     * Remembers the last params passed to startAuthFlow, so that a cancelled login can be retried
     * with the same values.
     */
    protected CabAuthParams cabAuthParams;
    protected TextView rateCardView;
    protected TextView etaView;
    protected TextView applyCouponView;
    protected CustomDotsProgressBar dotsProgressBar;
    /**
     * Holds the dialog most recently created by showProgressDialog, so that dismissProgressDialog
     * can close it from the error-options stream.
     */
    protected ProgressDialog progressDialog;
    /**
     * Set by the auto-verify result and by the coupon listing's loading subject. It is passed back
     * into each new listing fragment.
     */
    protected boolean couponApplied;
    protected LinearLayout olaSharePassLayout;
    protected TextView olaSharePassAppliedView;
    protected ImageView olaSharePassIcon;
    protected CabsApi cabsService;

    @Override
    public void onCreate(@android.support.annotation.Nullable Bundle savedInstanceState) {
        // The Rx subjects are created here, before onViewCreated subscribes to them and before the
        // event-bus callbacks emit into them.
        super.onCreate(savedInstanceState);
        cabsService = CabsApplication.getInstance().component().getCabsApi();
        locationReadySubject = rx.subjects.PublishSubject.create();
        bookingOptionsSubject = rx.subjects.PublishSubject.create();
        if (savedInstanceState != null) {
            // On recreation, the booking options are unwrapped from the saved bundle, so the
            // payment dialog can be shown without waiting for them again.
            bookingOptions = Parcels.unwrap(savedInstanceState.getParcelable(PAYMENT_OPTIONS_KEY));
        }
        // Records a screen view built from cabData. It runs during onCreate, so it reflects
        // whatever dropLocation holds at that point.
        trackBookLaterClicked();
    }

    @android.support.annotation.Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @android.support.annotation.Nullable ViewGroup container,
            @android.support.annotation.Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.tz_cab_booking_fragment, container, false);
        // Coupon support is wired only for hosts that implement CouponObservable. abortBooking
        // subscribes to the host's flag subject and resets the coupon cache.
        if (getActivity() instanceof CouponObservable) {
            couponsHost = (CouponObservable) getActivity();
            abortBooking();
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // fareContainer, loadingView and dotProgressLayout are fields of the superclass. They are
        // bound here along with this class's own views.
        fareContainer = (LinearLayout) view.findViewById(R.id.ll_cab_price_surge);
        couponAppliedLayout = (LinearLayout) view.findViewById(R.id.ll_coupon_applied);
        LinearLayout applyCouponContainer = (LinearLayout) view.findViewById(R.id.ll_cab_apply_coupon);
        loadingView = (JhampakView) view.findViewById(R.id.jv_loader);
        bookLogoView = (ImageView) view.findViewById(R.id.iv_cab_book_logo);
        bookNameView = (TextView) view.findViewById(R.id.tv_cab_book_name);
        bookPriceView = (TextView) view.findViewById(R.id.tv_cab_book_price);
        awayKmsView = (TextView) view.findViewById(R.id.tv_cab_book_away_kms);
        surgeTimesView = (TextView) view.findViewById(R.id.tv_cab_surge_times);
        bookTimeView = (TextView) view.findViewById(R.id.tv_cab_book_time);
        etaView = (TextView) view.findViewById(R.id.tv_cab_eta_away);
        rateCardView = (TextView) view.findViewById(R.id.tv_cab_rate_card);
        fareCalcView = (TextView) view.findViewById(R.id.tv_cab_fare_calc);
        couponCodeView = (TextView) view.findViewById(R.id.tv_cab_coupon_code);
        applyCouponView = (TextView) view.findViewById(R.id.tv_cab_apply_coupon);
        dotProgressLayout = (LinearLayout) view.findViewById(R.id.dot_progress_layout);
        dotsProgressBar = (CustomDotsProgressBar) view.findViewById(R.id.dot_progressbar);
        carInfoView = view.findViewById(R.id.car_info);
        // Click events are throttled before they open the cab info view, so that rapid taps do not
        // open it several times.
        ViewObservables.throttledClicks(carInfoView).subscribe(ignored -> showCabInfo(cabData), Logger::logException);

        olaSharePassLayout = (LinearLayout) view.findViewById(R.id.ll_ola_share_pass);
        olaSharePassAppliedView = (TextView) view.findViewById(R.id.tv_ola_share_pass_applied);
        olaSharePassIcon = (ImageView) view.findViewById(R.id.iv_ola_share_pass_applied);
        View dividerFirst = view.findViewById(R.id.cab_booking_fragment_divider);
        View dividerSecond = view.findViewById(R.id.cab_booking_fragment_divider_2);

        lowPeakLayout = (LinearLayout) view.findViewById(R.id.ll_low_peak_price);
        lowPeakTextView = (TextView) view.findViewById(R.id.tv_cab_low_peak);
        fareChangeIcon = (ImageView) view.findViewById(R.id.iv_fare_change_icon);

        ViewObservables.throttledClicks(carInfoView).subscribe(ignored -> showCabInfo(cabData), Logger::logException);

        // Hands the root view to the superclass for its own view binding.
        bindScannerInfo(view);
        applyCouponContainer.setOnClickListener(this);
        // Rate card taps pass through throttleFirst with a one-second window. A double tap within
        // a second therefore opens only one popup.
        Subscription refreshSubscription =
                com.jakewharton.rxbinding.view.RxView.clicks(rateCardView).throttleFirst(1L, TimeUnit.SECONDS)
                        .subscribe(rx.observers.Subscribers.create(ignored -> {
                            Logger.debug(TAG, "clicked on rate card");
                            CabsRateCardPopup popup = CabsRateCardPopup.newInstance(cabData, pickupLocation);
                            // The popup needs a pickup location. Without one, a toast is shown
                            // instead.
                            if (pickupLocation != null) {
                                if (!popup.isVisible()) {
                                    showPopup(popup);
                                }
                            } else {
                                ZalretoApplication.getInstance()
                                        .showToast(getString(R.string.tz_unable_to_fetch_location));
                            }
                        }));
        // The activity's detailsOpen flag asks for a one-time attention cue. After a one-second
        // delay, the main thread runs the animation and clears the flag so that it does not
        // repeat.
        if (((CabsActivity) getActivity()).detailsOpen) {
            Subscription etaSubscription =
                    rx.Observable
                            .just(1)
                            .delay(1L, TimeUnit.SECONDS)
                            .subscribeOn(rx.schedulers.Schedulers.io())
                            .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(ignored -> {
                                // shakes the apply coupon label to draw attention to it
                                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -0.08F,
                                        Animation.RELATIVE_TO_SELF, 0.08F, Animation.RELATIVE_TO_SELF, 0.0F,
                                        Animation.RELATIVE_TO_SELF, 0.0F);
                                // The label moves from -8% to +8% of its own width. Each pass
                                // takes 100 ms, and REVERSE mode bounces it back. A repeat count
                                // of 10 gives 11 passes, about 1.1 s in all.
                                animation.setDuration(100L);
                                animation.setRepeatMode(Animation.REVERSE);
                                animation.setRepeatCount(10);
                                applyCouponView.startAnimation(animation);
                                ((CabsActivity) getActivity()).detailsOpen = false;
                            });
            // Adding the delayed subscription to the shared collection ties it to the same
            // lifetime as the other subscriptions.
            subscriptions.add(etaSubscription);
        }
        subscriptions.add(refreshSubscription);

        // Only flow type 0 listens on locationReadySubject, so only that flow checks a coupon
        // automatically when the pickup arrives.
        if (cabData.bookingFlowType == 0) {
            handleAnimationCancel();
        }

        // Outside tracking mode, the fare first shows its error state through onFareError. The
        // event-bus location subscriptions then refresh it once a drop location arrives.
        if (!isCabTrackMode) {
            onFareError();
            showBookLaterCalendar();
        }
        // Subscribes to the activity's saved locations so they can be offered while no drop is
        // chosen.
        updateAbortButton();

        // Shared cabs open the seat dialog and set up both dividers. Other cabs start the booking
        // flow directly only when their flow type equals DEFAULT_BOOKING_FLOW_TYPE, and the dots
        // loader is hidden in that case.
        if (cabData.share) {
            showSeatDialog();
            ZalretoApplication.getInstance().getProviderComponent().cabsUiHelper()
                    .setupDividers(dividerFirst, dividerSecond);
        } else if (DEFAULT_BOOKING_FLOW_TYPE == cabData.bookingFlowType) {
            dropLocation = ((CabsActivity) getActivity()).getDropLocation();
            pickupLocation = ((CabsActivity) getActivity()).getPickLocation();
            startBookingFlow(0);
            ViewUtils.setVisibility(dotProgressLayout, View.GONE);
        }

        prepareTrackingMode();
        // Subscribed users get the CTA container hidden.
        if (SubscriptionPrefs.isSubscribed()) {
            hideCtaContainer();
        }

        // The apply-coupon container is passed to the provider's UI helper after its click
        // listener has been set above.
        ZalretoApplication.getInstance().getProviderComponent().cabsUiHelper()
                .setupApplyCouponView(applyCouponContainer);
    }

    /**
     * Peak text takes precedence over low text. For example, low "10% off" with an empty peak
     * shows the low text with the fare-down icon. Both non-empty shows the peak text with the
     * fare-up icon, and both empty hides the row.
     */
    protected void showFindingNotification(String lowPricingText, String peakPricingText) {
        if (!TextUtils.isEmpty(peakPricingText)) {
            lowPeakLayout.setVisibility(View.VISIBLE);
            lowPeakTextView.setText(peakPricingText);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_up);
        } else if (!TextUtils.isEmpty(lowPricingText)) {
            lowPeakLayout.setVisibility(View.VISIBLE);
            lowPeakTextView.setText(lowPricingText);
            ViewUtils.resetImage(fareChangeIcon, R.drawable.tz_fare_down);
        } else {
            lowPeakLayout.setVisibility(View.GONE);
        }
    }

    protected void showLowPeakPricing(CabData.Data cabData) {
        showFindingNotification(cabData.lowPricingText, cabData.peakPricingText);
    }

    /**
     * The enabled argument is not read. The return value only reports whether the payment options
     * dialog was built and shown, which requires bookingOptions to be loaded.
     */
    @Override
    public boolean setOptionsEnabled(boolean enabled) {
        boolean active = bookingOptions != null;
        if (!active) {
            return false;
        }
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getContext());
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View paymentOptionsLayout = inflater.inflate(R.layout.tz_temp_payment_options_dialog, null);
        dialogBuilder.setView(paymentOptionsLayout);
        android.support.v7.app.AlertDialog dialog = dialogBuilder.create();
        TextView paymentTitle = (TextView) paymentOptionsLayout.findViewById(R.id.payment_title);
        TextView paymentMessage = (TextView) paymentOptionsLayout.findViewById(R.id.payment_message);
        paymentTitle.setText(bookingOptions.title);
        paymentMessage.setText(R.string.tz_cab_payment_ola1);
        // The OK button logs an analytics click before it dismisses the dialog.
        paymentOptionsLayout.findViewById(R.id.payment_ok).setOnClickListener(clicked -> {
            EventBuilder clickEvent = new EventBuilder(ZalretoApplication.getInstanceContext());
            clickEvent.category("cabs").action(R.string.tz_cabs_payment_option_popup_ok_clicked).label("ola");
            ClickEvents.sendBasicClick(clickEvent);
            dialog.dismiss();
        });
        dialog.show();
        return true;
    }

    @Override
    public rx.Observable<CabBookingOptionsData.CabBookingOption> getBookingOptions() {
        return bookingOptionsSubject;
    }

    /**
     * Emits the first option with defaultOption equal to 1 and then stops looking. If no option
     * carries the flag, nothing is emitted.
     */
    protected void applyDefaultBookingOption(CabBookingOptionsData data) {
        for (CabBookingOptionsData.CabBookingOption option : data.data) {
            if (option.defaultOption == 1) {
                // The or-assignment keeps a dropdown that the server already disabled, and also
                // disables it when the list holds only this one option. For example, a
                // single-option list yields disableDropdown true, while three options leave the
                // server value as it is.
                option.disableDropdown |= data.data.size() == 1;
                bookingOptionsSubject.onNext(option);
                break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the apply-coupon container is registered with this listener, so other view ids are
        // ignored.
        if (view.getId() == R.id.ll_cab_apply_coupon) {
            // A positive suspicious-user count blocks coupon application and shows a warning
            // dialog instead.
            if (UserManager.getInstance().getSuspiciousUserCount() > 0) {
                SuspiciousActivityDialog dialogFragment =
                        SuspiciousActivityDialog.newInstance("cabs_book_now", "couponApply_cabs");
                getChildFragmentManager().beginTransaction().add(dialogFragment, CHILD_BOTTOM_STACK_TAG).commit();
            } else {
                logApplyCouponClick();
                if (bookingInProgress) {
                    trackBookNowClicked();
                } else {
                    // Pushing true into the host's flag subject reaches the subscriber set up in
                    // abortBooking, which opens the coupon listing.
                    couponsHost.observeFlag().onNext(true);
                }
            }
        }
    }

    /**
     * Each true value from locationReadySubject, with a known pickup, starts a new coupon
     * verification. Several pickup events therefore produce several requests.
     */
    private void handleAnimationCancel() {
        locationReadySubject
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logException(e);
                    }

                    @Override
                    public void onNext(Boolean locationReady) {
                        if (locationReady && pickupLocation != null) {
                            verifyCoupon();
                        }
                    }
                });
    }

    /**
     * Runs each time the view is created for a CouponObservable host. It resets the coupon cache
     * and subscribes to the host's flag, so that every flag emission opens a coupon listing
     * fragment.
     */
    private void abortBooking() {
        locationCache = new LocationCoupons();
        subscriptions.add(couponsHost.observeFlag()
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(Boolean showCoupons) {
                        // A tap during auto-verification only shows a toast, so the listing cannot
                        // open while the applied coupon may still change.
                        if (bookingInProgress) {
                            trackBookNowClicked();
                        } else {
                            CouponsListingRequest couponsRequest = new CouponsListingRequest();
                            try {
                                if (pickupLocation != null) {
                                    couponsRequest.latitude = String.valueOf(pickupLocation.lat);
                                    couponsRequest.longitude = String.valueOf(pickupLocation.lon);
                                    // The first pickup seeds the cache. Later, a pickup that
                                    // LocationUtils.isWithinDistance rejects at a threshold of
                                    // 30000 clears the cached coupons and becomes the new
                                    // reference point, which makes the listing fetch fresh
                                    // coupons.
                                    if (locationCache.userLocation == null) {
                                        locationCache.userLocation = pickupLocation;
                                    } else if (!LocationUtils.isWithinDistance(pickupLocation, locationCache.userLocation, 30000L)) {
                                        locationCache.coupons = null;
                                        locationCache.userLocation = pickupLocation;
                                    }
                                }
                                // Fixed screen name and company id identify the listing request.
                                couponsRequest.screen = "cabs_home_screen";
                                couponsRequest.companyId = 1661;
                                if (cabData.subsidiary != null) {
                                    couponsRequest.subsidiary = cabData.subsidiary;
                                }
                                // Service type "auto" maps to sub category 26 and "cab" maps to
                                // 23. Any other or empty type leaves the request's default.
                                // verifyCoupon uses the same mapping.
                                String ctype = cabData.serviceType;
                                if (!TextUtils.isEmpty(ctype) && ctype.equals("auto")) {
                                    couponsRequest.subCategory = 26;
                                } else if (!TextUtils.isEmpty(ctype) && ctype.equals("cab")) {
                                    couponsRequest.subCategory = 23;
                                }
                                // The cached coupons and current couponApplied state go into the
                                // fragment. A null cache lets the fragment fetch the coupons
                                // itself.
                                CabsCouponsApplyFragment couponsFrag = CabsCouponsApplyFragment.newInstance(couponsRequest, "", "transit", "ola", cabData.externalCabId,
                                        locationCache.coupons, couponApplied);
                                // The fragment's loading subject reports whether a coupon is
                                // applied, and that keeps couponApplied in sync.
                                subscriptions.add(couponsFrag.getLoadingSubject().subscribe(applied -> couponApplied = applied));
                                // Each listing is cached for the current pickup and forwarded to
                                // the host as a selection of type 3.
                                subscriptions.add(couponsFrag.getListingSubject().subscribe(listing -> {
                                    CouponsSelection selection = new CouponsSelection();
                                    selection.selectionType = 3;
                                    selection.listing = listing;
                                    locationCache.coupons = listing;
                                    couponsHost.observeCoupons().onNext(selection);
                                }));
                                getChildFragmentManager().beginTransaction().add(couponsFrag, "coupons_listing_fragment").commit();
                                trackCouponCounterOpened();
                            } catch (Exception e) {
                                Logger.debugObject(TAG, e);
                            }
                        }
                    }
                }));
    }

    /**
     * Saved locations are offered only while no drop location is set and the fragment is visible
     * to the user. This check runs again on each emission.
     */
    private void updateAbortButton() {
        if (getActivity() instanceof CabsActivity) {
            CabsActivity activity = (CabsActivity) getActivity();
            subscriptions.add(
                    activity.getSavedLocations().subscribe(locations -> {
                        if (dropLocation == null && getUserVisibleHint()) {
                            activity.showSavedLocations(locations);
                        }
                    }));
        }
    }

    /**
     * Invoked when the user answers yes in the dialog shown after an auth token has been sent.
     */
    protected abstract void resolveBookingAction();

    private void showBookLaterCalendar() {

        // The cab list event supplies the pickup. A non-null pickup is announced on
        // locationReadySubject for the coupon auto-check.
        subscriptions.add(eventBus.subscribe(CabsEventBus.cabListEvent, rx.observers.Subscribers.create((UserLocationEvent event) -> {
            pickupLocation = event.location;
            if (pickupLocation != null && locationReadySubject != null) {
                locationReadySubject.onNext(true);
            }
        })));

        // The sticky subscription delivers the latest drop event at once, as well as later ones.
        subscriptions.add(eventBus.subscribeSticky(CabsEventBus.cabDetailsEvent, rx.observers.Subscribers.create((UserLocationEvent event) -> {
            if (event.location != null) {
                dropLocation = event.location;
                // For non-share cabs, the first drop event only records the location. A fare
                // refresh happens on later events, and for share cabs on every event.
                if (!awaitingDestination || cabData.share) {
                    refreshFare();
                }
                awayKmsView.setText(R.string.tz_for_destination);
            } else {
                // A cleared drop location puts the fare back into its error state.
                dropLocation = null;
                onFareError();
            }
            // Set after every event, so only the first drop event is treated as the initial one.
            awaitingDestination = false;
        })));
    }

    /**
     * Shown when a coupon tap arrives while the automatic coupon check is still running.
     */
    protected void trackBookNowClicked() {
        ZalretoApplication.getInstance().showToast(R.string.tz_fetching_coupons);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 105 matches the one used by startAuthFlow.
        if (requestCode == 105) {
            // A successful login must carry an access token. The expiry falls back to 0 when it is
            // missing. Other result codes, or RESULT_OK without a token, do nothing.
            if (resultCode == Activity.RESULT_OK && data.getStringExtra("access_token") != null) {
                String authToken = data.getStringExtra("access_token");
                long expiresOn = data.getLongExtra("expiry", 0L);
                AuthToken authParams = new AuthToken();
                // The provider tag is sent upper-cased as the token type.
                authParams.type = "ola".toUpperCase();
                authParams.authToken = authToken;
                authParams.expiresOn = expiresOn;
                sendAuthToken(authParams);
                isAutoBookingProvider("ola", "Success");
            } else if (resultCode == Activity.RESULT_CANCELED) {
                isAutoBookingProvider("ola", "Failure");
                // A cancelled login offers a retry only when auth params from an earlier
                // startAuthFlow exist. Choosing retry restarts the flow with those same params.
                if (cabAuthParams != null) {
                    CabAuthRetryDialog retryDialog = new CabAuthRetryDialog(getActivity(), cabAuthParams, "Ola");
                    retryDialog.getAuthSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(retry -> startAuthFlow(cabAuthParams));
                    retryDialog.show();
                    EventBuilder clickEvent = new EventBuilder(ZalretoApplication.getInstanceContext());
                    clickEvent.category("cabs").action(R.string.tz_cabs_account_addition_nudge_shown).type("ola").screen("add accounts");
                    ClickEvents.sendBasicClick(clickEvent);
                }
            }
        }
    }

    /**
     * Sends the obtained token to the backend. A status of 200 marks the cab as authenticated and
     * stores the connected flag. Any response then shows the booking confirmation dialog, while a
     * network error is only logged.
     */
    private void sendAuthToken(final AuthToken authTokens) {
        Subscription subscription = cabsService.authenticateAccount(authTokens)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<ApiStatus>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug(TAG, "auth token sending completed.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "Error sending auth token");
                        com.google.devtools.build.android.desugar.runtime.ThrowableExtension.printStackTrace(e);
                    }

                    @Override
                    public void onNext(ApiStatus apiStatus) {
                        Logger.debug(TAG, "Auth token send to server.");
                        if (apiStatus.status == 200) {
                            cabData.authenticated = true;
                            PreferenceStore.getInstance().putBoolean("ola_connected", true);
                        }
                        retryBookingRequest();
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Stores the params for a later retry and launches the token auth activity. The client id,
     * scope, redirect URI and OAuth URL go in a HashMap extra called "data", and prefill data is
     * added only when present. The result returns to onActivityResult with code 105.
     */
    protected void startAuthFlow(CabAuthParams authParams) {
        this.cabAuthParams = authParams;
        HashMap<String, String> requestParams = new HashMap<>();
        requestParams.put("client_id", authParams.clientId);
        requestParams.put("scope", authParams.scope);
        requestParams.put("redirect_uri", authParams.redirectUrl);
        requestParams.put("oauth_url", authParams.oauthUrl);
        AuthFlow authFlow = AuthFlowFactory.create("token");
        Intent authFlowIntent = new Intent(getActivity(), authFlow.getClass());
        if (authParams.userPreFillData != null) {
            authFlowIntent.putExtra("pre_fill_data",
                    Parcels.wrap(CabAuthParams.UserPreFillData.class, authParams.userPreFillData));
        }
        authFlowIntent.putExtra("data", requestParams);
        startActivityForResult(authFlowIntent, 105);
    }

    /**
     * Yes runs the subclass's resolveBookingAction and then logs the answer. No only logs it.
     */
    private void retryBookingRequest() {
        android.support.v7.app.AlertDialog.Builder dialogBuilder = new android.support.v7.app.AlertDialog.Builder(getActivity(), R.style.HCAlertDialogStyle);
        dialogBuilder.setTitle(R.string.tz_confirm_booking_title);
        dialogBuilder.setMessage(R.string.tz_do_you_want_to_book);
        dialogBuilder.setPositiveButton(R.string.tz_yes, (dialogInterface, which) -> {
            resolveBookingAction();
            logBookingConfirmed("yes");
        });
        dialogBuilder.setNegativeButton(R.string.tz_no, (dialogInterface, which) -> logBookingConfirmed("no"));
        dialogBuilder.show();
    }

    /**
     * Every booking error first hides the waiting dialog and tells the activity that the booking
     * failed. The payload prepared for the failure handlers marks the result as a cab listing
     * card.
     */
    @Override
    protected void onBookingError(Throwable e) {
        Logger.debug(TAG, "ola onCabErrorBooking " + e);
        hideWaitingDialog();
        ((CabsActivity) getActivity()).onBookingFailed();
        EventPayload resultMessage = new EventPayload();
        resultMessage.type = BookingCardType.CAB_LISTING;

        if (e instanceof retrofit2.adapter.rxjava.HttpException) {
            retrofit2.adapter.rxjava.HttpException exception = (retrofit2.adapter.rxjava.HttpException) e;
            // Only HTTP 409 responses are parsed further. Every other status, and every non-HTTP
            // error, goes to the generic failure handler.
            if (exception.response().code() == 409) {
                try {
                    // Gson parses the error body into an untyped map, so JSON numbers come back as
                    // Double values.
                    HashMap<String, Object> response =
                            GsonProvider.getInstance().fromJson(exception.response().errorBody().string(),
                                    HashMap.class);

                    if (response == null) {
                        handleBookingFailure((String) null, resultMessage);
                    } else if (response.get("code") != null && !TextUtils.isEmpty(response.get("code").toString())
                            && response.get("code").equals("invalid_access_token")) {
                        PreferenceStore.getInstance().putBoolean("ola_connected", false);
                        showBookingError(cabData.type);
                        trackBookingError("invalid_access_token", cabData.type, cabData.name);
                    } else if (response.get("message") != null && !TextUtils.isEmpty(response.get("message").toString())) {
                        onErrorAction(response, resultMessage);
                    } else {
                        handleBookingFailure((String) null, resultMessage);
                    }
                } catch (Exception exp) {
                    Logger.debug(TAG, "Error while booking : " + exp);
                    handleBookingFailure((String) null, resultMessage);
                }
            } else {
                handleBookingFailure((String) null, resultMessage);
            }
        } else {
            handleBookingFailure((String) null, resultMessage);
        }
    }

    /**
     * Fetches the auth params for the lower-cased cab type and starts the login flow as soon as
     * they arrive. A failed fetch is only logged, and no login starts.
     */
    protected void showBookingError(String slug) {
        HashMap<String, String> params = new HashMap<>();
        params.put("type", slug.toLowerCase());
        subscriptions.add(cabsService.getCabAuthParams(params)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CabAuthParams>() {
                    @Override
                    public void onCompleted() {
                        Logger.debug(TAG, "Cab Auth Params fetch call complete.");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.debug(TAG, "onError: " + e);
                    }

                    @Override
                    public void onNext(CabAuthParams authParams) {
                        startAuthFlow(authParams);
                    }
                }));
    }

    @Override
    protected void onErrorAction(HashMap<String, Object> response, EventPayload resultMessage) {
        if (response.get("error_action_type") != null) {
            // error_action_type is read through its string form because Gson yields a Double. For
            // example, JSON 2 becomes "2.0", which parses to 2.0F.
            float action = Float.valueOf(response.get("error_action_type").toString());
            // Action 2 shows a toast (the server's toast_message replaces the default text when
            // present), logs it and posts the result event. Action 1 fetches an error-options
            // dialog for the code. Any other value does nothing.
            if (2.0F == action) {
                String errorMessage = getActivity().getString(R.string.tz_unable_to_book_cab);
                if (response.get("toast_message") != null) {
                    errorMessage = response.get("toast_message").toString();
                }
                ZalretoApplication.getInstance().showToast(errorMessage);
                logBookingErrorShown(R.string.tz_cabs_booking_error_shown, String.valueOf(1),
                        response.get("code").toString(), String.valueOf(2),
                        response.get("toast_message") != null ? response.get("toast_message").toString() : null, 0);
                eventBus.post(CabsEventBus.resultEvent, resultMessage);
            } else if (1.0F == action) {
                fetchErrorOptions(null, response.get("code").toString(), 1);
            }
        } else {
            // Without an action type, the server message goes to the generic failure handler.
            handleBookingFailure(response.get("message").toString(), resultMessage);
        }
    }

    /**
     * Shows a blocking progress dialog, fetches the server's error options for the code, and opens
     * them as a dialog. The progress dialog is dismissed in doOnTerminate, so it closes on both
     * success and error.
     */
    private void fetchErrorOptions(@android.support.annotation.Nullable final Integer selectedOption, final String code, final int errCode) {
        showProgressDialog();
        HashMap<String, String> params = new HashMap<>();
        params.put("type", "ola");
        params.put("display_name", cabData.name);
        Subscription errorOptionsSubscription = cabsService.getErrorOption(code, params)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnTerminate(this::dismissProgressDialog)
                .subscribe(new rx.Subscriber<ErrorOption>() {
                    @Override
                    public void onCompleted() {
                        Logger.logObject("payment options call completed");
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.logObject("Error : " + e.getMessage());
                    }

                    @Override
                    public void onNext(ErrorOption errorOption) {
                        // Each selection on the dialog runs handleErrorOption and logs the chosen
                        // CTA's title, with the selected value used as an index into
                        // errorOption.cta.
                        ErrorOptionDialog dialog = ErrorOptionDialog.newInstance(errorOption, code, true);
                        getChildFragmentManager().beginTransaction().add(dialog, "TAG_c_FRAG").commit();
                        dialog.getSelectionSubject().observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(selected -> {
                            handleErrorOption(errorOption, selected, errCode);
                            logBookingErrorShown(R.string.tz_cabs_booking_error_pop_up_ctas_clicked, String.valueOf(errCode), code,
                                    errorOption.cta.get(selected.intValue()).title, null, errorOption.id);
                        });
                        // One "shown" event is logged for the dialog, followed by one event for
                        // each CTA it contains.
                        logBookingErrorShown(R.string.tz_cabs_booking_error_shown, String.valueOf(errCode), code,
                                String.valueOf(1), errorOption.subTitle, errorOption.id);
                        for (ErrorOption.Cta cta : errorOption.cta) {
                            logBookingErrorShown(R.string.tz_cabs_booking_error_pop_up_ctas_shown, String.valueOf(errCode), code,
                                    cta.title, null, errorOption.id);
                        }
                    }
                });
        subscriptions.add(errorOptionsSubscription);
    }

    /**
     * Builds a checkout request and asks the backend to auto-apply a coupon for this cab. The
     * loader stays visible and bookingInProgress stays true until the request succeeds or fails.
     */
    private void verifyCoupon() {
        showCouponLoading();
        CheckoutData multiCheckoutData = new CheckoutData();
        OrderRequest orderRequest = new OrderRequest();
        orderRequest.orderType = "TRANSIT";
        orderRequest.orderSource = "MOBILE_APP";
        OrderRequest.ChatInfo chatInfo = new OrderRequest.ChatInfo();
        chatInfo.companyId = 1661;
        orderRequest.chatInfo = chatInfo;
        OrderRequest.OrderAttribute orderAttribute = new OrderRequest.OrderAttribute();
        OrderRequest.OrderAttribute.OrderAttributeDefinition orderAttributeDefinition =
                new OrderRequest.OrderAttribute.OrderAttributeDefinition();
        // The pickup is sent as a single order attribute whose value is "lat:lng". For example, a
        // lat of 12.9 and a lng of 77.6 give "12.9:77.6". Without a pickup, no attributes are set.
        if (pickupLocation != null) {
            String lat = String.valueOf(pickupLocation.lat);
            String lng = String.valueOf(pickupLocation.lon);
            if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {
                orderAttributeDefinition.attributeName = "Pickup Lat/Long";
                orderAttributeDefinition.attributeId = "17";
                orderAttribute.orderAttributeDefinition = orderAttributeDefinition;
                orderAttribute.attributeValue = lat + ":" + lng;
                List<OrderRequest.OrderAttribute> attributes = new ArrayList<>();
                attributes.add(orderAttribute);
                orderRequest.orderAttributes = attributes;
            }
        }
        String serviceType = cabData.serviceType;
        if (!TextUtils.isEmpty(serviceType) && serviceType.equals("auto")) {
            orderRequest.subCategory = 26;
        } else if (!TextUtils.isEmpty(serviceType) && serviceType.equals("cab")) {
            orderRequest.subCategory = 23;
        }
        orderRequest.subsidiary = cabData.subsidiary;
        multiCheckoutData.checkoutRequest = orderRequest;
        // The auto-apply block identifies the cab by its type and external id.
        CheckoutData.AutoApplyCoupon autoApplyCoupon = new CheckoutData.AutoApplyCoupon();
        autoApplyCoupon.cabsType = cabData.type;
        autoApplyCoupon.cabsCategory = cabData.externalCabId;
        multiCheckoutData.autoApplyCoupon = autoApplyCoupon;
        subscriptions.add(cabsService.verifyAutoCoupon(multiCheckoutData)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<CouponVerifyResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed check hides the loader and logs the error message as a coupon
                        // failure.
                        Logger.logException(e);
                        hideCouponLoading();
                        logCouponFailure(e.getMessage());
                    }

                    @Override
                    public void onNext(CouponVerifyResponse resValue) {
                        // On success, the loader is hidden before the coupon is applied, the
                        // subscription benefit is shown and the response is stored in
                        // couponVerifyResponse.
                        hideCouponLoading();
                        applyCouponResponse(resValue);
                        showSubscriptionBenefit(resValue.subscriptionBenefitInfo);
                        couponVerifyResponse = resValue;
                    }
                }));
    }

    /**
     * Swaps the apply-coupon label for the animated dots and sets bookingInProgress.
     * hideCouponLoading reverses both steps.
     */
    private void showCouponLoading() {
        bookingInProgress = true;
        applyCouponView.setVisibility(View.GONE);
        dotProgressLayout.setVisibility(View.VISIBLE);
        dotsProgressBar.startAnimation();
    }

    private void hideCouponLoading() {
        bookingInProgress = false;
        dotProgressLayout.setVisibility(View.GONE);
        applyCouponView.setVisibility(View.VISIBLE);
        dotsProgressBar.stopAnimation();
    }

    /**
     * The dialog cannot be cancelled, so the user waits until the error options arrive or the
     * request fails. Its reference is kept so that dismissProgressDialog can close it.
     */
    private void showProgressDialog() {
        ProgressDialog progressDialog = new ProgressDialog(getActivity());
        progressDialog.setIndeterminate(true);
        progressDialog.setMessage("Hang on...");
        progressDialog.setCancelable(false);
        progressDialog.show();
        this.progressDialog = progressDialog;
    }

    /**
     * Safe to call when no dialog was created or when it is already hidden.
     */
    final void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * selectedType indexes errorOption.cta. Action 2 opens an app or its store page, 1 opens a
     * deeplink, 4 retries the booking, 10 switches to book-when-available, and 3 or any other
     * value does nothing.
     */
    private void handleErrorOption(ErrorOption errorOption, Integer selectedType, int errCode) {
        Logger.debug(TAG, "handleErrorSelectedOption:" + selectedType);
        final ErrorOption.Cta cta = errorOption.cta.get(selectedType);
        if (2 == cta.actionType) {
            openAppOrStore(cta.data.packageName);
        } else if (3 == cta.actionType) {
            // no action for this type
        } else if (1 == cta.actionType) {
            openDeeplink(cta.data.deeplink);
        } else if (4 == cta.actionType) {
            retryBooking();
        } else if (10 == cta.actionType) {
            switchToBookWhenAvailable();
        }
    }

    /**
     * Launches the installed app through its launch intent. When the package is not installed, the
     * store page is opened instead.
     */
    private void openAppOrStore(String packageName) {
        if (AppUtils.isPackageInstalled(packageName, getActivity())) {
            startActivity(getActivity().getPackageManager().getLaunchIntentForPackage(packageName)); //open app
        } else {
            AppUtils.openPlayStoreApp(packageName, getActivity());
        }
    }

    /**
     * An applied coupon is saved as JSON under "transit_coupon_applied", shown through
     * setAppliedCoupon and logged as a success. A null response logs "No Coupon". A response that
     * is not applied but has a non-blank couponError logs that error. A response that is not
     * applied and has a blank error leaves couponApplied unchanged.
     */
    private void applyCouponResponse(CouponVerifyResponse responseBody) {
        if (responseBody != null && responseBody.couponApplied) {
            CouponInfo couponInfo = new CouponInfo();
            couponInfo.couponApplied = true;
            couponInfo.couponCode = responseBody.couponCode;
            couponInfo.hcCouponDesc = responseBody.couponDesc;
            couponInfo.cabType = "ola";
            couponInfo.vendorCoupon = responseBody.isPartnerCoupon;
            PreferenceStore.getInstance().putString("transit_coupon_applied",
                    GsonProvider.getInstance().getGson().toJson(couponInfo));
            // Partner coupons also fill pendingCouponCode inside setAppliedCoupon.
            if (responseBody.isPartnerCoupon) {
                setAppliedCoupon(responseBody.couponCode, true);
            } else {
                setAppliedCoupon(responseBody.couponCode, false);
            }
            couponApplied = true;
            logCouponSuccess(responseBody.couponType, responseBody.couponCode);
            // The coupon description is shown as a toast only when both the code and the
            // description are non-empty and the user is not subscribed.
            if (!TextUtils.isEmpty(couponInfo.couponCode) && !TextUtils.isEmpty(couponInfo.hcCouponDesc)
                    && !SubscriptionPrefs.isSubscribed()) {
                ZalretoApplication.getInstance().showToastMessage(couponInfo.hcCouponDesc);
            }
        } else if (responseBody == null) {
            logCouponFailure("No Coupon");
            couponApplied = false;
        } else if (!StringUtils.isBlank(responseBody.couponError)) {
            logCouponFailure(responseBody.couponError);
            couponApplied = false;
        }
    }

    /**
     * appliedCouponCode always takes the given code, and partner coupons also set
     * pendingCouponCode. A null or empty code hides the applied-coupon row, so passing an empty
     * code clears what the user sees.
     */
    public void setAppliedCoupon(String couponCode, boolean isPartner) {
        if (isPartner) {
            pendingCouponCode = couponCode;
            appliedCouponCode = couponCode;
        } else {
            appliedCouponCode = couponCode;
        }
        if (!TextUtils.isEmpty(couponCode)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponCodeView.setText(couponCode);
        } else {
            couponAppliedLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Sends a booking screen view with the cab's type, name, ETA and price estimate. Surge is
     * included only when a surcharge exists, and the drop location is reported only as present or
     * absent.
     */
    protected void trackBookLaterClicked() {
        com.segment.analytics.Properties properties = new com.segment.analytics.Properties();
        properties.putValue("category", "Auto");
        properties.putValue("type", cabData.type);
        properties.putValue("Subtype", cabData.name);
        if (cabData.surcharge != null) {
            properties.putValue("Surge value", cabData.surcharge.value);
        }
        properties.putValue("Estd time", cabData.eta);
        properties.putValue("Estd min fare", cabData.priceEstimate);
        if (dropLocation != null) {
            properties.putValue("Drop location", true);
        } else {
            properties.putValue("Drop location", false);
        }
        AnalyticsTracker.trackScreen("Screen_CabsBookingScreen", properties);
    }

    /**
     * The label is "empty" when AppUtils.hasClipboardText returns true and "coupon_code"
     * otherwise. The event is sent only when AppUtils.isMobileEndsWith4Check returns true.
     */
    private void logApplyCouponClick() {
        boolean empty = AppUtils.hasClipboardText(getActivity());
        String clickType = empty ? "empty" : "coupon_code";
        if (AppUtils.isMobileEndsWith4Check()) {
            ClickEvents.sendBasicClick(new EventBuilder(ZalretoApplication.getInstanceContext())
                    .category("cabs").action(R.string.tz_cabs_apply_coupon_button_clicked).label(clickType));
        }
    }

    /**
     * Sends nothing while cabData is null. Type and sub-label are added only when non-empty.
     */
    final void logBookingConfirmed(String errorOption) {
        if (cabData != null) {
            EventBuilder clickEvent = new EventBuilder(ZalretoApplication.getInstanceContext())
                    .category("cabs").action(R.string.tz_cabs_confirm_booking).label(errorOption);
            if (cabData.type != null && !TextUtils.isEmpty(cabData.type)) {
                clickEvent.type(cabData.type);
            }
            if (cabData.name != null && !TextUtils.isEmpty(cabData.name)) {
                clickEvent.subLabel(cabData.name);
            }
            ClickEvents.sendBasicClick(clickEvent);
        }
    }

    /**
     * Reports the outcome of adding the provider account, "Success" or "Failure". It is sent only
     * when AppUtils.isMobileEndsWith4 returns true.
     */
    private void isAutoBookingProvider(String type, String status) {
        EventBuilder event = new EventBuilder(ZalretoApplication.getInstanceContext());
        event.category("cabs").action(R.string.tz_cabs_account_addition_status).type(type).label(status);
        if (AppUtils.isMobileEndsWith4()) {
            ClickEvents.sendBasicClick(event);
        }
    }

    /**
     * The fields map as follows: id goes to eventId, the second argument to type, the third to
     * label, the fourth to subLabel and the fifth to detail. Callers pass the error code string as
     * the third argument.
     */
    final void logBookingErrorShown(@android.support.annotation.AnyRes int eventId, String cabType, String cabName, String errOption
            , String totalOption, int id) {
        EventBuilder eventBuilder = new EventBuilder(ZalretoApplication.getInstanceContext());
        eventBuilder.category("cabs").eventId(String.valueOf(id))
                .screen("ola_confirmation")
                .action(eventId).type(cabType)
                .label(cabName).subLabel(errOption).detail(totalOption);
        ClickEvents.sendBasicClick(eventBuilder);
    }

    /**
     * The label carries the failure reason given by the caller, such as an exception message, "No
     * Coupon" or the server's coupon error. It is sent only when AppUtils.isMobileEndsWith4
     * returns true.
     */
    private void logCouponFailure(String couponCode) {
        if (AppUtils.isMobileEndsWith4()) {
            EventBuilder event = new EventBuilder(ZalretoApplication.getInstanceContext());
            event.category("cabs").action(R.string.tz_cabs_coupon_auto_applied_failed).label(couponCode);
            ClickEvents.sendBasicClick(event);
        }
    }

    /**
     * Unlike the failure event, the success event is sent without a gating check, labelled with
     * the coupon type and the code.
     */
    private void logCouponSuccess(String type, String code) {
        EventBuilder event = new EventBuilder(ZalretoApplication.getInstanceContext());
        event.category("cabs").action(R.string.tz_cabs_coupon_auto_applied_success).label(type).subLabel(code);
        ClickEvents.sendBasicClick(event);
    }
}
