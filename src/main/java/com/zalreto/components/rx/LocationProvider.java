package com.zalreto.components.rx;

import android.content.Context;

import rx.Observable;
import rx.functions.Func0;

/**
 * Emits, on subscription, whether location settings are on, together with the checker that can
 * ask the user to turn them on.
 */
public final class LocationProvider {

    private LocationProvider() {
    }

    public static Observable<LocationSettingsChecker.RxEvent> getHighAccuracyLocation(Context context) {
        return check(context, true);
    }

    public static Observable<LocationSettingsChecker.RxEvent> checkHighAccuracySettings(Context context) {
        return check(context, true);
    }

    public static Observable<LocationSettingsChecker.RxEvent> checkSettings(Context context) {
        return check(context, false);
    }

    private static Observable<LocationSettingsChecker.RxEvent> check(final Context context, final boolean highAccuracy) {
        return Observable.defer(new Func0<Observable<LocationSettingsChecker.RxEvent>>() {
            @Override
            public Observable<LocationSettingsChecker.RxEvent> call() {
                return Observable.just(new LocationSettingsChecker(context, highAccuracy).check());
            }
        });
    }
}
