/*
 * Prefetches explore ad banners in the background through GcmNetworkManager and stores them in
 * AdCache under a fixed key. A run with a known user blocks on the ad request data, requests one
 * native ad per ad unit in order, drops null results, maps the rest to AdExploreOffer and saves
 * them if any remain. Each stage sends analytics events tagged with the scheduler source. The task
 * is a one-off that onInitializeTasks and DfpBannerSchedulerTask schedule again, and a failed
 * request-data fetch asks GCM to retry it.
 */
package com.zalreto.landing.explore.services;

import com.zalreto.ZalretoApplication;
import com.zalreto.controller.UserManager;
import com.zalreto.dfp.AdCache;
import com.zalreto.dfp.AdExploreMapper;
import com.zalreto.dfp.DfpAdHelper;
import com.zalreto.dfp.model.AdRequestData;
import com.zalreto.dfp.model.NativeTemplateAdHolder;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ValidationUtils;
import com.zalreto.utilities.analytics.AdvancedClickEvents;
import com.google.android.gms.gcm.GcmNetworkManager;
import com.google.android.gms.gcm.GcmTaskService;
import com.google.android.gms.gcm.OneoffTask;
import com.google.android.gms.gcm.TaskParams;

import rx.Observable;
import rx.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DfpBannersPeriodicService extends GcmTaskService {

    private static String TAG = DfpBannersPeriodicService.class.getSimpleName();

    /**
     * The fixed tag with setUpdateCurrent replaces any pending task under the same tag, so
     * repeated calls leave a single task. That task runs between 30 and 60 seconds later, only
     * when connected, and is persisted across restarts.
     */
    public static void scheduleTask() {
        GcmNetworkManager gcmNetworkManager = GcmNetworkManager.getInstance(ZalretoApplication.getInstanceContext());

        OneoffTask oneoffTask = new OneoffTask.Builder()
                .setRequiredNetwork(OneoffTask.NETWORK_STATE_CONNECTED)
                .setTag(TAG)
                .setService(DfpBannersPeriodicService.class)
                .setExecutionWindow(30, 60)
                .setPersisted(true)
                .setUpdateCurrent(true)
                .build();

        gcmNetworkManager.schedule(oneoffTask);
    }

    @Override
    public void onInitializeTasks() {
        super.onInitializeTasks();
        // GCM calls this when earlier scheduled tasks may have been dropped, so the one-off task
        // is scheduled again here.
        scheduleTask();
    }

    @Override
    public int onRunTask(TaskParams taskParams) {
        Logger.log(TAG, " onRunTask");
        int result;

        // Without user info, the run still returns success, so GCM does not retry it.
        if (UserManager.getInstance().hasUserInfo()) {
            reportRun();
            result = fetchBanners();

        } else {
            Logger.log(TAG, " onRunTask user not logged in");
            result = GcmNetworkManager.RESULT_SUCCESS;
        }

        return result;
    }

    /**
     * @return result code, to be returned to {@link #onRunTask(TaskParams)} method
     */
    private int fetchBanners() {
        int result;
        try {
            DfpAdHelper.trackAdServerRequestWithSource("1", "scheduler");
            // toBlocking holds this service thread until the first item arrives; an error in the
            // stream is rethrown here and lands in the catch below.
            AdRequestData adRequestData = (AdRequestData) DfpAdHelper.getAdRequestData("1")
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .toBlocking().first();

            // A null result or disabled DFP counts as a successful run with response value 0;
            // nothing is cached, and whatever is already stored stays.
            if (ValidationUtils.isNull(adRequestData) || !DfpAdHelper.isDfpEnabled(adRequestData)) {
                DfpAdHelper.trackAdServerResponseWithSource("1", 0, false, "scheduler");

            } else {
                DfpAdHelper.trackAdServerResponseWithSource("1", 1, false, "scheduler");
                cacheBanners(adRequestData);
            }
            Logger.log(TAG, "DfpBannersPeriodicService RESULT_SUCCESS");
            result = GcmNetworkManager.RESULT_SUCCESS;

        } catch (Exception e) {
            Logger.log(TAG, "getExploreAdRequestData RESULT_RESCHEDULE");
            DfpAdHelper.trackAdServerResponseWithSource("1", -1, true, "scheduler");
            reportReschedule();

            // RESULT_RESCHEDULE tells GCM to run the task again later.
            result = GcmNetworkManager.RESULT_RESCHEDULE;
        }
        return result;
    }

    /**
     * Requests an ad for each ad unit of the request data and caches the results.
     */
    public void cacheBanners(AdRequestData adRequestData) {
        try {
            List<AdRequestData.AdUnit> adUnits = adRequestData.adData;
            // The list is copied to an array for Observable.from; an empty adData list produces an
            // empty result, and nothing is cached.
            AdRequestData.AdUnit[] adUnitRequests = adUnits.toArray(new AdRequestData.AdUnit[adUnits.size()]);
            long t1 = System.currentTimeMillis();

            List<NativeTemplateAdHolder> exploreArrayList = (List<NativeTemplateAdHolder>) Observable.from(adUnitRequests)
                    .concatMap(AdRequestMapper.create(adRequestData))
                    .observeOn(Schedulers.io())
                    .subscribeOn(Schedulers.io())
                    .filter(NonNullFilter.getInstance())
                    .toList().toBlocking().first();

            long t2 = System.currentTimeMillis();
            DfpAdHelper.trackConsolidatedResponseWithSource("1", adUnits.size(), exploreArrayList.size(), t2 - t1, "scheduler");

            toExploreOffers(exploreArrayList);
        } catch (Exception e) {
            Logger.log(TAG, "error in fetchAndCacheBannersDfpData");
        }
    }

    private void toExploreOffers(List<NativeTemplateAdHolder> exploreArrayList) {
        Iterator<NativeTemplateAdHolder> iterator = exploreArrayList.listIterator();
        ArrayList<AdExploreOffer> arrayList = new ArrayList<>();
        while (iterator.hasNext()) {
            // Each holder is mapped inside its own try. A failing ad loses only its own offer and
            // sends an added event with position -1, while the others still get cached.
            try {
                NativeTemplateAdHolder holder = iterator.next();
                AdExploreOffer offer = new AdExploreOffer();
                offer.dfpImageUri = AdExploreMapper.getImageUrl(holder.nativeAd);
                offer.deeplink = AdExploreMapper.getTextOrNull("deep_link", holder.nativeAd);
                offer.dfpAdData = holder.nativeAd;
                // templateId becomes the offer's ad unit id; ExploreBannerAdapter uses its default
                // id when this one is blank.
                offer.adUnitId = holder.templateId;

                offer.orderId = AdExploreMapper.getTextOrNull("order_id", holder.nativeAd);
                offer.lineItemId = AdExploreMapper.getTextOrNull("line_item_id", holder.nativeAd);
                offer.creativeId = AdExploreMapper.getTextOrNull("creative_id", holder.nativeAd);

                arrayList.add(offer);
            } catch (Exception e) {
                Logger.log(TAG, e);
                DfpAdHelper.trackDfpAdAdded(-1, "", "", "", "", false);
            }
        }
        // With no offers, save is skipped, so the previous entry under the cache key stays as it
        // was.
        if (!arrayList.isEmpty()) {
            cacheOffers(arrayList);
        }
    }

    private void cacheOffers(ArrayList<AdExploreOffer> exploreArrayList) {
        Logger.log(TAG, "cache Dfp ExploreBanners from bg service: " + exploreArrayList.size());
        DfpAdHelper.trackDfpDataCached("1", "scheduler", exploreArrayList.size());
        AdCache.save("dfp_cache_dfp_explore_banner", exploreArrayList);
    }

    public void reportRun() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.log(TAG, "DFP scheduler started currentTimeMillis= " + currentTimeMillis);

        // The run event is sent only when AppUtils.isMobileEndsWith4AndDigit4 returns true;
        // otherwise the run is only logged.
        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            AdvancedClickEvents.ClickEventBuilder clickEventBuilder = new AdvancedClickEvents.ClickEventBuilder();
            clickEventBuilder.setDesc1(String.valueOf(currentTimeMillis));
            clickEventBuilder.setEventDesc("dfp_scheduler_runs");

            ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(clickEventBuilder);
        }
    }

    /**
     * Works like reportRun with the same condition, but uses the rescheduled event description and
     * is called from the failure path of fetchBanners.
     */
    public void reportReschedule() {
        long currentTimeMillis = System.currentTimeMillis();
        Logger.log(TAG, "DFP scheduler Rescheduled currentTimeMillis= " + currentTimeMillis);

        if (AppUtils.isMobileEndsWith4AndDigit4()) {
            AdvancedClickEvents.ClickEventBuilder clickEventBuilder = new AdvancedClickEvents.ClickEventBuilder();
            clickEventBuilder.setDesc1(String.valueOf(currentTimeMillis));
            clickEventBuilder.setEventDesc("dfp_scheduler_rescheduled");

            ZalretoApplication.getInstance().appComponent.getClickHandler().onAdvancedClick(clickEventBuilder);
        }
    }
}
