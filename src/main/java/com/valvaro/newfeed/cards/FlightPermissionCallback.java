/*
 * Handles the storage permission result for FlightCardView's case-5 CTA: it opens that card's gate
 * pass only when WRITE_EXTERNAL_STORAGE is granted, and does nothing for any other result.
 */
package com.valvaro.newfeed.cards;

import android.Manifest;
import android.content.pm.PackageManager;

import com.zalreto.permissions.ResultCallback;

import java.util.HashMap;

final class FlightPermissionCallback implements ResultCallback {

    private final FlightCardView target;

    private FlightPermissionCallback(final FlightCardView target) {
        this.target = target;
    }

    public static ResultCallback create(final FlightCardView target) {
        return new FlightPermissionCallback(target);
    }

    @Override
    public void onResult(HashMap perMap) {
        // The cast unboxes the map value, so the map must hold an Integer under this permission; a
        // missing key throws NullPointerException.
        switch ((int) perMap.get(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            case PackageManager.PERMISSION_GRANTED:
                target.openGatePass();
                break;
        }
    }
}
