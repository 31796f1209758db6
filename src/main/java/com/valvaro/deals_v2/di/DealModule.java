/*
 * Supplies DealRepository by turning the Retrofit named baseRetrofit into a client for that
 * interface.
 */
package com.valvaro.deals_v2.di;

import com.zalreto.utilities.annotations.RuntimeMarker;

import dagger.Module;
import dagger.Provides;

import javax.inject.Named;

import retrofit2.Retrofit;

@Module
public class DealModule {

    /**
     * Holds this class's fully qualified name.
     */
    public static final String MODULE_NAME = DealModule.class.getName();

    @Provides
    @RuntimeMarker
    public DealRepository provideDealRepository(@Named("baseRetrofit") Retrofit retrofit) {
        return retrofit.create(DealRepository.class);
    }
}
