/*
 * Dagger members injector that fills a CabsRidePresenter. It first runs the injector for the
 * RxLcePresenter superclass and then sets rideService from the CabsApi provider. create is the
 * factory that builds it from those two dependencies.
 */
package com.valvaro.cabs.v2.presenter;

import com.valvaro.cabs.data.UpcomingRide;
import com.valvaro.cabs.service.CabsApi;
import com.valvaro.cabs.views.UpcomingRideView;

import dagger.MembersInjector;
import in.garmefen.mvp.lce.RxLcePresenter;
import javax.inject.Provider;

public final class CabsRidePresenterMembersInjector
        implements MembersInjector<CabsRidePresenter> {

    private final MembersInjector<RxLcePresenter<UpcomingRideView, UpcomingRide>> presenterInjector;

    private final Provider<CabsApi> serviceProvider;

    public CabsRidePresenterMembersInjector(
            MembersInjector<RxLcePresenter<UpcomingRideView, UpcomingRide>> presenterInjector,
            Provider<CabsApi> serviceProvider) {
        // These asserts check for null only when assertions are enabled; otherwise a null
        // dependency is stored and the NullPointerException comes later, from injectMembers.
        assert presenterInjector != null;
        this.presenterInjector = presenterInjector;
        assert serviceProvider != null;
        this.serviceProvider = serviceProvider;
    }

    @Override
    public void injectMembers(CabsRidePresenter instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        presenterInjector.injectMembers(instance);
        // The provider is asked on every injection, so each presenter gets whatever instance the
        // provider returns at that moment.
        instance.rideService = serviceProvider.get();
    }

    public static MembersInjector<CabsRidePresenter> create(
            MembersInjector<RxLcePresenter<UpcomingRideView, UpcomingRide>> presenterInjector,
            Provider<CabsApi> serviceProvider) {
        return new CabsRidePresenterMembersInjector(presenterInjector, serviceProvider);
    }
}
