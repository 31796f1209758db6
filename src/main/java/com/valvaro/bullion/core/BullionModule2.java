/*
 * Dagger module whose bindings all carry the bullion scope: a scheduler provider backed by io
 * schedulers, a default logger, the locker service built from a logger and the API, and a locker
 * presenter built from the scheduler provider and that service.
 */
package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionLockerService;
import com.valvaro.bullion.presenter.LockerPresenter;

import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

@dagger.Module
public class BullionModule2 {

    @BullionScope
    @dagger.Provides
    public SchedulerProvider provideGarmeFenService() {
        return new IoSchedulers();
    }

    @BullionScope
    @dagger.Provides
    public Logger provideZalretoUtilities() {
        return new DefaultLogger();
    }

    /**
     * Dagger resolves the locker service through provideLockerService below before it builds this
     * presenter.
     */
    @BullionScope
    @dagger.Provides
    public LockerPresenter provideBullionRepository(SchedulerProvider schedulerProvider, BullionLockerService bullionLockerService) {
        return new LockerPresenter(schedulerProvider, bullionLockerService);
    }

    @BullionScope
    @dagger.Provides
    public BullionLockerService provideLockerService(final Logger utilities, BullionApi api) {
        return new BullionLockerService(utilities, api);
    }
}
