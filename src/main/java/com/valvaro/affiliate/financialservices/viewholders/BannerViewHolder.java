/*
 * Shows a swipeable banner carousel with a page indicator and advances it one page every five
 * seconds. bind builds a LeadGenerationBannerAdapter from the payload's banner array, sets
 * visibility from the item count, then calls startAutoScroll, which subscribes an Rx interval
 * whose ticks run on the main thread. A swipe stops auto-scroll for this holder by setting
 * unbound, while stopAutoScroll clears autoScrollEnabled so the start guard can pass again.
 */
package com.valvaro.affiliate.financialservices.viewholders;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalreto.landing.explore.offer.BannerViewPager;
import com.zalreto.network.NetworkModule;
import com.zalreto.view.CustomPageIndicator;
import com.valvaro.affiliate.R;
import com.valvaro.homeservices.homeservices.Models.LeadGenerationBannerModel;
import com.valvaro.affiliate.financialservices.Models.ValueHolder;
import com.valvaro.affiliate.financialservices.adapters.LeadGenerationBannerAdapter;

import rx.subjects.PublishSubject;
import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class BannerViewHolder extends BaseViewHolder<ValueHolder> implements View.OnClickListener, BannerViewPager.SwipeListener {

    /**
     * True while a timer is subscribed, so startAutoScroll does not stack a second timer when the
     * holder is rebound.
     */
    private boolean autoScrollEnabled;
    private int currentPosition;
    /**
     * Set only by onSwipe and never cleared here, so after a swipe startAutoScroll does nothing
     * for this holder.
     */
    private boolean unbound;
    /**
     * Holds the timer subscription; resetSubscriptions swaps in a new one after disposal.
     */
    private CompositeSubscription subscriptions;

    public final BannerViewPager bannerPager;
    public final CustomPageIndicator pageIndicator;

    /**
     * Stays -1 until the first page selection is reported.
     */
    private int selectedPosition = -1;

    private LeadGenerationBannerAdapter adapter;
    private Observable<Long> timer;
    private Subscriber<Long> timerSubscriber;
    private PublishSubject cancelSubject;

    public BannerViewHolder(View itemView) {
        super(itemView);

        itemView.setOnClickListener(this);
        bannerPager = (BannerViewPager) itemView.findViewById(R.id.offer_banner);
        bannerPager.setSwipeListener(this);
        pageIndicator = (CustomPageIndicator) itemView.findViewById(R.id.page_indicator);
        unbound = false;
        subscriptions = new CompositeSubscription();

        bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (selectedPosition != position)
                    selectedPosition = position;
                else
                    return;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    @Override
    public void bind(ValueHolder data, int position) {

        // The payload must be a LeadGenerationBannerModel array or null; any other type throws
        // ClassCastException.
        final LeadGenerationBannerModel[] model = (LeadGenerationBannerModel[]) data.payload;
        adapter = new LeadGenerationBannerAdapter(itemView.getContext(), model, com.valvaro.affiliate.R.string.tz_explore_banner_click);
        bannerPager.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        pageIndicator.setViewPager(bannerPager);
        pageIndicator.setVisibility(View.VISIBLE);
        bannerPager.setVisibility(View.VISIBLE);

        // A null array leaves both views visible, zero banners hide the pager and the indicator,
        // and one banner hides only the indicator because there is nothing to page to.
        if (null != model && model.length <= 1) {
            if (model.length == 0) {
                pageIndicator.setVisibility(View.GONE);
                bannerPager.setVisibility(View.GONE);
            } else if (model.length == 1) {
                pageIndicator.setVisibility(View.GONE);
            }
        }

        Runnable mUpdateResults = new Runnable() {
            public void run() {
                currentPosition = bannerPager.getCurrentItem() + 1;
                if (currentPosition > adapter.getCount() - 1) {
                    currentPosition = 0;
                }

                bannerPager.setCurrentItem(currentPosition, true);
            }
        };

        // Runs on every bind, but the autoScrollEnabled guard means a rebound holder keeps its
        // running timer rather than starting another.
        startAutoScroll();
    }

    public void startAutoScroll() {

        if (!autoScrollEnabled && !unbound) {
            autoScrollEnabled = true;

            timerSubscriber = new Subscriber<Long>() {


                @Override
                public void onCompleted() {

                }

                // Errors are dropped, and the timer ends with nothing logged.
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(Long tick) {

                    // The next page wraps to the first: with 3 banners on page 2, 3 exceeds 2 and
                    // the pager goes to 0; with no banners the bound is -1, so it also goes to 0.
                    currentPosition = bannerPager.getCurrentItem() + 1;
                    if (currentPosition > adapter.getCount() - 1) {
                        currentPosition = 0;
                    }
                    bannerPager.setCurrentItem(currentPosition, true);
                }
            };
            // A fresh subject is made for each start, so cancelling one run cannot end a later
            // one.
            cancelSubject = PublishSubject.create();
            // ticks every 5 seconds until the cancel subject emits
            timer = Observable.interval(5L, TimeUnit.SECONDS).takeUntil(cancelSubject);
            // Interval ticks arrive on a background scheduler, and observeOn moves them to the
            // main thread because onNext changes the ViewPager.
            Subscription subscription = timer.observeOn(AndroidSchedulers.mainThread()).subscribe(timerSubscriber);
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onSwipe() {

        // Acts only if auto-scroll was started at least once; the emission ends the timer through
        // takeUntil before the subscriptions are disposed.
        if (cancelSubject != null) {
            cancelSubject.onNext((Object) null);
            NetworkModule.disposeSubscription(subscriptions);
            unbound = true;
        }

    }

    public void resetSubscriptions() {

        // Gives later startAutoScroll calls a new composite to add to, in place of the one handed
        // to disposeSubscription.
        subscriptions = new CompositeSubscription();
    }

    public void stopAutoScroll() {
        if (cancelSubject != null) {
            cancelSubject.onNext((Object) null);
        }
        if(subscriptions != null) {
            NetworkModule.disposeSubscription(subscriptions);
        }
        // Unlike onSwipe, this leaves unbound as it is and clears the flag, so startAutoScroll's
        // guard can pass again.
        autoScrollEnabled = false;
    }
}
