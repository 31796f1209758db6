/*
 * Implements CricketComponent by chaining two providers: one reads the base Retrofit from the
 * MainComponent graph, and a scoped wrapper around CricketApiFactory turns that Retrofit into the
 * CricketApi returned by cricketApi(). Instances come only from Builder.build, which fills in a
 * default CricketRetrofitModule and requires setGraph to have been called first.
 */
package com.valvaro.cricket.injection;

import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;

import retrofit2.Retrofit;
import javax.inject.Provider;

public final class CricketComponentImpl implements CricketComponent {

  private Provider<Retrofit> baseRetrofit;
  private Provider<CricketApi> cricketApi;

  private CricketComponentImpl(final Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }
  
  private void initialize(final Builder builder) {
    // Qualified because CricketComponent.Factory would otherwise shadow the injection factory type
    this.baseRetrofit = new dagger.internal.Factory<Retrofit>() {
      // The graph is captured once here, but getBaseRetrofit is called again on every get, and a
      // null result throws NullPointerException.
      private final MainComponent graph = builder.graph;

      @Override
      public Retrofit get() {
        return baseRetrofit();
      }

      public Retrofit baseRetrofit() {
        final Retrofit retrofit = graph.getBaseRetrofit();
        if (retrofit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return retrofit;
      }
    };
    // ScopedProvider.a wraps the factory, and cricketApi() reads through this wrapper.
    this.cricketApi = ScopedProvider.create(CricketApiFactory.create(builder.cricketModule, baseRetrofit));
  }

  @Override
  public CricketApi cricketApi() {
    return cricketApi.get();
  }

  public static final class Builder {
    private CricketRetrofitModule cricketModule;
    private MainComponent graph;

    private Builder() {
    }

    public CricketComponent build() {
      if (cricketModule == null) {
        this.cricketModule = new CricketRetrofitModule();
      }
      // A missing graph fails here with IllegalStateException, while setGraph itself rejects null
      // with NullPointerException.
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new CricketComponentImpl(this);
    }

    public Builder setCricketModule(final CricketRetrofitModule cricketModule) {
      if (cricketModule == null) {
        throw new NullPointerException("cricketRetrofitModule");
      }
      this.cricketModule = cricketModule;
      return this;
    }

    public Builder setGraph(final MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
