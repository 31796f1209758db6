/*
 * Shows cricket scores in a swipeable banner and keeps them current by polling. bind builds the
 * pager adapter over the model's score list. updatePollingState then collects the ids of matches
 * with status 1 or 2 and picks a 30 s or 120 s interval, and startPolling arms a timer. Each tick,
 * fetchMatchScores batches one request per id, and CricketScoreSubscriber puts each result back
 * into the shared list in place. It also drops finished matches from matchIds and can switch to
 * the faster interval. Visibility events, onStart/onStop and stopPolling turn polling on or off,
 * while observeVisibility unsubscribes everything collected in subscriptions.
 */
package com.valvaro.news.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.landing.explore.offer.BannerViewPager;
import com.zalreto.network.BatchRequest;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.UserUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.utilities.rx.DelayedAction;
import com.zalreto.view.CustomPageIndicator;
import com.valvaro.news.R;
import com.valvaro.news.adapter.BannerPagerAdapter;
import com.valvaro.news.model.CricketScoreResponse;

import rx.Subscription;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;

import modularity.core.CricketScore;

public class BannerViewHolder extends BaseViewHolder<CricketScoreResponse>
{
    public final BannerViewPager bannerPager;
    public final CustomPageIndicator pageIndicator;
    /**
     * 30 000 ms, that is 30 s between polls while any polled match has status 2.
     */
    private final long LIVE_POLL_INTERVAL = 30000;
    /**
     * 120 000 ms, that is 2 min between polls when there are matches to poll but none has status
     * 2.
     */
    private final long IDLE_POLL_INTERVAL = 120000;
    /**
     * Package-private so BannerUnsubscribeAction can unsubscribe it. It collects the polling timer
     * and every score request subscription.
     */
    rx.subscriptions.CompositeSubscription subscriptions;
    private BannerPagerAdapter bannerAdapter;
    private CricketScoreResponse currentModel;
    /**
     * Ids still to be polled. updatePollingState rebuilds this list and CricketScoreSubscriber
     * shrinks it. The timer passes this same list object to fetchMatchScores, so a removal takes
     * effect on the next tick.
     */
    private List<Integer> matchIds;
    /**
     * Current timer period. startPolling reads it, so a change only applies once startPolling runs
     * again.
     */
    private long pollIntervalMillis;
    /**
     * The active timer. startPolling cancels it before replacing it, so repeated calls don't stack
     * timers.
     */
    private Subscription pollingSubscription;
    /**
     * Supplied by the creator. In bind, true re-checks polling and false stops it.
     */
    private rx.subjects.PublishSubject<Boolean> visibilitySubject;
    /**
     * Kept so that a rebind can detach the previous listener before it attaches a new one.
     */
    private ViewPager.OnPageChangeListener pageChangeListener;

    private final String tag = BannerViewHolder.class.getName();

    private RelativeLayout parentLayout;

    /**
     * Receives one CricketScore per batched request on the main thread and merges it into the
     * banner list and the polling state.
     */
    private class CricketScoreSubscriber extends rx.Subscriber<CricketScore>
    {

        @Override public void onCompleted()
        {
        }

        /**
         * Errors are only logged. The failed match stays in matchIds and is requested again on the
         * next tick.
         */
        @Override public void onError(Throwable e)
        {
            Logger.log(tag, e);
        }

