/*
 * Handles notification actions passed to handleAction. A call action dials the bundled phone
 * number and shows an error toast if dialing fails. A cabscanner action retries the scanner for
 * the bundled booking id and blocks until the API's first result. On success it marks both
 * provider lists dirty in preferences, posts a card-type event and shows the server message. Any
 * failure shows a generic unable-to-book toast. Both toasts go to the main thread through
 * BookingResponseAction or BookingFailureAction.
 */
package com.valvaro.cabs.services;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.PreferenceStore;
import com.zalreto.R;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.notificationFramework.services.BaseNotificationService;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.cabs.events.CabsEventBus;
import com.valvaro.cabs.events.model.CabsEventData;

import modularity.cabs.ScannerResponse;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class CabsActionService extends BaseNotificationService {

    private static final String TAG = CabsActionService.class.getName();
    private static final String CABSCANNER_ACTION = "cabscanner";
    private static final String CALL_ACTION = "call";
    private static final String BOOKING_ID_KEY = "booking_id";
    private static final String PHONE_NUMBER_KEY = "phone_number";

    public CabsActionService() {
        super(TAG);
    }

    @Override
    protected void handleAction(@NonNull String action, @NonNull Bundle bundle) {
        // Action strings other than the two constants match no case and do nothing.
        switch (action) {
            case CALL_ACTION:
                String phoneNumber = bundle.getString(PHONE_NUMBER_KEY);
                // The error toast puts the phone number into the string resource, so a null number
                // is formatted as it comes.
                if (!AppUtils.dialNumber(phoneNumber)) {
                    ZalretoApplication.getInstance().showToast(
                            ZalretoApplication.getInstanceContext().getString(R.string.tz_call_driver_error,
                                    phoneNumber));
                }
                break;
            case CABSCANNER_ACTION:
                // The empty default lets the isEmpty check catch a missing booking id, so no API
                // call is made without one.
                String bookingId = bundle.getString(BOOKING_ID_KEY, "");
                if (!TextUtils.isEmpty(bookingId)) {
                    requestUnavailableCab(bookingId);
                }
                break;
        }
    }

    /**
     * Runs synchronously: toBlocking().first() holds the calling thread until the API emits, and
     * an error or an empty stream throws into the catch below.
     */
    private void requestUnavailableCab(String bookingId) {
        EventBus eventBus = ZalretoApplication.getInstance().component().eventBus();
        try {
            ScannerResponse response = ZalretoApplication.getInstance().component().cabsApi()
                    .retryScanner(bookingId).toBlocking().first();
            if (response != null) {
                // Both dirty flags are written before the event is posted, so anything reacting to
                // the event can already read them.
                PreferenceStore.getInstance().putBoolean("is_ola_list_dirty", true);
                PreferenceStore.getInstance().putBoolean("is_uber_list_dirty", true);
                Logger.debug(TAG, "Unavailable cab booking requested successfully");
                // Card type 6 is posted with a null payload on the card-type channel.
                CabsEventData<?> data = new CabsEventData<>(6, null);
                eventBus.post(CabsEventBus.cardTypeEvent, data);
                // Toasts are shown on the main thread
                Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(BookingResponseAction.create(response));
            }
        } catch (Exception e) {
            // Any exception from the blocking call or the steps after it ends here; the value 1
            // only triggers the main-thread callback.
            Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(BookingFailureAction.getInstance());
            Logger.debug(TAG, "Unavailable cab booking request error");
        }
    }

    /**
     * Reached from BookingFailureAction on the main thread; the toast text is a fixed string
     * resource whatever integer is passed.
     */
    static void showBookingFailure(Integer integer) {
        ZalretoApplication.getInstance().showToast(
                ZalretoApplication.getInstanceContext().getString(R.string.tz_unable_to_book_cab));
    }
}
