package com.valvaro.news.di;

import com.zalreto.utilities.annotations.RuntimeMarker;

import h.m;

@a.e_2
public class NewsApiModule {

    @a.f_2
    @RuntimeMarker
    public NewsService provideNewsService(@javax.a.b_2(a = "baseRetrofit") m retrofit) {
        return retrofit.a(NewsService.class);
    }

    public static final String CLASS_NAME = NewsApiModule.class.getName();
}
