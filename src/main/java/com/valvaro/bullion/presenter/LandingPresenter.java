/*
 * Shared presenter base for landing screens that show vendor data and a live price conversion.
 * Subclasses supply fetchData and isEmpty. This class supplies null cache and save hooks, a
 * conversion fetch whose result goes to an info banner or a status message, delayed status
 * messages, and helpers for trimming text and cutting decimals. Each subscription it makes is
 * added to the inherited subscriptions when that holder exists.
 */
package com.valvaro.bullion.presenter;

import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.api.BullionBaseService;
import com.valvaro.bullion.model.BullionConversionVendorData;
import com.valvaro.bullion.model.BullionLandingBaseModel;
import com.valvaro.bullion.model.BullionLivePrice;
import com.valvaro.bullion.model.request.BullionConversionRequest;
import com.valvaro.bullion.view.LandingView;

import rx.Observable;
import rx.Subscription;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public abstract class LandingPresenter<V extends LandingView<T, U>, T extends BullionLandingBaseModel, U extends BullionConversionVendorData> extends LcePresenter<V, T>
{
	private final BullionBaseService repository;

	public LandingPresenter(SchedulerProvider schedulerProvider, BullionBaseService repository)
	{
		super(schedulerProvider);
		this.repository = repository;
	}

	@Override
	public Observable<T> fetchCachedData()
	{
		return null;
	}

	@Override
	public Observable<Boolean> saveData(T data)
	{
		return null;
	}

	public void fetchConversion(BullionConversionRequest request)
	{
		// status 1 marks a network failure, 0 any other failure
		Subscription subscription = repository.fetchData(request)
				.subscribeOn(schedulerProvider.subscribeScheduler())
				.observeOn(schedulerProvider.observeScheduler())
				.subscribe(livePrice ->
				{
					// A price without a toValue counts as a failure and is shown with status 0,
					// like a non-network error.
					if (isViewAttached())
					{
						if (livePrice != null && !StringUtils.isBlank(livePrice.toValue))
						{
							getView().showInfoBanner(livePrice);
						}
						else
						{
							getView().showStatusMessage(request.fromUnit, 0);
						}
					}
				}, error ->
				{
					if (isViewAttached())
					{
						if (error instanceof IOException)
						{
							getView().showStatusMessage(request.fromUnit, 1);
						}
						else
						{
							getView().showStatusMessage(request.fromUnit, 0);
						}
					}
				});
		// The request still runs when there is no subscriptions holder; it is just not tracked
		// then.
		if(subscriptions != null)
		{
			subscriptions.add(subscription);
		}
	}

	/**
	 * True only when request and livePrice are both present, the price is valid, and the request's
	 * unit and exact float amount match the ones given.
	 */
	public boolean isSameRequest(BullionConversionRequest request, BullionLivePrice livePrice, float amount, String unit)
	{
		return request != null && request.fromUnit.equals(unit) && request.fromValue == amount && livePrice != null && livePrice.isValid;
	}

	/**
	 * For example, value 2 with start true turns " ab12 " into "12", and with start false into
	 * "ab". A value larger than the trimmed length throws StringIndexOutOfBoundsException.
	 */
	public String trimText(CharSequence s, boolean start, int value)
	{
		// The end cut uses the length after trimming, so exactly value characters are removed
		// from the end of the trimmed text.
		return start ? s.toString().trim().substring(value) : s.toString().trim().substring(0, s.toString().trim().length() - value);
	}

	/**
	 * Keeps at most decimals digits after the last dot, without rounding or padding: 12.34567 with
	 * 2 gives 12.34, 12.3 stays 12.3, and 12.34 with 0 gives "12." with its dot. Text without a
	 * dot is returned unchanged.
	 */
	public String truncateDecimals(final String number, final int decimals)
	{
		final String value;
		final int lastDecimalIndex = number.lastIndexOf(".");
		if (lastDecimalIndex != -1)
		{
			value = number.substring(0, Math.min(number.length(), lastDecimalIndex + decimals + 1));
		}
		else
		{
			value = number;
		}
		return value;
	}

	/**
	 * After 300 ms, status 3 goes to the view if it is still attached. Nothing is scheduled once
	 * subscriptions is null or unsubscribed, and the delay is cancelled along with the rest.
	 */
	public void showSearchDelayed(String fromUnit)
	{
		if(subscriptions != null && !subscriptions.isUnsubscribed())
		{
			Observable<Boolean> observable = Observable.just(true).delay(300, TimeUnit.MILLISECONDS);
			subscriptions.add(observable.subscribeOn(schedulerProvider.subscribeScheduler()).observeOn(schedulerProvider.observeScheduler()).subscribe(time ->
			{
				if (isViewAttached())
				{
					getView().showStatusMessage(fromUnit, 3);
				}
			}, Logger::logThrowable));
		}
	}

	/**
	 * Same delayed pattern as showSearchDelayed, but with status 2.
	 */
	public void showLoadingDelayed(String fromUnit)
	{
		if(subscriptions != null && !subscriptions.isUnsubscribed())
		{
			Observable<Boolean> observable = Observable.just(true).delay(300, TimeUnit.MILLISECONDS);
			subscriptions.add(observable.subscribeOn(schedulerProvider.subscribeScheduler()).observeOn(schedulerProvider.observeScheduler()).subscribe(time ->
			{
				if (isViewAttached())
				{
					getView().showStatusMessage(fromUnit, 2);
				}
			}, Logger::logThrowable));
		}
	}

	/**
	 * vendorData must hold at least one entry, since only the first is shown; the page title goes
	 * to showRetryMessage.
	 */
	public void showContent(T data, ArrayList<U> vendorData)
	{
		if (isViewAttached())
		{
			getView().showRetryMessage(data.pageTitle);
			getView().showVendorData(vendorData.get(0));
		}
	}
}
