/*
 * A Dagger module that builds the bank-listing chain under @BullionScope. It creates a
 * DefaultLogger and an IoSchedulers itself. That logger and a BullionApi, which this module does
 * not provide, feed BullionBankListingService. That service and the scheduler then feed
 * BankListingPresenter. A scoped component creates each binding once and reuses it.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionBankListingService;
import com.valvaro.bullion.presenter.BankListingPresenter;

import dagger.Module;
import dagger.Provides;
import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@Module
public class BullionCoreModule {

    @Provides
    @BullionScope
    public BullionBankListingService provideBullionRepository(Logger utilities, BullionApi api) {
        return new BullionBankListingService(utilities, api);
    }

    @Provides
    @BullionScope
    public BankListingPresenter provideBullionService(SchedulerProvider schedulerProvider, BullionBankListingService repository) {
        return new BankListingPresenter(schedulerProvider, repository);
    }

    @Provides
    @BullionScope
    public SchedulerProvider provideBullionScheduler() {
        return new IoSchedulers();
    }

    @Provides
    @BullionScope
    public Logger providePreferences() {
        return new DefaultLogger();
    }
}
