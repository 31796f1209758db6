/*
 * Builds a HomeServicesApi by passing a Retrofit from its provider to
 * HomeServicesV2NetworkModule.provideHomeServicesApi. It caches nothing, so each get asks for a
 * Retrofit and creates a new API unless the factory is wrapped in a ScopedProvider.
 */
package com.valvaro.homeservices.homeservicesv2.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HomeServicesApiFactory implements Factory<HomeServicesApi> {
    private final  HomeServicesV2NetworkModule module;
    private final  Provider<Retrofit> retrofitProvider;

    /**
     * The asserts run only with assertions enabled, so null arguments are otherwise accepted and
     * fail later with NullPointerException in get.
     */
    public HomeServicesApiFactory(HomeServicesV2NetworkModule module, Provider<Retrofit> retrofitProvider){
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public HomeServicesApi get(){
        HomeServicesApi result = this.module.provideHomeServicesApi(this.retrofitProvider.get());

        if(result == null){
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }

        return result;
    }

    public static Factory<HomeServicesApi> create(HomeServicesV2NetworkModule module, Provider<Retrofit> retrofitProvider){
        return new HomeServicesApiFactory(module, retrofitProvider);
    }
}
