/*
 * Supplies the buy landing graph. A DefaultLogger and the BullionApi exposed by
 * BullionCoreComponent2 build BullionBuyLandingService, and that service plus an IoSchedulers
 * scheduler provider build BuyLandingPresenter.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionBuyLandingService;
import com.valvaro.bullion.presenter.BuyLandingPresenter;

import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
public class BullionLandingModule {

    @BullionScope
    @Provides
    public BuyLandingPresenter provideLandingInteractor(SchedulerProvider schedulerProvider, BullionBuyLandingService dataStore) {
        return new BuyLandingPresenter(schedulerProvider, dataStore);
    }

    @BullionScope
    @Provides
    public BullionBuyLandingService provideLandingData(Logger logger, BullionApi bullionApi) {
        return new BullionBuyLandingService(logger, bullionApi);
    }

    @BullionScope
    @Provides
    public SchedulerProvider provideLandingGarmeFen() {
        // Builds a new IoSchedulers per call; @BullionScope makes the component keep one.
        return new IoSchedulers();
    }

    @BullionScope
    @Provides
    public Logger provideLandingUtils() {
        return new DefaultLogger();
    }

}
