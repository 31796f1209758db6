/*
 * Dagger-style implementation of HomeServicesComponent. initialize links the providers in
 * dependency order. Retrofit, ad-request and click-handler objects are pulled from the
 * MainComponent graph on every get, while the HomeServicesApi is built once through
 * HomeServicesApiProvider and then cached by a ScopedProvider. plus creates an inner
 * ViewComponentImpl that reuses the parent's graph providers and builds the v2 presenters, each
 * cached per subcomponent. The Builder must receive a graph before build; both modules fall back
 * to new default instances.
 */
package com.valvaro.homeservices.homeservices.di;

import com.zalreto.dfp.api.AdRequestApi;
import com.zalreto.di.MainComponent;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.homeservices.homeservices.presenter.HomeServicesListPresenter;
import com.valvaro.homeservices.homeservicesv2.EventTracker;
import com.valvaro.homeservices.homeservicesv2.HomeServicesEventSender;
import com.valvaro.homeservices.homeservicesv2.mvp.di.ApiServiceFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.DataStoreFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.SchedulerProviderFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesAddressPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesAddressPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCacheFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesCategoryPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesGridPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesGridPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesManagerFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesPresenterModule;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSearchPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSearchPresenterFactory;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSlotsPresenter;
import com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesSlotsPresenterFactory;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import in.garmefen.rx.scheduler.SchedulerProvider;

import retrofit2.Retrofit;

public final class HomeServicesComponentImpl implements HomeServicesComponent {
    /**
     * Unscoped, so each get calls graph.retrofit() again; the same provider also feeds the v2 api
     * in ViewComponentImpl.
     */
    private javax.inject.Provider<Retrofit> retrofitProvider;
    /**
     * Scoped, so only the first homeServicesApi call creates the Retrofit proxy, and every later
     * call returns that same object.
     */
    private javax.inject.Provider<HomeServicesApi> homeServicesApiProvider;
    private javax.inject.Provider<AdRequestApi> dfpProvider;
    private javax.inject.Provider<ClickHandler> utilitiesProvider;

