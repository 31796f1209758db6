package com.valvaro.outstationv2.activities;

import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.mvp.model.OutstationV2OrderReviewResponseModel;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of OutstationV2OrderReviewActivity after its supertype members.
 */
public final class OrderReviewActivityMembersInjector implements MembersInjector<OutstationV2OrderReviewActivity> {
    private final MembersInjector<? super OutstationV2OrderReviewActivity> supertypeInjector;
    private final Provider<OutstationV2Api> apiProvider;
    private final Provider<OutstationV2TrackingHelper> trackingHelperProvider;

    public OrderReviewActivityMembersInjector(MembersInjector<? super OutstationV2OrderReviewActivity> supertypeInjector, Provider<OutstationV2Api> apiProvider, Provider<OutstationV2TrackingHelper> trackingHelperProvider) {
        this.supertypeInjector = supertypeInjector;
        this.apiProvider = apiProvider;
        this.trackingHelperProvider = trackingHelperProvider;
    }

    @Override
    public void injectMembers(OutstationV2OrderReviewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.api = apiProvider.get();
        instance.trackingHelper = trackingHelperProvider.get();
    }

    public static MembersInjector<OutstationV2OrderReviewActivity> create(MembersInjector<? super OutstationV2OrderReviewActivity> supertypeInjector, Provider<OutstationV2Api> apiProvider, Provider<OutstationV2TrackingHelper> trackingHelperProvider) {
        return new OrderReviewActivityMembersInjector(supertypeInjector, apiProvider, trackingHelperProvider);
    }
}
