/*
 * Supplies OutstationV2SearchInteractor via the module's provideStateHolder, which builds a new
 * interactor on each call. This factory caches nothing, so one shared instance per component comes
 * from the binding's scope, not from here.
 */
package com.valvaro.outstationv2.mvp.di;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class StateHolderFactory implements Factory<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> {
    private final OutstationV2Module module;

    public StateHolderFactory(OutstationV2Module module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public com.valvaro.outstationv2.support.OutstationV2SearchInteractor get() {
        com.valvaro.outstationv2.support.OutstationV2SearchInteractor provided = module.provideStateHolder();
        // A null interactor throws NullPointerException rather than being injected.
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<com.valvaro.outstationv2.support.OutstationV2SearchInteractor> create(OutstationV2Module module) {
        return new StateHolderFactory(module);
    }
}
