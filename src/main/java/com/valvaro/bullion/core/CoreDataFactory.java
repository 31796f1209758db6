/*
 * Produces a BullionDeliveryLandingService from BullionCoreModule3.provideCoreData, fed by a
 * Logger provider and a BullionApi provider. Each get() calls both providers and the module again.
 * provideCoreData always constructs a new service, so two calls give two services unless a scoped
 * wrapper sits in front.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionDeliveryLandingService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CoreDataFactory implements Factory<BullionDeliveryLandingService> {
    private final BullionCoreModule3 module;
    private final Provider<Logger> loggerProvider;
    private final Provider<BullionApi> apiProvider;

    /**
     * The asserts catch a null only when the JVM runs with assertions enabled.
     */
    public CoreDataFactory(BullionCoreModule3 module, Provider<Logger> loggerProvider, Provider<BullionApi> apiProvider) {
        assert module != null;
        this.module = module;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public BullionDeliveryLandingService get() {
        BullionDeliveryLandingService service = module.provideCoreData(loggerProvider.get(), apiProvider.get());
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<BullionDeliveryLandingService> create(BullionCoreModule3 module, Provider<Logger> loggerProvider, Provider<BullionApi> apiProvider) {
        return new CoreDataFactory(module, loggerProvider, apiProvider);
    }
}
