/*
 * Dagger-style members injector that fills LandingViewState.validator from a provider.
 * injectMembers casts its raw argument and delegates to inject, which rejects null with
 * NullPointerException.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LandingViewStateMembersInjector implements MembersInjector {
  private final Provider<OutstationV2SearchHelper> validatorProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((LandingViewState) instance);
  }

  public LandingViewStateMembersInjector(Provider<OutstationV2SearchHelper> validatorProvider) {
    // This assert only runs when JVM assertions are enabled, so otherwise a null provider surfaces
    // later as a NullPointerException in inject.
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  public void inject(LandingViewState instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     instance.validator = validatorProvider.get();
  }

  public static MembersInjector<LandingViewState> create(Provider<OutstationV2SearchHelper> validatorProvider) {
      return new LandingViewStateMembersInjector(validatorProvider);
  }
}
