package com.valvaro.bullion.presenter;

import com.valvaro.bullion.api.BullionDeliveryLandingService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

/**
 * Dagger factory: builds the presenter through its constructor, then runs member injection on it.
 */
public final class DeliveryLandingPresenterFactory implements Factory<DeliveryLandingPresenter>
{
	private final MembersInjector<DeliveryLandingPresenter> landingPresenterProvider;
	/**
	 * Despite its name this field provides the SchedulerProvider, the first constructor argument.
	 */
	private final Provider<SchedulerProvider> repositoryProvider;
	/**
	 * Despite its name this field provides the delivery service, the second constructor argument.
	 */
	private final Provider<BullionDeliveryLandingService> analyticsProvider;

	public DeliveryLandingPresenterFactory(MembersInjector<DeliveryLandingPresenter> landingPresenterProvider, Provider<SchedulerProvider> repositoryProvider, Provider<BullionDeliveryLandingService> analyticsProvider)
	{
		assert landingPresenterProvider != null;
		this.landingPresenterProvider = landingPresenterProvider;
		assert repositoryProvider != null;
		this.repositoryProvider = repositoryProvider;
		assert analyticsProvider != null;
		this.analyticsProvider = analyticsProvider;
	}

	@Override
	public DeliveryLandingPresenter get()
	{
		return createPresenter();
	}

	public DeliveryLandingPresenter createPresenter()
	{
		DeliveryLandingPresenter instance = new DeliveryLandingPresenter(repositoryProvider.get(), analyticsProvider.get());
		// Member injection must run after construction so injected fields are set on the finished
		// instance.
		landingPresenterProvider.injectMembers(instance);
		return instance;
	}

	public static Factory<DeliveryLandingPresenter> create(MembersInjector<DeliveryLandingPresenter> landingPresenterProvider, Provider<SchedulerProvider> repositoryProvider, Provider<BullionDeliveryLandingService> analyticsProvider)
	{
		return new DeliveryLandingPresenterFactory(landingPresenterProvider, repositoryProvider, analyticsProvider);
	}
}
