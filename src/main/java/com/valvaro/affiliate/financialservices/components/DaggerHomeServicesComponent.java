/*
 * Builds a component that hands out one FinancialServicesApi. A Retrofit client is read from the
 * MainComponent graph, passed through BaseFinancialRetrofitFactory and then
 * FinancialServicesApiFactory, and the last two steps are held in ScopedProviders. The Builder
 * must get a graph before build, while the module falls back to a new FinancialServicesModule. The
 * private constructor runs initialize once, so every provider is in place before getPresenter or
 * inject can be called.
 */
package com.valvaro.affiliate.financialservices.components;

import dagger.internal.ScopedProvider;

import com.zalreto.di.MainComponent;
import com.valvaro.affiliate.financialservices.network.BaseFinancialRetrofitFactory;
import com.valvaro.affiliate.financialservices.network.FinancialServicesApiFactory;
import com.valvaro.affiliate.financialservices.network.FinancialServicesModule;
import com.valvaro.affiliate.financialservices.network.api.FinancialServicesApi;
import com.valvaro.affiliate.financialservices.presenters.HomeServicesListPresenter;

import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import retrofit2.Retrofit;
import javax.inject.Provider;

public final class DaggerHomeServicesComponent implements HomeServicesComponent {
    /**
     * Supplies the Retrofit read straight from the graph with no caching, so each get asks the
     * graph again.
     */
    private Provider<Retrofit> presenterProvider;
    /**
     * Scoped Retrofit built from presenterProvider and read by the API factory.
     */
    private Provider<Retrofit> factoryProvider;
    private Provider<FinancialServicesApi> listPresenterProvider;

    private DaggerHomeServicesComponent(Builder builder) {
        // Only checked when assertions are enabled; build passes its own Builder here.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        this.presenterProvider =
                new Factory<Retrofit>() {
                    // The graph is captured when initialize runs, so changing the Builder
                    // afterwards does not affect this factory.
                    private final MainComponent graph = builder.graph;

                    @Override
                    public Retrofit get() {
                        Retrofit client = graph.networkClient();
                        // A null client fails here with a message, rather than later inside the
                        // Retrofit factory.
                        if (client == null) {
                            throw new NullPointerException(
                                    "Cannot return null from a non-@Nullable component method");
                        }
                        return client;
                    }
                };

        // The wrapped factories are built once and their results reused through ScopedProvider.a, keeping the
        // chain in this order: client, then Retrofit, then API.
        this.factoryProvider =
                ScopedProvider.create(
                        BaseFinancialRetrofitFactory.create(
                                presenterProvider));

        // Built on the scoped Retrofit, so repeated getPresenter calls on one component return the
        // same API instance, while a second component makes its own.
        this.listPresenterProvider =
                ScopedProvider.create(FinancialServicesApiFactory.create(factoryProvider));
    }

    @Override
    public FinancialServicesApi getPresenter() {
        return listPresenterProvider.get();
    }

    @Override
    public void inject(HomeServicesListPresenter homeServicesListPresenter) {
        // Hands the presenter to Dagger's no-op members injector, which leaves its fields as they
        // were.
        MembersInjectors.noOp()
                .injectMembers(homeServicesListPresenter);
    }

    public static final class Builder {

        private FinancialServicesModule retrofitModule;
        private MainComponent graph;

        private Builder() {
        }

        public HomeServicesComponent build() {
            if (retrofitModule == null) {
                this.retrofitModule = new FinancialServicesModule();
            }
            // There is no default for the graph, because networkClient on it is the only source of
            // the Retrofit client.
            if (graph == null) {
                throw new IllegalStateException("graph must be set");
            }
            return new DaggerHomeServicesComponent(this);
        }

        public Builder retrofitModule(FinancialServicesModule retrofitModule) {
            // A null module fails at once here instead of falling back to the default in build.
            if (retrofitModule == null) {
                throw new NullPointerException("retrofitModule");
            }
            this.retrofitModule = retrofitModule;
            return this;
        }

        public Builder graph(MainComponent graph) {
            // Null is rejected here; a graph that is never set is caught later in build.
            if (graph == null) {
                throw new NullPointerException("graph");
            }
            this.graph = graph;
            return this;
        }
    }
}
