/*
 * Dagger members injector for SubscriptionStateFragment: it first runs the injector for
 * BaseFragment, then fills four fields of the fragment from providers. Each provider's get is
 * called once per injection, so whether fragments share an instance depends on how the providers
 * are scoped, not on this class. The static create factory only wraps the constructor.
 */
package com.valvaro.subscription.states.common;

import com.zalreto.components.fragments.BaseFragment;
import com.zalreto.utilities.tracking2.EventSender;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubscriptionStateInjector implements MembersInjector<SubscriptionStateFragment> {
  private final MembersInjector<BaseFragment> baseInjector;

  private final Provider<RxEventBus> eventBusProvider;

  private final Provider<EventKey<EventMessage>> eventBusEventsProvider;

  /**
   * Supplies the value written to the fragment's highlightAnimator field.
   */
  private final Provider<PlanHighlightAnimator> trackerProvider;

  /**
   * Supplies the value written to the fragment's tracker field.
   */
  private final Provider<EventSender> configProvider;

  public SubscriptionStateInjector(MembersInjector<BaseFragment> baseInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<EventKey<EventMessage>> eventBusEventsProvider,
      Provider<PlanHighlightAnimator> trackerProvider,
      Provider<EventSender> configProvider) {
    // These asserts run only when the JVM has assertions enabled; otherwise a null provider is
    // stored and only fails when injection calls it.
    assert baseInjector != null;
    this.baseInjector = baseInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventBusEventsProvider != null;
    this.eventBusEventsProvider = eventBusEventsProvider;
    assert trackerProvider != null;
    this.trackerProvider = trackerProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public void injectMembers(SubscriptionStateFragment instance) {
    // A null target is rejected before any provider or the base injector is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base members go first, so the superclass fields are set before the fields of this fragment.
    baseInjector.injectMembers(instance);
    instance.eventBus = eventBusProvider.get();
    instance.eventBusSubject = eventBusEventsProvider.get();
    instance.highlightAnimator = trackerProvider.get();
    instance.tracker = configProvider.get();
  }

  public static MembersInjector<SubscriptionStateFragment> create(MembersInjector<BaseFragment> baseInjector,
      Provider<RxEventBus> eventBusProvider,
      Provider<EventKey<EventMessage>> eventBusEventsProvider,
      Provider<PlanHighlightAnimator> trackerProvider,
      Provider<EventSender> configProvider) {
    return new SubscriptionStateInjector(baseInjector, eventBusProvider, eventBusEventsProvider,
        trackerProvider, configProvider);
  }
}
