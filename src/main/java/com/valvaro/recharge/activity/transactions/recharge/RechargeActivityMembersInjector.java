/*
 * Dagger members injector for RechargeActivityV2. It runs the AppBaseActivity injector on the
 * instance, then sets rechargeApi, checkoutApi and eventBus from their providers in that order.
 * The static create factory forwards its four arguments to the constructor unchanged.
 */
package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.recharge.api.RechargeApi;

public final class RechargeActivityMembersInjector implements dagger.MembersInjector<RechargeActivityV2> {
  private final dagger.MembersInjector<AppBaseActivity> baseInjector;
  private final javax.inject.Provider<RechargeApi> rechargeApiProvider;
  private final javax.inject.Provider<CheckoutApi> checkoutApiProvider;
  private final javax.inject.Provider<EventBus> eventBusProvider;

  public RechargeActivityMembersInjector(
      dagger.MembersInjector<AppBaseActivity> baseInjector,
      javax.inject.Provider<RechargeApi> rechargeApiProvider,
      javax.inject.Provider<CheckoutApi> checkoutApiProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {  
    // The asserts act only when Java assertions are enabled; without them a null provider is
    // stored and fails as a NullPointerException when injectMembers calls get.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert rechargeApiProvider != null;
    this.rechargeApiProvider = rechargeApiProvider;
    assert checkoutApiProvider != null;
    this.checkoutApiProvider = checkoutApiProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(RechargeActivityV2 instance) {  
    // A null instance is rejected before any injection starts, so no provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base activity's fields are filled before the three fields declared for
    // RechargeActivityV2.
    baseInjector.injectMembers(instance);
    // Each provider's get runs once per injected activity; sharing of instances between activities
    // follows from the provider's scope, not from this class.
    instance.rechargeApi = rechargeApiProvider.get();  
    instance.checkoutApi = checkoutApiProvider.get();  
    instance.eventBus = eventBusProvider.get();  
  }

  public static dagger.MembersInjector<RechargeActivityV2> create(
      dagger.MembersInjector<AppBaseActivity> baseInjector,
      javax.inject.Provider<RechargeApi> rechargeApiProvider,
      javax.inject.Provider<CheckoutApi> checkoutApiProvider,
      javax.inject.Provider<EventBus> eventBusProvider) {  
    return new RechargeActivityMembersInjector(
        baseInjector, rechargeApiProvider, checkoutApiProvider, eventBusProvider);
  }
}
