/*
 * Factory that obtains a SurfacingRepository from SurfacingModule and rejects a null result with
 * NullPointerException.
 */
package com.zalreto.surfacing.di.module;

import dagger.internal.Factory;

import com.zalreto.surfacing.repository.SurfacingRepository;

public final class SurfacingRepositoryFactory implements Factory {

    private final SurfacingModule module;

    public SurfacingRepositoryFactory(SurfacingModule module) {
        // This is checked only when assertions are enabled; otherwise a null module fails with
        // NullPointerException on the first get.
        assert module != null;
        this.module = module;
    }

    @Override
    public Object get() {
        return provideSurfacingRepository();
    }

    /**
     * Nothing is cached here: each call asks the module again, and the module's
     * provideSurfacingRepository builds a new repository every time.
     */
    public SurfacingRepository provideSurfacingRepository() {
        SurfacingRepository result = module.provideSurfacingRepository();
        if (result == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return result;
    }

    public static Factory<SurfacingRepository> create(SurfacingModule module) {
        return new SurfacingRepositoryFactory(module);
    }
}
