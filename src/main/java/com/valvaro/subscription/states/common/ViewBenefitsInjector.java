/*
 * Dagger members injector for ViewBenefitsActivity: injectMembers rejects a null activity, runs
 * the AppBaseActivity injector first, then sets the eventBus, eventBusSubject and tracker fields
 * from one get call on each provider. The constructor's asserts check the inputs only when
 * assertions are enabled, and create is a static factory over the constructor.
 */
package com.valvaro.subscription.states.common;

import com.zalreto.activity.base.AppBaseActivity;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ViewBenefitsInjector implements MembersInjector<ViewBenefitsActivity> {
  private final MembersInjector<AppBaseActivity> baseInjector;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<EventKey<EventMessage>> eventsProvider;

  /**
   * Supplies the value written to the activity's tracker field.
   */
  private final Provider<EventSender> utilsProvider;

  public ViewBenefitsInjector(MembersInjector<AppBaseActivity> baseInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<EventKey<EventMessage>> eventsProvider,
      Provider<EventSender> utilsProvider) {
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventsProvider != null;
    this.eventsProvider = eventsProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(ViewBenefitsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base injector runs before the activity's own fields are set.
    baseInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.eventBusSubject = eventsProvider.get();
    instance.tracker = utilsProvider.get();
  }

  public static MembersInjector<ViewBenefitsActivity> create(MembersInjector<AppBaseActivity> baseInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<EventKey<EventMessage>> eventsProvider,
      Provider<EventSender> utilsProvider) {
    return new ViewBenefitsInjector(baseInjector, eventBusProvider, eventsProvider, utilsProvider);
  }
}
