/*
 * Loads one wallet's details into a WalletDetailView through the LCE base class, and also loads
 * offers and deletes wallets. fetchData builds a balance query from the walletId and mcgId given
 * to the constructor, and the base class decides when to call it and how to show the result.
 * loadOffers and deleteWallet run their requests on the IO scheduler and deliver results on the
 * Android main thread. They add their subscriptions to the base class's subscriptions so those can
 * be released together.
 */
package com.valvaro.core_payments.wallets.presenter;

import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.Logger;
import com.valvaro.core.PaymentModule;
import com.valvaro.core_payments.wallets.WalletInfo;
import com.valvaro.core_payments.wallets.WalletStatusResponse;
import com.valvaro.core_payments.wallets.api.WalletApi;
import com.valvaro.core_payments.wallets.model.WalletOffer;
import com.valvaro.core_payments.wallets.view.WalletDetailView;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;

public class WalletDetailPresenter extends LcePresenter<WalletDetailView, WalletInfo>
{
	private WalletApi walletApi;

	private static final String TAG = WalletDetailPresenter.class.getSimpleName();

	private String walletId;
	private String mcgId;

	public WalletDetailPresenter(String walletId, String mcgId)
	{
		this.walletId = walletId;
		this.mcgId = mcgId;

		// The API is taken from PaymentModule's shared component when the presenter is built, not
		// passed in by the caller.
		walletApi = PaymentModule.getInstance().component().walletApi();
	}

	@Override
	public Observable<WalletInfo> fetchCachedData()
	{
		return null;
	}

	@Override
	public Observable<WalletInfo> fetchData()
	{
		HashMap<String, Object> hashMap = new HashMap<>();
		// Integer.valueOf throws NumberFormatException for a non-numeric id such as "12a". The id
		// "42" becomes 42 and is sent as the walletId parameter.
		hashMap.put("walletId", Integer.valueOf(walletId));
		hashMap.put("mcgId", mcgId);
		return walletApi.fetchBalance(hashMap);
	}

	@Override
	public Observable<Boolean> saveData(WalletInfo data)
	{
		return null;
	}

	@Override
	public boolean isEmpty(WalletInfo listData)
	{
		// Only a null result counts as empty, so a WalletInfo with blank fields is still shown.
		return listData == null;
	}

	public void loadOffers()
	{
		Subscription subscription = walletApi.fetchOffers()
									.compose(NetworkModule.errorTransformer())
									.subscribeOn(rx.schedulers.Schedulers.io())
									.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
									.subscribe(new Subscriber<WalletOffer[]>()
									{
										@Override
										public void onCompleted()
										{

										}

										@Override
										public void onError(Throwable e)
										{
											// On failure the view gets null instead of an error,
											// so showOffers has to handle a null array.
											getView()
											.showOffers(null);
										}

										@Override
										public void onNext(WalletOffer[] items)
										{
											getView()
											.showOffers(items);
										}
									});
		subscriptions.add(subscription);
	}

	/**
	 * Deletes the wallet; a null result tells the view the delete failed.
	 */
	public void deleteWallet(String walletId, String mcgId)
	{
		// The walletId argument shadows the field, so this deletes whichever wallet the caller
		// names. A non-numeric id throws here, before any subscription exists.
		Subscription subscription = walletApi.deleteWallet(Integer.valueOf(walletId), mcgId)
									.compose(NetworkModule.errorTransformer())
									.subscribeOn(rx.schedulers.Schedulers.io())
									.observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
									.subscribe(new Subscriber<WalletStatusResponse>()
									{
										@Override
										public void onCompleted()
										{

										}

										@Override
										public void onError(Throwable e)
										{
											Logger.log(TAG, e.getMessage());
											getView()
											.showDeleteResult(null);
										}

										@Override
										public void onNext(WalletStatusResponse result)
										{
											getView()
											.showDeleteResult(result);
										}
									});

		subscriptions.add(subscription);
	}
}
