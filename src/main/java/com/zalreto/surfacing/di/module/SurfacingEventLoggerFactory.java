/*
 * Factory that obtains a SurfacingEventLogger from SurfacingModule and rejects a null result with
 * NullPointerException.
 */
package com.zalreto.surfacing.di.module;

import dagger.internal.Factory;

import com.zalreto.surfacing.repository.SurfacingEventLogger;

public final class SurfacingEventLoggerFactory implements Factory {

    private final SurfacingModule module;

    public SurfacingEventLoggerFactory(SurfacingModule module) {
        // This is checked only when assertions are enabled; otherwise a null module fails with
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideEventLogger();
    }

    /**
     * Nothing is cached here: each call asks the module again, and the module's provideEventLogger
     * builds a new logger every time.
     */
    public SurfacingEventLogger provideEventLogger() {
        SurfacingEventLogger result = module.provideEventLogger();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<SurfacingEventLogger> create(SurfacingModule module) {
        return new SurfacingEventLoggerFactory(module);
    }
}
