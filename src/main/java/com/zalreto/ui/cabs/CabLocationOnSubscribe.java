/*
 * Turns a click on the activity's location bar into an Observable event. Each subscription
 * installs a click listener. The click opens the location picker, notifies the activity, emits one
 * null and completes, so subscribers must not dereference the value.
 */
package com.zalreto.ui.cabs;


import com.valvaro.cabs.CabsActivity;
import android.view.View;

import com.zalreto.utilities.volley.userprofile.UserLocation;

import rx.Observable;
import rx.Subscriber;

class CabLocationOnSubscribe implements Observable.OnSubscribe<UserLocation>
{
    final CabsActivity activity;

    CabLocationOnSubscribe(CabsActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void call(Subscriber<? super UserLocation> subscriber)
    {
        activity.getLocationBar().setOnLocationClickListener(view -> onViewClicked(subscriber, view));
    }

    final void onViewClicked(Subscriber<? super UserLocation> subscriber, View view)
    {
        activity.openLocationPicker(6142);
        activity.onLocationPickerOpened();
        subscriber.onNext(null);
        subscriber.onCompleted();
    }
}