    private HomeServicesComponentImpl(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Must be assigned first, because the HomeServicesApiProvider created below captures this
        // field's current value. If it were still null there, every api get would fail with a
        // NullPointerException.
        this.retrofitProvider =
                new dagger.internal.Factory<Retrofit>() {
                    private final MainComponent graph;

                    {
                        this.graph = builder.graph;
                    }

                    @Override
                    public Retrofit get() {
                        Retrofit provided = graph.retrofit();
                        // A null from the main component fails here with a NullPointerException
                        // instead of reaching the api factory.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // builder.homeServicesModule is never null here, because build substitutes a default
        // module.
        this.homeServicesApiProvider =
                ScopedProvider.create(HomeServicesApiProvider.create(builder.homeServicesModule, retrofitProvider));
        // The ad-request and click-handler providers follow the same pattern as retrofitProvider;
        // only the presenter factories inside ViewComponentImpl read them.
        this.dfpProvider =
                new dagger.internal.Factory<AdRequestApi>() {
                    private final MainComponent graph;

                    {
                        this.graph = builder.graph;
                    }

                    @Override
                    public AdRequestApi get() {
                        AdRequestApi provided = graph.adRequestApi();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        this.utilitiesProvider =
                new dagger.internal.Factory<ClickHandler>() {
                    private final MainComponent graph;

                    {
                        this.graph = builder.graph;
                    }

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
    public void inject(HomeServicesListPresenter presenter) {
        // noOp injects nothing, so this component sets none of the presenter's fields.
        MembersInjectors.noOp()
                .injectMembers(presenter);
    }

    @Override
    public HomeServicesApi homeServicesApi() {
        return homeServicesApiProvider.get();
    }

    @Override
    public com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesComponent plus(
            HomeServicesPresenterModule viewModule) {

        // Each call creates a new subcomponent with fresh scoped providers, so presenters are
        // shared within one subcomponent but not between two plus calls.
        return new ViewComponentImpl(viewModule);
    }

    /**
     * graph is required; both modules are optional and default to new instances in build.
     */
    public static final class Builder {
        private HomeServicesPresenterModule viewModule;
        private HomeServicesModule homeServicesModule;
        private MainComponent graph;

        private Builder() {
        }

        public HomeServicesComponent build() {
            // The view module is stored here but this class never reads it; plus
            // takes its own module.
            if (viewModule == null) {
                this.viewModule = new HomeServicesPresenterModule();
            }
            // This default module is the one HomeServicesApiProvider later calls to create the
            // api.
            if (homeServicesModule == null) {
                this.homeServicesModule = new HomeServicesModule();
            }
            // Checked after the defaults are filled in, so a missing graph fails build with
            // IllegalStateException whatever modules were set.
            if (graph == null) {
                throw new IllegalStateException("graph must be set");
            }
            return new HomeServicesComponentImpl(this);
        }

        /**
         * Each setter rejects null at once with a NullPointerException and returns the builder for
         * chaining.
         */
        public Builder setViewModule(HomeServicesPresenterModule viewModule) {
            if (viewModule == null) {
                throw new NullPointerException("homeServicesV2Module");
            }
            this.viewModule = viewModule;
            return this;
        }

        public Builder setHomeServicesModule(HomeServicesModule homeServicesModule) {
            if (homeServicesModule == null) {
                throw new NullPointerException("homeServicesModule");
            }
            this.homeServicesModule = homeServicesModule;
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
     * Subcomponent for the v2 screens. As an inner class it reads the enclosing component's
     * retrofitProvider, dfpProvider and utilitiesProvider. Every provider it builds is scoped, so
     * each getter returns the same instance for the life of this object.
     */
    private final class ViewComponentImpl implements com.valvaro.homeservices.homeservicesv2.mvp.di.HomeServicesComponent {
        private javax.inject.Provider<SchedulerProvider> garmeFenProvider;
        /**
         * Holds the v2 api type, which is distinct from this package's HomeServicesApi;
         * ApiServiceFactory builds it from the same parent Retrofit provider.
         */
        private javax.inject.Provider<com.valvaro.homeservices.homeservicesv2.di.HomeServicesApi> dataProvider;
        private javax.inject.Provider<Logger> rateCardProvider;
        private javax.inject.Provider<EventTracker> listProvider;
        private javax.inject.Provider<HomeServicesGridPresenter> availabilityProvider;
        private javax.inject.Provider<HomeServicesCategoryPresenter> orderProvider;
        private javax.inject.Provider<HomeServicesAddressPresenter> checkoutProvider;
        private javax.inject.Provider<HomeServicesSearchPresenter> searchProvider;
        private javax.inject.Provider<HomeServicesEventSender> navigatorProvider;
        private javax.inject.Provider<HomeServicesSlotsPresenter> slotsProvider;
        private final HomeServicesPresenterModule viewModule;

        private ViewComponentImpl(HomeServicesPresenterModule viewModule) {
            if (viewModule == null) {
                // The module is required, since every factory in initialize reads from it.
                throw new NullPointerException();
            }
            this.viewModule = viewModule;
            initialize();
        }

        private void initialize() {
            // Order matters here. dataProvider, rateCardProvider, listProvider and
            // navigatorProvider are passed into later factories by value, so each must be assigned
            // before the line that uses it.
            this.garmeFenProvider =
                    ScopedProvider.create(SchedulerProviderFactory.create(viewModule));

            this.dataProvider = ScopedProvider.create(ApiServiceFactory.create(viewModule, retrofitProvider));
            this.rateCardProvider=  ScopedProvider.create(DataStoreFactory.create(viewModule));
            // Wraps the parent's click-handler provider; the resulting EventTracker provider is
            // passed to the grid, category and slots presenters.
            this.listProvider = ScopedProvider.create(HomeServicesManagerFactory.create(viewModule, utilitiesProvider));
            // The grid presenter is the only one given the ad-request provider.
            this.availabilityProvider = ScopedProvider.create(HomeServicesGridPresenterFactory.create(viewModule,dataProvider,dfpProvider,rateCardProvider,listProvider));
            this.orderProvider = ScopedProvider.create(HomeServicesCategoryPresenterFactory.create(viewModule, dataProvider,rateCardProvider,listProvider));
            this.checkoutProvider = ScopedProvider.create(HomeServicesAddressPresenterFactory.create(viewModule,dataProvider,rateCardProvider));
            this.searchProvider = ScopedProvider.create(HomeServicesSearchPresenterFactory.create(viewModule,dataProvider,rateCardProvider));
            // navigatorProvider needs only the module, and the slots presenter below is the only
            // one that receives it.
            this.navigatorProvider = ScopedProvider.create(HomeServicesCacheFactory.create(viewModule));
            // Depends on four earlier providers, so it must stay last.
            this.slotsProvider = ScopedProvider.create(HomeServicesSlotsPresenterFactory.create(viewModule,dataProvider,rateCardProvider,listProvider,navigatorProvider));
        }

        @Override
        public SchedulerProvider getSchedulerProvider() {
            // Each getter returns the cached instance from its scoped provider, creating that
            // instance on the first call.
            return garmeFenProvider.get();
        }

        @Override
        public HomeServicesGridPresenter getGridPresenter() {
            return availabilityProvider.get();
        }


        @Override
        public HomeServicesCategoryPresenter getCategoryPresenter() {
            return orderProvider.get();
        }

        @Override
        public HomeServicesAddressPresenter getAddressPresenter() {
            return checkoutProvider.get();
        }

        @Override
        public HomeServicesSearchPresenter getSearchPresenter() {
            return searchProvider.get();
        }

        @Override
        public HomeServicesSlotsPresenter getSlotsPresenter() {
            return slotsProvider.get();
        }

        @Override
        public EventTracker getHomeServicesManager() {
            // Returns the same EventTracker instance that the presenters receive, since
            // listProvider is scoped.
            return listProvider.get();
        }

        @Override
        public HomeServicesEventSender getHomeServicesCache() {
            return navigatorProvider.get();
        }
    }
}
