/*
 * Loads the user's order transactions through CheckoutApi and pushes each reply to the attached
 * UserTransactionsView. The LCE base drives the first page through fetchData. loadPage and
 * loadOldPage fetch later pages of current and older orders, and loadOldOrders fetches the first
 * page of older orders. Each of these three methods runs its request on the io scheduler, observes
 * the reply on the main thread and adds the subscription to subscriptions.
 */
package com.zalreto.activity.user.transaction;

import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.activity.user.transaction.data.UserOrdersLiteData;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import in.garmefen.mvp.lce.LcePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class UserTransactionsPresenter extends LcePresenter<UserTransactionsView, UserOrdersLiteData> {

    private static final String TAG = UserTransactionsPresenter.class.getSimpleName();

    /**
     * Filled from the application component at construction. UserTransactionsPresenterInjector can
     * overwrite it with its provider's value.
     */
    @Inject
    CheckoutApi orderApi = ZalretoApplication.getInstance().component().checkoutApi();

    @Override
    public boolean isEmpty(UserOrdersLiteData userOrdersLiteData) {
        return isNullData((UserOrdersLiteData) userOrdersLiteData);
    }

    @Override
    public Observable<Boolean> saveData(UserOrdersLiteData ignored) {
        return createOrdersObservable((UserOrdersLiteData) ignored);
    }

    public void reloadOrders() {
        loadData();
    }

    @Override
    public Observable<UserOrdersLiteData> fetchData() {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", Integer.valueOf(0));
        return orderApi.loadOrderTransactions(map);
    }

    @Override
    public Observable<UserOrdersLiteData> fetchCachedData() {
        return null;
    }

    public Observable<Boolean> createOrdersObservable(UserOrdersLiteData ignored) {
        return null;
    }

    public boolean isNullData(UserOrdersLiteData orderData) {
        if (orderData == null) {
            return true;
        }
        return false;
    }

    /**
     * Errors are logged and not passed to the view. Successful replies, null included, go straight
     * to showOrders.
     */
    public void loadPage(int currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", Integer.valueOf(currentPage));

        subscriptions.add(orderApi.loadOrderTransactions(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserOrdersLiteData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(final UserOrdersLiteData orderData) {

                        ((UserTransactionsView) getAttachedView()).showOrders(orderData);
                    }
                }));
    }

    /**
     * First page of older orders, marked by isold. A non-empty reply calls resetPagination before
     * showOrders, so the view is already in older-orders mode when it places the rows. An empty
     * reply or an error shows the no-data state and then ends paging. In both callbacks the loader
     * is hidden first if it is on screen.
     */
    public void loadOldOrders() {

        Map<String, Object> map = new HashMap<>();
        map.put("offset", Integer.valueOf(0));
        map.put("isold", Boolean.valueOf(true));

        subscriptions.add(orderApi.loadOrderTransactions(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserOrdersLiteData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, (Object) e);
                        if (((UserTransactionsView) getAttachedView()).getLoadingView().isShown())
                            ((UserTransactionsView) getAttachedView()).getLoadingView().setVisibility(View.GONE);
                        ((UserTransactionsView) getAttachedView()).showNoData();
                        ((UserTransactionsView) getAttachedView()).removeFooterProgress();
                    }

                    @Override
                    public void onNext(final UserOrdersLiteData orderData) {
                        if (((UserTransactionsView) getAttachedView()).getLoadingView().isShown())
                            ((UserTransactionsView) getAttachedView()).getLoadingView().setVisibility(View.GONE);
                        if (orderData != null && orderData.data.size() > 0) {
                            ((UserTransactionsView) getAttachedView()).resetPagination(orderData.pageMetaData.totalPages);
                            ((UserTransactionsView) getAttachedView()).showOrders(orderData);
                        } else {
                            ((UserTransactionsView) getAttachedView()).showNoData();
                            ((UserTransactionsView) getAttachedView()).removeFooterProgress();
                        }

                    }
                }));
    }

    /**
     * A non-empty page is appended, while an empty or null one ends paging through
     * removeFooterProgress. Errors are only logged.
     */
    public void loadOldPage(int currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", Integer.valueOf(currentPage));
        map.put("isold", Boolean.valueOf(true));
        subscriptions.add(orderApi.loadOrderTransactions(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserOrdersLiteData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logger.error(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(final UserOrdersLiteData userOrdersLiteData) {
                        if (userOrdersLiteData != null && userOrdersLiteData.data.size() > 0) {
                            ((UserTransactionsView) getAttachedView()).showOrders(userOrdersLiteData);
                        } else {
                            ((UserTransactionsView) getAttachedView()).removeFooterProgress();
                        }
                    }
                }));
    }
}
