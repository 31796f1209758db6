package com.valvaro.homeservices.homeservicesv2.fragments;

import com.jakewharton.rxbinding.widget.TextViewAfterTextChangeEvent;

final class HomeServicesV2SearchTextChangeSubscriber implements rx.functions.Action1 {
    private final HomeServicesV2SearchFragment fragment;

    private HomeServicesV2SearchTextChangeSubscriber(HomeServicesV2SearchFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(HomeServicesV2SearchFragment fragment) {
        return new HomeServicesV2SearchTextChangeSubscriber(fragment);
    }

    @Override
    public void call(Object o) {
        // Each emitted text change event must be an TextViewAfterTextChangeEvent instance, or the cast throws before
        // reaching access$3200.
        HomeServicesV2SearchFragment.access$3200(fragment, (TextViewAfterTextChangeEvent) o);
    }
}
