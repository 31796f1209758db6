package com.valvaro.cabs.fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.coupons.data.CouponVerifyResponse;
import com.zalreto.data.payment.OrderDataBean;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import com.zalreto.view.JhampakView;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsApplication;
import com.valvaro.cabs.CabsDisplayMode;
import com.valvaro.cabs.CabsRateCardPopup;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.FareEstimate;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.EventPayload;
import com.valvaro.cabs.service.CabsApi;

import java.util.HashMap;
import java.lang.reflect.Type;
import java.util.Map;

import modularity.cabs.ConfirmationDialog;
import modularity.cabs.ScannerResponse;
import modularity.subscription.SubscriptionBenefitView;

import org.parceler.Parcels;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * Shared base of the cab details screens (Uber and Ola): holds the selected cab, the pickup and drop,
 * fetches the fare, sends the booking and reports its outcome to the subclass hooks.
 */
public abstract class CabBaseFragment extends BaseFragment {
    static final String TAG = CabBaseFragment.class.getSimpleName();
    private static final String CONFIRMATION_TAG = "cab_booking_confirmation";
    private static final String POPUP_TAG = "cab_popup";
    /** bookingRequestType of a ride booked for later; it goes through the scanner. */
    private static final int BOOK_LATER = 2;

    protected CabData.Data cabData;
    protected UserLocation pickupLocation;
    protected UserLocation dropLocation;
    protected int seatCount = 1;
    protected boolean isCabTrackMode;
    protected TrackingCabResponse trackingResponse;
    protected LinearLayout dotProgressLayout;
    protected LinearLayout fareContainer;
    protected JhampakView loadingView;
    protected View seatSelectionView;
    protected ApiService zalretoApiService;
    protected PublishSubject<Void> bookingFailureSubject = PublishSubject.create();
    /** The last coupon verification, kept for the booking request. */
    protected CouponVerifyResponse couponVerifyResponse;
    private CabsApi baseCabsApi;
    private BookCabRequest lastRequest;
    private ScannerResponse lastScannerResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseCabsApi = CabsApplication.getInstance().component().getCabsApi();
        zalretoApiService = ZalretoApplication.getInstance().component().getApiService();
        eventBus = ZalretoApplication.getInstance().component().eventBus();
        Bundle args = getArguments();
        if (args != null) {
            isCabTrackMode = args.getBoolean("isCabTrackMode", false);
            if (args.containsKey("cabData")) {
                cabData = Parcels.unwrap(args.getParcelable("cabData"));
            }
            if (args.containsKey("cabTrackData")) {
                trackingResponse = Parcels.unwrap(args.getParcelable("cabTrackData"));
            }
        }
        if (getActivity() instanceof CabsActivity) {
            CabsActivity activity = (CabsActivity) getActivity();
            pickupLocation = activity.getPickLocation();
            dropLocation = activity.getDropLocation();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (isCabTrackMode) {
            subscriptions.add(baseCabsApi.getTrackingCabs().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CabBaseTrackingResponseAction.bind(this), CabBaseThrowableLogger.getInstance()));
        }
    }

    @Override
    public void onDestroy() {
        hideWaitingDialog();
        super.onDestroy();
    }

    // ---- hooks of the subclasses ----

    protected abstract String getSourceName();

    /** Books, asks for a payment method or hands over to the partner app: 0, 1 or 2. */
    protected abstract int resolveBookingFlow();

    protected abstract void onFareReceived(FareEstimate fareEstimate);

    protected abstract void onFareError();

    protected abstract void onAnimationStateChanged(Integer animationState);

    protected abstract void onBookingError(Throwable e);

    protected abstract void onBookingFailed(String first, String second);

    protected void onBookingStarted(int bookingFlow, @CabsDisplayMode int displayMode) {
    }

    protected void logBookNowClicked(int bookingFlow, @CabsDisplayMode int displayMode) {
    }

    /** Shows the car's details for the selected cab. */
    protected void showCabInfo(CabData.Data cabData) {
        com.valvaro.cabs.dialogs.CarInfoDialog.newInstance(cabData)
                .show(getChildFragmentManager(), com.valvaro.cabs.dialogs.CarInfoDialog.class.getSimpleName());
    }

    /** Reports a failed booking with its message, the cab type and the cab's name. */
    protected void trackBookingError(String message, String type, String name) {
        com.zalreto.utilities.analytics.ClickEvents.sendBasicClick(
                new com.zalreto.utilities.analytics.ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                        .setEventCategory("cabs")
                        .setEventDescFromResource(app.res.cabs.R.string.tz_cabs_booking_errors)
                        .setType(type)
                        .setLabel(name)
                        .setValue(message));
    }

    /** An error body with an action: by default its message is shown like any other failure. */
    protected void onErrorAction(HashMap<String, Object> response, EventPayload payload) {
        handleBookingFailure(response, payload);
    }

    protected void handleBookingFailure(HashMap<String, Object> errorMap, EventPayload payload) {
        Object message = errorMap == null ? null : errorMap.get("message");
        handleBookingFailure(message == null ? null : message.toString(), payload);
    }

    /** Hides the waiting dialog, tells the listing the booking failed and shows the message. */
    protected void handleBookingFailure(String message, EventPayload payload) {
        hideWaitingDialog();
        if (eventBus != null && payload != null) {
            eventBus.post(CabsEventBus.resultEvent, payload);
        }
        if (message != null && getActivity() != null) {
            ZalretoApplication.getInstance().showToast(message);
        }
        bookingFailureSubject.onNext(null);
    }

    // ---- booking ----

    /** Starts booking the selected cab; the pickup must be known. */
    protected void startBookingFlow(@CabsDisplayMode int displayMode) {
        if (cabData == null || pickupLocation == null) {
            bookingFailureSubject.onNext(null);
            return;
        }
        int flow = resolveBookingFlow();
        onBookingStarted(flow, displayMode);
        logBookNowClicked(flow, displayMode);
    }

    /** Asks whether to book now (1) or later (2); the choice goes to startBookingFlow. */
    protected void showBookingConfirmation(String title, String description, String positive, String negative) {
        ConfirmationDialog dialog = ConfirmationDialog.newInstance(title, description, positive, negative);
        dialog.setListener(CabBaseConfirmationListener.bind(this));
        showPopupDialog(dialog);
    }

    /** Sends the request: rides for later go to the scanner, the others are booked at once. */
    protected void handleBookingRequest(BookCabRequest request) {
        lastRequest = request;
        if (dotProgressLayout != null) {
            dotProgressLayout.setVisibility(View.VISIBLE);
        }
        if (request.bookingRequestType == BOOK_LATER) {
            subscriptions.add(baseCabsApi.createScanner(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CabBaseScannerAction.bind(this), CabBaseThrowableAction.bind(this)));
        } else {
            subscriptions.add(baseCabsApi.bookCab(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(status -> onBookingSuccess(null, Boolean.TRUE), CabBaseThrowableAction.bind(this)));
        }
    }

    /** A cab without an eta (-1) is not available now, so it is booked for later through the scanner. */
    protected void setBookingRequestType(BookCabRequest request, int eta) {
        request.bookingRequestType = eta == -1 ? BOOK_LATER : CabsDisplayMode.FIRST;
    }

    /** Reads a JSON error body into a map; a body that is not JSON gives null. */
    protected HashMap<String, Object> parseErrorResponse(String body) {
        try {
            Type type = new com.google.gson.reflect.TypeToken<HashMap<String, Object>>() { }.getType();
            return GsonProvider.getInstance().getGson().fromJson(body, type);
        } catch (RuntimeException e) {
            Logger.log(TAG, e);
            return null;
        }
    }

    protected void trackCouponCounterOpened() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDesc("Cabs_CouponCounterOpened")
                .setDesc1(cabData != null ? cabData.type : ""));
    }

    /** Shows the subscription benefit that came with a coupon, in the screen's benefit view. */
    protected void showSubscriptionBenefit(OrderDataBean.SubscriptionBenefitInfo benefitInfo) {
        View view = getView();
        View benefitView = view == null ? null : view.findViewById(com.zalreto.directtalk.R.id.tz_subscription_benefit_view);
        if (benefitInfo != null && benefitView instanceof SubscriptionBenefitView) {
            ((SubscriptionBenefitView) benefitView).setBenefit(benefitInfo);
            benefitView.setVisibility(View.VISIBLE);
        }
    }

    /** Sends the last request again. */
    protected void retryBooking() {
        if (lastRequest != null) {
            handleBookingRequest(lastRequest);
        } else {
            startBookingFlow(CabsDisplayMode.FIRST);
        }
    }

    void onBookLaterConfirmed(ScannerResponse response) {
        lastScannerResponse = response;
        subscriptions.add(rx.Observable.just(Boolean.TRUE).subscribe(CabBaseScannerBooleanAction.bind(this, response),
                CabBaseSecondThrowableLogger.getInstance()));
    }

    /** The ride is booked (scanner response for later rides, null otherwise): track it. */
    void onBookingSuccess(ScannerResponse response, Boolean booked) {
        hideWaitingDialog();
        if (dotProgressLayout != null) {
            dotProgressLayout.setVisibility(View.GONE);
        }
        if (response != null && response.deeplink != null) {
            openDeeplink(response.deeplink);
            return;
        }
        if (Boolean.TRUE.equals(booked)) {
            prepareTrackingMode();
        }
    }

    void onVoidEvent(int mode, Void ignored) {
        startBookingFlow(mode);
    }

    static void logError(Throwable throwable) {
        Logger.log(throwable);
    }

    static void logBookingFailure(Throwable throwable) {
        Logger.log(TAG, "Booking failed: " + throwable);
    }

    // ---- fare ----

    /** Fetches the fare for the cab between the pickup and the drop. */
    protected void requestFareCalculation() {
        if (cabData == null || pickupLocation == null) {
            onFareError();
            return;
        }
        Map<String, Object> params = new HashMap<>();
        params.put("cab_id", cabData.cabId);
        params.put("city_id", cabData.cityId);
        params.put("pick_lat", pickupLocation.lat);
        params.put("pick_lng", pickupLocation.lon);
        if (dropLocation != null) {
            params.put("drop_lat", dropLocation.lat);
            params.put("drop_lng", dropLocation.lon);
        }
        if (seatCount > 0) {
            params.put("seats", seatCount);
        }
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        subscriptions.add(baseCabsApi.getFareEstimates(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fare -> {
                    ViewUtils.setVisibility(loadingView, View.GONE);
                    onFareReceived(fare);
                }, e -> {
                    ViewUtils.setVisibility(loadingView, View.GONE);
                    logError(e);
                    onFareError();
                }));
    }

    protected void refreshFare() {
        requestFareCalculation();
    }

    // ---- screen ----

    /** In track mode the fare and booking controls are hidden. */
    protected void prepareTrackingMode() {
        if (isCabTrackMode) {
            ViewUtils.setVisibility(fareContainer, View.GONE);
            hideCtaContainer();
        }
    }

    protected void hideCtaContainer() {
        ViewUtils.setVisibility(dotProgressLayout, View.GONE);
    }

    /** Share rides book per seat: the seat picker shows, with one seat selected. */
    protected void setupShareMode() {
        ViewUtils.setVisibility(seatSelectionView, View.VISIBLE);
        if (seatCount < 1) {
            seatCount = 1;
        }
    }

    protected void showSeatDialog() {
        setupShareMode();
    }

    /** Booking is not possible now: the listing offers the cab again. */
    protected void switchToBookWhenAvailable() {
        resetCabListing();
    }

    protected void resetCabListing() {
        seatCount = 1;
        lastRequest = null;
        ViewUtils.setVisibility(dotProgressLayout, View.GONE);
        ViewUtils.setVisibility(seatSelectionView, View.GONE);
    }

    protected void reloadCabs() {
        if (getActivity() instanceof CabsActivity) {
            ((CabsActivity) getActivity()).requestSavedLocations();
        }
    }

    protected void bindScannerInfo(View view) {
        seatSelectionView = view.findViewWithTag("seat_selection");
    }

    protected void openDeeplink(String deeplink) {
        if (deeplink == null || getActivity() == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink));
        intent.setPackage(getActivity().getPackageName());
        startActivity(intent);
    }

    protected void showPopup(CabsRateCardPopup popup) {
        showPopupDialog(popup);
    }

    protected void showPopupDialog(DialogFragment dialog) {
        if (isAdded()) {
            getChildFragmentManager().beginTransaction().add(dialog, POPUP_TAG).commitAllowingStateLoss();
        }
    }

    protected void hideWaitingDialog() {
        if (!isAdded()) {
            return;
        }
        android.support.v4.app.Fragment waiting = getChildFragmentManager().findFragmentByTag(CONFIRMATION_TAG);
        if (waiting instanceof DialogFragment) {
            ((DialogFragment) waiting).dismissAllowingStateLoss();
        }
    }
}
