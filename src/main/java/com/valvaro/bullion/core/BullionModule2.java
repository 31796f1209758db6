package com.valvaro.bullion.core;

import com.zalreto.utilities.log.DefaultLogger;
import com.zalreto.utilities.log.Logger;
import com.valvaro.bullion.api.BullionLockerService;
import com.valvaro.bullion.presenter.LockerPresenter;

import in.garmefen.rx.scheduler.IoSchedulers;
import in.garmefen.rx.scheduler.SchedulerProvider;

/**
 * Each provider here is annotated with the scope annotation, so one instance is built per scoped
 * component rather than per injection.
 */
@a.e_2
public class BullionModule2 {

    @BullionScope
    @a.f_2
    public SchedulerProvider provideGarmeFenService() {
        return new IoSchedulers();
    }

    @BullionScope
    @a.f_2
    public Logger provideZalretoUtilities() {
        return new DefaultLogger();
    }

    @BullionScope
    @a.f_2
    public LockerPresenter provideBullionRepository(SchedulerProvider schedulerProvider, BullionLockerService bullionLockerService) {
        return new LockerPresenter(schedulerProvider, bullionLockerService);
    }

    @BullionScope
    @a.f_2
    public BullionLockerService provideLockerService(final Logger utilities, BullionApi api) {
        return new BullionLockerService(utilities, api);
    }
}
