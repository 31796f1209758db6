package com.zalreto;

import com.zalreto.callback.CallbackProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the callback provider and the typed registry of the ZalretoApplication.
 */
public final class RechargeOperator implements MembersInjector<ZalretoApplication>
{
    private final Provider<CallbackProvider> callbackProvider;
    private final Provider<TypedRegistry> typedRegistryProvider;

    public RechargeOperator(Provider<CallbackProvider> callbackProvider, Provider<TypedRegistry> typedRegistryProvider)
    {
        this.callbackProvider = callbackProvider;
        this.typedRegistryProvider = typedRegistryProvider;
    }

    @Override
    public void injectMembers(ZalretoApplication instance)
    {
        if (instance == null)
        {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.dependencyInitializer = callbackProvider.get();
        instance.injector = typedRegistryProvider.get();
    }

    public static MembersInjector<ZalretoApplication> create(Provider<CallbackProvider> callbackProvider,
                                                             Provider<TypedRegistry> typedRegistryProvider)
    {
        return new RechargeOperator(callbackProvider, typedRegistryProvider);
    }
}
