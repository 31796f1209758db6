/*
 * Factory that yields the screen's RetryExitOptionsPresenter by calling the module's
 * provideViewModel on every get, and fails with NullPointerException on a null result.
 */
package com.valvaro.core_payments.payments_v2.retryexit.di;

import com.valvaro.core_payments.payments_v2.retryexit.presenter.RetryExitOptionsPresenter;

public final class RetryExitViewModelProvider implements dagger.internal.Factory<RetryExitOptionsPresenter> {
    private final RetryExitModule module;

    public RetryExitViewModelProvider(final RetryExitModule module) {
        // The assert checks the module only when assertions are enabled. Otherwise a null module
        // surfaces as a NullPointerException on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public RetryExitOptionsPresenter get() {
        return createViewModel();
    }

    public RetryExitOptionsPresenter createViewModel() {
        final RetryExitOptionsPresenter result = module.provideViewModel();
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static dagger.internal.Factory<RetryExitOptionsPresenter> create(final RetryExitModule module) {
        return new RetryExitViewModelProvider(module);
    }
}
