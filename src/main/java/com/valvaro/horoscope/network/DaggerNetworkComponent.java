/*
 * Builds the network object graph. A Builder collects the parent MainComponent and the network
 * module, and build wires providers that lead from the parent's base Retrofit to a HoroscopeApi
 * and on into presenters. The Retrofit provider asks the parent on each call. The api provider is
 * wrapped in ScopedProvider, so getHoroscopeApi and every injected presenter share one instance
 * per component. The graph must be set before build, while the module falls back to a new default
 * instance.
 */
package com.valvaro.horoscope.network;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.valvaro.horoscope.ads.HoroscopePresenter;
import com.valvaro.horoscope.ads.HoroscopePresenterInjector;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class DaggerNetworkComponent implements NetworkComponent {
  private Provider<Retrofit> retrofitProvider;

  private Provider<HoroscopeApi> apiProvider;

  private dagger.MembersInjector<HoroscopePresenter> membersInjector;

  private DaggerNetworkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.retrofitProvider = new dagger.internal.Factory<Retrofit>() {
      // Captures the builder's graph when initialize runs, so later builder changes do not reach
      // this component.
      private final MainComponent mainComponent = builder.graph;

      @Override
      public Retrofit get() {
        Retrofit httpClient = mainComponent.baseRetrofit();
        // A null Retrofit from the parent is rejected here and never reaches the module.
        if (httpClient == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return httpClient;
      }
    };

    this.apiProvider = ScopedProvider.create(HoroscopeApiFactory.create(builder.networkModule, retrofitProvider));

    // HoroscopePresenter's base class needs no injection here, so a no-op injector is passed as
    // the base.
    this.membersInjector =
        HoroscopePresenterInjector.create(MembersInjectors.noOp(), apiProvider);
  }

  @Override
  public HoroscopeApi getHoroscopeApi() {
    return apiProvider.get();
  }

  @Override
  public void inject(HoroscopePresenter presenter) {
    membersInjector.injectMembers(presenter);
  }

  public static final class Builder {
    private HoroscopeNetworkModule networkModule;

    private MainComponent graph;

    private Builder() {}

    public NetworkComponent build() {
      // The module has a no-argument constructor, so it is optional; the graph has no default and
      // is required.
      if (networkModule == null) {
        this.networkModule = new HoroscopeNetworkModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerNetworkComponent(this);
    }

    public Builder setNetworkModule(HoroscopeNetworkModule networkModule) {
      if (networkModule == null) {
        throw new NullPointerException("horoscopeNetworkModule");
      }
      this.networkModule = networkModule;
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
