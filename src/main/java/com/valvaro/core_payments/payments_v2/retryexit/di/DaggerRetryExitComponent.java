/*
 * Component for the retry-exit screen. The builder requires a RetryExitModule. initialize wraps
 * the module's three factories (presenter, adapter, layout manager) in ScopedProvider, and inject
 * passes a fragment to a members injector built from those providers. Because the providers are
 * scoped to this component instance, repeated inject calls on one component hand out the same
 * presenter, adapter and layout manager.
 */
package com.valvaro.core_payments.payments_v2.retryexit.di;

import dagger.internal.MembersInjectors;
import dagger.internal.ScopedProvider;

import android.support.v7.widget.LinearLayoutManager;

import com.valvaro.core_payments.payments_v2.retryexit.activity.OptionsAdapter;
import com.valvaro.core_payments.payments_v2.retryexit.fragment.RetryExitOptionsFragment;
import com.valvaro.core_payments.payments_v2.retryexit.fragment.RetryExitOptionsMembersInjector;
import com.valvaro.core_payments.payments_v2.retryexit.presenter.RetryExitOptionsPresenter;

public final class DaggerRetryExitComponent implements RetryExitComponent {
    private javax.inject.Provider<OptionsAdapter> adapterProvider;

    private dagger.MembersInjector<com.valvaro.core_payments.payments_v2.retryexit.fragment.RetryExitOptionsFragment> membersInjector;

    private javax.inject.Provider<RetryExitOptionsPresenter> viewModelProvider;
    private javax.inject.Provider<LinearLayoutManager> layoutManagerProvider;

    private DaggerRetryExitComponent(Builder builder) {
        // The assert runs only with assertions enabled. Builder.build passes itself, so the
        // builder is non-null on that path anyway.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each provider is wrapped by ScopedProvider.a before the members injector receives it, so the injector
     * sees the wrapped versions.
     */
    private void initialize(final Builder builder) {
        this.viewModelProvider = ScopedProvider.create(RetryExitViewModelProvider.create(builder.retryExitViewModule));
        this.adapterProvider = ScopedProvider
                .create(RetryExitAdapterProvider.create(builder.retryExitViewModule));
        this.layoutManagerProvider = ScopedProvider
                .create(LinearLayoutManagerProvider.create(builder.retryExitViewModule));
        // This must come after the three providers are assigned, because the injector captures
        // their current references; built earlier, it would hold nulls. noOp means no supertype
        // members are injected.
        this.membersInjector = RetryExitOptionsMembersInjector.create(MembersInjectors.noOp(),
                viewModelProvider, this.adapterProvider, this.layoutManagerProvider);
    }

    @Override
    public void inject(final RetryExitOptionsFragment retryExitOptionsFragment) {
        membersInjector.injectMembers(retryExitOptionsFragment);
    }

    public static final class Builder {
        private RetryExitModule retryExitViewModule;

        private Builder() {
        }

        public RetryExitComponent build() {
            // build fails with IllegalStateException until setModule has been called. setModule
            // itself rejects null with NullPointerException, so a null module never reaches the
            // component.
            if (retryExitViewModule == null) {
                throw new IllegalStateException("retryExitViewModule must be set");
            }
            return new DaggerRetryExitComponent(this);
        }

        public Builder setModule(final RetryExitModule module) {
            if (module == null) {
                throw new NullPointerException("retryExitViewModule");
            }
            this.retryExitViewModule = module;
            return this;
        }
    }
}
