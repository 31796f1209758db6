/*
 * Action1 that delivers each emitted Throwable to HomeServicesV2PlacePickerFragment.access$3200
 * together with the fragment held since create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2PlacePickerErrorSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2PlacePickerFragment fragment;

    private HomeServicesV2PlacePickerErrorSubscriber(HomeServicesV2PlacePickerFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2PlacePickerFragment fragment) {
        return new HomeServicesV2PlacePickerErrorSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable emission fails this cast with ClassCastException.
        HomeServicesV2PlacePickerFragment.access$3200(fragment, (Throwable) o);
    }
}
