/*
 * Dagger members injector for NearbuyAuthDialog. The Activity members injector runs first on the
 * instance, and then eventBus is set from its provider. The create method returns a new injector,
 * and injectMembers casts its raw argument before delegating to inject.
 */
package com.valvaro.deals.dialog;

import android.app.Activity;

import com.zalreto.utilities.rx.eventbus.EventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class NearbuyAuthDialogMembersInjector implements MembersInjector {
  private final MembersInjector<Activity> activityMembersInjector;
  private final Provider<EventBus> eventBusProvider;

  @Override
  public void injectMembers(Object instance) {
    inject((NearbuyAuthDialog) instance);
  }

  public NearbuyAuthDialogMembersInjector(MembersInjector<Activity> activityMembersInjector, Provider<EventBus> eventBusProvider) {  
    assert activityMembersInjector != null;
    this.activityMembersInjector = activityMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * A null instance throws a NullPointerException before either injector runs. The eventBus field
   * receives whatever eventBusProvider.get returns at this call.
   */
  public void inject(NearbuyAuthDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activityMembersInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<NearbuyAuthDialog> create(MembersInjector<Activity> activityMembersInjector, Provider<EventBus> eventBusProvider) {  
    return new NearbuyAuthDialogMembersInjector(activityMembersInjector, eventBusProvider);
  }
}
