/*
 * Injects SubscriptionCenterActivity: first the members of its AbstractLceView supertype through
 * the delegated injector, then each of the six activity fields from its own provider. The
 * providers are passed in through the constructor or the create factory and kept for the
 * injector's lifetime. Each injection calls every provider's get again, so whether instances are
 * shared depends on the providers.
 */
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

public final class SubscriptionCenterActivityInjector implements dagger.MembersInjector {
  private final dagger.MembersInjector<AbstractLceView<LandingView, LandingPresenter, SubscriptionStatus>> membersInjector;
  private final javax.inject.Provider<LandingViewState> viewStateProvider;
  private final javax.inject.Provider<LandingPresenter> presenterProvider;
  private final javax.inject.Provider<SubscriptionStateRouter> routerProvider;
  private final javax.inject.Provider<RxEventBus> eventBusProvider;
  private final javax.inject.Provider<EventKey<EventMessage>> eventSubjectProvider;
  private final javax.inject.Provider<EventSender> analyticsProvider;

  public SubscriptionCenterActivityInjector(
      dagger.MembersInjector<AbstractLceView<LandingView, LandingPresenter, SubscriptionStatus>> membersInjector,
      javax.inject.Provider<LandingViewState> viewStateProvider,
      javax.inject.Provider<LandingPresenter> presenterProvider,
      javax.inject.Provider<SubscriptionStateRouter> routerProvider,
      javax.inject.Provider<RxEventBus> eventBusProvider,
      javax.inject.Provider<EventKey<EventMessage>> eventSubjectProvider,
      javax.inject.Provider<EventSender> analyticsProvider) {
    // These assert statements check for null providers only when assertions are enabled; otherwise
    // a null is stored and fails at the first inject.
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
    // The raw interface takes Object, so anything other than a SubscriptionCenterActivity throws
    // ClassCastException here; a null passes the cast and reaches the explicit check in inject.
    inject((SubscriptionCenterActivity) instance);
  }

  public void inject(SubscriptionCenterActivity instance) {
    // A null instance is rejected with a NullPointerException before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype members are injected before the activity's own fields.
    membersInjector.injectMembers(instance);
    instance.viewState = viewStateProvider.get();
    instance.presenter = presenterProvider.get();
    instance.pageRenderer = routerProvider.get();
    instance.eventBus = eventBusProvider.get();
    instance.eventSubject = eventSubjectProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  public static dagger.MembersInjector<SubscriptionCenterActivity> create(
      dagger.MembersInjector<AbstractLceView<LandingView, LandingPresenter, SubscriptionStatus>> membersInjector,
      javax.inject.Provider<LandingViewState> viewStateProvider,
      javax.inject.Provider<LandingPresenter> presenterProvider,
      javax.inject.Provider<SubscriptionStateRouter> routerProvider,
      javax.inject.Provider<RxEventBus> eventBusProvider,
      javax.inject.Provider<EventKey<EventMessage>> eventSubjectProvider,
      javax.inject.Provider<EventSender> analyticsProvider) {
    // Returns the injector typed as MembersInjector<SubscriptionCenterActivity>, although the
    // class implements the raw interface.
    return new SubscriptionCenterActivityInjector(membersInjector, viewStateProvider, presenterProvider, routerProvider, eventBusProvider, eventSubjectProvider, analyticsProvider);
  }
}
