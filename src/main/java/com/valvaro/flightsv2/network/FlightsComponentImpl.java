/*
 * Implements FlightsComponent: a builder collects a MainComponent and an optional
 * FlightsNetworkModule, then initialize wires the providers in dependency order. Retrofit and
 * ClickHandler are pulled from MainComponent through unscoped factories, while FlightsApi goes
 * through a ScopedProvider and is shared. Each plus call creates a fresh ReviewComponent whose
 * providers are scoped to that child and draw FlightsApi and ClickHandler from this parent. Within
 * each initialize, a provider must be assigned before any later factory receives it.
 */
package com.valvaro.flightsv2.network;

import dagger.internal.Factory;
import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.flightsv2.analytics.CancelRepository;
import com.valvaro.flightsv2.analytics.ETicketTracker;
import com.valvaro.flightsv2.analytics.FlightDetailsTracker;
import com.valvaro.flightsv2.analytics.LandingRepository;
import com.valvaro.flightsv2.analytics.LandingTracker;
import com.valvaro.flightsv2.analytics.ListingTracker;
import com.valvaro.flightsv2.analytics.TravellersTracker;
import com.valvaro.flightsv2.analytics.UpcomingBookingRepository;
import com.valvaro.flightsv2.analytics.WebCheckinTracker;
import com.valvaro.flightsv2.di.AppConfigFactory;
import com.valvaro.flightsv2.di.CheckoutCoordinatorFactory;
import com.valvaro.flightsv2.di.FareCalculatorFactory;
import com.valvaro.flightsv2.di.FareRulesFactory;
import com.valvaro.flightsv2.di.FlightHelperFactory;
import com.valvaro.flightsv2.di.FlightListingFactory;
import com.valvaro.flightsv2.di.FlightSearchBoxFactory;
import com.valvaro.flightsv2.di.GarmeFenFactory;
import com.valvaro.flightsv2.di.InvoiceBuilderFactory;
import com.valvaro.flightsv2.di.OrderControllerFactory;
import com.valvaro.flightsv2.di.ReviewComponent;
import com.valvaro.flightsv2.di.ReviewCoordinatorFactory;
import com.valvaro.flightsv2.di.ReviewModule;
import com.valvaro.flightsv2.di.TicketManagerFactory;
import com.valvaro.flightsv2.di.UtilitiesFactory;
import com.valvaro.flightsv2.helper.FlightSearchStore;
import com.valvaro.flightsv2.helper.FlightsAnalyticsTracker;

