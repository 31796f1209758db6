/*
 * Wires the objects for BullionDeliveryLandingActivity and injects them into it. Builder takes a
 * BullionCoreModule3, defaulted if unset, and a required BullionCoreComponent2, and initialize
 * assigns providers in dependency order. The scheduler and logger come from the module, BullionApi
 * and ClickHandler are fetched from the parent component, and the module then builds the
 * delivery-landing service and its presenter. Module-backed providers are scoped, so each exists
 * once per component. The members injector receives only the presenter and the click handler, so
 * the logger, scheduler and BullionApi reach the activity only through the service and presenter.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.activity.BullionDeliveryLandingActivity;
import com.valvaro.bullion.activity.BullionDeliveryLandingActivityInjector;
import com.valvaro.bullion.api.BullionDeliveryLandingService;
import com.valvaro.bullion.presenter.DeliveryLandingPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionDeliveryLandingComponent implements DeliveryLandingComponent {
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<Logger> logger;
    private Provider<BullionApi> bullionApi;
    private Provider<BullionDeliveryLandingService> deliveryLandingService;
    private Provider<DeliveryLandingPresenter> deliveryLandingPresenter;
    private Provider<ClickHandler> clickHandler;
    /**
     * Assigned last, after the presenter and click-handler providers it reads.
     */
    private MembersInjector<BullionDeliveryLandingActivity> membersInjector;

    private BullionDeliveryLandingComponent(Builder builder) {
        // Enforced only when assertions are enabled; otherwise a null builder fails on the first
        // field read in initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {

        // Scoped, so the presenter and any later injection share one SchedulerProvider per
        // component.
        this.schedulerProvider = dagger.internal.ScopedProvider.create(CoreGarmeFenFactory.create(builder.bullionDeliveryLandingModule));
        this.logger = dagger.internal.ScopedProvider.create(CoreUtilsFactory.create(builder.bullionDeliveryLandingModule));
        this.bullionApi =
                new Factory<BullionApi>() {
                    // Copies the builder's reference when this factory is created, so later
                    // builder changes do not affect this component.
                    private final BullionCoreComponent2 component = builder.bullionCoreComponent;

                    @Override
                    public BullionApi get() {
                        BullionApi provided = component.getBullionApi();
                        // The parent is asked on every call; a null result stops injection here.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Must come after logger and bullionApi, because CoreDataFactory receives those fields'
        // current values; assigned earlier, it would get nulls.
        this.deliveryLandingService =
                dagger.internal.ScopedProvider.create(
                        CoreDataFactory.create(
                                builder.bullionDeliveryLandingModule, logger, bullionApi));
        // Depends on schedulerProvider and deliveryLandingService, both assigned above; scoped, so
        // repeated inject calls share one presenter.
        this.deliveryLandingPresenter =
                dagger.internal.ScopedProvider.create(
                        CoreInteractorFactory.create(
                                builder.bullionDeliveryLandingModule, schedulerProvider, deliveryLandingService));
        // Not scoped here: every get() asks the parent component, which decides whether the same
        // ClickHandler comes back.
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
        // MembersInjectors.noOp() supplies an injector that does nothing; only the presenter and
        // click-handler providers are passed.
        this.membersInjector =
                BullionDeliveryLandingActivityInjector
                        .create(MembersInjectors.noOp(),
                                deliveryLandingPresenter,
                                clickHandler);
    }

    @Override
    public void inject(BullionDeliveryLandingActivity activity) {
        membersInjector.injectMembers(activity);
    }

    public static final class Builder {
        private BullionCoreModule3 bullionDeliveryLandingModule;
        private BullionCoreComponent2 bullionCoreComponent;

        private Builder() {
        }

        /**
         * A missing module is replaced by a fresh BullionCoreModule3; the core component has no
         * default, so omitting it throws IllegalStateException.
         */
        public DeliveryLandingComponent build() {
            if (bullionDeliveryLandingModule == null) {
                this.bullionDeliveryLandingModule = new BullionCoreModule3();
            }
            if (bullionCoreComponent == null) {
                throw new IllegalStateException("bullionCoreComponent must be set");
            }
            return new BullionDeliveryLandingComponent(this);
        }

        /**
         * A null is rejected at once, so a bad setup fails here instead of at the first injection.
         */
        public Builder bullionDeliveryLandingModule(
                BullionCoreModule3 bullionDeliveryLandingModule) {
            if (bullionDeliveryLandingModule == null) {
                throw new NullPointerException("bullionDeliveryLandingModule");
            }
            this.bullionDeliveryLandingModule = bullionDeliveryLandingModule;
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
