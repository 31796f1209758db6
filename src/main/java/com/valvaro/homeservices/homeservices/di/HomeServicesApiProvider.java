/*
 * Supplies HomeServicesApi by asking HomeServicesModule to build it from a Retrofit that it
 * fetches from retrofitProvider on every get call. It caches nothing, so HomeServicesComponentImpl
 * wraps it in a ScopedProvider to keep a single instance.
 */
package com.valvaro.homeservices.homeservices.di;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class HomeServicesApiProvider implements Factory<HomeServicesApi> {
    private final HomeServicesModule module;
    private final javax.inject.Provider<Retrofit> retrofitProvider;

    public HomeServicesApiProvider(HomeServicesModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        // These asserts run only when assertions are enabled; otherwise a null is stored and fails
        // later, at get.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HomeServicesApi get() {
        HomeServicesApi provided = module.provideHomeServicesApi(retrofitProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<HomeServicesApi> create(
            HomeServicesModule module, javax.inject.Provider<Retrofit> retrofitProvider) {
        return new HomeServicesApiProvider(module, retrofitProvider);
    }
}
