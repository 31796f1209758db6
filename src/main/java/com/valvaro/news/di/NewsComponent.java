/*
 * Dagger component that depends on the app-wide MainComponent, exposes NewsService and injects
 * NewsDetailPresenter.
 */
package com.valvaro.news.di;

import com.zalreto.ZalretoApplication;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.annotations.RuntimeMarker;
import com.valvaro.news.mvp.NewsDetailPresenter;

@dagger.Component(
    modules = {
        NewsApiModule.class
    },
    dependencies = {
        MainComponent.class
    }
)
@RuntimeMarker
public interface NewsComponent {

    // Injection targets
    void inject(NewsDetailPresenter newsDetailPresenter);

    NewsService newsService();

    final class NewsComponentFactory {
        /**
         * Each call builds a new component from the application's current MainComponent; the API
         * module is left unset, so the builder's default instance is used.
         */
        public static NewsComponent create (){
            return DaggerNewsComponent.builder()
                    .setGraph(ZalretoApplication.getInstance().component())
                    .build();
        }
    }
}
