/*
 * Adapts a MainComponent to the BullionCoreComponent2 interface that the feature components in
 * this package read their shared objects from. Four pass-through factories ask MainComponent for
 * Retrofit, ApiService, ClickHandler and EventBus on every request, and each turns a null result
 * into a NullPointerException. The Retrofit provider feeds BullionApiFactory, which sits behind a
 * scoped provider, so one BullionApi is built per BullionCoreComponent, lazily on the first
 * getBullionApi call. The four getters just call their providers. Builder requires the
 * MainComponent and falls back to a new BullionApiModule.
 */
package com.valvaro.bullion.core;

import com.zalreto.di.MainComponent;
import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.rx.eventbus.EventBus;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class BullionCoreComponent implements BullionCoreComponent2 {
    /**
     * Used only as the input to BullionApiFactory, so MainComponent.getHttpClient2 is first called
     * when the BullionApi is first built.
     */
    private Provider<retrofit2.Retrofit> graphProvider;
    /**
     * Holds the BullionApi despite its name; it is scoped, so every getBullionApi call on this
     * component returns the same instance.
     */
    private Provider<BullionApi> contextProvider;
    private Provider<ApiService> networkProvider;
    /**
     * Holds the ClickHandler taken from MainComponent.getClickHandler; getPreferences serves it.
     */
    private Provider<ClickHandler> utilityProvider;
    private Provider<EventBus> eventBusProvider;

    private BullionCoreComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        this.graphProvider =
                new Factory<retrofit2.Retrofit>() {
                    // Copies the builder's MainComponent when this factory is created, so later
                    // builder changes do not affect this component.
                    private final MainComponent component = builder.graph;

                    @Override
                    public retrofit2.Retrofit get() {
                        retrofit2.Retrofit provided = component.getHttpClient2();
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Must follow the graphProvider assignment, because the factory receives that field's
        // current value; assigned earlier, it would get null.
        this.contextProvider =
                dagger.internal.ScopedProvider.create(BullionApiFactory.create(builder.bullionApiModule, graphProvider));

        this.networkProvider = new Factory<ApiService>() {
            private final MainComponent component = builder.graph;

            @Override
            public ApiService get() {
                ApiService provided = component.getApiService();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.utilityProvider = new Factory<ClickHandler>() {
            private final MainComponent component = builder.graph;

            @Override
            public ClickHandler get() {
                ClickHandler provided = component.getClickHandler();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final MainComponent component = builder.graph;

            @Override
            public EventBus get() {
                EventBus provided = component.getEventBus();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
    }

    /**
     * For example, two calls return one object, because contextProvider caches the first
     * BullionApi it builds.
     */
    @Override
    public BullionApi getBullionApi() {
        return contextProvider.get();
    }

    /**
     * Unscoped: each call asks MainComponent again, so whether the same ApiService comes back
     * depends on MainComponent.
     */
    @Override
    public ApiService getNetworkApi() {
        return networkProvider.get();
    }

    /**
     * Returns the ClickHandler from MainComponent.getClickHandler, not a preferences object.
     */
    @Override
    public ClickHandler getPreferences() {
        return utilityProvider.get();
    }

    @Override
    public EventBus getEventBus() {
        return eventBusProvider.get();
    }

    public static final class Builder {
        private BullionApiModule bullionApiModule;
        private MainComponent graph;

        private Builder() {
        }

        /**
         * A missing BullionApiModule is defaulted, but a missing MainComponent throws
         * IllegalStateException, since every provider here reads from it.
         */
        public BullionCoreComponent2 build() {
            if (bullionApiModule == null) {
                this.bullionApiModule = new BullionApiModule();
            }
            if (graph == null) {
                throw new IllegalStateException("graph must be set");
            }
            return new BullionCoreComponent(this);
        }

        public Builder bullionApiModule(BullionApiModule bullionCoreModule) {
            if (bullionCoreModule == null) {
                throw new NullPointerException("bullionCoreModule");
            }
            this.bullionApiModule = bullionCoreModule;
            return this;
        }

        /**
         * A null is rejected with a NullPointerException whose message is "graph".
         */
        public Builder graph(MainComponent mainComponent) {
            if (mainComponent == null) {
                throw new NullPointerException("graph");
            }
            this.graph = mainComponent;
            return this;
        }
    }
}
