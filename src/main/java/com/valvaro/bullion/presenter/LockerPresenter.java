/*
 * Loads the locker model and shows its title, the first vendor's locker items and partnership, and
 * the feature panels; it also forwards click analytics through a ClickHandler. A model counts as
 * empty when it is null, has no vendors, or its first vendor has no existing account.
 */
package com.valvaro.bullion.presenter;

import android.support.annotation.NonNull;

import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickHandler;
import com.valvaro.bullion.api.BullionLockerService;
import com.valvaro.bullion.model.BullionLockerItemData;
import com.valvaro.bullion.model.BullionLockerModel;
import com.valvaro.bullion.view.LockerView;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import javax.inject.Inject;

public class LockerPresenter extends LcePresenter<LockerView, BullionLockerModel>
{
	private final BullionLockerService repository;

	@Inject
	public LockerPresenter(SchedulerProvider schedulerProvider, BullionLockerService repository)
	{
		// The scheduler is assigned directly rather than passed to a super constructor, as the
		// other presenters do.
		this.schedulerProvider = schedulerProvider;
		this.repository = repository;
	}

	@Override
	public Observable<BullionLockerModel> fetchData()
	{
		// No subscribe or observe scheduler is applied here, so the returned Observable runs on
		// whatever threads the service or the caller sets.
		return repository.fetchLocker();
	}

	@Override
	public Observable<BullionLockerModel> fetchCachedData()
	{
		return null;
	}

	@Override
	public Observable<Boolean> saveData(BullionLockerModel data)
	{
		return null;
	}

	@Override
	public boolean isEmpty(BullionLockerModel data)
	{
		return data == null || StringUtils.isEmptyList(data.vendorData) || !data.vendorData.get(0).isAccountExisting;
	}

	/**
	 * Shows only the title, unlike showLocker.
	 */
	public void setData(BullionLockerModel data)
	{
		if (isViewAttached())
		{
			getView().showTitle(data.lockerScreenTitle);
		}
	}

	public void trackEvent(ClickHandler clickHandler, String eventDesc, String screen, @NonNull String desc1)
	{
		clickHandler.onBasicClick(new ClickHandler.ClickEventBuilder()
				.setScreen(screen)
				.setEventDesc(eventDesc)
				.setDesc1(desc1));
	}

	public void showLocker(BullionLockerModel data)
	{
		if (isViewAttached())
		{
			getView().showTitle(data.lockerScreenTitle);
			// Expects at least one vendor; only the first one's items and partner are shown.
			showLockerItems(data.vendorData.get(0).lockerItemList);
			showPartner(data.vendorData.get(0));
			getView().showFeaturePanels(data.featurePanelList);
		}
	}

	private void showPartner(BullionLockerModel.VendorData vendorData)
	{
		if (isViewAttached())
		{
			// Without partner info the view shows its empty state instead.
			if (vendorData.partnerInfoWrapper != null)
			{
				getView().showPartnership(vendorData.partnerInfoWrapper, vendorData.companyId);
			}
			else
			{
				getView().showEmptyState();
			}
		}
	}

	private void showLockerItems(BullionLockerItemData lockerItemList)
	{
		if (isViewAttached())
		{
			getView().showLockerItem(lockerItemList);
		}
	}
}
