/*
 * Runnable that calls HomeServicesV2LandingFragment.access$3300 on the fragment captured by
 * create; it carries no other data.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

final class HomeServicesV2LandingRunnable implements Runnable {
    private final HomeServicesV2LandingFragment fragment;

    private HomeServicesV2LandingRunnable(HomeServicesV2LandingFragment fragment) {
        this.fragment = fragment;
    }

    public static Runnable create(HomeServicesV2LandingFragment fragment) {
        return new HomeServicesV2LandingRunnable(fragment);
    }

    @Override
    public void run() {
        // Runs on whichever thread executes this Runnable.
        HomeServicesV2LandingFragment.access$3300(fragment);
    }
}
