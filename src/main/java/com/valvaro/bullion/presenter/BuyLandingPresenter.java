/*
 * Loads the buy landing model and spreads it across the view. The base class shows the title and
 * the first vendor, then this class adds feature panels, partnership or terms, and benefits.
 * isEmpty treats a model as empty unless its first vendor has conversion box data.
 */
package com.valvaro.bullion.presenter;

import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.api.BullionBuyLandingService;
import com.valvaro.bullion.model.BullionBuyLandingModel;
import com.valvaro.bullion.view.BuyLandingView;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;

import java.util.ArrayList;

public class BuyLandingPresenter extends LandingPresenter<BuyLandingView, BullionBuyLandingModel, BullionBuyLandingModel.VendorData>
{
	private static final String TAG = BuyLandingPresenter.class.getSimpleName();
	/**
	 * Kept here with its specific type so fetchBuyLanding can be called; the base class stores its
	 * own copy privately.
	 */
	private final BullionBuyLandingService repository;

	public BuyLandingPresenter(SchedulerProvider schedulerProvider, BullionBuyLandingService repository)
	{
		super(schedulerProvider, repository);
		this.repository = repository;
	}

	@Override
	public Observable<BullionBuyLandingModel> fetchData()
	{
		repository.getUtilities().log(TAG, "Fetching landing data from server");
		return repository.fetchBuyLanding().subscribeOn(schedulerProvider.subscribeScheduler()).observeOn(schedulerProvider.observeScheduler());
	}

	@Override
	public boolean isEmpty(BullionBuyLandingModel data)
	{
		return data == null || StringUtils.isEmptyList(data.vendorData) || data.vendorData.get(0).conversionBoxData == null;
	}

	public void showLanding(BullionBuyLandingModel data)
	{
		super.showContent(data, data.vendorData);
		if (isViewAttached())
		{
			getView().showFeaturePanels(data.featurePanelItems);
			showPartnership(data.vendorData);
			showBenefits(data.benefitsData);
		}
	}

	/**
	 * benefitsData must not be null; an empty benefits list shows nothing.
	 */
	private void showBenefits(BullionBuyLandingModel.BenefitsData benefitsData)
	{
		if (isViewAttached() && !StringUtils.isEmptyList(benefitsData.benefits))
		{
			getView().showBenefit(benefitsData);
		}
	}

	private void showPartnership(ArrayList<BullionBuyLandingModel.VendorData> vendorData)
	{
		// Only the first vendor's partnership is shown; with no vendors or no partnership info the
		// terms and conditions appear instead.
		if (isViewAttached())
		{
			if (!StringUtils.isEmptyList(vendorData) && vendorData.get(0).partnershipInfo != null)
			{
				getView().showPartnership(vendorData.get(0).partnershipInfo, vendorData.get(0).companyId);
			}
			else
			{
				getView().showTermsAndConditions();
			}
		}
	}
}
