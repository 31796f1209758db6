/*
 * Handles the outcome of the cancel request that DriverDetailsFragment.cancelBooking sends. On
 * failure it shows an alert if the fragment still has an activity, and an application toast
 * otherwise. On success it does four things: it sets the fragment's cancelled flag, clears the
 * stored ride and any advanced offline booking state, and posts a CABS_SCREEN_CHANGE to the cab
 * listing. The fragment's handleOrderState reads that flag when a later ORDER_CANCELLED status
 * arrives and skips its own toast.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.zalreto.ZalretoApplication;
import com.zalreto.Preferences;
import com.zalreto.directtalk.R;
import com.zalreto.ui.offlinecabs.OfflineCabsActivity;
import com.zalreto.ui.offlinecabs.OfflineCabsManager;
import com.zalreto.ui.offlinecabs.data.OfflineBooking;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.rx.eventbus.EventType;
import com.zalreto.utilities.rx.eventbus.events.CabsEvent;

import rx.Subscriber;

class CancelBookingSubscriber extends Subscriber<Void> {
    /**
     * Package-private back-reference; this class reads the fragment's activity, resources,
     * cancelled flag and eventBus, and the fragment hands itself in when it builds the request.
     */
    final DriverDetailsFragment fragment;

    CancelBookingSubscriber(DriverDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompleted() {
        Logger.log(DriverDetailsFragment.TAG, "cancelling request completed");
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(DriverDetailsFragment.TAG, "Error while cancelling the booking : " + e);
        // A detached fragment has no activity to host a dialog, so the error falls back to a toast
        // shown through the application.
        if(fragment.getActivity() != null) {
            new AlertDialog.Builder(fragment.getActivity())
                    .a(fragment.getResources().getString(R.string.error))
                    .b(fragment.getResources().getString(R.string.error_cancel_cab_booking))
                    .b("Ok",
                            CancelBookingSubscriber::dismissDialog)
                    .b().show();
        }else {
            ZalretoApplication.getInstance().showToastMessage(ZalretoApplication.getInstance().getString(R.string.error_cancel_cab_booking));
        }
    }

    /**
     * Has the shape of DialogInterface.OnClickListener.onClick, so it can be passed as a method
     * reference for the button.
     */
    static void dismissDialog(DialogInterface d, int which) {
        d.dismiss();
    }

    @Override
    public void onNext(Void aVoid) {
        Logger.log(DriverDetailsFragment.TAG, "Cancel request successful");
        // Set before the next poll so that the ORDER_CANCELLED branch of handleOrderState does not
        // show the same toast a second time.
        fragment.cancelled = true;
        ZalretoApplication.getInstance().showToast(R.string.cab_booking_cancelled);
        Preferences.getInstance().remove("ride_booked");
        // Offline pickup data is cleared, and the offline state reset to NONE, only when the
        // offline flow has moved past AVAILABILITY_SUCCESS.
        if (OfflineCabsManager.getInstance().getState().getAvailability().val > OfflineCabsActivity.OfflineStep.AVAILABILITY_SUCCESS.val) {
            Preferences.getInstance().remove("offline_pickup_address_string");
            Preferences.getInstance().remove("offline_pickup_lat");
            Preferences.getInstance().remove("offline_pickup_lng");
            OfflineBooking offlineBooking = new OfflineBooking<>(OfflineCabsActivity.OfflineSource.SOURCE_OFFLINE, OfflineCabsActivity.OfflineStep.NONE, System.currentTimeMillis(), null, null);
            OfflineCabsManager.getInstance().setState(offlineBooking);
        }

        final CabsEvent cabsEvent = new CabsEvent();
        cabsEvent.screen = CabsActivity.CabScreen.CAB_LISTING;
        fragment.eventBus.post(EventType.CABS_SCREEN_CHANGE, cabsEvent);
    }
}
