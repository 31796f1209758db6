/*
 * Implements BusComponent by wiring providers. A Retrofit provider reads baseRetrofit from the
 * MainComponent set on the Builder, and the BusApi provider wraps BusApiFactory in ScopedProvider.
 * Builder.build fills in a default BusApiModule, requires the graph, then calls the constructor,
 * which runs initialize once. Each call to createBusViewComponent builds a new inner subcomponent.
 * Its repository and service providers are created from the BusModule2 and reuse the outer
 * apiProvider, so every view subcomponent draws from the same API provider.
 */
package com.valvaro.bus.component;

import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bus.helper.BusAnalytics;
import com.valvaro.bus.module.BusApiFactory;
import com.valvaro.bus.module.BusApiModule;
import com.valvaro.bus.mvp.data.BookingsFactory;
import com.valvaro.bus.mvp.data.BookingsRepository;
import com.valvaro.bus.mvp.data.BusModule2;
import com.valvaro.bus.mvp.data.BusSeatingService;
import com.valvaro.bus.mvp.data.BusTravellerService;
import com.valvaro.bus.mvp.data.BusViewComponent;
import com.valvaro.bus.mvp.data.CancellationFactory;
import com.valvaro.bus.mvp.data.CancellationRepository;
import com.valvaro.bus.mvp.data.CityPointsFactory;
import com.valvaro.bus.mvp.data.CityPointsRepository;
import com.valvaro.bus.mvp.data.ETicketFactory;
import com.valvaro.bus.mvp.data.ETicketRepository;
import com.valvaro.bus.mvp.data.GarmeFenFactory;
import com.valvaro.bus.mvp.data.ListingFactory;
import com.valvaro.bus.mvp.data.ListingRepository;
import com.valvaro.bus.mvp.data.SeatingServiceFactory;
import com.valvaro.bus.mvp.data.StoreFactory;
import com.valvaro.bus.mvp.data.TravellerServiceFactory;
import com.valvaro.bus.mvp.data.UtilsFactory;
import com.valvaro.bus.api.BusApi;

import dagger.internal.Factory;

