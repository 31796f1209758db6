/*
 * A Dagger module that supplies a BullionUserOrdersService built from a Logger and a BullionApi,
 * along with the DefaultLogger and IoSchedulers it creates itself. All three bindings are
 * @BullionScope, and BullionApi must be bound outside this module.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionUserOrdersService;

import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
public class BullionSellModule {

    @Provides
    @BullionScope
    public BullionUserOrdersService provideSellRepository(Logger utilities, BullionApi api) {
        return new BullionUserOrdersService(utilities, api);
    }

    @Provides
    @BullionScope
    public SchedulerProvider provideSellScheduler() {
        return new IoSchedulers();
    }

    @Provides
    @BullionScope
    public Logger providePreferences() {
        return new DefaultLogger();
    }
}
