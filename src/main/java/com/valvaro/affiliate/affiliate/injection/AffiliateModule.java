/*
 * Dagger module that republishes the Retrofit named baseRetrofit under baseAffiliateRetrofit and
 * builds AffiliateApi from it.
 */
package com.valvaro.affiliate.affiliate.injection;

import dagger.Module;
import dagger.Provides;

import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.affiliate.affiliate.api.AffiliateApi;

import retrofit2.Retrofit;

@Module
public class AffiliateModule {

    private static final String CLASS_NAME = AffiliateModule.class.getName();

    @Provides
    @RuntimeMarker
    @javax.inject.Named("baseAffiliateRetrofit")
    public Retrofit provideBaseAffiliateRetrofit(@javax.inject.Named("baseRetrofit") Retrofit retrofit) {
        return retrofit;
    }

    @RuntimeMarker
    @Provides
    public AffiliateApi provideAffiliateApi(@javax.inject.Named("baseAffiliateRetrofit") Retrofit retrofit) {
        return retrofit.create(AffiliateApi.class);
    }

}
