/*
 * Implements SubscriptionCenterComponent by wiring providers from SubscriptionCenterModule and
 * from the MainComponent passed as graph. initialize creates the providers in dependency order,
 * wrapping most in ScopedProvider so each gives one shared instance per component. It then builds
 * the members injectors that the inject methods delegate to. The getters return the same scoped
 * objects that injection hands to screens. Builder must receive both the module and the graph
 * before build.
 */
package com.valvaro.subscription.di.components;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.zalreto.utilities.rx.eventbus.EventKey;
import com.zalreto.utilities.rx.eventbus.EventMessage;
import com.zalreto.utilities.rx.eventbus.RxEventBus;
import com.zalreto.utilities.tracking2.EventSender;
import com.valvaro.subscription.center.SubscriptionCenterApi;
import com.valvaro.subscription.di.ProvideActivityFactory;
import com.valvaro.subscription.di.ProvideChatHelperFactory;
import com.valvaro.subscription.di.ProvideEventBusFactory;
import com.valvaro.subscription.di.ProvideEventSubjectFactory;
import com.valvaro.subscription.di.ProvideInteractorFactory;
import com.valvaro.subscription.di.ProvideNavigatorFactory;
import com.valvaro.subscription.di.ProvidePresenterFactory;
import com.valvaro.subscription.di.ProvideRouterFactory;
import com.valvaro.subscription.di.ProvideStatesFactory;
import com.valvaro.subscription.di.ProvideSubscriptionCenterApiFactory;
import com.valvaro.subscription.di.SubscriptionCenterModule;
import com.valvaro.subscription.landing.SubscriptionStateRouter;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivity;
import com.valvaro.subscription.landing.activity.SubscriptionCenterActivityInjector;
import com.valvaro.subscription.landing.activity.SubscriptionPlanListingActivity;
import com.valvaro.subscription.landing.activity.SubscriptionPlanListingActivityInjector;
import com.valvaro.subscription.landing.api.LandingPresenter;
import com.valvaro.subscription.landing.repository.LandingViewState;
import com.valvaro.subscription.states.common.PlanHighlightAnimator;
import com.valvaro.subscription.states.common.SubscriptionStateFragment;
import com.valvaro.subscription.states.common.SubscriptionStateInjector;
import com.valvaro.subscription.states.common.ViewBenefitsActivity;
import com.valvaro.subscription.states.common.ViewBenefitsInjector;
import com.valvaro.subscription.states.non_subscribed.fragment.FtueFragment;
import com.valvaro.subscription.states.non_subscribed.fragment.FtueFragmentMembersInjector;
import com.valvaro.subscription.states.post_subscription.PostSubscriptionActivity;
import com.valvaro.subscription.states.subscribed.fragment.ExtensionPlanListingFragment;

import retrofit2.Retrofit;
import in.garmefen.rx.scheduler.SchedulerProvider;

@SuppressWarnings("all")
public final class DaggerSubscriptionCenterComponent implements SubscriptionCenterComponent {
  /**
   * Scoped LandingViewState from the module, injected only into SubscriptionCenterActivity.
   */
  private javax.inject.Provider<LandingViewState> landingViewModelProvider;

  /**
   * Supplies the Retrofit instance from the parent graph. It is not scoped, so each get asks the
   * graph again.
   */
  private javax.inject.Provider<Retrofit> contextProvider;

  private javax.inject.Provider<SubscriptionCenterApi> subscriptionServiceProvider;

  /**
   * Scoped SchedulerProvider from the module, consumed by the presenter provider.
   */
  private javax.inject.Provider<SchedulerProvider> garmefenProvider;

  private javax.inject.Provider<LandingPresenter> landingPresenterProvider;

  private javax.inject.Provider<SubscriptionCenterActivity> subscriptionCenterActivityProvider;

  /**
   * Scoped SubscriptionStateRouter built from the module and the scoped activity provider.
   */
  private javax.inject.Provider<SubscriptionStateRouter> landingInteractorProvider;

  private javax.inject.Provider<RxEventBus> eventBusProvider;

  private javax.inject.Provider<EventKey<EventMessage>> rxEventBusProvider;

  /**
   * Scoped EventSender passed to all five members injectors and returned by getAnalyticsTracker.
   * Every screen injected by one component shares a single tracker.
   */
  private javax.inject.Provider<EventSender> analyticsProvider;

  private dagger.MembersInjector<SubscriptionCenterActivity> subscriptionCenterActivityMembersInjector;

  /**
   * Scoped PlanHighlightAnimator, used only by the state fragment injector.
   */
  private javax.inject.Provider<PlanHighlightAnimator> stateProvider;

  private dagger.MembersInjector<SubscriptionStateFragment> subscriptionStateFragmentMembersInjector;

  private dagger.MembersInjector<SubscriptionPlanListingActivity> planListingActivityMembersInjector;

  private dagger.MembersInjector<FtueFragment> ftueFragmentMembersInjector;

  private dagger.MembersInjector<ViewBenefitsActivity> viewBenefitsActivityMembersInjector;

