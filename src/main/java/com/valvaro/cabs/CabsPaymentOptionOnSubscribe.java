/*
 * Turns a tap on the activity's payment options view into an observable. Subscribing installs a
 * click listener. On a tap it sets the booking state, hides the options, emits one null location
 * and completes.
 */
package com.valvaro.cabs;

import android.view.View;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.Observable;
import rx.Subscriber;

class CabsPaymentOptionOnSubscribe implements Observable.OnSubscribe {
    final CabsActivity activity;

    CabsPaymentOptionOnSubscribe(CabsActivity cabsActivity) {
        this.activity = cabsActivity;
    }

    @Override
    public void call(Object t) {
        // The raw subscriber is cast. The only value it ever receives is null, so any UserLocation
        // subscriber accepts it.
        subscribeToEvents((Subscriber) t);
    }

    public void subscribeToEvents(Subscriber<? super UserLocation> subscriber) {
        this.activity.getPaymentOptionsView().setOnOptionClickListener(CabsPaymentOptionClickListener.create(this, subscriber));
    }

    // Click handler body: emits an empty location and completes the stream.
    static void onOptionClicked(CabsPaymentOptionOnSubscribe onSubscribe, Subscriber subscriber, View view) {
        // The booking state is set and the options hidden before emitting, so subscribers already
        // see the updated activity state.
        onSubscribe.activity.setBookingState(6142);
        onSubscribe.activity.hidePaymentOptions();
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
