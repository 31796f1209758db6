/*
 * Supplies OutstationV2LocalCache by calling the module's provideCacheStore on every get(),
 * keeping no instance of its own and rejecting a null result.
 */
package com.valvaro.outstationv2.mvp.di;

import dagger.internal.Factory;

@SuppressWarnings("unchecked")
public final class CacheStoreFactory implements Factory<com.valvaro.outstationv2.support.OutstationV2LocalCache> {
    private final OutstationV2Module module;

    public CacheStoreFactory(OutstationV2Module module) {
        // Asserts run only with assertions enabled; otherwise a null module surfaces later as a
        // NullPointerException in get().
        assert module != null;
        this.module = module;
    }

    @Override
    public com.valvaro.outstationv2.support.OutstationV2LocalCache get() {
        com.valvaro.outstationv2.support.OutstationV2LocalCache provided = module.provideCacheStore();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<com.valvaro.outstationv2.support.OutstationV2LocalCache> create(OutstationV2Module module) {
        return new CacheStoreFactory(module);
    }
}