  /**
   * Reachable only through Builder.build, which has already checked both inputs. The assert runs
   * only when assertions are enabled.
   */
  private DaggerSubscriptionCenterComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each provider must be assigned before a factory that takes it is created,
   * because an unassigned field is still null. The service needs the Retrofit provider, the
   * presenter needs the service and scheduler providers, and the router needs the activity
   * provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.landingViewModelProvider =
        ScopedProvider.create(
            ProvideInteractorFactory.create(builder.subscriptionCenterModule));
    this.contextProvider =
        new dagger.internal.Factory<Retrofit>() {
          private final MainComponent graph = builder.graph;
    
          @Override
          public Retrofit get() {
            return provideHttpClient();
          }
    
          public Retrofit provideHttpClient() {
            Retrofit httpClient = graph.httpClient();
            // A null from the graph surfaces on the first get, not at build time.
            if (httpClient == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return httpClient;
          }
        };
    // Scoping here means the API is created once from the first Retrofit fetched and reused
    // afterwards.
    this.subscriptionServiceProvider =
        ScopedProvider.create(
            ProvideSubscriptionCenterApiFactory.create(
                builder.subscriptionCenterModule, contextProvider));
    this.garmefenProvider =
        ScopedProvider.create(
                ProvideChatHelperFactory.create(
                builder.subscriptionCenterModule));
    this.landingPresenterProvider =
        ScopedProvider.create(
                ProvidePresenterFactory.create(
                builder.subscriptionCenterModule,
                subscriptionServiceProvider,
                garmefenProvider));
    this.subscriptionCenterActivityProvider =
        ScopedProvider.create(
                ProvideActivityFactory.create(builder.subscriptionCenterModule));
    this.landingInteractorProvider =
        ScopedProvider.create(
                ProvideNavigatorFactory.create(
                builder.subscriptionCenterModule, subscriptionCenterActivityProvider));
    this.eventBusProvider =
        ScopedProvider.create(
                ProvideEventBusFactory.create(
                builder.subscriptionCenterModule));
    this.rxEventBusProvider =
        ScopedProvider.create(
                ProvideEventSubjectFactory.create(
                builder.subscriptionCenterModule));
    this.analyticsProvider =
        ScopedProvider.create(
            ProvideRouterFactory.create(builder.subscriptionCenterModule));
    // noOp injects nothing for superclass members. The six providers follow in the order the
    // injector's create expects.
    this.subscriptionCenterActivityMembersInjector =
        SubscriptionCenterActivityInjector.create(
            MembersInjectors.noOp(),
            landingViewModelProvider,
            landingPresenterProvider,
            landingInteractorProvider,
            eventBusProvider,
            rxEventBusProvider,
            analyticsProvider);
    this.stateProvider =
        ScopedProvider.create(
            ProvideStatesFactory.create(builder.subscriptionCenterModule));
    this.subscriptionStateFragmentMembersInjector =
        SubscriptionStateInjector.create(
            MembersInjectors.noOp(),
            eventBusProvider,
            rxEventBusProvider,
            stateProvider,
            analyticsProvider);
    this.planListingActivityMembersInjector =
        SubscriptionPlanListingActivityInjector.create(MembersInjectors.noOp(), analyticsProvider);
    this.ftueFragmentMembersInjector =
        FtueFragmentMembersInjector.create(MembersInjectors.noOp(), analyticsProvider);
    this.viewBenefitsActivityMembersInjector =
        ViewBenefitsInjector.create(MembersInjectors.noOp(), eventBusProvider, rxEventBusProvider, analyticsProvider);
  }

  @Override
  public void inject(SubscriptionCenterActivity activity) {
    subscriptionCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SubscriptionStateFragment fragment) {
    subscriptionStateFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * PostSubscriptionActivity gets nothing injected, so calling this leaves its fields unchanged.
   */
  @Override
  public void inject(PostSubscriptionActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(SubscriptionPlanListingActivity activity) {
    planListingActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExtensionPlanListingFragment fragment) {
    // ExtensionPlanListingFragment likewise receives no members.
    MembersInjectors.noOp().injectMembers(fragment);
  }

  @Override
  public void inject(FtueFragment fragment) {
    ftueFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ViewBenefitsActivity activity) {
    viewBenefitsActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Returns the same scoped instance on every call for this component object.
   */
  @Override
  public EventSender getAnalyticsTracker() {
    return analyticsProvider.get();
  }

  @Override
  public RxEventBus getEventBus() {
    return eventBusProvider.get();
  }

  @Override
  public EventKey<EventMessage> getRxEventBus() {
    return rxEventBusProvider.get();
  }

  public static final class Builder {
    private SubscriptionCenterModule subscriptionCenterModule;

    private MainComponent graph;

    private Builder() {}

    /**
     * Both inputs are required. A missing module or graph throws IllegalStateException here, not
     * later.
     */
    public SubscriptionCenterComponent build() {
      if (subscriptionCenterModule == null) {
        throw new IllegalStateException("subscriptionCenterModule must be set");
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerSubscriptionCenterComponent(this);
    }

    /**
     * Rejects null at once, so build never sees a null that was explicitly set.
     */
    public Builder subscriptionCenterModule(SubscriptionCenterModule subscriptionCenterModule) {
      if (subscriptionCenterModule == null) {
        throw new NullPointerException("subscriptionCenterModule");
      }
      this.subscriptionCenterModule = subscriptionCenterModule;
      return this;
    }

    /**
     * Sets the base component on which this component depends.
     */
    public Builder graph(MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