        @Override public void onNext(CricketScore cricketScore)
        {
            Logger.log(tag, "got cricket score");
            if (cricketScore == null)
                return;
            Logger.log(tag, " for match id: " + cricketScore.id);

            // Linear search by id. indexToBeUpdated counts the items visited, so it ends as the
            // index of the match. Example: scores with ids 10, 20, 30 and an update for 20 give
            // index 1; the old item is removed and the new one is inserted back at 1, so banner
            // order is kept.
            ListIterator<CricketScore> itr = currentModel.getData().scores.listIterator();
            int indexToBeUpdated = -1;
            while (true)
            {
                if (!itr.hasNext())
                {
                    // no banner item carries this match
                    indexToBeUpdated = -1;
                    break;
                }
                CricketScore item = itr.next();
                indexToBeUpdated++;
                Logger.log(tag, "cricketscore id: " + cricketScore.id + " itemId: " + item.id);
                if (cricketScore.id == item.id)
                {
                    Logger.log(tag, "removing item from banner");
                    itr.remove();
                    break;
                }
            }
            if (indexToBeUpdated != -1)
            {
                Logger.log(tag, "updating banner");
                // Reinserting at the same position keeps the current page showing the fresh score.
                // The adapter is then told to redraw.
                currentModel.getData().scores.add(indexToBeUpdated, cricketScore);
                bannerAdapter.notifyDataSetChanged();
            }
            // Any status other than 1 or 2 ends polling for this match. id is an Integer, so
            // remove(Object) drops that value, not an index. Breaking right after the removal
            // keeps the for-each from stepping on the changed list.
            if (cricketScore.status.id != 2 && cricketScore.status.id != 1)
            {
                // the match no longer needs polling
                for (Integer id : matchIds)
                {
                    if (id == cricketScore.id)
                    {
                        Logger.log(tag, "need to remove id:" + id);
                        matchIds.remove(id);
                        break;
                    }
                }
            }

            // a match is live now, switch to the faster polling interval
            if (cricketScore.status.id == 2 && pollIntervalMillis != LIVE_POLL_INTERVAL)
            {
                Logger.log(tag, "polling interval should change, now it is: " + pollIntervalMillis);
                // Comparing with the current interval restarts the timer only once per switch.
                // Nothing in this subscriber lengthens the interval; only updatePollingState sets
                // the idle value.
                pollIntervalMillis = LIVE_POLL_INTERVAL;
                Logger.log(tag, "new polling interval: " + pollIntervalMillis);
                startPolling();
            }
        }
    }

    public BannerViewHolder(View itemView, int id, rx.subjects.PublishSubject<Boolean> visibilitySubject)
    {
        super(itemView, id);
        this.visibilitySubject = visibilitySubject;
        bannerPager = (BannerViewPager) itemView.findViewById(R.id.news_banner);
        pageIndicator = (CustomPageIndicator) itemView.findViewById(R.id.page_indicator);
        parentLayout = (RelativeLayout) itemView.findViewById(R.id.parent_layout);
        // Must exist before startPolling, which hands it to DelayedAction.countUntil; stopPolling
        // emits on it.
        stopSubject = rx.subjects.PublishSubject.create();
        subscriptions = new rx.subscriptions.CompositeSubscription();
        matchIds = new ArrayList<>();
        // default 30: sec
        pollIntervalMillis = 30000;
    }

    @Override public void bind(CricketScoreResponse baseItem)
    {
        super.bind(baseItem);
        // A null item leaves the previous model, adapter and polling untouched.
        if (baseItem == null)
        {
            return;
        }
        currentModel = baseItem;
        Logger.log(tag, "populate called");
        bannerAdapter = new BannerPagerAdapter(itemView.getContext(), baseItem.getData());
        bannerPager.setAdapter(bannerAdapter);
        pageIndicator.setViewPager(bannerPager);

        // The indicator shows only for two or more scores. With zero or one, the parent is fixed
        // at match-parent width and 170 dp height, and the indicator is hidden.
        if (baseItem.getData() != null && !StringUtils.isEmptyList(baseItem.getData().scores) && baseItem.getData().scores.size() > 1)
        {
            pageIndicator.setVisibility(View.VISIBLE);
        }
        else
        {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, AppUtils.dpToPx(170.0F)
            );
            parentLayout.setLayoutParams(params);
            pageIndicator.setVisibility(View.GONE);
        }

        bannerAdapter.notifyDataSetChanged();
        // Re-evaluates polling for the new score list, which may restart the timer.
        updatePollingState();

