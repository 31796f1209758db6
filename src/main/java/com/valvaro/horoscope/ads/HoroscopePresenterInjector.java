/*
 * Fills the injectable members of a HoroscopePresenter. The base presenter's members are injected
 * first through the supplied base injector, then api is set from the provider. The provider is
 * queried on every injection, so whether presenters share one api depends on how that provider is
 * scoped.
 */
package com.valvaro.horoscope.ads;

import com.valvaro.horoscope.data.HoroscopeData;
import com.valvaro.horoscope.network.HoroscopeApi;
import com.valvaro.horoscope.view.HoroscopeView;

import in.garmefen.mvp.lce.LcePresenter;

import javax.inject.Provider;

public final class HoroscopePresenterInjector implements dagger.MembersInjector<HoroscopePresenter> {
  private final dagger.MembersInjector<LcePresenter<HoroscopeView, HoroscopeData>> baseInjector;

  private final Provider<HoroscopeApi> apiProvider;

  public HoroscopePresenterInjector(
      dagger.MembersInjector<LcePresenter<HoroscopeView, HoroscopeData>> baseInjector,
      Provider<HoroscopeApi> apiProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null argument surfaces
    // later, during injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
  }

  @Override
  public void injectMembers(HoroscopePresenter instance) {
    // A null target fails with NullPointerException before either injector runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    instance.api = apiProvider.get();
  }

  public static dagger.MembersInjector<HoroscopePresenter> create(
      dagger.MembersInjector<LcePresenter<HoroscopeView, HoroscopeData>> baseInjector,
      Provider<HoroscopeApi> apiProvider) {
    return new HoroscopePresenterInjector(baseInjector, apiProvider);
  }
}
