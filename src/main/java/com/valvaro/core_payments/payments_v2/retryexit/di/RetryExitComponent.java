/*
 * Declares the injection entry point for the retry-exit fragment, with RetryExitModule supplying
 * its adapter, presenter and layout manager.
 */
package com.valvaro.core_payments.payments_v2.retryexit.di;

import com.zalreto.utilities.annotations.RuntimeQualifier;
import com.valvaro.core_payments.payments_v2.retryexit.fragment.RetryExitOptionsFragment;

@dagger.Component(modules = RetryExitModule.class)
@RuntimeQualifier
public interface RetryExitComponent {
    void inject(RetryExitOptionsFragment retryExitOptionsFragment);
}
