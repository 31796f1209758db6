/*
 * Supplies the HomeServicesEventSender binding by calling the module's provideHomeServicesCache,
 * which takes no inputs, on each get(). This class keeps no instance, so each call yields a new
 * sender from the module. create is a static shortcut for the constructor, and a null result is
 * rejected with NullPointerException.
 */
package com.valvaro.homeservices.homeservicesv2.mvp.di;

import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;

import dagger.internal.Factory;

public final class HomeServicesCacheFactory implements Factory<HomeServicesEventSender> {

    private final HomeServicesPresenterModule module;

    public HomeServicesCacheFactory(HomeServicesPresenterModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public HomeServicesEventSender get() {
        HomeServicesEventSender provided = module.provideHomeServicesCache();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesEventSender> create(HomeServicesPresenterModule module) {
        return new HomeServicesCacheFactory(module);
    }
}
