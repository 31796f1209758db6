package com.valvaro.outstationv2.activities;

import com.valvaro.outstationv2.mvp.repository.LandingRepository;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.zalreto.utilities.rx.eventbus.EventBus;
import in.garmefen.rx.scheduler.SchedulerProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of OutstationV2LandingActivity after its supertype members.
 */
public final class LandingActivityInjector implements MembersInjector<OutstationV2LandingActivity> {
    private final MembersInjector<? super OutstationV2LandingActivity> supertypeInjector;
    private final Provider<LandingRepository> landingRepositoryProvider;
    private final Provider<SchedulerProvider> schedulerProviderProvider;
    private final Provider<OutstationV2SearchHelper> searchHelperProvider;
    private final Provider<EventBus> eventBusProvider;

    public LandingActivityInjector(MembersInjector<? super OutstationV2LandingActivity> supertypeInjector, Provider<LandingRepository> landingRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<OutstationV2SearchHelper> searchHelperProvider, Provider<EventBus> eventBusProvider) {
        this.supertypeInjector = supertypeInjector;
        this.landingRepositoryProvider = landingRepositoryProvider;
        this.schedulerProviderProvider = schedulerProviderProvider;
        this.searchHelperProvider = searchHelperProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(OutstationV2LandingActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.landingRepository = landingRepositoryProvider.get();
        instance.schedulerProvider = schedulerProviderProvider.get();
        instance.searchHelper = searchHelperProvider.get();
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<OutstationV2LandingActivity> create(MembersInjector<? super OutstationV2LandingActivity> supertypeInjector, Provider<LandingRepository> landingRepositoryProvider, Provider<SchedulerProvider> schedulerProviderProvider, Provider<OutstationV2SearchHelper> searchHelperProvider, Provider<EventBus> eventBusProvider) {
        return new LandingActivityInjector(supertypeInjector, landingRepositoryProvider, schedulerProviderProvider, searchHelperProvider, eventBusProvider);
    }
}
