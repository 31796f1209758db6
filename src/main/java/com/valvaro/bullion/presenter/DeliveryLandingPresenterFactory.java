/*
 * Dagger factory that builds a DeliveryLandingPresenter from a scheduler provider and a delivery
 * service provider, then runs members injection on it. Every get call yields a new presenter built
 * from freshly provided values, and create is a static shortcut to the constructor.
 */
package com.valvaro.bullion.presenter;

import com.valvaro.bullion.api.BullionDeliveryLandingService;

import dagger.MembersInjector;
import dagger.internal.Factory;

import in.garmefen.rx.scheduler.SchedulerProvider;

import javax.inject.Provider;

public final class DeliveryLandingPresenterFactory implements Factory<DeliveryLandingPresenter>
{
	private final MembersInjector<DeliveryLandingPresenter> membersInjector;
	private final Provider<SchedulerProvider> schedulerProvider;
	private final Provider<BullionDeliveryLandingService> deliveryServiceProvider;

	public DeliveryLandingPresenterFactory(MembersInjector<DeliveryLandingPresenter> membersInjector, Provider<SchedulerProvider> schedulerProvider, Provider<BullionDeliveryLandingService> deliveryServiceProvider)
	{
		// These null checks run only when Java assertions are enabled.
		assert membersInjector != null;
		this.membersInjector = membersInjector;
		assert schedulerProvider != null;
		this.schedulerProvider = schedulerProvider;
		assert deliveryServiceProvider != null;
		this.deliveryServiceProvider = deliveryServiceProvider;
	}

	@Override
	public DeliveryLandingPresenter get()
	{
		return createPresenter();
	}

	public DeliveryLandingPresenter createPresenter()
	{
		// Constructor injection comes first; members injection then fills any injectable fields of
		// the finished instance.
		DeliveryLandingPresenter instance = new DeliveryLandingPresenter(schedulerProvider.get(), deliveryServiceProvider.get());
		membersInjector.injectMembers(instance);
		return instance;
	}

	public static Factory<DeliveryLandingPresenter> create(MembersInjector<DeliveryLandingPresenter> membersInjector, Provider<SchedulerProvider> schedulerProvider, Provider<BullionDeliveryLandingService> deliveryServiceProvider)
	{
		return new DeliveryLandingPresenterFactory(membersInjector, schedulerProvider, deliveryServiceProvider);
	}
}
