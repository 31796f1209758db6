/*
 * Dagger factory that builds a LockerPresenter from a scheduler provider and a locker service
 * provider, then runs members injection on it. Each get call returns a new instance, and create is
 * a static shortcut to the constructor.
 */
package com.valvaro.bullion.presenter;

import com.valvaro.bullion.api.BullionLockerService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class LockerPresenterFactory implements Factory<LockerPresenter>
{
	private final MembersInjector<LockerPresenter> membersInjector;
	private final Provider<SchedulerProvider> schedulerProvider;
	private final Provider<BullionLockerService> lockerServiceProvider;

	public LockerPresenterFactory(MembersInjector<LockerPresenter> membersInjector, Provider<SchedulerProvider> schedulerProvider, Provider<BullionLockerService> lockerServiceProvider)
	{
		// These null checks only run when Java assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert schedulerProvider != null;
		this.schedulerProvider = schedulerProvider;
		assert lockerServiceProvider != null;
		this.lockerServiceProvider = lockerServiceProvider;
	}

	@Override
	public LockerPresenter get()
	{
		return createPresenter();
	}

	public LockerPresenter createPresenter()
	{
		// Members injection runs after construction, so any injected fields are set on the
		// completed presenter.
		LockerPresenter instance = new LockerPresenter(schedulerProvider.get(), lockerServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<LockerPresenter> create(MembersInjector<LockerPresenter> membersInjector, Provider<SchedulerProvider> schedulerProvider, Provider<BullionLockerService> lockerServiceProvider)
	{
		return new LockerPresenterFactory(membersInjector, schedulerProvider, lockerServiceProvider);
	}
}
