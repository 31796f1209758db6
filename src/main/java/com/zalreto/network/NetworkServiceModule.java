/*
 * Dagger module that exposes FeedApi as a singleton created from NetworkManager's base Retrofit.
 * The service therefore shares that client's headers, pinning, logging and cache.
 */
package com.zalreto.network;

import com.zalreto.network.api.FeedApi;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class NetworkServiceModule {

    /**
     * Produces http server interface
     *
     * @return FeedApi
     */
    @Provides
    @Singleton
    public FeedApi provideService() {
        return NetworkManager.getInstance().getBaseRetrofit().create(FeedApi.class);
    }
}
