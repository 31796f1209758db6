/*
 * Dagger module whose single provider asks the given Retrofit to create a NewsService
 * implementation; CLASS_NAME holds this class's fully qualified name.
 */
package com.valvaro.news.di;

import com.zalreto.utilities.annotations.RuntimeMarker;

import retrofit2.Retrofit;

@dagger.Module
public class NewsApiModule {

    @dagger.Provides
    @RuntimeMarker
    public NewsService provideNewsService(@javax.inject.Named("baseRetrofit") Retrofit retrofit) {
        return retrofit.create(NewsService.class);
    }

    public static final String CLASS_NAME = NewsApiModule.class.getName();
}
