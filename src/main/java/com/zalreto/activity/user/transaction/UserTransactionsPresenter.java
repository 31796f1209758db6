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

import in.garmefen.mvp.lce.MvpLcePresenter;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Loads order transactions by offset; the isold flag switches the request to old orders. Only the
 * first request goes through the standard load cycle.
 */
public class UserTransactionsPresenter extends MvpLcePresenter {

    private static final String TAG = UserTransactionsPresenter.class.getSimpleName();

    @Inject
    CheckoutApi orderApi = ZalretoApplication.getInstance().component().checkoutApi();

    @Override
    public boolean isDataEmpty(Object userOrdersLiteData) {
        // Only null counts as empty here; an empty list reaches the view, which falls through to
        // old orders.
        return isNullData((UserOrdersLiteData) userOrdersLiteData);
    }

    @Override
    public Observable createDataCheckObservable(Object ignored) {
        return createOrdersObservable((UserOrdersLiteData) ignored);
    }

    public void reloadOrders() {
        loadData();
    }

    @Override
    public Observable<UserOrdersLiteData> createDataObservable() {
        Map<String, Object> map = new HashMap<>();
        // Offset 0 is the first page of current orders.
        map.put("offset", Integer.valueOf(0));
        return orderApi.loadOrderTransactions(map);
    }

    @Override
    public Observable<UserOrdersLiteData> createRefreshObservable() {
        // No refresh source is provided.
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

    public void loadPage(int currentPage) {
        Map<String, Object> map = new HashMap<>();
        // The page index is sent as the offset, so offset counts pages, not items.
        map.put("offset", Integer.valueOf(currentPage));

        compositeSubscription.a(orderApi.loadOrderTransactions(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<UserOrdersLiteData>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only logged, so the progress footer stays and the list cannot
                        // retry on scroll.
                        Logger.error(TAG, (Object) e);
                    }

                    @Override
                    public void onNext(final UserOrdersLiteData orderData) {

                        ((UserTransactionsView) getMvpView()).showOrders(orderData);
                    }
                }));
    }

    public void loadOldOrders() {

        Map<String, Object> map = new HashMap<>();
        map.put("offset", Integer.valueOf(0));
        map.put("isold", Boolean.valueOf(true));

        compositeSubscription.a(orderApi.loadOrderTransactions(map).subscribeOn(Schedulers.io())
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
                        // The full-screen loader from the first empty load is hidden before
                        // results are shown.
                        if (((UserTransactionsView) getMvpView()).getLoadingView().isShown())
                            ((UserTransactionsView) getMvpView()).getLoadingView().setVisibility(View.GONE);
                        // Old orders with content reset paging before showing them. Otherwise the
                        // empty state is shown, and the progress footer is removed, which also
                        // stops further loading.
                        if (orderData != null && orderData.data.size() > 0) {
                            ((UserTransactionsView) getMvpView()).resetPagination(orderData.pageMetaData.totalPages);
                            ((UserTransactionsView) getMvpView()).showOrders(orderData);
                        } else {
                            ((UserTransactionsView) getMvpView()).showNoData();
                            ((UserTransactionsView) getMvpView()).removeFooterProgress();
                        }

                    }
                }));
    }

    public void loadOldPage(int currentPage) {
        Map<String, Object> map = new HashMap<>();
        map.put("offset", Integer.valueOf(currentPage));
        map.put("isold", Boolean.valueOf(true));
        compositeSubscription.a(orderApi.loadOrderTransactions(map).subscribeOn(Schedulers.io())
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
                        // An empty old page ends loading by removing the progress footer.
                        if (userOrdersLiteData != null && userOrdersLiteData.data.size() > 0) {
                            ((UserTransactionsView) getMvpView()).showOrders(userOrdersLiteData);
                        } else {
                            ((UserTransactionsView) getMvpView()).removeFooterProgress();
                        }
                    }
                }));
    }
}
