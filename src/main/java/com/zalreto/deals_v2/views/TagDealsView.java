/*
 * Shows a recycler of deal tags and scrolls it to follow the tag chosen through the adapter. bind
 * sets the tags on the supplied adapter, subscribes to the adapter's selections stream and records
 * scroll offsets. Each selection with a real position is scrolled to after a short delay, centring
 * the tag when its view is on screen. Only one selections subscription is kept, and it is replaced
 * each time loadTags runs.
 */
package com.zalreto.deals_v2.views;

import android.content.Context;
import android.graphics.Point;
import android.os.Handler;
import android.support.annotation.WorkerThread;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zalreto.deals_v2.TagSelection;
import com.zalreto.deals_v2.adapter.TagsAdapter;
import com.zalreto.deals_v2.model.DealMainLandingContent;
import com.zalreto.directtalk.R;
import com.zalreto.utilities.CollectionUtils;
import com.zalreto.utilities.Logger;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import java.util.List;

public class TagDealsView extends LinearLayout {
    private static final String TAG = TagDealsView.class.getSimpleName();
    
    private RecyclerView tagsRecycler;
    private TagsAdapter adapter;
    private Subscription subscription;

    private Point scrollOffset = new Point();

    public TagDealsView(Context context) {
        super(context);
    }

    public TagDealsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(List<DealMainLandingContent.DealMainLandingModelTags> tags, TagsAdapter tagsAdapter) {
        View view = inflate(getContext(), R.layout.frag_deal_main_landing_recycler_tags, this);
        // The adapter is stored before the empty check, so it is kept even when the view hides
        // itself.
        adapter = tagsAdapter;
        if (CollectionUtils.isEmpty(tags)) {
            setVisibility(GONE);
        } else {
            tagsRecycler = (RecyclerView) view.findViewById(R.id.deal_main_landing_tags_recycler);
            adapter.setTags(tags);
            tagsRecycler.setNestedScrollingEnabled(false);
            tagsRecycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            loadTags();

            // track offsets
            tagsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // Adds each scroll step to a running total, so scrollOffset holds the distance
                    // scrolled since the view was created, e.g. steps of 30 and -10 give 20.
                    scrollOffset.offset(dx, dy);
                }
            });
        }
    }

    @WorkerThread
    private void loadTags() {
        // Drops the previous subscription so selections from an earlier bind do not scroll this
        // recycler twice.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        subscription = adapter.selections
                .a(AndroidSchedulers.mainThread())
                .d(Schedulers.io())
                .b(new Subscriber<TagSelection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void a(Throwable e) {
                        // Errors from the selections stream are only logged.
                        Logger.log(TAG, (Object) e);
                    }

                    @Override
                    public void a(TagSelection selection) {
                        // A null selection or a position of -1 is ignored and causes no scroll.
                        if (selection != null && selection.position != -1) {
                            scrollToTag(selection.position);
                        }
                    }
                });
    }

    @WorkerThread
    private void scrollToTag(final int position) {
        // new Handler() binds to the looper of the calling thread, and the lookup below runs 100
        // ms after the selection.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Looks the tag up by adapter position; a tag off screen gives null and is
                // brought into view instead.
                RecyclerView.ViewHolder holder = tagsRecycler.findViewHolderForAdapterPosition(position);
                View view = holder == null ? null : holder.itemView;
                if (view == null) {
                    tagsRecycler.smoothScrollToPosition(position);
                } else {
                    // width is the left edge at which the tag would sit centred, and scrolling by
                    // left minus that puts it there; e.g. a 1000 px recycler and a 200 px tag at x
                    // 700 give 400 and a scroll of 300.
                    int width = tagsRecycler.getWidth() / 2 - view.getWidth() / 2;
                    int total = width;
                    int left = (int) view.getX();
                    Logger.log(TAG, total + " " + left + " " + width);
                    tagsRecycler.smoothScrollBy(left - total, 0);
                }
            }
        }, 100);
    }
}
