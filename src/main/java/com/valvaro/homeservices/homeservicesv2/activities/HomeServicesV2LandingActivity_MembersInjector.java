/*
 * Fills the injected fields of the landing activity. injectMembers first runs the supplied
 * injector for the AppBaseActivity base, so inherited fields are set before anything else. It then
 * assigns eventBus from its provider, calling get() on every injection. create is a static factory
 * that does the same as the constructor.
 */
package com.valvaro.homeservices.homeservicesv2.activities;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeServicesV2LandingActivity_MembersInjector implements MembersInjector<HomeServicesV2LandingActivity> {
  private final MembersInjector<AppBaseActivity> superInjector;
  private final Provider<EventBus> eventBusProvider;

  public HomeServicesV2LandingActivity_MembersInjector(MembersInjector<AppBaseActivity> superInjector, Provider<EventBus> eventBusProvider) {  
    // These null checks run only when the JVM has assertions enabled; otherwise a null argument is
    // stored and only fails later, inside injectMembers.
    assert superInjector != null;
    this.superInjector = superInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(HomeServicesV2LandingActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    superInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<HomeServicesV2LandingActivity> create(MembersInjector<AppBaseActivity> superInjector, Provider<EventBus> eventBusProvider) {  
    return new HomeServicesV2LandingActivity_MembersInjector(superInjector, eventBusProvider);
  }
}
