/*
 * Action1 that passes each emitted Boolean to HomeServicesV2LandingFragment.access$3200 for the
 * fragment captured by create.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2LandingBooleanSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2LandingFragment fragment;

    private HomeServicesV2LandingBooleanSubscriber(HomeServicesV2LandingFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2LandingFragment fragment) {
        return new HomeServicesV2LandingBooleanSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // A non-Boolean emission throws ClassCastException at this cast, while null passes.
        HomeServicesV2LandingFragment.access$3200(fragment, (Boolean) o);
    }
}
