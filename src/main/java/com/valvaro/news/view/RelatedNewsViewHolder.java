/*
 * Detail-page block that loads related stories from the URL in a TextBlock and shows them in a
 * NewsViewPager with a PurplePageIndicator, moving to the next page every five seconds. bind shows
 * the loader and fetches the stories once on an io thread. The result is cached in stories, and
 * the pager is bound only when more than three arrive; later binds reuse the cached array.
 * bindRelatedStories sends an end-reached click event, builds the adapter, hides parts of the
 * pager for short lists and starts auto-scroll. A touch on the pager calls onSwipe, which stops
 * the timer through scrollSubject and blocks any later auto-scroll for this holder.
 */
package com.valvaro.news.view;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.ZalretoApplication;
import com.zalreto.utilities.AppUtils;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.analytics.ClickEvents;
import com.zalreto.view.JhampakView;
import com.zalreto.view.TextView;
import com.valvaro.news.NewsApplication;
import com.valvaro.news.R;
import com.valvaro.news.adapter.RelatedNewsPagerAdapter;
import com.valvaro.news.data.TextBlock;
import com.valvaro.news.detail.BaseItemHolder;
import com.valvaro.news.di.NewsService;
import com.valvaro.news.model.SourceResponse;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class RelatedNewsViewHolder extends BaseItemHolder<TextBlock> implements NewsViewPager.SwipeListener {
    private final TextView label;
    public final NewsViewPager pager;
    public final PurplePageIndicator indicator;
    private Observable<Long> timer;
    private rx.Subscriber<Long> scrollSubscriber;
    /**
     * Emitting on this subject ends the interval timer through takeUntil; it stays null until
     * auto-scroll is scheduled.
     */
    private rx.subjects.PublishSubject scrollSubject;
    private RelatedNewsPagerAdapter adapter;
    private int currentPage;
    /**
     * Set once scrolling starts so that rebinding never stacks a second timer on the same holder.
     */
    private boolean autoScrollScheduled;

    /**
     * Set by the first touch after scheduling, and from then on scheduleAutoScroll returns early.
     */
    private boolean userSwiped;
    public JhampakView loader;
    public LinearLayout loaderParent;
    /**
     * Cached result of the first successful fetch; while it is non-null, bind skips the network.
     */
    SourceResponse.SourceData[] stories;
    private String sourceName;
    private boolean collapsed;

    /**
     * Last selected page, -1 until the first selection.
     */
    private int selectedPosition = -1;
    final String sectionId;
    final String source;


    public RelatedNewsViewHolder(View itemView, List<Float> textSizes, rx.subscriptions.CompositeSubscription subscriptions, rx.Observer<Boolean> closeSubject, String sectionId, String source) {
        super(itemView, textSizes, subscriptions, closeSubject);
        this.sectionId = sectionId;
        this.source = source;
        label = (TextView) itemView.findViewById(R.id.related_news_label);
        pager = (NewsViewPager) itemView.findViewById(R.id.related_news_banner);
        pager.setSwipeListener(this);
        indicator = (PurplePageIndicator) itemView.findViewById(R.id.page_indicator);
        userSwiped = false;

        loader = (JhampakView) itemView.findViewById(R.id.loader);
        loaderParent = (LinearLayout) itemView.findViewById(R.id.loader_parent);

        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (selectedPosition != position) {
                    selectedPosition = position;
                }
                // Re-measures the pager after each page change so its wrap-content height is
                // computed again from its children.
                pager.refreshLayout(pager.getCurrentItem());
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void onSwipe() {
        // scrollSubject exists only after scheduleAutoScroll, so touches before the stories are
        // bound neither stop nor block anything.
        if (scrollSubject != null) {
            scrollSubject.onNext((Object) null);
            userSwiped = true;
        }
    }

    @Override
    public void bind(TextBlock entity) {
        // showViewFullArticle picks the collapsed mode passed to the adapter and the label sent
        // with the tracked event.
        this.collapsed = entity.showViewFullArticle;
        loader.setVisibility(View.VISIBLE);
        loaderParent.setVisibility(View.VISIBLE);
        NewsService service = NewsApplication.getInstance().component().newsService();
        if (stories == null) {
            // The fetch is subscribed on an io thread and observed on the main thread, since the
            // callbacks touch views, and the subscription joins the shared CompositeSubscription.
            Subscription subscription =
                    service.getContentByUrl(ZalretoApplication.getInstance().getServerURL() + entity.text)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribeOn(Schedulers.io())
                            .subscribe(new Action1() {
                                @Override
                                public void call(Object o) {
                                    stories = (SourceResponse.SourceData[]) o;
                                    loader.setVisibility(View.GONE);
                                    loaderParent.setVisibility(View.GONE);
                                    // Example: three stories hide the loader and show no carousel;
                                    // four or more bind it.
                                    if (stories.length > 3) {
                                        bindRelatedStories(stories, sectionId, source);
                                    }
                                }
                            }, new Action1() {
                                @Override
                                public void call(Object o) {
                                    loader.setVisibility(View.GONE);
                                    loaderParent.setVisibility(View.GONE);
                                    // On failure the loader is hidden and the error logged;
                                    // stories stays null, so the next bind fetches again.
                                    Logger.log(o);

                                }
                            });
            subscriptions.add(subscription);
        } else {
            loader.setVisibility(View.GONE);
            loaderParent.setVisibility(View.GONE);
            if (stories.length > 3) {
                bindRelatedStories(stories, sectionId, source);
            }
        }
    }

    public void bindRelatedStories(SourceResponse.SourceData[] relatedStories, String sectionId, String source) {
        // The story count is sent as the experiment number and the collapsed or expanded label as
        // the second description.
        if (collapsed)
            trackEndReached(relatedStories == null ? 0 : relatedStories.length, String.valueOf("collapsed"));
        else
            trackEndReached(relatedStories == null ? 0 : relatedStories.length, String.valueOf("expanded"));

        label.setVisibility(View.VISIBLE);
        pager.setVisibility(View.VISIBLE);
        indicator.setVisibility(View.VISIBLE);

        adapter = new RelatedNewsPagerAdapter(itemView.getContext(), relatedStories, collapsed);
        adapter.setSourceId(sectionId);
        adapter.setSourceTitle(source);
        pager.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // The indicator is attached after setAdapter so populateDots sees the new page count.
        indicator.setViewPager(pager);
        // Fewer than eight stories hide the indicator, fewer than four hide the pager as well.
        if (relatedStories != null && relatedStories.length / 4 <= 1) {
            // Integer division: 5 stories give 1, which hides only the indicator, while 9 give 2
            // and keep both visible.
            if (relatedStories.length / 4 == 0) {
                indicator.setVisibility(View.GONE);
                pager.setVisibility(View.GONE);
            } else if (relatedStories.length / 4 == 1) {
                indicator.setVisibility(View.GONE);
            }
        }

        scheduleAutoScroll();
    }

    private void trackEndReached(int durationSpent, String source) {
        // The event is sent only when AppUtils.isMobileEndsWith4() returns true.
        if(AppUtils.isMobileEndsWith4()){
            ClickEvents.EventBuilder eventBuilder = new ClickEvents.EventBuilder(ZalretoApplication.getInstanceContext());
            // The source parameter shadows the field: setContent gets the field this.source,
            // setDesc2 the collapsed or expanded label, and sourceName is null unless
            // setSourceName was called first.
            eventBuilder.setEventCategory("news")
                    .setEventDescFromResource(R.string.tz_news_story_detailed_veiw_end_reached)
                    .setContent(this.source)
                    .setExperimentNo("" + durationSpent)
                    .setDesc1("" + sectionId)
                    .setDesc2("news-" + source)
                    .setDesc3(sourceName);
            ClickEvents.sendBasicClick(eventBuilder);
        }
    }

    private void scheduleAutoScroll() {
        if (autoScrollScheduled || userSwiped) {
            return;
        }
        autoScrollScheduled = true;
        scrollSubscriber = new rx.Subscriber() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Object o) {
                // Example: with 6 pages, current item 5 gives 6, which exceeds 5 and wraps to 0,
                // so the carousel loops.
                currentPage = pager.getCurrentItem() + 1;
                if (currentPage > adapter.getCount() - 1) {
                    currentPage = 0;
                }
                pager.setCurrentItem(currentPage, true);
            }
        };
        scrollSubject = rx.subjects.PublishSubject.create();
        // interval ticks every five seconds on RxJava's computation scheduler until scrollSubject
        // emits, and observeOn below moves each tick to the main thread before the pager is
        // touched.
        timer = Observable.interval(5L, TimeUnit.SECONDS).takeUntil(scrollSubject);
        Subscription subscription = timer.observeOn(AndroidSchedulers.mainThread())
                .subscribe(scrollSubscriber);
        // Added to the shared subscriptions so the timer stops when they are unsubscribed.
        subscriptions.add(subscription);
    }

    /**
     * The name reaches the tracked event only if this is called before bindRelatedStories.
     */
    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
