/*
 * Injects a HomeServicesV2PlacePickerFragment in two steps: the BasePlacePickerFragment injector
 * fills inherited fields first, then repository is set from the HomeServicesApi provider. create
 * builds the injector, and the untyped injectMembers casts and delegates to the typed one.
 */
package com.valvaro.homeservices.homeservicesv2.fragments;

import com.zalreto.location.component.fragment.BasePlacePickerFragment;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

public final class HomeServicesV2PlacePickerFragment_MembersInjector implements dagger.MembersInjector {
    private final dagger.MembersInjector<BasePlacePickerFragment> injector;

    private final javax.inject.Provider<HomeServicesApi> presenterProvider;

    public HomeServicesV2PlacePickerFragment_MembersInjector(
            dagger.MembersInjector<BasePlacePickerFragment> injector,
            javax.inject.Provider<HomeServicesApi> presenterProvider) {
        // Assertions are checked only when enabled on the JVM, so a null argument may otherwise be
        // stored here.
        assert injector != null;
        this.injector = injector;
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(Object o) {
        injectMembers((HomeServicesV2PlacePickerFragment) o);
    }

    public void injectMembers(HomeServicesV2PlacePickerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Base injection comes first, so if it throws, repository stays unassigned.
        injector.injectMembers(instance);
        instance.repository = presenterProvider.get();
    }

    public static dagger.MembersInjector<HomeServicesV2PlacePickerFragment> create(
            dagger.MembersInjector<BasePlacePickerFragment> injector,
            javax.inject.Provider<HomeServicesApi> presenterProvider) {
        return new HomeServicesV2PlacePickerFragment_MembersInjector(injector, presenterProvider);
    }
}