import retrofit2.Retrofit;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class FlightsComponentImpl implements FlightsComponent {
  /**
   * Feeds only FlightsApiProvider; nothing else in this class reads it.
   */
  private Provider<Retrofit> retrofitProvider;

  /**
   * Shared by this component's flightsApi method and by every child created through plus, so all
   * of them see one FlightsApi.
   */
  private Provider<FlightsApi> flightsApiProvider;

  /**
   * Unscoped, so each get asks MainComponent.clickHandler afresh; any reuse depends on what
   * MainComponent returns.
   */
  private Provider<ClickHandler> dataProvider;

  /**
   * The assert runs only with assertions enabled; otherwise a null builder fails when initialize
   * reads builder.graph.
   */
  private FlightsComponentImpl(FlightsComponentBuilder builder) {  assert builder != null;
    initialize(builder);
  }

  public static FlightsComponentBuilder builder() {
    return new FlightsComponentBuilder();
  }

  /**
   * Runs once, from the constructor; build has already filled in networkModule and checked graph,
   * so both are non-null here.
   */
  private void initialize(final FlightsComponentBuilder builder) {
    // Not wrapped by ScopedProvider.a, so graph.baseRetrofit() is asked again on every b() call.
    this.retrofitProvider = new Factory<Retrofit>() {
      // The graph is captured at wiring time, so calling graph on the builder afterwards does not
      // change this component.
      private final MainComponent graph = builder.graph;
      @Override public Retrofit get() {
        return getHttpClient();
      }

      public Retrofit getHttpClient() {
        Retrofit retrofit = graph.baseRetrofit();
        // A null from MainComponent becomes an immediate NullPointerException instead of reaching
        // FlightsNetworkModule.
        if (retrofit == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return retrofit;
      }
    };
    // Wrapped by ScopedProvider.a, so the API interface is built once from the first Retrofit instance
    // fetched and reused afterwards.
    this.flightsApiProvider =
        ScopedProvider.create(
            FlightsApiProvider.create(
                builder.networkModule, retrofitProvider));
    // Like retrofitProvider, this wraps a MainComponent method with a null check; children use it
    // through FlightHelperFactory and return it directly from utilities.
    this.dataProvider = new Factory<ClickHandler>() {
      private final MainComponent graph = builder.graph;
      @Override public ClickHandler get() {
        return getClickHandler();
      }

      public ClickHandler getClickHandler() {
        ClickHandler clickHandler = graph.clickHandler();
        if (clickHandler == null) {
          throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return clickHandler;
      }
    };
  }

  @Override
  public FlightsApi flightsApi() {
    // The first call here or in any child triggers FlightsNetworkModule to build the API.
    return flightsApiProvider.get();
  }

  @Override
  public ReviewComponent plus(ReviewModule module) {
    // Each call builds a new child with its own scoped providers, so scoped objects in one
    // ReviewComponent are never shared with another; only FlightsApi and the ClickHandler source
    // come from this parent.
    return new FlightsSubcomponentImpl(module);
  }

  /**
   * ReviewComponent child whose scoped providers live as long as this object; it is an inner class
   * so it can reach the parent's flightsApiProvider and dataProvider.
   */
  private final class FlightsSubcomponentImpl implements ReviewComponent {
    private final ReviewModule module;

    private Provider<SchedulerProvider> chatProvider;

    private Provider<FlightSearchStore> cacheProvider;

    private Provider<FlightsAnalyticsTracker> preferencesProvider;

    private Provider<LandingRepository> repositoryProvider;

    private Provider<Logger> utilsProvider;

    private Provider<LandingTracker> detailsProvider;

    private Provider<ListingTracker> bookingProvider;

    private Provider<TravellersTracker> searchProvider;

    private Provider<FlightDetailsTracker> fareProvider;

    private Provider<UpcomingBookingRepository> checkoutProvider;

    private Provider<ETicketTracker> airportProvider;

    private Provider<CancelRepository> cancelProvider;

    private Provider<WebCheckinTracker> modelProvider;

    /**
     * Rejects a null module before wiring, because every factory in initialize captures it.
     */
    private FlightsSubcomponentImpl(ReviewModule moduleParam) {if (moduleParam == null) {      throw new NullPointerException();    }    this.module = moduleParam;
      initialize();
    }

    /**
     * Order matters: cacheProvider, preferencesProvider, utilsProvider and chatProvider are each
     * assigned before the first factory that receives them; moving an assignment below its
     * consumer would hand that factory a null provider.
     */
    private void initialize() {
      this.chatProvider = ScopedProvider.create(
          GarmeFenFactory.create(FlightsComponentImpl.FlightsSubcomponentImpl.this.module));
      this.cacheProvider = ScopedProvider.create(
          AppConfigFactory.create(FlightsComponentImpl.FlightsSubcomponentImpl.this.module));
      // FlightHelperFactory gets the parent's unscoped ClickHandler source, yet the resulting
      // FlightsAnalyticsTracker is created once per child.
      this.preferencesProvider =
          ScopedProvider.create(
              FlightHelperFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.dataProvider));
      // Takes the API, cache, ClickHandler and tracker providers, so it must follow both
      // cacheProvider and preferencesProvider.
      this.repositoryProvider =
          ScopedProvider.create(
              CheckoutCoordinatorFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, cacheProvider, FlightsComponentImpl.this.dataProvider, preferencesProvider));
      this.utilsProvider = ScopedProvider.create(
          UtilitiesFactory.create(FlightsComponentImpl.FlightsSubcomponentImpl.this.module));
      // The first consumer of utilsProvider, which is why utilsProvider is assigned just above.
      this.detailsProvider =
          ScopedProvider.create(
              ReviewCoordinatorFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, cacheProvider, FlightsComponentImpl.this.dataProvider, preferencesProvider, utilsProvider));
      this.bookingProvider =
          ScopedProvider.create(
              OrderControllerFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, utilsProvider, cacheProvider, preferencesProvider));
      this.searchProvider =
          ScopedProvider.create(
              FlightListingFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, utilsProvider, preferencesProvider));
      this.fareProvider =
          ScopedProvider.create(
              FlightSearchBoxFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, cacheProvider, FlightsComponentImpl.this.dataProvider, preferencesProvider));
      this.checkoutProvider =
          ScopedProvider.create(
              FareCalculatorFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, preferencesProvider));
      this.airportProvider =
          ScopedProvider.create(
              FareRulesFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, utilsProvider, preferencesProvider));
      // The only consumer of chatProvider, which is assigned at the top of this method.
      this.cancelProvider =
          ScopedProvider.create(
              InvoiceBuilderFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module,
                  FlightsComponentImpl.this.flightsApiProvider,
                  utilsProvider,
                  preferencesProvider,
                  chatProvider));
      this.modelProvider =
          ScopedProvider.create(
              TicketManagerFactory.create(
                  FlightsComponentImpl.FlightsSubcomponentImpl.this.module, FlightsComponentImpl.this.flightsApiProvider, utilsProvider, preferencesProvider));
    }

    /**
     * Accessor names differ from their return types; each returns its child-scoped instance of the
     * declared type.
     */
    @Override
    public SchedulerProvider chatApi() {
      return chatProvider.get();
    }

    @Override
    public LandingRepository apiClient() {
      return repositoryProvider.get();
    }

    @Override
    public LandingTracker appConfig() {
      return detailsProvider.get();
    }

    @Override
    public FlightSearchStore flightHelperProvider() {
      return cacheProvider.get();
    }

    @Override
    public ListingTracker fareRules() {
      return bookingProvider.get();
    }

    @Override
    public TravellersTracker searchHandler() {
      return searchProvider.get();
    }

    @Override
    public FlightsAnalyticsTracker helper() {
      return preferencesProvider.get();
    }

    @Override
    public FlightDetailsTracker bookingStarter() {
      return fareProvider.get();
    }

    @Override
    public UpcomingBookingRepository fareCalculator() {
      return checkoutProvider.get();
    }

    @Override
    public ETicketTracker fareRulesProvider() {
      return airportProvider.get();
    }

    /**
     * Not scoped per child: it forwards to the parent's provider, so each call goes back to
     * MainComponent.clickHandler.
     */
    @Override
    public ClickHandler utilities() {
      return FlightsComponentImpl.this.dataProvider.get();
    }

    @Override
    public CancelRepository invoiceBuilder() {
      return cancelProvider.get();
    }

    @Override
    public WebCheckinTracker ticketManager() {
      return modelProvider.get();
    }
  }

  /**
   * Collects the inputs for one FlightsComponentImpl; setters reject null at once and return the
   * builder for chaining, and a later call to the same setter overwrites the earlier value.
   */
  public static final class FlightsComponentBuilder {
    private FlightsNetworkModule networkModule;

    private MainComponent graph;

    private FlightsComponentBuilder() {}

    /**
     * An unset networkModule gets a default FlightsNetworkModule that stays on this builder, so a
     * second build reuses that same instance; a missing graph is an error.
     */
    public FlightsComponent build() {
      if (networkModule == null) {
        this.networkModule = new FlightsNetworkModule();
      }
      if (graph == null) {
        throw new IllegalStateException("graph must be set");
      }
      return new FlightsComponentImpl(this);
    }

    public FlightsComponentBuilder flightsNetworkModule(FlightsNetworkModule flightsNetworkModule) {
      if (flightsNetworkModule == null) {
        throw new NullPointerException("flightsNetworkModule");
      }
      this.networkModule = flightsNetworkModule;
      return this;
    }

    public FlightsComponentBuilder graph(MainComponent graph) {
      if (graph == null) {
        throw new NullPointerException("graph");
      }
      this.graph = graph;
      return this;
    }
  }
}
