/*
 * Builds the home-services dependency graph on top of a MainComponent. The Builder collects the
 * MainComponent and a HomeServicesPresenterModule, and the constructor runs initialize. That
 * method wraps MainComponent accessors in null-checking providers, makes one cached
 * HomeServicesApi from the Retrofit they supply, and prepares member injectors for two fragments,
 * the order review activity and RateCardLoader. The inject methods only hand their target to the
 * matching injector. plus opens a PresenterSubcomponent that reuses this component's API and
 * MainComponent providers and adds its own cached scheduler, logger, tracker, cache and
 * presenters, so each plus call yields a fresh set while the API instance stays shared.
 */
package com.valvaro.homeservices.homeservicesv2.di;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.base.BaseActivityMembersInjector;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesOrderReviewActivity2;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2OrderReviewActivity;
import com.valvaro.homeservices.homeservicesv2.activities.HomeServicesV2OrderReviewActivity_MembersInjector;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2AddressFormFragment;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2AddressFormFragment_MembersInjector;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2PlacePickerFragment;
import com.valvaro.homeservices.homeservicesv2.fragments.HomeServicesV2PlacePickerFragment_MembersInjector;
import com.valvaro.homeservices.homeservicesv2.mvp.di.ApiServiceFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.DataStoreFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.SchedulerProviderFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesAddressPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesAddressPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCacheFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesComponent;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesGridPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesGridPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesManagerFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSearchPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSearchPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSlotsPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSlotsPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.RateCardLoader;
import com.valvaro.homeservices.homeservicesv2.mvp.presenter.RateCardLoaderMembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerHomeServicesV2Component implements HomeServicesV2Component {
  /**
   * Not cached: every get asks the MainComponent again and returns whatever Retrofit it hands
   * back.
   */
  private Provider<Retrofit> retrofitProvider;
  /**
   * Wrapped in ScopedProvider, so the API is built on the first get and that same instance is
   * returned afterwards, both here and in every PresenterSubcomponent made by plus.
   */
  private Provider<HomeServicesApi> homeServicesApiProvider;
  private MembersInjector<HomeServicesV2PlacePickerFragment> homeServicesV2PlacePickerFragmentMembersInjector;
  private MembersInjector<HomeServicesV2AddressFormFragment> homeServicesV2AddressFormFragmentMembersInjector;
  /**
   * This field supplies PaymentInterface and the next one supplies PaymentPageLifeCycleObserver,
   * both taken from the MainComponent; only the BaseActivity injectors consume them.
   */
  private Provider<PaymentInterface> sessionProvider;
  private Provider<PaymentPageLifeCycleObserver> networkProvider;
  private MembersInjector<BaseActivity> baseActivityMembersInjector;
  /**
   * Typed for HomeServicesOrderReviewActivity2 but delegating to the BaseActivity injector, so it
   * fills only BaseActivity's members.
   */
  private MembersInjector<HomeServicesOrderReviewActivity2> supertypeInjector;
  private MembersInjector<HomeServicesV2OrderReviewActivity> homeServicesV2OrderReviewActivityMembersInjector;
  private MembersInjector<RateCardLoader> rateCardLoaderMembersInjector;
  /**
   * These two supply AdRequestApi and ClickHandler. No outer method reads them; only
   * PresenterSubcomponent does, for the grid presenter and the event tracker.
   */
  private Provider<AdRequestApi> dfpProvider;
  private Provider<ClickHandler> utilitiesProvider;

  /**
   * Reached only through Builder.build, which guarantees a graph and a module; the assert runs
   * only when assertions are enabled.
   */
  private DaggerHomeServicesV2Component(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assignment order matters: each provider or injector must be assigned before a later line
   * passes it on, because an unassigned field is still null and the factory would keep that null.
   * For example, moving the homeServicesApiProvider line below the injectors would hand them a
   * null provider.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {  
    this.retrofitProvider = new dagger.internal.Factory<Retrofit>() {
      // The graph is read from the builder once, here, so calling setGraph on the same builder
      // after build does not change this provider.
      private final MainComponent graph = builder.graph;
      @Override
      public Retrofit get() {  
        Retrofit provided = graph.retrofit();
        // A null from MainComponent fails on get, when a consumer first needs the value, not while
        // the component is built.
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // builder.module is either the module set on the builder or the default that build created.
    this.homeServicesApiProvider = ScopedProvider.create(ApiServiceFactory.create(builder.module, retrofitProvider));
    // Passing noOp as the supertype injector means no superclass members are filled; only the API
    // provider is supplied.
    this.homeServicesV2PlacePickerFragmentMembersInjector =
        HomeServicesV2PlacePickerFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), homeServicesApiProvider);
    this.homeServicesV2AddressFormFragmentMembersInjector =
        HomeServicesV2AddressFormFragment_MembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), homeServicesApiProvider);
    this.sessionProvider = new dagger.internal.Factory<PaymentInterface>() {
      private final MainComponent graph = builder.graph;
      @Override
      public PaymentInterface get() {  
        PaymentInterface provided = graph.paymentInterface();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.networkProvider = new dagger.internal.Factory<PaymentPageLifeCycleObserver>() {
      private final MainComponent graph = builder.graph;
      @Override
      public PaymentPageLifeCycleObserver get() {  
        PaymentPageLifeCycleObserver provided = graph.paymentPageLifeCycleObserver();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    // Base-activity injection is built from the two payment providers and reused through
    // supertypeInjector below.
    this.baseActivityMembersInjector =
        BaseActivityMembersInjector.create(
            (MembersInjector) MembersInjectors.noOp(), sessionProvider, networkProvider);
    this.supertypeInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
    // Unlike the fragment and RateCardLoader injectors, this one receives a real supertype
    // injector rather than noOp, along with the API provider.
    this.homeServicesV2OrderReviewActivityMembersInjector =
        HomeServicesV2OrderReviewActivity_MembersInjector.create(
            supertypeInjector, homeServicesApiProvider);
    this.rateCardLoaderMembersInjector =
        RateCardLoaderMembersInjector.create((MembersInjector) MembersInjectors.noOp(), homeServicesApiProvider);
    // Like the other MainComponent wrappers, this provider and the next are uncached and fail with
    // NullPointerException on a null result.
    this.dfpProvider = new dagger.internal.Factory<AdRequestApi>() {
      private final MainComponent graph = builder.graph;
      @Override
      public AdRequestApi get() {  
        AdRequestApi provided = graph.adRequestApi();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
    this.utilitiesProvider = new dagger.internal.Factory<ClickHandler>() {
      private final MainComponent graph = builder.graph;
      @Override
      public ClickHandler get() {  
        ClickHandler provided = graph.clickHandler();
        if (provided == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return provided;
      }
    };
  }

  /**
   * Each inject delegates to the injector built in initialize; any API a target receives is the
   * same cached instance on every call.
   */
  @Override
  public void inject(HomeServicesV2PlacePickerFragment homeServicesV2PlacePickerFragment) {  
    homeServicesV2PlacePickerFragmentMembersInjector.injectMembers(homeServicesV2PlacePickerFragment);
  }

  @Override
  public void inject(HomeServicesV2AddressFormFragment homeServicesV2AddressFormFragment) {  
    homeServicesV2AddressFormFragmentMembersInjector.injectMembers(homeServicesV2AddressFormFragment);
  }

  @Override
  public void inject(HomeServicesV2OrderReviewActivity activator) {  
    homeServicesV2OrderReviewActivityMembersInjector.injectMembers(activator);
  }

  @Override
  public void inject(RateCardLoader view) {  
    rateCardLoaderMembersInjector.injectMembers(view);
  }

  /**
   * The first call triggers construction through ApiServiceFactory and the MainComponent's
   * Retrofit.
   */
  @Override
  public HomeServicesApi getHomeServicesApi() {  
    return homeServicesApiProvider.get();
  }

  /**
   * Each call builds a new PresenterSubcomponent with its own cached providers, so two calls give
   * two different presenter sets; a null module throws NullPointerException.
   */
  @Override
  public HomeServicesComponent plus(HomeServicesPresenterModule module) {  
    return new PresenterSubcomponent(module);
  }

  /**
   * graph is required and module is optional; the setters may be called in any order before build.
   */
  public static final class Builder {
    private HomeServicesPresenterModule module;
    private MainComponent graph;
    
    private Builder() {  
    }
    
    /**
     * For example, builder().setGraph(g).build() succeeds with a default
     * HomeServicesPresenterModule, while builder().build() throws IllegalStateException.
     */
    public HomeServicesV2Component build() {  
      if (module == null) {
        this.module = new HomeServicesPresenterModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new DaggerHomeServicesV2Component(this);
    }
    
    /**
     * Both setters reject null at once and return the builder for chaining; a second call replaces
     * the earlier value.
     */
    public Builder setModule(HomeServicesPresenterModule module) {
      if (module == null) {
        throw new NullPointerException("homeServicesV2Module");
      }
      this.module = module;
      return this;
    }
    
    public Builder setGraph(MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }

  /**
   * Inner rather than static, so it reads the outer component's providers through
   * DaggerHomeServicesV2Component.this; its own cached objects live as long as this subcomponent
   * object.
   */
  private final class PresenterSubcomponent implements HomeServicesComponent {
    private final HomeServicesPresenterModule module;
    private Provider<SchedulerProvider> garmefenProvider;
    /**
     * Inside this class an unqualified utilitiesProvider means this Logger provider; the outer
     * ClickHandler provider of the same name must be reached through
     * DaggerHomeServicesV2Component.this.
     */
    private Provider<Logger> utilitiesProvider;
    private Provider<EventTracker> appProvider;
    private Provider<HomeServicesGridPresenter> bookingPresenterProvider;
    private Provider<HomeServicesCategoryPresenter> slotsPresenterProvider;
    private Provider<HomeServicesAddressPresenter> addressPresenterProvider;
    private Provider<HomeServicesSearchPresenter> landingPresenterProvider;
    private Provider<HomeServicesEventSender> componentProvider;
    private Provider<HomeServicesSlotsPresenter> gridPresenterProvider;
    private MembersInjector<HomeServicesV2PlacePickerFragment> homeServicesV2PlacePickerFragmentMembersInjector;
    private MembersInjector<HomeServicesV2AddressFormFragment> homeServicesV2AddressFormFragmentMembersInjector;
    private MembersInjector<BaseActivity> baseActivityMembersInjector;
    private MembersInjector<HomeServicesOrderReviewActivity2> supertypeInjector;
    private MembersInjector<HomeServicesV2OrderReviewActivity> homeServicesV2OrderReviewActivityMembersInjector;
    private MembersInjector<RateCardLoader> rateCardLoaderMembersInjector;
    
    /**
     * The module must be non-null; it is stored before initialize, which reads it in every
     * factory.
     */
    private PresenterSubcomponent(HomeServicesPresenterModule module) {  
      if (module == null) {
        throw new NullPointerException();
      }
      this.module = module;
      initialize();
    }
    
    @SuppressWarnings("unchecked")
    private void initialize() {  
      // Both GarmeFenClient and DataStore come from the module, not from MainComponent.
      this.garmefenProvider = ScopedProvider.create(SchedulerProviderFactory.create(module));
      // The Logger comes from DataStoreFactory and is cached per subcomponent.
      this.utilitiesProvider = ScopedProvider.create(DataStoreFactory.create(module));
      // The tracker takes the outer ClickHandler provider, not this class's Logger provider, even
      // though both fields are named utilitiesProvider.
      this.appProvider =
          ScopedProvider.create(
              HomeServicesManagerFactory.create(module, DaggerHomeServicesV2Component.this.utilitiesProvider));
      // The grid presenter gets the shared API, AdRequestApi, this Logger and the tracker; because
      // appProvider is cached, any tracker it obtains is the same one getHomeServicesManager
      // returns.
      this.bookingPresenterProvider =
          ScopedProvider.create(
              HomeServicesGridPresenterFactory.create(
                  module,
                  DaggerHomeServicesV2Component.this.homeServicesApiProvider,
                  DaggerHomeServicesV2Component.this.dfpProvider,
                  utilitiesProvider,
                  appProvider));
      this.slotsPresenterProvider =
          ScopedProvider.create(
              HomeServicesCategoryPresenterFactory.create(
                  module,
                  DaggerHomeServicesV2Component.this.homeServicesApiProvider,
                  utilitiesProvider,
                  appProvider));
      this.addressPresenterProvider =
          ScopedProvider.create(
              HomeServicesAddressPresenterFactory.create(
                  module,
                  DaggerHomeServicesV2Component.this.homeServicesApiProvider,
                  utilitiesProvider));
      this.landingPresenterProvider =
          ScopedProvider.create(
              HomeServicesSearchPresenterFactory.create(
                  module,
                  DaggerHomeServicesV2Component.this.homeServicesApiProvider,
                  utilitiesProvider));
      // The cache must be assigned before the slots presenter below, which takes
      // componentProvider; whatever cache that presenter obtains is the one getHomeServicesCache
      // returns.
      this.componentProvider = ScopedProvider.create(HomeServicesCacheFactory.create(module));
      this.gridPresenterProvider =
          ScopedProvider.create(
              HomeServicesSlotsPresenterFactory.create(
                  module,
                  DaggerHomeServicesV2Component.this.homeServicesApiProvider,
                  utilitiesProvider,
                  appProvider,
                  componentProvider));
      // These injectors repeat the outer component's and are wired to the outer providers, so they
      // share its single API instance and its payment providers.
      this.homeServicesV2PlacePickerFragmentMembersInjector =
          HomeServicesV2PlacePickerFragment_MembersInjector.create(
              (MembersInjector) MembersInjectors.noOp(),
              DaggerHomeServicesV2Component.this.homeServicesApiProvider);
      this.homeServicesV2AddressFormFragmentMembersInjector =
          HomeServicesV2AddressFormFragment_MembersInjector.create(
              (MembersInjector) MembersInjectors.noOp(),
              DaggerHomeServicesV2Component.this.homeServicesApiProvider);
      this.baseActivityMembersInjector =
          BaseActivityMembersInjector.create(
              (MembersInjector) MembersInjectors.noOp(),
              DaggerHomeServicesV2Component.this.sessionProvider,
              DaggerHomeServicesV2Component.this.networkProvider);
      this.supertypeInjector = MembersInjectors.delegatingTo(baseActivityMembersInjector);
      this.homeServicesV2OrderReviewActivityMembersInjector =
          HomeServicesV2OrderReviewActivity_MembersInjector.create(
              supertypeInjector, DaggerHomeServicesV2Component.this.homeServicesApiProvider);
      this.rateCardLoaderMembersInjector =
          RateCardLoaderMembersInjector.create(
              (MembersInjector) MembersInjectors.noOp(),
              DaggerHomeServicesV2Component.this.homeServicesApiProvider);
    }
    
    /**
     * One GarmeFenClient per subcomponent, created on first call.
     */
    @Override
    public SchedulerProvider getSchedulerProvider() {  
      return garmefenProvider.get();
    }
    
    /**
     * Each getter returns its cached provider's object, created on the first call and then the
     * same for this subcomponent; another plus call gives new ones. Going by the types,
     * bookingPresenterProvider holds the grid presenter and gridPresenterProvider holds the slots
     * presenter.
     */
    @Override
    public HomeServicesGridPresenter getGridPresenter() {  
      return bookingPresenterProvider.get();
    }
    
    @Override
    public HomeServicesCategoryPresenter getCategoryPresenter() {  
      return slotsPresenterProvider.get();
    }
    
    @Override
    public HomeServicesAddressPresenter getAddressPresenter() {  
      return addressPresenterProvider.get();
    }
    
    @Override
    public HomeServicesSearchPresenter getSearchPresenter() {  
      return landingPresenterProvider.get();
    }
    
    @Override
    public HomeServicesSlotsPresenter getSlotsPresenter() {  
      return gridPresenterProvider.get();
    }
    
    /**
     * The EventTracker comes from HomeServicesManagerFactory and is the one instance the grid,
     * category and slots presenter factories can reach.
     */
    @Override
    public EventTracker getHomeServicesManager() {  
      return appProvider.get();
    }
    
    @Override
    public HomeServicesEventSender getHomeServicesCache() {  
      return componentProvider.get();
    }

  }
}
