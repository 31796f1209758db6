/*
 * Loads the delivery landing model and shows its title, its process steps, and the first vendor
 * with that vendor's locker item. showLanding displays only the first entry of vendorDataList, and
 * isEmpty flags a model whose vendor list is empty.
 */
package com.valvaro.bullion.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.api.BullionDeliveryLandingService;
import com.valvaro.bullion.model.BullionDeliveryLandingModel;
import com.valvaro.bullion.view.DeliveryLandingView;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import javax.inject.Inject;

public class DeliveryLandingPresenter extends LcePresenter<DeliveryLandingView, BullionDeliveryLandingModel>
{
	private final BullionDeliveryLandingService repository;

	@Inject
	public DeliveryLandingPresenter(SchedulerProvider schedulerProvider, BullionDeliveryLandingService repository)
	{
		super(schedulerProvider);
		this.repository = repository;
	}

	@Override
	public Observable<BullionDeliveryLandingModel> fetchData()
	{
		return repository.fetchDeliveryLanding().subscribeOn(schedulerProvider.subscribeScheduler()).observeOn(schedulerProvider.observeScheduler());
	}

	@Override
	public Observable<BullionDeliveryLandingModel> fetchCachedData()
	{
		return null;
	}

	@Override
	public Observable<Boolean> saveData(BullionDeliveryLandingModel data)
	{
		return null;
	}

	@Override
	public boolean isEmpty(BullionDeliveryLandingModel data)
	{
		// data must not be null here, since it is dereferenced without a check.
		return StringUtils.isEmptyList(data.vendorDataList);
	}

	/**
	 * Expects at least one vendor, which isEmpty checks, and a non-null deliveryProcessData.
	 */
	public void showLanding(BullionDeliveryLandingModel data)
	{
		if (isViewAttached())
		{
			getView().showTitle(data.pageTitle);
			showProcessSteps(data.deliveryProcessData);
			getView().showDeliveryVendor(data.vendorDataList.get(0));
			getView().showLockerItem(data.vendorDataList.get(0).lockerInfo);
		}
	}

	private void showProcessSteps(BullionDeliveryLandingModel.DeliveryProcessData deliveryProcessData)
	{
		// The process section is shown only when there is at least one step.
		if (!StringUtils.isEmptyList(deliveryProcessData.processStepList))
		{
			getView().showProcessData(deliveryProcessData);
		}
	}
}
