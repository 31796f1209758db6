package com.zalreto.network.services.referrer;

import com.zalreto.ZalretoApplication;
import com.zalreto.data.ReferrrerOptionData;

import i.i.c_2;
import i.k.a_2;

/**
 * {@link ReferrerRepository} for retrieving referrer options.
 * Also performs caching of referrer options and pending count to
 * avoid multiple calls
 */
public class ReferrerRepository {

    //region Member Variables

    private static ReferrerRepository instance;

    /**
     * Created once per repository and then reused, so every caller shares one network result
     * instead of triggering new calls.
     */
    private a_2<ReferrrerOptionData> referrerOptions;
    private a_2<Integer> pendingCount;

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
    public synchronized a_2<ReferrrerOptionData> getReferrerOptions(String adId) {
        // The adId is only used on the first call; later calls get the cached subject whatever
        // adId they pass.
        if (referrerOptions == null) {
            // The subject is assigned before the fetch starts, because the fetch subscribes it as
            // the receiver of the result.
            referrerOptions = a_2.b();
            fetchReferrerOptions(adId);
        }
        return referrerOptions;
    }

    private void fetchReferrerOptions(String adId) {
        ZalretoApplication.getInstance().component().apiService().referrerOptions(adId)
                .d(c_2.e())
                .b(referrerOptions);
    }

    /**
     * @return cached subject emitting the pending count
     */
    public synchronized a_2<Integer> getPendingCount() {
        // Same pattern as the referrer options: one fetch per repository, shared by all callers.
        if (pendingCount == null) {
            pendingCount = a_2.b();
            fetchPendingCount();
        }
        return pendingCount;
    }

    private void fetchPendingCount() {
        ZalretoApplication.getInstance().component().apiService().pendingReferralCount()
                .d(c_2.e())
                .b(pendingCount);
    }

}
