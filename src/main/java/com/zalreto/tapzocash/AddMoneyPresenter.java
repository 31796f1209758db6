/*
 * Presenter for the add-money screen that loads the top-up landing data through the LCE base class
 * and runs validate and initiate-checkout calls whose results go straight to the attached
 * AddMoneyView. Every request's Subscription is added to the inherited subscriptions collection.
 * fetchData also starts a loyalty-points request that, on success, updates the shared
 * ValvaroCashManager config before notifying the view, so config and landing data load side by
 * side.
 */
package com.zalreto.tapzocash;

import com.zalreto.ZalretoApplication;
import com.zalreto.components.fragments.GarmeFenCash;
import com.zalreto.network.api.ApiService;
import com.zalreto.network.api.WalletApi;
import com.zalreto.tapzocash.data.AddMoneyCheckoutRequest;
import com.zalreto.tapzocash.data.AddMoneyPreference;
import com.zalreto.tapzocash.data.AddMoneyValidateRequest;
import com.zalreto.tapzocash.data.AddMoneyValidateResponse;
import com.zalreto.tapzocash.data.AddValvaroCashInitiateCheckoutResponse;
import com.zalreto.tapzocash.contract.AddMoneyView;
import com.zalreto.utilities.ValvaroCashManager;
import com.zalreto.utilities.rx.RxUtils;

import in.garmefen.mvp.lce.LcePresenter;

import java.io.IOException;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddMoneyPresenter extends LcePresenter<AddMoneyView, AddMoneyPreference> {

    /**
     * Holds the WalletApi used for validate, checkout and landing calls; the constructor assigns
     * it from the application component, and AddMoneyPresenterInjector may set it again.
     */
    @Inject
    WalletApi apiService;

    /**
     * Despite its name this holds the general ApiService, used here only for loyalty points.
     */
    private ApiService walletApi;

    public AddMoneyPresenter() {
        apiService = ZalretoApplication.getInstance().component().walletApi();
        walletApi = ZalretoApplication.getInstance().component().apiService();
    }

    /**
     * Sends the validate request on the schedulers set by RxUtils.applyMainThreadSchedulers and
     * passes the single response to the view's onValidateResponse.
     */
    public void addMoney(AddMoneyValidateRequest request) {
        Subscription subscription = RxUtils.applyMainThreadSchedulers(apiService.validateTopup(request))
                .subscribe(new Subscriber<AddMoneyValidateResponse>() {
                    // Validation errors are passed to the view when it is attached.
                    @Override
                    public void onError(Throwable e) {
                        if (isViewAttached()) {
                            getView().showError(e);
                        }
                    }

                    @Override
                    public void onNext(AddMoneyValidateResponse addMoneyValidateResponse) {
                        getView().onValidateResponse(addMoneyValidateResponse);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Starts wallet checkout through initiateWallet; a response goes to
     * onInitiateCheckoutResponse, and any error, network or not, goes to showError while the view
     * is attached.
     */
    public void verifyUpgrade(AddMoneyCheckoutRequest request) {


        Subscription subscription = RxUtils.applyMainThreadSchedulers(apiService.initiateWallet(request))
                .subscribe(new Subscriber<AddValvaroCashInitiateCheckoutResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        if (e instanceof IOException) {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        } else {
                            if (isViewAttached()) {
                                getView().showError(e);
                            }
                        }
                    }

                    @Override
                    public void onNext(AddValvaroCashInitiateCheckoutResponse addValvaroCashInitiateCheckoutResponse) {
                        getView().onInitiateCheckoutResponse(addValvaroCashInitiateCheckoutResponse);
                    }

                    @Override
                    public void onCompleted() {
                    }
                });
        subscriptions.add(subscription);
    }


    @Override
    public boolean isEmpty(AddMoneyPreference preference) {
        return preference == null;
    }

    @Override
    public Observable<AddMoneyPreference> fetchData() {
        fetchWalletInfo();
        return RxUtils.applyMainThreadSchedulers(apiService.loadTopupLanding());
    }

    @Override
    public Observable<AddMoneyPreference> fetchCachedData() {
        return null;
    }

    @Override
    public Observable<Boolean> saveData(AddMoneyPreference preference) {
        return null;
    }

    /**
     * Loads loyalty points on io and delivers on the main thread; errors are dropped without
     * reaching the view.
     */
    public void fetchWalletInfo() {
        Subscription subscription = walletApi.getLoyaltyPoints()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GarmeFenCash>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(GarmeFenCash garmeFenCash) {
                        // The config is written before the view callback, so code run from
                        // onGarmeFenCashChanged reads the new values.
                        ValvaroCashManager.setConfig(garmeFenCash);
                        getView().onGarmeFenCashChanged(garmeFenCash);
                    }

                    @Override
                    public void onCompleted() {

                    }
                });
        subscriptions.add(subscription);
    }
}
