/*
 * Dagger factory for SchedulerProvider: each get calls ReviewModule.provideChatApi, which in the
 * shown module returns a new IoSchedulers, and a null result is rejected with a
 * NullPointerException.
 */
package com.valvaro.flightsv2.di;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;

public final class GarmeFenFactory implements Factory<SchedulerProvider> {
    private final ReviewModule module;

    public GarmeFenFactory(final ReviewModule module) {
        // Active only when assertions are enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public SchedulerProvider get() {
        final SchedulerProvider chatApi = module.provideChatApi();
        if (chatApi == null) {
            throw new NullPointerException(
                    "Cannot return null from a non-@Nullable @Provides method");
        }
        return chatApi;
    }

    public static Factory<SchedulerProvider> create(final ReviewModule module) {
        return new GarmeFenFactory(module);
    }
}
