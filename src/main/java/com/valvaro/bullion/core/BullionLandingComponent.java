/*
 * Wires the objects for BullionLandingActivity, which handles buying, and injects them into it.
 * Builder takes a BullionLandingModule, defaulted if unset, and a required BullionCoreComponent2.
 * initialize builds scoped providers for the scheduler and logger from the module, pass-through
 * factories for BullionApi and ClickHandler from the parent, and then the buy-landing service and
 * presenter. The members injector gets only the presenter and the click handler, so the other
 * objects reach the activity through the presenter.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.activity.BullionLandingActivity;
import com.valvaro.bullion.activity.BullionLandingActivityInjector;
import com.valvaro.bullion.api.BullionBuyLandingService;
import com.valvaro.bullion.presenter.BuyLandingPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionLandingComponent implements LandingComponent {
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<Logger> logger;
    private Provider<BullionApi> bullionApi;
    private Provider<BullionBuyLandingService> buyLandingService;
    private Provider<BuyLandingPresenter> buyLandingPresenter;
    private Provider<ClickHandler> clickHandler;
    /**
     * Assigned last, once the presenter and click-handler providers exist.
     */
    private MembersInjector<BullionLandingActivity> membersInjector;

    private BullionLandingComponent(Builder builder) {
        // Checked only when assertions are enabled; otherwise a null fails on the first builder
        // field read.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Scoped: LandingGarmeFenFactory is asked once and the result is shared across this
        // component.
        this.schedulerProvider = dagger.internal.ScopedProvider.create(LandingGarmeFenFactory.create(builder.bullionLandingModule));
        this.logger = dagger.internal.ScopedProvider.create(LandingUtilsFactory.create(builder.bullionLandingModule));
        this.bullionApi =
                new Factory<BullionApi>() {
                    // Copies the builder's core component when this factory is created, so later
                    // builder changes do not reach this component.
                    private final BullionCoreComponent2 component = builder.bullionCoreComponent;

                    @Override
                    public BullionApi get() {
                        BullionApi provided = component.getBullionApi();
                        // Asks the parent on every get(), and throws instead of passing on a null
                        // BullionApi.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Needs logger and bullionApi assigned above, since LandingDataFactory receives their
        // current values; scoped, so one service per component.
        this.buyLandingService =
                dagger.internal.ScopedProvider.create(
                        LandingDataFactory.create(builder.bullionLandingModule, logger, bullionApi));
        // Built from schedulerProvider and buyLandingService; scoped, so every injection by this
        // component gets the same presenter.
        this.buyLandingPresenter =
                dagger.internal.ScopedProvider.create(
                        LandingInteractorFactory.create(
                                builder.bullionLandingModule, schedulerProvider, buyLandingService));
        // Unscoped pass-through; whether repeated calls return one ClickHandler depends on the
        // parent component.
        this.clickHandler = new Factory<ClickHandler>() {
            private final BullionCoreComponent2 component = builder.bullionCoreComponent;

            @Override
            public ClickHandler get() {
                ClickHandler provided = component.getPreferences();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // MembersInjectors.noOp() supplies an injector that does nothing; the presenter and click
        // handler are the only providers handed on.
        this.membersInjector =
                BullionLandingActivityInjector
                        .create(MembersInjectors.noOp(), buyLandingPresenter, clickHandler);
    }

    @Override
    public void inject(BullionLandingActivity buyLandingActivity) {
        membersInjector.injectMembers(buyLandingActivity);
    }

    public static final class Builder {
        private BullionLandingModule bullionLandingModule;
        private BullionCoreComponent2 bullionCoreComponent;

        private Builder() {
        }

        /**
         * The module is defaulted to a new BullionLandingModule, but the core component must be
         * set or IllegalStateException is thrown.
         */
        public LandingComponent build() {
            if (bullionLandingModule == null) {
                this.bullionLandingModule = new BullionLandingModule();
            }
            if (bullionCoreComponent == null) {
                throw new IllegalStateException("bullionCoreComponent must be set");
            }
            return new BullionLandingComponent(this);
        }

        /**
         * Rejects null right away with a NullPointerException naming the parameter.
         */
        public Builder bullionLandingModule(BullionLandingModule bullionLandingModule) {
            if (bullionLandingModule == null) {
                throw new NullPointerException("bullionLandingModule");
            }
            this.bullionLandingModule = bullionLandingModule;
            return this;
        }

        /**
         * Required before build(); the core component is the only source of BullionApi and
         * ClickHandler here.
         */
        public Builder bullionCoreComponent(BullionCoreComponent2 bullionCoreComponent) {
            if (bullionCoreComponent == null) {
                throw new NullPointerException("bullionCoreComponent");
            }
            this.bullionCoreComponent = bullionCoreComponent;
            return this;
        }
    }
}
