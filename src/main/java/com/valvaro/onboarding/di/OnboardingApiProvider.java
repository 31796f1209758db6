/*
 * Dagger-style factory that produces an OnboardingApi by passing the Retrofit from its provider to
 * OnboardingNetworkModule.
 */
package com.valvaro.onboarding.di;

import retrofit2.Retrofit;

public final class OnboardingApiProvider implements dagger.internal.Factory {

    private final OnboardingNetworkModule networkModule;

    private final javax.inject.Provider<Retrofit> retrofitProvider;


    public OnboardingApiProvider(OnboardingNetworkModule networkModule,
            javax.inject.Provider<Retrofit> retrofitProvider) {
        // These asserts run only when Java assertions are enabled; otherwise null arguments pass
        // unchecked.
        assert networkModule != null;
        this.networkModule = networkModule;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public OnboardingApi get() {
        // Each call asks the provider for a Retrofit and creates a new API object; nothing is
        // cached here.
        OnboardingApi api = networkModule.provideOnboardingApi(retrofitProvider.get());
        if (api == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return api;
    }

    public static dagger.internal.Factory<OnboardingApi> create(
            OnboardingNetworkModule networkModule,
            javax.inject.Provider<Retrofit> retrofitProvider) {
        return new OnboardingApiProvider(networkModule, retrofitProvider);
    }
}
