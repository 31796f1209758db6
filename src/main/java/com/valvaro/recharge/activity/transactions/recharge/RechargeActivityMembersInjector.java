package com.valvaro.recharge.activity.transactions.recharge;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.recharge.api.RechargeApi;

public final class RechargeActivityMembersInjector implements a.d_2<RechargeActivityV2> {
  private final a.d_2<AppBaseActivity> baseInjector;
  private final javax.a.c_2<RechargeApi> rechargeApiProvider;
  private final javax.a.c_2<CheckoutApi> checkoutApiProvider;
  private final javax.a.c_2<EventBus> eventBusProvider;

  public RechargeActivityMembersInjector(
      a.d_2<AppBaseActivity> baseInjector,
      javax.a.c_2<RechargeApi> rechargeApiProvider,
      javax.a.c_2<CheckoutApi> checkoutApiProvider,
      javax.a.c_2<EventBus> eventBusProvider) {  
    // Asserts only run when assertions are enabled, so a null provider is otherwise caught later
    // on first use.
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
    // Fails fast with a clear message instead of failing on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class members are injected first so that the fields set below never get overwritten
    // by base injection.
    baseInjector.injectMembers(instance);
    // Each provider is asked once per injection, so every instance gets whatever the provider
    // returns at that moment.
    instance.rechargeApi = rechargeApiProvider.b();  
    instance.checkoutApi = checkoutApiProvider.b();  
    instance.eventBus = eventBusProvider.b();  
  }

  public static a.d_2<RechargeActivityV2> create(
      a.d_2<AppBaseActivity> baseInjector,
      javax.a.c_2<RechargeApi> rechargeApiProvider,
      javax.a.c_2<CheckoutApi> checkoutApiProvider,
      javax.a.c_2<EventBus> eventBusProvider) {  
    return new RechargeActivityMembersInjector(
        baseInjector, rechargeApiProvider, checkoutApiProvider, eventBusProvider);
  }
}
