/*
 * Shows a swipeable banner of offers with a page indicator, reports each page as it is selected,
 * and advances pages on a timer. bind reuses or creates the adapter and attaches it, then shows
 * the indicator and starts auto-scroll only when there are two or more pages, and finally swaps in
 * a fresh page listener. Auto-scroll is an RxJava interval whose ticks reach advancePage on the
 * main thread. A swipe stops it through pauseSubject, and the paused flag keeps later binds from
 * restarting it. The timer subscription is also added to the CompositeSubscription supplied by the
 * caller.
 */
package com.valvaro.flightsv2.view.viewholder;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import app.res.generated.R;

import com.zalreto.landing.explore.offer.BannerViewPager;
import com.zalreto.landing.explore.offer.ExploreBannerAdapter;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.ViewUtils;
import com.zalreto.view.CustomPageIndicator;

import rx.Subscription;

import java.util.concurrent.TimeUnit;

public class OfferBannerViewHolder extends BaseItemViewHolder<OfferBannerItem>
		implements BannerViewPager.SwipeListener {
	/**
	 * Seconds between auto-advances; interval also waits one full period before its first tick.
	 */
	private static final long autoScrollDelay = 5; // in seconds
	private static final String TAG = OfferBannerViewHolder.class
			.getSimpleName();

	private final Context context;
	/**
	 * Supplied by the caller; timer subscriptions are added here so that clearing it also stops
	 * scrolling.
	 */
	private final rx.subscriptions.CompositeSubscription subscriptions;
	@android.support.annotation.AnyRes
	private final int layoutId;
	private Subscription autoScrollSubscription;
	/**
	 * Created again each time a timer starts; emitting on it ends the current interval through
	 * takeUntil.
	 */
	private rx.subjects.PublishSubject<Boolean> pauseSubject;
	/**
	 * Only pauseAutoScroll sets this and nothing here clears it, so after one swipe this holder
	 * never auto-scrolls again.
	 */
	private boolean paused;
	/**
	 * The last listener added to the pager, so the next bind can remove it; null before the first
	 * bind.
	 */
	private ViewPager.OnPageChangeListener currentPageListener;
	/**
	 * Created on the first bind and reused after that; package-visible so BannerPageRunnable can
	 * read its page count.
	 */
	ExploreBannerAdapter adapter;

	private final CustomPageIndicator pageIndicator;
	private final BannerViewPager bannerPager;

	public OfferBannerViewHolder(final Context context, final View itemView,
			final rx.subscriptions.CompositeSubscription subscriptions,
			@android.support.annotation.AnyRes final int layoutId) {
		super(itemView);
		this.context = context;
		this.subscriptions = subscriptions;
		this.layoutId = layoutId;
		bannerPager = (BannerViewPager) itemView
				.findViewById(R.id.offer_banner);
		pageIndicator = (CustomPageIndicator) itemView
				.findViewById(R.id.page_indicator);
		bannerPager.setSwipeListener(this);
		// Fixes the row at full width, 130 dp high, with a 10 dp top margin, converted to pixels.
		applyLayoutParams();
	}

	private void applyLayoutParams() {
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				AppUtils.dpToPxSystem(130));
		layoutParams.topMargin = AppUtils.dpToPxSystem(10);
		itemView.setLayoutParams(layoutParams);
	}

	@Override
	public void bind(final OfferBannerItem item) {
		// The first bind builds the adapter with the layout id and a fixed tracking label; later
		// binds only swap in the new offers.
		if (adapter == null) {
			adapter = new ExploreBannerAdapter(context, layoutId,
					item.getOffers(), "flights_landing_banner");
		} else {
			adapter.setOffers(item.getOffers());
		}
		bannerPager.setAdapter(adapter);
		updateIndicatorVisibility();
		// Each bind replaces the previous page listener with a new one, so every page selection
		// is reported once.
		setupPageListener();
	}

	private void setupPageListener() {
		final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset,
					int positionOffsetPixels) {
			}

			@Override
			public void onPageSelected(final int position) {

				// Each newly selected position is passed to the adapter for tracking.
				adapter.trackBannerShown(position);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
			}
		};
		if (currentPageListener != null) {
			bannerPager.removeOnPageChangeListener(currentPageListener);
		}
		bannerPager.addOnPageChangeListener(pageListener);
		currentPageListener = pageListener;
		// to track the first offer shown
		bannerPager.post(BannerPageRunnable.create(this, pageListener));
	}

	private void updateIndicatorVisibility() {
		pageIndicator.setViewPager(bannerPager);
		// With zero or one offer there is nothing to page through, so the indicator is hidden and
		// no timer starts; with 3 offers the indicator shows and auto-scroll begins.
		if (adapter.getCount() <= 1) {
			ViewUtils.hide(pageIndicator);
		} else {
			ViewUtils.show(pageIndicator);
			startAutoScroll();
		}
	}

	private void startAutoScroll() {
		// After a swipe has paused scrolling, a rebind does not restart it.
		if (!paused) {
			pauseSubject = rx.subjects.PublishSubject.create();
			// The earlier timer is unsubscribed before a new one starts, so rebinding does not
			// stack timers that each advance the page.
			if (autoScrollSubscription != null) {
				autoScrollSubscription.unsubscribe();
			}
			// interval emits 0, 1, 2 and so on every 5 seconds on a background scheduler;
			// takeUntil ends it when pauseSubject emits, and observeOn moves ticks to the main
			// thread because advancePage changes views.
			autoScrollSubscription = rx.Observable
					.interval(autoScrollDelay, TimeUnit.SECONDS)
					.takeUntil(pauseSubject).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
					.subscribe(BannerAutoScrollAction.create(this),
							BannerErrorAction.getInstance());
			subscriptions.add(autoScrollSubscription);
		}
	}

	static void logError(Throwable e) {
		Logger.logError(TAG, e);
	}

	void advancePage(final Long tick) {
		int nextPage = bannerPager.getCurrentItem() + 1;
		// Wraps past the last page; with 3 pages, current item 2 gives 3, which exceeds 2 and
		// becomes 0.
		if (nextPage > adapter.getCount() - 1) {
			nextPage = 0;
		}
		bannerPager.setCurrentItem(nextPage, true);
	}

	@Override
	public void onSwipe() {
		pauseAutoScroll();
	}

	/**
	 * Emitting on pauseSubject ends the running interval through takeUntil, and the subscription
	 * is then dropped from the shared composite; before any timer has started, only the flag is
	 * set.
	 */
	public void pauseAutoScroll() {
		paused = true;
		if (pauseSubject != null) {
			pauseSubject.onNext(true);
			if (autoScrollSubscription != null) {
				subscriptions.remove(autoScrollSubscription);
			}
		}
	}
}
