/*
 * Wires BullionSellLandingActivity. The scheduler, logger, sell landing service and presenter come
 * from a BullionCoreModule2 and are each cached once per component by ScopedProvider. The
 * BullionApi and ClickHandler are requested from BullionCoreComponent2 each time they are needed.
 * The presenter and ClickHandler providers feed the activity's members injector, which inject then
 * reuses. Components are created only through SellLandingComponentBuilder, which demands a core
 * component.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.activity.BullionSellLandingActivity;
import com.valvaro.bullion.activity.BullionSellLandingActivityInjector;
import com.valvaro.bullion.api.BullionSellLandingService;
import com.valvaro.bullion.presenter.SellLandingPresenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

/**
 * Dagger component implementation that wires the sell landing module and the core component
 * into {@link BullionSellLandingActivity}.
 */
public final class SellLandingComponentImpl implements BullionSellLandingComponent {
    private Provider<ClickHandler> preferencesProvider;
    private MembersInjector<BullionSellLandingActivity> injector;
    private Provider<BullionSellLandingService> bullionDataProvider;
    private Provider<Logger> utilsProvider;
    private Provider<SellLandingPresenter> interactorProvider;
    private Provider<SchedulerProvider> garmeFenProvider;
    private Provider<BullionApi> apiProvider;

    /**
     * Only build() calls this, after defaulting the module and checking the core component; the
     * assert is active only with assertions enabled.
     */
    private SellLandingComponentImpl(SellLandingComponentBuilder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static SellLandingComponentBuilder builder() {
        return new SellLandingComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final SellLandingComponentBuilder builder) {

        // Cached by ScopedProvider and passed to the presenter factory below, so the presenter
        // gets this single scheduler provider.
        this.garmeFenProvider = ScopedProvider.create(BullionCoreModuleProvideGarmeFenFactory.create(builder.module));
        this.utilsProvider = ScopedProvider.create(BullionCoreModuleProvideUtilityFactory.create(builder.module));
        // Copies builder.coreComponent into its own field, so the factory keeps that component
        // even if the builder is changed after build().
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
        // Needs utilsProvider and apiProvider already assigned, because the provider objects are
        // passed in and a later assignment would leave null here.
        this.bullionDataProvider = ScopedProvider.create(BullionCoreModuleProvideBullionApiFactory.create(builder.module, utilsProvider, apiProvider));
        // Needs garmeFenProvider and bullionDataProvider already set; one presenter per component
        // instance.
        this.interactorProvider = ScopedProvider.create(BullionCoreModuleProvideBullionServiceFactory.create(builder.module, garmeFenProvider, bullionDataProvider));
        // Unscoped: each get() asks the core component for the ClickHandler again and rejects
        // null.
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
        // The sell injector takes only the presenter and ClickHandler providers; noOp() is the
        // supertype injector, so no superclass members are injected.
        this.injector = BullionSellLandingActivityInjector.create(MembersInjectors.noOp(), interactorProvider, preferencesProvider);
    }

    @Override
    public void inject(com.valvaro.bullion.activity.BullionSellLandingActivity bullionSellLandingActivity) {
        injector.injectMembers(bullionSellLandingActivity);
    }


    /**
     * Holds the module and core component until build(); its constructor is private, so it is
     * reached only through SellLandingComponentImpl.builder().
     */
    public static final class SellLandingComponentBuilder {
        private BullionCoreModule2 module;
        private BullionCoreComponent2 coreComponent;

        private SellLandingComponentBuilder() {
        }

        public BullionSellLandingComponent build() {
            // With no module set, a new BullionCoreModule2 is used, so
            // builder().coreComponent(core).build() is enough.
            if (this.module == null) {
                this.module = new BullionCoreModule2();
            }
            if (this.coreComponent == null) {
                throw new IllegalStateException("bullionCoreComponent must be set");
            }
            return new SellLandingComponentImpl(this);
        }

        /**
         * A null module throws at once with a NullPointerException instead of being replaced by
         * the default in build().
         */
        public SellLandingComponentBuilder module(BullionCoreModule2 module) {
            if (module == null) {
                throw new NullPointerException("bullionSellLandingModule");
            }
            this.module = module;
            return this;
        }

        public SellLandingComponentBuilder coreComponent(BullionCoreComponent2 coreComponent) {
            if (coreComponent == null) {
                throw new NullPointerException("bullionCoreComponent");
            }
            this.coreComponent = coreComponent;
            return this;
        }
    }
}
