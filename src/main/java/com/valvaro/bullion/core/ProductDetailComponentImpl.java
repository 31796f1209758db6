/*
 * Builds the provider graph for BullionProductDetailActivity once, in initialize, and reuses it
 * for every inject call. The scheduler, logger, data service and presenter come from
 * BullionProductDetailModule and are wrapped in ScopedProvider, so each exists once per component
 * instance. The BullionApi, ClickHandler and EventBus are fetched from BullionCoreComponent2 on
 * every request. The presenter, ClickHandler and EventBus providers go to the activity's members
 * injector. Instances are obtained only through the builder, which requires a core component.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.zalreto.utilities.rx.eventbus.EventBus;
import com.valvaro.bullion.activity.BullionProductDetailActivity;
import com.valvaro.bullion.activity.BullionProductDetailActivityInjector;
import com.valvaro.bullion.api.BullionProductDetailService;
import com.valvaro.bullion.presenter.ProductDetailPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

/**
 * Dagger component implementation that wires the product detail module and the core component
 * into {@link BullionProductDetailActivity}.
 */
public final class ProductDetailComponentImpl implements BullionProductDetailComponent {
    private Provider<ClickHandler> preferencesProvider;
    private Provider<EventBus> eventBusProvider;
    /**
     * Assigned last, because it is created from the interactor, preferences and event bus
     * providers.
     */
    private MembersInjector<BullionProductDetailActivity> injector;
    private Provider<BullionProductDetailService> bullionDataProvider;
    private Provider<Logger> utilsProvider;
    private Provider<ProductDetailPresenter> interactorProvider;
    private Provider<SchedulerProvider> garmeFenProvider;
    private Provider<BullionApi> apiProvider;

    /**
     * The constructor is hidden as it would not be called from any other class.
     *
     * @param builder The builder instance
     */
    private ProductDetailComponentImpl(ProductDetailComponentBuilder builder) {
        // Reached only from build(), which has already defaulted the module and rejected a missing
        // core component; the assert adds a check only when assertions are enabled.
        assert builder != null;
        initialize(builder);
    }

    public static ProductDetailComponentBuilder builder() {
        return new ProductDetailComponentBuilder();
    }

    /**
     * Responsible for initialising the providers  and the view injector that has rights to provide
     * all the providers to the activity for which it is configured.
     * It also include the factories that would determine the Provisioning methods in the configured module
     *
     * @param builder initialiser
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ProductDetailComponentBuilder builder) {

        // ScopedProvider keeps the first SchedulerProvider it gets, and the presenter factory
        // below receives this cached provider.
        this.garmeFenProvider = ScopedProvider.create(BullionProductDetailSchedulerFactory.create(builder.module));
        this.utilsProvider = ScopedProvider.create(BullionProductDetailPreferencesFactory.create(builder.module));
        // Each anonymous factory copies builder.coreComponent into its own field, so later changes
        // to the builder do not affect it.
        this.apiProvider = new Factory<BullionApi>() {
            private final com.valvaro.bullion.core.BullionCoreComponent2 coreComponent = builder.coreComponent;

            @Override
            public BullionApi get() {
                BullionApi bullionApi = coreComponent.getBullionApi();
                if (bullionApi == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return bullionApi;
            }
        };
        // Must follow the utils and api assignments, because the factory receives the provider
        // objects themselves and would otherwise be handed null.
        this.bullionDataProvider = ScopedProvider.create(BullionProductDetailRepositoryFactory.create(builder.module, utilsProvider, apiProvider));
        // Depends on garmeFenProvider and bullionDataProvider, so it has to be built after both;
        // the presenter is scoped to this component.
        this.interactorProvider = ScopedProvider.create(BullionProductDetailServiceFactory.create(builder.module, garmeFenProvider, bullionDataProvider));
        // The preferences and event bus providers are needed only by the injector, so they can be
        // built after the presenter chain.
        this.preferencesProvider = new Factory<ClickHandler>() {
            private final com.valvaro.bullion.core.BullionCoreComponent2 coreComponent = builder.coreComponent;

            @Override
            public ClickHandler get() {
                ClickHandler clickHandler = coreComponent.getPreferences();
                if (clickHandler == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return clickHandler;
            }
        };
        this.eventBusProvider = new Factory<EventBus>() {
            private final com.valvaro.bullion.core.BullionCoreComponent2 coreComponent = builder.coreComponent;

            @Override
            public EventBus get() {
                EventBus eventBus = coreComponent.getEventBus();
                if (eventBus == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return eventBus;
            }
        };
        // MembersInjectors.noOp() is given as the supertype injector, so no superclass members are
        // injected.
        this.injector = BullionProductDetailActivityInjector.create(MembersInjectors.noOp(), interactorProvider, preferencesProvider, eventBusProvider);
    }

    /**
     * Every activity injected by one component goes through the same injector and shares its
     * scoped providers.
     */
    @Override
    public void inject(com.valvaro.bullion.activity.BullionProductDetailActivity bullionProductDetailActivity) {
        injector.injectMembers(bullionProductDetailActivity);
    }


    /**
     * The builder for ProductDetail component
     */
    public static final class ProductDetailComponentBuilder {
        /**
         * Optional; build() creates a default BullionProductDetailModule when it is never set.
         */
        private BullionProductDetailModule module;
        /**
         * Required; build() throws IllegalStateException if it is still null.
         */
        private BullionCoreComponent2 coreComponent;

        private ProductDetailComponentBuilder() {
        }

        public BullionProductDetailComponent build() {
            // Example: builder().coreComponent(core).build() leaves module null, so a new
            // BullionProductDetailModule is created here before the component is constructed.
            if (this.module == null) {
                this.module = new BullionProductDetailModule();
            }
            if (this.coreComponent == null) {
                throw new IllegalStateException("bullionCoreComponent must be set");
            }
            return new ProductDetailComponentImpl(this);
        }

        /**
         * Rejects null at once with a NullPointerException naming the argument, so an explicit
         * null never falls back to the default module.
         */
        public ProductDetailComponentBuilder module(BullionProductDetailModule module) {
            if (module == null) {
                throw new NullPointerException("bullionProductDetailModule");
            }
            this.module = module;
            return this;
        }

        /**
         * Null is refused here as well, so a missing core component can surface only as the
         * IllegalStateException in build().
         */
        public ProductDetailComponentBuilder coreComponent(BullionCoreComponent2 coreComponent) {
            if (coreComponent == null) {
                throw new NullPointerException("bullionCoreComponent");
            }
            this.coreComponent = coreComponent;
            return this;
        }
    }
}
