/*
 * Wires the objects for BullionLockerActivity and injects them into it. Builder takes a
 * BullionModule2, defaulted if unset, and a required BullionCoreComponent2. initialize creates
 * scoped providers for the scheduler and logger from the module, then pass-through factories for
 * BullionApi and ClickHandler from the parent, then the locker service and presenter in dependency
 * order. The members injector receives the presenter and click handler only.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.activity.BullionLockerActivity;
import com.valvaro.bullion.activity.BullionLockerActivityInjector;
import com.valvaro.bullion.api.BullionLockerService;
import com.valvaro.bullion.presenter.LockerPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionLockerComponent implements LockerComponent {
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<Logger> logger;
    private Provider<BullionApi> bullionApi;
    private Provider<BullionLockerService> lockerService;
    private Provider<LockerPresenter> lockerPresenter;
    private Provider<ClickHandler> clickHandler;
    /**
     * Assigned last, after the two providers it reads.
     */
    private MembersInjector<BullionLockerActivity> membersInjector;

    private BullionLockerComponent(Builder builder) {
        // Enforced only with assertions enabled; otherwise a null builder fails on the first field
        // read in initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // Scoped, so the locker presenter and any reinjection share one SchedulerProvider.
        this.schedulerProvider = dagger.internal.ScopedProvider.create(BullionSchedulerFactory.create(builder.bullionLockerModule));
        // Despite the factory's name, it supplies the Logger that the locker service is built
        // with.
        this.logger = dagger.internal.ScopedProvider.create(BullionPreferencesFactory.create(builder.bullionLockerModule));
        this.bullionApi =
                new Factory<BullionApi>() {
                    // Copies the builder's reference when this factory is created, so later
                    // builder changes do not reach this component.
                    private final BullionCoreComponent2 component = builder.bullionCoreComponent;

                    @Override
                    public BullionApi get() {
                        BullionApi provided = component.getBullionApi();
                        // A null from the parent is rejected here instead of being passed into the
                        // locker service.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Must follow the logger and bullionApi assignments, because the factory receives those
        // fields' current values.
        this.lockerService =
                dagger.internal.ScopedProvider.create(
                        BullionLockerServiceFactory.create(builder.bullionLockerModule, logger, bullionApi));
        // BullionRepositoryFactory yields the LockerPresenter from the scheduler and locker
        // service; scoped, so there is one per component.
        this.lockerPresenter =
                dagger.internal.ScopedProvider.create(
                        BullionRepositoryFactory.create(builder.bullionLockerModule, schedulerProvider, lockerService));
        // Unscoped: each get() asks the parent component for the ClickHandler.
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
        // MembersInjectors.noOp() supplies an injector that does nothing; only the presenter and
        // click handler are given to the activity.
        this.membersInjector =
                BullionLockerActivityInjector
                        .create(MembersInjectors.noOp(),
                                lockerPresenter,
                                clickHandler);
    }

    @Override
    public void inject(BullionLockerActivity lockerActivity) {
        membersInjector.injectMembers(lockerActivity);
    }

    public static final class Builder {
        private BullionModule2 bullionLockerModule;
        private BullionCoreComponent2 bullionCoreComponent;

        private Builder() {
        }

        /**
         * A missing module becomes a fresh BullionModule2; a missing core component throws
         * IllegalStateException.
         */
        public LockerComponent build() {
            if (bullionLockerModule == null) {
                this.bullionLockerModule = new BullionModule2();
            }
            if (bullionCoreComponent == null) {
                throw new IllegalStateException("bullionCoreComponent must be set");
            }
            return new BullionLockerComponent(this);
        }

        /**
         * A null is rejected immediately instead of silently keeping the default module.
         */
        public Builder bullionLockerModule(BullionModule2 bullionLockerModule) {
            if (bullionLockerModule == null) {
                throw new NullPointerException("bullionLockerModule");
            }
            this.bullionLockerModule = bullionLockerModule;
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
