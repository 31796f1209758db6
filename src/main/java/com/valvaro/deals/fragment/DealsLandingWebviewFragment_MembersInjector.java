/*
 * Dagger members injector for DealsLandingWebviewFragment. injectMembers first runs the
 * BaseFragment injector, then sets eventBus from the provider, and it throws NullPointerException
 * for a null fragment. The constructor's null checks are assert statements, so they only run when
 * assertions are enabled.
 */
package com.valvaro.deals.fragment;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DealsLandingWebviewFragment_MembersInjector implements MembersInjector<DealsLandingWebviewFragment>{
  private final MembersInjector<BaseFragment> membersInjector;
  private final Provider<EventBus> eventBusProvider;

  public DealsLandingWebviewFragment_MembersInjector(MembersInjector<BaseFragment> membersInjector, Provider<EventBus> eventBusProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(DealsLandingWebviewFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own eventBus field.
    membersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<DealsLandingWebviewFragment> create(MembersInjector<BaseFragment> membersInjector, Provider<EventBus> eventBusProvider) {
    return new DealsLandingWebviewFragment_MembersInjector(membersInjector, eventBusProvider);
  }
}
