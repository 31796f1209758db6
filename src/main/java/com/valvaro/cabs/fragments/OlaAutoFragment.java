/*
 * Drives the booking card for an auto ride on top of a shared ride-details base fragment. It fills
 * the card from fare estimates, decides how a booking tap is handled and builds the booking
 * request. Two factories set the arguments: one carries cab data, the other carries tracking data
 * with a track-mode flag. When the cab data is authenticated, payment options are fetched once the
 * view is created, kept in bookingOptions, saved with instance state and re-applied on resume. A
 * received fare estimate is stored in locationTracker and takes priority over cabData's fare id
 * and amount when a request is built.
 */
package com.valvaro.cabs.fragments;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.AdvancedClickEvents;
import com.zalreto.utilities.analytics.ClickEvents;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.cabs.CabContinueToExternalAppPopup;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsDisplayMode;
import com.valvaro.cabs.R;
import com.valvaro.cabs.constants.BookingCardType;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CouponInfo;
import com.valvaro.cabs.data.FareEstimate;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.dialogs.CarInfoDialog;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.EventPayload;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import modularity.subscription.SubscriptionPrefs;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class OlaAutoFragment extends OlaRideBaseDetailsFragment implements View.OnClickListener {

    private static final String TAG = OlaAutoFragment.class.getSimpleName();
    private static final int BOOK_NOW_FLAG = 1;

    private static final String TAG_AUTO_INFO_DIALOG = "auto_info_dialog";

    private static final String KEY_PAYMENT_OPTIONS = "payment_options";
    private static final String KEY_CODE = "code";

    /**
     * Factory that wraps the given cab data with Parceler and stores it under the cabData argument
     * key.
     */
    public static OlaAutoFragment trackCabBookedEvent(CabData.Data mCabData) {
        OlaAutoFragment bookingFragment = new OlaAutoFragment();
        Bundle args = new Bundle();
        args.putParcelable("cabData", Parcels.wrap(mCabData));
        bookingFragment.setArguments(args);
        return bookingFragment;
    }

    /**
     * Factory for track mode: stores the tracking response under cabTrackData and sets
     * isCabTrackMode to true.
     */
    public static OlaAutoFragment isOrderUnderProcessing(TrackingCabResponse data) {
        OlaAutoFragment bookingFragment = new OlaAutoFragment();
        Bundle args = new Bundle();
        args.putParcelable("cabTrackData", Parcels.wrap(data));
        args.putBoolean("isCabTrackMode", true);
        bookingFragment.setArguments(args);
        return bookingFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Payment options are requested only for authenticated cab data. Otherwise bookingOptions
        // keeps its current value, and onResume applies nothing unless it was already set.
        if (cabData.authenticated) {
            updateAbortButton();
        }

        prepareTrackingMode();

        // Subscribed users do not see the call-to-action container.
        if (SubscriptionPrefs.isSubscribed()) {
            hideCtaContainer();
        }
    }

    protected void showCarInfoDialog(CabData.Data mCabData) {
        // Removing any dialog already under this tag before adding a new one keeps at most one
        // info dialog attached. Adding to the back stack lets Back dismiss it.
        Fragment prev = getChildFragmentManager().findFragmentByTag(TAG_AUTO_INFO_DIALOG);
        FragmentTransaction fragmentTransaction = getChildFragmentManager().beginTransaction();
        if (prev != null) fragmentTransaction.remove(prev);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.add(CarInfoDialog.newInstance(mCabData), TAG_AUTO_INFO_DIALOG).commit();
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_auto_info_popup_shown));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the payment options are saved here; the fare estimate and the coupon codes are not
        // written to the bundle.
        outState.putParcelable(KEY_PAYMENT_OPTIONS, Parcels.wrap(bookingOptions));
    }

    private void updateAbortButton() {
        HashMap<String, String> data = new HashMap<>();
        data.put("type", "ola");
        // Requests payment options with a type filter. Errors pass through the network error
        // transformer before they reach onError.
        Subscription subscription = cabsService.getPaymentOptions(data)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CabBookingOptionsData>() {

                    @Override
                    public void onCompleted() {

                    }

                    // Both outcomes hide the booking progress. The cast requires the host activity
                    // to be a CabsActivity.
                    @Override
                    public void onError(Throwable e) {
                        ((CabsActivity) getActivity()).hideBookingProgress();
                    }

                    @Override
                    public void onNext(CabBookingOptionsData paymentOptionsData) {
                        ((CabsActivity) getActivity()).hideBookingProgress();
                        // A null or empty list is ignored, so earlier options stay in effect. For
                        // example, a response whose data has size 0 neither replaces
                        // bookingOptions nor applies a default.
                        if (paymentOptionsData != null && paymentOptionsData.data != null &&
                                paymentOptionsData.data.size() > 0) {
                            bookingOptions = paymentOptionsData;
                            applyDefaultBookingOption(paymentOptionsData);
                        }
                    }
                });
        // Registered in the shared collection so onDestroy can dispose it if the fragment goes
        // away before the response arrives.
        subscriptions.add(subscription);
    }

    @Override
    protected void onFareError() {
        // The fare call can fail after the views are detached, so the card is filled only while
        // the fragment is attached.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // With no live estimate, the card falls back to the static values in cabData: the price
        // estimate with a currency prefix, a fixed distance label and the ETA in minutes (eta 4
        // shows as "4 mins").
        int providerIcon = CabsActivity.providerIconFor(cabData.type, cabData.iconId);
        bookLogoView.setImageResource(providerIcon);
        showLowPeakPricing(cabData);
        bookNameView.setText(cabData.name);
        bookPriceView.setTextColor(getResources().getColor(R.color.text_black));
        bookPriceView.setText("\u20B9" + cabData.priceEstimate);
        awayKmsView.setText(getString(R.string.tz_for_5_kms));
        etaView.setText(cabData.eta + " mins");
    }

    @Override
    protected void onBookingFailed(String type, String message) {

    }

    @Override
    protected int resolveBookingFlow() {
        // Returns BOOK_NOW_FLAG (1) only when the cab supports in-app booking and is
        // authenticated, after it has started the booking. The other two paths show an error or a
        // popup and return 2.
        int actionCode;
        if (cabData.inAppBooking) {
            if (cabData.authenticated) {
                resolveBookingAction();
                actionCode = BOOK_NOW_FLAG;
            } else {
                showBookingError(cabData.type);
                actionCode = 2;
            }
        } else {
            // A cab that cannot be booked in the app gets a popup offering to continue in the
            // external app. The popup is built with both locations and the booking error text.
            CabContinueToExternalAppPopup popup = CabContinueToExternalAppPopup.newInstance(
                    cabData, pickupLocation, dropLocation, getString(R.string.tz_booking_error), cabData.type, false
            );
            showPopupDialog(popup);
            actionCode = 2;
        }

        return actionCode;
    }

    @Override
    protected void onAnimationStateChanged(Integer state) {

    }

    @Override
    protected void onFareReceived(FareEstimate data) {
        // Stored before rendering, because showBookLaterCalendar and resolveBookingAction read the
        // estimate from this field.
        locationTracker = data;
        showBookLaterCalendar();
    }

    @Override
    protected void resolveBookingAction() {
        BookCabRequest request = new BookCabRequest();
        BookCabRequest.Pick pick = new BookCabRequest.Pick();
        BookCabRequest.Drop drop = new BookCabRequest.Drop();
        request.cabId = cabData.cabId;
        request.type = cabData.type;
        request.externalCabId = cabData.externalCabId;
        request.cabType = cabData.name;
        request.subsidiary = cabData.subsidiary;
        // Fare id and trip amount come from the latest estimate when its values are non-empty, and
        // from cabData otherwise. For example, an estimate with an empty fareId and a tripAmount
        // of 120 yields cabData.fareId with an amount of 120.
        request.fareId = (locationTracker != null && !TextUtils.isEmpty(locationTracker.fareId))
                ? locationTracker.fareId : cabData.fareId;
        request.tripAmount = (locationTracker != null && !TextUtils.isEmpty(locationTracker.tripAmount))
                ? locationTracker.tripAmount : cabData.priceEstimate;
        // A lat or lon of exactly 0 counts as missing; the toast warns and nothing is sent.
        if (pickupLocation != null && pickupLocation.lat != 0 && pickupLocation.lon != 0) {
            pick.lat = pickupLocation.lat;
            pick.lon = pickupLocation.lon;
            pick.address = pickupLocation.formattedAddress;
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_location_not_available);
            return;
        }

        // A missing drop aborts only when destinationRequired is explicitly true; the null check
        // avoids unboxing a null Boolean. In every other case the request goes out with an empty
        // Drop object.
        if (dropLocation != null && dropLocation.lat != 0 && dropLocation.lon != 0) {
            drop.lat = dropLocation.lat;
            drop.lon = dropLocation.lon;
            drop.address = dropLocation.formattedAddress;
        } else if (cabData.destinationRequired != null && cabData.destinationRequired) {
            // Emitting on bookingFailureSubject reaches whoever subscribed through abortBooking().
            bookingFailureSubject.onNext(null);
            return;
        }

        request.drop = drop;
        request.pick = pick;

        // Non-vendor coupons go in appliedCoupon and vendor coupons in the first-ride coupon
        // field, so both can be sent in the same request.
        if (!TextUtils.isEmpty(appliedCouponCode)) {
            request.appliedCoupon = appliedCouponCode;
        }

        if (!TextUtils.isEmpty(pendingCouponCode)) {
            request.olaFirstRideCoupon = pendingCouponCode;
        }

        /*
        set couponVendorType
         */
        String couponAppliedPrefs = PreferenceStore.getInstance().getString4("transit_coupon_applied", "");
        // The stored coupon JSON is parsed into CouponInfo. The vendor type is set only when its
        // cabType equals the provider type string: 1 for a vendor coupon, 2 otherwise. Any other
        // cabType leaves couponVendorType untouched.
        if (!TextUtils.isEmpty(couponAppliedPrefs)) {
            CouponInfo reference = GsonProvider.getGson().fromJson(couponAppliedPrefs, CouponInfo.class);
            if (reference != null) {
                String cabType = reference.cabType;
                if (TextUtils.equals("ola", cabType)) {
                    if (reference.vendorCoupon)
                        request.couponVendorType = 1;  // vendor coupon
                    else
                        request.couponVendorType = 2;
                }
            }
        }
        Logger.logDebug(TAG, "couponVendorType= " + request.couponVendorType);

        handleBookingRequest(request);
    }

    private void openAppOrStore(String errorMessage) {
        EventPayload payload = new EventPayload();
        payload.type = BookingCardType.CAB_LISTING;
        eventBus.post(CabsEventBus.resultEvent, payload);
        if (TextUtils.isEmpty(errorMessage)) {
            ZalretoApplication.getInstance().showToast(R.string.tz_unable_to_book_auto);
            trackBookingError(getString(R.string.tz_unable_to_book_auto), cabData.type, cabData.name);
        } else {
            ZalretoApplication.getInstance().showToast(errorMessage);
            trackBookingError(errorMessage, cabData.type, cabData.name);
        }
    }

    @Override
    protected String getSourceName() {
        return "Auto";
    }

    /**
     * Renders the stored estimate into the card. It reads locationTracker without a null check, so
     * it must run only after onFareReceived has set that field.
     */
    private void showBookLaterCalendar() {
        if (getActivity() == null || !isAdded()) {
            return;
        }

        int defAccent = AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext());
        bookPriceView.setTextColor(defAccent);

        // Equal minimum and maximum fares show a single value: 80 and 80 shows one fare, while 80
        // and 95 shows a range. An empty minimum always takes the range branch.
        if (!TextUtils.isEmpty(locationTracker.minimumFare) && locationTracker.minimumFare.equals(locationTracker.maximumFare)) {
            bookPriceView.setText(getString(R.string.tz_fare_rupee, "" + locationTracker.minimumFare));
        } else {
            bookPriceView.setText(getString(R.string.tz_fare_range_rupee, "" + locationTracker.minimumFare, "" + locationTracker.maximumFare));
        }
        // The distance label shows the destination text when a drop is set and the fixed distance
        // text otherwise.
        if (dropLocation != null) {
            awayKmsView.setText(R.string.tz_for_destination);
        } else {
            awayKmsView.setText(getString(R.string.tz_for_5_kms));
        }
        showFindingNotification(locationTracker.fareDropPricingText, locationTracker.lowPeakPricingText);
    }

    /**
     * Emits clicks on the fare calculator view, keeping only the first click in each one-second
     * window. A fare recalculation is requested only when a drop location is set, and nothing
     * happens until the caller subscribes.
     */
    public Observable<Void> handleAnimationCancel() {
        return RxView.clicks(fareCalcView).throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aVoid -> {
                    if (dropLocation != null) {
                        requestFareCalculation();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the shared subscriptions to the network module for disposal once the fragment is
        // destroyed.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the kept payment options, so the default choice is shown again when the
        // fragment returns to the foreground.
        if (bookingOptions != null) {
            applyDefaultBookingOption(bookingOptions);
        }
    }

    private void retryBookingRequest() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_fare_calculated);
        if (!TextUtils.isEmpty(cabData.type)) {
            builder.setContent(cabData.type);
        }
        ClickEvents.sendBasicClick(builder);
    }

    private void verifyCoupon() {
        ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs").setEventDescFromResource(R.string.tz_cabs_fare_calculator_clicked);
        if (!TextUtils.isEmpty(cabData.type)) {
            builder.setContent(cabData.type);
        }
        ClickEvents.sendBasicClick(builder);
    }

    private void showCouponLoading() {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(R.string.tz_cabs_rate_card_clicked));
    }

    @Override
    protected void onBookingStarted(int bookNowFlag, @CabsDisplayMode int mode) {
        // Sends one advanced click event that describes the tapped cab: its type and name, the
        // surcharge and price when present, the pickup and drop coordinates when non-zero, and the
        // applied coupon code.
        AdvancedClickEvents.ClickEventBuilder cepBuilder = new AdvancedClickEvents.ClickEventBuilder();
        cepBuilder.setEventCategory("cabs");
        cepBuilder.setDesc1("click");
        cepBuilder.setDesc2(cabData.type);
        cepBuilder.setDesc3(cabData.name);
        if (cabData.surcharge != null) {
            cepBuilder.setDesc5(cabData.surcharge.value);
        }
        if (!TextUtils.isEmpty(cabData.priceEstimate)) {
            cepBuilder.setDesc6(cabData.priceEstimate);
        }
        if (pickupLocation != null && pickupLocation.lat != 0 && pickupLocation.lon != 0) {
            cepBuilder.setDesc7(String.valueOf(pickupLocation.lat));
            cepBuilder.setDesc8(String.valueOf(pickupLocation.lon));
        }
        if (dropLocation != null && dropLocation.lat != 0 && dropLocation.lon != 0) {
            cepBuilder.setDesc9(String.valueOf(dropLocation.lat));
            cepBuilder.setDesc10(String.valueOf(dropLocation.lon));
        }
        //Coupon Details
        if (appliedCouponCode != null && !TextUtils.isEmpty(appliedCouponCode)) {
            cepBuilder.setDesc11(appliedCouponCode);
        }
        // Desc12 is Yes only when bookNowFlag equals BOOK_NOW_FLAG (1), so a flag of 2 records No.
        // Desc13 is Yes on every call.
        if (bookNowFlag == BOOK_NOW_FLAG) {
            cepBuilder.setDesc12("Yes");
        } else {
            cepBuilder.setDesc12("No");
        }
        cepBuilder.setDesc13("Yes");
        cepBuilder.setEventDesc("Cabs_BookNowClicked");
        ZalretoApplication.getInstance().appComponent.clickHandler().onAdvancedClick(cepBuilder);
    }

    /**
     * Exposes bookingFailureSubject, so callers learn when a booking stops because a required
     * destination is missing.
     */
    public Observable<Void> abortBooking() {
        return bookingFailureSubject;
    }

    @Override
    public void setAppliedCoupon(String appliedCouponCode, boolean isVendorCoupon) {
        // Vendor coupons are kept as pendingCouponCode and others as appliedCouponCode, and the
        // other field is not cleared. The banner shows the code passed in here, and an empty code
        // hides it.
        if (isVendorCoupon)
            pendingCouponCode = appliedCouponCode;
        else
            this.appliedCouponCode = appliedCouponCode;

        if (!TextUtils.isEmpty(appliedCouponCode)) {
            couponAppliedLayout.setVisibility(View.VISIBLE);
            couponCodeView.setText(appliedCouponCode);
        } else {
            couponAppliedLayout.setVisibility(View.GONE);
        }
    }
}
