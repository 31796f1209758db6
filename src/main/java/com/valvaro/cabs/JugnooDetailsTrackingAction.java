/*
 * Rx Action1 bound to one JugnooDetailsFragment that stores each emitted value, cast to
 * TrackingCabResponse, in that fragment's trackingResponse field.
 */
package com.valvaro.cabs;


import com.zalreto.ui.cabs.JugnooDetailsFragment;
import com.valvaro.cabs.data.TrackingCabResponse;

final class JugnooDetailsTrackingAction implements rx.functions.Action1 {

    private final JugnooDetailsFragment fragment;

    private JugnooDetailsTrackingAction(JugnooDetailsFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(JugnooDetailsFragment fragment) {
        return new JugnooDetailsTrackingAction(fragment);
    }

    @Override
    public void call(Object o) {
        // Each emission replaces the previous response, so the field holds only the latest one.
        fragment.trackingResponse = (TrackingCabResponse) o;
    }
}
