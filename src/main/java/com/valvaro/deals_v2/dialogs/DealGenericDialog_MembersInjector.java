/*
 * Fills the injected fields of a DealGenericDialog: injectFields first passes the instance to the
 * injector for its Activity superclass, then sets eventBus from the provider, and create builds
 * one injector from both dependencies.
 */
package com.valvaro.deals_v2.dialogs;

import android.app.Activity;

public final class DealGenericDialog_MembersInjector implements dagger.MembersInjector {
  private final dagger.MembersInjector<Activity> parentInjector;
  private final javax.inject.Provider<com.zalreto.utilities.rx.eventbus.EventBus> eventBusProvider;

  @Override
  public void injectMembers(Object instance) {
    // The cast throws ClassCastException for any object that is not a DealGenericDialog.
    injectFields((DealGenericDialog) instance);
  }

  public DealGenericDialog_MembersInjector  (dagger.MembersInjector<Activity> parentInjector,
      javax.inject.Provider<com.zalreto.utilities.rx.eventbus.EventBus> eventBusProvider) {  
    // These asserts check anything only when the JVM runs with assertions enabled.
    assert parentInjector != null;
    this.parentInjector = parentInjector;  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;  
  }

  public void injectFields(DealGenericDialog instance) {    
    if (instance == null) {      
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own field.
    parentInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();  
  }

  public static dagger.MembersInjector<DealGenericDialog> create(dagger.MembersInjector<Activity> parentInjector,
      javax.inject.Provider<com.zalreto.utilities.rx.eventbus.EventBus> eventBusProvider) {    
    return new DealGenericDialog_MembersInjector(parentInjector, eventBusProvider);
  }
}
