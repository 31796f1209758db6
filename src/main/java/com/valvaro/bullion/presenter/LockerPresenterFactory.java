package com.valvaro.bullion.presenter;

import com.valvaro.bullion.api.BullionLockerService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Dagger factory: builds the presenter through its constructor, then runs member injection on it.
 */
public final class LockerPresenterFactory implements Factory<LockerPresenter>
{
	private final MembersInjector<LockerPresenter> lockerPresenterProvider;
	/**
	 * Despite its name this field provides the SchedulerProvider, the first constructor argument.
	 */
	private final Provider<SchedulerProvider> repositoryProvider;
	/**
	 * Despite its name this field provides the locker service, the second constructor argument.
	 */
	private final Provider<BullionLockerService> analyticsProvider;

	public LockerPresenterFactory(MembersInjector<LockerPresenter> lockerPresenterProvider, Provider<SchedulerProvider> repositoryProvider, Provider<BullionLockerService> analyticsProvider)
	{
		assert lockerPresenterProvider != null;
		this.lockerPresenterProvider = lockerPresenterProvider;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert analyticsProvider != null;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public LockerPresenter get()
	{
		return createPresenter();
	}

	public LockerPresenter createPresenter()
	{
		LockerPresenter instance = new LockerPresenter(repositoryProvider.get(), analyticsProvider.get());
		// Member injection must run after construction so injected fields are set on the finished
		// instance.
		lockerPresenterProvider.injectMembers(instance);
		return instance;
	}

	public static Factory<LockerPresenter> create(MembersInjector<LockerPresenter> lockerPresenterProvider, Provider<SchedulerProvider> repositoryProvider, Provider<BullionLockerService> analyticsProvider)
	{
		return new LockerPresenterFactory(lockerPresenterProvider, repositoryProvider, analyticsProvider);
	}
}
