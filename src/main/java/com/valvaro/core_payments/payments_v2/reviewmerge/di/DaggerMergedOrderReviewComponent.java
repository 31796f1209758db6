/*
 * Builds the object graph for the merged order review screen. The builder supplies an
 * OrderReviewModule, or a default one if none was set. initialize wraps the module's two provider
 * methods in scoped providers and passes both to the activity's members injector. Because scoped
 * providers keep the first instance they create, every activity injected through one component
 * instance shares the same presenter and view state.
 */
package com.valvaro.core_payments.payments_v2.reviewmerge.di;

import com.valvaro.core_payments.payments_v2.reviewmerge.activity.MergedOrderReviewActivityInjector;
import com.valvaro.core_payments.payments_v2.reviewmerge.activity.MergedOrderReviewBaseActivity;
import com.valvaro.core_payments.payments_v2.reviewmerge.presenter.MergedOrderPresenter;
import com.valvaro.core_payments.payments_v2.reviewmerge.view.MergedOrderViewState;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;
import javax.inject.Provider;

public final class DaggerMergedOrderReviewComponent implements MergedOrderReviewComponent {
    /**
     * This provider yields the presenter and the next one yields the view state.
     */
    private Provider<MergedOrderPresenter> orderMapperProvider;
    private Provider<MergedOrderViewState> orderValidatorProvider;
    private MembersInjector<MergedOrderReviewBaseActivity> injector;

    private DaggerMergedOrderReviewComponent(Builder builder) {

        // Checked only when assertions are enabled; builder() never hands out a null builder.
        assert builder != null;

        initialize(builder);

    }

    public static Builder builder() {

        return new Builder();

    }

    /**
     * Same as builder().build(), so it uses the default module.
     */
    public static MergedOrderReviewComponent create() {

        return builder().build();

    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {

        this.orderMapperProvider =
                ScopedProvider.create(OrderMapperFactory.create(builder.module));

        this.orderValidatorProvider =
                ScopedProvider.create(OrderValidatorFactory.create(builder.module));

        // noOp injects nothing for the activity's superclass, and the raw Provider casts let the
        // typed providers fit the injector's parameters.
        this.injector =
                MergedOrderReviewActivityInjector.create(
                        MembersInjectors.noOp(),
                        (Provider) orderMapperProvider,
                        (Provider) orderValidatorProvider);

    }

    @Override
    public void inject(MergedOrderReviewBaseActivity mergedOrderReviewBaseActivity) {

        // Each call fills the activity's fields from the shared scoped providers.
        injector.injectMembers(mergedOrderReviewBaseActivity);
    }

    public static final class Builder {
        private OrderReviewModule module;

        private Builder() {
        }


        public MergedOrderReviewComponent build() {
            // Falls back to a new module so that create() needs no configuration.
            if (module == null) {
                this.module = new OrderReviewModule();
            }
            return new DaggerMergedOrderReviewComponent(this);
        }

        /**
         * Sets the module for MergedOrderReviewComponent.
         */
        public Builder orderReviewModule(OrderReviewModule baseOrderReviewModule) {

            // Rejects null at once, so build() never sees an explicitly set null.
            if (baseOrderReviewModule == null) {

                throw new NullPointerException("baseMergedOrderReviewModule");
            }

            this.module = baseOrderReviewModule;
            return this;
        }
    }
}
