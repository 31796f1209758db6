/*
 * Supplies the retry-exit screen's dependencies. It gives a new OptionsAdapter and a new presenter
 * on each call, and a vertical LinearLayoutManager built from the fragment passed to the
 * constructor.
 */
package com.valvaro.core_payments.payments_v2.retryexit.di;

import android.support.v7.widget.LinearLayoutManager;

import com.zalreto.utilities.annotations.RuntimeQualifier;
import com.valvaro.core_payments.payments_v2.retryexit.activity.OptionsAdapter;
import com.valvaro.core_payments.payments_v2.retryexit.fragment.RetryExitOptionsFragment;
import com.valvaro.core_payments.payments_v2.retryexit.presenter.RetryExitOptionsPresenter;

@dagger.Module
public class RetryExitModule {

    private RetryExitOptionsFragment fragment;

    public RetryExitModule(final RetryExitOptionsFragment fragment) {
        this.fragment = fragment;
    }

    @dagger.Provides
    @RuntimeQualifier
    public OptionsAdapter provideAdapter() {
        return new OptionsAdapter();
    }

    @dagger.Provides
    @RuntimeQualifier
    public RetryExitOptionsPresenter provideViewModel() {
        return new RetryExitOptionsPresenter();
    }

    @dagger.Provides
    @RuntimeQualifier
    public LinearLayoutManager provideLayoutManager() {
        // fragment.getContext() is null while the fragment is unattached, so this should run after
        // attachment to give the layout manager a context. The orientation is vertical and not
        // reversed.
        return new LinearLayoutManager(fragment.getContext(), LinearLayoutManager.VERTICAL, false);
    }

}
