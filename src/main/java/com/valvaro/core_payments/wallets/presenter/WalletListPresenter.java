/*
 * Fills the wallet list screen from one batched network call. loadInitData builds three requests
 * (loyalty cash, wallet list and additional info), and each build method stores the AsyncSubject
 * that will receive its response. It then executes the batch and subscribes to those subjects.
 * Cash goes to showCash, and additional info goes to the view's referral item and usage group. The
 * wallet list reaches the view through the LCE base class via fetchData. The subject fields are
 * set only by the build methods, so fetchData, loadCash and subscribeWallets depend on
 * loadInitData having run first.
 */
package com.valvaro.core_payments.wallets.presenter;

import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.network.BatchRequest;
import com.zalreto.network.BatchRequest.RequestBuilder;
import com.zalreto.utilities.Logger;
import com.google.gson.reflect.TypeToken;
import com.valvaro.core_payments.wallets.model.WalletResponse;
import com.valvaro.core_payments.wallets.model.Wallets;
import com.valvaro.core_payments.wallets.view.WalletListView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.ArrayList;

public class WalletListPresenter extends LcePresenter<WalletListView, ArrayList<Wallets>>
{
	private final String TAG        = WalletListPresenter.class.getName();
	private final String walletsPath = "/WALLETS?isVersionSpecific=false";

	private rx.subjects.AsyncSubject<ExploreOffer[]> offersSubject;
	/**
	 * These three are assigned by buildCashRequest, buildWalletsRequest and buildInfoRequest, and
	 * stay null until those run.
	 */
	private rx.subjects.AsyncSubject<GarmeFenCash> cashSubject;
	private rx.subjects.AsyncSubject<WalletResponse> infoSubject;
	private rx.subjects.AsyncSubject<ArrayList<Wallets>> walletsSubject;

	@Override
	public Observable<ArrayList<Wallets>> fetchData()
	{
		Logger.log(TAG, "loadFromServer called");
		// The LCE load shows whatever the batch delivers for the wallet list. If
		// buildWalletsRequest has not run, this returns null.
		return walletsSubject.asObservable();
	}

	@Override
	public Observable<ArrayList<Wallets>> fetchCachedData()
	{
		return null;
	}

	@Override
	public Observable<Boolean> saveData(ArrayList<Wallets> data)
	{
		return null;
	}

	@Override
	public boolean isEmpty(ArrayList<Wallets> listData)
	{
		Logger.log(TAG, "isNoContent Called");
		// Only null counts as no content, so an empty list is treated as loaded data.
		return listData == null;
	}

	public void loadInitData()
	{
		Logger.log(TAG, "loadInitData called");

		BatchRequest batchRequest = new BatchRequest();
		batchRequest.addRequest(buildCashRequest())
		.addRequest(buildWalletsRequest())
		.addRequest(buildInfoRequest());
		batchRequest.execute();
		// An AsyncSubject hands its final value to observers that subscribe after it completes. So
		// subscribing here, after execute(), still receives responses that arrived first.
		loadCash();
		subscribeWallets();
		loadData();
	}

	private void subscribeWallets()
	{
		// WalletsLoadAction passes the additional-info response, not the wallet list, to
		// showAdditionalInfo. Errors go to ErrorAction to be logged.
		subscriptions.add(infoSubject.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe(WalletsLoadAction.of(this), ErrorAction.getInstance()));
	}

	/**
	 * Each part of the response is shown only if present, so the view gets zero, one or two calls.
	 * A null response itself would throw.
	 */
	static void showAdditionalInfo(WalletListPresenter presenter, WalletResponse response)
	{
		if (response.referral != null)
		{
			presenter.getView()
			.showAdditionalInfoItem(response.referral);
		}

		if (response.walletBalanceUsages != null)
		{
			presenter.getView()
			.showAdditionalInfoGroup(response.walletBalanceUsages);
		}
	}

	static void logError(Throwable throwable)
	{
		Logger.logException(throwable);
	}

	private void loadTipBanners()
	{
		// The placeholders fill the slots at once, and showTipBanners is called a second time when
		// real offers arrive.
		getView()
		.showTipBanners(createPlaceholderOffers());
		Subscription subscription = offersSubject.subscribeOn(rx.schedulers.Schedulers.computation())
									.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
									.subscribe(new Subscriber<ExploreOffer[]>()
									{
										@Override
										public void onCompleted()
										{

										}

										@Override
										public void onError(Throwable e)
										{
											// An error is only logged, so the placeholder banners
											// stay on screen.
											Logger.log(TAG, "fetchTipBanners error");
										}

										@Override
										public void onNext(ExploreOffer[] result)
										{
											getView()
											.showTipBanners(result);
										}
									});
		subscriptions.add(subscription);


	}

	private void loadCash()
	{
		Logger.log(TAG, "fetchOrbitCash called");

		Subscription cashSubscription =
					cashSubject.subscribeOn(rx.schedulers.Schedulers.io())
					.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(new Subscriber<GarmeFenCash>()
					{
						@Override
						public void onCompleted()
						{

						}

						@Override
						public void onError(Throwable e)
						{
							// A cash error is only logged, and showCash is never called.
							Logger.log(TAG, "fetchOrbitCash error: " + e.getMessage());
						}

						@Override
						public void onNext(GarmeFenCash response)
						{
							Logger.log(TAG, "got orbit cash response");
							getView()
							.showCash(response);
						}
					});

		subscriptions.add(cashSubscription);

	}

	private RequestBuilder<GarmeFenCash> buildCashRequest()
	{
		RequestBuilder<GarmeFenCash> requestBuilder = new RequestBuilder<>(GarmeFenCash.class);
		requestBuilder.setPath("/checkout/loyalty/v4/points").setMethod("GET");
		// getSubscriber returns the subject that the batch will feed. Keeping it is what lets
		// loadCash subscribe later.
		cashSubject = requestBuilder.getSubscriber();
		return requestBuilder;
	}

	public RequestBuilder<ArrayList<Wallets>> buildWalletsRequest()
	{
		// The anonymous TypeToken subclass captures the generic ArrayList<Wallets> type so Gson
		// can build a typed list. A plain class literal would lose the element type.
		RequestBuilder<ArrayList<Wallets>> requestBuilder = new RequestBuilder<>(new TypeToken<ArrayList<Wallets>>()
		{
		}.getType());
		requestBuilder.setPath("/payments/v5/wallet_center/wallets").setMethod("GET");
		walletsSubject = requestBuilder.getSubscriber();
		return requestBuilder;
	}

	public RequestBuilder<WalletResponse> buildInfoRequest()
	{
		RequestBuilder<WalletResponse> requestBuilder = new RequestBuilder<>(new TypeToken<WalletResponse>()
		{
		}.getType());
		requestBuilder.setPath("/payments/v5/wallet_center/additionalInfo").setMethod("GET");
		infoSubject = requestBuilder.getSubscriber();
		return requestBuilder;
	}

	// Two empty banners shown before the real ones arrive.
	public ExploreOffer[] createPlaceholderOffers()
	{
		ExploreOffer[] wallets = new ExploreOffer[2];

		ExploreOffer wallet = new ExploreOffer();
		wallet.bannerCategory = "";
		wallet.bannerName = "";
		wallet.deeplink = "";
		wallet.imageUrl = null;
		wallets[0] = wallet;

		// A fresh object is made for the second slot, so the two slots never share one instance.
		wallet = new ExploreOffer();
		wallet.bannerCategory = "";
		wallet.bannerName = "";
		wallet.deeplink = "";
		wallet.imageUrl = null;
		wallets[1] = wallet;
		return wallets;
	}


}
