/*
 * Implements HotelComponent by wiring providers by hand in Dagger's generated style. Bindings
 * taken from MainComponent are wrapped in null-checking factories, and the HotelBookingApi is
 * built from the MainComponent Retrofit through HotelsNetworkModule and then cached. The member
 * injectors for HotelOrderReviewActivity are assembled from these providers. All wiring happens
 * once, in initialize, which runs from the constructor, and the Builder reaches the constructor
 * only after a MainComponent is set. presenterComponent adds a child that reuses the outer
 * providers and caches its own scheduler, logger and repositories.
 */
package com.valvaro.hotels.dependencies;

import dagger.internal.ScopedProvider;

import com.zalreto.activity.base.BaseActivity;
import com.zalreto.activity.base.BaseActivityMembersInjector;
import com.zalreto.payments.PaymentPageLifeCycleObserver;
import com.zalreto.payments.PaymentInterface;
import com.zalreto.di.MainComponent;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.hotels.activities.HotelOrderReviewActivity;
import com.valvaro.hotels.activities.ReviewMembersInjector;
import com.valvaro.hotels.mvp.detail.HotelListingRepository;
import com.valvaro.hotels.mvp.detail.PopularDestinationRepository;
import com.valvaro.hotels.mvp.detail.SavedFavouritesRepository;
import com.valvaro.hotels.di2.HotelModule;
import com.valvaro.hotels.di2.ProvideSchedulerProviderFactory;
import com.valvaro.hotels.di2.ProvideHotelListingRepositoryFactory;
import com.valvaro.hotels.di2.ProvideUtilitiesFactory;
import com.valvaro.hotels.di2.ProvidePopularDestinationRepositoryFactory;
import com.valvaro.hotels.di2.ProvideSavedFavouritesRepositoryFactory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class HotelOrderReviewComponent implements HotelComponent {
  /**
   * Returns MainComponent.baseRetrofit() afresh on each get, and it feeds only the HotelBookingApi
   * factory.
   */
  private Provider<Retrofit> userComponentProvider;
  /**
   * Caching provider, so every HotelBookingApi handed out by this component, including the one
   * used by child components, is the same instance.
   */
  private Provider<HotelBookingApi> bookingRetrofitApiProvider;
  private Provider<PaymentInterface> paymentInterfaceProvider;
  private Provider<PaymentPageLifeCycleObserver> lifeCycleObserverProvider;
  private MembersInjector<BaseActivity> baseActivityLazy;
  private Provider<CheckoutApi> checkoutApiProvider;
  private MembersInjector<HotelOrderReviewActivity> reviewActivityLazy;
  private Provider<ClickHandler> clickHandlerProvider;

  /**
   * Only Builder.build calls this, passing itself after it has checked graph and defaulted the
   * module.
   */
  private HotelOrderReviewComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters because each provider is passed by value into the ones built after it:
   * bookingRetrofitApiProvider must follow userComponentProvider, and reviewActivityLazy must
   * follow baseActivityLazy, checkoutApiProvider and bookingRetrofitApiProvider. Moving a step
   * earlier would hand a null into a factory.
   */
  private void initialize(Builder builder) {
    this.userComponentProvider =
        new Factory<Retrofit>() {
          // Each anonymous factory copies builder.graph when it is created, so later calls on the
          // builder do not reach this component.
          private final MainComponent graph = builder.graph;

          @Override
          public Retrofit get() {
            Retrofit provided = graph.baseRetrofit();
            // A null from MainComponent is not caught at build time; it shows up only on a get, as
            // this NullPointerException.
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Wrapped by ScopedProvider.a, unlike the MainComponent factories, which create a new value on every get.
    this.bookingRetrofitApiProvider =
        ScopedProvider.create(BookingApiProvider.create(builder.hotelsNetworkModule, this.userComponentProvider));
    this.paymentInterfaceProvider =
        new Factory<PaymentInterface>() {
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
    this.lifeCycleObserverProvider =
        new Factory<PaymentPageLifeCycleObserver>() {
          private final MainComponent graph = builder.graph;

          @Override
          public PaymentPageLifeCycleObserver get() {
            PaymentPageLifeCycleObserver provided = graph.getPaymentPageObserver();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Neither provider passed here caches, so whatever MainComponent returns on a given call is
    // what gets injected.
    this.baseActivityLazy = BaseActivityMembersInjector.create(
        MembersInjectors.noOp(), paymentInterfaceProvider, lifeCycleObserverProvider);
    this.checkoutApiProvider =
        new Factory<CheckoutApi>() {
          private final MainComponent graph = builder.graph;

          @Override
          public CheckoutApi get() {
            CheckoutApi provided = graph.checkoutApi();
            if (provided == null) {
              throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provided;
          }
        };
    // Shares the cached bookingRetrofitApiProvider, so the activity receives the same
    // HotelBookingApi that hotelBookingApi() returns.
    this.reviewActivityLazy =
        ReviewMembersInjector.create(
            baseActivityLazy, checkoutApiProvider, bookingRetrofitApiProvider);
    // Only the child component's repository factories use this; the outer component itself exposes
    // no ClickHandler.
    this.clickHandlerProvider =
        new Factory<ClickHandler>() {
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

  @Override
  public HotelBookingApi hotelBookingApi() {
    return bookingRetrofitApiProvider.get();
  }

  @Override
  public void inject(HotelOrderReviewActivity activity) {
    reviewActivityLazy.injectMembers(activity);
  }

  @Override
  public com.valvaro.hotels.di2.HotelComponent presenterComponent() {
    // Each call builds a new child with a new HotelModule and new caches. Repositories are
    // therefore shared only among users of one returned child, while the HotelBookingApi stays
    // shared across all of them.
    return new HotelComponentImpl();
  }

  /**
   * graph must be set before build, while hotelsNetworkModule is optional and defaults to a new
   * HotelsNetworkModule.
   */
  public static final class Builder {
    private HotelsNetworkModule hotelsNetworkModule;

    private com.zalreto.di.MainComponent graph;

    private Builder() {
    }

    public HotelComponent build() {
      if (hotelsNetworkModule == null) {
        this.hotelsNetworkModule = new HotelsNetworkModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new HotelOrderReviewComponent(this);
    }

    /**
     * A null is rejected at once rather than being left to fall back on the default in build.
     */
    public Builder hotelsNetworkModule(HotelsNetworkModule hotelsNetworkModule) {
      if (hotelsNetworkModule == null) {
        throw new NullPointerException("hotelsNetworkModule");
      }
      this.hotelsNetworkModule = hotelsNetworkModule;
      return this;
    }

    /**
     * Sets the component that is a dependency of the component currently being built.
     *
     * @param graph a dependency of the graph currently being built.
     * @return This builder.
     */
    public Builder graph(com.zalreto.di.MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }

  /**
   * Child component that owns its HotelModule and scoped providers and reads the payment,
   * checkout, click-handler and booking API providers as fields of the enclosing instance.
   */
  private final class HotelComponentImpl implements com.valvaro.hotels.di2.HotelComponent {
    private final HotelModule module;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<Logger> loggerProvider;
    private Provider<HotelListingRepository> listingRepositoryProvider;
    private Provider<SavedFavouritesRepository> savedFavouritesProvider;
    private Provider<PopularDestinationRepository> popularDestinationProvider;
    private MembersInjector<BaseActivity> baseActivityLazy;
    private MembersInjector<HotelOrderReviewActivity> reviewActivityLazy;

    private HotelComponentImpl() {
      this.module = new HotelModule();
      initialize();
    }

    /**
     * loggerProvider must be assigned before the three repository factories, which receive it by
     * value along with the outer bookingRetrofitApiProvider and clickHandlerProvider.
     */
    private void initialize() {
      // Each binding is cached per child, so repeated calls on one child return the same
      // scheduler, logger or repository.
      this.schedulerProvider =
          ScopedProvider.create(ProvideSchedulerProviderFactory.create(module));
      this.loggerProvider =
          ScopedProvider.create(ProvideUtilitiesFactory.create(module));
      this.listingRepositoryProvider =
          ScopedProvider.create(
              ProvideHotelListingRepositoryFactory.create(
                  module, bookingRetrofitApiProvider, loggerProvider, clickHandlerProvider));
      this.savedFavouritesProvider =
          ScopedProvider.create(
              ProvideSavedFavouritesRepositoryFactory.create(
                  module, bookingRetrofitApiProvider, loggerProvider, clickHandlerProvider));
      this.popularDestinationProvider =
          ScopedProvider.create(
              ProvidePopularDestinationRepositoryFactory.create(
                  module, bookingRetrofitApiProvider, loggerProvider, clickHandlerProvider));
      this.baseActivityLazy =
          BaseActivityMembersInjector.create(
              MembersInjectors.noOp(), paymentInterfaceProvider, lifeCycleObserverProvider);
      this.reviewActivityLazy =
          ReviewMembersInjector.create(
              baseActivityLazy, checkoutApiProvider, bookingRetrofitApiProvider);
    }

    @Override
    public SchedulerProvider schedulerProvider() {
      return schedulerProvider.get();
    }

    @Override
    public HotelListingRepository hotelListingRepository() {
      return listingRepositoryProvider.get();
    }

    @Override
    public SavedFavouritesRepository savedFavouritesRepository() {
      return savedFavouritesProvider.get();
    }

    @Override
    public PopularDestinationRepository popularDestinationRepository() {
      return popularDestinationProvider.get();
    }
  }
}
