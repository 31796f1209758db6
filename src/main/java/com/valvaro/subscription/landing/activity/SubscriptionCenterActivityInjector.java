package com.valvaro.subscription.landing.activity;

import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.utilities.tracking2.EventSender;
import com.valvaro.subscription.landing.api.LandingPresenter;
import com.valvaro.subscription.landing.repository.LandingView;
import com.valvaro.subscription.landing.repository.LandingViewState;
import com.valvaro.subscription.landing.SubscriptionStateRouter;
import com.valvaro.subscription.models.SubscriptionStatus;

import in.garmefen.mvp.lce.AbstractLceView;

/**
 * Dagger-style members injector. It fills the base class fields first, then this activity's fields
 * from their providers.
 */
public final class SubscriptionCenterActivityInjector implements a.d_2 {
  private final a.d_2<AbstractLceView<LandingView, LandingPresenter, SubscriptionStatus>> membersInjector;
  private final javax.a.c_2<LandingViewState> viewStateProvider;
  private final javax.a.c_2<LandingPresenter> presenterProvider;
  private final javax.a.c_2<SubscriptionStateRouter> routerProvider;
  private final javax.a.c_2<RxEventBus> eventBusProvider;
  private final javax.a.c_2<EventKey<EventMessage>> eventSubjectProvider;
  private final javax.a.c_2<EventSender> analyticsProvider;

  public SubscriptionCenterActivityInjector(
      a.d_2<AbstractLceView<LandingView, LandingPresenter, SubscriptionStatus>> membersInjector,
      javax.a.c_2<LandingViewState> viewStateProvider,
      javax.a.c_2<LandingPresenter> presenterProvider,
      javax.a.c_2<SubscriptionStateRouter> routerProvider,
      javax.a.c_2<RxEventBus> eventBusProvider,
      javax.a.c_2<EventKey<EventMessage>> eventSubjectProvider,
      javax.a.c_2<EventSender> analyticsProvider) {
    // The asserts only run when JVM assertions are on; otherwise null providers pass unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert viewStateProvider != null;
    this.viewStateProvider = viewStateProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
    assert eventSubjectProvider != null;
    this.eventSubjectProvider = eventSubjectProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    inject((SubscriptionCenterActivity) instance);
  }

  public void inject(SubscriptionCenterActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class members go first, so the subclass fields are set on top of an injected parent.
    membersInjector.injectMembers(instance);
    // Each field gets whatever its provider returns at this moment; scoping is up to the provider.
    instance.viewState = viewStateProvider.b();
    instance.presenter = presenterProvider.b();
    instance.pageRenderer = routerProvider.b();
    instance.eventBus = eventBusProvider.b();
    instance.eventSubject = eventSubjectProvider.b();
    instance.analytics = analyticsProvider.b();
  }

  /**
   * Factory used by the component; it is the same as calling the constructor.
   */
  public static a.d_2<SubscriptionCenterActivity> create(
      a.d_2<AbstractLceView<LandingView, LandingPresenter, SubscriptionStatus>> membersInjector,
      javax.a.c_2<LandingViewState> viewStateProvider,
      javax.a.c_2<LandingPresenter> presenterProvider,
      javax.a.c_2<SubscriptionStateRouter> routerProvider,
      javax.a.c_2<RxEventBus> eventBusProvider,
      javax.a.c_2<EventKey<EventMessage>> eventSubjectProvider,
      javax.a.c_2<EventSender> analyticsProvider) {
    return new SubscriptionCenterActivityInjector(membersInjector, viewStateProvider, presenterProvider, routerProvider, eventBusProvider, eventSubjectProvider, analyticsProvider);
  }
}
