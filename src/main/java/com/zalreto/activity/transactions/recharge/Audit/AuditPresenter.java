/*
 * Loads audit history for one audit type and requests bank refunds, reporting to an AuditView. The
 * base LCE flow fetches page 0 through fetchData, checks emptiness with isResponseEmpty and saves
 * through saveAuditResponse under a cache key for the type. Later pages come from loadAudits,
 * which the fragment calls with its running offset and which hands each page to showAudits. The
 * constructor injects apiService and eventBus, and every network call here needs that to have run.
 */
package com.zalreto.activity.transactions.recharge.Audit;

import com.zalreto.activity.transactions.recharge.Data.AuditResponseData;
import com.zalreto.activity.transactions.recharge.Data.LoyaltyFilter;
import com.zalreto.activity.transactions.recharge.Data.LoyaltyFilterList;
import com.zalreto.activity.transactions.recharge.Data.RefundStatusResponse;
import com.zalreto.activity.transactions.recharge.Audit.model.RefundResult;
import com.zalreto.di.MainComponent;
import com.zalreto.network.NetworkModule;
import com.zalreto.network.api.CheckoutApi;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.PreferenceCache;
import com.zalreto.utilities.rx.eventbus.EventBus;

import in.garmefen.mvp.lce.LcePresenter;

import java.lang.reflect.Type;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import com.google.gson.reflect.TypeToken;

public class AuditPresenter extends LcePresenter<AuditView, AuditResponseData> {

    /**
     * Audit types understood by createFilter.
     */
    private static final int TYPE_CREDIT = 1;
    private static final int TYPE_DEBIT = 2;
    /**
     * Cache key template; the constructor fills in the type, so type 1 gives "audit_1.json".
     */
    private static final String AUDIT_FILE_TEMPLATE = "audit_{type}.json";
    private static final String TAG = AuditPresenter.class.getSimpleName();
    private final int startOffset = 0;
    @Inject
    CheckoutApi apiService;
    @Inject
    EventBus eventBus;
    private String fileName;
    private final int auditType;

    public AuditPresenter(int auditType, MainComponent component) {
        // Injection comes first, so apiService is set before any load can run.
        component.inject(this);
        this.auditType = auditType;
        fileName = AUDIT_FILE_TEMPLATE.replace("{type}", auditType + "");
    }

    public void reload() {
        // Starts the base class's load cycle; the fragment calls this when it has no saved view
        // state.
        load();
    }

    @Override
    public Observable<AuditResponseData> fetchData() {
        // Always the first page; later pages go through loadAudits with an explicit offset.
        return apiService.loadAuditHistory(auditType, 0);
    }

    @Override
    public Observable<AuditResponseData> fetchCachedData() {
        Type type = TypeToken.get(AuditResponseData.class).getType();
        return null;
    }

    @Override
    public Observable<Boolean> saveData(AuditResponseData data) {
        return saveAuditResponse(data);
    }

    @Override
    public boolean isEmpty(AuditResponseData data) {
        return isResponseEmpty(data);
    }

    public Observable<Boolean> saveAuditResponse(AuditResponseData data) {
        // Stores the response in PreferenceCache under this type's file name.
        return PreferenceCache.getInstance().putCache(fileName, data);
    }

    public boolean isResponseEmpty(AuditResponseData data) {
        // A null response or one with no audits counts as empty; a non-null response needs a
        // non-null audits list.
        if (data == null || data.audits.size() == 0) {
            return true;
        }
        return false;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        super.loadData(pullToRefresh);
    }

    /**
     * Builds a list holding one CREDIT_TYPE filter: type 1 adds value 0 and type 2 adds value 1,
     * while any other type returns an empty list.
     */
    private LoyaltyFilterList createFilter(int filterType) {
        LoyaltyFilterList filterList = new LoyaltyFilterList();

        switch (filterType) {
            case TYPE_CREDIT: {
                LoyaltyFilter filter = new LoyaltyFilter();
                filter.name = "CREDIT_TYPE";
                filter.value.add(0);
                filterList.loyaltyPointsHistoryFilters.add(filter);
                break;
            }

            case TYPE_DEBIT: {
                LoyaltyFilter filter = new LoyaltyFilter();
                filter.name = "CREDIT_TYPE";
                filter.value.add(1);
                filterList.loyaltyPointsHistoryFilters.add(filter);
                break;
            }
        }

        return filterList;
    }

    public void loadAudits(int offset) {
        // The request runs on io and delivers on the main thread; its subscription is kept in the
        // inherited subscriptions collection.
        subscriptions.add(apiService
                .loadAuditHistory(auditType, offset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuditResponseData>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // A failed page is passed on as null so the fragment removes its loading
                        // footer; the null check covers a detached view.
                        Logger.log(TAG, (Object) throwable);

                        if (getAttachedView() != null) {
                            getAttachedView().showAudits(null);
                        }
                    }

                    @Override
                    public void onNext(AuditResponseData auditResponseData) {
                        getAttachedView().showAudits(auditResponseData);
                    }
                }));
    }

    public void refundTransaction(final String transactionId, final int statusCode) {

        // The loading overlay is shown before the request and hidden again in both onError and
        // onNext.
        getAttachedView().showLoadingView();
        // The refund response passes through NetworkModule.errorTransformer before the scheduling
        // steps.
        subscriptions.add(apiService.requestBankRefund(transactionId)
                .compose(NetworkModule.errorTransformer())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RefundStatusResponse>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        getAttachedView().hideLoading();
                    }

                    @Override
                    public void onNext(RefundStatusResponse refundStatusResponse) {
                        getAttachedView().hideLoading();
                        // Collects the outcome: the caller's status code, the server response, and
                        // the transaction id in statusMessage.
                        RefundResult result = new RefundResult();
                        result.statusCode = statusCode;
                        result.refundStatus = refundStatusResponse;
                        result.statusMessage = transactionId;
                    }
                }));
    }
}