        // Without this, every rebind would add one more listener and send duplicate events.
        if (pageChangeListener != null)
        {
            bannerPager.removeOnPageChangeListener(pageChangeListener);
        }
        pageChangeListener = new ViewPager.OnPageChangeListener()
        {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                Logger.log(tag, "Banner page selected position" + position);
                // Position is 0-based, but the event gets it 1-based, so the first page reports
                // "1". The score's id and cvt go along as content and first description.
                trackBannerShown("" + currentModel.getData().scores.get(position).id,
                        String.valueOf(currentModel.getData().scores.get(position).cvt),
                        String.valueOf(position + 1));
            }

            @Override public void onPageScrollStateChanged(int state)
            {

            }
        };
        bannerPager.addOnPageChangeListener(pageChangeListener);
        if (baseItem.getData() != null && !StringUtils.isEmptyList(baseItem.getData().scores))
        {
            // ViewPager does not call onPageSelected for the page shown first, so the first banner
            // is reported by hand, and only when there is at least one score.
            pageChangeListener.onPageSelected(0);
        }
        // A new subscriber is attached on every bind. true re-runs updatePollingState, false sends
        // the stop signal, and errors from the subject are ignored.
        visibilitySubject.subscribe(new rx.Subscriber<Boolean>()
        {
            @Override public void onCompleted()
            {

            }

            @Override public void onError(Throwable e)
            {

            }

            @Override public void onNext(Boolean aBoolean)
            {
                if (aBoolean)
                {
                    Logger.log(tag, "fragment is visible to user");
                    updatePollingState();
                }
                else
                {
                    Logger.log(tag, "fragment is NOT visible 2 user");
                    stopPolling();
                }

            }
        });
    }

    /**
     * Rebuilds matchIds from the model: statuses 1 and 2 are polled, and any status 2 selects 30
     * s, otherwise 120 s. Example: statuses 2, 1, 3 poll the first two ids every 30 s, while 1, 1
     * poll both every 120 s. With nothing to poll, no timer is started and a running one is left
     * alone.
     */
    public void updatePollingState()
    {
        Logger.log(tag, "checkForPolling called");
        if (currentModel == null || currentModel.getData() == null)
        {
            return;
        }
        // Cleared first so ids of matches that are gone or no longer polled don't linger.
        matchIds.clear();
        boolean atLeastOneLiveMatchPresent = false;
        for (CricketScore score : currentModel.getData().scores)
        {
            if (score.status.id == 1 || score.status.id == 2)
            {
                matchIds.add(score.id);
                if (score.status.id == 2)
                {
                    Logger.log(tag, "at least one live match present: " + score.status.id);
                    atLeastOneLiveMatchPresent = true;
                }
            }
        }
        Logger.log(tag, "checked for the the need to poll");
        if (matchIds.size() > 0)
        {
            Logger.log(tag, "match Ids to be polled: " + matchIds.size());
            if (atLeastOneLiveMatchPresent)
            {
                pollIntervalMillis = LIVE_POLL_INTERVAL;
                Logger.log(tag, "polling interval: " + pollIntervalMillis);
            }
            else
            {
                pollIntervalMillis = IDLE_POLL_INTERVAL;
                Logger.log(tag, "NO Live Match Present: polling interval: "+ pollIntervalMillis);
            }
            startPolling();
        }
    }

    /**
     * Cancels the previous timer, then starts one with the current interval and the stop subject.
     * Its ticks arrive on the main thread, and each one batches whatever matchIds holds at that
     * moment.
     */
    public void startPolling()
    {
        Logger.log(tag, "startPolling called");
        if (pollingSubscription != null && !pollingSubscription.isUnsubscribed())
        {
            pollingSubscription.unsubscribe();
        }
        pollingSubscription = DelayedAction.countUntil(pollIntervalMillis, stopSubject.asObservable()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new rx.Subscriber<Integer>()
                {
                    @Override public void onCompleted()
                    {

                    }

                    @Override public void onError(Throwable e)
                    {
                        Logger.log(tag, "got an error:" + e.getMessage());
                    }

                    @Override public void onNext(Integer aLong)
                    {
                        Logger.log(tag, "batchCallScoreApi call");
                        fetchMatchScores(matchIds);
                    }
                });
        // Added to the composite so that observeVisibility's unsubscribe also ends it.
        subscriptions.add(pollingSubscription);
    }

    /**
     * Sends one batch holding a GET per match id. Each request's result subscription is set up in
     * buildScoreRequest before the batch runs. An empty list sends nothing.
     */
    public void fetchMatchScores(List<Integer> theMatchIds)
    {

        if (StringUtils.isEmptyList(theMatchIds))
        {
            Logger.log(tag, "matchIds Null or Empty");
            return;
        }
        BatchRequest batchRequest = new BatchRequest();
        for (Integer id : theMatchIds)
        {
            Logger.log(tag, "adding request builder");
            BatchRequest.RequestBuilder<CricketScore> request = buildScoreRequest(id);
            batchRequest.addRequest(request);
        }
        batchRequest.executeWithParams(UserUtils.getRegistrationId(), UserUtils.getRegistrationId());
    }

    /**
     * Builds the GET for one match; for example, id 42 gives the path
     * /feed/mobileapp/v5/cricket/42. A new CricketScoreSubscriber is subscribed to its result,
     * with work on the io scheduler and delivery on the main thread, where the adapter is updated.
     */
    private BatchRequest.RequestBuilder<CricketScore> buildScoreRequest(Integer matchId)
    {
        String path = "/feed/mobileapp/v5/cricket/" + matchId;
        BatchRequest.RequestBuilder<CricketScore> requestBuilder = new BatchRequest.RequestBuilder<>(CricketScore.class);
        requestBuilder.setMethod("GET").setPath(path);
        Subscription subscription = requestBuilder.getSubscriber().subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new CricketScoreSubscriber());

        subscriptions.add(subscription);
        return requestBuilder;
    }

    public void onStart()
    {
        Logger.log(tag, "on start called");
        // Re-checks polling only when the model has at least one score.
        if (currentModel != null && currentModel.getData() != null && currentModel.getData().scores != null && currentModel
                .getData().scores.size() > 0)
        {
            updatePollingState();
        }
    }

    public void onStop()
    {
        Logger.log(tag, "on stop called");
        // Only signals the stop. matchIds is kept, and onStart rebuilds it anyway.
        stopPolling();
    }

    public void onResume()
    {
        observeVisibility();
    }

    /**
     * Shared between stopPolling, which emits on it, and each timer that startPolling creates.
     */
    private rx.subjects.PublishSubject<Boolean> stopSubject;

    public void stopPolling()
    {
        if (stopSubject != null)
        {
            Logger.log(tag, "STOPPING polling");
            stopSubject.onNext(true);
        }
    }

    public void observeVisibility()
    {
        // Emits a single true on the computation scheduler. BannerUnsubscribeAction then
        // unsubscribes the composite there, and BannerErrorLogAction logs any error.
        rx.Observable.just(true).subscribeOn(rx.schedulers.Schedulers.computation()).observeOn(rx.schedulers.Schedulers.computation())
                .subscribe(BannerUnsubscribeAction.create(this), BannerErrorLogAction.instance());

    }

    /**
     * Static so BannerErrorLogAction can reach it without a holder.
     */
    static void logError(Throwable e)
    {
        Logger.log((Object) ("Error while un-subscribing: " + e.getMessage()));
    }

    /**
     * Sends a "news" event for a banner page, with the id as content, the tag argument as desc1
     * and the 1-based slot as desc2. The tag parameter hides the logging tag field inside this
     * method.
     */
    public void trackBannerShown(String videoId, String tag, String addNo)
    {
        ClickEvents.EventBuilder eventBuilder =
                new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());

        eventBuilder.setEventCategory("news")
                .setContent(videoId).setEventDescFromResource(R.string.tz_news_banner_shown)
                .setDesc1(tag).setDesc2(addNo);
        ClickEvents.sendBasicClick(eventBuilder);
    }
}
