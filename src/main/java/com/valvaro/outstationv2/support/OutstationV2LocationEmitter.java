/*
 * Turns one Android Location into a geocoded UserLocation when an Observable built from it is
 * subscribed. The geocoding call runs on whichever thread subscribes, and exactly one value is
 * emitted. The chain in OutstationV2LocationHelper ends this stream with first().
 */
package com.valvaro.outstationv2.support;

import android.location.Location;

import com.zalreto.utilities.LocationGeocoder;
import com.zalreto.utilities.volley.userprofile.UserLocation;
import rx.Observable;
import rx.Subscriber;

/**
 * Each emitter wraps exactly one Location, fixed at construction.
 */
final class OutstationV2LocationEmitter implements Observable.OnSubscribe {

    private final Location location;

    private OutstationV2LocationEmitter(Location location) {
        this.location = location;
    }

    public static Observable.OnSubscribe create(Location location) {
        return new OutstationV2LocationEmitter(location);
    }

    @Override
    public void call(Object o) {
        // The cast is needed because the class implements the raw OnSubscribe type.
        Subscriber<? super UserLocation> subscriber = (Subscriber<? super UserLocation>) o;
        UserLocation userLocation = LocationGeocoder.getAddressFromLocation(location);
        subscriber.onNext(userLocation);
    }
}
