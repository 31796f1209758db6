package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2ListingErrorAction implements i.d.c_2 {
    /**
     * The class holds no state, so one shared instance serves every subscription.
     */
    private static final HomeServicesV2ListingErrorAction INSTANCE = new HomeServicesV2ListingErrorAction();

    private HomeServicesV2ListingErrorAction() {
    }

    public static i.d.c_2 getInstance() {
        return INSTANCE;
    }

    @Override
    public void call(Object o) {
        // Every error is passed to ignoreError as a Throwable.
        HomeServicesV2ListingFragment.ignoreError((Throwable) o);
    }
}
