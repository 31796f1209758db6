/*
 * Supplies the sell-landing objects: a DefaultLogger, IoSchedulers as the SchedulerProvider, a
 * BullionSellLandingService built from a Logger and BullionApi, and a SellLandingPresenter built
 * from a SchedulerProvider and that service. Each method creates a new object on every call, so
 * sharing within @BullionScope depends on the caller wrapping these methods in a scoped provider.
 * The four BullionCoreModuleProvide*Factory classes that take this module call these methods.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionSellLandingService;
import com.valvaro.bullion.presenter.SellLandingPresenter;
import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
public class BullionCoreModule2 {

    @Provides
    @BullionScope
    public BullionSellLandingService provideBullionApi(Logger logger,
                                                       BullionApi bullionApi) {
        return new BullionSellLandingService(logger, bullionApi);
    }

    @Provides
    @BullionScope
    public SellLandingPresenter provideBullionService(SchedulerProvider garmeFen,
                                                      BullionSellLandingService bullionSellLandingService) {
        return new SellLandingPresenter(garmeFen, bullionSellLandingService);
    }

    @Provides
    @BullionScope
    public SchedulerProvider provideGarmeFenClient() {
        return new IoSchedulers();
    }

    @Provides
    @BullionScope
    public Logger provideUtilityClient() {
        return new DefaultLogger();
    }
}
