/*
 * Implements the Dagger component for the module. ComponentBuilder collects a required
 * MainComponent graph and an optional core module. The constructor then wires outer providers that
 * pull Retrofit, ApiService, ClickHandler, AdRequestApi and EventBus from the graph.
 * createMvpComponent builds a SubComponentImpl per OutstationV2Module, which layers scoped
 * providers for repositories, helpers and caches on those outer providers and then builds one
 * MembersInjector per screen. Each inject overload only forwards to its injector. The outer
 * providers are always set before any subcomponent exists, because initialize runs inside the
 * constructor.
 */
package com.valvaro.outstationv2.core;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.di.MainComponent;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.outstationv2.activities.LandingActivityInjector;
import com.valvaro.outstationv2.activities.LocationComponentInjector;
import com.valvaro.outstationv2.activities.MyBookingsActivityInjector;
import com.valvaro.outstationv2.activities.OrderReviewActivityMembersInjector;
import com.valvaro.outstationv2.activities.OutstationV2LandingActivity;
import com.valvaro.outstationv2.activities.OutstationV2LocationComponentActivity;
import com.valvaro.outstationv2.activities.OutstationV2MyBookingsActivity;
import com.valvaro.outstationv2.activities.OutstationV2OrderReviewActivity;
import com.valvaro.outstationv2.activities.OutstationV2TripDetailsActivity;
import com.valvaro.outstationv2.activities.TripDetailsActivityInjector;
import com.valvaro.outstationv2.api.OutstationV2Api;
import com.valvaro.outstationv2.fragments.FareBreakupFragmentInjector;
import com.valvaro.outstationv2.fragments.ListingFilterFragmentInjector;
import com.valvaro.outstationv2.fragments.OutstationV2FareBreakupFragment;
import com.valvaro.outstationv2.fragments.OutstationV2ListingFilterFragment;
import com.valvaro.outstationv2.fragments.OutstationV2ListingFragment;
import com.valvaro.outstationv2.fragments.OutstationV2ListingFragmentMembersInjector;
import com.valvaro.outstationv2.fragments.OutstationV2OrderReviewFragment;
import com.valvaro.outstationv2.fragments.OutstationV2OrderReviewFragmentMembersInjector;
import com.valvaro.outstationv2.fragments.OutstationV2RecentSearchesFragment;
import com.valvaro.outstationv2.fragments.OutstationV2RecentSearchesFragmentMembersInjector;
import com.valvaro.outstationv2.fragments.OutstationV2SearchBoxFragment;
import com.valvaro.outstationv2.fragments.OutstationV2SearchBoxFragmentMembersInjector;
import com.valvaro.outstationv2.fragments.OutstationV2SearchResultFragment;
import com.valvaro.outstationv2.fragments.OutstationV2SuggestedCitiesFragment;
import com.valvaro.outstationv2.fragments.SearchResultFragmentInjector;
import com.valvaro.outstationv2.fragments.SuggestedCitiesFragmentInjector;
import com.valvaro.outstationv2.mvp.di.GarmeFenServiceFactory;
import com.valvaro.outstationv2.mvp.di.CacheStoreFactory;
import com.valvaro.outstationv2.mvp.di.ConfigHolderFactory;
import com.valvaro.outstationv2.mvp.di.DataManagerFactory;
import com.valvaro.outstationv2.mvp.di.LandingPresenterFactory;
import com.valvaro.outstationv2.mvp.di.ListingPresenterFactory;
import com.valvaro.outstationv2.mvp.di.OutstationV2Module;
import com.valvaro.outstationv2.mvp.di.SchedulersFactory;
import com.valvaro.outstationv2.mvp.di.SearchPresenterFactory;
import com.valvaro.outstationv2.mvp.di.SearchRepositoryFactory;
import com.valvaro.outstationv2.mvp.di.StateHolderFactory;
import com.valvaro.outstationv2.mvp.di.TripRepositoryFactory;
import com.valvaro.outstationv2.mvp.repository.BookingsRepository;
import com.valvaro.outstationv2.mvp.repository.LandingRepository;
import com.valvaro.outstationv2.mvp.repository.ListingRepository;
import com.valvaro.outstationv2.mvp.repository.SearchRepository;
import com.valvaro.outstationv2.mvp.repository.TripRepository;
import com.valvaro.outstationv2.mvp.viewstate.LandingViewState;
import com.valvaro.outstationv2.mvp.viewstate.LandingViewStateMembersInjector;
import com.valvaro.outstationv2.mvp.viewstate.MyBookingsViewState;
import com.valvaro.outstationv2.mvp.viewstate.MyBookingsViewStateMembersInjector;
import com.valvaro.outstationv2.support.OutstationV2LocalCache;
import com.valvaro.outstationv2.support.OutstationV2SearchHelper;
import com.valvaro.outstationv2.support.OutstationV2SearchInteractor;
import com.valvaro.outstationv2.support.OutstationV2TrackingHelper;
import retrofit2.Retrofit;
import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class OutstationV2ComponentImpl implements OutstationV2Component
{
    /**
     * Feeds only ApiServiceProvider; each get asks the graph again, so no Retrofit instance is
     * kept here.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Wrapped in ScopedProvider, so the OutstationV2Api is built on the first get and that same
     * instance is shared by every subcomponent of this component.
     */
    private Provider<OutstationV2Api> apiServiceProvider;

    /**
     * ApiService from the graph; inside the subcomponent only the SearchPresenterFactory binding
     * receives it.
     */
    private Provider<ApiService> networkProvider;

    /**
     * Supplies the graph's ClickHandler; DataManagerFactory is its only consumer.
     */
    private Provider<ClickHandler> prefsProvider;

    /**
     * Supplies the graph's AdRequestApi, passed only to LandingPresenterFactory.
     */
    private Provider<AdRequestApi> dfpProvider;

    /**
     * Supplies the graph's EventBus to the landing and my-bookings activity injectors.
     */
    private Provider<EventBus> eventBusProvider;

    /**
     * Private, so instances come only from ComponentBuilder.build, which has already checked that
     * graph is set.
     */
    private OutstationV2ComponentImpl(final ComponentBuilder builder)
    {
        assert builder != null;
        initialize(builder);
    }

    public static ComponentBuilder builder()
    {
        return new ComponentBuilder();
    }

    /**
     * Each graph-backed factory copies builder.graph into its own final field, so later changes to
     * the builder do not reach this component. None of these factories is scoped: every get call
     * goes back to the graph and throws NullPointerException on a null result instead of passing
     * null on.
     */
    private void initialize(final ComponentBuilder builder)
    {
        this.retrofitProvider = new Factory<Retrofit>()
        {
            private final MainComponent graph = builder.graph;

            @Override
            public Retrofit get()
            {
                final Retrofit retrofit = graph.getBaseRetrofit();
                if (retrofit == null)
                {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return retrofit;
            }
        };
        // Must come after retrofitProvider is assigned, because the factory captures the provider
        // object itself; in the other order it would receive null. ScopedProvider makes
        // provideApiService run once, on the first get.
        this.apiServiceProvider = ScopedProvider.create(ApiServiceProvider.create(builder.outstationV2CoreModule, retrofitProvider));
        this.networkProvider = new Factory<ApiService>()
        {
            private final MainComponent graph = builder.graph;

            @Override
            public ApiService get()
            {
                final ApiService apiservice = graph.getApiService();
                if (apiservice == null)
                {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return apiservice;
            }
        };

        this.prefsProvider = new Factory<ClickHandler>()
        {
            private final MainComponent graph = builder.graph;

            @Override
            public ClickHandler get()
            {
                final ClickHandler prefs = graph.getClickHandler();
                if (prefs == null)
                {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return prefs;
            }
        };
        this.dfpProvider = new Factory<AdRequestApi>()
        {
            private final MainComponent graph = builder.graph;

            @Override
            public AdRequestApi get()
            {
                final AdRequestApi dfp = graph.getAdRequestApi();
                if (dfp == null)
                {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return dfp;
            }
        };
        this.eventBusProvider = new Factory<EventBus>()
        {
            private final MainComponent graph = builder.graph;

            @Override
            public EventBus get()
            {
                final EventBus eventbus = graph.getEventBus();
                if (eventbus == null)
                {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return eventbus;
            }
        };
    }

    /**
     * Each call builds a new SubComponentImpl, so the scoped bindings inside it are per call,
     * while apiServiceProvider stays shared across all of them.
     */
    @Override
    public com.valvaro.outstationv2.mvp.di.OutstationV2Component createMvpComponent(com.valvaro.outstationv2.mvp.di.OutstationV2Module outstationV2Module)
    {
        return new SubComponentImpl(outstationV2Module);
    }

    /**
     * Collects the two inputs: graph is mandatory, and the core module falls back to a default
     * instance.
     */
    public static final class ComponentBuilder
    {
        private OutstationV2CoreModule outstationV2CoreModule;

        private MainComponent graph;

        private ComponentBuilder()
        {
        }

        /**
         * Example: builder().graph(g).build() uses a fresh OutstationV2CoreModule, while
         * builder().build() without a graph throws IllegalStateException. Calling build twice on
         * one builder yields two components, each with its own scoped API instance.
         */
        public OutstationV2Component build()
        {
            if (outstationV2CoreModule == null)
            {
                this.outstationV2CoreModule = new OutstationV2CoreModule();
            }
            if (graph == null)
            {
                throw new IllegalStateException("graph must be set");
            }
            return new OutstationV2ComponentImpl(this);
        }

        /**
         * Rejects null at once, so build only sees a null module when this setter was never
         * called.
         */
        public ComponentBuilder outstationV2CoreModule(OutstationV2CoreModule outstationV2CoreModule)
        {
            if (outstationV2CoreModule == null)
            {
                throw new NullPointerException("outstationV2CoreModule");
            }
            this.outstationV2CoreModule = outstationV2CoreModule;
            return this;
        }

        /**
         * Null is rejected here; a graph that was never set is only caught later, in build.
         */
        public ComponentBuilder graph(MainComponent graph)
        {
            if (graph == null)
            {
                throw new NullPointerException("graph");
            }
            this.graph = graph;
            return this;
        }
    }

    /**
     * An inner class, so its bindings can use the outer providers. Providers here are matched by
     * type, not by field name: schedulersProvider yields a Logger, searchPresenterProvider a
     * ListingRepository, dataManagerProvider an OutstationV2TrackingHelper, configHolderProvider
     * an OutstationV2SearchHelper and stateHolderProvider an OutstationV2SearchInteractor.
     */
    private final class SubComponentImpl implements com.valvaro.outstationv2.mvp.di.OutstationV2Component
    {
        private MembersInjector<OutstationV2ListingFragment> listingFragmentInjector;

        private MembersInjector<OutstationV2SearchResultFragment> searchResultFragmentInjector;

        private MembersInjector<OutstationV2SearchBoxFragment> searchBoxFragmentInjector;

        private MembersInjector<OutstationV2LandingActivity> landingActivityInjector;

        private MembersInjector<OutstationV2ListingFilterFragment> listingFilterFragmentInjector;

        private MembersInjector<OutstationV2LocationComponentActivity> locationComponentInjector;

        private MembersInjector<OutstationV2SuggestedCitiesFragment> suggestedCitiesFragmentInjector;

        private MembersInjector<OutstationV2RecentSearchesFragment> recentSearchesFragmentInjector;

        private MembersInjector<OutstationV2OrderReviewActivity> orderReviewActivityInjector;

        private MembersInjector<OutstationV2OrderReviewFragment> orderReviewFragmentInjector;

        private MembersInjector<OutstationV2TripDetailsActivity> tripDetailsActivityInjector;

        private MembersInjector<OutstationV2FareBreakupFragment> fareBreakupFragmentInjector;

        private MembersInjector<OutstationV2MyBookingsActivity> myBookingsActivityInjector;

        private Provider<SchedulerProvider> appServiceProvider;

        private Provider<Logger> schedulersProvider;

        private Provider<OutstationV2TrackingHelper> dataManagerProvider;

        private Provider<OutstationV2SearchHelper> configHolderProvider;

        private Provider<ListingRepository> searchPresenterProvider;

        private Provider<OutstationV2LocalCache> cacheStoreProvider;

        private Provider<SearchRepository> searchRepositoryProvider;

        private Provider<TripRepository> tripRepositoryProvider;

        private Provider<BookingsRepository> listingPresenterProvider;

        private Provider<OutstationV2SearchInteractor> stateHolderProvider;

        private Provider<LandingRepository> landingPresenterProvider;

        private MembersInjector<LandingViewState> landingViewStateInjector;

        private MembersInjector<MyBookingsViewState> myBookingsViewStateInjector;

        private final OutstationV2Module module;

        /**
         * A null module fails here with a bare NullPointerException, before any binding is wired.
         */
        private SubComponentImpl(final com.valvaro.outstationv2.mvp.di.OutstationV2Module outstationV2Module)
        {
            if (outstationV2Module == null)
            {
                throw new NullPointerException();
            }
            this.module = outstationV2Module;
            initialize();
        }

        /**
         * Order matters because each factory receives provider objects as they stand when it is
         * created. Every provider is assigned before the first binding that takes it, for example
         * cacheStoreProvider before searchPresenterProvider and configHolderProvider before
         * landingPresenterProvider. Moving a line above its inputs would pass null into that
         * factory.
         */
        private void initialize()
        {
            // Each ScopedProvider builds its object on the first get and reuses it for the life of
            // this subcomponent.
            this.appServiceProvider = ScopedProvider.create(GarmeFenServiceFactory.create(module));
            this.schedulersProvider = ScopedProvider.create(SchedulersFactory.create(module));
            this.stateHolderProvider = ScopedProvider.create(StateHolderFactory.create(module));
            this.cacheStoreProvider = ScopedProvider.create(CacheStoreFactory.create(module));
            // The ListingRepository binding is the only one that takes networkProvider.
            this.searchPresenterProvider = ScopedProvider.create(SearchPresenterFactory.create(module, apiServiceProvider, networkProvider, schedulersProvider,
                    stateHolderProvider, cacheStoreProvider));
            this.dataManagerProvider = ScopedProvider.create(DataManagerFactory.create(module, prefsProvider));
            // Every screen injector gets MembersInjectors.noOp() as its supertype injector, so
            // only the providers listed for that screen are used.
            this.listingFragmentInjector = OutstationV2ListingFragmentMembersInjector.create(MembersInjectors.noOp(), appServiceProvider,
                    searchPresenterProvider, dataManagerProvider, cacheStoreProvider);
            this.configHolderProvider = ScopedProvider.create(ConfigHolderFactory.create(module));
            // LandingRepository takes the most inputs: the API, AdRequestApi, Logger, local cache,
            // tracking helper, search helper and search interactor.
            this.landingPresenterProvider = ScopedProvider.create(LandingPresenterFactory.create(module, apiServiceProvider, dfpProvider, schedulersProvider,
                    cacheStoreProvider, dataManagerProvider, configHolderProvider, stateHolderProvider));
            this.landingActivityInjector = LandingActivityInjector.create(MembersInjectors.noOp(), landingPresenterProvider,
                    appServiceProvider, configHolderProvider, eventBusProvider);
            // The landing and my-bookings view states both receive only configHolderProvider, so
            // they share the subcomponent's single search helper with the screens.
            this.landingViewStateInjector = LandingViewStateMembersInjector.create(configHolderProvider);
            // Placed after cacheStoreProvider, apiServiceProvider, dataManagerProvider and
            // schedulersProvider, all of which it captures.
            this.searchRepositoryProvider = ScopedProvider.create(SearchRepositoryFactory.create(module, cacheStoreProvider, apiServiceProvider, dataManagerProvider,
                    schedulersProvider));
            this.searchBoxFragmentInjector = OutstationV2SearchBoxFragmentMembersInjector.create(MembersInjectors.noOp(), searchRepositoryProvider,
                    configHolderProvider, appServiceProvider);
            this.listingFilterFragmentInjector = ListingFilterFragmentInjector.create(MembersInjectors.noOp(), dataManagerProvider);
            this.locationComponentInjector = LocationComponentInjector.create(MembersInjectors.noOp(), apiServiceProvider, configHolderProvider,
                    dataManagerProvider);
            this.suggestedCitiesFragmentInjector = SuggestedCitiesFragmentInjector.create(MembersInjectors.noOp(), apiServiceProvider,
                    configHolderProvider, dataManagerProvider);
            this.recentSearchesFragmentInjector = OutstationV2RecentSearchesFragmentMembersInjector.create(MembersInjectors.noOp(), dataManagerProvider);
            this.searchResultFragmentInjector = SearchResultFragmentInjector.create(MembersInjectors.noOp(), apiServiceProvider, configHolderProvider,
                    dataManagerProvider);
            this.orderReviewActivityInjector = OrderReviewActivityMembersInjector.create(MembersInjectors.noOp(), apiServiceProvider,
                    dataManagerProvider);
            this.orderReviewFragmentInjector = OutstationV2OrderReviewFragmentMembersInjector.create(MembersInjectors.noOp(), apiServiceProvider,
                    dataManagerProvider, configHolderProvider);
            // TripRepository, like BookingsRepository further down, takes only the API and the
            // Logger provider.
            this.tripRepositoryProvider = ScopedProvider.create(TripRepositoryFactory.create(module, apiServiceProvider, schedulersProvider));
            this.tripDetailsActivityInjector = TripDetailsActivityInjector.create(MembersInjectors.noOp(), tripRepositoryProvider,
                    appServiceProvider, dataManagerProvider);
            this.fareBreakupFragmentInjector = FareBreakupFragmentInjector.create(MembersInjectors.noOp(), dataManagerProvider);
            this.listingPresenterProvider = ScopedProvider.create(ListingPresenterFactory.create(module, apiServiceProvider, schedulersProvider));
            // The my-bookings activity receives the BookingsRepository together with the outer
            // EventBus provider.
            this.myBookingsActivityInjector = MyBookingsActivityInjector.create(MembersInjectors.noOp(), listingPresenterProvider, eventBusProvider);
            this.myBookingsViewStateInjector = MyBookingsViewStateMembersInjector.create(configHolderProvider);
        }

        /**
         * Each inject overload forwards to the injector built in initialize. Scoped dependencies
         * come back as the instances this subcomponent already made, so two screens injected by it
         * share them.
         */
        @Override
        public void inject(OutstationV2ListingFragment fragment)
        {
            listingFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2LandingActivity activity)
        {
            landingActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(LandingViewState viewState)
        {
            landingViewStateInjector.injectMembers(viewState);
        }

        @Override
        public void inject(OutstationV2SearchBoxFragment fragment)
        {
            searchBoxFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2ListingFilterFragment fragment)
        {
            listingFilterFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2LocationComponentActivity activity)
        {
            locationComponentInjector.injectMembers(activity);
        }

        @Override
        public void inject(OutstationV2SuggestedCitiesFragment fragment)
        {
            suggestedCitiesFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2RecentSearchesFragment fragment)
        {
            recentSearchesFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2SearchResultFragment fragment)
        {
            searchResultFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2OrderReviewActivity activity)
        {
            orderReviewActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(OutstationV2OrderReviewFragment fragment)
        {
            orderReviewFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2TripDetailsActivity activity)
        {
            tripDetailsActivityInjector.injectMembers(activity);
        }

        @Override
        public void inject(OutstationV2FareBreakupFragment fragment)
        {
            fareBreakupFragmentInjector.injectMembers(fragment);
        }

        @Override
        public void inject(OutstationV2MyBookingsActivity activity)
        {
            myBookingsActivityInjector.injectMembers(activity);
        }

        /**
         * Injects a MyBookingsViewState with the same search helper instance that LandingViewState
         * receives.
         */
        @Override
        public void inject(MyBookingsViewState activity)
        {
            myBookingsViewStateInjector.injectMembers(activity);
        }
    }
}
