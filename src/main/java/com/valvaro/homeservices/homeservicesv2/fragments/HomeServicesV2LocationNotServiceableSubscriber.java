/*
 * Action1 that forwards each emission, cast to Void, to
 * HomeServicesV2LocationNotServiceableDialogFragment.access$2400 along with the dialog fragment
 * captured at creation.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2LocationNotServiceableSubscriber
        implements rx.functions.Action1 {
    private final HomeServicesV2LocationNotServiceableDialogFragment fragment;

    private HomeServicesV2LocationNotServiceableSubscriber(
            HomeServicesV2LocationNotServiceableDialogFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(
            HomeServicesV2LocationNotServiceableDialogFragment fragment) {
        return new HomeServicesV2LocationNotServiceableSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Void has no instances, so only a null emission passes this cast; any non-null value
        // throws ClassCastException.
        HomeServicesV2LocationNotServiceableDialogFragment.access$2400(fragment, (Void) o);
    }
}
