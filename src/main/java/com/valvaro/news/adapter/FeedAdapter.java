/*
 * Keeps a RecyclerView list of feed articles plus two placeholder Article objects that can be
 * placed at the top or bottom of the list and render as progress rows. Callers fill the list with
 * setItems, appendItems or prependItems, and wrap it with addHeader and addFooter. getTopFeedId
 * and getBottomFeedId report the real article ids at the two ends. Row holders get the one
 * Subscriber that was captured when getUpdateSubject was subscribed, so that subscription must
 * happen before any holder is built.
 */
package com.valvaro.news.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvaro.news.R;
import com.valvaro.news.data.FeedItemHolder;
import com.valvaro.news.view.FeedItemViewHolder;
import com.valvaro.news.view.NewsItemHolder;

import java.util.ArrayList;
import java.util.List;

import modularity.core.NewsFeed;

/**
 * Adapter for the article feed. Header and footer placeholders share the VIEW_TYPE_AD type, which
 * inflateViewHolder shows as a progress row.
 */
public class FeedAdapter extends RecyclerView.Adapter {

    private final static int VIEW_TYPE_ITEM = 1001;
    private final static int VIEW_TYPE_AD = 1002;

    private final LayoutInflater inflater;
    private final List<NewsFeed.Data.Article> items = new ArrayList<>();
    private final rx.Observable<FeedItemHolder> updateSubject;
    private final NewsFeed.Data.Article headerItem;
    private final NewsFeed.Data.Article footerItem;
    /**
     * Set by the OnSubscribe below, so it stays null until something subscribes to
     * getUpdateSubject. Each later subscription replaces it, while holders already built keep the
     * subscriber they were given.
     */
    private rx.Subscriber listener;

    public FeedAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        headerItem = new NewsFeed.Data.Article();
        footerItem = new NewsFeed.Data.Article();
        // header and footer placeholders are told apart from real articles by this flag
        headerItem.selected = true;
        footerItem.selected = true;
        updateSubject = rx.Observable.create(new rx.Observable.OnSubscribe<FeedItemHolder>() {
            @Override
            public void call(rx.Subscriber<? super FeedItemHolder> subscriber) {
                listener = subscriber;
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Any article with selected set gets the progress-row type, whether it is a placeholder or
        // a real article.
        return items.get(position).selected ? VIEW_TYPE_AD : VIEW_TYPE_ITEM;
    }

    public rx.Observable<FeedItemHolder> getUpdateSubject() {
        return updateSubject;
    }

    public int getTopFeedId() {
        // Returns 0 when the first row is a placeholder. The list must not be empty, because
        // get(0) throws on an empty list.
        return !items.get(0).selected ? items.get(0).articleId : 0;
    }

    public synchronized int indexOfId(int id) {
        // Id 0 is never searched and yields -1, so the 0 that getTopFeedId or getBottomFeedId
        // return for a placeholder maps to not found.
        if (id != 0) {
            for (int i = 0; i < items.size(); i++) {
                if (items.get(i).articleId == id) {
                    return i;
                }
            }
        }
        return -1;
    }

    public boolean isHeaderAd(int position) {
        // Answers from the first item only; position is not read, and an empty list throws.
        return items.get(0).selected;
    }


    public void addFooter() {
        // Removing the footer and appending it again keeps a single footer as the last item:
        // [header, a, b, footer] is notified as a removal at 3, then an insert at 3.
        if (items.contains(footerItem)) {
            int index = items.indexOf(footerItem);
            items.remove(index);
            notifyItemRemoved(index);
        }
        items.add(footerItem);
        notifyItemInserted(items.indexOf(footerItem));
    }

    /**
     * Removes any earlier copy first, so there is only ever one header and it is first. Both the
     * removal and the insert at 0 are notified.
     */
    public void addHeader() {
        if (items.contains(headerItem)) {
            int index = items.indexOf(headerItem);
            items.remove(index);
            notifyItemRemoved(index);
        }
        items.add(0, headerItem);
        notifyItemInserted(0);
    }

    public void removeHeader() {
        if (items.remove(headerItem)) {
            // Position 0 is notified because addHeader inserts the header at index 0.
            notifyItemRemoved(0);
        }
    }

    public void removeFooter() {
        if (items.remove(footerItem)) {
            // After the removal, the size equals the footer's old index when the footer was last,
            // as addFooter leaves it: 5 items with the footer at 4 notify index 4.
            notifyItemRemoved(items.size());
        }
    }

    public FeedItemViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        FeedItemViewHolder holder = null;
        // Only the two types that getItemViewType produces are handled; any other viewType returns
        // null.
        switch (viewType) {
            case VIEW_TYPE_ITEM: {
                View view = inflater.inflate(R.layout.tz_news_list_item, parent, false);
                holder = new NewsItemHolder(view, listener);
                break;
            }
            case VIEW_TYPE_AD: {
                View view = inflater.inflate(R.layout.tz_footer_progress_bar, parent, false);
                holder = new FeedItemViewHolder(view, listener);
                break;
            }
        }
        return holder;
    }

    public void bindViewHolder(FeedItemViewHolder holder, int position) {
        holder.setItem(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public synchronized void setItems(List<NewsFeed.Data.Article> list) {
        // Drops any header or footer unless the new list contains them, then redraws everything.
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindViewHolder((FeedItemViewHolder) viewHolder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public synchronized void appendItems(List<NewsFeed.Data.Article> list) {
        int size = items.size();
        items.addAll(list);
        // New rows start at the old size: 10 existing rows plus 5 appended notify positions 10 to
        // 14.
        notifyItemRangeInserted(size, list.size());
    }

    public int getBottomFeedId() {
        // Same as getTopFeedId, but for the last row: 0 when it is a placeholder, and an empty
        // list throws.
        return !items.get(items.size() - 1).selected ? items.get(items.size() - 1).articleId : 0;
    }

    public synchronized void prependItems(List<NewsFeed.Data.Article> list) {
        items.addAll(0, list);
        notifyItemRangeInserted(0, list.size());
    }
}
