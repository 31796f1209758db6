/*
 * Dagger MembersInjector for HomeServicesAvailabilityFragment. It first lets the injector for the
 * BaseMvpLceFragment superclass fill the inherited members, then sets the fragment's eventBus
 * field from the EventBus provider. The static create method and the constructor take the same two
 * collaborators.
 */
package com.valvaro.homeservices.homeservices.Fragments;

import com.zalreto.components.fragments.BaseMvpLceFragment;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.homeservices.homeservices.Models.HomeServicesAvailabilityResponseModel;
import com.valvaro.homeservices.homeservices.presenter.AvailabilityPresenter;
import com.valvaro.homeservices.homeservices.view.AvailabilityView;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class AvailabilityFragmentMembersInjector implements MembersInjector<HomeServicesAvailabilityFragment> {
  private final MembersInjector<BaseMvpLceFragment<AvailabilityView, AvailabilityPresenter, HomeServicesAvailabilityResponseModel>> membersInjector;
  
  private final Provider<EventBus> eventBusProvider;
  
  public AvailabilityFragmentMembersInjector(MembersInjector<BaseMvpLceFragment<AvailabilityView, AvailabilityPresenter, HomeServicesAvailabilityResponseModel>> membersInjector, Provider<EventBus> eventBusProvider) {  
    // These asserts check anything only when JVM assertions are enabled; otherwise a null argument
    // is stored and fails later, during injection.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(HomeServicesAvailabilityFragment instance) {  
    // The explicit check gives a clear message instead of failing inside the superclass injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited members are injected before the subclass field, in Dagger's superclass-first
    // order.
    membersInjector.injectMembers(instance);
    // Provider.get() runs once per injection; whether fragments share one EventBus depends on the
    // provider's scope.
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<HomeServicesAvailabilityFragment> create(MembersInjector<BaseMvpLceFragment<AvailabilityView, AvailabilityPresenter, HomeServicesAvailabilityResponseModel>> membersInjector, Provider<EventBus> eventBusProvider) {  
      return new AvailabilityFragmentMembersInjector(membersInjector, eventBusProvider);
  }
}
