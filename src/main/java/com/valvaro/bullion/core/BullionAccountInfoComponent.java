/*
 * Wires the objects that BullionAccountInfoActivity needs and injects them into it. Builder
 * collects a module, defaulted if unset, and a required BullionCoreComponent2, and the constructor
 * runs initialize to assign providers in dependency order. The scheduler and logger come from the
 * module. BullionApi, ClickHandler and ApiService are fetched from the parent component, and the
 * bank-listing service and presenter are built on top of them. Scoped providers create their
 * object once per component, on first request, while the pass-through factories ask the parent on
 * every get(); inject hands the activity to a members injector built from the presenter,
 * click-handler, BullionApi and ApiService providers.
 */
package com.valvaro.bullion.core;

import com.zalreto.network.api.ApiService;
import com.zalreto.utilities.analytics.ClickHandler;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.activity.BullionAccountInfoActivity;
import com.valvaro.bullion.activity.BullionAccountInfoActivityMembersInjector;
import com.valvaro.bullion.api.BullionBankListingService;
import com.valvaro.bullion.presenter.BankListingPresenter;
import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

public final class BullionAccountInfoComponent implements AccountInfoComponent {
    private Provider<SchedulerProvider> schedulerProvider;
    private Provider<Logger> logger;
    private Provider<BullionApi> bullionApi;
    private Provider<BullionBankListingService> bankListingService;
    private Provider<BankListingPresenter> bankListingPresenter;
    private Provider<ClickHandler> clickHandler;
    private Provider<ApiService> apiService;
    /**
     * Assigned last in initialize, because it reads four providers that must already be set.
     */
    private MembersInjector<BullionAccountInfoActivity> membersInjector;

    private BullionAccountInfoComponent(Builder builder) {
        // The assert only runs when the JVM has assertions enabled; otherwise a null builder fails
        // with a NullPointerException on the first field read inside initialize.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // ScopedProvider keeps the first object it obtains, so everything built by this component
        // shares one SchedulerProvider; the module reference is the one the builder held at build
        // time.
        this.schedulerProvider = dagger.internal.ScopedProvider.create(GarmeFenProviderFactory.create(builder.bullionCoreModule));
        this.logger = dagger.internal.ScopedProvider.create(UtilsProviderFactory.create(builder.bullionCoreModule));
        this.bullionApi =
                new Factory<BullionApi>() {
                    // The field initializer copies the builder's reference when this factory is
                    // created, so setting a different core component on the same builder
                    // afterwards does not reach this instance.
                    private final BullionCoreComponent2 component = builder.bullionCoreComponent;

                    @Override
                    public BullionApi get() {
                        BullionApi provided = component.getBullionApi();
                        // The parent component is asked again on every get(), so a null from it
                        // surfaces here as a NullPointerException instead of being injected into
                        // the activity.
                        if (provided == null) {
                            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                        }
                        return provided;
                    }
                };
        // Order matters: the factory receives the current values of logger and bullionApi, so both
        // must be assigned above; moving this line earlier would hand it null providers.
        this.bankListingService =
                dagger.internal.ScopedProvider.create(
                        BullionCoreModuleProvideBullionRepositoryFactory.create(
                                builder.bullionCoreModule, logger, bullionApi));
        // Needs schedulerProvider and bankListingService already assigned; being scoped, repeated
        // inject calls on one component reuse a single presenter.
        this.bankListingPresenter =
                dagger.internal.ScopedProvider.create(
                        BullionRepositoryFactory2.create(
                                builder.bullionCoreModule, schedulerProvider, bankListingService));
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
        this.apiService = new Factory<ApiService>() {
            private final BullionCoreComponent2 component = builder.bullionCoreComponent;

            @Override
            public ApiService get() {
                ApiService provided = component.getNetworkApi();
                if (provided == null) {
                    throw new NullPointerException("Cannot return null from a non-@Nullable component method");
                }
                return provided;
            }
        };
        // MembersInjectors.noOp() supplies an injector that does nothing; clickHandler and
        // apiService are used only here.
        this.membersInjector =
                BullionAccountInfoActivityMembersInjector
                        .create(MembersInjectors.noOp(),
                                bankListingPresenter,
                                clickHandler,
                                bullionApi,
                                apiService);
    }

    @Override
    public void inject(BullionAccountInfoActivity accountInfoActivity) {
        // Each call injects the given activity again; because the presenter and service are
        // scoped, two activities injected by the same component receive the same presenter
        // instance.
        membersInjector.injectMembers(accountInfoActivity);
    }

    public static final class Builder {
        private BullionCoreModule bullionCoreModule;
        private BullionCoreComponent2 bullionCoreComponent;

        private Builder() {
        }

        /**
         * A missing module is replaced by a fresh BullionCoreModule, but a missing core component
         * cannot be defaulted and throws IllegalStateException.
         */
        public AccountInfoComponent build() {
            if (bullionCoreModule == null) {
                this.bullionCoreModule = new BullionCoreModule();
            }
            if (bullionCoreComponent == null) {
                throw new IllegalStateException("bullionCoreComponent must be set");
            }
            return new BullionAccountInfoComponent(this);
        }

        /**
         * Rejecting null here reports a bad argument at setup time instead of at the first get().
         */
        public Builder bullionCoreModule(BullionCoreModule bullionAccountInfoModule) {
            if (bullionAccountInfoModule == null) {
                throw new NullPointerException("bullionAccountInfoModule");
            }
            this.bullionCoreModule = bullionAccountInfoModule;
            return this;
        }

        /**
         * Required before build(); a null is rejected immediately with a NullPointerException
         * naming the parameter.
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
