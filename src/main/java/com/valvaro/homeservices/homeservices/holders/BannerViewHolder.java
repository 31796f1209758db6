/*
 * Shows an array of lead-generation banners in a swipeable pager with a page indicator, and
 * advances it every five seconds. bind installs the adapter, hides views for zero or one banner,
 * then calls startAutoScroll. startAutoScroll subscribes an Rx interval that moves to the next
 * page, wrapping to the first, and lasts until stopSignal emits. A user swipe stops the timer for
 * good by setting destroyed. stopAutoScroll also stops it but clears subscribed so a later start
 * can run. resetSubscriptions swaps in a new CompositeSubscription for the next start.
 */
package com.valvaro.homeservices.homeservices.holders;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.zalreto.landing.explore.offer.BannerViewPager;
import com.zalreto.network.NetworkModule;
import com.zalreto.view.CustomPageIndicator;
import com.valvaro.homeservices.homeservices.Models.LeadGenerationBannerModel;
import com.valvaro.homeservices.homeservices.Models.TypedItem;
import com.valvaro.homeservices.homeservices.adapters.LeadGenerationBannerPagerAdapter;
import com.valvaro.resources.AppResources;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subscriptions.CompositeSubscription;

import java.util.concurrent.TimeUnit;

public class BannerViewHolder extends BaseHolder<TypedItem> implements View.OnClickListener, BannerViewPager.SwipeListener {
  public final BannerViewPager bannerPager;
  public final CustomPageIndicator pageIndicator;
  private LeadGenerationBannerPagerAdapter adapter;
  /**
   * -1 until the pager reports a selection; only the page-change listener writes it.
   */
  private int lastSelectedPage = -1;
  // emitting on this subject ends the auto-scroll timer
  private rx.subjects.PublishSubject stopSignal;
  private Observable<Long> timer;
  /**
   * Written by each timer tick as the page to move to next.
   */
  private int currentPage;
  /**
   * Guards startAutoScroll against a second timer while one is running; cleared by stopAutoScroll.
   */
  private boolean subscribed;
  private Subscriber<Long> timerSubscriber;
  /**
   * Set by onSwipe and never cleared, so after a swipe startAutoScroll returns at once for this
   * holder.
   */
  private boolean destroyed;
  private CompositeSubscription subscriptions;
  public BannerViewHolder(View root) {
    super(root);
    this.itemView.setOnClickListener(this);
    bannerPager = (BannerViewPager) root.findViewById(AppResources.IdResources.offer_banner);
    bannerPager.setSwipeListener(this);
    pageIndicator = (CustomPageIndicator) root.findViewById(AppResources.IdResources.page_indicator);
    destroyed = false;
    subscriptions = new CompositeSubscription();
    bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if (lastSelectedPage != position) {
          lastSelectedPage = position;
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
  }

  @Override
  public void onClick(View v) {
  }

  @Override
  public void onSwipe() {
    // stopSignal stays null until startAutoScroll first runs, so a swipe before then neither stops
    // anything nor sets destroyed.
    if (stopSignal != null) {
      stopSignal.onNext((Object) null);
      NetworkModule.disposeSubscription(subscriptions);
      destroyed = true;
    }
  }

  @Override
  public void bind(TypedItem item, int position) {
    // item.data must hold a LeadGenerationBannerModel array, or this cast throws
    // ClassCastException.
    LeadGenerationBannerModel[] banners = (LeadGenerationBannerModel[])item.data;
    adapter = new LeadGenerationBannerPagerAdapter(
        this.itemView.getContext(), banners, AppResources.StringResources.tz_explore_banner_click);
    bannerPager.setAdapter(adapter);
    adapter.notifyDataSetChanged();
    pageIndicator.setViewPager(bannerPager);
    pageIndicator.setVisibility(View.VISIBLE);
    bannerPager.setVisibility(View.VISIBLE);
    // Zero banners hide both the pager and the indicator. One banner hides only the indicator. Two
    // or more, or a null array, keep both visible.
    if ((banners != null) && (banners.length <= 1)) {
      if (banners.length == 0) {
        pageIndicator.setVisibility(View.GONE);
        bannerPager.setVisibility(View.GONE);
      } else if (banners.length == 1) {
        pageIndicator.setVisibility(View.GONE);
      }
    }
    // created but never posted or run
    new Runnable() {
      @Override
      public void run() {
        currentPage = bannerPager.getCurrentItem() + 1;
        if (currentPage > adapter.getCount() - 1) {
          currentPage = 0;
        }
        bannerPager.setCurrentItem(currentPage, true);
      }
    };
    // bind can run again for a new item, but startAutoScroll starts nothing while a timer is
    // already subscribed.
    startAutoScroll();
  }

  public void startAutoScroll() {
    if (subscribed || destroyed) return;
    subscribed = true;
    timerSubscriber = new Subscriber<Long>() {
      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {

      }

      @Override
      public void onNext(Long number) {

        // With 3 pages on page 2, currentPage becomes 3, which exceeds 2, so it wraps to 0.
        currentPage = bannerPager.getCurrentItem() + 1;
        if (currentPage > adapter.getCount() - 1) {
          currentPage = 0;
        }
        bannerPager.setCurrentItem(currentPage, true);
      }
    };
    // A fresh subject per start means a stop signal sent earlier cannot end the new timer.
    stopSignal = rx.subjects.PublishSubject.create();
    // The first tick comes five seconds after subscribing, and one comes every five seconds after
    // that.
    timer = Observable.interval(5L, TimeUnit.SECONDS)
        .takeUntil(stopSignal);
    // Interval ticks arrive off the main thread by default, so they are moved to the main thread
    // before setCurrentItem touches the pager.
    Subscription subscription = timer.observeOn(AndroidSchedulers.mainThread())
            .subscribe(timerSubscriber);
    subscriptions.add(subscription);
  }

  public void resetSubscriptions() {
    subscriptions = new CompositeSubscription();
  }
  public void stopAutoScroll() {
    // The signal ends the timer through takeUntil, and the composite is then disposed. Clearing
    // subscribed lets startAutoScroll run again unless destroyed is set.
    if (stopSignal != null) stopSignal.onNext((Object) null);
    if(subscriptions!=null) NetworkModule.disposeSubscription(subscriptions);
    subscribed = false;
  }
}
