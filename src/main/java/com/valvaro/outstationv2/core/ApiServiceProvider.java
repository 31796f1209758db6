/*
 * Factory that builds OutstationV2Api by passing the Retrofit from its provider into
 * OutstationV2CoreModule.provideApiService. The component wraps it in ScopedProvider, so get
 * normally runs once per component.
 */
package com.valvaro.outstationv2.core;

import dagger.internal.Factory;
import com.valvaro.outstationv2.api.OutstationV2Api;
import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ApiServiceProvider implements Factory<OutstationV2Api>
{
    private final OutstationV2CoreModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceProvider(
            OutstationV2CoreModule module, Provider<Retrofit> retrofitProvider)
    {
        // The asserts only run when the JVM enables assertions; otherwise a null argument goes
        // unnoticed until get dereferences it.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public OutstationV2Api get()
    {
        OutstationV2Api provided =
                module.provideApiService(retrofitProvider.get());
        // A null result becomes an immediate NullPointerException instead of reaching any
        // consumer.
        if (provided == null)
        {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<OutstationV2Api> create(
            OutstationV2CoreModule module, Provider<Retrofit> retrofitProvider)
    {
        return new ApiServiceProvider(module, retrofitProvider);
    }
}
