/*
 * Builds a BullionApi on demand. It takes a Retrofit from the injected provider and passes it to
 * BullionApiModule.provideBullionApi. Nothing is cached, so every get() fetches a Retrofit and
 * asks the module again.
 */
package com.valvaro.bullion.core;

import dagger.internal.Factory;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class BullionApiFactory implements Factory<BullionApi> {
    private final BullionApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    /**
     * The asserts run only when the JVM has assertions enabled; otherwise a null argument is
     * stored and fails later in get().
     */
    public BullionApiFactory(BullionApiModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BullionApi get() {
        BullionApi bullionApi = module.provideBullionApi(retrofitProvider.get());
        if (bullionApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return bullionApi;
    }

    public static Factory<BullionApi> create(BullionApiModule module, Provider<Retrofit> retrofitProvider) {
        return new BullionApiFactory(module, retrofitProvider);
    }
}
