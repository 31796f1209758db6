/*
 * Supplies the EventTracker binding. get() takes a ClickHandler from its provider and passes it to
 * the module's provideHomeServicesManager, which wraps it in a new EventTracker. The provider is
 * queried on each get(), no instance is kept here, and a null from the module is rejected with
 * NullPointerException.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.homeservices.homeservicesv2.EventTracker;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class HomeServicesManagerFactory implements Factory<EventTracker> {

    private final HomeServicesPresenterModule module;

    /**
     * Source of the ClickHandler that each new EventTracker wraps.
     */
    private final Provider<ClickHandler> eventBusProvider;

    public HomeServicesManagerFactory(HomeServicesPresenterModule module, Provider<ClickHandler> eventBusProvider) {
        assert module != null;
        this.module = module;
        assert eventBusProvider != null;
        this.eventBusProvider = eventBusProvider;
    }

    @Override
    public EventTracker get() {
        EventTracker provided = module.provideHomeServicesManager(eventBusProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<EventTracker> create(HomeServicesPresenterModule module,
                                               Provider<ClickHandler> eventBusProvider) {
        return new HomeServicesManagerFactory(module, eventBusProvider);
    }
}
