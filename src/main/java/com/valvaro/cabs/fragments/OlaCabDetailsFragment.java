/*
 * Drives the details and booking screen for one cab option, built from either a CabData.Data or a
 * TrackingCabResponse argument. The overridden onFareReceived and onFareError fill the price, ETA
 * and distance views. A received fare with a drop location also requests payment options, whose
 * result is kept in bookingOptions and reapplied on resume. On booking, resolveBookingFlow chooses
 * in-app booking, an auth error or an external-app popup. resolveBookingAction builds a
 * BookCabRequest from cabData, the latest fare estimate, both locations and any stored coupon.
 * Seat counts for shared rides are pushed to the host activity when it implements
 * CabsSelectionListener.
 */
package com.valvaro.cabs.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.widget.TextView;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.GsonProvider;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.analytics.ClickHandler;
import com.jakewharton.rxbinding.view.RxView;
import com.valvaro.cabs.CabContinueToExternalAppPopup;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsDisplayMode;
import com.valvaro.cabs.CabsSelectionListener;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.CabBookingOptionsData;
import com.valvaro.cabs.data.CabData;
import com.valvaro.cabs.data.CouponInfo;
import com.valvaro.cabs.data.FareEstimate;
import com.valvaro.cabs.data.TrackingCabResponse;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.Subscriber;
import rx.subjects.PublishSubject;

import com.valvaro.cabs.R;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.parceler.Parcels;

public class OlaCabDetailsFragment extends OlaRideBaseDetailsFragment implements View.OnClickListener {

    private static final String LOG_TAG = OlaCabDetailsFragment.class.getSimpleName();

    /**
     * Stores the cab under the "cabData" argument key through Parcels.wrap, so the fragment can be
     * rebuilt from its arguments after recreation.
     */
    public static OlaCabDetailsFragment newInstance(final CabData.Data cabData) {
        OlaCabDetailsFragment cabDetailsFragment = new OlaCabDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cabData", Parcels.wrap(cabData));
        cabDetailsFragment.setArguments(bundle);
        return cabDetailsFragment;
    }

    /**
     * Tracking variant: stores the response under "cabTrackData" and sets "isCabTrackMode" to
     * true. The other factory never sets that flag, so getBoolean on it yields false.
     */
    public static OlaCabDetailsFragment newInstance(final TrackingCabResponse cab) {
        OlaCabDetailsFragment cabDetailsFragment = new OlaCabDetailsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("cabTrackData", Parcels.wrap(cab));
        bundle.putBoolean("isCabTrackMode", true);
        cabDetailsFragment.setArguments(bundle);
        return cabDetailsFragment;
    }

    /**
     * Assigns fareStatus only when the host implements CabsSelectionListener; otherwise the field
     * keeps its previous value, possibly null, which is why setSelectedSeats null-checks it.
     */
    private void initListener() {
        if (getActivity() instanceof CabsSelectionListener) {
            fareStatus = (CabsSelectionListener) getActivity();
        }
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A new subject is made on every onCreate; updateAbortButton returns whichever instance is
        // current when it is called.
        rideEventSubject = PublishSubject.create();
        couponApplied = false;
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Authenticated cabs fetch payment options at once with the cab's own max price. Since
        // fetchBookingOptions is private, the only other trigger is a fare arriving in
        // onFareReceived.
        if (cabData.authenticated) {
            fetchBookingOptions(cabData.price.max);
        }

        // A confirmation banner switches to the prefilled pass layout and also reveals the pass
        // stamp in the root view.
        if (cabData.confirmationBanner != null) {
            showConfirmationBanner();
            ViewUtils.show(view.findViewById(R.id.tz_ola_share_pass_stamp));
        }
    }

    /**
     * applying prefilled view for Ola Share
     */
    private void showConfirmationBanner() {
        // The rate card and fare calculator are hidden because the pass layout takes their place;
        // the icon is resolved from the cab type plus the banner's own icon id.
        olaSharePassLayout.setVisibility(View.VISIBLE);
        rateCardView.setVisibility(View.GONE);
        fareCalcView.setVisibility(View.GONE);

        ViewUtils.setText(olaSharePassAppliedView, cabData.confirmationBanner.title);
        olaSharePassIcon.setImageResource(CabsActivity.providerIconFor(cabData.type, cabData.confirmationBanner.iconId));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Persists the fetched payment options under the "payment_options" key.
        outState.putParcelable("payment_options", Parcels.wrap(bookingOptions));
    }

