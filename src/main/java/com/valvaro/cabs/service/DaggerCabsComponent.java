/*
 * Dagger component implementation that wires the cab graph by hand. The builder collects a
 * MainComponent and an optional CabsNetworkModule. initialize then creates providers that pull
 * Retrofit, ClickHandler and MobileAppApi from MainComponent on each request, plus a scoped
 * CabsApi built from the Retrofit provider. Injection methods either do nothing or run injectors
 * given that CabsApi, and CabsSubComponent adds a scoped BookingRepository per BookingModule,
 * built from the parent's providers.
 */
package com.valvaro.cabs.service;

import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.zalreto.network.api.MobileAppApi;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.cabs.CabsActivity;
import com.valvaro.cabs.CabsListFragment;
import com.valvaro.cabs.DriverDetailsFragment;
import com.valvaro.cabs.activity.UpcomingRidesActivity;
import com.valvaro.cabs.activity.UpcomingRidesMembersInjector;
import com.valvaro.cabs.fragments.OlaCabDetailsFragment;
import com.valvaro.cabs.fragments.UberCabDetailsFragment;
import com.valvaro.cabs.v2.di.BookingModule;
import com.valvaro.cabs.v2.di.BookingRepositoryFactory;
import com.valvaro.cabs.v2.di.CabComponent;
import com.valvaro.cabs.v2.presenter.CabsRidePresenter;
import com.valvaro.cabs.v2.presenter.CabsRidePresenterMembersInjector;
import com.valvaro.cabs.v2.repository.BookingRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DaggerCabsComponent implements CabsComponent {
    /**
     * Holds the scoped CabsApi for this component; both injectors and every subcomponent read from
     * this one provider, so they share one instance.
     */
    private Provider<CabsApi> cabsApiProvider;
    private MembersInjector<UpcomingRidesActivity> upcomingRidesMembersInjector;
    private MembersInjector<CabsRidePresenter> cabsServiceMembersInjector;
    private Provider<Retrofit> retrofitProvider;
    /**
     * Used only by CabsSubComponent, as the ClickHandler source for BookingRepositoryFactory;
     * networkProvider likewise supplies MobileAppApi only there.
     */
    private Provider<ClickHandler> utilProvider;
    private Provider<MobileAppApi> networkProvider;

    private DaggerCabsComponent(DaggerCabsComponentBuilder builder) {
        // Runs only with JVM assertions enabled; build() is the only caller and always passes its
        // own builder.
        assert (builder != null);
        initialize(builder);
    }

    public static DaggerCabsComponentBuilder builder() {
        return new DaggerCabsComponentBuilder();
    }

    /**
     * Order matters: retrofitProvider must be assigned before cabsApiProvider is created, since
     * CabsApiProvider.create receives the field's current value, and the injectors below in turn
     * capture cabsApiProvider.
     */
    private void initialize(final DaggerCabsComponentBuilder builder) {
        // Not cached: each get() asks MainComponent for Retrofit again, and a null answer throws
        // NullPointerException before reaching CabsApiProvider; for CabsApi only the first call
        // matters, because the scoped wrapper keeps its result.
        this.retrofitProvider = new Factory<Retrofit>() {
            private final MainComponent component = builder.graph;

            @Override
            public Retrofit get() {
                return getRetrofit();
            }

            public Retrofit getRetrofit() {
                Retrofit retrofit = component.retrofit();
                if (retrofit == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return retrofit;
            }
        };
        // Scoped so the same CabsApi instance is handed out each time
        this.cabsApiProvider = ScopedProvider.create(CabsApiProvider.create(builder.cabsNetworkModule, retrofitProvider));
        // Both injectors are built on a no-op base injector and given the scoped cabsApiProvider
        // as their only dependency.
        this.upcomingRidesMembersInjector = UpcomingRidesMembersInjector.create(MembersInjectors.noOp(), cabsApiProvider);
        this.cabsServiceMembersInjector = CabsRidePresenterMembersInjector.create(MembersInjectors.noOp(), cabsApiProvider);
        this.utilProvider = new Factory<ClickHandler>() {
            private final MainComponent component = builder.graph;

            @Override
            public ClickHandler get() {
                return getClickHandler();
            }

            public ClickHandler getClickHandler() {
                ClickHandler clickHandler = component.clickHandler();
                if (clickHandler == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return clickHandler;
            }
        };
        this.networkProvider = new Factory<MobileAppApi>() {
            private final MainComponent component = builder.graph;

            @Override
            public MobileAppApi get() {
                return getMobileAppApi();
            }

            public MobileAppApi getMobileAppApi() {
                MobileAppApi mobileAppApi = component.mobileAppApi();
                if (mobileAppApi == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return mobileAppApi;
            }
        };
    }

    @Override
    public CabsApi getCabsApi() {
        // Returns the instance cached by the scoped provider; the first call builds it through
        // CabsApiProvider and CabsNetworkModule.
        return cabsApiProvider.get();
    }

    // The following targets have no injected members of their own
    @Override
    public void injectCabsActivity(CabsActivity cabsActivity) {
        MembersInjectors.noOp().injectMembers(cabsActivity);
    }

    @Override
    public void injectOlaCabDetailsFragment(OlaCabDetailsFragment olaCabDetailsFragment) {
        MembersInjectors.noOp().injectMembers(olaCabDetailsFragment);
    }

    @Override
    public void injectUberCabDetailsFragment(UberCabDetailsFragment uberCabDetailsFragment) {
        MembersInjectors.noOp().injectMembers(uberCabDetailsFragment);
    }

    @Override
    public void injectCabsListFragment(CabsListFragment cabsListFragment) {
        MembersInjectors.noOp().injectMembers(cabsListFragment);
    }

    @Override
    public void injectDriverDetailsFragment(DriverDetailsFragment driverDetailsFragment) {
        MembersInjectors.noOp().injectMembers(driverDetailsFragment);
    }

    @Override
    public void injectUpcomingRidesActivity(UpcomingRidesActivity upcomingRidesActivity) {
        upcomingRidesMembersInjector.injectMembers(upcomingRidesActivity);
    }

    @Override
    public void injectRideService(CabsRidePresenter cabsRidePresenter) {
        cabsServiceMembersInjector.injectMembers(cabsRidePresenter);
    }

    @Override
    public CabComponent createSubComponent(BookingModule bookingModule) {
        return new CabsSubComponent(bookingModule);
    }

    /**
     * Builder for the component: graph is required and cabsNetworkModule is optional; the setters
     * reject null at once, so a missing value shows up at the call that set it.
     */
    public static final class DaggerCabsComponentBuilder {
        private CabsNetworkModule cabsNetworkModule;
        private MainComponent graph;

        private DaggerCabsComponentBuilder() {
        }

        /**
         * If no module was set, a fresh CabsNetworkModule is used, which works because it has no
         * state; a missing graph throws IllegalStateException before any provider is created.
         */
        public CabsComponent build() {
            if (cabsNetworkModule == null) {
                this.cabsNetworkModule = new CabsNetworkModule();
            }
            if (graph == null) {
                throw new IllegalStateException("graph must be set");
            }
            return new DaggerCabsComponent(this);
        }

        public DaggerCabsComponentBuilder setCabsNetworkModule(CabsNetworkModule cabsNetworkModule) {
            if (cabsNetworkModule == null) {
                throw new NullPointerException("cabsNetworkModule");
            }
            this.cabsNetworkModule = cabsNetworkModule;
            return this;
        }

        public DaggerCabsComponentBuilder setGraph(MainComponent mainComponent) {
            if (mainComponent == null) {
                throw new NullPointerException("graph");
            }
            this.graph = mainComponent;
            return this;
        }
    }

    /**
     * Non-static inner class, so it reads the outer cabsApiProvider, utilProvider and
     * networkProvider fields directly; these are set in the outer initialize before any
     * subcomponent can be created.
     */
    private final class CabsSubComponent implements CabComponent {
        private final BookingModule module;
        private Provider<BookingRepository> bookingRepositoryProvider;
        private MembersInjector<UpcomingRidesActivity> upcomingRidesMembersInjector;
        private MembersInjector<CabsRidePresenter> cabsServiceMembersInjector;

        private CabsSubComponent(BookingModule module) {
            // A null BookingModule is rejected here, before initialize passes it to
            // BookingRepositoryFactory.
            if (module == null) {
                throw new NullPointerException();
            }
            this.module = module;
            initialize();
        }

        private void initialize() {
            // Scoped, so every getBookingRepository call on this subcomponent returns the same
            // BookingRepository, built on first use from the module and the three parent
            // providers.
            this.bookingRepositoryProvider = ScopedProvider.create(BookingRepositoryFactory.create(module, cabsApiProvider, utilProvider, networkProvider));
            this.upcomingRidesMembersInjector = UpcomingRidesMembersInjector.create(MembersInjectors.noOp(), cabsApiProvider);
            this.cabsServiceMembersInjector = CabsRidePresenterMembersInjector.create(MembersInjectors.noOp(), cabsApiProvider);
        }

        @Override
        public BookingRepository getBookingRepository() {
            return bookingRepositoryProvider.get();
        }
    }
}
