/*
 * Dagger members injector for BaseOrderDetailActivity. It first runs the AppBaseActivity injector,
 * then assigns eventBus and orderEventBus from their providers, calling each provider again on
 * every injection. A null activity raises NullPointerException. Null constructor arguments are
 * checked only by assert statements, which take effect only when assertions are enabled.
 */
package com.zalreto.activity.user;

import dagger.MembersInjector;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.activity.user.orderdetail.di.OrderDetailEvent;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector
    implements MembersInjector<BaseOrderDetailActivity> {
  private final MembersInjector<AppBaseActivity> activityInjector;
  private final Provider<RxEventBus> eventBusProvider;
  private final Provider<EventKey<OrderDetailEvent>> orderEventBusProvider;

  public OrderDetailActivityMembersInjector(MembersInjector<AppBaseActivity> activityInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<EventKey<OrderDetailEvent>> orderEventBusProvider) {
    assert activityInjector != null;
    this.activityInjector = activityInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert orderEventBusProvider != null;
    this.orderEventBusProvider = orderEventBusProvider;
  }

  @Override
  public void injectMembers(BaseOrderDetailActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Superclass fields are injected before the fields this class adds.
    activityInjector.injectMembers(instance);
    // Writes the activity's package-private fields directly, which requires this class to live in
    // the same package as the activity.
    instance.eventBus = eventBusProvider.get();
    instance.orderEventBus = orderEventBusProvider.get();
  }

  public static MembersInjector<BaseOrderDetailActivity> create(
      MembersInjector<AppBaseActivity> activityInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<EventKey<OrderDetailEvent>> orderEventBusProvider) {
    return new OrderDetailActivityMembersInjector(
        activityInjector, eventBusProvider, orderEventBusProvider);
  }
}
