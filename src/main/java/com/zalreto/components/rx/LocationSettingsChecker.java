package com.zalreto.components.rx;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import rx.subjects.PublishSubject;

/**
 * Checks whether the device's location providers are on and, when they are not, opens the
 * location settings screen for request code 20001. The caller's onActivityResult reports the
 * answer on its subject, either itself (then calls release()) or through onActivityResult here.
 */
public class LocationSettingsChecker {

    public static final int REQUEST_CHECK_SETTINGS = 20001;

    public enum LocationStatus {
        ENABLED, DISABLED
    }

    /** What a settings check found, with the checker that can ask the user to change them. */
    public static class RxEvent {
        public final LocationSettingsChecker provider;
        public final LocationStatus status;

        public RxEvent(LocationSettingsChecker provider, LocationStatus status) {
            this.provider = provider;
            this.status = status;
        }
    }

    private Context context;
    private final boolean highAccuracy;
    private PublishSubject<Boolean> resultSubject;

    public LocationSettingsChecker(Context context, boolean highAccuracy) {
        this.context = context;
        this.highAccuracy = highAccuracy;
    }

    /** High accuracy needs GPS; otherwise GPS or the network provider will do. */
    public boolean isEnabled() {
        LocationManager manager = context == null ? null
                : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null) {
            return false;
        }
        boolean gps = manager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        return highAccuracy ? gps : gps || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public RxEvent check() {
        return new RxEvent(this, isEnabled() ? LocationStatus.ENABLED : LocationStatus.DISABLED);
    }

    /**
     * Opens the location settings for result 20001. Without an Activity to start it from, the
     * subject gets false at once.
     */
    public void requestLocationSettings(PublishSubject<Boolean> resultSubject) {
        this.resultSubject = resultSubject;
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_CHECK_SETTINGS);
        } else if (resultSubject != null) {
            resultSubject.onNext(false);
        }
    }

    /**
     * For callers that pass the settings screen's result on here: emits on the subject given to
     * requestLocationSettings whether location is on now (the settings screen itself always
     * answers RESULT_CANCELED, so the providers are checked again), then releases the checker.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CHECK_SETTINGS || resultSubject == null) {
            return;
        }
        PublishSubject<Boolean> subject = resultSubject;
        resultSubject = null;
        subject.onNext(resultCode == Activity.RESULT_OK || isEnabled());
        release();
    }

    public void release() {
        context = null;
    }
}
