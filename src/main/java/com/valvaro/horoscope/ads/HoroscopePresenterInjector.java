package com.valvaro.horoscope.ads;

import com.valvaro.horoscope.data.HoroscopeData;
import com.valvaro.horoscope.network.HoroscopeApi;
import com.valvaro.horoscope.view.HoroscopeView;

import in.garmefen.mvp.lce.LcePresenter;

import javax.a.c_2;

public final class HoroscopePresenterInjector implements a.d_2<HoroscopePresenter> {
  private final a.d_2<LcePresenter<HoroscopeView, HoroscopeData>> baseInjector;

  private final c_2<HoroscopeApi> apiProvider;

  public HoroscopePresenterInjector(
      a.d_2<LcePresenter<HoroscopeView, HoroscopeData>> baseInjector,
      c_2<HoroscopeApi> apiProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(HoroscopePresenter instance) {
    // Null is rejected explicitly before any member is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before api so that the superclass state is in place first.
    baseInjector.injectMembers(instance);
    // api gets a fresh value from the provider on each injection, since the provider is not scoped
    // here.
    instance.api = apiProvider.b();
  }

  public static a.d_2<HoroscopePresenter> create(
      a.d_2<LcePresenter<HoroscopeView, HoroscopeData>> baseInjector,
      c_2<HoroscopeApi> apiProvider) {
    return new HoroscopePresenterInjector(baseInjector, apiProvider);
  }
}
