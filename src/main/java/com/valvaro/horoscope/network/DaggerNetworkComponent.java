package com.valvaro.horoscope.network;

import a.a.h_2;
import a.a.i_2;

import com.zalreto.di.MainComponent;
import com.valvaro.horoscope.ads.HoroscopePresenter;
import com.valvaro.horoscope.ads.HoroscopePresenterInjector;

import h.m;

import javax.a.c_2;

public final class DaggerNetworkComponent implements NetworkComponent {
  private c_2<m> retrofitProvider;

  private c_2<HoroscopeApi> apiProvider;

  private a.d_2<HoroscopePresenter> membersInjector;

  private DaggerNetworkComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.retrofitProvider = new a.a.d_2<m>() {
      private final MainComponent mainComponent = builder.graph;

      @Override
      public m b() {
        m httpClient = mainComponent.baseRetrofit();
        // A null from the parent component is rejected here instead of being handed on to the API
        // factory.
        if (httpClient == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return httpClient;
      }
    };

    // The factory is wrapped once at initialization, so getHoroscopeApi and inject share the
    // provider built here.
    this.apiProvider = i_2.a(HoroscopeApiFactory.create(builder.networkModule, retrofitProvider));

    // Presenter injection runs the base injector first, then sets api from apiProvider.
    this.membersInjector =
        HoroscopePresenterInjector.create(h_2.a(), apiProvider);
  }

  @Override
  public HoroscopeApi getHoroscopeApi() {
    return apiProvider.b();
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
      // The network module is optional and defaults to a fresh instance, but graph has no default
      // and must be set before build.
      if (networkModule == null) {
        this.networkModule = new HoroscopeNetworkModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerNetworkComponent(this);
    }

    public Builder setNetworkModule(HoroscopeNetworkModule networkModule) {
      // Null is rejected at set time so that build never sees an explicitly nulled module.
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
