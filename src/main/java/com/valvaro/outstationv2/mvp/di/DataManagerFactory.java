/*
 * Builds OutstationV2TrackingHelper by resolving a ClickHandler from gatewayProvider and passing
 * it to the module's provideDataManager. The handler is fetched again on every get(), so whether
 * helpers share one handler depends on that provider, not on this class.
 */
package com.valvaro.outstationv2.mvp.di;

import com.zalreto.utilities.analytics.ClickHandler;

import dagger.internal.Factory;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DataManagerFactory implements Factory<com.valvaro.outstationv2.support.OutstationV2TrackingHelper> {
    private final OutstationV2Module module;

    private final Provider<ClickHandler> gatewayProvider;

    public DataManagerFactory(OutstationV2Module module, Provider<ClickHandler> gatewayProvider) {
        assert module != null;
        this.module = module;
        assert gatewayProvider != null;
        this.gatewayProvider = gatewayProvider;
    }

    @Override
    public com.valvaro.outstationv2.support.OutstationV2TrackingHelper get() {
        com.valvaro.outstationv2.support.OutstationV2TrackingHelper provided = module.provideDataManager(gatewayProvider.get());
        // A null from the module fails here with NullPointerException rather than being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<com.valvaro.outstationv2.support.OutstationV2TrackingHelper> create(OutstationV2Module module, Provider<ClickHandler> gatewayProvider) {
        return new DataManagerFactory(module, gatewayProvider);
    }
}