    @Override
    protected void onFareError() {
        // Fare callbacks can arrive after the fragment is detached, when getResources and
        // getString would throw, so the method returns early then.
        if (getActivity() == null || !isAdded()) {
            return;
        }
        bookLogoView.setImageResource(CabsActivity.providerIconFor(cabData.type, cabData.iconId));
        showLowPeakPricing(cabData);
        bookNameView.setText(cabData.name);
        bookPriceView.setTextColor(getResources().getColor(R.color.text_black));
        // Without an estimate, the cab's static priceEstimate is shown with a rupee prefix in
        // black, and the distance label uses the tz_for_5_kms text.
        bookPriceView.setText("₹" + cabData.priceEstimate);
        awayKmsView.setText(getString(R.string.tz_for_5_kms));
        // An eta of -1 means no ETA: the time shows "--" and the ETA view is hidden. Any other
        // value, for example 4, shows "4 mins".
        if (cabData.eta == -1) {
            bookTimeView.setText("--");
            etaView.setVisibility(View.GONE);
        } else {
            bookTimeView.setText(cabData.eta + " mins");
            etaView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFareReceived(final FareEstimate fareEstimate) {
        // Stored before branching, so resolveBookingAction can still prefer its fareId and
        // tripAmount even when no drop location exists.
        locationTracker = fareEstimate;
        // A fare without a drop location is handled like an error, so the generic estimate is
        // shown instead of a destination fare.
        if (dropLocation != null) {
            showFareEstimate();
            if (locationTracker != null)
                fetchBookingOptions(locationTracker.maximumFare);
        } else {
            onFareError();
        }
    }


    @Override
    protected String getSourceName() {
        return "Cabs";
    }

    private void showFareEstimate() {
        if (getActivity() == null || !isAdded()) {
            return;
        }
        // Destination fares use the theme's primary color, unlike the fixed black used in
        // onFareError.
        bookPriceView.setTextColor(AppUtils.getThemeAttributeValue(R.attr.colorPrimary, getContext()));
        // Equal minimum and maximum, such as "150" and "150", render as one fare. Differing
        // values, such as "150" and "180", render as a range, and so does an empty minimum.
        if (!TextUtils.isEmpty(locationTracker.minimumFare) && locationTracker.minimumFare.equals(locationTracker.maximumFare))
            bookPriceView.setText(getString(R.string.tz_fare_rupee, "" + locationTracker.minimumFare));
        else
        {
            bookPriceView.setText(getString(R.string.tz_fare_range_rupee, "" + locationTracker.minimumFare, "" +
                    locationTracker.maximumFare));
        }

        awayKmsView.setText(R.string.tz_for_destination);
        showFindingNotification(locationTracker.fareDropPricingText, locationTracker.lowPeakPricingText);

        // For shared rides with a tripAmount, the price text is replaced: the original fare is
        // grayed and struck through, while the trip amount stays black.
        if (cabData.share && locationTracker != null && locationTracker.tripAmount != null) {
            bookPriceView.setTextColor(Color.BLACK);
            String fareString = "₹" + locationTracker.originalFare + " ₹" + locationTracker.tripAmount;
            bookPriceView.setText(fareString, TextView.BufferType.SPANNABLE);
            // The suffix is the space, the rupee sign and the trip amount. Example: originalFare
            // "120" and tripAmount "90" give "₹120 ₹90", length 8, suffixLength 4, so both spans
            // cover indices 0 to 4, which is "₹120".
            int suffixLength = locationTracker.tripAmount.length() + 2;
            // A String cannot carry spans, so they are set on the TextView's own text; the
            // SPANNABLE buffer type is what makes this cast succeed.
            Spannable spannable = (Spannable) bookPriceView.getText();
            spannable.setSpan(new ForegroundColorSpan(Color.GRAY), 0, fareString.length() - suffixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannable.setSpan(new StrikethroughSpan(), 0, fareString.length() - suffixLength, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }


    /**
     * Returns 1 when in-app booking proceeds, which needs both inAppBooking and authenticated. It
     * returns 2 when an auth error is shown instead or the user is sent to the external-app popup.
     */
    @Override
    protected int resolveBookingFlow() {
        int bookingFlow;
        if (cabData.inAppBooking) {
            if (cabData.authenticated) {
                resolveBookingAction();
                bookingFlow = 1;
            } else {
                showBookingError(cabData.type);
                bookingFlow = 2;
            }
        } else {
            showPopupDialog(CabContinueToExternalAppPopup.newInstance(cabData, pickupLocation,
                    dropLocation, getString(R.string.tz_booking_error), cabData.type, false));
            bookingFlow = 2;
        }
        return bookingFlow;
    }

    /**
     * Requests payment options for type "ola", sending "max" only when maxPrice is non-null and
     * the price estimate only when cabData exists. The subscription is added to subscriptions, so
     * onDestroy disposes it.
     */
    private void fetchBookingOptions(String maxPrice) {

        HashMap<String, String> queryMap = new HashMap<>();
        queryMap.put("type", "ola");

        if (cabData != null) {
            if (maxPrice != null)
                queryMap.put("max", maxPrice);
            queryMap.put("price_estimate", cabData.priceEstimate);
        }
        Subscription subscription = cabsService.getPaymentOptions(queryMap).compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<CabBookingOptionsData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(final Throwable e) {
                        // Errors are not shown to the user. Only the booking progress is hidden,
                        // and bookingOptions keeps any earlier value.
                        if (getActivity() != null)
                            ((CabsActivity) getActivity()).hideBookingProgress();
                    }

                    @Override
                    public void onNext(final CabBookingOptionsData cabBookingOptionsData) {
                        ((CabsActivity) getActivity()).hideBookingProgress();
                        // A null or empty options list leaves the earlier bookingOptions and its
                        // applied default untouched.
                        if (cabBookingOptionsData != null
                                && cabBookingOptionsData.data != null
                                && cabBookingOptionsData.data.size() > 0) {
                            bookingOptions = cabBookingOptionsData;
                            applyDefaultBookingOption(cabBookingOptionsData);
                        }
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Builds the request and passes it to handleBookingRequest. Nothing is booked when the pickup
     * is unusable. Nothing is booked either when a required destination is absent, and that case
     * is signalled on bookingFailureSubject, which abortBooking exposes.
     */
    @Override
    protected void resolveBookingAction() {
        BookCabRequest cabRequest = new BookCabRequest();
        BookCabRequest.Pick pick = new BookCabRequest.Pick();
        BookCabRequest.Drop drop = new BookCabRequest.Drop();
        cabRequest.cabId = cabData.cabId;
        cabRequest.type = cabData.type;
        cabRequest.name = cabData.name;
        cabRequest.requestId = cabData.requestId;
        cabRequest.externalCabId = cabData.externalCabId;
        cabRequest.subsidiary = cabData.subsidiary;

        // The latest estimate's fareId and tripAmount win when non-empty; otherwise the cab's own
        // fareId and priceEstimate are used.
        cabRequest.fareId = locationTracker != null && !TextUtils.isEmpty(locationTracker.fareId) ? locationTracker.fareId : cabData.fareId;
        cabRequest.tripAmount = locationTracker != null && !TextUtils.isEmpty(locationTracker.tripAmount) ? locationTracker.tripAmount : cabData.priceEstimate;

        // A zero lat or lon counts as "no location". The toast is shown and nothing is booked.
        if (pickupLocation != null && pickupLocation.lat != 0.0 && pickupLocation.lon != 0.0) {
            pick.lat = pickupLocation.lat;
            pick.lon = pickupLocation.lon;
            pick.address = pickupLocation.formattedAddress;
        } else {
            ZalretoApplication.getInstance().showToast(R.string.tz_location_not_available);
            return;
        }

        // A missing drop is allowed unless destinationRequired is true; in that case the request
        // carries a Drop whose fields were never set.
        if (dropLocation != null && dropLocation.lat != 0.0 && dropLocation.lon != 0.0) {
            drop.lat = dropLocation.lat;
            drop.lon = dropLocation.lon;
            drop.address = dropLocation.formattedAddress;
        } else {
            // destinationRequired is a Boolean, so the null check avoids an unboxing
            // NullPointerException, and null counts as not required.
            if (cabData.destinationRequired != null && cabData.destinationRequired) {
                bookingFailureSubject.onNext(null);
                return;
            }
        }

        if (!TextUtils.isEmpty(appliedCouponCode)) {
            cabRequest.appliedCoupon = appliedCouponCode;
        }

        // A stored coupon JSON counts only when its cabType is "ola". vendorCoupon true maps to
        // couponVendorType 1 and false to 2. An empty preference skips parsing.
        String couponJson = PreferenceStore.getInstance().getString("transit_coupon_applied", "");
        if (!TextUtils.isEmpty(couponJson)) {
            CouponInfo couponInfo = GsonProvider.getGson()
                    .fromJson(couponJson, CouponInfo.class);
            if (couponInfo != null &&
                    TextUtils.equals("ola", couponInfo.cabType)) {
                cabRequest.couponVendorType = couponInfo.vendorCoupon ? 1 : 2;
            }
        }

        cabRequest.selectedSeats = seatCount;
        cabRequest.drop = drop;
        cabRequest.pick = pick;
        setBookingRequestType(cabRequest, cabData.eta);
        handleBookingRequest(cabRequest);
    }

    /**
     * Sends a basic "cabs" click event with the cab type and one extra as descriptions;
     * logCabEventWithExtra below adds a third description.
     */
    private void logCabEvent(@StringRes final int eventId, final String cabType, final String extra) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(eventId)
                .setDesc1(cabType)
                .setDesc2(extra));
    }

    private void logCabEventWithExtra(@StringRes final int eventId, final String cabType, final String extra, final String extra2) {
        ClickEvents.sendBasicClick(new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext())
                .setEventCategory("cabs")
                .setEventDescFromResource(eventId)
                .setDesc1(cabType)
                .setDesc2(extra)
                .setDesc3(extra2));
    }

    @Override
    protected void onBookingFailed(final String cabType, final String message) {

    }

    /**
     * Builds the Cabs_BookNowClicked event. Descriptions 1 to 3 hold the type, name and display
     * mode, and 4 and 5 hold the surcharge and estimate when present. Descriptions 6 to 9 hold the
     * non-zero pickup and drop coordinates, 10 holds the coupon, and 11 is "Yes" only for
     * isUrgentBooking 1. Description 12 is "No" when eta is -1.
     */
    @Override
    protected void onBookingStarted(final int isUrgentBooking, @CabsDisplayMode int displayMode) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setEventCategory("cabs");
        builder.setContent("click");
        builder.setDesc1(cabData.type);
        builder.setDesc2(cabData.name);
        builder.setDesc3(String.valueOf(displayMode));
        if (cabData.surcharge != null) {
            builder.setDesc4(cabData.surcharge.value);
        }
        if (!TextUtils.isEmpty(cabData.priceEstimate))
            builder.setDesc5(cabData.priceEstimate);
        if (pickupLocation != null && pickupLocation.lat != 0.0 && pickupLocation.lon != 0.0) {
            builder.setDesc6(String.valueOf(pickupLocation.lat));
            builder.setDesc7(String.valueOf(pickupLocation.lon));
        }

        if (dropLocation != null && dropLocation.lat != 0.0 && dropLocation.lon != 0.0) {
            builder.setDesc8(String.valueOf(dropLocation.lat));
            builder.setDesc9(String.valueOf(dropLocation.lon));
        }

        if (appliedCouponCode != null && !TextUtils.isEmpty(appliedCouponCode)) {
            builder.setDesc10(appliedCouponCode);
        }

        if (isUrgentBooking == 1) {
            builder.setDesc11("Yes");
        } else {
            builder.setDesc11("No");
        }
        if (cabData.eta == -1)
            builder.setDesc12("No");
        else
            builder.setDesc12("Yes");

        builder.setEventDesc("Cabs_BookNowClicked");
        ZalretoApplication.getInstance().appComponent.analytics().onAdvancedClick(builder);
    }

    /**
     * Exposes bookingFailureSubject, which resolveBookingAction feeds when a required destination
     * is missing.
     */
    public Observable<Void> abortBooking() {
        return bookingFailureSubject;
    }

    /**
     * Turns fare calculator clicks into a stream, keeping the first click in each one-second
     * window and passing it to OlaCabDetailsVoidAction.create(this) as a side effect. Nothing is
     * observed until a caller subscribes.
     */
    public Observable<Void> handleAnimationCancel() {
        return RxView.clicks(fareCalcView)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(OlaCabDetailsVoidAction.create(this));
    }

    /**
     * A fare is recalculated only when a drop location exists.
     */
    void onFareCalcViewClicked(final Void ignored) {
        if (dropLocation != null) {
            requestFareCalculation();
        }
    }

    public Observable<Object> updateAbortButton() {
        return rideEventSubject;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription collected in subscriptions, including payment-option
        // requests still in flight.
        NetworkModule.disposeSubscription(subscriptions);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // When a shared-ride page becomes visible, its current seat count is sent to the host
        // listener again.
        if (isVisibleToUser)
            if (cabData.share)
                setSelectedSeats(seatCount);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shared rides hide the rate card and re-send their seat count. Cached payment options are
        // reapplied so the default option is restored after the pause.
        if (cabData.share) {
            rateCardView.setVisibility(View.GONE);
            setSelectedSeats(seatCount);
        }
        if (bookingOptions != null) {
            applyDefaultBookingOption(bookingOptions);
        }
    }

    private void setSelectedSeats(final int seats) {
        // seatCount is updated before notifying. initListener runs on each call, so the listener
        // is looked up from the current activity every time.
        seatCount = seats;
        initListener();
        if (fareStatus != null)
            fareStatus.onItemSelected(seatCount);
    }

    @Override
    protected void onAnimationStateChanged(final Integer categories) {
        // A null or zero count resets the listing. Any other count, for example 2 seats, updates
        // the seats and recalculates the fare. When bookingFlowType is 1, it also starts booking
        // at once and hides seat selection.
        if (categories == null || categories == 0) {
            resetCabListing();
        } else {
            setSelectedSeats(categories);
            requestFareCalculation();
            if (1 == cabData.bookingFlowType) {
                startBookingFlow(0);
                ViewUtils.setVisibility(seatSelectionView, View.GONE);
            }
        }
    }
}
