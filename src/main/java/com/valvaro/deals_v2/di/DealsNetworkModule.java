/*
 * Offers a second way to build the repository: a singleton Retrofit bound as dealsRetrofit, using
 * the baseOkHttp client and the application's server URL, with an unscoped DealRepository on top
 * of it.
 */
package com.valvaro.deals_v2.di;

import com.zalreto.ZalretoApplication;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@Module
public class DealsNetworkModule {


    private static final String MODULE_NAME = DealsNetworkModule.class.getName();

    @Provides
    @Named("dealsRetrofit")
    @Singleton
    public Retrofit provideDealsRetrofit(@Named("baseOkHttp") OkHttpClient httpClient, Retrofit.Builder retrofitBuilder) {
        // baseUrl and client set values on the injected Retrofit.Builder itself before build();
        // the server URL is read only when this singleton is first made.
        return retrofitBuilder.baseUrl(ZalretoApplication.getInstance().getServerURL()).client(httpClient).build();
    }

    @Provides
    public DealRepository provideDealRepository(@Named("dealsRetrofit") Retrofit retrofit) {
        return retrofit.create(DealRepository.class);
    }
}
