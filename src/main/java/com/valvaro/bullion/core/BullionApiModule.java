package com.valvaro.bullion.core;

import javax.inject.Named;

import dagger.Module;
import dagger.Provides;
import retrofit2.Retrofit;

/**
 * Module for providing BullionApi client
 *
 */
@Module
public class BullionApiModule {

    /**
     * Network dependency is required for this module.
     *
     * @param retrofit retrofit instance for networking
     * @return bullion api client
     */
    @Provides
    public BullionApi provideBullionApi(@Named("baseRetrofit") Retrofit retrofit) {
        // Relies on the Retrofit instance bound under the name "baseRetrofit"; the paths in
        // BullionApi are resolved against its base URL.
        return retrofit.create(BullionApi.class);
    }
}
