/*
 * Puts the cab API, the mobile API and the click tracker behind one object for the booking flow.
 * Network methods return RxJava observables straight from the APIs, and all of them except bookCab
 * and getUpdates pass through the shared ObservableSchedulers helper. Logging methods build a
 * click event under the cabs category, fill its slots from their arguments and send it through the
 * tracker; two of them send only when AppUtils.isMobileEndsWith4 returns true. The fields are
 * final and no state changes after construction.
 */
package com.valvaro.cabs.v2.repository;

import com.zalreto.ZalretoApplication;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.network.services.referrer.ApiStatus;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.ObservableSchedulers;
import com.valvaro.cabs.data.BookCabRequest;
import com.valvaro.cabs.data.CabOptionsResponse;
import com.valvaro.cabs.data.ErrorOption;
import com.valvaro.cabs.data.PaymentMethodRequest;
import com.valvaro.cabs.data.TrackingCabResponse;
import com.valvaro.cabs.service.CabsApi;

import rx.Observable;

import java.util.HashMap;

import cabs.module.res.R;

import modularity.cabs.AuthToken;
import modularity.cabs.CabAuthParams;

public class BookingRepository {
    private final CabsApi cabApi;
    private final ClickHandler tracker;
    private final MobileAppApi network;

    public BookingRepository(CabsApi cabApi,
            ClickHandler tracker,
            MobileAppApi network) {
        this.cabApi = cabApi;
        this.tracker = tracker;
        this.network = network;
    }

    /**
     * Unlike most network methods here, this returns the API observable without the scheduler
     * helper.
     */
    public Observable<CabOptionsResponse> bookCab(BookCabRequest request) {
        return cabApi.getCabDetails(request);
    }

    public Observable<TrackingCabResponse> trackCab(long orderId) {
        Observable<TrackingCabResponse> trackingForOrder = cabApi.getTrackingForOrder(orderId);
        return ObservableSchedulers.applyMainThreadSchedulers(trackingForOrder);
    }

    public Observable<Void> addPaymentMethod(PaymentMethodRequest paymentMethodRequest) {
        Observable<Void> voidObservable = cabApi.updatePaymentModes(paymentMethodRequest);
        return ObservableSchedulers.applyMainThreadSchedulers(voidObservable);
    }

    public Observable<ErrorOption> getErrorOption(String errorcode, HashMap<String, String> requestParams) {
        Observable<ErrorOption> errorOptionObservable = cabApi.getErrorOption(errorcode, requestParams);
        return ObservableSchedulers.applyMainThreadSchedulers(errorOptionObservable);
    }

    public Observable<CabAuthParams> fetchAuthParams(HashMap<String, String> params) {
        Observable<CabAuthParams> cabAuthParams = cabApi.getCabAuthParams(params);
        return ObservableSchedulers.applyMainThreadSchedulers(cabAuthParams);
    }

    public Observable<ApiStatus> fetchCabStatus(AuthToken authToken) {
        Observable<ApiStatus> statusObservable = cabApi.authenticateAccount(authToken);
        return ObservableSchedulers.applyMainThreadSchedulers(statusObservable);
    }

    /**
     * Sends the given map to the API's abortCab call; nothing else is updated.
     */
    public Observable<Void> updateBooking(HashMap<String, Object> params) {
        Observable<Void> voidObservable = cabApi.abortCab(params);
        return ObservableSchedulers.applyMainThreadSchedulers(voidObservable);
    }

    /**
     * Sends nothing unless AppUtils.isMobileEndsWith4 returns true. The description comes from a
     * string resource read through the application context, the response becomes the content, the
     * guest token fills desc2 and the subtitle fills desc3.
     */
    public void logBookingError(String subtitle, String response,
            String guestToken) {
        if (AppUtils.isMobileEndsWith4()) {
            // A new builder is made on each call, so events share no state.
            ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
            builder.setEventCategory("cabs")
                    .setEventDesc(ZalretoApplication.getInstanceContext()
                            .getString(R.string.tz_cabs_booking_errors))
                    .setContent(response)
                    .setDesc2(guestToken).setDesc3(subtitle);
            tracker.onBasicClick(builder);
        }
    }

    /**
     * Always sent. The order id becomes text by string concatenation, so 42 is sent as "42", and
     * the message and the order id string fill desc2 and desc3.
     */
    public void logBookingFailure(long orderId, String message,
            String orderIdString) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setEventCategory("cabs")
                .setEventDesc(ZalretoApplication.getInstanceContext()
                        .getString(R.string.tz_cabs_booking_failure_message_shown))
                .setDesc1("" + orderId)
                .setDesc2(message)
                .setDesc3(orderIdString);
        tracker.onBasicClick(builder);
    }

    /**
     * Unlike the other events, the description holds the guest token rather than a resource
     * string, and cabWarning goes into the experiment number, so 3 is sent as "3".
     */
    public void logConfirmation(String guestToken, String transactionId,
            String isTracking, String selectedCabCategory,
            String vertical,
            int cabWarning) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setEventCategory("cabs")
                .setExperimentNo(String.valueOf(cabWarning))
                .setScreen("ola_confirmation")
                .setEventDesc(guestToken)
                .setContent(transactionId)
                .setDesc1(isTracking)
                .setDesc2(selectedCabCategory)
                .setDesc3(vertical);
        tracker.onBasicClick(builder);
    }

    /**
     * Sent only when AppUtils.isMobileEndsWith4 is true, like logBookingError; the subtitle
     * becomes the content and the message fills desc1.
     */
    public void logAccountAdditionStatus(String subtitle, String message) {
        if (AppUtils.isMobileEndsWith4()) {
            ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
            builder.setEventCategory("cabs")
                    .setEventDesc(ZalretoApplication.getInstanceContext()
                            .getString(R.string.tz_cabs_account_addition_status))
                    .setContent(subtitle)
                    .setDesc1(message);
            tracker.onBasicClick(builder);
        }
    }

    /**
     * Always sent, with a fixed screen name next to the nudge resource description.
     */
    public void logAccountNudgeShown(String content) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder();
        builder.setEventCategory("cabs")
                .setEventDesc(ZalretoApplication.getInstanceContext()
                        .getString(R.string.tz_cabs_account_addition_nudge_shown))
                .setContent(content)
                .setScreen("add accounts");
        tracker.onBasicClick(builder);
    }

    /**
     * Both long arguments are converted with String.valueOf, so a providerName of 7 is sent as the
     * content "7".
     */
    public void logBookingEvent(String guestToken, long providerName,
            String networkId, String orderIdString,
            long transactionId) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder()
                .setEventCategory("cabs")
                .setEventDesc(guestToken)
                .setContent(String.valueOf(providerName))
                .setDesc1(networkId)
                .setDesc2(orderIdString)
                .setDesc3(String.valueOf(transactionId));
        tracker.onBasicClick(builder);
    }

    /**
     * Records only the token, the network id and the vertical number; no content slot is set.
     */
    public void logBookingTiming(String guestToken, String networkId,
            long vertical) {
        ClickHandler.ClickEventBuilder builder = new ClickHandler.ClickEventBuilder()
                .setEventCategory("cabs")
                .setEventDesc(guestToken)
                .setDesc1(networkId)
                .setDesc2(String.valueOf(vertical));
        tracker.onBasicClick(builder);
    }

    /**
     * Returns the mobile API health check as it is, without the scheduler helper.
     */
    public Observable<Object> getUpdates() {
        return network.healthCheck();
    }
}
