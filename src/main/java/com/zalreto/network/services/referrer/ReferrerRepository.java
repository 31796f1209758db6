package com.zalreto.network.services.referrer;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.ReferrrerOptionData;

import rx.schedulers.Schedulers;
import rx.subjects.AsyncSubject;

/**
 * {@link ReferrerRepository} for retrieving referrer options.
 * Also performs caching of referrer options and pending count to
 * avoid multiple calls
 */
public class ReferrerRepository {

    //region Member Variables

    private static ReferrerRepository instance;

    /**
     * Created once per repository (again after a failed fetch) and then reused, so every caller shares one network result
     * instead of triggering new calls.
     */
    private AsyncSubject<ReferrrerOptionData> referrerOptions;
    private AsyncSubject<Integer> pendingCount;

    //endregion

    //region Constructor

    private ReferrerRepository() {
    }

    //endregion

    /**
     * @return {@link ReferrerRepository}
     */
    public synchronized static ReferrerRepository getInstance() {
        // Synchronized, so concurrent first calls still create only one repository.
        if (instance == null) {
            instance = new ReferrerRepository();
        }
        return instance;
    }

    public synchronized void clearInstance() {
        // Only drops the static reference; this object keeps its cached subjects.
        instance = null;
    }

    /**
     * @return cached subject emitting the referrer options
     */
    public synchronized AsyncSubject<ReferrrerOptionData> getReferrerOptions(String adId) {
        // The adId is only used when a fetch starts; later calls get the cached subject whatever
        // adId they pass, unless the previous fetch failed.
        if (referrerOptions == null || referrerOptions.hasThrowable()) {
            // The subject is assigned before the fetch starts, because the fetch subscribes it as
            // the receiver of the result.
            referrerOptions = AsyncSubject.create();
            fetchReferrerOptions(adId);
        }
        return referrerOptions;
    }

    private void fetchReferrerOptions(String adId) {
        ZalretoApplication.getInstance().component().apiService().getReferrerOptions(adId)
                .subscribeOn(Schedulers.io())
                .subscribe(referrerOptions);
    }

    /**
     * @return cached subject emitting the pending count
     */
    public synchronized AsyncSubject<Integer> getPendingCount() {
        // Same pattern as the referrer options: one fetch per repository, shared by all callers,
        // again after a failed fetch.
        if (pendingCount == null || pendingCount.hasThrowable()) {
            pendingCount = AsyncSubject.create();
            fetchPendingCount();
        }
        return pendingCount;
    }

    private void fetchPendingCount() {
        ZalretoApplication.getInstance().component().apiService().getCentralEarning()
                .subscribeOn(Schedulers.io())
                .subscribe(pendingCount);
    }

}
