package com.valvaro.outstationv2.activities;

import com.valvaro.outstationv2.mvp.repository.BookingsRepository;
import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of OutstationV2MyBookingsActivity after its supertype members.
 */
public final class MyBookingsActivityInjector implements MembersInjector<OutstationV2MyBookingsActivity> {
    private final MembersInjector<? super OutstationV2MyBookingsActivity> supertypeInjector;
    private final Provider<BookingsRepository> bookingsRepositoryProvider;
    private final Provider<EventBus> eventBusProvider;

    public MyBookingsActivityInjector(MembersInjector<? super OutstationV2MyBookingsActivity> supertypeInjector, Provider<BookingsRepository> bookingsRepositoryProvider, Provider<EventBus> eventBusProvider) {
        this.supertypeInjector = supertypeInjector;
        this.bookingsRepositoryProvider = bookingsRepositoryProvider;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public void injectMembers(OutstationV2MyBookingsActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        supertypeInjector.injectMembers(instance);
        instance.bookingsRepository = bookingsRepositoryProvider.get();
        instance.eventBus = eventBusProvider.get();
    }

    public static MembersInjector<OutstationV2MyBookingsActivity> create(MembersInjector<? super OutstationV2MyBookingsActivity> supertypeInjector, Provider<BookingsRepository> bookingsRepositoryProvider, Provider<EventBus> eventBusProvider) {
        return new MyBookingsActivityInjector(supertypeInjector, bookingsRepositoryProvider, eventBusProvider);
    }
}
