/*
 * Wires the objects for BullionUserOrdersActivity and injects them into it. Unlike the other
 * feature components, no presenter is built: the members injector receives the BullionApi,
 * user-orders service, scheduler and click-handler providers directly. The BullionApi and
 * ClickHandler factories read from the required BullionCoreComponent2 on every call, while the
 * logger, service and scheduler come from a BullionSellModule, defaulted if unset, behind scoped
 * providers that build each once per component.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.activity.BullionUserOrdersActivity;
import com.valvaro.bullion.activity.BullionUserOrdersActivityMembersInjector;
import com.valvaro.bullion.api.BullionUserOrdersService;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionUserOrdersComponent2 implements BullionUserOrdersComponent {
    /**
     * Used both to build userOrdersService and directly by the activity's injector.
     */
    private Provider<BullionApi> bullionApi;
    private Provider<Logger> logger;
    private Provider<BullionUserOrdersService> userOrdersService;
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<ClickHandler> clickHandler;
    /**
     * Assigned last, because it reads four providers set earlier in initialize.
     */
    private MembersInjector<BullionUserOrdersActivity> membersInjector;


    private BullionUserOrdersComponent2(Builder builder) {
        // Checked only with assertions enabled; otherwise a null builder fails on the first field
        // read.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Assigned first, because userOrdersService below receives this field's value when it is
        // created.
        this.bullionApi =
                new Factory<BullionApi>() {
                    private final BullionCoreComponent2 component = builder.bullionCoreComponent;

                    @Override
                    public BullionApi get() {
                        BullionApi provided = component.getBullionApi();
                        // Asks the parent on each call, so the activity and the service can both
                        // obtain BullionApi through this factory; a null throws here.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Despite the factory's name, it yields the Logger, scoped so there is one per component.
        this.logger = dagger.internal.ScopedProvider.create(BullionSellPreferencesFactory.create(builder.bullionSellModule));
        // Needs logger and bullionApi already assigned; scoped, so the activity and any
        // reinjection share one service.
        this.userOrdersService =
                dagger.internal.ScopedProvider.create(
                        BullionSellRepositoryFactory.create(
                                builder.bullionSellModule, logger, bullionApi));
        // Assigned after the service, which does not use it; only the injector below reads it.
        this.schedulerProvider =
                dagger.internal.ScopedProvider.create(BullionSellSchedulerFactory.create(builder.bullionSellModule));
        // Unscoped pass-through to the parent component's ClickHandler.
        this.clickHandler =
                new Factory<ClickHandler>() {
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
        // MembersInjectors.noOp() supplies an injector that does nothing; the four providers are
        // handed on as they are, so the activity gets the scoped service and scheduler but a
        // BullionApi fetched from the parent.
        this.membersInjector =
                BullionUserOrdersActivityMembersInjector
                        .create(MembersInjectors.noOp(),
                                bullionApi,
                                userOrdersService,
                                schedulerProvider,
                                clickHandler);
    }

    @Override
    public void inject(BullionUserOrdersActivity bullionTraderToBankOrderActivity) {
        membersInjector.injectMembers(bullionTraderToBankOrderActivity);
    }

    public static final class Builder {
        private BullionSellModule bullionSellModule;
        private BullionCoreComponent2 bullionCoreComponent;

        private Builder() {
        }

        /**
         * The module is defaulted to a new BullionSellModule; the core component must be set or
         * IllegalStateException is thrown.
         */
        public BullionUserOrdersComponent build() {
            if (bullionSellModule == null) {
                this.bullionSellModule = new BullionSellModule();
            }
            if (bullionCoreComponent == null) {
                throw new IllegalStateException("bullionCoreComponent must be set");
            }
            return new BullionUserOrdersComponent2(this);
        }

        /**
         * Rejects null at once; the exception message uses the parameter name, not the field name.
         */
        public Builder bullionSellModule(BullionSellModule bullionOrderSectionModule) {
            if (bullionOrderSectionModule == null) {
                throw new NullPointerException("bullionOrderSectionModule");
            }
            this.bullionSellModule = bullionOrderSectionModule;
            return this;
        }

        /**
         * Required before build(); a null throws a NullPointerException naming the parameter.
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
