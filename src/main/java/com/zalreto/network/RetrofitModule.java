/*
 * Dagger module that provides three named singleton Retrofits differing only in base URL. They use
 * the application's server URL, AppConfig.DEAL_BASE_URL, and the cabs_server_url preference with
 * AppConfig.CABS_BASE_URL as fallback. Each method takes the client named baseOkHttp and an
 * injected Retrofit.Builder and sets only the base URL and client. Converters and call adapters
 * therefore have to be configured on that builder already.
 */
package com.zalreto.network;

import com.zalreto.ZalretoApplication;
import com.zalreto.AppConfig;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class RetrofitModule {

    private static final String TAG = RetrofitModule.class.getName();

    /**
     * Injects/builds base retrofit client
     * {@link NetworkManager#getBaseRetrofit}
     *
     * @param builder the builder
     * @return retrofit.
     */
    @Provides
    @Named("baseRetrofit")
    @Singleton
    public retrofit2.Retrofit provideBaseRetrofit(@Named("baseOkHttp") okhttp3.OkHttpClient okHttpClient, retrofit2.Retrofit.Builder builder) {
        return builder.baseUrl(ZalretoApplication.getInstance().getServerURL())
                .client(okHttpClient)
                .build();
    }

    /**
     * Injects/builds retrofit client for fetching deals
     *
     * @param builder the builder
     * @return retrofit
     */
    @Provides
    @Named("dealRetrofit")
    @Singleton
    public retrofit2.Retrofit provideDealRetrofit(@Named("baseOkHttp") okhttp3.OkHttpClient okHttpClient, retrofit2.Retrofit.Builder builder) {
        return builder.baseUrl(AppConfig.DEAL_BASE_URL)
                .client(okHttpClient)
                .build();
    }

    @Provides
    @Named("cabsRetrofit")
    @Singleton
    public retrofit2.Retrofit provideCabsRetrofit(@Named("baseOkHttp") okhttp3.OkHttpClient okHttpClient, retrofit2.Retrofit.Builder builder) {
        return builder.baseUrl(com.zalreto.PreferenceStore.getInstance().getString("cabs_server_url", AppConfig.CABS_BASE_URL))
                .client(okHttpClient)
                .build();
    }
}