import retrofit2.Retrofit;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class DaggerBusComponent implements BusComponent {
    /**
     * Reads Retrofit from the MainComponent on each get and is the only input to BusApiFactory.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * Scoped BusApi provider shared by getApi and by every BusViewComponentImpl through the
     * enclosing instance.
     */
    private Provider<BusApi> apiProvider;

    private DaggerBusComponent(final Builder builder) {
        // Checked only when Java assertions are enabled; otherwise a null builder fails inside
        // initialize when builder.graph is read.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.retrofitProvider = new Factory<Retrofit>() {
            // Captured once when initialize runs, so changing the Builder's graph after build does
            // not affect this component.
            private final MainComponent graph = builder.graph;

            @Override
            public Retrofit get() {
                // Called on every get; the null check turns a missing base Retrofit into an
                // immediate NullPointerException instead of a failure later inside
                // retrofit.create.
                Retrofit retrofit = graph.baseRetrofit();
                if (retrofit == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return retrofit;
            }
        };

        // Wrapped by ScopedProvider.a, which is assumed to cache, so getApi and every view subcomponent see
        // one BusApi instance.
        this.apiProvider =
                ScopedProvider.create(
                        BusApiFactory.create(builder.busCoreModule, retrofitProvider));
    }

    /**
     * Goes through the scoped provider; nothing in the constructor calls get, so the BusApi is not
     * built until the first request.
     */
    @Override
    public BusApi getApi() {
        return apiProvider.get();
    }

    /**
     * Returns a new subcomponent on each call, so two calls with the same module still yield
     * separate provider sets.
     */
    @Override
    public BusViewComponent createBusViewComponent(BusModule2 module) {
        return new BusViewComponentImpl(module);
    }

    public static final class Builder {
        private BusApiModule busCoreModule;
        private MainComponent graph;

        private Builder() {
        }

        public BusComponent build() {
            // A missing module is replaced by a default BusApiModule, so a caller such as
            // BusModule.onEnterScope needs to supply only the graph.
            if (busCoreModule == null) {
                this.busCoreModule = new BusApiModule();
            }
            if (graph == null) {
                // Without a graph the Retrofit provider would have no source, so build fails here
                // before any provider is created.
                throw new IllegalStateException("graph must be set");
            }
            return new DaggerBusComponent(this);
        }

        public Builder busCoreModule(BusApiModule busCoreModule) {
            if (busCoreModule == null) {
                throw new NullPointerException("busCoreModule");
            }
            this.busCoreModule = busCoreModule;
            return this;
        }

        public Builder graph(MainComponent graph) {
            if (graph == null) {
                throw new NullPointerException("graph");
            }
            this.graph = graph;
            return this;
        }
    }

    /**
     * Non-static inner class so its factories can read the enclosing component's apiProvider.
     * Field names do not match the types they hold; for example, viewProvider holds the
     * BusTravellerService that seatRepository returns.
     */
    private final class BusViewComponentImpl implements BusViewComponent {
        private final BusModule2 viewModule;
        private Provider<ListingRepository> listingPresenterProvider;
        private Provider<CityPointsRepository> cancelPresenterProvider;
        private Provider<ETicketRepository> filterPresenterProvider;
        private Provider<BookingsRepository> searchPresenterProvider;
        private Provider<CancellationRepository> seatPresenterProvider;
        private Provider<BusSeatingService> policyProvider;
        private Provider<BusTravellerService> viewProvider;
        private Provider<SchedulerProvider> garmeFenProvider;
        private Provider<BusAnalytics> busDataProvider;
        private Provider<Logger> utilitiesProvider;

        private BusViewComponentImpl(BusModule2 module) {
            if (module == null) {
                // Rejects a null module before any factory captures it.
                throw new NullPointerException();
            }
            this.viewModule = module;
            initialize();
        }

        @SuppressWarnings("unchecked")
        private void initialize() {
            this.garmeFenProvider = GarmeFenFactory.create(viewModule);
            this.utilitiesProvider = UtilsFactory.create(viewModule);
            this.busDataProvider = StoreFactory.create(viewModule);
            // Only the listing repository also receives the analytics provider; the other
            // factories take the module, the API and the logger.
            this.listingPresenterProvider = ListingFactory.create(viewModule, apiProvider, utilitiesProvider, busDataProvider);
            this.viewProvider = TravellerServiceFactory.create(viewModule, apiProvider, utilitiesProvider);
            this.cancelPresenterProvider = CityPointsFactory.create(viewModule, apiProvider, utilitiesProvider);
            this.policyProvider = SeatingServiceFactory.create(viewModule, apiProvider, utilitiesProvider);
            this.filterPresenterProvider = ETicketFactory.create(viewModule, apiProvider, utilitiesProvider);
            this.seatPresenterProvider = CancellationFactory.create(viewModule, apiProvider, utilitiesProvider);
            this.searchPresenterProvider = BookingsFactory.create(viewModule, apiProvider, utilitiesProvider);
        }

        /**
         * None of the view-level providers are wrapped in ScopedProvider here, so whether repeated
         * calls return the same object depends on each factory.
         */
        @Override
        public SchedulerProvider garmeFen() {
            return garmeFenProvider.get();
        }

        @Override
        public ListingRepository listingRepository() {
            return listingPresenterProvider.get();
        }

        /**
         * The method name differs from the type: seatRepository returns the BusTravellerService
         * from viewProvider, while fareRepository returns the BusSeatingService.
         */
        @Override
        public BusTravellerService seatRepository() {
            return viewProvider.get();
        }

        @Override
        public CityPointsRepository cityPointsRepository() {
            return cancelPresenterProvider.get();
        }

        @Override
        public BusSeatingService fareRepository() {
            return policyProvider.get();
        }

        @Override
        public ETicketRepository eTicketRepository() {
            return filterPresenterProvider.get();
        }

        @Override
        public CancellationRepository cancellationRepository() {
            return seatPresenterProvider.get();
        }

        @Override
        public BookingsRepository bookingsRepository() {
            return searchPresenterProvider.get();
        }

        @Override
        public BusAnalytics dataStore() {
            return busDataProvider.get();
        }

    }
}
