/*
 * Shows a swipeable banner carousel inside a RecyclerView row, with a page indicator and an
 * automatic advance every five seconds. showOffers or showAdOffers installs an adapter, then
 * refreshIndicator binds the indicator, hides views when there are zero or one pages, and calls
 * startAutoScroll. startAutoScroll subscribes an RxJava interval on the main thread that moves to
 * the next page and wraps back to the first. The timer ends when stopSignal emits, either from
 * stopAutoScroll or from a user swipe. A swipe also sets stopped, which blocks every later start.
 * Start and stop share one CompositeSubscription.
 */
package com.zalreto.landing.explore.viewholder;

import android.support.annotation.AnyRes;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalreto.ZalretoApplication;
import com.zalreto.R;
import com.zalreto.landing.explore.data.AdExploreOffer;
import com.zalreto.landing.explore.data.ExploreOffer;
import com.zalreto.landing.explore.offer.ArrayBannerAdapter;
import com.zalreto.landing.explore.offer.BannerViewPager;
import com.zalreto.landing.explore.offer.ExploreBannerAdapter;
import com.zalreto.network.NetworkModule;
import com.zalreto.utilities.StringUtils;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.CustomPageIndicator;

import rx.Subscriber;
import rx.Subscription;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BannerViewHolder extends RecyclerView.ViewHolder implements BannerViewPager.SwipeListener {

    public final CustomPageIndicator pageIndicator;
    public final BannerViewPager bannerPager;
    PagerAdapter adapter;
    /**
     * selectedPage starts at -1 so that the first selection, page 0, counts as a change. pageIndex
     * holds the page the timer moves to next.
     */
    private int selectedPage = -1, pageIndex;
    private rx.Observable<Long> timer;
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Subscriber<Long> timerSubscriber;
    /**
     * A new subject is created on each start, and the interval's takeUntil listens to it. Emitting
     * any value on it ends the current timer.
     */
    private rx.subjects.PublishSubject stopSignal;
    /**
     * autoScrolling keeps startAutoScroll from stacking a second timer. Only a swipe sets stopped.
     */
    private boolean autoScrolling;
    private boolean stopped;
    /**
     * Limits the banner impression event to one per holder instance.
     */
    private boolean impressionTracked = false;
    /**
     * The current ad listener is kept so setupPager can remove it before it adds a new one;
     * otherwise each rebind would report pages again.
     */
    private ViewPager.OnPageChangeListener adPageListener;

    public BannerViewHolder(View itemView) {
        super(itemView);
        bannerPager = (BannerViewPager) itemView.findViewById(R.id.offer_banner);
        bannerPager.setSwipeListener(this);
        pageIndicator = (CustomPageIndicator) itemView.findViewById(R.id.page_indicator);
        stopped = false;

        subscriptions = new rx.subscriptions.CompositeSubscription();

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (selectedPage != position) {
                    selectedPage = position;

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * A user swipe ends auto-scroll for good. Because stopped is set, later startAutoScroll calls,
     * including the one in refreshIndicator, do nothing.
     */
    @Override
    public void onSwipe() {
        if (stopSignal != null) {
            stopSignal.onNext((Object) null);
            NetworkModule.disposeSubscription(subscriptions);
            stopped = true;
        }
    }

    /**
     * The event is sent only on the first call. The content field is the position as text, for
     * example "0".
     */
    private void trackBannerImpression(ExploreOffer offer, int pos) {
        if (!impressionTracked) {
            ClickEvents.EventBuilder builder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext()).setEventCategory("home")
                    .setEventDescFromResource(R.string.tz_explore_banner_view)
                    .setContent("" + pos)
                    .setDesc1(offer.bannerName)
                    .setDesc2(offer.bannerCategory)
                    .setDesc3(offer.deeplink);
            ClickEvents.sendBasicClick(builder);
        }
        impressionTracked = true;
    }

    /**
     * The impression is tracked for the first offer only, and only when the array has at least one
     * element.
     */
    public void showOffers(ExploreOffer[] offers, @AnyRes int sourceResId) {
        adapter = new ArrayBannerAdapter(itemView.getContext(), offers, sourceResId);
        //setup the pager
        bannerPager.addOnPageChangeListener(null);
        bannerPager.setAdapter(adapter);
        refreshIndicator();

        if (!StringUtils.isEmptyArray(offers) && offers.length >= 1)
            trackBannerImpression(offers[0], 0);
    }

    /**
     * The ad adapter also reports each page shown, through the listener that setupPager installs.
     */
    public void showAdOffers(List<AdExploreOffer> offers, @AnyRes int sourceResId, String adUnitId) {
        adapter = new ExploreBannerAdapter(itemView.getContext(), sourceResId, offers, adUnitId);
        setupPager();

    }

    /**
     * Sets the adapter first so that refreshIndicator reads its count. It then swaps in a fresh
     * listener and posts a one-off report of page 0, because the listener only hears selections
     * made after it is added.
     */
    private void setupPager() {
        bannerPager.setAdapter(adapter);
        refreshIndicator();
        final ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (adapter instanceof ExploreBannerAdapter) {
                    ((ExploreBannerAdapter) adapter).trackBannerShown(position);

                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };
        if (adPageListener != null) {
            bannerPager.removeOnPageChangeListener(adPageListener);
        }
        adPageListener = listener;
        bannerPager.addOnPageChangeListener(listener);
        bannerPager.post(new Runnable() {
            @Override
            public void run() {
                // adapter is read when the runnable runs, so a newer adapter installed before then
                // is the one that gets checked.
                if (adapter.getCount() > 0) {
                    listener.onPageSelected(0);
                }
            }
        });

    }

    /**
     * notifyDataSetChanged runs before setViewPager so the indicator sees the current page count.
     * A count of 0 hides both views, and a count of 1 hides only the indicator. Auto-scroll starts
     * for any count.
     */
    private void refreshIndicator() {
        adapter.notifyDataSetChanged();
        pageIndicator.setViewPager(bannerPager);
        pageIndicator.setVisibility(View.VISIBLE);
        int count = adapter.getCount();
        if (count <= 1) {
            if (count == 0) {
                pageIndicator.setVisibility(View.GONE);
                bannerPager.setVisibility(View.GONE);
            } else if (count == 1) {
                pageIndicator.setVisibility(View.GONE);
            }
        }

        startAutoScroll();
    }

    /**
     * Runs only when no timer is active and the user has not swiped. Any earlier subscriber is
     * unsubscribed before it is replaced.
     */
    public void startAutoScroll() {
        if (!autoScrolling && !stopped) {
            autoScrolling = true;

            if (timerSubscriber != null && !timerSubscriber.isUnsubscribed()) {
                timerSubscriber.unsubscribe();
            }

            timerSubscriber = new Subscriber<Long>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long aLong) {

                    // Advances one page and wraps at the end. For example, with 3 pages and
                    // current item 2, pageIndex 3 is greater than 2, so it becomes 0. With 1 page
                    // it stays at 0.
                    pageIndex = bannerPager.getCurrentItem() + 1;
                    if (pageIndex > adapter.getCount() - 1) {
                        pageIndex = 0;
                    }
                    bannerPager.setCurrentItem(pageIndex, true);

                }
            };

            stopSignal = rx.subjects.PublishSubject.create();

            // The first tick comes five seconds after subscription, not at once.
            timer = rx.Observable.interval(5L, TimeUnit.SECONDS)
                    .takeUntil(stopSignal);

            // interval emits off the main thread, so observeOn(mainThread) is needed before
            // setCurrentItem touches the view.
            Subscription subscription = timer
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(timerSubscriber);

            subscriptions.add(
                    subscription
            );
        }
    }

    /**
     * Replaces the composite with a new empty one. The old one is dropped here without being
     * unsubscribed.
     */
    public void resetSubscriptions() {
        subscriptions = new rx.subscriptions.CompositeSubscription();
    }

    /**
     * Emits the stop signal, then disposes the subscriptions, and clears autoScrolling so a later
     * startAutoScroll can run again unless a swipe has set stopped.
     */
    public void stopAutoScroll() {
        if (stopSignal != null)
            stopSignal.onNext((Object) null);

        if (subscriptions != null)
            NetworkModule.disposeSubscription(subscriptions);

        autoScrolling = false;
    }


    /**
     * Stops the timer when the row leaves the screen, so it does not keep paging a view that is
     * not shown.
     */
    public void onViewDetached() {
        stopAutoScroll();
    }

    /**
     * Does nothing until one of the show methods has set an adapter.
     */
    public void refresh() {
        if (adapter != null)
            adapter.notifyDataSetChanged();
    }
}
