/*
 * Feeds a RecyclerView from one in-memory list of MediaContent, in which two sentinel items marked
 * isFooter stand for loading rows above and below the real content. Callers fill the list with
 * setItems, appendItems and prependItems, and show or hide the sentinels with the loader methods;
 * these call RecyclerView notify methods so the view updates only the changed range. Holders are
 * built by view type, and each receives the subscriber captured when someone subscribes to
 * getClickSubject. That subscription must therefore happen before the first holder is created for
 * clicks to reach anyone.
 */
package com.valvaro.newfeed.carousel.action;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalreto.utilities.Logger;
import com.valvaro.feed.R2;
import com.valvaro.newfeed.carousel.holder.FooterHolder;
import com.valvaro.newfeed.carousel.holder.ImageMediaHolder;
import com.valvaro.newfeed.carousel.holder.MediaBaseHolder;
import com.valvaro.newfeed.carousel.holder.TwitterMediaHolder;
import com.valvaro.newfeed.carousel.holder.YoutubeMediaHolder;
import com.valvaro.newfeed.data.MediaContent;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter<MediaBaseHolder> {

    private static final int VIEW_TYPE_INSTA = 1;
    private static final int VIEW_TYPE_YOUTUBE = 2;
    private static final int VIEW_TYPE_TWITTER = 3;
    private static final int VIEW_TYPE_FOOTER = 1001;
    private static final String TAG = MediaAdapter.class.getName();

    private final List<MediaContent> items = new ArrayList<>();
    /**
     * Set inside the OnSubscribe callback; a later subscription replaces it, but holders already
     * built keep the one they were given.
     */
    private Subscriber clickSubscriber;
    private final LayoutInflater inflater;
    /**
     * Distinct sentinel instances rather than real content; their isFooter flag routes them to
     * VIEW_TYPE_FOOTER.
     */
    private MediaContent topLoader;
    private MediaContent bottomLoader;
    private Observable<ClickAction> clickSubject;

    public MediaAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        topLoader = new MediaContent();
        bottomLoader = new MediaContent();
        topLoader.isFooter = true;
        bottomLoader.isFooter = true;
        // Keeps the subscriber so that holders created later can emit click actions to it
        clickSubject = Observable.create(new Observable.OnSubscribe<ClickAction>() {
            @Override
            public void call(Subscriber<? super ClickAction> subscriber) {
                clickSubscriber = subscriber;
            }
        });
    }

    /**
     * Returns the live backing list, so changes made through it are not reported to the
     * RecyclerView.
     */
    public List<MediaContent> getItems() {
        return items;
    }

    public Observable<ClickAction> getClickSubject() {
        return clickSubject;
    }

    /**
     * Expects a non-empty list and returns 0 when the last row is the bottom loader: [a(5), b(9)]
     * gives 9, while [a(5), loader] gives 0.
     */
    public int getLastId() {
        return !items.get(items.size() - 1).isFooter ? items.get(items.size() - 1).id : 0;
    }

    public int getFirstId() {
        return !items.get(0).isFooter ? items.get(0).id : 0;
    }

    /**
     * Linear scan by id. 0 is rejected up front because getFirstId and getLastId return it for a
     * loader at the edge, so indexOfId(getFirstId()) with the top loader shown yields -1.
     */
    public synchronized int indexOfId(final int id) {
        if (id != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).id == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    // Looks at the item at the given position
    public boolean isFooterPosition(int position) {
        // True for both loader sentinels; position must lie between 0 and getItemCount() - 1.
        return items.get(position).isFooter;
    }

    /**
     * An already present bottom loader is taken out and re-appended rather than duplicated, so the
     * list holds at most one and it sits last.
     */
    public void addBottomLoader() {
        if (items.contains(bottomLoader)) {
            items.remove(bottomLoader);
        }
        items.add(bottomLoader);
        notifyItemInserted(items.indexOf(bottomLoader));
    }

    public void addTopLoader() {
        if (items.contains(topLoader)) {
            items.remove(topLoader);
        }
        items.add(0, topLoader);
        notifyItemInserted(0);
        Logger.log("MediaListFragment", "Top loader added at " + items.indexOf(topLoader));
    }

    public void removeTopLoader() {
        if (items.remove(topLoader)) {
            notifyItemRemoved(0);
        }
        Logger.log("MediaListFragment", "Top loader removed at ");
    }

    public void removeBottomLoader() {
        if (items.remove(bottomLoader)) {
            // After removal, items.size() equals the index the loader held while it was last, as
            // addBottomLoader places it; with 7 rows including the loader, position 6 is reported.
            notifyItemRemoved(items.size());
        }
    }

    @Override
    public MediaBaseHolder onCreateViewHolder(ViewGroup parent, int type) {
        return createHolder(parent, type);
    }

    @Override
    public void onBindViewHolder(MediaBaseHolder holder, int position) {
        bindHolder(holder, position);
    }

    public MediaBaseHolder createHolder(ViewGroup parent, int type) {
        MediaBaseHolder holder = null;
        View view;
        switch (type) {
            case VIEW_TYPE_INSTA:
                view = inflater.inflate(R2.LayoutIds.tz_feed_insta_image_list_item, parent, false);
                holder = new ImageMediaHolder(view, clickSubscriber);
                break;
            case VIEW_TYPE_YOUTUBE:
                view = inflater.inflate(R2.LayoutIds.tz_feed_youtube_list_item, parent, false);
                holder = new YoutubeMediaHolder(view, clickSubscriber);
                break;
            case VIEW_TYPE_TWITTER:
                view = inflater.inflate(R2.LayoutIds.tz_feed_twitter_image_list_item, parent, false);
                holder = new TwitterMediaHolder(view, clickSubscriber);
                break;
            case VIEW_TYPE_FOOTER:
                view = inflater.inflate(R2.LayoutIds.tz_footer_progress_bar, parent, false);
                holder = new FooterHolder(view, clickSubscriber);
                break;
        }
        return holder;
    }

    public void bindHolder(MediaBaseHolder holder, int position) {
        MediaContent media = items.get(position);
        holder.bind(media);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Non-footer rows use sourceType directly as the view type. Items with sourceType 1, 2 and
        // 3 must therefore be TimedMediaContent, VideoMediaContent and TweetMediaContent
        // respectively, or the holder's typed bind fails with ClassCastException.
        return items.get(position).isFooter ? VIEW_TYPE_FOOTER : items.get(position).sourceType;
    }

    public synchronized void setItems(List<MediaContent> items) {
        this.items.clear();
        // Copies the element references into the adapter's own list, so the caller can change its
        // list later without affecting the adapter.
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public synchronized void appendItems(List<MediaContent> items) {
        // The start position is taken before adding, so with 10 rows and 5 new ones the range
        // reported is positions 10 to 14.
        int starrPos = getItemCount();
        this.items.addAll(items);
        // The argument must be non-empty because this log reads its last element.
        Logger.log("MediaListFragment", "Id of last item inserted " + items.get(items.size() - 1).id);
        notifyItemRangeInserted(starrPos, items.size());
    }

    public void prependItems(List<MediaContent> items) {
        // Inserting at 0 shifts every existing row, including a top loader, down by items.size();
        // the argument must be non-empty because the log reads its first element.
        this.items.addAll(0, items);
        Logger.log("MediaListFragment", "Id of first item inserted " + items.get(0).id);
        notifyItemRangeInserted(0, items.size());
    }

}
