package com.valvaro.outstationv2.activities;

import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of OutstationV2LocationComponentActivity after its supertype members.
 */
public final class LocationComponentInjector implements MembersInjector<OutstationV2LocationComponentActivity> {
    private final MembersInjector<? super OutstationV2LocationComponentActivity> supertypeInjector;
    private final Provider<OutstationV2Api> apiProvider;
    private final Provider<OutstationV2SearchHelper> searchHelperProvider;
    private final Provider<OutstationV2TrackingHelper> trackingHelperProvider;

    public LocationComponentInjector(MembersInjector<? super OutstationV2LocationComponentActivity> supertypeInjector, Provider<OutstationV2Api> apiProvider, Provider<OutstationV2SearchHelper> searchHelperProvider, Provider<OutstationV2TrackingHelper> trackingHelperProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiProvider = apiProvider;
        this.searchHelperProvider = searchHelperProvider;
        this.trackingHelperProvider = trackingHelperProvider;
    }

    @Override
    public void injectMembers(OutstationV2LocationComponentActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.api = apiProvider.get();
        instance.searchHelper = searchHelperProvider.get();
        instance.trackingHelper = trackingHelperProvider.get();
    }

    public static MembersInjector<OutstationV2LocationComponentActivity> create(MembersInjector<? super OutstationV2LocationComponentActivity> supertypeInjector, Provider<OutstationV2Api> apiProvider, Provider<OutstationV2SearchHelper> searchHelperProvider, Provider<OutstationV2TrackingHelper> trackingHelperProvider) {
        return new LocationComponentInjector(supertypeInjector, apiProvider, searchHelperProvider, trackingHelperProvider);
    }
}
