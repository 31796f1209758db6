/*
 * Horizontal strip of deal tags that recenters itself when a tag is chosen. setTags inflates the
 * strip, hands the list to a DealTagsAdapter and subscribes to the adapter's tagSelections stream.
 * Each StatusMessage whose code is not -1 is read as an adapter position, and after a short delay
 * the recycler scrolls that tag to the middle. setTags must run before any selection is handled,
 * because it creates the recycler and the subscription.
 */
package com.valvaro.deals_v2.views;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import app.main.res.R;
import com.zalreto.utilities.Logger;
import com.zalreto.utilities.StringUtils;
import com.valvaro.deals_v2.StatusMessage;
import com.valvaro.deals_v2.adapter.DealTagsAdapter;
import com.valvaro.deals_v2.model.DealMainLandingModel;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class TagDealsView extends LinearLayout {
    private static final String TAG = TagDealsView.class.getSimpleName();
    private RecyclerView tagsRecycler;
    private DealTagsAdapter tagsAdapter;
    /**
     * Running sum of every dx and dy the scroll listener reports; starts at (0, 0).
     */
    private Point scrollOffset = new Point();
    /**
     * Kept so loadTags can drop the previous subscription before subscribing again.
     */
    private Subscription landingSubscription;

    public TagDealsView(Context context) {
        super(context);
    }

    public TagDealsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTags(List<DealMainLandingModel.Tags> tagList, DealTagsAdapter tagsAdapter) {
        // With this view as root, the layout is attached as a child and the returned view is this
        // view, where the recycler is then looked up.
        View view = inflate(getContext(), R.layout.tz_frag_deal_main_landing_recycler_tags, this);
        this.tagsAdapter = tagsAdapter;

        // An empty list hides the strip and skips the recycler setup, so tagsRecycler stays unset
        // and no selection subscription is made.
        if (StringUtils.isEmptyList(tagList)) {
            setVisibility(GONE);
        } else {
            tagsRecycler = (RecyclerView) view.findViewById(R.id.deal_main_landing_tags_recycler);
            this.tagsAdapter.setItems(tagList);
            tagsRecycler.setNestedScrollingEnabled(false);
            tagsRecycler.setAdapter(tagsAdapter);
            tagsAdapter.notifyDataSetChanged();

            loadTags();

            // Track the accumulated horizontal scroll so a tag can be centered later
            tagsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    scrollOffset.offset(dx, dy);
                }
            });
        }
    }

    @UiThread
    private void loadTags() {
        // Drops an earlier live subscription so repeated setTags calls leave only one subscriber
        // scrolling the strip.
        if (landingSubscription != null && !landingSubscription.isUnsubscribed()) {
            landingSubscription.unsubscribe();
        }

        // Subscription work runs on the io scheduler, while each StatusMessage is delivered on the
        // main thread, where the recycler may be touched; an error is only logged and ends the
        // subscription.
        landingSubscription = tagsAdapter.tagSelections.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Subscriber<StatusMessage>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Logger.logObject(TAG, e);
            }

            @Override
            public void onNext(StatusMessage lastMessage) {
                // A null message or code -1 means there is no tag to scroll to; any other code is
                // used as an adapter position.
                if (lastMessage != null && lastMessage.code != -1) {
                    scrollToTag(lastMessage.code);
                }
            }
        });
    }

    // Smoothly scrolls so that the tag at the given position ends up centered
    @UiThread
    private void scrollToTag(final int position) {
        // Handler() binds to the calling thread's looper, the main thread here, so the centering
        // runs there 100 ms after the selection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                RecyclerView.ViewHolder holder = tagsRecycler.findViewHolderForAdapterPosition(position);
                View tagView = holder == null ? null : holder.itemView;

                // No holder means the tag is not laid out; smoothScrollToPosition only brings it
                // into view without centering it.
                if (tagView == null) {
                    tagsRecycler.smoothScrollToPosition(position);
                } else {
                    // nudge is the left edge at which the tag would be centered. With a 1000 px
                    // recycler and a 200 px tag it is 400, so a tag at x = 700 gets
                    // smoothScrollBy(300), putting its left edge at 400 and its center at 500.
                    int nudge = tagsRecycler.getWidth() / 2 - tagView.getWidth() / 2;
                    int oX = nudge;
                    int tX = (int) tagView.getX();

                    Logger.log(TAG, "" + oX + " " + tX + " " + nudge);
                    tagsRecycler.smoothScrollBy(tX - oX, 0);

                }
            }
        }, 100);
    }
}
