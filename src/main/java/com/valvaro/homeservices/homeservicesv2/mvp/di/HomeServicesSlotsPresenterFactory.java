/*
 * Supplies HomeServicesSlotsPresenter objects. get() resolves four providers in a fixed order (API
 * service, Logger, EventTracker, event sender) and passes the values to the module's
 * provideSlotsPresenter. It is the only factory here that takes a HomeServicesEventSender
 * provider, which feeds the presenter's storeSlots path. No instance is cached, so each get()
 * repeats the lookups, and a null result is rejected with NullPointerException.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;
import com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeServicesSlotsPresenterFactory implements Factory<HomeServicesSlotsPresenter> {

    private final HomeServicesPresenterModule module;

    private final Provider<HomeServicesApi> apiServiceProvider;

    private final Provider<Logger> dataStoreProvider;

    private final Provider<EventTracker> eventBusProvider;

    /**
     * The presenter tolerates a null sender, but this factory passes through whatever the provider
     * returns.
     */
    private final Provider<HomeServicesEventSender> cacheProvider;

    public HomeServicesSlotsPresenterFactory(HomeServicesPresenterModule module,
                                             Provider<HomeServicesApi> apiServiceProvider,
                                             Provider<Logger> dataStoreProvider,
                                             Provider<EventTracker> eventBusProvider,
                                             Provider<HomeServicesEventSender> cacheProvider) {
        // Asserts are disabled by default in the JVM, so these checks catch a null provider only
        // in runs with assertions on. Otherwise the null shows up at get().
        assert module != null;
        this.module = module;
        assert apiServiceProvider != null;
        this.apiServiceProvider = apiServiceProvider;
        assert dataStoreProvider != null;
        this.dataStoreProvider = dataStoreProvider;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
        assert cacheProvider != null;
        this.cacheProvider = cacheProvider;
    }

    @Override
    public HomeServicesSlotsPresenter get() {
        // The argument order follows provideSlotsPresenter's parameters: service, logger, tracker,
        // sender.
        HomeServicesSlotsPresenter provided = module.provideSlotsPresenter(apiServiceProvider.get(),
                dataStoreProvider.get(),
                eventBusProvider.get(),
                cacheProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesSlotsPresenter> create(HomeServicesPresenterModule module,
                                                             Provider<HomeServicesApi> apiServiceProvider,
                                                             Provider<Logger> dataStoreProvider,
                                                             Provider<EventTracker> eventBusProvider,
                                                             Provider<HomeServicesEventSender> cacheProvider) {
        return new HomeServicesSlotsPresenterFactory(module, apiServiceProvider, dataStoreProvider, eventBusProvider, cacheProvider);
    }
}
