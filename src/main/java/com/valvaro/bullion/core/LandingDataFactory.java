/*
 * Produces a BullionBuyLandingService through BullionLandingModule.provideLandingData, passing in
 * a Logger and a BullionApi taken from the injected providers. Nothing is stored, and
 * provideLandingData constructs a new service each time. Repeated get() calls therefore give
 * distinct services unless a scoped wrapper caches the first.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionBuyLandingService;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class LandingDataFactory implements Factory<BullionBuyLandingService> {
    private final BullionLandingModule module;
    private final Provider<Logger> loggerProvider;
    private final Provider<BullionApi> apiProvider;

    /**
     * These asserts fire only with assertions enabled; otherwise a null is stored and fails on the
     * first get().
     */
    public LandingDataFactory(BullionLandingModule module, Provider<Logger> loggerProvider, Provider<BullionApi> apiProvider) {
        assert module != null;
        this.module = module;
        assert loggerProvider != null;
        this.loggerProvider = loggerProvider;
        assert apiProvider != null;
        this.apiProvider = apiProvider;
    }

    @Override
    public BullionBuyLandingService get() {
        BullionBuyLandingService service = module.provideLandingData(loggerProvider.get(), apiProvider.get());
        if (service == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return service;
    }

    public static Factory<BullionBuyLandingService> create(BullionLandingModule module, Provider<Logger> loggerProvider, Provider<BullionApi> apiProvider) {
        return new LandingDataFactory(module, loggerProvider, apiProvider);
    }
}
