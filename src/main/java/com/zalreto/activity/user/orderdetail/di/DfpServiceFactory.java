package com.zalreto.activity.user.orderdetail.di;

import com.zalreto.dfp.api.AdRequestByOrderApi;

import a.a.d_2;
import h.m;
import javax.a.c_2;

/**
 * Factory that builds the ad API from the module and the retrofit provider.
 */
@SuppressWarnings("unchecked")
public final class DfpServiceFactory implements d_2<AdRequestByOrderApi> {

    private final OrderDetailModule module;

    private final c_2<m> dfpServiceProvider;

    @Override
    public AdRequestByOrderApi b() {
        return createDfpService();
    }

    public DfpServiceFactory(OrderDetailModule module, c_2<m> dfpServiceProvider) {
        assert module != null;
        this.module = module;
        assert dfpServiceProvider != null;
        this.dfpServiceProvider = dfpServiceProvider;
    }

    public AdRequestByOrderApi createDfpService() {
        // The retrofit provider is read on each call, so each call also passes a new client lookup
        // to the module.
        AdRequestByOrderApi adRequestByOrderApi = module.provideDfpService(dfpServiceProvider.b());
        // A null API from the module is an error, not a valid value.
        if (adRequestByOrderApi == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return adRequestByOrderApi;
    }

    public static d_2<AdRequestByOrderApi> create(OrderDetailModule module, c_2<m> dfpServiceProvider) {
        return new DfpServiceFactory(module, dfpServiceProvider);
    }
}
