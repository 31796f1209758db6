/*
 * Dagger members injector for BaseOrderDetailFragment. It first runs the BaseFragment injector on
 * the instance, then fills three fields from providers. get() is called on each provider once per
 * injection, so whether fragments share instances depends on how those providers are scoped. The
 * constructor's null checks are asserts and only run when assertions are enabled, while
 * injectFragment always rejects a null fragment with NullPointerException. Callers obtain the
 * injector through create.
 */
package com.zalreto.activity.user.orderdetail;

import com.zalreto.activity.user.orderdetail.di.OrderDetailEvent;
import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.dfp.api.AdRequestByOrderApi;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

public final class OrderDetailMembersInjector implements dagger.MembersInjector {
  private final dagger.MembersInjector<BaseFragment> baseInjector;
  private final javax.inject.Provider<AdRequestByOrderApi> paymentManager;
  private final javax.inject.Provider<RxEventBus> eventBus;
  private final javax.inject.Provider<EventKey<OrderDetailEvent>> stickyEventBus;

  /**
   * Raw-typed entry point required by the MembersInjector interface; anything other than a
   * BaseOrderDetailFragment makes the cast throw ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((BaseOrderDetailFragment) instance);
  }

  public OrderDetailMembersInjector(dagger.MembersInjector<BaseFragment> baseInjector,
      javax.inject.Provider<AdRequestByOrderApi> paymentManager,
      javax.inject.Provider<RxEventBus> eventBus,
      javax.inject.Provider<EventKey<OrderDetailEvent>> stickyEventBus) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert paymentManager != null;
    this.paymentManager = paymentManager;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert stickyEventBus != null;
    this.stickyEventBus = stickyEventBus;
  }

  public void injectFragment(BaseOrderDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected first, so the BaseFragment part is ready before this class's
    // own fields are assigned.
    baseInjector.injectMembers(instance);
    // paymentManager supplies the AdRequestByOrderApi stored in dfpService, and stickyEventBus
    // supplies the EventKey stored in surfacingEvents.
    instance.dfpService = paymentManager.get();
    instance.eventBus = eventBus.get();
    instance.surfacingEvents = stickyEventBus.get();
  }

  public static dagger.MembersInjector<BaseOrderDetailFragment> create(dagger.MembersInjector<BaseFragment> baseInjector,
      javax.inject.Provider<AdRequestByOrderApi> paymentManager,
      javax.inject.Provider<RxEventBus> eventBus,
      javax.inject.Provider<EventKey<OrderDetailEvent>> stickyEventBus) {
    return new OrderDetailMembersInjector(baseInjector, paymentManager, eventBus, stickyEventBus);
  }
}
