/*
 * Shows offer banners in a swipeable pager with a page indicator, and when there are two or more
 * offers, advances the page on a five-second RxJava timer. bind builds a new adapter for the
 * item's offers, resets to the first page, and swaps in a page listener that reports each banner
 * shown. It also posts a report for page 0. The timer subscription sits in a CompositeSubscription
 * passed in by the owner. A user swipe marks the holder destroyed, which stops auto-scroll for the
 * rest of the holder's life.
 */
package com.valvaro.hotels.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.zalreto.landing.explore.offer.BannerViewPager;
import com.zalreto.landing.explore.offer.ExploreBannerAdapter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.CustomPageIndicator;
import com.valvaro.hotels.ResourceIds;
import com.valvaro.hotels.models.AdOffersItem;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class OfferBannerHolder extends HotelBaseViewHolder<AdOffersItem> implements BannerViewPager.SwipeListener{
    private static final String TAG = OfferBannerHolder.class.getSimpleName();
    Context context;
    ExploreBannerAdapter adapter;
    /**
     * Owned by the caller; this holder only adds and removes its own timer subscription.
     */
    private rx.subscriptions.CompositeSubscription subscriptions;
    private Subscription subscription;
    private BannerViewPager viewPager;
    private CustomPageIndicator pageIndicator;
    private rx.subjects.PublishSubject<Boolean> stopSubject;
    /**
     * Once true, startAutoScroll does nothing, so later binds stay manual.
     */
    private boolean destroyed;
    /**
     * Kept so that a rebind removes the previous listener instead of stacking one more per bind.
     */
    private ViewPager.OnPageChangeListener boundPageChangeListener;

    public OfferBannerHolder(Context context, String screenName, View itemView, rx.subscriptions.CompositeSubscription subscriptions) {
        super(itemView);
        this.context = context;
        this.subscriptions = subscriptions;


        viewPager = (BannerViewPager)itemView.findViewById(ResourceIds.IdRes.offer_banner);
        viewPager.setSwipeListener(this);
        pageIndicator = (CustomPageIndicator)itemView.findViewById(ResourceIds.IdRes.page_indicator);
        // The row height is fixed at 130dp with a 15dp top margin, converted to pixels at
        // construction.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, AppUtils.dpToPxSystem(130));
        layoutParams.topMargin = AppUtils.dpToPxSystem(15);
        itemView.setLayoutParams(layoutParams);
    }

    @Override
    public void bind(AdOffersItem item) {

        // A fresh adapter is made on each bind, carrying the offers list and the tags used for
        // banner-shown reports.
        adapter = new ExploreBannerAdapter(context, ResourceIds.StringIds.tz_hotel_landing_banner, item.offers, "hotel_landing_banner");

        viewPager.setAdapter(adapter);
        refreshBanner();
        final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                adapter.trackBannerShown(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        if (boundPageChangeListener != null) {
            viewPager.removeOnPageChangeListener(boundPageChangeListener);
        }
        boundPageChangeListener = pageChangeListener;
        viewPager.addOnPageChangeListener(pageChangeListener );
        // The first page gets no selection callback, so report it once laid out
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                // The report is skipped when the item has no offers.
                if(adapter.getCount() > 0){
                    pageChangeListener.onPageSelected(0);
                }

            }
        });
    }

    private void refreshBanner(){

        adapter.notifyDataSetChanged();
        viewPager.setCurrentItem(0);
        pageIndicator.setViewPager(viewPager);

        // With 0 or 1 offers the indicator is hidden and no timer starts.
        if(adapter.getCount()<=1){
            ViewUtils.hide(pageIndicator);
        }else{
            ViewUtils.show(pageIndicator);
            startAutoScroll();

        }
    }


    // Advances the banner every 5 seconds, wrapping to the first page, until stopSubject emits
    private void startAutoScroll() {
        if(!destroyed) {
            // Removing the earlier timer from the composite also unsubscribes it, so rebinding
            // never leaves two timers paging the same pager.
            if (subscription != null) {
                subscriptions.remove(subscription);
            }
            stopSubject = rx.subjects.PublishSubject.create();
            rx.Subscriber<Long> subscriber = new rx.Subscriber<Long>() {

                @Override
                public void onCompleted() {
                }

                @Override
                public void onError(Throwable e) {
                    Logger.logException(TAG, e);
                }

                @Override
                public void onNext(Long aLong) {
                    int nextItem = viewPager.getCurrentItem() + 1;
                    // Wraps past the last page; with 3 offers, page 2 is followed by page 0.
                    nextItem = (nextItem > (adapter.getCount() - 1)) ? 0 : nextItem;
                    viewPager.setCurrentItem(nextItem, true);
                }
            };
            // interval ticks off the main thread, observeOn moves the page changes onto the main
            // thread, and takeUntil ends the stream once stopSubject emits.
            subscription = rx.Observable.interval(5L, TimeUnit.SECONDS).takeUntil(stopSubject).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(subscriber);
            subscriptions.add(subscription);
        }
    }

    @Override
    public void onSwipe() {
        // Any user swipe stops auto-scroll and, through destroyed, keeps later binds from
        // restarting it.
        destroyed = true;
        if(stopSubject != null) {
            stopSubject.onNext(true);
            if(subscription != null) {
                subscription.unsubscribe();
            }
        }

    }
}
