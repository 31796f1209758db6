/*
 * Factory that obtains the screen's LinearLayoutManager from RetryExitModule. Each get call asks
 * the module afresh, so caching is left to the ScopedProvider that wraps this factory in the
 * component.
 */
package com.valvaro.core_payments.payments_v2.retryexit.di;

import android.support.v7.widget.LinearLayoutManager;

public final class LinearLayoutManagerProvider implements dagger.internal.Factory<LinearLayoutManager> {
    private final RetryExitModule module;

    public LinearLayoutManagerProvider(final RetryExitModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public LinearLayoutManager get() {
        return createLayoutManager();
    }

    public LinearLayoutManager createLayoutManager() {
        final LinearLayoutManager result = module.provideLayoutManager();
        // A null from the module fails here with NullPointerException instead of being injected.
        if (result == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static dagger.internal.Factory<LinearLayoutManager> create(final RetryExitModule module) {
        return new LinearLayoutManagerProvider(module);
    }
}
