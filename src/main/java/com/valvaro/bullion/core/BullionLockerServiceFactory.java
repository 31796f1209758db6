/*
 * Dagger factory that builds the locker service by taking a logger and an API from their providers
 * and passing them to the module's provideLockerService method. The static create method is the
 * entry point that wraps the three dependencies. Each get call asks both providers again and calls
 * the module again, and this class caches nothing itself.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionLockerService;

public final class BullionLockerServiceFactory implements dagger.internal.Factory<BullionLockerService> {
    private final BullionModule2 module;
    private final javax.inject.Provider<Logger> zalretoUtilitiesProvider;
    private final javax.inject.Provider<BullionApi> bullionApiProvider;

    /**
     * Null arguments are caught only by assert statements, which the JVM skips unless assertions
     * are enabled.
     */
    public BullionLockerServiceFactory(BullionModule2 module, javax.inject.Provider<Logger> zalretoUtilitiesProvider, javax.inject.Provider<BullionApi> bullionApiProvider) {
        assert module != null;
        this.module = module;
        assert zalretoUtilitiesProvider != null;
        this.zalretoUtilitiesProvider = zalretoUtilitiesProvider;
        assert bullionApiProvider != null;
        this.bullionApiProvider = bullionApiProvider;
    }

    /**
     * A null result is turned into a NullPointerException because the provides method is not
     * marked nullable.
     */
    public BullionLockerService get() {
        BullionLockerService provided = module.provideLockerService(zalretoUtilitiesProvider.get(), bullionApiProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static dagger.internal.Factory<BullionLockerService> create(BullionModule2 module, javax.inject.Provider<Logger> zalretoUtilitiesProvider, javax.inject.Provider<BullionApi> bullionApiProvider) {
        return new BullionLockerServiceFactory(module, zalretoUtilitiesProvider, bullionApiProvider);
    }
}
