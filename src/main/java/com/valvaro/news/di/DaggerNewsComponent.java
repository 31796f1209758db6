/*
 * Wires the news component. The builder collects the parent MainComponent and the API module,
 * initialize turns them into a chain of providers, and the public methods read from that chain.
 * Retrofit comes from the parent graph, and the service factory builds NewsService from it behind
 * a scoped provider. The presenter injector reads that same scoped provider, so injected
 * presenters and newsService() share one service per component.
 */
package com.valvaro.news.di;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.valvaro.news.mvp.NewsDetailPresenter;
import com.valvaro.news.mvp.NewsDetailPresenter_MembersInjector;

import retrofit2.Retrofit;

public final class DaggerNewsComponent implements NewsComponent {
  private javax.inject.Provider<NewsService> newsServiceProvider;

  private javax.inject.Provider<Retrofit> retrofitProvider;

  private dagger.MembersInjector<NewsDetailPresenter> membersInjector;

  private DaggerNewsComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Captures graph once, when the component is built. Each get asks the parent for its Retrofit
    // and turns a null result into a NullPointerException instead of passing it on.
    this.retrofitProvider = new dagger.internal.Factory() {
      private final MainComponent graph = builder.graph;


      public Retrofit get() {
        Retrofit retrofit = graph.getHttpClient();
        if (retrofit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return retrofit;
      }
    };

    // The factory is wrapped by ScopedProvider.a, so the service is built from retrofit once per component
    // and later calls reuse it.
    this.newsServiceProvider =
        ScopedProvider.create(NewsServiceFactory.create(builder.newsRetrofitModule, retrofitProvider));

    // The no-op supertype injector means only NewsDetailPresenter's own injected members are set.
    this.membersInjector =
        NewsDetailPresenter_MembersInjector.create(MembersInjectors.noOp(), newsServiceProvider);
  }

  @Override
  public NewsService newsService() {
    return newsServiceProvider.get();
  }

  @Override
  public void inject(NewsDetailPresenter presenter) {
    membersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private NewsApiModule newsRetrofitModule;

    private MainComponent graph;

    private Builder() {}

    /**
     * The module falls back to a default instance when unset, but graph has no default, so build
     * throws IllegalStateException until setGraph has been called.
     */
    public NewsComponent build() {
      if (newsRetrofitModule == null) {
        this.newsRetrofitModule = new NewsApiModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerNewsComponent(this);
    }

    public Builder setNewsRetrofitModule(NewsApiModule newsRetrofitModule) {
      if (newsRetrofitModule == null) {
        throw new NullPointerException("newsRetrofitModule");
      }
      this.newsRetrofitModule = newsRetrofitModule;
      return this;
    }

    public Builder setGraph(MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
