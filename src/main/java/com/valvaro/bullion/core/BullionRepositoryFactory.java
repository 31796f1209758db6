/*
 * A Dagger factory whose get asks its two providers for a SchedulerProvider and a
 * BullionLockerService, passes them in that order to the module, and returns the result. A null
 * from the module raises NullPointerException because the binding is not @Nullable. Nothing is
 * cached, so each get is a fresh call to the module.
 */
package com.valvaro.bullion.core;

import com.valvaro.bullion.api.BullionLockerService;
import com.valvaro.bullion.presenter.LockerPresenter;

import dagger.internal.Factory;
import in.garmefen.rx.scheduler.SchedulerProvider;
import javax.inject.Provider;

/**
 * Builds LockerPresenter through BullionModule2, from a scheduler and a locker service.
 */
public final class BullionRepositoryFactory implements Factory<LockerPresenter> {
    private final BullionModule2 module;

    private final Provider<SchedulerProvider> schedulerProvider;

    /**
     * Despite its name, preferencesProvider supplies the BullionLockerService, the second argument
     * of provideBullionRepository.
     */
    private final Provider<BullionLockerService> preferencesProvider;

    public BullionRepositoryFactory(BullionModule2 module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionLockerService> preferencesProvider) {
        assert module != null;
        this.module = module;
        assert schedulerProvider != null;
        this.schedulerProvider = schedulerProvider;
        assert preferencesProvider != null;
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public LockerPresenter get() {
        // Each call evaluates both providers before the module runs, scheduler first.
        LockerPresenter provided = module.provideBullionRepository(schedulerProvider.get(), preferencesProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * A static shortcut that wraps the constructor with the same three arguments.
     */
    public static Factory<LockerPresenter> create(BullionModule2 module, Provider<SchedulerProvider> schedulerProvider, Provider<BullionLockerService> preferencesProvider) {
        return new BullionRepositoryFactory(module, schedulerProvider, preferencesProvider);
    }

}
