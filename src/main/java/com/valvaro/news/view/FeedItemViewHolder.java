/*
 * Recycler row holder that keeps the bound article and forwards FeedItemHolder events to the Rx
 * subscriber given at construction. Click handling does nothing here, and logEvent passes an empty
 * Properties to logEventWithParams, which is also empty.
 */
package com.valvaro.news.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.valvaro.news.data.FeedItemHolder;

import modularity.core.NewsFeed;

public class FeedItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    protected NewsFeed.Data.Article item;
    private final rx.Subscriber observer;

    public FeedItemViewHolder(View itemView, rx.Subscriber<FeedItemHolder> observer)
    {
        super(itemView);
        this.observer = observer;
    }

    public void setItem(NewsFeed.Data.Article item)
    {
        this.item = item;
    }

    @Override
    public void onClick(View v) {

    }

    public void onEvent(FeedItemHolder event) {
        // onNext is called directly, so the subscriber gets the event on the caller's thread.
        observer.onNext(event);
    }

    protected void logEvent(String event)
    {
        logEventWithParams(event, new com.segment.analytics.Properties());
    }

    protected void logEventWithParams(String event, com.segment.analytics.Properties params)
    {
    }
}
