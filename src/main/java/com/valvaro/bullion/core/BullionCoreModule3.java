/*
 * Supplies the delivery landing graph. A DefaultLogger and the BullionApi from the component
 * dependency build BullionDeliveryLandingService, and that service plus an IoSchedulers scheduler
 * provider build DeliveryLandingPresenter.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionDeliveryLandingService;
import com.valvaro.bullion.presenter.DeliveryLandingPresenter;

import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
public class BullionCoreModule3 {

    /**
     * Needs a SchedulerProvider and a BullionDeliveryLandingService, so Dagger resolves
     * provideGarmeFen and provideCoreData first.
     */
    @BullionScope
    @Provides
    public DeliveryLandingPresenter provideCoreInteractor(SchedulerProvider schedulerProvider, BullionDeliveryLandingService dataStore) {
        return new DeliveryLandingPresenter(schedulerProvider, dataStore);
    }

    @BullionScope
    @Provides
    public BullionDeliveryLandingService provideCoreData(Logger logger, BullionApi bullionApi) {
        return new BullionDeliveryLandingService(logger, bullionApi);
    }

    @BullionScope
    @Provides
    public SchedulerProvider provideGarmeFen() {
        // Each call builds a fresh IoSchedulers; the @BullionScope binding makes the component
        // keep one.
        return new IoSchedulers();
    }

    @BullionScope
    @Provides
    public Logger provideCoreUtils() {
        return new DefaultLogger();
    }


}
