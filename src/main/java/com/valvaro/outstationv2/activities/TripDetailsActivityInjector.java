package com.valvaro.outstationv2.activities;

import com.valvaro.outstationv2.mvp.repository.TripRepository;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import in.garmefen.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of OutstationV2TripDetailsActivity after its supertype members.
 */
public final class TripDetailsActivityInjector implements MembersInjector<OutstationV2TripDetailsActivity> {
    private final MembersInjector<? super OutstationV2TripDetailsActivity> supertypeInjector;
    private final Provider<TripRepository> tripRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<OutstationV2TrackingHelper> trackingHelperProvider;

    public TripDetailsActivityInjector(MembersInjector<? super OutstationV2TripDetailsActivity> supertypeInjector, Provider<TripRepository> tripRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<OutstationV2TrackingHelper> trackingHelperProvider) {
        this.supertypeInjector = supertypeInjector;
        this.tripRepositoryProvider = tripRepositoryProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.trackingHelperProvider = trackingHelperProvider;
    }

    @Override
    public void injectMembers(OutstationV2TripDetailsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.tripRepository = tripRepositoryProvider.get();
        instance.schedulerProvider = schedulerProviderProvider.get();
        instance.trackingHelper = trackingHelperProvider.get();
    }

    public static MembersInjector<OutstationV2TripDetailsActivity> create(MembersInjector<? super OutstationV2TripDetailsActivity> supertypeInjector, Provider<TripRepository> tripRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<OutstationV2TrackingHelper> trackingHelperProvider) {
        return new TripDetailsActivityInjector(supertypeInjector, tripRepositoryProvider, schedulerProviderProvider, trackingHelperProvider);
    }
}
