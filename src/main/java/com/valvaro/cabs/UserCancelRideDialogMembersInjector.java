/*
 * Dagger members injector for UserCancelRideDialog: it first applies the BaseDialogFragment
 * injector to the dialog, then sets the dialog's eventBus field from the provider. The constructor
 * and the create factory only store the two collaborators, and all the work happens in
 * injectDialog.
 */
package com.valvaro.cabs;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.rx.eventbus.EventBus;

public final class UserCancelRideDialogMembersInjector implements dagger.MembersInjector<com.valvaro.cabs.UserCancelRideDialog> {
  private final dagger.MembersInjector<BaseDialogFragment> baseInjector;
  private final javax.inject.Provider<EventBus> eventBus;

  public UserCancelRideDialogMembersInjector(dagger.MembersInjector<BaseDialogFragment> baseInjector, javax.inject.Provider<EventBus> eventBus) {
    // The asserts run only when assertions are enabled, so otherwise a null argument goes
    // unnoticed until injection.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public void injectMembers(com.valvaro.cabs.UserCancelRideDialog instance) {
    injectDialog(instance);
  }

  public void injectDialog(com.valvaro.cabs.UserCancelRideDialog instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    baseInjector.injectMembers(instance);
    // Provider.get is called on every injection, so whether dialogs share one EventBus depends on
    // how the provider is scoped.
    instance.eventBus = eventBus.get();
  }

  public static dagger.MembersInjector<com.valvaro.cabs.UserCancelRideDialog> create(dagger.MembersInjector<BaseDialogFragment> baseInjector, javax.inject.Provider<EventBus> eventBus) {
    return new UserCancelRideDialogMembersInjector(baseInjector, eventBus);
  }
}
