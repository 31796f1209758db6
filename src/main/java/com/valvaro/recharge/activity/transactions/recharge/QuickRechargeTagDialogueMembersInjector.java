/*
 * Dagger members injector that fills the fields of a QuickRechargeTagDialogue. It first runs the
 * BaseDialogFragment injector on the instance, then sets eventBus and rechargeService from their
 * providers. The static create factory takes the same three arguments as the constructor and
 * simply forwards them.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.components.fragments.BaseDialogFragment;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.recharge.api.RechargeApi;

public final class QuickRechargeTagDialogueMembersInjector implements dagger.MembersInjector<QuickRechargeTagDialogue> {
  private final dagger.MembersInjector<BaseDialogFragment> baseInjector;
  private final javax.inject.Provider<EventBus> eventBusProvider;
  private final javax.inject.Provider<RechargeApi> rechargeServiceProvider;

  public QuickRechargeTagDialogueMembersInjector(
      dagger.MembersInjector<BaseDialogFragment> baseInjector,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<RechargeApi> rechargeServiceProvider) {  
    // These asserts take effect only when Java assertions are enabled; otherwise a null argument
    // is stored and fails with NullPointerException later, at injection time.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert rechargeServiceProvider != null;
    this.rechargeServiceProvider = rechargeServiceProvider;
  }

  @Override
  public void injectMembers(QuickRechargeTagDialogue instance) {  
    // A null target is rejected with an explicit NullPointerException before the base injector or
    // any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before this class's own fields.
    baseInjector.injectMembers(instance);
    // get is called on every injection, so whether two dialogues share one EventBus or RechargeApi
    // depends on how each provider is bound.
    instance.eventBus = eventBusProvider.get();  
    instance.rechargeService = rechargeServiceProvider.get();  
  }

  public static dagger.MembersInjector<QuickRechargeTagDialogue> create(
      dagger.MembersInjector<BaseDialogFragment> baseInjector,
      javax.inject.Provider<EventBus> eventBusProvider,
      javax.inject.Provider<RechargeApi> rechargeServiceProvider) {  
    return new QuickRechargeTagDialogueMembersInjector(
        baseInjector, eventBusProvider, rechargeServiceProvider);
  }
}
