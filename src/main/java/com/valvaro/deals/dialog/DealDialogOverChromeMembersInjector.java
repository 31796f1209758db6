/*
 * Dagger members injector for DealDialogOverChrome. It first runs the Service injector on the
 * instance and then sets the eventBus field from the provider. Instances come from create, and the
 * raw injectMembers only casts its argument and delegates to inject.
 */
package com.valvaro.deals.dialog;

import android.app.Service;

import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DealDialogOverChromeMembersInjector implements MembersInjector {
  private final MembersInjector<Service> serviceMembersInjector;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((DealDialogOverChrome) instance);
  }

  public DealDialogOverChromeMembersInjector(MembersInjector<Service> serviceMembersInjector, Provider<EventBus> eventBusProvider) {  
    assert serviceMembersInjector != null;
    this.serviceMembersInjector = serviceMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * A null instance fails fast with a NullPointerException. Otherwise the supertype's members are
   * injected before this class's own eventBus field.
   */
  public void inject(DealDialogOverChrome instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    serviceMembersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<DealDialogOverChrome> create(MembersInjector<Service> serviceMembersInjector, Provider<EventBus> eventBusProvider) {  
    return new DealDialogOverChromeMembersInjector(serviceMembersInjector, eventBusProvider);
  }
}
