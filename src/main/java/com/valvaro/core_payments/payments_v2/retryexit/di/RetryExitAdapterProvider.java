/*
 * Factory that obtains the options adapter from RetryExitModule. get delegates to createAdapter,
 * which calls the module on every call and rejects a null result with NullPointerException.
 */
package com.valvaro.core_payments.payments_v2.retryexit.di;

import com.valvaro.core_payments.payments_v2.retryexit.activity.OptionsAdapter;

public final class RetryExitAdapterProvider implements dagger.internal.Factory<OptionsAdapter> {
    private final RetryExitModule module;

    public RetryExitAdapterProvider(final RetryExitModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public OptionsAdapter get() {
        return createAdapter();
    }

    public OptionsAdapter createAdapter() {
        final OptionsAdapter result = module.provideAdapter();
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    /**
     * Returned as the Factory interface so the component can wrap it in ScopedProvider and share
     * one adapter.
     */
    public static dagger.internal.Factory<OptionsAdapter> create(final RetryExitModule module) {
        return new RetryExitAdapterProvider(module);
    }
}
