/*
 * Dagger factory that builds the ad request API by passing a Retrofit instance from its provider
 * to the module's provideDfpService. Each get call asks the module again, so a single shared
 * instance comes only from a caching wrapper around this factory.
 */
package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.dfp.api.AdRequestByOrderApi;

import dagger.internal.Factory;
import retrofit2.Retrofit;
import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class DfpServiceFactory implements Factory<AdRequestByOrderApi> {

    private final OrderDetailModule module;

    private final Provider<Retrofit> dfpServiceProvider;

    @Override
    public AdRequestByOrderApi get() {
        return createDfpService();
    }

    public DfpServiceFactory(OrderDetailModule module, Provider<Retrofit> dfpServiceProvider) {
        // Assertions run only when they are enabled, so a null argument can pass these checks
        // unnoticed.
        assert module != null;
        this.module = module;
        assert dfpServiceProvider != null;
        this.dfpServiceProvider = dfpServiceProvider;
    }

    public AdRequestByOrderApi createDfpService() {
        AdRequestByOrderApi adRequestByOrderApi = module.provideDfpService(dfpServiceProvider.get());
        // A null result is rejected because the provide method is not marked nullable.
        if (adRequestByOrderApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return adRequestByOrderApi;
    }

    public static Factory<AdRequestByOrderApi> create(OrderDetailModule module, Provider<Retrofit> dfpServiceProvider) {
        return new DfpServiceFactory(module, dfpServiceProvider);
    }
}
