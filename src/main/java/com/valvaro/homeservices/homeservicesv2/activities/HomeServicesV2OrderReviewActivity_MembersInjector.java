/*
 * Fills the injected fields of HomeServicesV2OrderReviewActivity. injectMembers runs the supplied
 * HomeServicesOrderReviewActivity2 injector on the same instance first, then sets orderRepository
 * from a HomeServicesApi provider, calling get() on every injection. A null instance throws
 * NullPointerException before any field is touched.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeServicesV2OrderReviewActivity_MembersInjector implements MembersInjector<HomeServicesV2OrderReviewActivity> {
    private final MembersInjector<HomeServicesOrderReviewActivity2> superInjector;
    private final Provider<HomeServicesApi> modelProvider;

    public HomeServicesV2OrderReviewActivity_MembersInjector(MembersInjector<HomeServicesOrderReviewActivity2> superInjector,
                                                             Provider<HomeServicesApi> modelProvider) {
        // These checks run only with JVM assertions enabled; without them a null provider is
        // accepted here and fails on the first injectMembers call.
        assert superInjector != null;
        this.superInjector = superInjector;
        assert modelProvider != null;
        this.modelProvider = modelProvider;
    }

    @Override
    public void injectMembers(HomeServicesV2OrderReviewActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        superInjector.injectMembers(instance);
        instance.orderRepository = modelProvider.get();
    }

    public static MembersInjector<HomeServicesV2OrderReviewActivity> create(MembersInjector<HomeServicesOrderReviewActivity2> superInjector, Provider<HomeServicesApi> modelProvider) {
        return new HomeServicesV2OrderReviewActivity_MembersInjector(superInjector, modelProvider);
    }
}
