/*
 * Exposes BullionCoreModule2.provideUtilityClient as a Factory; each get() yields the new
 * DefaultLogger that the module creates, with a null check.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.Logger;
import dagger.internal.Factory;

public final class BullionCoreModuleProvideUtilityFactory implements Factory<Logger> {
    private final BullionCoreModule2 bullionCoreModule;

    public BullionCoreModuleProvideUtilityFactory(BullionCoreModule2 bullionCoreModule) {
        assert bullionCoreModule != null;
        this.bullionCoreModule = bullionCoreModule;
    }

    @Override
    public Logger get() {
        // A new DefaultLogger comes from each call; a scoped wrapper is needed to share one.
        Logger provided = bullionCoreModule.provideUtilityClient();
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<Logger> create(BullionCoreModule2 bullionCoreModule) {
        return new BullionCoreModuleProvideUtilityFactory(bullionCoreModule);
    }
}
