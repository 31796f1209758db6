/*
 * Loads a paged bank listing and runs searches against it for a bank-selection view. setRequest
 * stores the shared listing request and must come before fetchData or loadPage, which both set its
 * offset and send it to the listing service. search instead sends a SEARCH request that
 * buildSearchRequest derives from it. Results and errors decide which parts of the view are shown,
 * and each paging or search subscription joins the presenter's subscriptions.
 */
package com.valvaro.bullion.presenter;

import android.content.Context;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.bullion.R;
import com.valvaro.bullion.api.BullionBankListingService;
import com.valvaro.bullion.model.BullionBankListingModel;
import com.valvaro.bullion.model.request.BullionBankListingRequest;
import com.valvaro.bullion.view.BankListingView;

import rx.Observable;

import in.garmefen.rx.scheduler.SchedulerProvider;
import in.garmefen.mvp.lce.LcePresenter;

import java.io.IOException;

public class BankListingPresenter extends LcePresenter<BankListingView, BullionBankListingModel>
{
	private static String TAG = BankListingPresenter.class.getSimpleName();
	private BullionBankListingService repository;
	private BullionBankListingRequest request;

	/**
	 * Marks the given object itself as a LIST request and keeps it, so later paging also changes
	 * the caller's object.
	 */
	public void setRequest(BullionBankListingRequest request)
	{
		this.request = request;
		this.request.requestType = "LIST";
	}

	public BankListingPresenter(SchedulerProvider schedulerProvider, BullionBankListingService repository)
	{
		super(schedulerProvider);
		this.repository = repository;
	}

	@Override
	public Observable<BullionBankListingModel> fetchData()
	{
		repository.getUtilities().log(TAG, "Fetching bank listing data from server");
		Observable<BullionBankListingModel> observable;

		// Without setRequest the method logs and returns null rather than an Observable.
		if (request != null)
		{
			// A full load always restarts at the first page, undoing any offset left by loadPage.
			request.offset = 0;
			observable = repository.fetchBankListing(request).subscribeOn(schedulerProvider.subscribeScheduler()).observeOn(schedulerProvider.observeScheduler());
		}
		else
		{
			Logger.log(TAG, "Bank listing request not set");
			observable = null;
		}

		return observable;
	}

	@Override
	public Observable<BullionBankListingModel> fetchCachedData()
	{
		return null;
	}

	@Override
	public Observable<Boolean> saveData(BullionBankListingModel data)
	{
		return null;
	}

	public void loadPage(final int offset)
	{
		// setRequest must have been called first, since request is dereferenced here; a later
		// fetchData resets this offset to 0.
		request.offset = offset;
		Observable<BullionBankListingModel> pageObservable = repository.fetchBankListing(request).observeOn(schedulerProvider.observeScheduler()).subscribeOn(schedulerProvider.subscribeScheduler());
		subscriptions.add(pageObservable.subscribe(model ->
		{
			if (getView() != null)
			{
				// An empty page ends paging by just showing the current content; a failed page
				// hides the bank selection.
				if (!isEmpty(model))
				{
					getView().appendPage(model);
				}
				else
				{
					getView().showContent();
				}
			}
		}, e ->
		{
			repository.getUtilities().logErrorWithTag(TAG, "Error in Bank Listing pagination", e);
			if (getView() != null)
			{
				getView().hideBankSelection();
			}
		}));
	}

	public void search(String searchText)
	{
		// Blank text starts no search, and a detached view stops it before any request is built.
		if (!StringUtils.isBlank(searchText))
		{
			if (getView() != null)
			{
				getView().hideAddBankButton();
			}
			else
			{
				return;
			}

			BullionBankListingRequest search = buildSearchRequest(searchText);
			Observable<BullionBankListingModel> observable = repository.fetchBankListing(search)
					.observeOn(schedulerProvider.observeScheduler())
					.subscribeOn(schedulerProvider.subscribeScheduler())
					.compose(NetworkModule.errorTransformer());

			subscriptions.add(observable.subscribe(model ->
			{
				if (getView() != null)
				{
					getView().showBankSelection();

					if (!isEmpty(model))
					{
						getView().showBanks(model.bankData);
					}
					else
					{
						getView().showAddBankForm();
					}
				}
			}, e ->
			{
				repository.getUtilities().logError(TAG, "Error in Bank Search Listing pagination", e);
				if (getView() != null)
				{
					getView().showBankSelection();

					// A network failure offers the add-bank button, while any other error shows
					// the empty view.
					if (e instanceof IOException)
					{
						getView().showAddBankButton();
					}
					else
					{
						getView().showEmptyView();
					}
				}
			}));
		}
	}

	/**
	 * Offset 0, type SEARCH and the search text are set on the object clone() returns, not on the
	 * shared field. For entity BRANCH and text main, branch becomes main; an unknown entity sets
	 * no search field. If cloning throws, a blank request without these values is sent.
	 */
	private BullionBankListingRequest buildSearchRequest(String searchText)
	{
		BullionBankListingRequest request;

		try
		{
			request = this.request.clone();
			request.offset = 0;
			request.requestType = "SEARCH";

			// the search text goes into the field of the entity being listed
			switch (request.entity)
			{
				case "BANK":
					request.bank = searchText;
					break;

				case "CITY":
					request.city = searchText;
					break;

				case "BRANCH":
					request.branch = searchText;
					break;

				default:
					break;
			}
		}
		catch (CloneNotSupportedException e)
		{
			Logger.logObject(TAG, e);
			request = new BullionBankListingRequest();
		}

		return request;
	}

	@Override
	public boolean isEmpty(BullionBankListingModel data)
	{
		return StringUtils.isEmptyList(data.bankData);
	}

	/**
	 * Returns an empty string for any entity other than BANK, CITY or BRANCH.
	 */
	public String getSearchHint(Context context, String entity)
	{
		String searchHint = "";

		switch (entity)
		{
			case "BANK":
				searchHint = context.getString(R.string.tz_bullion_search_bank);
				break;

			case "CITY":
				searchHint = context.getString(R.string.tz_bullion_search_city);
				break;

			case "BRANCH":
				searchHint = context.getString(R.string.tz_bullion_search_branch);
				break;

			default:
				break;
		}

		return searchHint;
	}
}
