/*
 * Dagger factory that builds a BillPaymentService by passing the Retrofit from its provider to
 * ServiceModule.provideService. Both get and createService do this on every call, so each call
 * creates a new service through Retrofit.create.
 */
package com.valvaro.bills.network.module;

import dagger.internal.Factory;

import com.valvaro.bills.api.BillPaymentService;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    private final ServiceModule module;
    private final Provider<Retrofit> retrofitProvider;

    public ServiceFactory(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        // assert runs only when assertions are enabled; with them off, a null argument is stored
        // and fails later when it is used.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    public BillPaymentService createService() {
        BillPaymentService result = module.provideService(retrofitProvider.get());
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<BillPaymentService> create(ServiceModule module, Provider<Retrofit> retrofitProvider) {
        return new ServiceFactory(module, retrofitProvider);
    }

    /**
     * Untyped entry point required by Factory. It only delegates to createService.
     */
    @Override
    public Object get() {
        return createService();
    }
}
