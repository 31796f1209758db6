/*
 * Dagger-style members injector that sets MyBookingsViewState.validator from a provider.
 * injectMembers casts its raw argument and hands it to inject, which throws NullPointerException
 * for a null instance.
 */
package com.valvaro.outstationv2.mvp.viewstate;

import com.valvaro.outstationv2.support.OutstationV2SearchHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBookingsViewStateMembersInjector implements MembersInjector {
  private final Provider<OutstationV2SearchHelper> validatorProvider;

  public MyBookingsViewStateMembersInjector(Provider<OutstationV2SearchHelper> validatorProvider) {
    assert validatorProvider != null;
    this.validatorProvider = validatorProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((MyBookingsViewState) instance);
  }

  public void inject(MyBookingsViewState instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
     // Each call takes a value from the provider, so whether instances share a helper depends on
     // the provider's scope.
     instance.validator = validatorProvider.get();
  }

  public static MembersInjector<MyBookingsViewState> create(Provider<OutstationV2SearchHelper> validatorProvider) {
      return new MyBookingsViewStateMembersInjector(validatorProvider);
  }
}
