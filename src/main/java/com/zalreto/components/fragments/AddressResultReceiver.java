/*
 * Receives the outcome of an address lookup, judged by result codes defined in
 * GeoAddressIntentService, and forwards it to an AddressListener. It runs on the given handler's
 * thread when a handler is supplied.
 */
package com.zalreto.components.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.zalreto.places.services.GeoAddressIntentService;
import com.zalreto.utilities.volley.userprofile.UserLocation;

public class AddressResultReceiver extends ResultReceiver {
    private AddressListener listener;

    public interface AddressListener {
        void onLocationResult(UserLocation result);

        void onError();
    }

    public AddressResultReceiver(Handler handler, AddressListener listener) {
        super(handler);
        this.listener = listener;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        // Success needs both a bundle and SUCCESS_RESULT; a missing bundle or any other code calls
        // onError. The UserLocation is read under a key string that the sender must also use.
        if (resultData != null && resultCode == GeoAddressIntentService.SUCCESS_RESULT) {
            UserLocation userLocation = (UserLocation) resultData.getSerializable("com.zalreto.RESULT_DATA_KEY");
            listener.onLocationResult(userLocation);
        } else {
            listener.onError();
        }
    }
}
